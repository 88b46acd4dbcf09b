/*
 * Sorts security profiles by id through ComparadorNulos, so profiles with a null id come last and
 * two null ids tie.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfil;

import java.util.Comparator;

/**
 * Perfiles de seguridad, ascendente por id.
 */
public class ComparatorOrdenShvSegPerfil implements Comparator<ShvSegPerfil> {

	@Override
	public int compare(ShvSegPerfil o1, ShvSegPerfil o2) {
		return ComparadorNulos.comparar(o1.getIdPerfil(), o2.getIdPerfil());
	}
}
