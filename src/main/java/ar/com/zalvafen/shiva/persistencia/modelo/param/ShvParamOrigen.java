/*
 * Lookup row of SHV_PARAM_ORIGEN with a caller-assigned Integer key and a description.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_ORIGEN.
 */
@Entity
@Table(name = "SHV_PARAM_ORIGEN")
public class ShvParamOrigen extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key has no generator and must be set before persisting.
	 */
	@Id
	@Column(name = "ID_ORIGEN")
	private Integer idOrigen;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public Integer getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(Integer idOrigen) {
		this.idOrigen = idOrigen;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
