/*
 * Maps an accounting-operation-type parameter row, identified by a numeric Long key, with a
 * description and plain accessors.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_TIPO_OPERAC_CONTABLE.
 */
@Entity
@Table(name = "SHV_PARAM_TIPO_OPERAC_CONTABLE")
public class ShvParamTipoOperacContable extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the string-keyed parameter tables, this key is a Long. It is not generated, so the
	 * caller assigns it before a new row is persisted.
	 */
	@Id
	@Column(name = "ID_TIPO_OPERAC_CONTABLE")
	private Long idTipoOperacContable;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public Long getIdTipoOperacContable() {
		return idTipoOperacContable;
	}

	public void setIdTipoOperacContable(Long idTipoOperacContable) {
		this.idTipoOperacContable = idTipoOperacContable;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
