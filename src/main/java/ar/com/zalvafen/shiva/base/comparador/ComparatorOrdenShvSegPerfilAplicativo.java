/*
 * Sorts application profiles by id through ComparadorNulos. A null id sorts after every non-null
 * id, and two null ids compare as equal.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfilAplicativo;

import java.util.Comparator;

/**
 * Perfiles aplicativos, ascendente por id.
 */
public class ComparatorOrdenShvSegPerfilAplicativo implements Comparator<ShvSegPerfilAplicativo> {

	@Override
	public int compare(ShvSegPerfilAplicativo o1, ShvSegPerfilAplicativo o2) {
		return ComparadorNulos.comparar(o1.getIdPerfilAplicativo(), o2.getIdPerfilAplicativo());
	}
}
