package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.io.Serializable;

/**
 * TODO
 */
public class ControlPaginacion implements Serializable {

	private static final long serialVersionUID = 1L;

}
