/*
 * Reads and creates exchange-rate parameter rows (ShvParamCotizacion). listar finds the rates
 * valid on a given date for a currency pair by using a subquery for the latest start date. crear
 * saves and flushes a row, and on failure logs the row's values before wrapping the error.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICotizacionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;
import ar.com.zalvafen.shiva.persistencia.repository.CotizacionRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.CotizacionFiltro;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;

public class CotizacionDaoImpl extends Dao implements ICotizacionDao {
	
	@Autowired
	CotizacionRepositorio cotizacionRepositorio;

	public ShvParamCotizacion buscar(Object id) throws PersistenciaExcepcion  {
		// The id must be a Long, or the cast fails. This method has no try block.
		return cotizacionRepositorio.findOne((Long)id);	
	}
	

	public List<ShvParamCotizacion> listar(CotizacionFiltro filtro) throws PersistenciaExcepcion {
		try {
			
			// Keeps rows with the given destination and source currencies whose fechaValidezDesde
			// equals the latest start on or before the filter date among rows with that source
			// currency. For example, with start days 1, 5 and 9 and a filter day of 7, the
			// subquery yields 5.
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamCotizacion as cotizacion where "
					+ "cotizacion.monedaDestino = ? and cotizacion.monedaProcedencia = ? and " 
					+ "cotizacion.fechaValidezDesde = "
					+ "(select max(cotizacion.fechaValidezDesde) from ShvParamCotizacion as cotizacion "
					+ "where cotizacion.fechaValidezDesde <= ? and cotizacion.monedaProcedencia = ? ) ");
			
			// Four values for four placeholders. The source currency is added twice because it
			// appears in both the outer query and the subquery.
			qp.addParametro(filtro.getMonedaDestino());
			qp.addParametro(filtro.getMonedaProcedencia());
			qp.addParametro(filtro.getFechaValidezDesde());
			qp.addParametro(filtro.getMonedaProcedencia());
			
			List<ShvParamCotizacion> list = buscarUsandoQueryConParametros(qp);
			// An empty result is returned as null, not as an empty list, so callers must check for
			// null.
			if (list.isEmpty()) {
				return null;
			}
			
			
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}


	public ShvParamCotizacion crear(ShvParamCotizacion cotizacion) throws PersistenciaExcepcion {
		try {
			ShvParamCotizacion cotizacionBD = (ShvParamCotizacion)cotizacionRepositorio.save(cotizacion);
			cotizacionRepositorio.flush();
			return cotizacionBD;
		}
		catch(DataIntegrityViolationException e){
			Traza.error(this.getClass(), "Error de registro duplicado al intentar crear el registro con los valores: " + cotizacion.toString() );
			throw new PersistenciaExcepcion(e);
		}
		catch (Exception e) {
			Traza.error(this.getClass(), "Error al intengar crear el registro con los valores: " + cotizacion.toString() );
			throw new PersistenciaExcepcion(e);
		}
	}
}
