/*
 * Plain RuntimeException subtype with the four standard constructors. Being unchecked, it can pass
 * through methods that declare no checked exceptions.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

public class SimulacionRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public SimulacionRuntimeException() {
		super();
	}

	public SimulacionRuntimeException(String message) {
		super(message);
	}

	public SimulacionRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public SimulacionRuntimeException(Throwable cause) {
		super(cause);
	}
}
