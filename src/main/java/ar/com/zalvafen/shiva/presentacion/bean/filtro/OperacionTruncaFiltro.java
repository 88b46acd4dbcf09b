package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de operacion trunca.
 */
public class OperacionTruncaFiltro extends Filtro {

	private static final long serialVersionUID = 1L;



}
