/*
 * Maps each row of the segment parameter table to an object with a string key and a description,
 * through plain getters and setters with no logic.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_SEGMENTO.
 */
@Entity
@Table(name = "SHV_PARAM_SEGMENTO")
public class ShvParamSegmento extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned by the caller because no generator is declared, so idSegmento must be
	 * set before a new segment is persisted.
	 */
	@Id
	@Column(name = "ID_SEGMENTO")
	private String idSegmento;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
