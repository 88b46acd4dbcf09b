/*
 * Loads every bank-client parameter row with one unfiltered HQL query through the inherited Dao
 * query method, and wraps any failure in PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCliente;

import java.util.List;

/**
 * Implementacion de la interfaz Banco Cliente Dao.<br>
 * 
 */

public class BancoClienteDaoImpl extends Dao implements IBancoClienteDao{

	
	
	@Override
	public List<ShvParamBancoCliente> buscarBancoCliente() throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil();		
			String consulta = "select bancoCliente from ShvParamBancoCliente as bancoCliente";
			qp.setSql(consulta);

			List<ShvParamBancoCliente> list = buscarUsandoQueryConParametros(qp);
			
			// An empty result is returned as null, not as an empty list, so callers must check for
			// null before iterating.
			if(!Validaciones.isCollectionNotEmpty(list)) list = null;
			return list;
		} catch (Throwable e) {throw new PersistenciaExcepcion(e);}
	}

	



}
