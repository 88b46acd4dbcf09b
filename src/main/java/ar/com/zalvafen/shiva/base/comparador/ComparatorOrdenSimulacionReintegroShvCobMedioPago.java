package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;

import java.util.Comparator;

/**
 * Orden de los medios de pago para un reintegro: el inverso del orden de imputacion de la
 * simulacion, de modo que se reintegra primero el ultimo medio de pago imputado.
 */
public class ComparatorOrdenSimulacionReintegroShvCobMedioPago implements Comparator<ShvCobMedioPago> {

	private final ComparatorOrdenSimulacionShvCobMedioPago ordenImputacion = new ComparatorOrdenSimulacionShvCobMedioPago();

	@Override
	public int compare(ShvCobMedioPago o1, ShvCobMedioPago o2) {
		return ordenImputacion.compare(o2, o1);
	}
}
