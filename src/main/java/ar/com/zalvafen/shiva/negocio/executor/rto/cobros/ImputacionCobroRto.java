/*
 * Bundles a ShvCobProcHilosCobros with a count, a per-thread transaction amount and a flag for the
 * cut validations. Two constructors set these values. After construction only the flag can change,
 * through setSayQueEjecutarValidacionesDeCorte, while the other three fields have getters only.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;

public class ImputacionCobroRto {

	private ShvCobProcHilosCobros cobroAProcesar;
	private int count;
	private int cantidadTransaccionesAProcesarPorHilo;
	private boolean hayQueEjecutarValidacionesDeCorte;

	/**
	 * Short form: count starts at 1 and the flag at false. cantidadTransaccionesAProcesarPorHilo
	 * is never assigned here, so it keeps Java's default of 0.
	 */
	public ImputacionCobroRto(ShvCobProcHilosCobros cobroAProcesar) {
		this.cobroAProcesar = cobroAProcesar;
		this.count = 1;
		this.hayQueEjecutarValidacionesDeCorte = false;
	}

	/**
	 * 
	 * @param cobroAProcesar
	 * @param count
	 * @param cantidadTransaccionesAProcesarPorHilo
	 * @param hayQueEjecutarValidacionesDeCorte
	 */
	public ImputacionCobroRto(ShvCobProcHilosCobros cobroAProcesar, int count,
			int cantidadTransaccionesAProcesarPorHilo, boolean hayQueEjecutarValidacionesDeCorte) {
		// Stores all four arguments as given, with no range check on count or on the per-thread
		// amount, so zero or negative values pass through unchanged.
		this.cobroAProcesar = cobroAProcesar;
		this.count = count;
		this.cantidadTransaccionesAProcesarPorHilo = cantidadTransaccionesAProcesarPorHilo;
		this.hayQueEjecutarValidacionesDeCorte = hayQueEjecutarValidacionesDeCorte;
	}

	/**
	 * @return the cobroAProcesar
	 */
	public ShvCobProcHilosCobros getCobroAProcesar() {
		return cobroAProcesar;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	
	/**
	 * @return the cantidadTransaccionesAProcesarPorHilo
	 */
	public int getCantidadTransaccionesAProcesarPorHilo() {
		return cantidadTransaccionesAProcesarPorHilo;
	}

	/**
	 * @return the hayQueEjecutarValidacionesDeCorte
	 */
	public boolean hayQueEjecutarValidacionesDeCorte() {
		return hayQueEjecutarValidacionesDeCorte;
	}

	/**
	 * @param hayQueEjecutarValidacionesDeCorte
	 *            the hayQueEjecutarValidacionesDeCorte to set
	 */
	public void setSayQueEjecutarValidacionesDeCorte(boolean hayQueEjecutarValidacionesDeCorte) {
		// The only mutator in the class, so the cut-validation flag can be turned on or off after
		// either constructor has run.
		this.hayQueEjecutarValidacionesDeCorte = hayQueEjecutarValidacionesDeCorte;
	}

}
