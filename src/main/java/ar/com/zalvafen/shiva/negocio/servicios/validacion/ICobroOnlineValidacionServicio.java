/*
 * Contract for checking the cobro online configuration filters (debits, credits, CAP documents),
 * the search filter and an attached comprobante before use. Each method returns normally when the
 * input passes and reports a failed rule by throwing ValidacionExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDocCapFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;

import org.springframework.web.multipart.MultipartFile;

/**
 * Validaciones de los filtros y comprobantes de cobros online.
 */
public interface ICobroOnlineValidacionServicio {

	public void validarFiltroDebitos(ConfCobroDebitoFiltro filtro) throws ValidacionExcepcion;

	public void validarFiltroCreditos(ConfCobroCreditoFiltro filtro) throws ValidacionExcepcion;

	public void validarFiltroDocumentosCap(ConfCobroDocCapFiltro filtro) throws ValidacionExcepcion;

	public void validarFiltroBusquedaCobros(VistaSoporteCobroOnlineFiltro filtro) throws ValidacionExcepcion;

	/**
	 * NegocioExcepcion is separate from ValidacionExcepcion: in the implementation it wraps an
	 * IOException raised while reading the uploaded file, not a rule failure.
	 */
	public void validarComprobantes(MultipartFile file, String descripcion) throws ValidacionExcepcion, NegocioExcepcion;
}
