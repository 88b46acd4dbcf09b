/*
 * Province catalogue row from SHV_PARAM_PROVINCIA: a caller-assigned text key and a description.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_PROVINCIA.
 */
@Entity
@Table(name = "SHV_PARAM_PROVINCIA")
public class ShvParamProvincia extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Same text type as ShvParamCliente.idProvincia, which refers to it by value only, not through
	 * a mapped relation.
	 */
	@Id
	@Column(name = "ID_PROVINCIA")
	private String idProvincia;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
