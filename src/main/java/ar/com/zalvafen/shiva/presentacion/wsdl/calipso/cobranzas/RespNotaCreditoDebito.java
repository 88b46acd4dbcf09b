/*
 * Describes a credit or debit note returned by an appropriation, bound to respNotaCreditoDebito
 * and collected in RespuestaApropiacion's notaCreditoDebito list. Besides the voucher identity and
 * two ids, it carries the total, applied, capital and tax amounts, the currency, and client data:
 * business name, client type, tax id, operating unit, subtype and holding. JAXB sets the fields
 * directly from the reply; elements the reply omits leave their fields null.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Nota de credito o debito generada por diferencia de cambio (fecha de vencimiento aaaa/MM/dd).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respNotaCreditoDebito", propOrder = {"idDocumento", "idCobranza", "idDocumentoCuentasCobranza", "fechaVencimiento", "importe", "importeAplicado", "importeCapital", "importeImpuestos", "moneda", "origenDelDocumento", "razonSocialCliente", "tipoCliente", "cuit", "unidadOperativa", "subTipo", "holding"})
public class RespNotaCreditoDebito {

	// The voucher identity uses the same DetDocumento shape as the request documents.
	protected DetDocumento idDocumento;
	protected BigInteger idCobranza;
	// A second numeric identifier beside idCobranza; both are BigInteger, which holds XML integers
	// of any size.
	protected BigInteger idDocumentoCuentasCobranza;
	// The due date arrives as a string and is not parsed here, so callers convert it themselves.
	protected String fechaVencimiento;
	// The total, applied, capital and tax amounts are independent values; nothing here checks that
	// capital plus taxes adds up to the total.
	protected BigDecimal importe;
	protected BigDecimal importeAplicado;
	protected BigDecimal importeCapital;
	protected BigDecimal importeImpuestos;
	// The currency is a free string, as in the request types.
	protected String moneda;
	protected String origenDelDocumento;
	protected String razonSocialCliente;
	protected String tipoCliente;
	// The tax id stays a string, so any hyphens or leading zeros arrive as sent.
	protected String cuit;
	protected String unidadOperativa;
	protected String subTipo;
	// The client fields are plain strings and are not interpreted in this class.
	protected String holding;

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

	public BigInteger getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}

	public void setIdDocumentoCuentasCobranza(BigInteger value) {
		this.idDocumentoCuentasCobranza = value;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String value) {
		this.fechaVencimiento = value;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal value) {
		this.importe = value;
	}

	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	public void setImporteAplicado(BigDecimal value) {
		this.importeAplicado = value;
	}

	public BigDecimal getImporteCapital() {
		return importeCapital;
	}

	public void setImporteCapital(BigDecimal value) {
		this.importeCapital = value;
	}

	public BigDecimal getImporteImpuestos() {
		return importeImpuestos;
	}

	public void setImporteImpuestos(BigDecimal value) {
		this.importeImpuestos = value;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String value) {
		this.moneda = value;
	}

	public String getOrigenDelDocumento() {
		return origenDelDocumento;
	}

	public void setOrigenDelDocumento(String value) {
		this.origenDelDocumento = value;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String value) {
		this.razonSocialCliente = value;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String value) {
		this.tipoCliente = value;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String value) {
		this.cuit = value;
	}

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
