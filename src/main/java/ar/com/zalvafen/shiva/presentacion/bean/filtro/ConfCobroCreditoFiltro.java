package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de conf cobro credito.
 */
public class ConfCobroCreditoFiltro extends Filtro {

	private static final long serialVersionUID = 1L;



}
