/*
 * Maps an accounting-origin-type parameter row with a numeric key and a description, exposed
 * through plain getters and setters.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_TIPO_ORIGEN_CONTABLE.
 */
@Entity
@Table(name = "SHV_PARAM_TIPO_ORIGEN_CONTABLE")
public class ShvParamTipoOrigenContable extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator stands behind the Long key, so a new instance must receive idTipoOrigenContable
	 * from the caller before it is persisted.
	 */
	@Id
	@Column(name = "ID_TIPO_ORIGEN_CONTABLE")
	private Long idTipoOrigenContable;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public Long getIdTipoOrigenContable() {
		return idTipoOrigenContable;
	}

	public void setIdTipoOrigenContable(Long idTipoOrigenContable) {
		this.idTipoOrigenContable = idTipoOrigenContable;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
