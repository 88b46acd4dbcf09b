/*
 * Describes a document produced by a reversal in the collections area. It holds a collection id,
 * total, capital and tax amounts, the document reference, dates, the applied amount and an origin,
 * bound by field in a fixed order. Each field carries an @XmlElement name with a capital first
 * letter, so the XML names differ from the Java names listed in propOrder.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Nota de credito o debito generada por la reversion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalleGeneral", propOrder = {"idCobranza", "importe", "importeCapital", "importeImpuestos", "idDocumento", "idDocumentoCuentasCobranza", "vencimiento", "fechaImputacion", "importeAplicado", "origenDelDocumento"})
public class DetalleGeneral {

	// propOrder lists Java field names while @XmlElement sets the capitalized wire name. Renaming
	// a field means updating propOrder, and the element name on the wire stays as set here.
	@XmlElement(name = "IdCobranza")
	protected BigInteger idCobranza;
	@XmlElement(name = "Importe")
	protected BigDecimal importe;
	// Capital and tax amounts are stored separately. Nothing checks that they add up to importe,
	// so 100 plus 21 does not have to equal 121 here.
	@XmlElement(name = "ImporteCapital")
	protected BigDecimal importeCapital;
	@XmlElement(name = "ImporteImpuestos")
	protected BigDecimal importeImpuestos;
	// Typed as Documento rather than IdDocumentoAgru, so it does not share the lookup package's
	// document type.
	@XmlElement(name = "IdDocumento")
	protected Documento idDocumento;
	@XmlElement(name = "IdDocumentoCuentasCobranza")
	protected BigInteger idDocumentoCuentasCobranza;
	// Dates are strings, and no format is parsed or checked here.
	@XmlElement(name = "Vencimiento")
	protected String vencimiento;
	@XmlElement(name = "FechaImputacion")
	protected String fechaImputacion;
	// Independent of importe; nothing limits the applied amount to the document total.
	@XmlElement(name = "ImporteAplicado")
	protected BigDecimal importeAplicado;
	// Free-text origin; any value or null is accepted.
	@XmlElement(name = "OrigenDelDocumento")
	protected String origenDelDocumento;

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getImporteCapital() {
		return importeCapital;
	}

	public void setImporteCapital(BigDecimal importeCapital) {
		this.importeCapital = importeCapital;
	}

	public BigDecimal getImporteImpuestos() {
		return importeImpuestos;
	}

	public void setImporteImpuestos(BigDecimal importeImpuestos) {
		this.importeImpuestos = importeImpuestos;
	}

	public Documento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(Documento idDocumento) {
		this.idDocumento = idDocumento;
	}

	public BigInteger getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}

	public void setIdDocumentoCuentasCobranza(BigInteger idDocumentoCuentasCobranza) {
		this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
	}

	public String getVencimiento() {
		return vencimiento;
	}

	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}

	public String getFechaImputacion() {
		return fechaImputacion;
	}

	public void setFechaImputacion(String fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}

	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	public void setImporteAplicado(BigDecimal importeAplicado) {
		this.importeAplicado = importeAplicado;
	}

	public String getOrigenDelDocumento() {
		return origenDelDocumento;
	}

	public void setOrigenDelDocumento(String origenDelDocumento) {
		this.origenDelDocumento = origenDelDocumento;
	}
}
