package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Interfaz de salida con las excepciones de morosidad.
 */
public interface IInterfazExcepcionMorosidadServicio {

	/** Genera el archivo de excepciones de morosidad a la fecha recibida (sin parsear, tal como llega al batch). */
	public void generarArchivoExcepcionMorosidad(String fecha) throws NegocioExcepcion;
}
