package ar.com.zalvafen.shiva.base.jms.util.definicion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Campo de un mensaje de longitud fija: nombre, tipo y longitud. En un campo AGRUPADOR la
 * longitud es la cantidad de repeticiones del grupo, y el grupo son los campos de agrupador.
 */
public class Campo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String nombre;
	private final TipoDatoEnum tipoDato;
	private final int longitud;
	private List<Campo> agrupador = new ArrayList<Campo>();

	public Campo(String nombre, TipoDatoEnum tipoDato, int longitud) {
		this.nombre = nombre;
		this.tipoDato = tipoDato;
		this.longitud = longitud;
	}

	public String getNombre() {
		return nombre;
	}

	public TipoDatoEnum getTipoDato() {
		return tipoDato;
	}

	public int getLongitud() {
		return longitud;
	}

	/** Campos del grupo, en el orden en que viajan en el mensaje. */
	public List<Campo> getAgrupadorOrdenada() {
		return agrupador;
	}

	public void setAgrupador(List<Campo> agrupador) {
		this.agrupador = agrupador;
	}

	/** Caracteres que ocupa el campo en el mensaje (un grupo: repeticiones por ancho del grupo). */
	public int getLongitudTotal() {
		if (!TipoDatoEnum.AGRUPADOR.equals(tipoDato)) {
			return longitud;
		}
		int ancho = 0;
		for (Campo campo : agrupador) {
			ancho += campo.getLongitudTotal();
		}
		return longitud * ancho;
	}
}
