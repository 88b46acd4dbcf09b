/*
 * Maps a reconciliation parameter row in SHV_PARAM_CONCILIACION. It has an assigned Long id, a
 * type id held as text, a many-to-one link to its reconciliation rule, a number, an order and a
 * state stored by enum name. Access is through plain getters and setters, with no logic beyond the
 * mapping.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoReglaConciliacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_CONCILIACION database table.
 * 
 */
@Entity
@Table(name = "SHV_PARAM_CONCILIACION")
public class ShvParamConciliacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the id must be set before persisting; two objects given the
	 * same value map to the same row.
	 */
	@Id
	@Column(name = "ID_CONCILIACION")
	private Long idConciliacion;

	@Column(name = "ID_TIPO_CONCILIACION")
	private String idTipoConciliacion;

	/**
	 * Cascade sends persist, merge, refresh and detach to the referenced rule, but not remove. Removing a
	 * conciliation leaves its rule row, which other conciliations may share.
	 */
	@ManyToOne(cascade={CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name="ID_REGLA_CONCILIACION", referencedColumnName="ID_REGLA_CONCILIACION")
    private ShvParamReglaConciliacion reglaConciliacion;

	@Column(name = "NUMERO_CONCILIACION")
	private Long numeroConciliacion;

	/**
	 * Held as a Long with no constraint in the mapping, so the ordering rule it stands for is left
	 * to the code that reads it.
	 */
	@Column(name = "ORDEN_CONCILIACION")
	private Long ordenConciliacion;

	/**
	 * Stored by enum name in this table's own ESTADO column, separate from the ESTADO column of
	 * the linked rule, so the two values can differ.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="ESTADO")
	private EstadoReglaConciliacionEnum estado;

	public Long getIdConciliacion() {
		return idConciliacion;
	}

	public void setIdConciliacion(Long idConciliacion) {
		this.idConciliacion = idConciliacion;
	}

	public String getIdTipoConciliacion() {
		return idTipoConciliacion;
	}

	public void setIdTipoConciliacion(String idTipoConciliacion) {
		this.idTipoConciliacion = idTipoConciliacion;
	}

	public ShvParamReglaConciliacion getReglaConciliacion() {
		return reglaConciliacion;
	}

	public void setReglaConciliacion(ShvParamReglaConciliacion reglaConciliacion) {
		this.reglaConciliacion = reglaConciliacion;
	}

	public Long getNumeroConciliacion() {
		return numeroConciliacion;
	}

	public void setNumeroConciliacion(Long numeroConciliacion) {
		this.numeroConciliacion = numeroConciliacion;
	}

	public Long getOrdenConciliacion() {
		return ordenConciliacion;
	}

	public void setOrdenConciliacion(Long ordenConciliacion) {
		this.ordenConciliacion = ordenConciliacion;
	}

	public EstadoReglaConciliacionEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoReglaConciliacionEnum estado) {
		this.estado = estado;
	}

}
