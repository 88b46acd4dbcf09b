package ar.com.zalvafen.shiva.base.registros.util.definicion;

/**
 * Valor de un campo de una linea de archivo a enviar.
 */
public class CampoAEnviarREG {

	private final String nombre;
	private final String valor;

	public CampoAEnviarREG(String nombre, String valor) {
		this.nombre = nombre;
		this.valor = valor;
	}

	public String getNombre() {
		return nombre;
	}

	public String getValor() {
		return valor;
	}
}
