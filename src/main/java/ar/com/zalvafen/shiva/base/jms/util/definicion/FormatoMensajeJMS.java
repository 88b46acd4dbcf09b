package ar.com.zalvafen.shiva.base.jms.util.definicion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Formato de un mensaje de longitud fija: la cabecera (nombre del servicio) y los campos del
 * pedido (serializable) y de la respuesta (deserializable), en orden.
 */
public class FormatoMensajeJMS implements Serializable {

	private static final long serialVersionUID = 1L;

	private int lontitudFijaCabeceraSerializable;
	private int lontitudFijaCabeceraDeserializableSync;
	private List<Campo> camposSerializable = new ArrayList<Campo>();
	private List<Campo> camposDeserializable = new ArrayList<Campo>();

	public int getLontitudFijaCabeceraSerializable() {
		return lontitudFijaCabeceraSerializable;
	}

	public void setLontitudFijaCabeceraSerializable(int longitud) {
		this.lontitudFijaCabeceraSerializable = longitud;
	}

	public int getLontitudFijaCabeceraDeserializableSync() {
		return lontitudFijaCabeceraDeserializableSync;
	}

	public void setLontitudFijaCabeceraDeserializableSync(int longitud) {
		this.lontitudFijaCabeceraDeserializableSync = longitud;
	}

	public List<Campo> getCamposSerializableOrdenada() {
		return camposSerializable;
	}

	public void setCamposSerializable(List<Campo> camposSerializable) {
		this.camposSerializable = camposSerializable;
	}

	public List<Campo> getCamposDeserializableOrdenada() {
		return camposDeserializable;
	}

	public void setCamposDeserializable(List<Campo> camposDeserializable) {
		this.camposDeserializable = camposDeserializable;
	}

	/** Largo del cuerpo del pedido: la suma de sus campos. */
	public int getLontitudFijaMensajeSerializable() {
		return longitud(camposSerializable);
	}

	/** Largo del cuerpo de la respuesta: la suma de sus campos. */
	public int getLontitudFijaMensajeDeserializable() {
		return longitud(camposDeserializable);
	}

	private static int longitud(List<Campo> campos) {
		int total = 0;
		for (Campo campo : campos) {
			total += campo.getLongitudTotal();
		}
		return total;
	}
}
