package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for mediodepago complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mediodepago", propOrder = {"tipoComprobante",
		"claseComprobante", "sucursalComprobante", "numeroComprobante"})
public class Mediodepago {

	// The fields line up one to one with Documento, but the element names carry a Comprobante
	// suffix, so the two types cannot be swapped on the wire.
	@XmlElement(name = "TipoComprobante", required = true)
	protected String tipoComprobante;

	@XmlElement(name = "ClaseComprobante", required = true)
	protected String claseComprobante;

	@XmlElement(name = "SucursalComprobante", required = true)
	protected String sucursalComprobante;

	// propOrder fixes the sequence as TipoComprobante, ClaseComprobante, SucursalComprobante,
	// NumeroComprobante. A null field is omitted rather than sent as an empty element.
	@XmlElement(name = "NumeroComprobante", required = true)
	protected String numeroComprobante;

	/**
	 * Gets the value of the tipoComprobante property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoComprobante() {
		return tipoComprobante;
	}

	/**
	 * Sets the value of the tipoComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoComprobante(String value) {
		this.tipoComprobante = value;
	}

	/**
	 * Gets the value of the claseComprobante property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClaseComprobante() {
		return claseComprobante;
	}

	/**
	 * Sets the value of the claseComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClaseComprobante(String value) {
		this.claseComprobante = value;
	}

	/**
	 * Gets the value of the sucursalComprobante property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	/**
	 * Sets the value of the sucursalComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSucursalComprobante(String value) {
		this.sucursalComprobante = value;
	}

	/**
	 * Gets the value of the numeroComprobante property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	/**
	 * Sets the value of the numeroComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroComprobante(String value) {
		this.numeroComprobante = value;
	}

}
