/*
 * Orders external operation codes by one text built from transaction number, system, operation
 * code and reference. The parts are joined with no separator and compared character by character;
 * null fields appear as "null".
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;

import java.util.Comparator;

public class ComparatorCodigoOperacionExternaDto implements Comparator<CodigoOperacionExternaDto>{

	@Override
	public int compare(CodigoOperacionExternaDto o1, CodigoOperacionExternaDto o2) {
			String  idCodigoOperacionExterna1 = String.valueOf(o1.getNroTransaccion()) + String.valueOf(o1.getSistema())
						+ String.valueOf(o1.getCodigoOperacionExterna()) + String.valueOf(o1.getReferencia());
			
			String  idCodigoOperacionExterna2 = String.valueOf(o2.getNroTransaccion()) + String.valueOf(o2.getSistema())
					+ String.valueOf(o2.getCodigoOperacionExterna()) + String.valueOf(o2.getReferencia());
							
									
			// The comparison is textual, so transaction number 10 sorts before 9 because "1"
			// precedes "9".
			return idCodigoOperacionExterna1.compareTo(idCodigoOperacionExterna2);
	}
	
	}
