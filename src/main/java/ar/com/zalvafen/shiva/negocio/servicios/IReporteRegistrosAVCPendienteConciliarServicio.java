package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteRegistrosAVCPendienteConciliarServicio {
	/**
	 * nombreArchivo is the only input, and errors surface only as NegocioExcepcion.
	 */
	void generarArchivoReporteAvcPendienteConciliar(String nombreArchivo) throws NegocioExcepcion;
}
