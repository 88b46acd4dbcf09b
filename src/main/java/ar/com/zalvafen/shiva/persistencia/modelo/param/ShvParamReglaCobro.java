/*
 * Collection rule from SHV_PARAM_REGLA_COBRO: for a rule type, company, segment and currency it
 * holds amount and percentage bounds and the action to take. Company and segment load eagerly with
 * each rule, and the company brings nothing further since ShvParamEmpresa has no relations. The
 * class only stores the bounds; comparing an amount against them is left to its callers.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.AccionesReglaCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReglaCobroEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_REGLA_COBRO.
 */
@Entity
@Table(name = "SHV_PARAM_REGLA_COBRO")
public class ShvParamReglaCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_REGLA_COBRO")
	private Long idReglaCobro;

	/**
	 * Type, currency and action are stored as their enum constant names.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_REGLA")
	private TipoReglaCobroEnum tipoRegla;

	/**
	 * Eager relations with detach-only cascade, so company and segment must already be persisted
	 * before a rule that points to them is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_SEGMENTO")
	private ShvParamSegmento segmento;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * Compare these bounds with compareTo, not equals: new BigDecimal("10.0").equals(new
	 * BigDecimal("10.00")) is false while compareTo returns 0.
	 */
	@Column(name = "MONTO_MINIMO")
	private BigDecimal montoMinimo;

	/**
	 * A null bound comes back as null; callers must decide whether a missing minimum or maximum
	 * means no limit.
	 */
	@Column(name = "MONTO_MAXIMO")
	private BigDecimal montoMaximo;

	/**
	 * Percentages are held as BigDecimal; whether 5 means five percent or 0.05 is not fixed by
	 * this class.
	 */
	@Column(name = "PORCENTAJE_MINIMO")
	private BigDecimal porcentajeMinimo;

	@Column(name = "PORCENTAJE_MAXIMO")
	private BigDecimal porcentajeMaximo;

	@Enumerated(EnumType.STRING)
	@Column(name = "ACCION")
	private AccionesReglaCobroEnum accion;

	public Long getIdReglaCobro() {
		return idReglaCobro;
	}

	public void setIdReglaCobro(Long idReglaCobro) {
		this.idReglaCobro = idReglaCobro;
	}

	public TipoReglaCobroEnum getTipoRegla() {
		return tipoRegla;
	}

	public void setTipoRegla(TipoReglaCobroEnum tipoRegla) {
		this.tipoRegla = tipoRegla;
	}

	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
	}

	public ShvParamSegmento getSegmento() {
		return segmento;
	}

	public void setSegmento(ShvParamSegmento segmento) {
		this.segmento = segmento;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getMontoMinimo() {
		return montoMinimo;
	}

	public void setMontoMinimo(BigDecimal montoMinimo) {
		this.montoMinimo = montoMinimo;
	}

	public BigDecimal getMontoMaximo() {
		return montoMaximo;
	}

	public void setMontoMaximo(BigDecimal montoMaximo) {
		this.montoMaximo = montoMaximo;
	}

	public BigDecimal getPorcentajeMinimo() {
		return porcentajeMinimo;
	}

	public void setPorcentajeMinimo(BigDecimal porcentajeMinimo) {
		this.porcentajeMinimo = porcentajeMinimo;
	}

	public BigDecimal getPorcentajeMaximo() {
		return porcentajeMaximo;
	}

	public void setPorcentajeMaximo(BigDecimal porcentajeMaximo) {
		this.porcentajeMaximo = porcentajeMaximo;
	}

	public AccionesReglaCobroEnum getAccion() {
		return accion;
	}

	public void setAccion(AccionesReglaCobroEnum accion) {
		this.accion = accion;
	}
}
