/*
 * Abstract base for paging services. It leaves the interface's buscar and paginado unimplemented
 * and adds two protected abstract hooks, so every concrete subclass must supply all four methods.
 */
package ar.com.zalvafen.shiva.negocio.servicios.paginado.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.servicios.paginado.IPaginadorServicio;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.ControlPaginacion;

import java.util.List;

public abstract class PaginadorServicioImpl implements IPaginadorServicio {

	protected abstract List<Bean> listar(ControlPaginacion controlPaginacion,
			ValidacionesAuxiliar filtro) throws NegocioExcepcion;

	/**
	 * Unlike listar, this hook declares no checked exception and also takes a list of Bean items.
	 */
	protected abstract ControlPaginacion actualizarOffset(
			ControlPaginacion control, List<Bean> items);
}
