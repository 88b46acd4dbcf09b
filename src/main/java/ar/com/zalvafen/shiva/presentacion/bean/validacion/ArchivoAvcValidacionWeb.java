/*
 * Spring Validator for the AVC file search filter that delegates the check to
 * IArchivoAvcValidacionServicio and turns the exception it throws into a field error. At most one
 * error is recorded per call, because the service signals a failure by throwing.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IArchivoAvcValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validacion del filtro de busqueda de archivos AVC: el rango de fechas de alta.
 */
public class ArchivoAvcValidacionWeb implements Validator {

	@Autowired
	private IArchivoAvcValidacionServicio archivoAvcValidacionServicio;

	@Override
	public boolean supports(Class<?> clazz) {
		// isAssignableFrom also accepts subclasses of ArchivoAVCFiltro.
		return ArchivoAVCFiltro.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		try {
			// The cast assumes supports was checked; any other target type throws
			// ClassCastException here.
			archivoAvcValidacionServicio.validacionFechaAltaDesdeHasta((ArchivoAVCFiltro) target);
		} catch (ValidacionExcepcion e) {
			// The error goes on the field named by the exception, or on fechaDesde when it names
			// none, with the exception's legend as the error code.
			errors.rejectValue(e.getCampoError() != null ? e.getCampoError() : "fechaDesde", e.getLeyenda());
		}
	}
}
