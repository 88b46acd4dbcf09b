/*
 * Data-access failure. Its four constructors only pass a message and a cause up to Excepcion and
 * add no state of their own.
 */
package ar.com.zalvafen.shiva.base.excepciones;

/**
 * Error en el acceso a datos.
 */
public class PersistenciaExcepcion extends Excepcion {
	private static final long serialVersionUID = 1L;

	public PersistenciaExcepcion() {
		super();
	}

	public PersistenciaExcepcion(String message) {
		super(message);
	}

	public PersistenciaExcepcion(Throwable cause) {
		super(cause);
	}

	public PersistenciaExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
