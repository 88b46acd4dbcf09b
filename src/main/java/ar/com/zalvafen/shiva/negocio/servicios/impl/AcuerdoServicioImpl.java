/*
 * Looks up an agreement parameter record by id through the injected DAO. Any persistence failure
 * is rethrown as a business exception that keeps the original as its cause.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IAcuerdoServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import org.springframework.beans.factory.annotation.Autowired;

public class AcuerdoServicioImpl implements IAcuerdoServicio{

	@Autowired
	IAcuerdoDao acuerdoDao;	
	
	@Override
	public ShvParamAcuerdo buscar(String id) throws NegocioExcepcion  {
		try {
			return acuerdoDao.buscarAcuerdo(id);
		} catch (PersistenciaExcepcion e) {
			// The DAO message is reused, so callers see the same text one layer up.
			throw new NegocioExcepcion(e.getMessage(),e);
		}
	}

}
