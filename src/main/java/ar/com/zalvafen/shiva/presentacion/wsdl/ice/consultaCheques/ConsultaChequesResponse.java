package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://dto.beans.ice.teco.com.ar}ConsultaChequesSalida" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "consultaChequesResponse")
public class ConsultaChequesResponse {

	// return is a Java keyword, so the field is _return and name maps it to the return element.
	// propOrder refers to the field name, not the element name. A null value is sent as xsi:nil.
	@XmlElement(name = "return", nillable = true)
	protected ConsultaChequesSalida _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link ConsultaChequesSalida }
	 * 
	 */
	public ConsultaChequesSalida getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value allowed object is {@link ConsultaChequesSalida }
	 * 
	 */
	public void setReturn(ConsultaChequesSalida value) {
		this._return = value;
	}

}
