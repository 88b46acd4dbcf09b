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
@XmlRootElement(name = "resultadoInactivacionClienteResp", namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/cliente/responseMessage")
public class ResultadoInactivacionClienteResp {

	/**
	 * Because ack is primitive, a missing attribute reads as false when unmarshalling does not
	 * validate, which cannot be told apart from an explicit false. The root element takes the
	 * responseMessage namespace instead of the package's requestMessage one.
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
