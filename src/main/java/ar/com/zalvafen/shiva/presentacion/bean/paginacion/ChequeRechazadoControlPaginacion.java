package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

/**
 * Estado de paginado de la busqueda de cheques rechazados.
 */
public class ChequeRechazadoControlPaginacion extends ControlPaginacion {

	private static final long serialVersionUID = 1L;
}
