package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvArcArchivo.
 */
@Entity
public class ShvArcArchivo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvArcArchivo;

	public Long getIdShvArcArchivo() {
		return idShvArcArchivo;
	}

	public void setIdShvArcArchivo(Long idShvArcArchivo) {
		this.idShvArcArchivo = idShvArcArchivo;
	}
}
