package ar.com.zalvafen.shiva.presentacion.bean.paginacion;


/**
 * TODO
 */
public class ChequeRechazadoControlPaginacion extends ControlPaginacion {

	private static final long serialVersionUID = 1L;

}
