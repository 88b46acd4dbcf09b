/*
 * Declares the service for receipt certificates of values in two layers. The first works on
 * generic DTOs: lookup, filtered listing, create, modify, cancel, a change summary and a timestamp
 * concurrency check. The second works on entities and reads or updates the link between a
 * certificate and its values. Every method declares NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValConstanciaRecepcionValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Constancias de recepcion de valores.
 */
public interface IValorConstanciaRecepcionServicio {

	/**
	 * Looks up by an Integer id while crear returns a Long, so an id obtained from crear has to be
	 * converted before it is passed back here.
	 */
	public DTO buscar(Integer id) throws NegocioExcepcion;

	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion;

	public Long crear(DTO dto) throws NegocioExcepcion;

	public void modificar(DTO dto) throws NegocioExcepcion;

	public void anular(DTO dto) throws NegocioExcepcion;

	public String getDatosModificados(DTO dto) throws NegocioExcepcion;

	/**
	 * Returns nothing, so a concurrency conflict can only reach the caller as a thrown
	 * NegocioExcepcion.
	 */
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion;

	public ShvValConstanciaRecepcion actualizarConstanciaRecepcion(ShvValConstanciaRecepcion constancia) throws NegocioExcepcion;

	public ShvValConstanciaRecepcionValor buscarConstanciaRecepcionAsignadaAValor(Long idValor) throws NegocioExcepcion;

	/**
	 * Same lookup by value id as the method above, but it returns the simplified link entity
	 * instead of the full one.
	 */
	public ShvValConstanciaRecepcionValorSimplificado buscarConstanciaRecepcionAsignadaAValorSimplificado(Long idValor) throws NegocioExcepcion;

	public ShvValConstanciaRecepcionValor actualizarConstanciaRecepcionValor(ShvValConstanciaRecepcionValor nuevaConstancia) throws NegocioExcepcion;

	public List<ShvValValor> buscarValoresAsociadosAConstancia(Integer idConstanciaRecepcion) throws NegocioExcepcion;

	public ShvValConstanciaRecepcionValor actualizarRelacionConstanciaValor(ShvValValor valor, ShvValConstanciaRecepcion nuevaConstancia) throws NegocioExcepcion;

	public List<ShvValValor> retornarListaValores(List<ShvValConstanciaRecepcionValor> constanciaRecepcionValor) throws NegocioExcepcion;

}
