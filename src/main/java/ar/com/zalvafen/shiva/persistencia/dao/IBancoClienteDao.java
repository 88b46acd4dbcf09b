package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCliente;

import java.util.List;

/**
 * The method takes no filter, so callers cannot narrow the search to one client.
 */
public interface IBancoClienteDao {

	/**
	 * Busca los bancos de cada cliente
	 * @return
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvParamBancoCliente> buscarBancoCliente() throws PersistenciaExcepcion;
}
