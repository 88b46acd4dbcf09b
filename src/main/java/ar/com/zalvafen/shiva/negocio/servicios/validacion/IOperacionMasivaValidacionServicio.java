/*
 * Contract for validating the fields and search filter of an operacion masiva. The field checks
 * take the raw form strings and report a failed rule by throwing ValidacionExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;

import java.util.List;

/**
 * Validaciones de negocio de OperacionMasiva.
 */
public interface IOperacionMasivaValidacionServicio {

	public void validacionEmpresa(String empresa) throws ValidacionExcepcion;

	public void validacionSegmento(String segmento) throws ValidacionExcepcion;

	public void validacionMotivo(String motivo) throws ValidacionExcepcion;

	/**
	 * Unlike the other field checks, this returns an OperacionMasivaDto, so the caller gets a
	 * value back from the duplicate check as well as the possible exception.
	 */
	public OperacionMasivaDto validarDuplicidad(OperacionMasivaDto operacionMasiva) throws ValidacionExcepcion;

	public void validarFiltroBusquedaOperacionesMasivas(VistaSoporteOperacionMasivaFiltro operacioMasivaFiltro) throws ValidacionExcepcion;

	public List<OperacionMasivaDto> listarOperacionesMasivas(VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) throws NegocioExcepcion;

}
