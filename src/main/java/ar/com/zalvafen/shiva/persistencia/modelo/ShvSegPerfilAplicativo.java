package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvSegPerfilAplicativo.
 */
@Entity
public class ShvSegPerfilAplicativo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvSegPerfilAplicativo;

	public Long getIdShvSegPerfilAplicativo() {
		return idShvSegPerfilAplicativo;
	}

	public void setIdShvSegPerfilAplicativo(Long idShvSegPerfilAplicativo) {
		this.idShvSegPerfilAplicativo = idShvSegPerfilAplicativo;
	}
}
