package ar.com.zalvafen.shiva.negocio.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * Acumula importes por clave. Después de ordernar(), las claves quedan de mayor a menor importe
 * acumulado (a igual importe, en el orden de la clave).
 */
public class Acumulador<K extends Comparable<K>> {

	private TreeMap<K, BigDecimal> tree = new TreeMap<K, BigDecimal>();
	private List<K> keys = new ArrayList<K>();

	/** Suma el importe a lo acumulado de la clave; un importe null no suma. */
	public void aAcumular(K clave, BigDecimal importe) {
		BigDecimal acumulado = tree.containsKey(clave) ? tree.get(clave) : BigDecimal.ZERO;
		tree.put(clave, importe == null ? acumulado : acumulado.add(importe));
	}

	/** @return lo acumulado para la clave, cero si no se acumuló nada */
	public BigDecimal getAcumulado(K clave) {
		BigDecimal acumulado = tree.get(clave);
		return acumulado == null ? BigDecimal.ZERO : acumulado;
	}

	/** Ordena las claves de mayor a menor importe acumulado. */
	public void ordernar() {
		keys = new ArrayList<K>(tree.keySet());
		Collections.sort(keys, new Comparator<K>() {
			@Override
			public int compare(K a, K b) {
				int c = tree.get(b).compareTo(tree.get(a));
				return c != 0 ? c : a.compareTo(b);
			}
		});
	}

	/** @return la clave de mayor importe (después de ordernar), o null si no hay ninguna */
	public K getPrimeroKey() {
		return keys.isEmpty() ? null : keys.get(0);
	}

	public List<K> getKeys() {
		return keys;
	}

	public TreeMap<K, BigDecimal> getTree() {
		return tree;
	}
}
