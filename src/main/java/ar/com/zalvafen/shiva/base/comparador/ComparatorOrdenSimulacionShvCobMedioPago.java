/*
 * Orders ShvCobMedioPago records by splitting them, by tipoMedioPago id, into the six
 * COMPENSACION_* types tested and all other types. Two non-compensation medios are ranked by
 * fechaValor, then by the type's ordenImputacion, then sistemaOrigen, then referencia, all
 * ascending. Any compensation medio is placed before any non-compensation one. Two compensation
 * medios are ranked by fechaValor alone. The six-way id test is repeated inline in each branch, so
 * a compensation type added to one copy also has to be added to every other copy.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;

import java.util.Comparator;

public class ComparatorOrdenSimulacionShvCobMedioPago implements Comparator<ShvCobMedioPago> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvCobMedioPago o1, ShvCobMedioPago o2) {
		int retornoComparacion = 0;
		
		
		// This is true only when neither o1 nor o2 has a compensation tipoMedioPago id.
		// getTipoMedioPago() is dereferenced in every test, so it must be non-null on both.
		if (!TipoMedioPagoEnum.COMPENSACION_OTRAS.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_IIBB.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_CESION_CREDITOS.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_INTERCOMPANY.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_OTRAS.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_IIBB.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_CESION_CREDITOS.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_INTERCOMPANY.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
				&& !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
		){
			
			
			// Among non-compensation medios, the earlier fechaValor comes first.
			if (o1.getFechaValor().compareTo(o2.getFechaValor()) == 0) {
				
				// When fechaValor is the same, the tipo with the lower ordenImputacion comes
				// first.
				if (o1.getTipoMedioPago().getOrdenImputacion().equals(
			o2.getTipoMedioPago().getOrdenImputacion())) {

					if (o1.getSistemaOrigen().equals(o2.getSistemaOrigen())) {
						
						// This is the last tie-breaker; 0 here means all four keys match.
						retornoComparacion = o1.getReferencia().compareTo(
								o2.getReferencia());
					} else
						
						retornoComparacion = o1.getSistemaOrigen().compareTo(
								o2.getSistemaOrigen());

				} else
					
					retornoComparacion = o1.getTipoMedioPago().getOrdenImputacion().compareTo(o2.getTipoMedioPago().getOrdenImputacion());

			} else
				
				retornoComparacion = o1.getFechaValor().compareTo(o2.getFechaValor());
			
		}
		else if (o1.getTipoMedioPago().getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())){
			
			// This branch is reached only when at least one side is a compensation type and both
			// share the type id. Both are therefore the same compensation type, and only
			// fechaValor decides.
			retornoComparacion = o1.getFechaValor().compareTo(o2.getFechaValor());
		}
		else if ((!TipoMedioPagoEnum.COMPENSACION_OTRAS.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
					&& !TipoMedioPagoEnum.COMPENSACION_IIBB.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
					&& !TipoMedioPagoEnum.COMPENSACION_CESION_CREDITOS.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
					&& !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
					&& !TipoMedioPagoEnum.COMPENSACION_INTERCOMPANY.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
					&& !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
				)
				||
				(!TipoMedioPagoEnum.COMPENSACION_OTRAS.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_IIBB.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_CESION_CREDITOS.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_INTERCOMPANY.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(o2.getTipoMedioPago().getIdTipoMedioPago())
					) ) {
			
				// Here exactly one side is a non-compensation type, since the
				// both-non-compensation case was taken first. The final else below, where both are
				// compensation types with different ids, falls back to fechaValor.
				if ( (!TipoMedioPagoEnum.COMPENSACION_OTRAS.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_IIBB.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_CESION_CREDITOS.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_INTERCOMPANY.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
						&& !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(o1.getTipoMedioPago().getIdTipoMedioPago())
						))
				{
					// o1 is the non-compensation medio, so it goes after o2. With o1
					// COMPENSACION_IIBB and o2 of another type, the result is instead -1, which
					// puts the compensation medio first.
					retornoComparacion = 1;
				}
				else
					retornoComparacion = -1;

			} else
				
				retornoComparacion = o1.getFechaValor().compareTo(o2.getFechaValor());

		return retornoComparacion;
	}
	
}
