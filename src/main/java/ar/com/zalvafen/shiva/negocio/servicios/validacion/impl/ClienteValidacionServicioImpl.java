/*
 * Checks the client search filter before a search runs: the criterio must resolve to a known enum
 * constant and the search text must be present. A CUIT search must hold a valid CUIT, and any
 * other criterio needs 1 to 11 digits. Each error carries the filter property, the message key and
 * the error element to mark.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IClienteValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

/**
 * Validacion del filtro de busqueda de clientes: criterio conocido y dato a buscar acorde al criterio
 * (CUIT valido, o numerico de hasta 11 digitos para cliente, agencia y holding).
 */
public class ClienteValidacionServicioImpl implements IClienteValidacionServicio {

	/**
	 * Third argument of each ValidacionExcepcion below, naming where the error is shown.
	 * Package-private.
	 */
	static final String CAMPO_CRITERIO = "#errorCriterio";
	static final String CAMPO_BUSQUEDA = "#errorBusqueda";

	@Override
	public void validarFiltroClientes(ClienteFiltro clienteFiltro) throws ValidacionExcepcion {
		// A null result is reported as a missing criterio, before the search text is looked at.
		CriterioBusquedaClienteEnum criterio = CriterioBusquedaClienteEnum.getEnumByName(clienteFiltro.getCriterio());
		if (criterio == null) {
			throw new ValidacionExcepcion("criterio", "error.obligatorio", CAMPO_CRITERIO);
		}
		// A null search is treated as empty and spaces are trimmed, so "   " fails as missing.
		String busqueda = clienteFiltro.getBusqueda() == null ? "" : clienteFiltro.getBusqueda().trim();
		if (busqueda.isEmpty()) {
			throw new ValidacionExcepcion("busqueda", "error.obligatorio", CAMPO_BUSQUEDA);
		}
		if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CUIT.equals(criterio)) {
			if (!Validaciones.validarCuit(busqueda)) {
				throw new ValidacionExcepcion("busqueda", "error.cuitIncorrecto", CAMPO_BUSQUEDA);
			}
		} else if (!Validaciones.isNumeric(busqueda, 1, 11)) {
			throw new ValidacionExcepcion("busqueda", "error.numerico", CAMPO_BUSQUEDA);
		}
	}
}
