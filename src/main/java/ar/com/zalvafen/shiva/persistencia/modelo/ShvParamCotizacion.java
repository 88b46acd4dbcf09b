package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamCotizacion.
 */
@Entity
public class ShvParamCotizacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamCotizacion;

	public Long getIdShvParamCotizacion() {
		return idShvParamCotizacion;
	}

	public void setIdShvParamCotizacion(Long idShvParamCotizacion) {
		this.idShvParamCotizacion = idShvParamCotizacion;
	}
}
