/*
 * Wraps the debts returned by a debt lookup as a repeated debito element, each an anonymous nested
 * type with a fixed field order. Each item holds the first-due amounts in the original currency
 * and in pesos, amounts recalculated at a quoted rate, marks and billing-agreement data, plus the
 * same embedded document and client types the credit items use. Binding is by field, so on
 * unmarshal JAXB sets the list and nested objects directly and the accessors serve application
 * code.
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
 * Debitos devueltos por la consulta de deuda.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listadebitosdetalle", propOrder = {"debito"})
public class Listadebitosdetalle {

	// JAXB fills this with one entry per debito element, in document order; it stays null until
	// JAXB or getDebito sets it.
	protected List<Debito> debito;

	// Returns the live list and creates an empty ArrayList on the first call, so an answer with no
	// debts reads as empty rather than null. Callers add entries through the returned list.
	public List<Debito> getDebito() {
		if (debito == null) {
			debito = new ArrayList<Debito>();
		}
		return debito;
	}

	/**
	 * Documento de deuda (fechas aaaa/MM/dd).
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"idClienteLegado", "idDocumento", "idDocCtasCob", "fechaEmision", "fechaVencimiento", "fechaUltimoPagoParcial", "monedaOriginalFactura", "importe1erVencimientoMonedaOrigen", "importe1erVencimientoPesificado", "saldo1erVencimientoMonedaOrigen", "saldoPesificado", "tipoCambioActual", "tipoCambioFechaCotizacion", "importe1erVencimientoPesificadoFechaCotizacion", "saldoPesificadoFechaCotizacion", "marcaReclamo", "marcaMigradoDeimos", "marcaAdhesionDebitoAutomatico", "estadoMorosidad", "codigoAcuerdoFacturacion", "estadoAcuerdoFacturacion", "informacionTagetikCalipso", "informacionDacota"})
	public static class Debito {

		// A String here, unlike the BigInteger ids sent in Detclientes; no conversion happens in
		// these classes.
		protected String idClienteLegado;
		protected IdDocumentoAgru idDocumento;
		// Numeric document id kept as BigInteger, so values beyond the long range cannot overflow.
		protected BigInteger idDocCtasCob;
		// Dates stay strings; nothing here parses or orders them, so comparing two of them is
		// string comparison unless the caller parses them first.
		protected String fechaEmision;
		protected String fechaVencimiento;
		// Null or any text is accepted; no date format is checked.
		protected String fechaUltimoPagoParcial;
		// Free-text currency; nothing here converts amounts with it.
		protected String monedaOriginalFactura;
		// BigDecimal preserves the sent scale, so 1200.00 and 1200 are distinct under equals() but
		// equal under compareTo().
		protected BigDecimal importe1erVencimientoMonedaOrigen;
		protected BigDecimal importe1erVencimientoPesificado;
		// The balance is kept apart from the original amount and is never recomputed from it here.
		protected BigDecimal saldo1erVencimientoMonedaOrigen;
		// Stored as sent and not derived from saldo1erVencimientoMonedaOrigen times any rate held
		// in this class.
		protected BigDecimal saldoPesificado;
		// The current rate and the rate at the quote date are two independent values. With 350 and
		// 340, for example, neither is chosen over the other here.
		protected BigDecimal tipoCambioActual;
		protected BigDecimal tipoCambioFechaCotizacion;
		// Peso amount at the quote-date rate. No code here computes it; with a balance of 10 and
		// tipoCambioFechaCotizacion of 340, the value is whatever was sent, not necessarily 3400.
		protected BigDecimal importe1erVencimientoPesificadoFechaCotizacion;
		// Independent of saldoPesificado; the two may differ, and nothing reconciles them.
		protected BigDecimal saldoPesificadoFechaCotizacion;
		// Marks arrive as strings, and no allowed values are enforced.
		protected String marcaReclamo;
		protected String marcaMigradoDeimos;
		// Free text; this class gives no meaning to any particular value.
		protected String marcaAdhesionDebitoAutomatico;
		protected String estadoMorosidad;
		// Billing-agreement code and state appear only on debts, not on credits. Both are plain
		// strings that may be null.
		protected String codigoAcuerdoFacturacion;
		protected String estadoAcuerdoFacturacion;
		// Null when the element is absent; check before reading its fields.
		protected Informaciontagetikcalipso informacionTagetikCalipso;
		// Shares the Informaciondacota type with credit items; null when the element is missing.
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

		public String getFechaUltimoPagoParcial() {
			return fechaUltimoPagoParcial;
		}

		public void setFechaUltimoPagoParcial(String value) {
			this.fechaUltimoPagoParcial = value;
		}

		public String getMonedaOriginalFactura() {
			return monedaOriginalFactura;
		}

		public void setMonedaOriginalFactura(String value) {
			this.monedaOriginalFactura = value;
		}

		public BigDecimal getImporte1erVencimientoMonedaOrigen() {
			return importe1erVencimientoMonedaOrigen;
		}

		public void setImporte1erVencimientoMonedaOrigen(BigDecimal value) {
			this.importe1erVencimientoMonedaOrigen = value;
		}

		public BigDecimal getImporte1erVencimientoPesificado() {
			return importe1erVencimientoPesificado;
		}

		public void setImporte1erVencimientoPesificado(BigDecimal value) {
			this.importe1erVencimientoPesificado = value;
		}

		public BigDecimal getSaldo1erVencimientoMonedaOrigen() {
			return saldo1erVencimientoMonedaOrigen;
		}

		public void setSaldo1erVencimientoMonedaOrigen(BigDecimal value) {
			this.saldo1erVencimientoMonedaOrigen = value;
		}

		public BigDecimal getSaldoPesificado() {
			return saldoPesificado;
		}

		public void setSaldoPesificado(BigDecimal value) {
			this.saldoPesificado = value;
		}

		public BigDecimal getTipoCambioActual() {
			return tipoCambioActual;
		}

		public void setTipoCambioActual(BigDecimal value) {
			this.tipoCambioActual = value;
		}

		public BigDecimal getTipoCambioFechaCotizacion() {
			return tipoCambioFechaCotizacion;
		}

		public void setTipoCambioFechaCotizacion(BigDecimal value) {
			this.tipoCambioFechaCotizacion = value;
		}

		public BigDecimal getImporte1erVencimientoPesificadoFechaCotizacion() {
			return importe1erVencimientoPesificadoFechaCotizacion;
		}

		public void setImporte1erVencimientoPesificadoFechaCotizacion(BigDecimal value) {
			this.importe1erVencimientoPesificadoFechaCotizacion = value;
		}

		public BigDecimal getSaldoPesificadoFechaCotizacion() {
			return saldoPesificadoFechaCotizacion;
		}

		public void setSaldoPesificadoFechaCotizacion(BigDecimal value) {
			this.saldoPesificadoFechaCotizacion = value;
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

		public String getMarcaAdhesionDebitoAutomatico() {
			return marcaAdhesionDebitoAutomatico;
		}

		public void setMarcaAdhesionDebitoAutomatico(String value) {
			this.marcaAdhesionDebitoAutomatico = value;
		}

		public String getEstadoMorosidad() {
			return estadoMorosidad;
		}

		public void setEstadoMorosidad(String value) {
			this.estadoMorosidad = value;
		}

		public String getCodigoAcuerdoFacturacion() {
			return codigoAcuerdoFacturacion;
		}

		public void setCodigoAcuerdoFacturacion(String value) {
			this.codigoAcuerdoFacturacion = value;
		}

		public String getEstadoAcuerdoFacturacion() {
			return estadoAcuerdoFacturacion;
		}

		public void setEstadoAcuerdoFacturacion(String value) {
			this.estadoAcuerdoFacturacion = value;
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
