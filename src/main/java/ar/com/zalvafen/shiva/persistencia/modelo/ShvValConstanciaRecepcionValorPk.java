/*
 * Composite key embedded in ShvValConstanciaRecepcionValor: its two one-to-one references supply
 * the ID_CONSTANCIA_RECEPCION and ID_VALOR columns, so the pair of referenced rows identifies each
 * link row.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Embeddable
public class ShvValConstanciaRecepcionValorPk implements Serializable {
	private static final long serialVersionUID = -1L;

	/**
	 * Loaded eagerly so the key is complete as soon as a link row is read; only detach cascades,
	 * so saving the link never saves the reception record.
	 */
	@OneToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_CONSTANCIA_RECEPCION", referencedColumnName = "ID_CONSTANCIA_RECEPCION")
	private ShvValConstanciaRecepcion constanciaRecepcion;

	/**
	 * Same eager, detach-only mapping, so the valor row must already exist when the link is saved.
	 */
	@OneToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR", referencedColumnName = "ID_VALOR")
	private ShvValValor valor;

	/**
	 * @return the constanciaRecepcion
	 */
	public ShvValConstanciaRecepcion getConstanciaRecepcion() {
		return constanciaRecepcion;
	}

	/**
	 * @param constanciaRecepcion
	 *            the constanciaRecepcion to set
	 */
	public void setConstanciaRecepcion(
			ShvValConstanciaRecepcion constanciaRecepcion) {
		this.constanciaRecepcion = constanciaRecepcion;
	}

	/**
	 * @return the valor
	 */
	public ShvValValor getValor() {
		return valor;
	}

	/**
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}

}
