package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.List;

/**
 * 
 * Esta interface define el contrato para obtención de Clientes.
 *
 */
public interface IClienteServicio {

	/**
	 * Consulta los clientes que cumplen con los criterios especificados por los par&aacute;metros.
	 * 
	 * @param clienteFiltro
	 * 		Contiene los datos por los cuales se consultarán los clientes.
	 * 
	 * @return
	 * 		Una lista de todos los clientes que encuentran y cumplen los criterios dados por los par&aacute;metros.
	 * 
	 * @throws NegocioExcepcion
	 * 		Se produce durante la consulta de clientes.
	 *  
	 */
	List<ClienteBean> consultarClientes(ClienteFiltro clienteFiltro) throws NegocioExcepcion;
	
	/**
	 * Consulta el cliente que cumple con los criterios especificados por los par&aacute;metros.
	 * 
	 * @param codigoCliente
	 * 		C&oacute;digo del cliente a consultar.
	 * 
	 * @return
	 * 		El cliente que encuentra y cumple los criterios dados por los par&aacute;metros;
	 *  	si no encuentra ninguno, devuelve null.
	 * 
	 * @throws NegocioExcepcion
	 * 		Se produce durante la consulta del cliente.
	 *  
	 */
	ClienteBean consultarCliente(String codigoCliente) throws NegocioExcepcion;

	/**
	 * Converts a ClienteBean to a ClienteDto. Unlike the two queries, it declares no checked
	 * exception.
	 */
	ClienteDto mapear(ClienteBean clienteBean);

}
