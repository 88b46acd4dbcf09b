package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorRetencion.
 */
@Entity
public class ShvValValorRetencion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorRetencion;

	public Long getIdShvValValorRetencion() {
		return idShvValValorRetencion;
	}

	public void setIdShvValValorRetencion(Long idShvValValorRetencion) {
		this.idShvValValorRetencion = idShvValValorRetencion;
	}
}
