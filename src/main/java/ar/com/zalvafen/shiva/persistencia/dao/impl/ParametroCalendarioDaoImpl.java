/*
 * Delegates the calendar lookup from a given date to an injected Spring repository, and turns any
 * runtime failure into the persistence layer's checked exception.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroCalendarioDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCalendario;
import ar.com.zalvafen.shiva.persistencia.repository.ParametroCalendarioRepositorio;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dias del calendario de parametros (feriados), a partir de una fecha.
 */
public class ParametroCalendarioDaoImpl extends Dao implements IParametroCalendarioDao {

	/**
	 * Spring fills this through autowiring, so the class can only query once the container has
	 * injected it.
	 */
	@Autowired
	ParametroCalendarioRepositorio parametroCalendarioRepositorio;

	@Override
	public List<ShvParamCalendario> buscaParamtroCalendarioApartirDe(Date fechaRegistro) throws PersistenciaExcepcion {
		try {
			return parametroCalendarioRepositorio.buscaParamtroCalendarioApartirDe(fechaRegistro);
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
}
