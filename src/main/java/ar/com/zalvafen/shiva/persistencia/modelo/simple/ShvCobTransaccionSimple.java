package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobTransaccionSimple.
 */
@Entity
public class ShvCobTransaccionSimple extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobTransaccionSimple;

	public Long getIdShvCobTransaccionSimple() {
		return idShvCobTransaccionSimple;
	}

	public void setIdShvCobTransaccionSimple(Long idShvCobTransaccionSimple) {
		this.idShvCobTransaccionSimple = idShvCobTransaccionSimple;
	}
}
