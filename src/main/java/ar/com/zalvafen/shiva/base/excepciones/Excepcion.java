/*
 * Checked exception base that stamps each instance with the time it was created.
 */
package ar.com.zalvafen.shiva.base.excepciones;

import java.util.Date;

public class Excepcion extends Exception {
	private static final long serialVersionUID = -5029207689823241705L;

	/**
	 * Epoch milliseconds, taken by the field initializer whenever any constructor runs; no setter
	 * exists, so it never changes afterwards.
	 */
	private long timeError = new Date().getTime();

	public Excepcion() {
		super();
	}

	public Excepcion(String message) {
		super(message);
	}

	public Excepcion(Throwable cause) {
		super(cause);
	}

	public Excepcion(String message, Throwable cause) {
		super(message, cause);
	}

	public long getTimeError() {
		return timeError;
	}

}
