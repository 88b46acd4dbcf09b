/*
 * Holds the reply for one credit document applied during an appropriation, bound to
 * respCtaNotaCredito and listed inside RespuestaApropiacion. JAXB fills the fields directly from
 * the response, so the getters return what the reply carried, or null for elements it omitted.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * CTA o nota de credito apropiada y el comprobante que resulta de una aplicacion parcial.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respCtaNotaCredito", propOrder = {"idDocumento", "idCobranza", "tipoCambioFechaCobro", "tipoCambioFechaEmision", "importeAplicadoFechaEmisionPesos", "importeAplicadoMonedaOrigen", "ctaResultante", "importeResultante", "resultado"})
public class RespCtaNotaCredito {

	// The applied document and its idCobranza identify which input entry this reply belongs to.
	protected DetDocumento idDocumento;
	protected BigInteger idCobranza;
	// Two exchange rates come back, one for the collection date and one for the issue date, each
	// as a separate BigDecimal.
	protected BigDecimal tipoCambioFechaCobro;
	protected BigDecimal tipoCambioFechaEmision;
	// The applied amount comes back twice: in pesos at the issue date and in the document's
	// original currency.
	protected BigDecimal importeAplicadoFechaEmisionPesos;
	protected BigDecimal importeAplicadoMonedaOrigen;
	// Identifies the voucher left after a partial application, in the same DetDocumento shape as
	// idDocumento.
	protected DetDocumento ctaResultante;
	// Filled only by unmarshalling, because the class offers a getter for this field but no
	// setter.
	protected BigDecimal importeResultante;
	// The result for this document alone, separate from the overall result held in
	// RespuestaApropiacion.
	protected Resultadocobranza resultado;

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

	public BigDecimal getTipoCambioFechaCobro() {
		return tipoCambioFechaCobro;
	}

	public void setTipoCambioFechaCobro(BigDecimal value) {
		this.tipoCambioFechaCobro = value;
	}

	public BigDecimal getTipoCambioFechaEmision() {
		return tipoCambioFechaEmision;
	}

	public void setTipoCambioFechaEmision(BigDecimal value) {
		this.tipoCambioFechaEmision = value;
	}

	public BigDecimal getImporteAplicadoFechaEmisionPesos() {
		return importeAplicadoFechaEmisionPesos;
	}

	public void setImporteAplicadoFechaEmisionPesos(BigDecimal value) {
		this.importeAplicadoFechaEmisionPesos = value;
	}

	public BigDecimal getImporteAplicadoMonedaOrigen() {
		return importeAplicadoMonedaOrigen;
	}

	public void setImporteAplicadoMonedaOrigen(BigDecimal value) {
		this.importeAplicadoMonedaOrigen = value;
	}

	public DetDocumento getCtaResultante() {
		return ctaResultante;
	}

	public void setCtaResultante(DetDocumento value) {
		this.ctaResultante = value;
	}

	public BigDecimal getImporteResultante() {
		return importeResultante;
	}

	public Resultadocobranza getResultado() {
		return resultado;
	}

	public void setResultado(Resultadocobranza value) {
		this.resultado = value;
	}
}
