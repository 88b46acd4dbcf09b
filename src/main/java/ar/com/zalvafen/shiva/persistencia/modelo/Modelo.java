package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

/**
 * Raiz de todas las entidades persistentes del sistema.
 */
public abstract class Modelo implements Serializable {

	private static final long serialVersionUID = 1L;

}
