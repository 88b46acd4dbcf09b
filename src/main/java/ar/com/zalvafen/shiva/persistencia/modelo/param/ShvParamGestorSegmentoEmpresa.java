/*
 * Maps a link row in SHV_PARAM_GESTOR_SEGMENTO_EMP that pairs one ShvParamGestor with one
 * ShvParamSegmentoEmpresa through two many-to-one joins, under its own string key. Only detach
 * cascades to either side, so both referenced rows must exist before this one is saved.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_GESTOR_SEGMENTO_EMP database table.
 * 
 */
@Entity
@Table(name = "SHV_PARAM_GESTOR_SEGMENTO_EMP")
public class ShvParamGestorSegmentoEmpresa extends Modelo {
	private static final long serialVersionUID = 1L;

	/**
	 * The field idSegmentoEmpresa holds the link row's key column ID_GESTOR_SEGMENTO_EMPRESA, not
	 * the segment's ID_SEGMENTO_EMPRESA used by the join further down.
	 */
	@Id
	@Column(name = "ID_GESTOR_SEGMENTO_EMPRESA")
	private String idSegmentoEmpresa;

	/**
	 * Persist and merge do not cascade, so saving this row never creates or updates the manager it
	 * points to.
	 */
	@ManyToOne(cascade={CascadeType.DETACH})
    @JoinColumns({
            @JoinColumn(name="ID_GESTOR", referencedColumnName="ID_GESTOR")
    })
	private ShvParamGestor gestor;

	@ManyToOne(cascade={CascadeType.DETACH})
    @JoinColumns({
            @JoinColumn(name="ID_SEGMENTO_EMPRESA", referencedColumnName="ID_SEGMENTO_EMPRESA")
    })
	private ShvParamSegmentoEmpresa segmentoEmpresa;

	
	public String getIdSegmentoEmpresa() {
		return idSegmentoEmpresa;
	}

	public void setIdSegmentoEmpresa(String idSegmentoEmpresa) {
		this.idSegmentoEmpresa = idSegmentoEmpresa;
	}

	public ShvParamGestor getGestor() {
		return gestor;
	}

	public void setGestor(ShvParamGestor gestor) {
		this.gestor = gestor;
	}

	public ShvParamSegmentoEmpresa getSegmentoEmpresa() {
		return segmentoEmpresa;
	}

	public void setSegmentoEmpresa(ShvParamSegmentoEmpresa segmentoEmpresa) {
		this.segmentoEmpresa = segmentoEmpresa;
	}

}
