package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfHistorialObservacion.
 */
@Entity
public class ShvWfHistorialObservacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfHistorialObservacion;

	public Long getIdShvWfHistorialObservacion() {
		return idShvWfHistorialObservacion;
	}

	public void setIdShvWfHistorialObservacion(Long idShvWfHistorialObservacion) {
		this.idShvWfHistorialObservacion = idShvWfHistorialObservacion;
	}
}
