/*
 * Orders ShvParamRespWfTarea records by idEmpresa, then idSegmento, then idSociedad, then sistema,
 * and moves to the next key only when the current one is equal on both sides. Each non-null key is
 * ranked in descending order. Any null key is settled through compararNulos, so the result is
 * always 1, -1 or 0.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamRespWfTarea;

import java.util.Comparator;

public class ComparatorOrdenShvParamRespWfTarea implements Comparator<ShvParamRespWfTarea> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvParamRespWfTarea o1, ShvParamRespWfTarea o2) {

		// A null key sorts after a non-null one; when both are null the remaining keys are not
		// consulted.
		int retornoComparacion = 1;
		
		if (!Validaciones.isObjectNull(o1.getIdEmpresa()) && !Validaciones.isObjectNull(o2.getIdEmpresa())) {
			
			if (o1.getIdEmpresa().equals(o2.getIdEmpresa())) {
				
				if (!Validaciones.isObjectNull(o1.getIdSegmento()) && !Validaciones.isObjectNull(o2.getIdSegmento())) {
					
					if (o1.getIdSegmento().equals(o2.getIdSegmento())) {
						
						if (!Validaciones.isObjectNull(o1.getIdSociedad()) && !Validaciones.isObjectNull(o2.getIdSociedad())) {
							
							if (o1.getIdSociedad().equals(o2.getIdSociedad())) {
								
								if (!Validaciones.isObjectNull(o1.getSistema()) && !Validaciones.isObjectNull(o2.getSistema())) {
									
									// The greater sistema comes first. This is the only branch
									// where four non-null, equal keys yield 0.
									if (o1.getSistema().compareTo(o2.getSistema()) > 0) 
										retornoComparacion = -1;
									else if (o1.getSistema().compareTo(o2.getSistema()) < 0)
										retornoComparacion = 1;
									else
										retornoComparacion = 0;
								}
								else
									retornoComparacion = compararNulos(o1.getSistema(), o2.getSistema());
							}
							else {
								
								if (o1.getIdSociedad().compareTo(o2.getIdSociedad()) > 0) 
									retornoComparacion = -1;
								else
									retornoComparacion = 1;							
							}
						}
						else
							retornoComparacion = compararNulos(o1.getIdSociedad(), o2.getIdSociedad());
					}
					else {
						
						if (o1.getIdSegmento().compareTo(o2.getIdSegmento()) > 0) 
							retornoComparacion = -1;
						else
							retornoComparacion = 1;						
					}
				} 
				else
					retornoComparacion = compararNulos(o1.getIdSegmento(), o2.getIdSegmento());
			}
			else {
				
				// The order is descending: idEmpresa 5 against 3 gives compareTo > 0, so the
				// result is -1 and the 5 record comes first.
				if (o1.getIdEmpresa().compareTo(o2.getIdEmpresa()) > 0) 
					retornoComparacion = -1;
				else
					retornoComparacion = 1;				
			}
		}
		
		// This runs after the nested block, which is skipped when either idEmpresa is null, so
		// here the initial 1 is replaced by the null ranking.
		if (Validaciones.isObjectNull(o1.getIdEmpresa()) || Validaciones.isObjectNull(o2.getIdEmpresa()))
			retornoComparacion = compararNulos(o1.getIdEmpresa(), o2.getIdEmpresa());

		return retornoComparacion;
	}

	/**
	 * This is called only when at least one value is null. It returns 0 when both are null, 1 when
	 * only valor1 is null, and -1 when only valor2 is null.
	 */
	private int compararNulos(Object valor1, Object valor2) {
		if (Validaciones.isObjectNull(valor1) && Validaciones.isObjectNull(valor2))
			return 0;
		return Validaciones.isObjectNull(valor1) ? 1 : -1;
	}


}
