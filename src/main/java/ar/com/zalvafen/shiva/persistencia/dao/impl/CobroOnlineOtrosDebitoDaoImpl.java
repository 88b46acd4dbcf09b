/*
 * Deletes the "otros débitos" of an online cobro and deletes attachment rows by id. Both run in a
 * REQUIRED transaction that rolls back on any exception, and each flushes before returning, so
 * failures are wrapped in PersistenciaExcepcion here.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineOtrosDebitoDao;
import ar.com.zalvafen.shiva.persistencia.repository.CobroOnlineAdjuntoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.CobroOnlineOtrosDebitoRepositorio;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CobroOnlineOtrosDebitoDaoImpl extends Dao implements ICobroOnlineOtrosDebitoDao {
	
	@Autowired
	CobroOnlineOtrosDebitoRepositorio otrosDebitoRepositorio;
	
	@Autowired
	CobroOnlineAdjuntoRepositorio cobroOnlineAdjuntoRepositorio;
	
	@Autowired
	IVistaSoporteServicio vistaSoporteServicio;

	
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	@Override
	public void borrarOtrosDebitosDelCobro(Long idCobro) throws PersistenciaExcepcion {
		try {
			otrosDebitoRepositorio.borrarOtrosDebitos(idCobro);
			otrosDebitoRepositorio.flush();
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e);
		}
		
	}

	/*Permite eliminar mas de un archivo a la vez*/
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	@Override
	public void eliminarAdjuntosDeOtrosDeb(ArrayList<String> idsAdjuntos) throws PersistenciaExcepcion {
		try {
			// Ids arrive as strings and are parsed with Long.valueOf. A non-numeric id throws
			// NumberFormatException, which is caught below, and the transaction then rolls back
			// the deletes already issued in the loop. An empty list issues no deletes and only
			// flushes.
			for(String idAdjunto : idsAdjuntos) {
				cobroOnlineAdjuntoRepositorio.eliminarAdjuntoPorId(Long.valueOf(idAdjunto));
			}

			// One flush after the loop sends all the pending deletions together.
			cobroOnlineAdjuntoRepositorio.flush();
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
}
