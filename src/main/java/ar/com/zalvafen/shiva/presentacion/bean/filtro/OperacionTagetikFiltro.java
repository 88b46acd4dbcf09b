package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de operacion tagetik.
 */
public class OperacionTagetikFiltro extends Filtro {

	private static final long serialVersionUID = 1L;



}
