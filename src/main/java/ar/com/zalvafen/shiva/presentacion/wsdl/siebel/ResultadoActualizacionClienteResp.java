package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="ack" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "resultadoActualizacionClienteResp", namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/cliente/responseMessage")
public class ResultadoActualizacionClienteResp {

	/**
	 * A primitive boolean cannot be null, so it is always marshalled. Unless schema validation is
	 * enabled, an incoming document without ack unmarshals as false rather than failing. The root
	 * element uses the responseMessage namespace, overriding the package default.
	 */
	@XmlAttribute(name = "ack", required = true)
	protected boolean ack;

	/**
	 * Gets the value of the ack property.
	 * 
	 */
	public boolean isAck() {
		return ack;
	}

	/**
	 * Sets the value of the ack property.
	 * 
	 */
	public void setAck(boolean value) {
		this.ack = value;
	}

}
