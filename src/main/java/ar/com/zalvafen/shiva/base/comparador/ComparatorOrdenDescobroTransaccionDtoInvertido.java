package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;

import java.util.Comparator;

/**
 * Transacciones de un descobro, descendente por numero de transaccion; a igual numero, ascendente
 * por numero de transaccion original, y primero el renglon con factura o tratamiento de diferencia.
 */
public class ComparatorOrdenDescobroTransaccionDtoInvertido implements Comparator<DescobroTransaccionDto> {

	@Override
	public int compare(DescobroTransaccionDto o1, DescobroTransaccionDto o2) {
		int retorno = ComparadorNulos.comparar(o2.getNumeroTransaccion(), o1.getNumeroTransaccion());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getNumeroTransaccionOriginal(), o2.getNumeroTransaccionOriginal());
		}
		if (retorno == 0) {
			retorno = Boolean.compare(sinDocumento(o1), sinDocumento(o2));
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getIdMedioPago(), o2.getIdMedioPago());
		}
		return retorno;
	}

	private boolean sinDocumento(DescobroTransaccionDto dto) {
		return Validaciones.isObjectNull(dto.getIdFactura()) && Validaciones.isObjectNull(dto.getIdTratamientoDiferencia());
	}
}
