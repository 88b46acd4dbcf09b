/*
 * Maps a detail row for one ShvValValor. It records a certificate number, a CUIT, an issue date,
 * and the branch and number of a voucher, plus eager many-to-one links to four parameter entities
 * and a pre-printed receipt. Its primary key is the parent's ID_VALOR, and getIdValor reads that
 * key through the parent while tolerating a missing valor. Each of these links cascades only
 * detach, so the referenced rows are read and attached but never inserted or updated through this
 * entity.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamJurisdiccion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoLetraComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoRetencionImpuesto;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_VAL_VALOR_RETENCION.
 */
@Entity
@Table(name = "SHV_VAL_VALOR_RETENCION")
public class ShvValValorRetencion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The identity is shared with the parent, so the valor must be set before persisting because
	 * no id generator exists here.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	/**
	 * The certificate number is stored as text, unlike the Long numbers kept in the other value
	 * detail rows.
	 */
	@Column(name = "NRO_CONSTANCIA_RETENCION")
	private String nroConstanciaRetencion;

	/**
	 * The CUIT is plain text with no format check in this class; whatever string the caller sets
	 * is written.
	 */
	@Column(name = "CUIT")
	private String cuit;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	/**
	 * Branch and number are kept as text rather than numbers, so a value like 0001 is stored with
	 * its leading zeros.
	 */
	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	/**
	 * All four parameter links and the receipt are fetched eagerly, so loading one retention also
	 * loads up to five related rows, by join or extra query.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_JURISDICCION")
	private ShvParamJurisdiccion paramJurisdiccion;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_COMPROBANTE")
	private ShvParamTipoComprobante paramTipoComprobante;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_LETRA_COMPROBANTE")
	private ShvParamTipoLetraComprobante paramTipoLetraComprobante;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_RETENCION_IMPUESTO")
	private ShvParamTipoRetencionImpuesto paramTipoRetencionImpuesto;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_RECIBO_PREIMPRESO")
	private ShvTalReciboPreImpreso reciboPreImpreso;

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}

	public String getNroConstanciaRetencion() {
		return nroConstanciaRetencion;
	}

	public void setNroConstanciaRetencion(String nroConstanciaRetencion) {
		this.nroConstanciaRetencion = nroConstanciaRetencion;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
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

	public ShvParamJurisdiccion getParamJurisdiccion() {
		return paramJurisdiccion;
	}

	public void setParamJurisdiccion(ShvParamJurisdiccion paramJurisdiccion) {
		this.paramJurisdiccion = paramJurisdiccion;
	}

	public ShvParamTipoComprobante getParamTipoComprobante() {
		return paramTipoComprobante;
	}

	public void setParamTipoComprobante(ShvParamTipoComprobante paramTipoComprobante) {
		this.paramTipoComprobante = paramTipoComprobante;
	}

	public ShvParamTipoLetraComprobante getParamTipoLetraComprobante() {
		return paramTipoLetraComprobante;
	}

	public void setParamTipoLetraComprobante(ShvParamTipoLetraComprobante paramTipoLetraComprobante) {
		this.paramTipoLetraComprobante = paramTipoLetraComprobante;
	}

	public ShvParamTipoRetencionImpuesto getParamTipoRetencionImpuesto() {
		return paramTipoRetencionImpuesto;
	}

	public void setParamTipoRetencionImpuesto(ShvParamTipoRetencionImpuesto paramTipoRetencionImpuesto) {
		this.paramTipoRetencionImpuesto = paramTipoRetencionImpuesto;
	}

	public ShvTalReciboPreImpreso getReciboPreImpreso() {
		return reciboPreImpreso;
	}

	public void setReciboPreImpreso(ShvTalReciboPreImpreso reciboPreImpreso) {
		this.reciboPreImpreso = reciboPreImpreso;
	}

	/**
	 * Returns null when no valor is attached instead of throwing. Otherwise it delegates to the
	 * parent, so a retention whose valor has id 42 answers 42.
	 */
	public Long getIdValor() {
		return valor == null ? null : valor.getIdValor();
	}
}
