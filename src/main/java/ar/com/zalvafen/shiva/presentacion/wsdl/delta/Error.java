package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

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
 *         &lt;element name="tipo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="codigo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="razon" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descripcion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tipo", "codigo", "razon", "descripcion" })
@XmlRootElement(name = "error", namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/errorMessage")
public class Error {

	// XmlAccessType.FIELD makes JAXB read and write these fields directly, so setters are bypassed
	// during unmarshalling. The empty namespace puts the child elements in no namespace, even
	// though the root uses the errorMessage namespace.
	@XmlElement(namespace = "", required = true)
	protected String tipo;
	// required only shapes the generated schema. Without validation, a missing codigo still
	// unmarshals, as null.
	@XmlElement(namespace = "", required = true)
	protected String codigo;
	// razon and descripcion have minOccurs 0, so their getters may return null for a valid
	// message.
	@XmlElement(namespace = "")
	protected String razon;
	// propOrder fixes the element order as tipo, codigo, razon, descripcion. Adding a field means
	// adding it there too.
	@XmlElement(namespace = "")
	protected String descripcion;

	/**
	 * Gets the value of the tipo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipo() {
		return tipo;
	}

	/**
	 * Sets the value of the tipo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipo(String value) {
		this.tipo = value;
	}

	/**
	 * Gets the value of the codigo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Sets the value of the codigo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodigo(String value) {
		this.codigo = value;
	}

	/**
	 * Gets the value of the razon property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRazon() {
		return razon;
	}

	/**
	 * Sets the value of the razon property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRazon(String value) {
		this.razon = value;
	}

	/**
	 * Gets the value of the descripcion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Sets the value of the descripcion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDescripcion(String value) {
		this.descripcion = value;
	}

}
