/*
 * Maps one detail line of a manual application batch loaded from a ShvArcArchivo. For a given
 * system it records the task state and operation type, the cobro and descobro identifiers with
 * their operations and transactions, and the payment medium with its value reference and date. It
 * also holds the currency, the amounts in original currency and in pesos, the exchange rate, the
 * CUIT, external operations and an attachment marker. Rows get IDs from a database sequence and
 * refer lazily to their file, so many lines can share one archivo. Every property is a plain
 * field, and none is derived from another.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_APLIC_MANUAL_BATCH_DET.
 */
@Entity
@Table(name = "SHV_COB_APLIC_MANUAL_BATCH_DET")
public class ShvCobAplicacionManualBatchDetalle extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize = 1, each insert draws one value from SEQ_SHV_COB_APLIC_MANUAL_BATCH,
	 * and the ID is null until the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_APLIC_MANUAL_BATCH")
	@SequenceGenerator(name = "SEQ_SHV_COB_APLIC_MANUAL_BATCH", sequenceName = "SEQ_SHV_COB_APLIC_MANUAL_BATCH", allocationSize = 1)
	@Column(name = "ID_APLIC_MANUAL_BATCH_DET")
	private Long idAplicManualBatchDet;

	/**
	 * The archivo is lazy, so it is loaded on first access, which needs the entity still attached
	 * to an open persistence context; reaching it after detaching may fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_ARCHIVO")
	private ShvArcArchivo archivo;

	/**
	 * Both enums are stored by constant name, so renaming a constant breaks reading existing rows,
	 * while reordering is harmless.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA")
	private SistemaEnum sistema;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_TAREA")
	private MensajeEstadoEnum estadoTarea;

	/**
	 * The operation type is free text, not an enum, so the mapping enforces no set of allowed
	 * operation types.
	 */
	@Column(name = "TIPO_OPERACION")
	private String tipoOperacion;

	/**
	 * The cobro identifiers are Longs except idTransaccionCobro, which is text, and the descobro
	 * group below follows the same split.
	 */
	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "ID_TRANSACCION")
	private Long idTransaccion;

	@Column(name = "ID_TRANSACCION_COBRO")
	private String idTransaccionCobro;

	/**
	 * Nothing here requires either the cobro group or the descobro group to be set, so a row may
	 * carry one, both or neither.
	 */
	@Column(name = "ID_DESCOBRO")
	private Long idDescobro;

	@Column(name = "ID_OPERACION_DESCOBRO")
	private Long idOperacionDescobro;

	@Column(name = "ID_TRANSACCION_DESCOBRO")
	private String idTransaccionDescobro;

	/**
	 * This column is mapped as BigDecimal rather than Long, so callers set it with a BigDecimal
	 * value.
	 */
	@Column(name = "ID_TRATAMIENTO_DIFERENCIA")
	private BigDecimal idTratamientoDiferencia;

	@Column(name = "TIPO_MEDIO_PAGO")
	private String tipoMedioPago;

	@Column(name = "REFERENCIA_VALOR")
	private String referenciaValor;

	/**
	 * The payment medium date is kept as java.util.Date, and the mapping declares no temporal type
	 * for it.
	 */
	@Column(name = "FECHA_VALOR_MEDIO_PAGO")
	private Date fechaValorMedioPago;

	/**
	 * The currency is free text here, unlike entities that map it to MonedaEnum, so any code
	 * string is accepted.
	 */
	@Column(name = "MONEDA")
	private String moneda;

	/**
	 * montoImputarMonedaOrigen, montoImputarPesos and tipoCambio are stored independently, and no
	 * method derives one from the others, so changing the rate updates neither amount.
	 */
	@Column(name = "MONTO_IMPUTAR_MONEDA_ORIGEN")
	private BigDecimal montoImputarMonedaOrigen;

	@Column(name = "MONTO_IMPUTAR_PESOS")
	private BigDecimal montoImputarPesos;

	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	@Column(name = "CUIT")
	private String cuit;

	/**
	 * These are text columns, and their content is not parsed here.
	 */
	@Column(name = "OPERACIONES_EXTERNAS")
	private String operacionesExternas;

	/**
	 * The attachment marker is stored as text, not as a SiNoEnum like the flags in
	 * ShvCajCajaHistorial, so any string is accepted.
	 */
	@Column(name = "POSEE_ADJUNTO")
	private String poseeAdjunto;

	public Long getIdAplicManualBatchDet() {
		return idAplicManualBatchDet;
	}

	public void setIdAplicManualBatchDet(Long idAplicManualBatchDet) {
		this.idAplicManualBatchDet = idAplicManualBatchDet;
	}

	public ShvArcArchivo getArchivo() {
		return archivo;
	}

	public void setArchivo(ShvArcArchivo archivo) {
		this.archivo = archivo;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public MensajeEstadoEnum getEstadoTarea() {
		return estadoTarea;
	}

	public void setEstadoTarea(MensajeEstadoEnum estadoTarea) {
		this.estadoTarea = estadoTarea;
	}

	public String getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(String tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getIdTransaccionCobro() {
		return idTransaccionCobro;
	}

	public void setIdTransaccionCobro(String idTransaccionCobro) {
		this.idTransaccionCobro = idTransaccionCobro;
	}

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public Long getIdOperacionDescobro() {
		return idOperacionDescobro;
	}

	public void setIdOperacionDescobro(Long idOperacionDescobro) {
		this.idOperacionDescobro = idOperacionDescobro;
	}

	public String getIdTransaccionDescobro() {
		return idTransaccionDescobro;
	}

	public void setIdTransaccionDescobro(String idTransaccionDescobro) {
		this.idTransaccionDescobro = idTransaccionDescobro;
	}

	public BigDecimal getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(BigDecimal idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public String getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(String tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public String getReferenciaValor() {
		return referenciaValor;
	}

	public void setReferenciaValor(String referenciaValor) {
		this.referenciaValor = referenciaValor;
	}

	public Date getFechaValorMedioPago() {
		return fechaValorMedioPago;
	}

	public void setFechaValorMedioPago(Date fechaValorMedioPago) {
		this.fechaValorMedioPago = fechaValorMedioPago;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getMontoImputarMonedaOrigen() {
		return montoImputarMonedaOrigen;
	}

	public void setMontoImputarMonedaOrigen(BigDecimal montoImputarMonedaOrigen) {
		this.montoImputarMonedaOrigen = montoImputarMonedaOrigen;
	}

	public BigDecimal getMontoImputarPesos() {
		return montoImputarPesos;
	}

	public void setMontoImputarPesos(BigDecimal montoImputarPesos) {
		this.montoImputarPesos = montoImputarPesos;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getOperacionesExternas() {
		return operacionesExternas;
	}

	public void setOperacionesExternas(String operacionesExternas) {
		this.operacionesExternas = operacionesExternas;
	}

	public String getPoseeAdjunto() {
		return poseeAdjunto;
	}

	public void setPoseeAdjunto(String poseeAdjunto) {
		this.poseeAdjunto = poseeAdjunto;
	}
}
