/*
 * Declares a service contract, extending IServicio, with one operation that takes an uploaded
 * multipart file plus a description, cobro id and MonedaEnum currency and returns an
 * ImportarOtrosDebitoJsonResponse.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarOtrosDebitoJsonResponse;

import org.springframework.web.multipart.MultipartFile;

public interface ICobroOnlineSoporteServicio extends IServicio {

	/**
	 * Callers must handle three checked exception types: NegocioExcepcion, ShivaExcepcion and
	 * PersistenciaExcepcion.
	 */
	public ImportarOtrosDebitoJsonResponse resultadoValidacionesOtrosDebitos(
			MultipartFile filetxt, String descripcion, Long idCobro, MonedaEnum moneda) 
				throws NegocioExcepcion, ShivaExcepcion, PersistenciaExcepcion;
}
