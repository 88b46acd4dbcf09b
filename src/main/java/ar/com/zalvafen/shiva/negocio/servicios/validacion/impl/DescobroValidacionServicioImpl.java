package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IDescobroValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;

import java.util.ArrayList;
import java.util.List;

/**
 * Validacion del filtro de busqueda de descobros: las reglas de la busqueda de cobros mas los ids
 * propios de la reversion numericos. Informa todos los errores juntos.
 */
public class DescobroValidacionServicioImpl implements IDescobroValidacionServicio {

	@Override
	public void validarFiltroBusquedaDescobros(VistaSoporteDescobroFiltro filtro) throws ValidacionExcepcion {
		List<String> campos = new ArrayList<String>();
		List<String> leyendas = new ArrayList<String>();
		CobroOnlineValidacionServicioImpl.validarFiltroOperaciones(filtro, campos, leyendas);
		CobroOnlineValidacionServicioImpl.numerico(filtro.getIdReversionCobro(), "#errorIdReversionCobro", campos, leyendas);
		CobroOnlineValidacionServicioImpl.numerico(filtro.getIdOperacionReversion(), "#errorIdOperacionReversion", campos, leyendas);
		CobroOnlineValidacionServicioImpl.numerico(filtro.getIdTratamientoDiferencia(), "#errorIdTratamientoDiferencia", campos, leyendas);
		if (!campos.isEmpty()) {
			throw new ValidacionExcepcion(campos, leyendas);
		}
	}
}
