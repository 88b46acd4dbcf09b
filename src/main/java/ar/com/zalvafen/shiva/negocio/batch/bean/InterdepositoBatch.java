/*
 * Mutable holder for one interdeposit record read from an AVC file, extending Batch. The agreement
 * is given at construction and every other field is filled through its setter. No value is
 * validated or converted here, and any field that has not been set reads as null.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean;

import ar.com.zalvafen.shiva.base.dto.Batch;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Registro de interdepósito leído de un archivo AVC.
 */
public class InterdepositoBatch extends Batch {

	/**
	 * Serialization version identifier; changing it makes previously serialized instances
	 * incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is the only constructor, so the agreement is always assigned, although it can be null
	 * if null is passed; setAcuerdo can replace it later.
	 */
	public InterdepositoBatch(String acuerdo) {
		this.acuerdo = acuerdo;
	}

	private String acuerdo;
	private String codigoCliente;
	/**
	 * Kept as BigDecimal, so the amount keeps its exact decimal value and scale.
	 */
	private BigDecimal importe;
	/**
	 * The value type is held as plain text; no lookup against a value type parameter happens here.
	 */
	private String tipoValor;
	/**
	 * Plain text with no format enforced by this class.
	 */
	private String logCaractEspecRemovidos;
	private String codigoOperacion;
	private String deposito;
	private String comprobante;
	private String codigoOrganismo;
	private String codigoInterdeposito;
	/**
	 * Branch kept as text here, while TransferenciaBatch keeps its branch as a Long.
	 */
	private String sucursal;
	/**
	 * Long wrapper, so it is null until set, not zero.
	 */
	private Long codOpBanco;
	private String pcc;
	private String concepto;
	/**
	 * The getter returns the same Date object, so a caller that changes it changes this record.
	 */
	private Date fechaValor;
	/**
	 * The getter returns the same Date object, so a caller that changes it changes this record.
	 */
	private Date fechaIngreso;

	public String getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

	public String getLogCaractEspecRemovidos() {
		return logCaractEspecRemovidos;
	}

	public void setLogCaractEspecRemovidos(String logCaractEspecRemovidos) {
		this.logCaractEspecRemovidos = logCaractEspecRemovidos;
	}

	public String getCodigoOperacion() {
		return codigoOperacion;
	}

	public void setCodigoOperacion(String codigoOperacion) {
		this.codigoOperacion = codigoOperacion;
	}

	public String getDeposito() {
		return deposito;
	}

	public void setDeposito(String deposito) {
		this.deposito = deposito;
	}

	public String getComprobante() {
		return comprobante;
	}

	public void setComprobante(String comprobante) {
		this.comprobante = comprobante;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public String getCodigoInterdeposito() {
		return codigoInterdeposito;
	}

	public void setCodigoInterdeposito(String codigoInterdeposito) {
		this.codigoInterdeposito = codigoInterdeposito;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public Long getCodOpBanco() {
		return codOpBanco;
	}

	public void setCodOpBanco(Long codOpBanco) {
		this.codOpBanco = codOpBanco;
	}

	public String getPcc() {
		return pcc;
	}

	public void setPcc(String pcc) {
		this.pcc = pcc;
	}

	public String getConcepto() {
		return concepto;
	}

	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}
}
