package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvLgjNotificacionCarta.
 */
@Entity
public class ShvLgjNotificacionCarta extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvLgjNotificacionCarta;

	public Long getIdShvLgjNotificacionCarta() {
		return idShvLgjNotificacionCarta;
	}

	public void setIdShvLgjNotificacionCarta(Long idShvLgjNotificacionCarta) {
		this.idShvLgjNotificacionCarta = idShvLgjNotificacionCarta;
	}
}
