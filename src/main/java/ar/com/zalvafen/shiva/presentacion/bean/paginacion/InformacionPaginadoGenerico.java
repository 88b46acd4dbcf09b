package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.io.Serializable;

/**
 * TODO
 */
public class InformacionPaginadoGenerico<T> implements Serializable {

	private static final long serialVersionUID = 1L;

}
