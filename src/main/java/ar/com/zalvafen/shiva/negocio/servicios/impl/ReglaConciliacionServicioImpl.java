/*
 * Completes the rule definitions passed in by the caller with the rules and conciliations stored
 * in the database. The merge itself is delegated to ReglaConciliacionMapeador.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.ReglaConciliacionDto;
import ar.com.zalvafen.shiva.negocio.mapeos.ReglaConciliacionMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IReglaConciliacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IReglaConciliacionDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reglas de conciliacion: completa las reglas definidas por el motor con el estado y el orden
 * parametrizados en la base.
 */
public class ReglaConciliacionServicioImpl implements IReglaConciliacionServicio {

	@Autowired
	private IReglaConciliacionDao reglaConciliacionDao;

	@Override
	@Transactional(readOnly = true)
	public List<ReglaConciliacionDto> listarReglasConciliacion(List<ReglaConciliacionDto> rcdList) throws NegocioExcepcion {
		try {
			// Both DAO lists are read inside one read-only transaction, and a new mapper is built
			// on each call so no state carries over between calls. A persistence failure is
			// rethrown as NegocioExcepcion.
			return new ReglaConciliacionMapeador().mapearReglas(rcdList, reglaConciliacionDao.listarReglasConciliacion(),
					reglaConciliacionDao.listarConciliaciones());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
