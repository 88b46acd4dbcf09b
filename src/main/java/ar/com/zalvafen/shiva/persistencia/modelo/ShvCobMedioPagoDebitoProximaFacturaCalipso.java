/*
 * Maps SHV_COB_MED_PAG_DEB_PROX_CLP, joined to the parent payment-method tables by ID_MEDIO_PAGO.
 * It holds settings for debiting to a next invoice: interest treatment and bonification, a
 * charge-transfer agreement and its state, invoice legends, and figures prefixed cobrador. Only
 * getFechaValor and getReferencia carry logic: the value date is fecha truncated to midnight, and
 * the reference is the current charge-transfer agreement. No method computes interest or amounts;
 * every such figure is stored exactly as it is set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import org.apache.commons.lang.time.DateUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DEB_PROX_CLP.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DEB_PROX_CLP")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFacturaCalipso extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

	/**
	 * Source of the value date; it must be set before getFechaValor is called.
	 */
	@Column(name = "FECHA")
	private Date fecha;

	/**
	 * Yes/no flags stored by SiNoEnum constant name; this class only stores them.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CALCULAR_FECHA_HASTA")
	private SiNoEnum calcularFechaHasta;

	@Enumerated(EnumType.STRING)
	@Column(name = "TRASLADAR_INTERESES")
	private SiNoEnum trasladarIntereses;

	/**
	 * Interest treatment, stored by constant name. Nothing here checks it against
	 * trasladarIntereses or the bonification fields.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "QUE_HACER_CON_INTERESES")
	private TratamientoInteresesEnum queHacerConIntereses;

	/**
	 * A whole-number percentage in an Integer column, kept apart from
	 * importeBonificacionIntereses, a BigDecimal amount; neither value is derived from the other
	 * here.
	 */
	@Column(name = "PORCENTAJE_BONIF_INTERESES")
	private Integer porcentajeBonifIntereses;

	@Column(name = "IMPORTE_BONIFICACION_INTERESES")
	private BigDecimal importeBonificacionIntereses;

	/**
	 * The cobrador-prefixed columns, namely generated, transferred and bonified interest and
	 * cobradorIdMovMer, are plain stored values written only through their setters.
	 */
	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorIntereseGenerados;

	@Column(name = "COBRADOR_ID_MOV_MER")
	private Long cobradorIdMovMer;

	@Column(name = "COBRADOR_INTERESES_TRASLADADOS")
	private BigDecimal cobradorInteresesTrasladados;

	/**
	 * Current agreement value, which getReferencia returns, so changing it changes the reference.
	 * acuerdoTrasladoCargoOriginal is a separate column that this class never fills from it.
	 */
	@Column(name = "ACUERDO_TRASLADO_CARGO")
	private String acuerdoTrasladoCargo;

	/**
	 * Stored by constant name, independent of the agreement text; no code here keeps the two
	 * consistent.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ACUERDO_TRASLADO_CARGO")
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoTrasladoCargo;

	/**
	 * Mapped to ID_CLIENTE_ACUERDO_TRAS_CARGO. The Java name differs from the column name, which
	 * matters when writing native queries.
	 */
	@Column(name = "ID_CLIENTE_ACUERDO_TRAS_CARGO")
	private Long idClienteLegadoAcuerdoTrasladoCargo;

	@Column(name = "FECHA_VENCIMIENTO_FACTURA")
	private Date fechaVencimientoFactura;

	/**
	 * Stored only; no amount in this class is converted with it.
	 */
	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN_CARGO")
	private OrigenCargoEnum origenCargo;

	/**
	 * Free-text legends for charge and interest, stored as given with no length check in this
	 * class.
	 */
	@Column(name = "LEYENDA_FACTURA_CARGO")
	private String leyendaFacturaCargo;

	@Column(name = "LEYENDA_FACTURA_INTERES")
	private String leyendaFacturaInteres;

	@Column(name = "ACUERDO_TRASLADO_CARGO_ORIGNAL")
	private String acuerdoTrasladoCargoOriginal;

	@Column(name = "COBRADOR_INTERESES_BONIFICADOS")
	private BigDecimal cobradorInteresesBonificados;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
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

	public BigDecimal getCobradorIntereseGenerados() {
		return cobradorIntereseGenerados;
	}

	public void setCobradorIntereseGenerados(BigDecimal cobradorIntereseGenerados) {
		this.cobradorIntereseGenerados = cobradorIntereseGenerados;
	}

	public Long getCobradorIdMovMer() {
		return cobradorIdMovMer;
	}

	public void setCobradorIdMovMer(Long cobradorIdMovMer) {
		this.cobradorIdMovMer = cobradorIdMovMer;
	}

	public BigDecimal getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	public void setCobradorInteresesTrasladados(BigDecimal cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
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

	public Date getFechaVencimientoFactura() {
		return fechaVencimientoFactura;
	}

	public void setFechaVencimientoFactura(Date fechaVencimientoFactura) {
		this.fechaVencimientoFactura = fechaVencimientoFactura;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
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

	@Override
	public Date getFechaValor() {
		// Keeps only the day in the default time zone: a fecha at 10:15 yields that day at 00:00.
		// A null fecha makes DateUtils.truncate throw IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}

	@Override
	public String getReferencia() {
		// May be null when no agreement is set, unlike the empty reference returned by
		// ShvCobMedioPagoDebitoProximaFactura.
		return acuerdoTrasladoCargo;
	}
}
