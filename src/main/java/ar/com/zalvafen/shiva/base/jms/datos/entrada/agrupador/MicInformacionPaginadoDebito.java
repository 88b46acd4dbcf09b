/*
 * Holds the paging input for debit queries: a page size plus a set of last-seen values. By name
 * these fall into a DUC group, a factura group, a convenio group and one MIC reference number. The
 * class only stores the values and never reads, checks or combines them, so any rule about which
 * of them must be set together belongs to the callers that fill and read this object. It is
 * Serializable so a whole instance can be passed between components as one value.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
 * Clase que contiene informacion utilizada para obtener las paginas de debito
 *  
 * 
 */
public class MicInformacionPaginadoDebito implements Serializable {
	
	/**
	 * Fixed at 1L, so serialized instances stay readable after compatible field changes; changing
	 * it makes instances serialized before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field is a protected, nullable wrapper type, so subclasses and classes in the same
	 * package can reach them directly, and an unset value reads as null rather than 0.
	 */
	protected Integer cantidadRegistrosARetornar;
	protected String ultimoNumeroDUC;
	/**
	 * The getters return the stored Date object itself and the setters keep the caller's object,
	 * so mutating that Date outside this class also changes this instance.
	 */
	protected Date ultimaFechaDUC;
	protected BigInteger ultimoClienteDUC;
	protected BigInteger ultimaCuentaDUC;
	protected BigInteger ultimoNumeroReferenciaMIC;
	protected Date ultimaFechaFactura;
	protected BigInteger ultimoClienteFactura;
	/**
	 * An Integer, while the DUC account is a BigInteger, so account values beyond Integer range
	 * only fit ultimaCuentaDUC; the same holds for ultimaCuentaConvenio.
	 */
	protected Integer ultimaCuentaFactura;
	protected Integer ultimaSecuencialCuenta;
	protected Integer ultimaSecuencialConvenio;
	protected Integer ultimoNumeroCuota;
	protected BigInteger ultimoClienteConvenio;
	protected Integer ultimaCuentaConvenio;
	
	/**
	 * No default or range check: a null or negative page size is stored and returned exactly as
	 * given.
	 */
	public Integer getCantidadRegistrosARetornar() {
		return cantidadRegistrosARetornar;
	}
	public void setCantidadRegistrosARetornar(Integer cantidadRegistrosARetornar) {
		this.cantidadRegistrosARetornar = cantidadRegistrosARetornar;
	}
	public String getUltimoNumeroDUC() {
		return ultimoNumeroDUC;
	}
	public void setUltimoNumeroDUC(String ultimoNumeroDUC) {
		this.ultimoNumeroDUC = ultimoNumeroDUC;
	}
	public Date getUltimaFechaDUC() {
		return ultimaFechaDUC;
	}
	public void setUltimaFechaDUC(Date ultimaFechaDUC) {
		this.ultimaFechaDUC = ultimaFechaDUC;
	}
	public BigInteger getUltimoClienteDUC() {
		return ultimoClienteDUC;
	}
	public void setUltimoClienteDUC(BigInteger ultimoClienteDUC) {
		this.ultimoClienteDUC = ultimoClienteDUC;
	}
	public BigInteger getUltimaCuentaDUC() {
		return ultimaCuentaDUC;
	}
	public void setUltimaCuentaDUC(BigInteger ultimaCuentaDUC) {
		this.ultimaCuentaDUC = ultimaCuentaDUC;
	}
	public BigInteger getUltimoNumeroReferenciaMIC() {
		return ultimoNumeroReferenciaMIC;
	}
	public void setUltimoNumeroReferenciaMIC(BigInteger ultimoNumeroReferenciaMIC) {
		this.ultimoNumeroReferenciaMIC = ultimoNumeroReferenciaMIC;
	}
	public Date getUltimaFechaFactura() {
		return ultimaFechaFactura;
	}
	public void setUltimaFechaFactura(Date ultimaFechaFactura) {
		this.ultimaFechaFactura = ultimaFechaFactura;
	}
	public BigInteger getUltimoClienteFactura() {
		return ultimoClienteFactura;
	}
	public void setUltimoClienteFactura(BigInteger ultimoClienteFactura) {
		this.ultimoClienteFactura = ultimoClienteFactura;
	}
	public Integer getUltimaCuentaFactura() {
		return ultimaCuentaFactura;
	}
	public void setUltimaCuentaFactura(Integer ultimaCuentaFactura) {
		this.ultimaCuentaFactura = ultimaCuentaFactura;
	}	
	public Integer getUltimaSecuencialCuenta() {
		return ultimaSecuencialCuenta;
	}
	public void setUltimaSecuencialCuenta(Integer ultimaSecuencialCuenta) {
		this.ultimaSecuencialCuenta = ultimaSecuencialCuenta;
	}
	public Integer getUltimaSecuencialConvenio() {
		return ultimaSecuencialConvenio;
	}
	public void setUltimaSecuencialConvenio(Integer ultimaSecuencialConvenio) {
		this.ultimaSecuencialConvenio = ultimaSecuencialConvenio;
	}
	public Integer getUltimoNumeroCuota() {
		return ultimoNumeroCuota;
	}
	public void setUltimoNumeroCuota(Integer ultimoNumeroCuota) {
		this.ultimoNumeroCuota = ultimoNumeroCuota;
	}
	public BigInteger getUltimoClienteConvenio() {
		return ultimoClienteConvenio;
	}
	public void setUltimoClienteConvenio(BigInteger ultimoClienteConvenio) {
		this.ultimoClienteConvenio = ultimoClienteConvenio;
	}
	public Integer getUltimaCuentaConvenio() {
		return ultimaCuentaConvenio;
	}
	public void setUltimaCuentaConvenio(Integer ultimaCuentaConvenio) {
		this.ultimaCuentaConvenio = ultimaCuentaConvenio;
	}
	
	
	
}
