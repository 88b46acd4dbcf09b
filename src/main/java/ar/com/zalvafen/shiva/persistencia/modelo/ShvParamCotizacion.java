/*
 * Maps one row of SHV_PARAM_COTIZACION, an exchange rate between a source and a destination
 * MonedaEnum with a quote type and the date it applies from. The id comes from a database sequence
 * at persist time, and the other fields are set and read through plain getters and setters without
 * checks.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCotizacionSapEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_COTIZACION.
 */
@Entity
@Table(name = "SHV_PARAM_COTIZACION")
public class ShvParamCotizacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize = 1 makes the provider draw a new value from SEQ_SHV_PARAM_COTIZACION for
	 * each insert and use it directly, so a drawn 41 becomes idCotizacion 41; the field stays null
	 * until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_PARAM_COTIZACION")
	@SequenceGenerator(name = "SEQ_SHV_PARAM_COTIZACION", sequenceName = "SEQ_SHV_PARAM_COTIZACION", allocationSize = 1)
	@Column(name = "ID_COTIZACION")
	private Long idCotizacion;

	/**
	 * BigDecimal holds the rate exactly; no rounding or scale is applied here.
	 */
	@Column(name = "TIPO_DE_CAMBIO")
	private BigDecimal tipoDeCambio;

	@Column(name = "FECHA_VALIDEZ_DESDE")
	private Date fechaValidezDesde;

	/**
	 * monedaDestino and monedaProcedencia share MonedaEnum, so swapped arguments still compile and
	 * silently invert the pair.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_DESTINO")
	private MonedaEnum monedaDestino;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_PROCEDENCIA")
	private MonedaEnum monedaProcedencia;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COTIZACION")
	private TipoCotizacionSapEnum tipoCotizacion;

	public Long getIdCotizacion() {
		return idCotizacion;
	}

	public void setIdCotizacion(Long idCotizacion) {
		this.idCotizacion = idCotizacion;
	}

	public BigDecimal getTipoDeCambio() {
		return tipoDeCambio;
	}

	public void setTipoDeCambio(BigDecimal tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
	}

	public Date getFechaValidezDesde() {
		return fechaValidezDesde;
	}

	public void setFechaValidezDesde(Date fechaValidezDesde) {
		this.fechaValidezDesde = fechaValidezDesde;
	}

	public MonedaEnum getMonedaDestino() {
		return monedaDestino;
	}

	public void setMonedaDestino(MonedaEnum monedaDestino) {
		this.monedaDestino = monedaDestino;
	}

	public MonedaEnum getMonedaProcedencia() {
		return monedaProcedencia;
	}

	public void setMonedaProcedencia(MonedaEnum monedaProcedencia) {
		this.monedaProcedencia = monedaProcedencia;
	}

	public TipoCotizacionSapEnum getTipoCotizacion() {
		return tipoCotizacion;
	}

	public void setTipoCotizacion(TipoCotizacionSapEnum tipoCotizacion) {
		this.tipoCotizacion = tipoCotizacion;
	}
}
