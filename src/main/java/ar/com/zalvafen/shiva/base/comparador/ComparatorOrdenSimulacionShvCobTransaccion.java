package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

import java.util.Comparator;

/**
 * Transacciones de una operacion, por grupo y por numero de transaccion, de modo que las de un
 * mismo grupo quedan contiguas. Se usa en TreeSet: dos transacciones solo son iguales si tienen el
 * mismo grupo y numero.
 */
public class ComparatorOrdenSimulacionShvCobTransaccion implements Comparator<ShvCobTransaccion> {

	@Override
	public int compare(ShvCobTransaccion o1, ShvCobTransaccion o2) {
		int retorno = ComparadorNulos.comparar(o1.getGrupo(), o2.getGrupo());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getNumeroTransaccion(), o2.getNumeroTransaccion());
		}
		return retorno;
	}
}
