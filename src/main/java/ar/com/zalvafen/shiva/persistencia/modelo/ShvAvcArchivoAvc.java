package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcArchivoAvc.
 */
@Entity
public class ShvAvcArchivoAvc extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcArchivoAvc;

	public Long getIdShvAvcArchivoAvc() {
		return idShvAvcArchivoAvc;
	}

	public void setIdShvAvcArchivoAvc(Long idShvAvcArchivoAvc) {
		this.idShvAvcArchivoAvc = idShvAvcArchivoAvc;
	}
}
