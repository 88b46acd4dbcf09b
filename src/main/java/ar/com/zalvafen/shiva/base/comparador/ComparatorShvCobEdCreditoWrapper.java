/*
 * Sorts ShvCobEdCreditoWrapper objects by idPantalla in ascending order.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.negocio.simulacionCoherencia.ShvCobEdCreditoWrapper;

import java.io.Serializable;
import java.util.Comparator;

/**
 * It is Serializable so that a sorted collection holding this comparator, such as a TreeMap, can
 * be serialized along with it.
 */
public class ComparatorShvCobEdCreditoWrapper implements Comparator<ShvCobEdCreditoWrapper>, Serializable {

	private static final long serialVersionUID = 8398371578249576177L;

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvCobEdCreditoWrapper o1, ShvCobEdCreditoWrapper o2) {
		return o1.getIdPantalla().compareTo(o2.getIdPantalla());
	}

}
