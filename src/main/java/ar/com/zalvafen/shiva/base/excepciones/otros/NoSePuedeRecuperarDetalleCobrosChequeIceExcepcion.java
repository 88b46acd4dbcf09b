/*
 * NegocioExcepcion subtype that adds no fields; it offers an empty constructor and a message
 * constructor and exists so handlers can match it by type.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class NoSePuedeRecuperarDetalleCobrosChequeIceExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public NoSePuedeRecuperarDetalleCobrosChequeIceExcepcion() {
		super();
	}

	public NoSePuedeRecuperarDetalleCobrosChequeIceExcepcion(String mensaje) {
		super(mensaje);
	}

}
