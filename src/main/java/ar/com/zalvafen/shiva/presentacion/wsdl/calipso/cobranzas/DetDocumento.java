/*
 * Identifies a Calipso voucher by type, class, branch and number, bound to detDocumento. The
 * request and reply types of the collections service reuse it as a nested element. All four parts
 * are strings, so a branch or number with leading zeros keeps its digits as given.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificacion de un comprobante de Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detDocumento", propOrder = {"tipoComprobante", "claseComprobante", "sucursalComprobante", "numeroComprobante"})
public class DetDocumento {

	// Nothing validates these parts here; an unset part is null and is left out of the XML.
	protected String tipoComprobante;
	protected String claseComprobante;
	protected String sucursalComprobante;
	protected String numeroComprobante;

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String value) {
		this.tipoComprobante = value;
	}

	public String getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(String value) {
		this.claseComprobante = value;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String value) {
		this.sucursalComprobante = value;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String value) {
		this.numeroComprobante = value;
	}
}
