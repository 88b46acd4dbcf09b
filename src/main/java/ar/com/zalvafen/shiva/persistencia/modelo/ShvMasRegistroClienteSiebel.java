package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvMasRegistroClienteSiebel.
 */
@Entity
public class ShvMasRegistroClienteSiebel extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvMasRegistroClienteSiebel;

	public Long getIdShvMasRegistroClienteSiebel() {
		return idShvMasRegistroClienteSiebel;
	}

	public void setIdShvMasRegistroClienteSiebel(Long idShvMasRegistroClienteSiebel) {
		this.idShvMasRegistroClienteSiebel = idShvMasRegistroClienteSiebel;
	}
}
