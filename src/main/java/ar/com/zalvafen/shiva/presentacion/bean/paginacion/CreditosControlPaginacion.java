package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

/**
 * Estado de paginado de la grilla de creditos de la configuracion del cobro.
 */
public class CreditosControlPaginacion extends ControlPaginacion {

	private static final long serialVersionUID = 1L;
}
