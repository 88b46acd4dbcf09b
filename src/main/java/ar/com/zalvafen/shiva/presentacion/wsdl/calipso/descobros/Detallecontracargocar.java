/*
 * Carries two strings, a flag to bill the chargeback and an agreement. Unlike its siblings in this
 * package it has no @XmlElement names, so its elements are written lowercase as
 * facturarContracargo and acuerdo.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Indicacion de facturar el contracargo del cargo revertido.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detallecontracargocar", propOrder = {"facturarContracargo", "acuerdo"})
public class Detallecontracargocar {

	// The flag is a String, not a boolean, so any text is accepted and nothing here interprets it.
	protected String facturarContracargo;
	protected String acuerdo;

	public String getFacturarContracargo() {
		return facturarContracargo;
	}

	public void setFacturarContracargo(String facturarContracargo) {
		this.facturarContracargo = facturarContracargo;
	}

	public String getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}
}
