package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;

import java.util.Comparator;

/**
 * Orden en que se aplica el importe de una compensacion sobre los renglones de un documento CAP:
 * primero los mas antiguos (fecha de emision), luego por documento SAP y posicion.
 */
public class ComparatorOrdenAplicacionImporteCompensacionDocumentoCapDetalle implements Comparator<ShvCobMedioPagoDocumentoCapDetalle> {

	@Override
	public int compare(ShvCobMedioPagoDocumentoCapDetalle o1, ShvCobMedioPagoDocumentoCapDetalle o2) {
		int retorno = ComparadorNulos.comparar(o1.getFechaEmision(), o2.getFechaEmision());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getNumeroDocSAP(), o2.getNumeroDocSAP());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getPosicionDocSAP(), o2.getPosicionDocSAP());
		}
		return retorno;
	}
}
