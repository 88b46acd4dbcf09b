/*
 * Composite key pairing ID_REGISTRO_AVC with ID_BOLETA, so a boleta is linked to a given registro
 * at most once.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * ShvAvcRegistroAvcBoletaPk.
 */
@Embeddable
public class ShvAvcRegistroAvcBoletaPk implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Neither reference cascades, so both the registro and the boleta must already be persisted
	 * before the row using this key is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_BOLETA")
	private ShvBolBoleta boleta;

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

	public ShvBolBoleta getBoleta() {
		return boleta;
	}

	public void setBoleta(ShvBolBoleta boleta) {
		this.boleta = boleta;
	}
}
