/*
 * Orders ShvCobEdOtrosMedioPagoWrapper entries by the medio's importe, then its fecha, then tipo,
 * then clientes, then nroActa, then checkMedioPagoEnProceso. Each key is ascending and is
 * consulted only when all earlier keys tie.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.simulacionCoherencia.ShvCobEdOtrosMedioPagoWrapper;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

public class ComparatorShvCobEdOtrosMedioPagoWrapper implements Comparator<ShvCobEdOtrosMedioPagoWrapper>, Serializable{

	private static final long serialVersionUID = 1L;
	
	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvCobEdOtrosMedioPagoWrapper o1, ShvCobEdOtrosMedioPagoWrapper o2) {
		int comparacion = 0;
				
		int comparacionImporte = o1.getMedio().getImporte().compareTo(o2.getMedio().getImporte());
		
		if (comparacionImporte==0) {
			
			// fecha is compared with equals and before, so the earlier date comes first.
			if (o1.getMedio().getFecha().equals(o2.getMedio().getFecha())) {
				
				int comparacionTipo = o1.getTipo().compareTo(o2.getTipo());
				
				if (comparacionTipo==0) {
					
					int comparacionIdLegados = o1.getClientes().compareTo(o2.getClientes());
					
					if (comparacionIdLegados ==0 ) {
						
						
						String strO1 = o1.getMedio().getNroActa();
						String strO2 = o2.getMedio().getNroActa();
						
						// StringUtils.equals treats two null nroActa values as equal, so such
						// entries fall through to the in-process check.
						if (StringUtils.equals(strO1, strO2)) {
							SiNoEnum o1SiNo = o1.getMedio().getCheckMedioPagoEnProceso();
							SiNoEnum o2SiNo = o2.getMedio().getCheckMedioPagoEnProceso();
							
							// A null checkMedioPagoEnProceso sorts first. Two non-null values are
							// ranked by the text of their descripcion, not by enum declaration
							// order.
							if (o1SiNo == null && o2SiNo == null) {
								comparacion = 0;
							} else if (o1SiNo == null) {
								comparacion = -1;
							} else if (o2SiNo == null) {
								comparacion = 1;
							} else {
								comparacion = o1SiNo.getDescripcion().compareTo(o2SiNo.getDescripcion());
							}
						
						}else{

							// A null or empty nroActa on o1 sorts first, and otherwise one on o2
							// sorts last. Only two non-empty values are compared as text.
							if (Validaciones.isNullOrEmpty(strO1)) {
								comparacion = -1;
							} else if (Validaciones.isNullOrEmpty(strO2)) {
								comparacion = 1;
							} else {
								
								int comparacionNroActa = strO1.compareTo(strO2);
								
								// The String comparison collapses to -1 or 1. It cannot be 0 here,
								// because the values are known to differ.
								if(comparacionNroActa < 0){
									comparacion = -1;	
								}else{
									comparacion = 1;
								}
							}
						}
						
					} else if (comparacionIdLegados<0) {
						comparacion = -1;
					} else {
						comparacion = 1;
					}
					
				}else if (comparacionTipo<0) {
					comparacion = -1;
				} else {
					comparacion = 1;
				}
				
			} else if (o1.getMedio().getFecha().before(o2.getMedio().getFecha())) {
				comparacion = -1;
			} else {
				comparacion = 1;
			}
			
		} else if (comparacionImporte<0) {
			comparacion = -1;
		} else {
			comparacion = 1;
		}
		
		return comparacion;
	}

}
