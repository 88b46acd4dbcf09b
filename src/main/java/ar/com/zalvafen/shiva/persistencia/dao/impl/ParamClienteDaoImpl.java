/*
 * Finds client parameter records, either by one search criterion taken from a filter or by a list
 * of legacy client ids. Both methods assemble an HQL string with positional placeholders, fill a
 * QueryParametrosUtil and run it through the inherited buscarUsandoQueryConParametros. Failures
 * are logged through Traza and then rewrapped as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParamClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCliente;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.ArrayList;
import java.util.List;

public class ParamClienteDaoImpl extends Dao implements IParamClienteDao {
	
	@Override
	@SuppressWarnings("rawtypes")
	public List<ShvParamCliente> consultarClientes(final ClienteFiltro filtro) throws PersistenciaExcepcion {
		try {

			StringBuilder query = new StringBuilder("FROM ShvParamCliente shvParamCliente ");
			QueryParametrosUtil qp = null;
			// The criterion is matched against enum constant names, so the filter must carry the
			// exact name, such as BUSQUEDA_POR_CUIT.
			if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.name().equals(filtro.getCriterio()))
				query.append("WHERE shvParamCliente.idClienteLegado =? ");
			else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CUIT.name().equals(filtro.getCriterio()))
				query.append("WHERE shvParamCliente.cuit =? ");
			else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_AGENCIA_NEGOCIO.name().equals(filtro.getCriterio()))
				query.append("WHERE shvParamCliente.idAgenciaNegocio =? ");
			else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_HOLDING.name().equals(filtro.getCriterio()))
				query.append("WHERE shvParamCliente.numHolding =? ");
			// A CUIT is bound as the text given. Every other criterion parses the search text with
			// Long.valueOf, so a non-numeric value ends as PersistenciaExcepcion.
			if(CriterioBusquedaClienteEnum.BUSQUEDA_POR_CUIT.name().equals(filtro.getCriterio())){
				qp = new QueryParametrosUtil(query.toString());
				qp.addParametro(filtro.getBusqueda());
			}else{
				qp = new QueryParametrosUtil(query.toString());
				qp.addParametro(Long.valueOf(filtro.getBusqueda()));
			}
			
			return buscarUsandoQueryConParametros(qp);
		} catch (Exception e) {
			Traza.error(getClass(), e.getMessage());
			throw new PersistenciaExcepcion(e);
		}

	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public List<ShvParamCliente> consultarClientes(final List<Long> listaIds) throws PersistenciaExcepcion {
		try {

			StringBuilder query = new StringBuilder("FROM ShvParamCliente shvParamCliente WHERE shvParamCliente.idClienteLegado In ("); 
			
			// An empty list returns at once, which keeps an empty "In ()" clause from reaching the
			// query. A null list throws here and is rewrapped below.
			if (listaIds.isEmpty()) {
				return new ArrayList<ShvParamCliente>();
			}
			QueryParametrosUtil qp = new QueryParametrosUtil();
			// Each id adds one placeholder and one parameter in the same order, and a duplicate id
			// just repeats a placeholder.
			for (Long id : listaIds) {
				query.append("?,");
				qp.addParametro(id);
			}
			
			if(Validaciones.isCollectionNotEmpty(listaIds)){
				// Removes the trailing comma, so ids 5 and 9 give "In (?,?)".
				query.deleteCharAt(query.length()-1);
			}
			query.append(")");
			// The SQL is set only after the loop because the number of placeholders depends on the
			// size of the list.
			qp.setSql(query.toString());
			
			return buscarUsandoQueryConParametros(qp);
		} catch (Exception e) {
			Traza.error(getClass(), e.getMessage());
			throw new PersistenciaExcepcion(e);
		}

	}
}
