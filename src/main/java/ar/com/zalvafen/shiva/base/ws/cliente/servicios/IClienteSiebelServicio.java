package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.List;

/**
 * Consulta de clientes en Siebel (CRM).
 */
public interface IClienteSiebelServicio {

	/** Busca clientes segun el criterio del filtro (legado, holding, agencia o CUIT). */
	List<ClienteBean> consultarClientes(ClienteFiltro filtro) throws NegocioExcepcion;

	/** Consulta un cliente por su codigo de cliente legado. */
	SalidaSiebelConsultarClienteWS consultarClienteSiebel(String codigoClienteLegajo) throws NegocioExcepcion;

	/** Consulta clientes; por agencia u holding trae todos los clientes del grupo. */
	SalidaSiebelConsultarClienteWS consultarClientes(EntradaSiebelConsultarClienteWS entrada) throws NegocioExcepcion;
}
