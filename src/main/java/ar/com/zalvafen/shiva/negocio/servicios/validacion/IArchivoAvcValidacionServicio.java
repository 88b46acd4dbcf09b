package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;

/**
 * Checks the alta date range of an ArchivoAVCFiltro and throws ValidacionExcepcion when it is
 * rejected.
 */
public interface IArchivoAvcValidacionServicio {
	
	/**
	 * Validacion fecha alta desde hasta.
	 *
	 * @param avcFiltro the avc filtro
	 * @throws ValidacionExcepcion the validacion excepcion
	 */
	void validacionFechaAltaDesdeHasta(ArchivoAVCFiltro avcFiltro) throws ValidacionExcepcion;

}
