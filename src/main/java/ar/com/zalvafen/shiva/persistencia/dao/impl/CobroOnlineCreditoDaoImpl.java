/*
 * Persists the credit rows of an online cobro through a Spring Data repository and wraps any
 * failure in PersistenciaExcepcion. The save and the bulk delete both flush at once, so database
 * errors such as constraint violations are raised inside the try block and converted here, not
 * later at commit.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineCreditoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import ar.com.zalvafen.shiva.persistencia.repository.CobroOnlineCreditoRepositorio;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CobroOnlineCreditoDaoImpl extends Dao implements ICobroOnlineCreditoDao {

	@Autowired 
	CobroOnlineCreditoRepositorio creditoRepositorio;

	@Override
	public ShvCobEdCredito guardarCredito(ShvCobEdCredito credito)
			throws PersistenciaExcepcion {
		try {
			// save may return a different managed instance, so callers should keep the returned
			// object rather than the argument they passed in.
			ShvCobEdCredito creditoBD =(ShvCobEdCredito) creditoRepositorio.save(credito);
			creditoRepositorio.flush();
			return creditoBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
		
	}

	/**
	 * REQUIRED joins the caller's transaction or opens a new one. rollbackFor = Exception.class
	 * also rolls back on checked exceptions, including the PersistenciaExcepcion thrown below.
	 */
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	@Override
	public void borrarCreditosDelCobro(Long idCobro)
			throws PersistenciaExcepcion {
		try {
			creditoRepositorio.borrarCreditosDelCobro(idCobro);
			creditoRepositorio.flush();
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	

}
