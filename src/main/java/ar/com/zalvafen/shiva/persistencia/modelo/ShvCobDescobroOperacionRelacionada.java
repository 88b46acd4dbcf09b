package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroOperacionRelacionada.
 */
@Entity
public class ShvCobDescobroOperacionRelacionada extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroOperacionRelacionada;

	public Long getIdShvCobDescobroOperacionRelacionada() {
		return idShvCobDescobroOperacionRelacionada;
	}

	public void setIdShvCobDescobroOperacionRelacionada(Long idShvCobDescobroOperacionRelacionada) {
		this.idShvCobDescobroOperacionRelacionada = idShvCobDescobroOperacionRelacionada;
	}
}
