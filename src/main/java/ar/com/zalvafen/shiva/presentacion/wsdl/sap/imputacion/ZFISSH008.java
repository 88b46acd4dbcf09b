/*
 * Holds the record SAP returns in E_COMPENSACION: BELNR and BUKRS as text and GJAHR as a number,
 * in that element order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento de compensacion generado en SAP.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFISSH008", propOrder = {"belnr", "bukrs", "gjahr"})
public class ZFISSH008 {

	@XmlElement(name = "BELNR")
	protected String belnr;
	@XmlElement(name = "BUKRS")
	protected String bukrs;
	// GJAHR is a boxed Long, so JAXB parses the element as a number. It stays null when the
	// element is absent, and unboxing it into a long would then throw a NullPointerException.
	@XmlElement(name = "GJAHR")
	protected Long gjahr;

	public String getBELNR() {
		return belnr;
	}

	public void setBELNR(String belnr) {
		this.belnr = belnr;
	}

	public String getBUKRS() {
		return bukrs;
	}

	public void setBUKRS(String bukrs) {
		this.bukrs = bukrs;
	}

	public Long getGJAHR() {
		return gjahr;
	}

	public void setGJAHR(Long gjahr) {
		this.gjahr = gjahr;
	}
}
