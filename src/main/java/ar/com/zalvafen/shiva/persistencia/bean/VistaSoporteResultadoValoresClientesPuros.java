/*
 * Mutable row bean for one support search hit over pure-client values, extending the shared
 * support result fields. Each property is a private field with a plain getter and setter, with no
 * validation, conversion or defaults, so every property reads null until its setter runs. The
 * fields cover the processing outcome, the value itself (amounts, dates and retention data) and
 * the client it belongs to.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fila del resultado de la busqueda de soporte (ValoresClientesPuros).
 */
public class VistaSoporteResultadoValoresClientesPuros extends VistaSoporteResultadoBusqueda {

	/**
	 * Client company, a separate property from idEmpresa below, so the two are set independently.
	 */
	private String idEmpresaCliente;
	/**
	 * Outcome held as an OkNokEnum; null means it has not been set.
	 */
	private OkNokEnum resultadoProcesamiento;
	/**
	 * Error text that goes with resultadoProcesamiento; nothing here ties the two together, so a
	 * caller must set both.
	 */
	private String descripcionError;
	/**
	 * Ids are wrapper Longs, so an unset id stays null, and unboxing it into a long throws
	 * NullPointerException.
	 */
	private Long idValor;
	private Long idClienteLegado;
	private String nroValor;
	/**
	 * Amounts are BigDecimal, so the scale stays as it was set; compare them with compareTo,
	 * because equals treats 10 and 10.00 as different.
	 */
	private BigDecimal importe;
	/**
	 * The only date kept as text; the other dates are java.util.Date, so code reading this one
	 * must parse it itself.
	 */
	private String fechaAlta;
	private Long idMotivo;
	/**
	 * Available balance, a second BigDecimal next to importe; no relation between the two is
	 * enforced here.
	 */
	private BigDecimal saldoDisponible;
	/**
	 * Each date is a mutable java.util.Date that the setter stores and the getter returns by
	 * reference, so changing the object a caller passed in or got back also changes this bean.
	 */
	private Date fechaIngresoRecibo;
	private Date fechaEmision;
	private Date fechaTransferencia;
	private Date fechaDeposito;
	private Date fechaUltimoEstado;
	private Date fechaVencimiento;
	/**
	 * Retention data: type id, CUIT number as text, which keeps any leading zeros or separators,
	 * and province.
	 */
	private Long idTipoRetencion;
	private String nroCuitRetencion;
	private String provinciaRetencion;
	private String referenciaValor;
	private Long idTipoValor;
	/**
	 * Company and segment of the value, separate from the client's idEmpresaCliente and
	 * idSegmentoCliente.
	 */
	private String idEmpresa;
	private String idSegmento;
	private Date fechaValor;
	private String idSegmentoCliente;
	/**
	 * Client description fields are plain copies on the row, not links to a client entity, so they
	 * hold whatever was last set.
	 */
	private String razonSocialCliente;
	private String cuitCliente;
	/**
	 * The holding number and its description are set separately, so nothing keeps them consistent.
	 */
	private Long numHoldingCliente;
	private String descripcionHoldingCliente;
	/**
	 * The business agency follows the same pattern: a Long id plus its own description text.
	 */
	private Long idAgenciaNegocioCliente;
	private String descripcionAgenciaNegocioCliente;
	private String idProvinciaCliente;

	public String getIdEmpresaCliente() {
		return idEmpresaCliente;
	}

	public void setIdEmpresaCliente(String idEmpresaCliente) {
		this.idEmpresaCliente = idEmpresaCliente;
	}

	public OkNokEnum getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(OkNokEnum resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getNroValor() {
		return nroValor;
	}

	public void setNroValor(String nroValor) {
		this.nroValor = nroValor;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Long getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(Long idMotivo) {
		this.idMotivo = idMotivo;
	}

	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	public Date getFechaIngresoRecibo() {
		return fechaIngresoRecibo;
	}

	public void setFechaIngresoRecibo(Date fechaIngresoRecibo) {
		this.fechaIngresoRecibo = fechaIngresoRecibo;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaTransferencia() {
		return fechaTransferencia;
	}

	public void setFechaTransferencia(Date fechaTransferencia) {
		this.fechaTransferencia = fechaTransferencia;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Date getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(Date fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Long getIdTipoRetencion() {
		return idTipoRetencion;
	}

	public void setIdTipoRetencion(Long idTipoRetencion) {
		this.idTipoRetencion = idTipoRetencion;
	}

	public String getNroCuitRetencion() {
		return nroCuitRetencion;
	}

	public void setNroCuitRetencion(String nroCuitRetencion) {
		this.nroCuitRetencion = nroCuitRetencion;
	}

	public String getProvinciaRetencion() {
		return provinciaRetencion;
	}

	public void setProvinciaRetencion(String provinciaRetencion) {
		this.provinciaRetencion = provinciaRetencion;
	}

	public String getReferenciaValor() {
		return referenciaValor;
	}

	public void setReferenciaValor(String referenciaValor) {
		this.referenciaValor = referenciaValor;
	}

	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public String getIdSegmentoCliente() {
		return idSegmentoCliente;
	}

	public void setIdSegmentoCliente(String idSegmentoCliente) {
		this.idSegmentoCliente = idSegmentoCliente;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public String getCuitCliente() {
		return cuitCliente;
	}

	public void setCuitCliente(String cuitCliente) {
		this.cuitCliente = cuitCliente;
	}

	/**
	 * Returns the wrapper as stored, so a null passes through; assign it to a long only after a
	 * null check.
	 */
	public Long getNumHoldingCliente() {
		return numHoldingCliente;
	}

	public void setNumHoldingCliente(Long numHoldingCliente) {
		this.numHoldingCliente = numHoldingCliente;
	}

	public String getDescripcionHoldingCliente() {
		return descripcionHoldingCliente;
	}

	public void setDescripcionHoldingCliente(String descripcionHoldingCliente) {
		this.descripcionHoldingCliente = descripcionHoldingCliente;
	}

	public Long getIdAgenciaNegocioCliente() {
		return idAgenciaNegocioCliente;
	}

	public void setIdAgenciaNegocioCliente(Long idAgenciaNegocioCliente) {
		this.idAgenciaNegocioCliente = idAgenciaNegocioCliente;
	}

	public String getDescripcionAgenciaNegocioCliente() {
		return descripcionAgenciaNegocioCliente;
	}

	public void setDescripcionAgenciaNegocioCliente(String descripcionAgenciaNegocioCliente) {
		this.descripcionAgenciaNegocioCliente = descripcionAgenciaNegocioCliente;
	}

	public String getIdProvinciaCliente() {
		return idProvinciaCliente;
	}

	/**
	 * Last setter; like the others, it assigns the reference with no copy or check.
	 */
	public void setIdProvinciaCliente(String idProvinciaCliente) {
		this.idProvinciaCliente = idProvinciaCliente;
	}
}
