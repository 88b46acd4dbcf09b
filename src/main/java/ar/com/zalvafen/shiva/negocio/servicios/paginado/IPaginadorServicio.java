package ar.com.zalvafen.shiva.negocio.servicios.paginado;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.ChequeRechazadoControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.ControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.PaginadorAccion;

import java.util.List;

/**
 * buscar is typed to ChequeRechazadoControlPaginacion, while paginado accepts any
 * ControlPaginacion plus a PaginadorAccion. Both take the same ValidacionesAuxiliar filter and
 * signal failure only through NegocioExcepcion.
 */
public interface IPaginadorServicio {

	/**
	 * Buscar.
	 *
	 * @param controlPaginacion
	 *            the control paginacion
	 * @param filtro
	 *            the filtro
	 * @return the list
	 * @throws NegocioExcepcion
	 *             the negocio excepcion
	 */
	List<Bean> buscar(ChequeRechazadoControlPaginacion controlPaginacion,
			ValidacionesAuxiliar filtro) throws NegocioExcepcion;

	/**
	 * Paginado.
	 *
	 * @param controlPaginacion
	 *            the control paginacion
	 * @param paginadorAccion
	 *            the paginador accion
	 * @param filtro
	 *            the filtro
	 * @return the list
	 * @throws NegocioExcepcion
	 *             the negocio excepcion
	 */
	List<Bean> paginado(ControlPaginacion controlPaginacion,
			PaginadorAccion paginadorAccion, ValidacionesAuxiliar filtro)
			throws NegocioExcepcion;
	
}
