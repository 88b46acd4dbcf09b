package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorInterdeposito.
 */
@Entity
public class ShvValValorInterdeposito extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorInterdeposito;

	public Long getIdShvValValorInterdeposito() {
		return idShvValValorInterdeposito;
	}

	public void setIdShvValValorInterdeposito(Long idShvValValorInterdeposito) {
		this.idShvValValorInterdeposito = idShvValValorInterdeposito;
	}
}
