/*
 * Declares search and paging of debits and credits for setting up an online cobro. Each kind has a
 * filter-based search and a paging method. The paging method takes its own control object, the
 * client and document ids as single strings, and an action string. Both paths return the same JSON
 * response type for that kind.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CreditoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.DebitosControlPaginacion;

/**
 * Busqueda y paginado de debitos y creditos en la configuracion de un cobro online.
 */
public interface ICobroOnlineBusquedaYPaginadoServicio {

	public DebitoJsonResponse buscarDebitos(ConfCobroDebitoFiltro filtro) throws NegocioExcepcion;

	public CreditoJsonResponse buscarCreditos(ConfCobroCreditoFiltro filtro) throws NegocioExcepcion;

	public DebitoJsonResponse paginarDebitos(DebitosControlPaginacion paginado, String idsClientesLegado, String idsDoc, String accion) throws NegocioExcepcion;

	public CreditoJsonResponse paginarCreditos(CreditosControlPaginacion paginado, String idsClientesLegado, String idsDoc, String accion) throws NegocioExcepcion;
}
