package ar.com.zalvafen.shiva.base.jms.util;

import java.io.Serializable;

/**
 * Raiz de las configuraciones de un servidor de mensajeria (colas y conexion).
 */
public class JmsBase implements Serializable {

	private static final long serialVersionUID = 1L;
}
