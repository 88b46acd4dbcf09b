package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

/**
 * Movimiento pedido al paginador.
 */
public enum PaginadorAccion {
	ANTERIOR, SIGUIENTE
}
