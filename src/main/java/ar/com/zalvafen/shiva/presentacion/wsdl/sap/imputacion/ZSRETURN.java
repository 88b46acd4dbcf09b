/*
 * Binds the status record of the compensation call to TYPE, NUMBER and MESSAGE text fields through
 * JAXB field access, in that element order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Retorno de una funcion de SAP (tipo, numero y mensaje).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRETURN", propOrder = {"type", "number", "message"})
public class ZSRETURN {

	// This class is identical in shape to the ZSRETURN classes of the other sap packages but is
	// its own type; ZFISHIVAPOSTCOMPENSACIONResponse in this package uses this one.
	@XmlElement(name = "TYPE")
	protected String type;
	@XmlElement(name = "NUMBER")
	protected String number;
	@XmlElement(name = "MESSAGE")
	protected String message;

	public String getTYPE() {
		return type;
	}

	public void setTYPE(String type) {
		this.type = type;
	}

	public String getNUMBER() {
		return number;
	}

	public void setNUMBER(String number) {
		this.number = number;
	}

	public String getMESSAGE() {
		return message;
	}

	public void setMESSAGE(String message) {
		this.message = message;
	}
}
