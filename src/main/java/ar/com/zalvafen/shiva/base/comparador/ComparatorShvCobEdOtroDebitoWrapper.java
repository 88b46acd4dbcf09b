/*
 * Sorts ShvCobEdOtroDebitoWrapper objects by idPantalla in ascending order.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.negocio.simulacionCoherencia.ShvCobEdOtroDebitoWrapper;

import java.io.Serializable;
import java.util.Comparator;

/**
 * It implements Serializable so that sorted collections that keep this comparator as a field can
 * themselves be serialized.
 */
public class ComparatorShvCobEdOtroDebitoWrapper implements Comparator<ShvCobEdOtroDebitoWrapper>, Serializable {

	private static final long serialVersionUID = -8021216859809932681L;

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvCobEdOtroDebitoWrapper o1, ShvCobEdOtroDebitoWrapper o2) {
		return o1.getIdPantalla().compareTo(o2.getIdPantalla());
	}
	
	

}
