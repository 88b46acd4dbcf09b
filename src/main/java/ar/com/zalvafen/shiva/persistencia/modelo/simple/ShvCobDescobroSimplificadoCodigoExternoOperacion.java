package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroSimplificadoCodigoExternoOperacion.
 */
@Entity
public class ShvCobDescobroSimplificadoCodigoExternoOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroSimplificadoCodigoExternoOperacion;

	public Long getIdShvCobDescobroSimplificadoCodigoExternoOperacion() {
		return idShvCobDescobroSimplificadoCodigoExternoOperacion;
	}

	public void setIdShvCobDescobroSimplificadoCodigoExternoOperacion(Long idShvCobDescobroSimplificadoCodigoExternoOperacion) {
		this.idShvCobDescobroSimplificadoCodigoExternoOperacion = idShvCobDescobroSimplificadoCodigoExternoOperacion;
	}
}
