/*
 * Maps a reconciliation rule row in SHV_PARAM_REGLA_CONCILIACION: an assigned id, a many-to-one
 * link to a value type through ID_TIPO_VALOR, and a state stored by enum name.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_REGLA_CONCILIACION database table.
 * 
 */
@Entity
@Table(name = "SHV_PARAM_REGLA_CONCILIACION")
public class ShvParamReglaConciliacion extends Modelo {
	/**
	 * Reconciliation rule; ShvParamConciliacion points to it with every cascade but remove.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_REGLA_CONCILIACION")
	private Long idReglaConciliacion;

	/**
	 * Only detach cascades, so saving a rule neither creates nor updates the ShvParamTipoValor it
	 * references.
	 */
	@ManyToOne(cascade={CascadeType.DETACH})
    @JoinColumns({
            @JoinColumn(name="ID_TIPO_VALOR", referencedColumnName="ID_TIPO_VALOR")
            })
	private ShvParamTipoValor tipoValor;

	/**
	 * This rule-level state is stored separately from the state on the reconciliations that point
	 * at this rule.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="ESTADO")
	private EstadoReglaConciliacionEnum estado;

	public Long getIdReglaConciliacion() {
		return idReglaConciliacion;
	}

	public void setIdReglaConciliacion(Long idReglaConciliacion) {
		this.idReglaConciliacion = idReglaConciliacion;
	}

	public ShvParamTipoValor getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(ShvParamTipoValor tipoValor) {
		this.tipoValor = tipoValor;
	}

	public EstadoReglaConciliacionEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoReglaConciliacionEnum estado) {
		this.estado = estado;
	}

}
