/*
 * Holds the request data for the invoice being appropriated, bound to detFactura and passed as the
 * detalleFactura part of the Apropiacion operation. JAXB reads the fields directly in propOrder
 * order, so Java callers fill the object through the setters before the call.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Factura a apropiar: comprobante, importe a cancelar y tratamiento de intereses y diferencia de cambio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detFactura", propOrder = {"idDocumento", "idCobranza", "tipoOperacion", "montoACancelar", "tipoMora", "algoritmoMora", "importeBonificacionIntereses", "acuerdoFacturacion", "accionDiferenciaCambio"})
public class DetFactura {

	// The voucher identity nests as a DetDocumento; idCobranza sits beside it as a BigInteger.
	protected DetDocumento idDocumento;
	protected BigInteger idCobranza;
	protected String tipoOperacion;
	// The amount to cancel on the invoice, kept as BigDecimal for exact decimals.
	protected BigDecimal montoACancelar;
	protected String tipoMora;
	protected String algoritmoMora;
	// The interest discount amount; when it is null, the element is omitted from the request.
	protected BigDecimal importeBonificacionIntereses;
	protected String acuerdoFacturacion;
	// Set through setAccionDiferenciaCambio; the value reaches the service by field access when
	// the request is marshalled.
	protected String accionDiferenciaCambio;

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

	public String getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(String value) {
		this.tipoOperacion = value;
	}

	public BigDecimal getMontoACancelar() {
		return montoACancelar;
	}

	public void setMontoACancelar(BigDecimal value) {
		this.montoACancelar = value;
	}

	public String getTipoMora() {
		return tipoMora;
	}

	public void setTipoMora(String value) {
		this.tipoMora = value;
	}

	public String getAlgoritmoMora() {
		return algoritmoMora;
	}

	public void setAlgoritmoMora(String value) {
		this.algoritmoMora = value;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal value) {
		this.importeBonificacionIntereses = value;
	}

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String value) {
		this.acuerdoFacturacion = value;
	}

	// Stores the value for marshalling; this class has no matching getter, so Java code does not
	// read it back from here.
	public void setAccionDiferenciaCambio(String value) {
		this.accionDiferenciaCambio = value;
	}
}
