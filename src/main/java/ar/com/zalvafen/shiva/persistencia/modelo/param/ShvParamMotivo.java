/*
 * Lookup row of SHV_PARAM_MOTIVO: a caller-assigned Integer key and its description, with no
 * relations.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_MOTIVO.
 */
@Entity
@Table(name = "SHV_PARAM_MOTIVO")
public class ShvParamMotivo extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator, so a new row needs its key set before persisting.
	 */
	@Id
	@Column(name = "ID_MOTIVO")
	private Integer idMotivo;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public Integer getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(Integer idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
