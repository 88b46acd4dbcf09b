/*
 * Unchecked IllegalArgumentException subtype, so callers need not declare or catch it.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

public class NumeroExcepcion extends IllegalArgumentException {
	private static final long serialVersionUID = -5029207689823241705L;

	public NumeroExcepcion() {
		super();
	}

	public NumeroExcepcion(String message) {
		super(message);
	}
}
