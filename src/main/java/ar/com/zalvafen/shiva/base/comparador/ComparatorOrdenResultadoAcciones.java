/*
 * Orders action search results by four keys in turn, each compared through ComparadorNulos so that
 * a null key sorts after any value. A later key is consulted only when every earlier key ties.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaAcciones;

import java.util.Comparator;

/**
 * Acciones del reporte de perfiles, por usuario, perfil, accion y perfil aplicativo.
 */
public class ComparatorOrdenResultadoAcciones implements Comparator<ResultadoBusquedaAcciones> {

	@Override
	public int compare(ResultadoBusquedaAcciones o1, ResultadoBusquedaAcciones o2) {
		int retorno = ComparadorNulos.comparar(o1.getUsuario(), o2.getUsuario());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getIdPerfil(), o2.getIdPerfil());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getIdAccion(), o2.getIdAccion());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getIdPerfilAplicativo(), o2.getIdPerfilAplicativo());
		}
		// Zero only when all four keys are equal or null on both sides.
		return retorno;
	}
}
