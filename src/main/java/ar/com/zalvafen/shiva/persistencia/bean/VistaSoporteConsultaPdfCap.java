/*
 * Base bean holding fifteen nullable values shared with its subclasses; the fields are protected,
 * so subclass code can read or write them directly without going through the setters. Accessors
 * only store and return: no amount is computed from another here, so any agreement between totals,
 * balances, currencies and the exchange rate depends entirely on the code that fills the bean.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;

import java.math.BigDecimal;

/**
 * Datos comunes de los documentos del PDF de compensacion (CAP y deuda).
 */
public class VistaSoporteConsultaPdfCap {

	/**
	 * Protected rather than private, so a subclass assignment bypasses the setter; any logic later
	 * added to a setter will not run for such writes.
	 */
	protected String cliente;
	protected String nroDeComprobante;
	/**
	 * Two separate currency fields are kept; nothing ties moneda to monedaImporte, so they can
	 * differ or either can be null.
	 */
	protected MonedaEnum moneda;
	protected MonedaEnum monedaImporte;
	protected BigDecimal importeOrigen;
	/**
	 * saldoActual and saldo are independent fields; setting one never updates the other.
	 */
	protected BigDecimal saldoActual;
	protected BigDecimal saldo;
	protected BigDecimal aCompensarEnPesos;
	protected BigDecimal montoReclamado;
	protected BigDecimal montoTotalACompensarEnPesos;
	/**
	 * Stored as given with no scale or rounding; no amount in this class is converted with it.
	 */
	protected BigDecimal tipoCambio;
	protected BigDecimal importeACobrar;
	protected SociedadEnum sociedad;
	protected SistemaEnum sistema;
	protected String nroReferencia;

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getNroDeComprobante() {
		return nroDeComprobante;
	}

	public void setNroDeComprobante(String nroDeComprobante) {
		this.nroDeComprobante = nroDeComprobante;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public MonedaEnum getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(MonedaEnum monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public BigDecimal getImporteOrigen() {
		return importeOrigen;
	}

	public void setImporteOrigen(BigDecimal importeOrigen) {
		this.importeOrigen = importeOrigen;
	}

	public BigDecimal getSaldoActual() {
		return saldoActual;
	}

	public void setSaldoActual(BigDecimal saldoActual) {
		this.saldoActual = saldoActual;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

	/**
	 * The lower-case a after get matches JavaBeans introspection for a property named
	 * aCompensarEnPesos; renaming it getACompensarEnPesos would make introspection derive
	 * ACompensarEnPesos instead, because a name whose first two letters are upper case is not
	 * decapitalized.
	 */
	public BigDecimal getaCompensarEnPesos() {
		return aCompensarEnPesos;
	}

	public void setaCompensarEnPesos(BigDecimal aCompensarEnPesos) {
		this.aCompensarEnPesos = aCompensarEnPesos;
	}

	public BigDecimal getMontoReclamado() {
		return montoReclamado;
	}

	public void setMontoReclamado(BigDecimal montoReclamado) {
		this.montoReclamado = montoReclamado;
	}

	public BigDecimal getMontoTotalACompensarEnPesos() {
		return montoTotalACompensarEnPesos;
	}

	public void setMontoTotalACompensarEnPesos(BigDecimal montoTotalACompensarEnPesos) {
		this.montoTotalACompensarEnPesos = montoTotalACompensarEnPesos;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public BigDecimal getImporteACobrar() {
		return importeACobrar;
	}

	public void setImporteACobrar(BigDecimal importeACobrar) {
		this.importeACobrar = importeACobrar;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public String getNroReferencia() {
		return nroReferencia;
	}

	public void setNroReferencia(String nroReferencia) {
		this.nroReferencia = nroReferencia;
	}
}
