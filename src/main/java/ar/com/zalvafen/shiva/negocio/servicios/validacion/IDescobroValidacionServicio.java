/*
 * Contract for checking a VistaSoporteDescobroFiltro search filter in one call, which signals
 * failure by throwing ValidacionExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;

public interface IDescobroValidacionServicio {

	void validarFiltroBusquedaDescobros(VistaSoporteDescobroFiltro vistaSoporteDescobroFiltro)
			throws ValidacionExcepcion;

}
