/*
 * Groups three string attributes attached to a document: operative unit, subtype and holding,
 * written in that order. Credit and debit items both embed it as informacionDacota.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Datos de Dacota del documento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informaciondacota", propOrder = {"unidadOperativa", "subTipo", "holding"})
public class Informaciondacota {

	// All three fields accept any text or null; nothing here validates or normalizes them.
	protected String unidadOperativa;
	protected String subTipo;
	protected String holding;

	public String getUnidadOperativa() {
		return unidadOperativa;
	}

	public void setUnidadOperativa(String value) {
		this.unidadOperativa = value;
	}

	public String getSubTipo() {
		return subTipo;
	}

	public void setSubTipo(String value) {
		this.subTipo = value;
	}

	public String getHolding() {
		return holding;
	}

	public void setHolding(String value) {
		this.holding = value;
	}
}
