package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para UR00_S_SELOPT complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="UR00_S_SELOPT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SIGN" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OPTION" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LOW" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="HIGH" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UR00_S_SELOPT", propOrder = { "sign", "option", "low", "high" })
public class UR00SSELOPT {

	// FIELD access binds the XML to these fields, so the getSIGN-style accessor names do not
	// affect the wire format. propOrder fixes the output order as SIGN, OPTION, LOW, HIGH.
	// Renaming a field without updating propOrder makes JAXBContext creation fail.
	@XmlElement(name = "SIGN", required = true)
	protected String sign;
	// required = true mirrors the schema, but JAXB checks it only when a Schema is set on the
	// marshaller or unmarshaller, so null is still possible.
	@XmlElement(name = "OPTION", required = true)
	protected String option;
	@XmlElement(name = "LOW", required = true)
	protected String low;
	@XmlElement(name = "HIGH", required = true)
	protected String high;

	/**
	 * Obtiene el valor de la propiedad sign.
	 * 
	 * {@link String }
	 * 
	 */
	public String getSIGN() {
		return sign;
	}

	/**
	 * Define el valor de la propiedad sign.
	 * 
	 * {@link String }
	 * 
	 */
	public void setSIGN(String value) {
		// Setters store the value unchecked, null included.
		this.sign = value;
	}

	/**
	 * Obtiene el valor de la propiedad option.
	 * 
	 * {@link String }
	 * 
	 */
	public String getOPTION() {
		return option;
	}

	/**
	 * Define el valor de la propiedad option.
	 * 
	 * {@link String }
	 * 
	 */
	public void setOPTION(String value) {
		this.option = value;
	}

	/**
	 * Obtiene el valor de la propiedad low.
	 * 
	 * {@link String }
	 * 
	 */
	public String getLOW() {
		return low;
	}

	/**
	 * Define el valor de la propiedad low.
	 * 
	 * {@link String }
	 * 
	 */
	public void setLOW(String value) {
		this.low = value;
	}

	/**
	 * Obtiene el valor de la propiedad high.
	 * 
	 * {@link String }
	 * 
	 */
	public String getHIGH() {
		return high;
	}

	/**
	 * Define el valor de la propiedad high.
	 * 
	 * {@link String }
	 * 
	 */
	public void setHIGH(String value) {
		this.high = value;
	}

}
