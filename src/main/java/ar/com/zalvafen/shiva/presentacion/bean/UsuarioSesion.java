package ar.com.zalvafen.shiva.presentacion.bean;

import java.io.Serializable;

/**
 * TODO
 */
public class UsuarioSesion implements Serializable {

	private static final long serialVersionUID = 1L;

}
