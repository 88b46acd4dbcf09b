/*
 * Maps SHV_TAL_RECIBO_PREIMPRESO with its compensaciones loaded as a collection.
 * ShvTalReciboPreImpresoSimplificado maps the same table with the workflow instead.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_TAL_RECIBO_PREIMPRESO.
 */
@Entity
@Table(name = "SHV_TAL_RECIBO_PREIMPRESO")
public class ShvTalReciboPreImpresoCompensacionSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_RECIBO_PREIMPRESO")
	private Integer idReciboPreImpreso;

	@Column(name = "NUMERO_RECIBO")
	private String numeroRecibo;

	/**
	 * This is a unidirectional one-to-many, so the foreign key ID_RECIBO_PREIMPRESO lives in
	 * SHV_TAL_COMPENSACION. It is loaded eagerly and cascades persist, merge and detach, so new
	 * compensaciones added to the set are inserted with the recibo, while remove does not cascade.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_RECIBO_PREIMPRESO")
	private Set<ShvTalCompensacionSimplificado> compensaciones = new HashSet<ShvTalCompensacionSimplificado>();

	public Integer getIdReciboPreImpreso() {
		return idReciboPreImpreso;
	}

	public void setIdReciboPreImpreso(Integer idReciboPreImpreso) {
		this.idReciboPreImpreso = idReciboPreImpreso;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public Set<ShvTalCompensacionSimplificado> getCompensaciones() {
		return compensaciones;
	}

	/**
	 * Replaces the collection reference; passing null makes getCompensaciones return null instead
	 * of the initial empty set.
	 */
	public void setCompensaciones(Set<ShvTalCompensacionSimplificado> compensaciones) {
		this.compensaciones = compensaciones;
	}
}
