package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface ISubdiarioServicio {

	/**
	 * fechaProcesamiento is the only input, and errors surface only as NegocioExcepcion.
	 */
	public abstract void generarSubdiario(String fechaProcesamiento) throws NegocioExcepcion;
}
