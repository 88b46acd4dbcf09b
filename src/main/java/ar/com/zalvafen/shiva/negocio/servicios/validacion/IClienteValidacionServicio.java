/*
 * Contract for checking a ClienteFiltro in one call, which reports failure by throwing
 * ValidacionExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

public interface IClienteValidacionServicio {

	void validarFiltroClientes(ClienteFiltro clienteFiltro) throws ValidacionExcepcion;
}
