package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorTransferencia.
 */
@Entity
public class ShvValValorTransferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorTransferencia;

	public Long getIdShvValValorTransferencia() {
		return idShvValValorTransferencia;
	}

	public void setIdShvValValorTransferencia(Long idShvValValorTransferencia) {
		this.idShvValValorTransferencia = idShvValValorTransferencia;
	}
}
