/*
 * Holds a count of invocations together with the date of the first one, so a caller can tell how
 * many happened since that date.
 */
package ar.com.zalvafen.shiva.base.aspectos.util;

import java.util.Date;

/**
 * Cantidad de invocaciones (p.ej. intentos de login fallidos) desde una primera fecha.
 */
public class Invocacion {

	private Integer cantidad;
	private Date fechaPrimeraInvocacion;

	public Invocacion(int cantidad, Date fechaPrimeraInvocacion) {
		this.cantidad = cantidad;
		this.fechaPrimeraInvocacion = fechaPrimeraInvocacion;
	}

	/**
	 * Synchronized so that two threads incrementing the same object cannot both read the old count
	 * and lose one increment.
	 */
	public synchronized void incrementarCantidad() {
		cantidad = cantidad + 1;
	}

	public Integer getCantidad() {
		return cantidad;
	}

	/**
	 * Both this setter and the constructor take an int, so cantidad is never null and the unboxing
	 * in incrementarCantidad cannot fail.
	 */
	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public Date getFechaPrimeraInvocacion() {
		return fechaPrimeraInvocacion;
	}

	public void setFechaPrimeraInvocacion(Date fechaPrimeraInvocacion) {
		this.fechaPrimeraInvocacion = fechaPrimeraInvocacion;
	}
}
