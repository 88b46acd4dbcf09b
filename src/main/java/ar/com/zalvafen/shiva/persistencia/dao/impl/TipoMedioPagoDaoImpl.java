/*
 * Looks up payment-method type parameters by id or by description, and lists them all, through the
 * inherited Dao query helpers. Each lookup returns the first matching row or null. buscarTipo and
 * buscarMedioPago turn a PersistenciaExcepcion into the unchecked PersistenceException. The
 * Modelo-based buscar wraps any Throwable into PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.sql.Types;
import java.util.Collection;
import java.util.List;

import javax.persistence.PersistenceException;

public class TipoMedioPagoDaoImpl extends Dao implements ITipoMedioPagoDao {

	@Override
	public Collection<ShvParamTipoMedioPago> listarMediosPago() throws PersistenciaExcepcion {
        // There is no try block, so any exception from the helper reaches the caller unchanged.
        return buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamTipoMedioPago"));
	}

	@Override
	public ShvParamTipoMedioPago buscarTipo(String tipo) throws PersistenceException{
		try{
			String query =
					"from ShvParamTipoMedioPago where idTipoMedioPago = ?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);


			// The argument is bound as VARCHAR against idTipoMedioPago; no match returns null.
			qp.addCampoAlQuery(tipo, Types.VARCHAR);
			List<ShvParamTipoMedioPago> resultado = buscarUsandoQueryConParametros(qp);
			if(!Validaciones.isCollectionNotEmpty(resultado)){
				return null;
			}else{
				return resultado.get(0);
			}
		}catch(PersistenciaExcepcion e){
			throw new PersistenceException(e.getMessage(), e); 
		}
	}
	
	@Override
	public ShvParamTipoMedioPago buscarMedioPago(TipoMedioPagoEnum tipoMedioPago) throws PersistenceException{
		try{
			String query =
					"select tipoMedPago " +
					"from ShvParamTipoMedioPago as tipoMedPago " +
					"where tipoMedPago.descripcion= ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);


			// Matches on the enum's description text, not its id, so the stored descripcion must
			// equal getDescripcion() for a row to be found.
			qp.addCampoAlQuery(tipoMedioPago.getDescripcion(), Types.VARCHAR);
			List<ShvParamTipoMedioPago> resultado = buscarUsandoQueryConParametros(qp);
			if(!Validaciones.isCollectionNotEmpty(resultado)){
				return null;
			}else{
				return resultado.get(0);
			}
		}catch(PersistenciaExcepcion e){
			throw new PersistenceException(e.getMessage(), e); 
		}
	}
	
	@Override
	public Modelo buscar(Object id) throws PersistenciaExcepcion {
		try{
			String query =
					"from ShvParamTipoMedioPago where idTipoMedioPago = ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			// The id must be a String. Any other type fails the cast with ClassCastException,
			// which the catch wraps into PersistenciaExcepcion.
			qp.addCampoAlQuery((String) id, Types.VARCHAR);
			List<ShvParamTipoMedioPago> listaTipoMedioPago = buscarUsandoQueryConParametros(qp);
			// Same query as buscarTipo, but it returns the first row typed as Modelo, or null when
			// the list is empty.
			return listaTipoMedioPago.size()>0?listaTipoMedioPago.get(0):null;
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}		
	}
	@Override
	public Collection<Modelo> listar(Filtro filtro) throws PersistenciaExcepcion {
		return null;
	}

	@Override
	public Modelo crear(Modelo modelo) throws PersistenciaExcepcion {
		return null;
	}
	@Override
	public void modificar(Modelo modelo) throws PersistenciaExcepcion {
	}
	@Override
	public void eliminar(Modelo modelo) throws PersistenciaExcepcion {
	}

}
