/*
 * Maps an organism row in SHV_PARAM_ORGANISMO with an assigned string id, a description, an
 * alternative description and an associated client number, all held as text with plain accessors.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_ORGANISMO database table.
 * 
 */
@Entity
@Table(name="SHV_PARAM_ORGANISMO")
public class ShvParamOrganismo extends Modelo {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_ORGANISMO")
	private String idOrganismo;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * The client number is held as text, not as a number, so it is read back exactly as stored.
	 */
	@Column(name = "NUMERO_CLIENTE_ASOCIADO")
	private String numeroClienteAsociado;

	@Column(name = "DESCRIPCION_ALTERNATIVA")
	private String descripcionAlternativa;

	public String getIdOrganismo() {
		return idOrganismo;
	}

	public void setIdOrganismo(String idOrganismo) {
		this.idOrganismo = idOrganismo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getNumeroClienteAsociado() {
		return numeroClienteAsociado;
	}

	public void setNumeroClienteAsociado(String numeroClienteAsociado) {
		this.numeroClienteAsociado = numeroClienteAsociado;
	}

	public String getDescripcionAlternativa() {
		return descripcionAlternativa;
	}

	public void setDescripcionAlternativa(String descripcionAlternativa) {
		this.descripcionAlternativa = descripcionAlternativa;
	}

}
