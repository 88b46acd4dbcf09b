/*
 * Contract that generates a report file of pending manual applications under a file name the
 * caller supplies.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteAplicacionManualPendientesServicio {
	void generarArchivoReporteAplicacionManualPendientes(String nombreArchivo) throws NegocioExcepcion;
}
