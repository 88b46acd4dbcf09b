/*
 * Composite key embedded in ShvValReversionValor: its ID_VALOR_POR_REVERSION and ID_VALOR join
 * columns are both the row identity and the links to the two entities, so a row is not fully keyed
 * until both references are set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Embeddable
public class ShvValReversionValorPK implements Serializable {
	private static final long serialVersionUID = -1L;
	/**
	 * Eager and detach-only, so the reversion record loads with the key and is never saved through
	 * it; it needs its sequence id first.
	 */
	@OneToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name="ID_VALOR_POR_REVERSION", referencedColumnName="ID_VALOR_POR_REVERSION")
	private ShvValValorPorReversion valorPorReversion;
	
	/**
	 * The valor side follows the same eager, detach-only rule.
	 */
	@OneToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name="ID_VALOR", referencedColumnName="ID_VALOR")
	private ShvValValor valor;

	/**
	 * @return the valorPorReversion
	 */
	public ShvValValorPorReversion getValorPorReversion() {
		return valorPorReversion;
	}

	/**
	 * @param valorPorReversion
	 *            the valorPorReversion to set
	 */
	public void setValorPorReversion(ShvValValorPorReversion valorPorReversion) {
		this.valorPorReversion = valorPorReversion;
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
