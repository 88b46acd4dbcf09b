/*
 * Sorts banks by description through ComparadorNulos, so null descriptions go last and the rest
 * follow the description type's own compareTo.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;

import java.util.Comparator;

/**
 * Bancos de los combos, ascendente por descripcion.
 */
public class ComparatorShvParamBanco implements Comparator<ShvParamBanco> {

	@Override
	public int compare(ShvParamBanco o1, ShvParamBanco o2) {
		return ComparadorNulos.comparar(o1.getDescripcion(), o2.getDescripcion());
	}
}
