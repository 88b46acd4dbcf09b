package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tipo", "numero", "codigoPais",
		"descripcionPaisDocumento", "descripcionTipoDocumento" })
@XmlRootElement(name = "clDocumento")
public class ClDocumento {

	// The propOrder list fixes the element order on output and must name every bound field
	// exactly. Renaming, adding or removing a field without updating that list makes JAXB context
	// creation fail. With field access and no XmlElement, each element is optional and named after
	// its field.
	protected String tipo;

	// A null String is left out when marshalling, and an absent element stays null when reading,
	// so callers must allow null for every property. Number is kept as text, so leading zeros
	// survive.
	protected String numero;

	protected String codigoPais;

	protected String descripcionPaisDocumento;

	protected String descripcionTipoDocumento;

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

	/**
	 * Gets the value of the codigoPais property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodigoPais() {
		return codigoPais;
	}

	/**
	 * Sets the value of the codigoPais property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodigoPais(String value) {
		this.codigoPais = value;
	}

	/**
	 * Gets the value of the descripcionPaisDocumento property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescripcionPaisDocumento() {
		return descripcionPaisDocumento;
	}

	/**
	 * Sets the value of the descripcionPaisDocumento property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescripcionPaisDocumento(String value) {
		this.descripcionPaisDocumento = value;
	}

	/**
	 * Gets the value of the descripcionTipoDocumento property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescripcionTipoDocumento() {
		return descripcionTipoDocumento;
	}

	/**
	 * Sets the value of the descripcionTipoDocumento property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescripcionTipoDocumento(String value) {
		this.descripcionTipoDocumento = value;
	}

}
