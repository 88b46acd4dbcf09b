package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de la busqueda de cheques rechazados.
 */
public class ConsultaSoporteBusquedaChequeRechazadoFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

}
