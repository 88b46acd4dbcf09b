/*
 * Contract for validating the rejected-cheque searches (cheques and legajos) and an uploaded
 * comprobante with its text. A failed rule is reported by throwing ValidacionExcepcion, and the
 * file check may also throw NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;
import org.springframework.web.multipart.MultipartFile;

/**
 * Validaciones de negocio de LegajoChequeRechazado.
 */
public interface ILegajoChequeRechazadoValidacionServicio {

	public void validarFiltroCheques(VistaSoporteBusquedaValoresFiltro filtro) throws ValidacionExcepcion;

	public void validarFiltroBusquedaLegajos(VistaSoporteLegajoChequeRechazadoFiltro filtro) throws ValidacionExcepcion;

	public void validarComprobantes(MultipartFile file, String textoBox) throws ValidacionExcepcion, NegocioExcepcion;

}
