/*
 * Holds pagination state for ICE credits as start and end markers typed with Long, next to the
 * inherited information flags. Unlike the other page holders it has no builder methods, so both
 * markers are set only through the setters.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import ar.com.zalvafen.shiva.presentacion.bean.paginacion.InformacionPaginadoGenerico;

public class InfoPaginaIceCredito extends InfoPagina{
	
	private static final long serialVersionUID = 20170611L;
	
	private InformacionPaginadoGenerico<Long> inicio;
	private InformacionPaginadoGenerico<Long> fin;

	
	public InformacionPaginadoGenerico<Long> getInicio() {
		return inicio;
	}
	
	public void setInicio(InformacionPaginadoGenerico<Long> inicio) {
		this.inicio = inicio;
	}
	
	public InformacionPaginadoGenerico<Long> getFin() {
		return fin;
	}
	
	public void setFin(InformacionPaginadoGenerico<Long> fin) {
		this.fin = fin;
	}
	
}
