/*
 * Maps SHV_COB_FACTURA as the root of a joined inheritance tree. The two subclasses shown store
 * their extra columns in their own tables keyed by ID_FACTURA, and queries on this class can
 * return instances of either subclass. The id comes from SEQ_SHV_COB_FACTURA, the transaccion link
 * is a cascading many-to-one, and tipoComprobante is a detach-only parameter reference joined on
 * an explicitly named column. The rest are plain columns: enums stored by constant name, texts,
 * ids held as numbers rather than associations, dates and BigDecimal amounts.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;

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
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_FACTURA.
 */
@Entity
@Table(name = "SHV_COB_FACTURA")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobFacturaSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Drawn from SEQ_SHV_COB_FACTURA with allocationSize 1, so each new factura takes one sequence
	 * value in its own call and no block is cached. Subclasses inherit this id as their
	 * ID_FACTURA.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_FACTURA")
	@SequenceGenerator(name = "SEQ_SHV_COB_FACTURA", sequenceName = "SEQ_SHV_COB_FACTURA", allocationSize = 1)
	@Column(name = "ID_FACTURA")
	private Integer idFactura;

	/**
	 * Eager, and cascades persist, merge and detach. Persisting a new factura whose transaccion is
	 * also new inserts that transaccion too.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_TRANSACCION")
	private ShvCobTransaccionSinOperacion transaccion;

	/**
	 * Stored by EstadoFacturaMedioPagoEnum constant name. As with every enum column in this class,
	 * renaming a constant breaks existing rows and a stored value that matches no constant fails
	 * on load.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoFacturaMedioPagoEnum estado;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	/**
	 * Sucursal and numero are Strings, so leading zeros in them are kept rather than dropped as a
	 * number would drop them.
	 */
	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	/**
	 * A numeric id, not an association; nothing is loaded or checked through it.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * The getter returns the Date instance itself, so callers who mutate it change this entity.
	 */
	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "SOCIEDAD")
	private SociedadEnum sociedad;

	/**
	 * idCobro and idCobranza are both bare Long columns, set independently; nothing here links
	 * them to each other or to other entities.
	 */
	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_COBRANZA")
	private Long idCobranza;

	/**
	 * This enum column pairs with importeCobrar below. They are separate fields, and the class
	 * does not check that one is set when the other is.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE_COBRAR")
	private MonedaEnum monedaImporteCobrar;

	/**
	 * Interest amounts held as BigDecimal, null until set.
	 */
	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorInteresesGenerados;

	@Column(name = "COBRADOR_INTERESES_TRASLADADOS")
	private BigDecimal cobradorInteresesTrasladados;

	@Enumerated(EnumType.STRING)
	@Column(name = "MIGRADO_DEIMOS")
	private SiNoEnum migradoDeimos;

	/**
	 * Free-text column paired with the TipoMensajeEstadoEnum below; the two are set independently.
	 */
	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	/**
	 * Joins TIPO_COMPROBANTE to the explicitly named ID_TIPO_COMPROBANTE column of
	 * ShvParamTipoComprobante. It is eager and detach-only, so it is read with each factura but
	 * never written through it.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "TIPO_COMPROBANTE", referencedColumnName = "ID_TIPO_COMPROBANTE")
	private ShvParamTipoComprobante tipoComprobante;

	/**
	 * Stored as plain text rather than as an enum, so any value is accepted.
	 */
	@Column(name = "ACUERDO_TRASLADO_CARGO")
	private String acuerdoTrasladoCargo;

	/**
	 * BigDecimal amounts, so arithmetic on them keeps exact decimal scale; each is null until set.
	 */
	@Column(name = "IMPORTE_COBRAR")
	private BigDecimal importeCobrar;

	@Column(name = "IMPORTE_BONIF_INTERESES")
	private BigDecimal importeBonificacionIntereses;

	/**
	 * This field and tipoPago below use the same constant-name storage as the other enum columns.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "QUE_HACER_CON_INTERESES")
	private TratamientoInteresesEnum queHacerConIntereses;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_PAGO")
	private TipoPagoEnum tipoPago;

	/**
	 * Unless set by hand, this is null until persist assigns a sequence value.
	 */
	public Integer getIdFactura() {
		return idFactura;
	}

	public void setIdFactura(Integer idFactura) {
		this.idFactura = idFactura;
	}

	public ShvCobTransaccionSinOperacion getTransaccion() {
		return transaccion;
	}

	/**
	 * Replaces the reference only. Because persist cascades, a new transaccion set here is
	 * inserted when this factura is persisted.
	 */
	public void setTransaccion(ShvCobTransaccionSinOperacion transaccion) {
		this.transaccion = transaccion;
	}

	public EstadoFacturaMedioPagoEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoFacturaMedioPagoEnum estado) {
		this.estado = estado;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public MonedaEnum getMonedaImporteCobrar() {
		return monedaImporteCobrar;
	}

	public void setMonedaImporteCobrar(MonedaEnum monedaImporteCobrar) {
		this.monedaImporteCobrar = monedaImporteCobrar;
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

	public SiNoEnum getMigradoDeimos() {
		return migradoDeimos;
	}

	public void setMigradoDeimos(SiNoEnum migradoDeimos) {
		this.migradoDeimos = migradoDeimos;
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

	public ShvParamTipoComprobante getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(ShvParamTipoComprobante tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getAcuerdoTrasladoCargo() {
		return acuerdoTrasladoCargo;
	}

	public void setAcuerdoTrasladoCargo(String acuerdoTrasladoCargo) {
		this.acuerdoTrasladoCargo = acuerdoTrasladoCargo;
	}

	public BigDecimal getImporteCobrar() {
		return importeCobrar;
	}

	public void setImporteCobrar(BigDecimal importeCobrar) {
		this.importeCobrar = importeCobrar;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public TratamientoInteresesEnum getQueHacerConIntereses() {
		return queHacerConIntereses;
	}

	public void setQueHacerConIntereses(TratamientoInteresesEnum queHacerConIntereses) {
		this.queHacerConIntereses = queHacerConIntereses;
	}

	public TipoPagoEnum getTipoPago() {
		return tipoPago;
	}

	public void setTipoPago(TipoPagoEnum tipoPago) {
		this.tipoPago = tipoPago;
	}
}
