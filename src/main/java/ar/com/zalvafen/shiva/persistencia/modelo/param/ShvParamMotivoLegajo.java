/*
 * Maps a reason row in SHV_PARAM_MOTIVO_LEGAJO, made of an assigned integer id and a description,
 * with plain getters and setters.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_MOTIVO_LEGAJO database table.
 * 
 */
@Entity
@Table(name="SHV_PARAM_MOTIVO_LEGAJO")
public class ShvParamMotivoLegajo extends Modelo {
	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the id value must be supplied before saving.
	 */
	@Id
	@Column(name = "ID_MOTIVO_LEGAJO")
	private Integer idMotivoLegajo;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	
	public Integer getIdMotivoLegajo() {
		return idMotivoLegajo;
	}

	public void setIdMotivoLegajo(Integer idMotivoLegajo) {
		this.idMotivoLegajo = idMotivoLegajo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
