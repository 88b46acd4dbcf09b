package ar.com.zalvafen.shiva.base.utils.singleton;

import ar.com.zalvafen.shiva.base.aspectos.util.Invocacion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Variables de control compartidas por todo el proceso: intentos de login fallidos (por clave y
 * por usuario) y la ultima excepcion de reintento de la imputacion.
 */
public final class ControlVariablesSingleton {

	private static final Map<String, Invocacion> PASS_INTENTOS_LOGIN = new ConcurrentHashMap<String, Invocacion>();
	private static final Map<String, Invocacion> USUARIO_INTENTOS_LOGIN = new ConcurrentHashMap<String, Invocacion>();
	private static volatile ReintentoExcepcion reintentoExcepcion;
	private static final Logger LOGGER_SQL = Logger.getLogger("org.hibernate.SQL");

	private ControlVariablesSingleton() {
	}

	/** Intentos de login fallidos por clave usada */
	public static Map<String, Invocacion> getPassIntentosLogin() {
		return PASS_INTENTOS_LOGIN;
	}

	/** Intentos de login fallidos por usuario (en mayusculas) */
	public static Map<String, Invocacion> getUsuarioIntentosLogin() {
		return USUARIO_INTENTOS_LOGIN;
	}

	public static void setReintentoExcepcion(ReintentoExcepcion excepcion) {
		reintentoExcepcion = excepcion;
	}

	/**
	 * Deja de trazar las sentencias SQL de Hibernate (logger org.hibernate.SQL).
	 */
	public static void quitarTraceoSQL() {
		LOGGER_SQL.setLevel(Level.OFF);
	}
}
