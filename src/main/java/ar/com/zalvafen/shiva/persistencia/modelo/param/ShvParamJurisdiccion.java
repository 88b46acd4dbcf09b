/*
 * Maps SHV_PARAM_JURISDICCION, a text-keyed row with a province and a description.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_JURISDICCION.
 */
@Entity
@Table(name = "SHV_PARAM_JURISDICCION")
public class ShvParamJurisdiccion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Text key assigned by the caller before persisting.
	 */
	@Id
	@Column(name = "ID_JURISDICCION")
	private String idJurisdiccion;

	/**
	 * Plain text, not a relation to ShvParamProvincia, so no province row is loaded and this
	 * mapping does not check the value against that table.
	 */
	@Column(name = "PROVINCIA")
	private String provincia;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public String getIdJurisdiccion() {
		return idJurisdiccion;
	}

	public void setIdJurisdiccion(String idJurisdiccion) {
		this.idJurisdiccion = idJurisdiccion;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
