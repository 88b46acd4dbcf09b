package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.presentacion.bean.dto.HistoricoDto;

import java.util.Comparator;

/**
* ComparatorOrdenHistoricoObservaciones Clase de capa base que se encarga de comparar
* 2 fechas para asi poder aplicar el orden de la grilla Historico Observaciones.
*/
public class ComparatorOrdenHistoricoObservaciones implements Comparator<HistoricoDto>{

	@Override
	public int compare(HistoricoDto o1,HistoricoDto o2) {
		
		// Sorts ascending by date, oldest first. getFecha() of o1 must not be null.
		return o1.getFecha().compareTo(o2.getFecha());
		
	}
	
}
