package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for documento complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documento", propOrder = {"tipo", "clase", "sucursal",
		"numero"})
public class Documento {

	// propOrder holds the Java field names, while name= sets the capitalized XML element names. If
	// a field is renamed without updating propOrder, the JAXB context fails to build.
	@XmlElement(name = "Tipo", required = true)
	protected String tipo;

	@XmlElement(name = "Clase", required = true)
	protected String clase;

	@XmlElement(name = "Sucursal", required = true)
	protected String sucursal;

	// All four parts are strings, so a value such as Numero is sent exactly as set, leading zeros
	// included. A null part is omitted rather than sent empty.
	@XmlElement(name = "Numero", required = true)
	protected String numero;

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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipo(String value) {
		this.tipo = value;
	}

	/**
	 * Gets the value of the clase property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClase() {
		return clase;
	}

	/**
	 * Sets the value of the clase property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClase(String value) {
		this.clase = value;
	}

	/**
	 * Gets the value of the sucursal property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSucursal() {
		return sucursal;
	}

	/**
	 * Sets the value of the sucursal property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSucursal(String value) {
		this.sucursal = value;
	}

	/**
	 * Gets the value of the numero property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Sets the value of the numero property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

}
