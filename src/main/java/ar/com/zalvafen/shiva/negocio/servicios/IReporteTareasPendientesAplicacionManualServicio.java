/*
 * Contract with one method that takes the target file name and returns void, so the pending tasks
 * it finds are not handed back to the caller.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteTareasPendientesAplicacionManualServicio {
	void buscarTareasPendientesAplicacionManual(String nombreArchivo) throws NegocioExcepcion;
}
