/*
 * Reads rows that link values to payment methods, either all of them or filtered by payment-method
 * type or by value type. Each filter is optional: a null or empty argument drops both the where
 * clause and its parameter, so every row comes back. Query failures in the filtered lookups are
 * rethrown as the unchecked PersistenceException, keeping the original as cause.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamValorMedioPago;

import java.util.Collection;
import java.util.List;

import javax.persistence.PersistenceException;

public class ValorMedioPagoDaoImpl extends Dao implements IValorMedioPagoDao {
	

	@Override
	public Collection<ShvParamValorMedioPago> listarValorMedioPago() throws PersistenciaExcepcion {
        // There is no try block, so failures from the helper reach the caller unchanged.
        QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamValorMedioPago");
        Collection<ShvParamValorMedioPago> list =  buscarUsandoQueryConParametros(qp);
        return list;
	}
	

	@Override
	public List<ShvParamValorMedioPago> buscarPorTipoMedioPago(String tipoMedioPago) throws PersistenceException {
		try{
			String query =
					"from ShvParamValorMedioPago " + (Validaciones.isNullOrEmpty(tipoMedioPago)? "" : " where tipoMedioPago.idTipoMedioPago=? ");
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			if(!Validaciones.isNullOrEmpty(tipoMedioPago)){				
				// The type id is bound as a string, unlike buscarPorTipoValor, which converts its
				// argument to Long.
				qp.addParametro(tipoMedioPago );
			}
			List<ShvParamValorMedioPago> valoresMP = buscarUsandoQueryConParametros(qp);
			return valoresMP;
		}catch(PersistenciaExcepcion e){
			throw new PersistenceException(e.getMessage(), e); 
		}
	}
	
	@Override
	public List<ShvParamValorMedioPago> buscarPorTipoValor(String tipoValor) throws PersistenceException {
		try{
			String query =
					"from ShvParamValorMedioPago " + (Validaciones.isNullOrEmpty(tipoValor)? "" : " where tipoValor.idTipoValor=? ");
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			if(!Validaciones.isNullOrEmpty(tipoValor)){				
				// For "12" this binds 12L. Non-numeric text throws NumberFormatException, which
				// the catch does not intercept because it takes only PersistenciaExcepcion.
				qp.addParametro(new Long(tipoValor) );
			}
			List<ShvParamValorMedioPago> valoresMP = buscarUsandoQueryConParametros(qp);
			return valoresMP;
		}catch(PersistenciaExcepcion e){
			throw new PersistenceException(e.getMessage(), e); 
		}
	}


}
