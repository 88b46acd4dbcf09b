package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobCobroSimple.
 */
@Entity
public class ShvCobCobroSimple extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobCobroSimple;

	public Long getIdShvCobCobroSimple() {
		return idShvCobCobroSimple;
	}

	public void setIdShvCobCobroSimple(Long idShvCobCobroSimple) {
		this.idShvCobCobroSimple = idShvCobCobroSimple;
	}
}
