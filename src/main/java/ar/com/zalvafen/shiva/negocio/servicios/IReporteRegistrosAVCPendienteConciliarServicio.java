package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteRegistrosAVCPendienteConciliarServicio {
	/**
	 * fechaHasta is the only input, and errors surface only as NegocioExcepcion.
	 */
	void generarArchivoReporteAvcPendienteConciliar(String fechaHasta) throws NegocioExcepcion;
}
