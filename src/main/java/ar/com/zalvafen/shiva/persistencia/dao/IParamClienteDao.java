package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCliente;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.List;

/**
 * Interface del DAO de Clientes.   
 */
public interface IParamClienteDao{
	
	/**
	 * Consulta una lista de clientes segun el filtro.
	 * @param clienteFiltro
	 * @return Lista de clientes
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvParamCliente> consultarClientes(ClienteFiltro clienteFiltro)throws PersistenciaExcepcion;
	
	/**
	 * Overload that looks clients up by a list of Long keys instead of a ClienteFiltro; only the
	 * argument type tells the two apart.
	 */
	public List<ShvParamCliente> consultarClientes(List<Long> listaClientes)throws PersistenciaExcepcion;
}
