/*
 * Wraps the credits returned by a credit lookup as a repeated creditoCalipso element. Each entry
 * is an anonymous nested type whose fields are written in a fixed order. Each item carries amounts
 * in the original currency beside peso amounts and an exchange rate, and embeds IdDocumentoAgru,
 * Informaciontagetikcalipso and Informaciondacota for document and client data. Binding is by
 * field, so on unmarshal JAXB fills the list and nested objects directly, and the accessors are
 * for application code.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Creditos devueltos por la consulta de creditos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaCreditosdetalle", propOrder = {"creditoCalipso"})
public class ListaCreditosdetalle {

	// JAXB fills this with one entry per creditoCalipso element, in document order. It stays null
	// until either JAXB or getCreditoCalipso sets it.
	protected List<CreditoCalipso> creditoCalipso;

	// Returns the live list and creates an empty one on the first call, so a reply with no credits
	// reads as an empty list rather than null.
	public List<CreditoCalipso> getCreditoCalipso() {
		if (creditoCalipso == null) {
			creditoCalipso = new ArrayList<CreditoCalipso>();
		}
		return creditoCalipso;
	}

	/**
	 * CTA o nota de credito (fechas aaaa/MM/dd).
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"idClienteLegado", "idDocumento", "idDocCtasCob", "fechaEmision", "fechaVencimiento", "fechaUltimoMovimiento", "moneda", "importeMonedaOrigen", "importePesificado", "saldoMonedaOrigen", "saldoPesificado", "tipoCambio", "marcaReclamo", "marcaMigradoDeimos", "estadoMorosidad", "informacionTagetikCalipso", "informacionDacota"})
	public static class CreditoCalipso {

		// Here the legacy client id is a String, while DetCREclientes and Detclientes hold it as
		// BigInteger; nothing in these classes converts between the two.
		protected String idClienteLegado;
		protected IdDocumentoAgru idDocumento;
		// A second numeric id for the same document, kept as BigInteger so large values cannot
		// overflow.
		protected BigInteger idDocCtasCob;
		// Dates are plain strings; nothing here parses or checks them, so any text, or null, is
		// accepted.
		protected String fechaEmision;
		protected String fechaVencimiento;
		protected String fechaUltimoMovimiento;
		// Free-text currency; this class performs no conversion based on it.
		protected String moneda;
		// BigDecimal keeps the scale the service sends, so 1500.50 stays 1500.50, and equals()
		// treats 1500.5 and 1500.50 as different.
		protected BigDecimal importeMonedaOrigen;
		protected BigDecimal importePesificado;
		// Balances are stored apart from the original amounts, and nothing here derives one from
		// the other.
		protected BigDecimal saldoMonedaOrigen;
		protected BigDecimal saldoPesificado;
		// Exchange rate as sent. Nothing multiplies it here: a rate of 350 and an original balance
		// of 10 do not set saldoPesificado to 3500 by themselves.
		protected BigDecimal tipoCambio;
		// Marks arrive as strings, and no allowed values are enforced.
		protected String marcaReclamo;
		protected String marcaMigradoDeimos;
		protected String estadoMorosidad;
		// Either nested object is null when its element is absent, so check before reading its
		// fields.
		protected Informaciontagetikcalipso informacionTagetikCalipso;
		protected Informaciondacota informacionDacota;

		public String getIdClienteLegado() {
			return idClienteLegado;
		}

		public void setIdClienteLegado(String value) {
			this.idClienteLegado = value;
		}

		public IdDocumentoAgru getIdDocumento() {
			return idDocumento;
		}

		public void setIdDocumento(IdDocumentoAgru value) {
			this.idDocumento = value;
		}

		public BigInteger getIdDocCtasCob() {
			return idDocCtasCob;
		}

		public void setIdDocCtasCob(BigInteger value) {
			this.idDocCtasCob = value;
		}

		public String getFechaEmision() {
			return fechaEmision;
		}

		public void setFechaEmision(String value) {
			this.fechaEmision = value;
		}

		public String getFechaVencimiento() {
			return fechaVencimiento;
		}

		public void setFechaVencimiento(String value) {
			this.fechaVencimiento = value;
		}

		public String getFechaUltimoMovimiento() {
			return fechaUltimoMovimiento;
		}

		public void setFechaUltimoMovimiento(String value) {
			this.fechaUltimoMovimiento = value;
		}

		public String getMoneda() {
			return moneda;
		}

		public void setMoneda(String value) {
			this.moneda = value;
		}

		public BigDecimal getImporteMonedaOrigen() {
			return importeMonedaOrigen;
		}

		public void setImporteMonedaOrigen(BigDecimal value) {
			this.importeMonedaOrigen = value;
		}

		public BigDecimal getImportePesificado() {
			return importePesificado;
		}

		public void setImportePesificado(BigDecimal value) {
			this.importePesificado = value;
		}

		public BigDecimal getSaldoMonedaOrigen() {
			return saldoMonedaOrigen;
		}

		public void setSaldoMonedaOrigen(BigDecimal value) {
			this.saldoMonedaOrigen = value;
		}

		public BigDecimal getSaldoPesificado() {
			return saldoPesificado;
		}

		public void setSaldoPesificado(BigDecimal value) {
			this.saldoPesificado = value;
		}

		public BigDecimal getTipoCambio() {
			return tipoCambio;
		}

		public void setTipoCambio(BigDecimal value) {
			this.tipoCambio = value;
		}

		public String getMarcaReclamo() {
			return marcaReclamo;
		}

		public void setMarcaReclamo(String value) {
			this.marcaReclamo = value;
		}

		public String getMarcaMigradoDeimos() {
			return marcaMigradoDeimos;
		}

		public void setMarcaMigradoDeimos(String value) {
			this.marcaMigradoDeimos = value;
		}

		public String getEstadoMorosidad() {
			return estadoMorosidad;
		}

		public void setEstadoMorosidad(String value) {
			this.estadoMorosidad = value;
		}

		public Informaciontagetikcalipso getInformacionTagetikCalipso() {
			return informacionTagetikCalipso;
		}

		public void setInformacionTagetikCalipso(Informaciontagetikcalipso value) {
			this.informacionTagetikCalipso = value;
		}

		public Informaciondacota getInformacionDacota() {
			return informacionDacota;
		}

	}
}
