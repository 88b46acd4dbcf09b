/*
 * Maps four columns of SHV_TAL_COMPENSACION with no associations.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_TAL_COMPENSACION.
 */
@Entity
@Table(name = "SHV_TAL_COMPENSACION")
public class ShvTalCompensacionSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the caller; no generator is declared.
	 */
	@Id
	@Column(name = "ID_COMPENSACION")
	private Integer idCompensacion;

	/**
	 * This column is also the join column of the compensaciones set in
	 * ShvTalReciboPreImpresoCompensacionSimplificado, so that collection and this field both map
	 * it and must agree on its value.
	 */
	@Column(name = "ID_RECIBO_PREIMPRESO")
	private Integer idReciboPreImpreso;

	@Column(name = "REFERENCIA")
	private String referencia;

	/**
	 * BigDecimal keeps the stored decimal amount without binary rounding.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	public Integer getIdCompensacion() {
		return idCompensacion;
	}

	public void setIdCompensacion(Integer idCompensacion) {
		this.idCompensacion = idCompensacion;
	}

	public Integer getIdReciboPreImpreso() {
		return idReciboPreImpreso;
	}

	public void setIdReciboPreImpreso(Integer idReciboPreImpreso) {
		this.idReciboPreImpreso = idReciboPreImpreso;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}
}
