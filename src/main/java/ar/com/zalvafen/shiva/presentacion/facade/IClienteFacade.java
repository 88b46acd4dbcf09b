package ar.com.zalvafen.shiva.presentacion.facade;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.List;

/**
 * Interface factory interna para realizar las llamadas a los servicios de busqueda de clientes.
 */
public interface IClienteFacade {

/**
 * Servicio de busqueda de Clientes CONSUMER./
 *
 * @param clienteFiltro the cliente filtro
 * @return the cliente
 * @throws NegocioExcepcion the negocio excepcion
 */
public List<ClienteDto> consultarClienteSiebel(ClienteFiltro clienteFiltro) throws NegocioExcepcion;

/**
 * Servicio de busqueda de Clientes CONSUMER./
 * 
 * @param clienteFiltroString convertido en JSON the cliente filtro
 * @return the cliente String en JSON
 * @throws NegocioExcepcion the negocio excepcion
 */
public String consultarClienteString(String clienteFiltroString) throws NegocioExcepcion;

/**
 * Obtener.
 * 
 * @param objetoFiltro the objeto filtro
 * @return the cliente dto
 * @throws NegocioExcepcion the negocio excepcion
 */
public ClienteDto consultarCliente( String objetoFiltro ) throws NegocioExcepcion;

/**
 * 
 * @param filtro
 * @return the cliente en json
 * @throws NegocioExcepcion
 */
public ClienteJsonResponse consultarCliente(ClienteFiltro filtro) throws NegocioExcepcion;

}
