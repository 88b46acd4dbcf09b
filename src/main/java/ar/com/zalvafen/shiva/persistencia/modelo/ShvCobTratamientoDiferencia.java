/*
 * Maps one difference treatment tied to a collection transaction: an amount and currency with a
 * treatment type and payment means type, refund procedure data, a status with its message,
 * interest handling choices and amounts, and a charge transfer agreement with its state and
 * origin. Only the transaction reference cascades persist and merge, so saving a new treatment can
 * also insert a new transaction, while the payment means parameter must already exist. getId
 * exposes the Integer key through the base type. Nothing here computes or checks the amounts;
 * callers set them and they are stored as given.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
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
 * Entidad de la tabla SHV_COB_TRATAMIENTO_DIF.
 */
@Entity
@Table(name = "SHV_COB_TRATAMIENTO_DIF")
public class ShvCobTratamientoDiferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is taken from the sequence at persist time, one sequence call per insert because
	 * allocationSize is 1. Being an Integer, it tops out at 2147483647.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_TRATAMIENTO_DIF")
	@SequenceGenerator(name = "SEQ_SHV_COB_TRATAMIENTO_DIF", sequenceName = "SEQ_SHV_COB_TRATAMIENTO_DIF", allocationSize = 1)
	@Column(name = "ID_TRATAMIENTO_DIFERENCIA")
	private Integer idTratamientoDiferencia;

	/**
	 * Eager, so the transaction is read with every treatment. PERSIST and MERGE cascade, so
	 * persisting or merging this row does the same to a new or changed transaction, and detaching
	 * it detaches the transaction too.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_TRANSACCION")
	private ShvCobTransaccion transaccion;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_TRATAMIENTO_DIFERENCIA")
	private TipoTratamientoDiferenciaEnum tipoTratamientoDiferencia;

	/**
	 * Only DETACH cascades here. The payment means parameter must already be a stored row: an
	 * unsaved instance is not inserted with the treatment, and flushing fails.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	private ShvParamTipoMedioPago tipoMedioPago;

	/**
	 * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
	 * weighs scale and treats 10.0 and 10.00 as different.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	/**
	 * Every enum column in this entity is stored by constant name. Renaming a constant in any of
	 * these enums breaks reading rows that still hold the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	@Column(name = "REFERENCIA")
	private String referencia;

	/**
	 * A Long keeps no leading zeros, so a procedure number written as 00123 is stored and returned
	 * as 123.
	 */
	@Column(name = "NUMERO_TRAMITE_REINTEGRO")
	private Long numeroTramiteReintegro;

	@Column(name = "FECHA_TRAMITE_REINTEGRO")
	private Date fechaTramiteReintegro;

	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoFacturaMedioPagoEnum estado;

	/**
	 * This free text and tipoMensajeEstado are set separately, and nothing in the class keeps them
	 * consistent.
	 */
	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	/**
	 * Yes/no flags are kept as SiNoEnum text rather than booleans. Because the field is a
	 * reference, null is also a possible value.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CALCULAR_FECHA_HASTA")
	private SiNoEnum calcularFechaHasta;

	@Enumerated(EnumType.STRING)
	@Column(name = "TRASLADAR_INTERESES")
	private SiNoEnum trasladarIntereses;

	@Enumerated(EnumType.STRING)
	@Column(name = "QUE_HACER_CON_INTERESES")
	private TratamientoInteresesEnum queHacerConIntereses;

	/**
	 * An Integer column holds whole percentages only, so a rate like 12.5 cannot be stored. The
	 * bonified amount sits in its own column, and no code here derives one value from the other.
	 */
	@Column(name = "PORCENTAJE_BONIF_INTERESES")
	private Integer porcentajeBonifIntereses;

	@Column(name = "IMPORTE_BONIFICACION_INTERESES")
	private BigDecimal importeBonificacionIntereses;

	/**
	 * The generated, transferred and bonified cobrador interest amounts are three independent
	 * columns; this class computes none of them from the others.
	 */
	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorInteresesGenerados;

	/**
	 * The agreement is held as text. acuerdoTrasladoCargoOriginal keeps a second value in its own
	 * column, and setting one leaves the other unchanged.
	 */
	@Column(name = "ACUERDO_TRASLADO_CARGO")
	private String acuerdoTrasladoCargo;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ACUERDO_TRASLADO_CARGO")
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoTrasladoCargo;

	@Column(name = "ID_CLIENTE_ACUERDO_TRAS_CARGO")
	private Long idClienteLegadoAcuerdoTrasladoCargo;

	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN_CARGO")
	private OrigenCargoEnum origenCargo;

	/**
	 * The charge legend and the interest legend are stored separately and can differ or be null
	 * independently.
	 */
	@Column(name = "LEYENDA_FACTURA_CARGO")
	private String leyendaFacturaCargo;

	@Column(name = "LEYENDA_FACTURA_INTERES")
	private String leyendaFacturaInteres;

	/**
	 * A plain Long id, not a mapped relationship, so no related row is loaded or checked when it
	 * is set.
	 */
	@Column(name = "ID_MOV_MER_COBRADOR")
	private Long idMovMerCobrador;

	@Column(name = "COBRADOR_INTERESES_TRASLADADOS")
	private BigDecimal cobradorInteresesTrasladados;

	@Column(name = "ACUERDO_TRASLADO_CARGO_ORIGNAL")
	private String acuerdoTrasladoCargoOriginal;

	@Column(name = "COBRADOR_INTERESES_BONIFICADOS")
	private BigDecimal cobradorInteresesBonificados;

	/**
	 * Stored by SistemaEnum constant name, like the other enum columns.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public ShvCobTransaccion getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(ShvCobTransaccion transaccion) {
		this.transaccion = transaccion;
	}

	public TipoTratamientoDiferenciaEnum getTipoTratamientoDiferencia() {
		return tipoTratamientoDiferencia;
	}

	public void setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum tipoTratamientoDiferencia) {
		this.tipoTratamientoDiferencia = tipoTratamientoDiferencia;
	}

	public ShvParamTipoMedioPago getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(ShvParamTipoMedioPago tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public Long getNumeroTramiteReintegro() {
		return numeroTramiteReintegro;
	}

	public void setNumeroTramiteReintegro(Long numeroTramiteReintegro) {
		this.numeroTramiteReintegro = numeroTramiteReintegro;
	}

	public Date getFechaTramiteReintegro() {
		return fechaTramiteReintegro;
	}

	public void setFechaTramiteReintegro(Date fechaTramiteReintegro) {
		this.fechaTramiteReintegro = fechaTramiteReintegro;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public EstadoFacturaMedioPagoEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoFacturaMedioPagoEnum estado) {
		this.estado = estado;
	}

	public String getMensajeEstado() {
		return mensajeEstado;
	}

	public void setMensajeEstado(String mensajeEstado) {
		this.mensajeEstado = mensajeEstado;
	}

	public TipoMensajeEstadoEnum getTipoMensajeEstado() {
		return tipoMensajeEstado;
	}

	public void setTipoMensajeEstado(TipoMensajeEstadoEnum tipoMensajeEstado) {
		this.tipoMensajeEstado = tipoMensajeEstado;
	}

	public SiNoEnum getCalcularFechaHasta() {
		return calcularFechaHasta;
	}

	public void setCalcularFechaHasta(SiNoEnum calcularFechaHasta) {
		this.calcularFechaHasta = calcularFechaHasta;
	}

	public SiNoEnum getTrasladarIntereses() {
		return trasladarIntereses;
	}

	public void setTrasladarIntereses(SiNoEnum trasladarIntereses) {
		this.trasladarIntereses = trasladarIntereses;
	}

	public TratamientoInteresesEnum getQueHacerConIntereses() {
		return queHacerConIntereses;
	}

	public void setQueHacerConIntereses(TratamientoInteresesEnum queHacerConIntereses) {
		this.queHacerConIntereses = queHacerConIntereses;
	}

	public Integer getPorcentajeBonifIntereses() {
		return porcentajeBonifIntereses;
	}

	public void setPorcentajeBonifIntereses(Integer porcentajeBonifIntereses) {
		this.porcentajeBonifIntereses = porcentajeBonifIntereses;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public BigDecimal getCobradorInteresesGenerados() {
		return cobradorInteresesGenerados;
	}

	public void setCobradorInteresesGenerados(BigDecimal cobradorInteresesGenerados) {
		this.cobradorInteresesGenerados = cobradorInteresesGenerados;
	}

	public String getAcuerdoTrasladoCargo() {
		return acuerdoTrasladoCargo;
	}

	public void setAcuerdoTrasladoCargo(String acuerdoTrasladoCargo) {
		this.acuerdoTrasladoCargo = acuerdoTrasladoCargo;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoTrasladoCargo() {
		return estadoAcuerdoTrasladoCargo;
	}

	public void setEstadoAcuerdoTrasladoCargo(EstadoAcuerdoFacturacionEnum estadoAcuerdoTrasladoCargo) {
		this.estadoAcuerdoTrasladoCargo = estadoAcuerdoTrasladoCargo;
	}

	public Long getIdClienteLegadoAcuerdoTrasladoCargo() {
		return idClienteLegadoAcuerdoTrasladoCargo;
	}

	public void setIdClienteLegadoAcuerdoTrasladoCargo(Long idClienteLegadoAcuerdoTrasladoCargo) {
		this.idClienteLegadoAcuerdoTrasladoCargo = idClienteLegadoAcuerdoTrasladoCargo;
	}

	public OrigenCargoEnum getOrigenCargo() {
		return origenCargo;
	}

	public void setOrigenCargo(OrigenCargoEnum origenCargo) {
		this.origenCargo = origenCargo;
	}

	public String getLeyendaFacturaCargo() {
		return leyendaFacturaCargo;
	}

	public void setLeyendaFacturaCargo(String leyendaFacturaCargo) {
		this.leyendaFacturaCargo = leyendaFacturaCargo;
	}

	public String getLeyendaFacturaInteres() {
		return leyendaFacturaInteres;
	}

	public void setLeyendaFacturaInteres(String leyendaFacturaInteres) {
		this.leyendaFacturaInteres = leyendaFacturaInteres;
	}

	public Long getIdMovMerCobrador() {
		return idMovMerCobrador;
	}

	public void setIdMovMerCobrador(Long idMovMerCobrador) {
		this.idMovMerCobrador = idMovMerCobrador;
	}

	public BigDecimal getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	public void setCobradorInteresesTrasladados(BigDecimal cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
	}

	public String getAcuerdoTrasladoCargoOriginal() {
		return acuerdoTrasladoCargoOriginal;
	}

	public void setAcuerdoTrasladoCargoOriginal(String acuerdoTrasladoCargoOriginal) {
		this.acuerdoTrasladoCargoOriginal = acuerdoTrasladoCargoOriginal;
	}

	public BigDecimal getCobradorInteresesBonificados() {
		return cobradorInteresesBonificados;
	}

	public void setCobradorInteresesBonificados(BigDecimal cobradorInteresesBonificados) {
		this.cobradorInteresesBonificados = cobradorInteresesBonificados;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	/**
	 * Overrides the base type's getId, so code that handles entities through Modelo receives this
	 * row's Integer key. On a new instance it stays null until the sequence value is assigned at
	 * persist, unless setIdTratamientoDiferencia was called first.
	 */
	@Override
	public Serializable getId() {
		return idTratamientoDiferencia;
	}
}
