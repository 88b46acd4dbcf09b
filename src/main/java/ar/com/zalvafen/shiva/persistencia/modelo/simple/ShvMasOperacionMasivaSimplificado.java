package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvMasOperacionMasivaSimplificado.
 */
@Entity
public class ShvMasOperacionMasivaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvMasOperacionMasivaSimplificado;

	public Long getIdShvMasOperacionMasivaSimplificado() {
		return idShvMasOperacionMasivaSimplificado;
	}

	public void setIdShvMasOperacionMasivaSimplificado(Long idShvMasOperacionMasivaSimplificado) {
		this.idShvMasOperacionMasivaSimplificado = idShvMasOperacionMasivaSimplificado;
	}
}
