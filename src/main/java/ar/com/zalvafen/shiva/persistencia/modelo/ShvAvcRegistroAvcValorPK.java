/*
 * Embeddable composite key made of two many-to-one references, one to a ShvAvcRegistroAvc and one
 * to a ShvValValor. It implements Serializable because JPA requires that of embeddable ids.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * ShvAvcRegistroAvcValorPK.
 */
@Embeddable
public class ShvAvcRegistroAvcValorPK implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both references load eagerly, so reading a key also fetches the registro and the valor.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}
}
