package ar.com.zalvafen.shiva.base.utils.logs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registro de trazas de la aplicacion sobre java.util.logging. Cada tipo de traza usa su propio
 * logger ("shiva.auditoria", "shiva.error", ...) para poder dirigirlo a un archivo distinto.
 */
public final class Traza {

	private static final Logger AUDITORIA = Logger.getLogger("shiva.auditoria");
	private static final Logger ERROR = Logger.getLogger("shiva.error");
	private static final Logger DEBUG = Logger.getLogger("shiva.debug");
	private static final Logger WS = Logger.getLogger("shiva.transaccion.ws");
	private static final Logger MQ = Logger.getLogger("shiva.transaccion.mq");
	private static final Logger TIEMPO = Logger.getLogger("shiva.tiempo");
	private static final Logger LOGIN = Logger.getLogger("shiva.login");
	private static final Logger SEGURIDAD = Logger.getLogger("shiva.seguridad");

	private Traza() {
	}

	private static void log(Logger logger, Level nivel, Class<?> clase, String mensaje, Throwable e) {
		if (logger.isLoggable(nivel)) {
			logger.logp(nivel, clase == null ? null : clase.getName(), null, mensaje, e);
		}
	}

	public static void auditoria(Class<?> clase, String mensaje) {
		log(AUDITORIA, Level.INFO, clase, mensaje, null);
	}

	/** Auditoria con un titulo (p.ej. el asunto de un mail) delante del mensaje */
	public static void auditoria(Class<?> clase, String titulo, String mensaje) {
		log(AUDITORIA, Level.INFO, clase, "[" + titulo + "] " + mensaje, null);
	}

	public static void error(Class<?> clase, String mensaje) {
		log(ERROR, Level.SEVERE, clase, mensaje, null);
	}

	public static void error(Class<?> clase, String mensaje, Throwable e) {
		log(ERROR, Level.SEVERE, clase, mensaje, e);
	}

	public static void advertencia(Class<?> clase, String mensaje) {
		log(ERROR, Level.WARNING, clase, mensaje, null);
	}

	/** Advertencia de un usuario (p.ej. un error http en su sesion) */
	public static void advertencia(Class<?> clase, String usuario, String mensaje) {
		log(ERROR, Level.WARNING, clase, "[" + usuario + "] " + mensaje, null);
	}

	public static void advertencia(Class<?> clase, String mensaje, Throwable e) {
		log(ERROR, Level.WARNING, clase, mensaje, e);
	}

	public static void debug(Class<?> clase, String mensaje) {
		log(DEBUG, Level.FINE, clase, mensaje, null);
	}

	/** Traza de las invocaciones a web services (entrada/salida) */
	public static void transaccionWS(Class<?> clase, String mensaje) {
		log(WS, Level.INFO, clase, mensaje, null);
	}

	/** Traza de los mensajes enviados y recibidos por MQ */
	public static void transaccionMQ(Class<?> clase, String mensaje) {
		log(MQ, Level.INFO, clase, mensaje, null);
	}

	/** Auditoria de los mensajes MQ (p.ej. una respuesta que no llego) */
	public static void auditoria_MQ(Class<?> clase, String mensaje) {
		log(MQ, Level.WARNING, clase, mensaje, null);
	}

	/** Traza de tiempos de procesamiento de un metodo */
	public static void tiempo(Class<?> clase, String metodo, String detalle) {
		log(TIEMPO, Level.INFO, clase, "[" + metodo + "] " + detalle, null);
	}

	/**
	 * Traza el inicio, la duracion y la cantidad de registros de una busqueda.
	 * @param fechaHoraInicioNanoTime valor tomado de System.nanoTime() al comenzar
	 */
	public static void loguearInfoProcesamiento(Class<?> clase, String metodo, Date fechaHoraInicio, double fechaHoraInicioNanoTime, int cantidadRegistros) {
		double segundos = (System.nanoTime() - fechaHoraInicioNanoTime) / 1000000000.0;
		tiempo(clase, metodo, "Inicio: " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(fechaHoraInicio)
				+ " - Tiempo: " + segundos + " - Registros: " + cantidadRegistros);
	}

	public static void auditoriaLogin(Class<?> clase, String mensaje, String usuario) {
		log(LOGIN, Level.INFO, clase, "[" + usuario + "] " + mensaje, null);
	}

	public static void auditoriaLogin(Class<?> clase, String mensaje, String usuario, String roles) {
		log(LOGIN, Level.INFO, clase, "[" + usuario + "] " + mensaje + " - Roles: " + roles, null);
	}

	public static void posibleAtaqueBruteForce(Class<?> clase, String mensaje) {
		log(SEGURIDAD, Level.WARNING, clase, mensaje, null);
	}
}
