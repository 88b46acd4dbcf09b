package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;

/**
 * Estado de paginado de la grilla de creditos de la configuracion del cobro, con el filtro de la
 * busqueda que se pagina.
 */
public class CreditosControlPaginacion extends ControlPaginacion {

	private static final long serialVersionUID = 1L;

	private ConfCobroCreditoFiltro filtro;

	public ConfCobroCreditoFiltro getFiltro() {
		return filtro;
	}

	public void setFiltro(ConfCobroCreditoFiltro filtro) {
		this.filtro = filtro;
	}
}
