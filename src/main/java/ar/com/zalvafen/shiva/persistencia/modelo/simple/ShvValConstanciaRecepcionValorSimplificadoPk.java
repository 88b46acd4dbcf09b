/*
 * Embeddable composite key that pairs ID_CONSTANCIA_RECEPCION with ID_VALOR. It is Serializable
 * because JPA requires that of key classes.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * ShvValConstanciaRecepcionValorSimplificadoPk.
 */
@Embeddable
public class ShvValConstanciaRecepcionValorSimplificadoPk implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The two columns together form the key, so both must be set before the owning entity is
	 * persisted or looked up.
	 */
	@Column(name = "ID_CONSTANCIA_RECEPCION")
	private Long idConstanciaRecepcion;

	@Column(name = "ID_VALOR")
	private Long idValor;

	public Long getIdConstanciaRecepcion() {
		return idConstanciaRecepcion;
	}

	public void setIdConstanciaRecepcion(Long idConstanciaRecepcion) {
		this.idConstanciaRecepcion = idConstanciaRecepcion;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}
}
