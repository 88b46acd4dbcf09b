/*
 * Records one history entry of a ShvCajCaja: a state, opening and closing dates, and seven yes/no
 * flags, one per column from CONTABILIDAD through TAGETIK. Entries get their IDs from a database
 * sequence and hold an eager reference to their caja, so many entries can point at the same caja.
 * The class only stores values and does not keep the dates or flags consistent with the state.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoCajaHistorialEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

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
 * Entidad de la tabla SHV_CAJ_CAJA_HISTORIAL.
 */
@Entity
@Table(name = "SHV_CAJ_CAJA_HISTORIAL")
public class ShvCajCajaHistorial extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize = 1, each insert draws one value from SEQ_SHV_CAJ_CAJA_HISTORIAL instead
	 * of reserving a block in memory. The ID stays null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_CAJ_CAJA_HISTORIAL")
	@SequenceGenerator(name = "SEQ_SHV_CAJ_CAJA_HISTORIAL", sequenceName = "SEQ_SHV_CAJ_CAJA_HISTORIAL", allocationSize = 1)
	@Column(name = "ID_CAJA_HISTORIAL")
	private Long idCajaHistorial;

	/**
	 * Many entries may reference one caja, and it is loaded eagerly with each entry.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_CAJA")
	private ShvCajCaja caja;

	/**
	 * The state is stored by constant name, so renaming an EstadoCajaHistorialEnum constant makes
	 * existing rows fail to map, while reordering the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoCajaHistorialEnum estado;

	@Column(name = "FECHA_APERTURA")
	private Date fechaApertura;

	/**
	 * fechaCierre is independent of estado, and nothing here sets it when the state changes.
	 */
	@Column(name = "FECHA_CIERRE")
	private Date fechaCierre;

	/**
	 * Each of these seven flags is stored as the SiNoEnum constant name in text, and a null flag
	 * is stored as NULL.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CONTABILIDAD")
	private SiNoEnum contabilidad;

	@Enumerated(EnumType.STRING)
	@Column(name = "DACOTA")
	private SiNoEnum dacota;

	@Enumerated(EnumType.STRING)
	@Column(name = "GEO")
	private SiNoEnum geo;

	@Enumerated(EnumType.STRING)
	@Column(name = "MOROSIDAD")
	private SiNoEnum morosidad;

	@Enumerated(EnumType.STRING)
	@Column(name = "SCARD")
	private SiNoEnum scard;

	@Enumerated(EnumType.STRING)
	@Column(name = "SIGMA")
	private SiNoEnum sigma;

	@Enumerated(EnumType.STRING)
	@Column(name = "TAGETIK")
	private SiNoEnum tagetik;

	public Long getIdCajaHistorial() {
		return idCajaHistorial;
	}

	public void setIdCajaHistorial(Long idCajaHistorial) {
		this.idCajaHistorial = idCajaHistorial;
	}

	public ShvCajCaja getCaja() {
		return caja;
	}

	public void setCaja(ShvCajCaja caja) {
		this.caja = caja;
	}

	public EstadoCajaHistorialEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoCajaHistorialEnum estado) {
		this.estado = estado;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public SiNoEnum getContabilidad() {
		return contabilidad;
	}

	public void setContabilidad(SiNoEnum contabilidad) {
		this.contabilidad = contabilidad;
	}

	public SiNoEnum getDacota() {
		return dacota;
	}

	public void setDacota(SiNoEnum dacota) {
		this.dacota = dacota;
	}

	public SiNoEnum getGeo() {
		return geo;
	}

	public void setGeo(SiNoEnum geo) {
		this.geo = geo;
	}

	public SiNoEnum getMorosidad() {
		return morosidad;
	}

	public void setMorosidad(SiNoEnum morosidad) {
		this.morosidad = morosidad;
	}

	public SiNoEnum getScard() {
		return scard;
	}

	public void setScard(SiNoEnum scard) {
		this.scard = scard;
	}

	public SiNoEnum getSigma() {
		return sigma;
	}

	public void setSigma(SiNoEnum sigma) {
		this.sigma = sigma;
	}

	public SiNoEnum getTagetik() {
		return tagetik;
	}

	public void setTagetik(SiNoEnum tagetik) {
		this.tagetik = tagetik;
	}
}
