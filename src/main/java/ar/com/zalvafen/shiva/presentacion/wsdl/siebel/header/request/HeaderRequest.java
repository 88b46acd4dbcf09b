/*
 * Builds the header that goes ahead of each Siebel request body, with consumer, message and
 * service sections in that order. With field access, JAXB marshals all three sections, even though
 * HeaderRequest has a getter only for message. A caller fills each section through its setters and
 * attaches it here before marshalling. Any section left null is left out of the XML.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Cabecera de los mensajes de pedido de los servicios de Siebel: consumidor, mensaje y servicio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "headerRequest", propOrder = {"consumer", "message", "service"})
public class HeaderRequest {

	protected Consumer consumer;
	protected Message message;
	protected Service service;

	public void setConsumer(Consumer value) {
		this.consumer = value;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message value) {
		this.message = value;
	}

	public void setService(Service value) {
		this.service = value;
	}

	/**
	 * Sistema consumidor.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"code", "name", "credentials", "userID"})
	public static class Consumer {

		protected String code;
		protected String name;
		// Written from the field on marshalling. This class lets callers set the value but not
		// read it back, and the same holds for userID.
		protected String credentials;
		protected String userID;

		public String getCode() {
			return code;
		}

		public void setCode(String value) {
			this.code = value;
		}

		public String getName() {
			return name;
		}

		public void setName(String value) {
			this.name = value;
		}

		public void setCredentials(String value) {
			this.credentials = value;
		}

		public void setUserID(String value) {
			this.userID = value;
		}
	}

	/**
	 * Identificadores del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"messageId", "conversationId"})
	public static class Message {

		// Both identifiers are set only by callers and are written in the order messageId,
		// conversationId. Any that stay null are omitted from the XML.
		protected String messageId;
		protected String conversationId;

		public void setMessageId(String value) {
			this.messageId = value;
		}

		public void setConversationId(String value) {
			this.conversationId = value;
		}
	}

	/**
	 * Servicio invocado.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"code", "name"})
	public static class Service {

		// Uses the same code and name element names as Consumer. As a separate anonymous type, it
		// is filled independently.
		protected String code;
		protected String name;

		public String getCode() {
			return code;
		}

		public void setCode(String value) {
			this.code = value;
		}

		public String getName() {
			return name;
		}

		public void setName(String value) {
			this.name = value;
		}
	}
}
