package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IRetencionServicio {

	/**
	 * fechaHasta is the only input, and errors surface only as NegocioExcepcion.
	 */
	public abstract void generarReporte(String fechaHasta) throws NegocioExcepcion;

}
