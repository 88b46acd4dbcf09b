package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValConstanciaRecepcion.
 */
@Entity
public class ShvValConstanciaRecepcion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValConstanciaRecepcion;

	public Long getIdShvValConstanciaRecepcion() {
		return idShvValConstanciaRecepcion;
	}

	public void setIdShvValConstanciaRecepcion(Long idShvValConstanciaRecepcion) {
		this.idShvValConstanciaRecepcion = idShvValConstanciaRecepcion;
	}
}
