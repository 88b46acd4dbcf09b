package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvSegPerfilAplicativoAcciones.
 */
@Entity
public class ShvSegPerfilAplicativoAcciones extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvSegPerfilAplicativoAcciones;

	public Long getIdShvSegPerfilAplicativoAcciones() {
		return idShvSegPerfilAplicativoAcciones;
	}

	public void setIdShvSegPerfilAplicativoAcciones(Long idShvSegPerfilAplicativoAcciones) {
		this.idShvSegPerfilAplicativoAcciones = idShvSegPerfilAplicativoAcciones;
	}
}
