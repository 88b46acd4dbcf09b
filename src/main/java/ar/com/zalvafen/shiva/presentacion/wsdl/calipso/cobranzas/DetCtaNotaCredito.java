/*
 * Describes one credit document applied in an appropriation, bound to detCtaNotaCredito and
 * serialized by field in the order idDocumento, idCobranza, importe, moneda. Entries of this type
 * live in the list of a ListaDocumentos, which is what the service receives.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * CTA, nota de credito o medio de pago trasladado que se aplica en la apropiacion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detCtaNotaCredito", propOrder = {"idDocumento", "idCobranza", "importe", "moneda"})
public class DetCtaNotaCredito {

	// The document identity is a nested DetDocumento, so its four voucher fields travel inside a
	// child element named idDocumento.
	protected DetDocumento idDocumento;
	protected BigInteger idCobranza;
	protected BigDecimal importe;
	protected String moneda;

	public DetDocumento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(DetDocumento value) {
		this.idDocumento = value;
	}

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger value) {
		this.idCobranza = value;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal value) {
		this.importe = value;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String value) {
		this.moneda = value;
	}
}
