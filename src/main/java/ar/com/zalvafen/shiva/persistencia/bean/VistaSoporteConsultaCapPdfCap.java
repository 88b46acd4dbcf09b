/*
 * Adds three plain values to the inherited compensation-document fields; code here can reach the
 * superclass's protected fields directly, and the added accessors only store and return.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.util.Date;

/**
 * Documento CAP del PDF de compensacion.
 */
public class VistaSoporteConsultaCapPdfCap extends VistaSoporteConsultaPdfCap {

	private String codigoSociedad;
	private String numeroDocumentoSap;
	private Date fechaEmision;

	public String getCodigoSociedad() {
		return codigoSociedad;
	}

	public void setCodigoSociedad(String codigoSociedad) {
		this.codigoSociedad = codigoSociedad;
	}

	public String getNumeroDocumentoSap() {
		return numeroDocumentoSap;
	}

	public void setNumeroDocumentoSap(String numeroDocumentoSap) {
		this.numeroDocumentoSap = numeroDocumentoSap;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so later changes to that object show
	 * through the getter.
	 */
	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}
}
