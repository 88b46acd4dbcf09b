package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdClienteSimplificado.
 */
@Entity
public class ShvCobEdClienteSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdClienteSimplificado;

	public Long getIdShvCobEdClienteSimplificado() {
		return idShvCobEdClienteSimplificado;
	}

	public void setIdShvCobEdClienteSimplificado(Long idShvCobEdClienteSimplificado) {
		this.idShvCobEdClienteSimplificado = idShvCobEdClienteSimplificado;
	}
}
