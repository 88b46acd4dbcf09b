/*
 * Maps a row of SHV_PARAM_SEGMENTO_EMPRESA to a JPA entity that links one ShvParamEmpresa to one
 * ShvParamSegmento under a string key. Both links are many-to-one, so many rows may share the same
 * company or segment. The getters and setters only read and write the fields.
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

@Entity
@Table(name = "SHV_PARAM_SEGMENTO_EMPRESA")
public class ShvParamSegmentoEmpresa extends Modelo {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "ID_SEGMENTO_EMPRESA")
	private String idSegmentoEmpresa;
	
	/**
	 * Detaching this entity also detaches the loaded company. Persist, merge and remove are not
	 * cascaded to it.
	 */
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns({
		@JoinColumn(name = "ID_EMPRESA", referencedColumnName = "ID_EMPRESA")
	})
	private ShvParamEmpresa empresa;
	
	/**
	 * Has the same DETACH-only cascade as empresa, joined through ID_SEGMENTO instead.
	 */
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns({
		@JoinColumn(name = "ID_SEGMENTO", referencedColumnName = "ID_SEGMENTO")
	})
	private ShvParamSegmento segmento;

	public String getIdSegmentoEmpresa() {
		return idSegmentoEmpresa;
	}

	public void setIdSegmentoEmpresa(String idSegmentoEmpresa) {
		this.idSegmentoEmpresa = idSegmentoEmpresa;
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

}
