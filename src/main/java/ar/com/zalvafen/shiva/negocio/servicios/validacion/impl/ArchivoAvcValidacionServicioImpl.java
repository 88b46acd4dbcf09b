package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IArchivoAvcValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;

/**
 * Validacion del filtro de busqueda de archivos AVC: cada fecha de alta con formato dd/mm/aaaa y
 * la fecha desde no posterior a la fecha hasta. Informa el primer error con el campo del filtro.
 */
public class ArchivoAvcValidacionServicioImpl implements IArchivoAvcValidacionServicio {

	@Override
	public void validacionFechaAltaDesdeHasta(ArchivoAVCFiltro avcFiltro) throws ValidacionExcepcion {
		String desde = avcFiltro.getFechaDesde();
		String hasta = avcFiltro.getFechaHasta();
		if (!Validaciones.isEmptyString(desde) && !Validaciones.validarFechaConParse(desde)) {
			throw new ValidacionExcepcion("", "error.fechaIncorrecta", "fechaDesde");
		}
		if (!Validaciones.isEmptyString(hasta) && !Validaciones.validarFechaConParse(hasta)) {
			throw new ValidacionExcepcion("", "error.fechaIncorrecta", "fechaHasta");
		}
		if (!Validaciones.isEmptyString(desde) && !Validaciones.isEmptyString(hasta)
				&& !Validaciones.validarFechaDesdeHasta(desde, hasta)) {
			throw new ValidacionExcepcion("", "error.fechaDesdeHastaIncorrecto", "fechaDesde");
		}
	}
}
