/*
 * General application failure for configuration, files or startup. Its constructors forward the
 * message and cause unchanged and declare no fields.
 */
package ar.com.zalvafen.shiva.base.excepciones;

/**
 * Excepcion general de la aplicacion (configuracion, archivos, arranque).
 */
public class ShivaExcepcion extends Excepcion {
	private static final long serialVersionUID = 1L;

	public ShivaExcepcion() {
		super();
	}

	public ShivaExcepcion(String message) {
		super(message);
	}

	public ShivaExcepcion(Throwable cause) {
		super(cause);
	}

	public ShivaExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
