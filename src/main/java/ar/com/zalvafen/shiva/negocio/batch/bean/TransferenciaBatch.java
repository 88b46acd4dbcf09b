/*
 * Mutable holder for one transfer record read from an AVC file, extending Batch. The agreement id
 * is set by the only constructor and can be replaced by setIdAcuerdo; all other fields start null
 * and are filled through setters. No value is checked or converted here.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean;

import ar.com.zalvafen.shiva.base.dto.Batch;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Registro de transferencia leído de un archivo AVC.
 */
public class TransferenciaBatch extends Batch {

	/**
	 * Serialization version identifier; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every instance starts with the given agreement id, which can be null if null is passed.
	 */
	public TransferenciaBatch(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	private String idAcuerdo;
	private String codigoCliente;
	/**
	 * Both amounts use BigDecimal, so decimal values keep their exact scale.
	 */
	private BigDecimal importe;
	private String tipoValor;
	private String logCaractEspecRemovidos;
	/**
	 * Numeric fields use Long wrappers, so unset values are null, not zero.
	 */
	private Long codigo;
	/**
	 * The CUIT is held as text exactly as given; nothing here checks its format or digits.
	 */
	private String cuit;
	/**
	 * The getter returns the same Date object, so changes made through it reach this record.
	 */
	private Date fechaIngreso;
	private String observacion;
	private String observacionEditarCuit;
	private Long referencia;
	private BigDecimal subtotal;
	/**
	 * Branch held as a Long here, while InterdepositoBatch keeps its branch as text.
	 */
	private Long sucursal;

	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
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

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getObservacionEditarCuit() {
		return observacionEditarCuit;
	}

	public void setObservacionEditarCuit(String observacionEditarCuit) {
		this.observacionEditarCuit = observacionEditarCuit;
	}

	public Long getReferencia() {
		return referencia;
	}

	public void setReferencia(Long referencia) {
		this.referencia = referencia;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public Long getSucursal() {
		return sucursal;
	}

	public void setSucursal(Long sucursal) {
		this.sucursal = sucursal;
	}
}
