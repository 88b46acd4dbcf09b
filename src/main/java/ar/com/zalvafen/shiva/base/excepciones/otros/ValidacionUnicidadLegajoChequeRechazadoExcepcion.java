/*
 * Extends Excepcion directly rather than NegocioExcepcion, so it stays a checked exception that is
 * not a NegocioExcepcion while still getting the base's creation timestamp.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.Excepcion;

public class ValidacionUnicidadLegajoChequeRechazadoExcepcion extends Excepcion {
	private static final long serialVersionUID = 1L;

	public ValidacionUnicidadLegajoChequeRechazadoExcepcion() {
		super();
	}

	public ValidacionUnicidadLegajoChequeRechazadoExcepcion(String message) {
		super(message);
	}

	public ValidacionUnicidadLegajoChequeRechazadoExcepcion(Throwable cause) {
		super(cause);
	}

	public ValidacionUnicidadLegajoChequeRechazadoExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
