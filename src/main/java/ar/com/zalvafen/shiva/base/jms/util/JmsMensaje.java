/*
 * Builds a JMS text message for Spring's JmsTemplate. A JmsMensaje is constructed with the body
 * and a JmsPropiedades, and the template then calls createMessage, which turns the body into a
 * TextMessage and copies the header properties onto it. The created message is kept in a field, so
 * getJMSMessageId returns an id only after createMessage has run.
 */
package ar.com.zalvafen.shiva.base.jms.util;

import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.util.Date;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.core.MessageCreator;

public class JmsMensaje implements MessageCreator {

	/**
	 * Stays null until createMessage runs. Each call replaces it with a newly created message.
	 */
	private Message message = null;
	private Destination replyToQueue = null;

	private StringBuffer contenido;
	private String correlationId;
	private JmsPropiedades propiedades;

	/**
	 * Without a correlation id, createMessage later writes a null correlation ID, and without a
	 * reply-to destination the reply-to header is left unset.
	 */
	public JmsMensaje(StringBuffer contenido, JmsPropiedades propiedades) {
		this.contenido = contenido;
		this.propiedades = propiedades;
		this.correlationId = null;
		this.replyToQueue = null;
	}

	public JmsMensaje(StringBuffer contenido, JmsPropiedades propiedades,
			Destination replyToQueue) {
		this.contenido = contenido;
		this.propiedades = propiedades;
		this.correlationId = null;
		this.replyToQueue = replyToQueue;
	}

	/**
	 * Constructor JmsMensaje
	 * 
	 * @param contenido
	 * @param propiedades
	 * @param correlationId
	 */
	public JmsMensaje(StringBuffer contenido, JmsPropiedades propiedades,
			String correlationId) {
		this.contenido = contenido;
		this.propiedades = propiedades;
		this.correlationId = correlationId;
		this.replyToQueue = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.springframework.jms.core.MessageCreator#createMessage(javax.jms.Session
	 * )
	 */
	public Message createMessage(Session session) throws JMSException {
		String mensaje = contenido.toString();
		this.message = session.createTextMessage(mensaje);

		// The contract property is written only when a contract is present, while every other
		// property below is set on each call.
		if (!Validaciones.isNullOrEmpty(propiedades.getContrato())) {
			this.message.setStringProperty("JMS_IBM_MQMD_ApplIdentityData",
					Utilidad.rellenarEspaciosDerecha(
							propiedades.getContrato(), 30));
		}
		this.message.setStringProperty("JMS_IBM_MQMD_PutApplName", Utilidad
				.rellenarEspaciosDerecha(propiedades.getAplicacion(), 30));
		this.message.setStringProperty("JMS_IBM_MQMD_Format", propiedades
				.getFormatoMensaje());
		this.message.setIntProperty("JMS_IBM_MQMD_PutApplType", propiedades
				.getPutApplType());
		this.message.setIntProperty("JMS_IBM_MQMD_Persistence", propiedades
				.getPersistence());

		// Carga Fecha Actual
		Date fecha = new Date();
		// One Date value feeds both the put date and the put time, so the two fields describe the
		// same instant.
		this.message.setStringProperty("JMS_IBM_MQMD_PutDate", Utilidad
				.formatDateAAAAMMDD(fecha));
		this.message.setStringProperty("JMS_IBM_MQMD_PutTime", Utilidad
				.formatDateHHMMSSTH(fecha));
		// This runs even when correlationId is null, so messages built without one carry a null
		// correlation ID.
		this.message.setJMSCorrelationID(this.correlationId);

		if (this.replyToQueue != null) {
			this.message.setJMSReplyTo(this.replyToQueue);
		}

		Traza
				.transaccionMQ(this.getClass(),
						"Salida - Propiedades del Mensaje MQ: "
								+ message.toString());

		return this.message;
	}

	/**
	 * Returns null before createMessage has been called. After a send, it reads the id from the
	 * stored message.
	 */
	public String getJMSMessageId() throws JMSException {
		if (this.message != null) {
			return this.message.getJMSMessageID();
		}
		return null;
	}
	
	public StringBuffer getContenido() {
		return contenido;
	}
	
	public String getCorrelationId() {
		return correlationId;
	}
}
