/*
 * Orders manual application entry details by record number, ascending, returning -1, 0 or 1.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.DetalleAplicacionManualEntrada;

import java.util.Comparator;

public class ComparatorDetalleEntradaAplicacionManual implements Comparator<DetalleAplicacionManualEntrada>{

	@Override
	public int compare(DetalleAplicacionManualEntrada o1,DetalleAplicacionManualEntrada o2) {
		
		// Stays 0 when both record numbers are equal.
		int salida = 0;
		
		if(o1.getNroRegistro() > o2.getNroRegistro()){
			
			salida = 1;
			
		}else if(o1.getNroRegistro() < o2.getNroRegistro()){
			
			salida = -1;
			
		}
		
		return salida;
		
	}
	
	}
