/*
 * Identifies a Calipso document by four text parts written in this order: voucher type, class,
 * branch and number. Documento, the status-query filter and its answer all use this type.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificacion de un documento Calipso en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdDocumentoCalipso", propOrder = {"tipoComprobante", "claseComprobante", "sucursalComprobante", "numeroComprobante"})
public class IdDocumentoCalipso {

	// All four parts are optional elements, and a part that is missing stays null.
	@XmlElement(name = "TipoComprobante")
	protected String tipoComprobante;
	@XmlElement(name = "ClaseComprobante")
	protected String claseComprobante;
	@XmlElement(name = "SucursalComprobante")
	protected String sucursalComprobante;
	// The branch and number are strings, so leading zeros such as a branch written 0001 survive a
	// round trip, which a numeric type would drop.
	@XmlElement(name = "NumeroComprobante")
	protected String numeroComprobante;

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(String claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}
}
