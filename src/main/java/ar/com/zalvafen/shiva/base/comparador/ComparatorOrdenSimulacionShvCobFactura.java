package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;

import java.util.Comparator;

/**
 * Orden de imputacion de las facturas en la simulacion: primero las de vencimiento mas antiguo,
 * luego por fecha de emision y numero de comprobante.
 */
public class ComparatorOrdenSimulacionShvCobFactura implements Comparator<ShvCobFactura> {

	@Override
	public int compare(ShvCobFactura o1, ShvCobFactura o2) {
		int retorno = ComparadorNulos.comparar(o1.getFechaVencimiento(), o2.getFechaVencimiento());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getFechaEmision(), o2.getFechaEmision());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getNumeroComprobante(), o2.getNumeroComprobante());
		}
		return retorno;
	}
}
