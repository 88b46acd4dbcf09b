/*
 * Holds pagination state for Shiva credit search results, with a start and an end request next to
 * the inherited information flags. The modificar methods each install a new request whose only set
 * value is a count of 100 records.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.InformacionPaginadoCreditoShiva;

public class InfoPaginaShivaCredito extends InfoPagina {

	private static final long serialVersionUID = 1L;

	private InformacionPaginadoCreditoShiva inicio;
	
	private InformacionPaginadoCreditoShiva fin;

	
	/**
	 * Takes a row of the support search view. Each call discards the previous inicio.
	 */
	public void modificarInicio(VistaSoporteResultadoBusquedaValor cred){
		InformacionPaginadoCreditoShiva info = new InformacionPaginadoCreditoShiva();
		info.setCantidadRegistrosARetornar(100);
		this.inicio = info;
	}

	public void modificarFin(VistaSoporteResultadoBusquedaValor cred){
		InformacionPaginadoCreditoShiva info = new InformacionPaginadoCreditoShiva();
		info.setCantidadRegistrosARetornar(100);		
		this.fin = info;		
	}

	public InformacionPaginadoCreditoShiva getInicio() {
		return inicio;
	}

	public void setInicio(InformacionPaginadoCreditoShiva inicio) {
		this.inicio = inicio;
	}

	public InformacionPaginadoCreditoShiva getFin() {
		return fin;
	}

	public void setFin(InformacionPaginadoCreditoShiva fin) {
		this.fin = fin;
	}
	
	
	
		
}
