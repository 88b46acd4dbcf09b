package ar.com.zalvafen.shiva.presentacion.bean.paginacion;


/**
 * TODO
 */
public enum PaginadorAccion {


}
