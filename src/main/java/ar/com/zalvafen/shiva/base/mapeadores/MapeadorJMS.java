package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.definicion.FormatoMensajeJMS;

/**
 * Serializa y deserializa los mensajes JMS de longitud fija segun su formato.
 */
public abstract class MapeadorJMS {

	private FormatoMensajeJMS defaultFormatoMensajeJMS;

	public abstract String serializar(JMS jms, boolean esSincronico) throws NegocioExcepcion;

	public abstract JMS deserializar(String mensajeRecibido, boolean camposSeteables, boolean esSincronico) throws NegocioExcepcion;

	public abstract boolean verificarLongitudMsjRecibida(String msj, boolean esSincronico) throws NegocioExcepcion;

	/** Indica si la cabecera del mensaje recibido corresponde al servicio del mapeador. */
	public abstract boolean verificarServicio(String msj, boolean esSincronico) throws NegocioExcepcion;

	public FormatoMensajeJMS getDefaultFormatoMensajeJMS() {
		return defaultFormatoMensajeJMS;
	}

	public void setDefaultFormatoMensajeJMS(FormatoMensajeJMS defaultFormatoMensajeJMS) {
		this.defaultFormatoMensajeJMS = defaultFormatoMensajeJMS;
	}
}
