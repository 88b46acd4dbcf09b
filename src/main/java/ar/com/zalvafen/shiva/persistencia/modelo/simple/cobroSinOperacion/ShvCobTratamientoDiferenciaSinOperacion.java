/*
 * Maps one SHV_COB_TRATAMIENTO_DIF row, tied by ID_TRANSACCION to the owning
 * ShvCobTransaccionSinOperacion. The transaction's listaTratamientosDiferencias is the inverse
 * side, read by getTratamientoDiferencia. The entity has state, message and amount columns like
 * those of a medio de pago plus cobrador values, and only plain accessors.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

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
public class ShvCobTratamientoDiferenciaSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * One value per insert from SEQ_SHV_COB_TRATAMIENTO_DIF; it is null until the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_TRATAMIENTO_DIF")
	@SequenceGenerator(name = "SEQ_SHV_COB_TRATAMIENTO_DIF", sequenceName = "SEQ_SHV_COB_TRATAMIENTO_DIF", allocationSize = 1)
	@Column(name = "ID_TRATAMIENTO_DIFERENCIA")
	private Integer idTratamientoDiferencia;

	/**
	 * This field writes ID_TRANSACCION. Persisting a tratamiento with a new transaction also
	 * persists that transaction through the PERSIST cascade. The transaction's REMOVE cascade
	 * deletes the tratamiento, but removing a tratamiento does not remove its transaction.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_TRANSACCION")
	private ShvCobTransaccionSinOperacion transaccion;

	/**
	 * Stored by constant name, like every enum field here, so renaming a constant breaks loading
	 * rows that hold the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_TRATAMIENTO_DIFERENCIA")
	private TipoTratamientoDiferenciaEnum tipoTratamientoDiferencia;

	/**
	 * There is no persist cascade, so the parameter entity must already exist. It is fetched
	 * eagerly with each tratamiento.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	private ShvParamTipoMedioPago tipoMedioPago;

	/**
	 * BigDecimal keeps decimal amounts exact. Nothing here sets a scale or rounds, so the value
	 * keeps whatever scale it was given or loaded with.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * Uses the same EstadoFacturaMedioPagoEnum as medios de pago, so the state values of both come
	 * from one enum.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoFacturaMedioPagoEnum estado;

	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	/**
	 * Has the same cobrador interest columns as the debito proxima factura Calipso entity. The id
	 * column here is ID_MOV_MER_COBRADOR rather than COBRADOR_ID_MOV_MER, so queries across both
	 * tables must use each table's own name.
	 */
	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorInteresesGenerados;

	@Column(name = "COBRADOR_INTERESES_TRASLADADOS")
	private BigDecimal cobradorInteresesTrasladados;

	@Column(name = "ID_MOV_MER_COBRADOR")
	private Long idMovMerCobrador;

	/**
	 * A mutable java.util.Date is stored and returned by reference, so changing the object
	 * obtained from getFechaValor changes the entity.
	 */
	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public ShvCobTransaccionSinOperacion getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(ShvCobTransaccionSinOperacion transaccion) {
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

	public BigDecimal getCobradorInteresesGenerados() {
		return cobradorInteresesGenerados;
	}

	public void setCobradorInteresesGenerados(BigDecimal cobradorInteresesGenerados) {
		this.cobradorInteresesGenerados = cobradorInteresesGenerados;
	}

	public BigDecimal getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	public void setCobradorInteresesTrasladados(BigDecimal cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
	}

	public Long getIdMovMerCobrador() {
		return idMovMerCobrador;
	}

	public void setIdMovMerCobrador(Long idMovMerCobrador) {
		this.idMovMerCobrador = idMovMerCobrador;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}
}
