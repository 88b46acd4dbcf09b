/*
 * Reads and writes key/value system parameters through IParametroDao, turning each
 * PersistenciaExcepcion into a NegocioExcepcion. The generic getters take the key from the caller.
 * The named getters read a fixed key each, so callers need not know the key strings.
 * getEstadisticas returns the Hibernate Statistics object that the DAO provides.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroDao;

import org.hibernate.stat.Statistics;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Parametro Servicio
 */
public class ParametroServicioImpl implements IParametroServicio {

	@Autowired
	IParametroDao parametroDao;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValorTexto(final String clave) throws NegocioExcepcion {
		try {
			// Returns the DAO's text value unchanged; whatever the DAO returns for a missing key
			// reaches the caller as is.
			return parametroDao.getValorTexto(clave);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValorTexto(String clave, String valorTexto) throws NegocioExcepcion {
		try {
			// Writes through the DAO; whether the change is committed depends on the surrounding
			// transaction, not on this method.
			parametroDao.setValorTexto(clave, valorTexto);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long getValorNumerico(final String clave) throws NegocioExcepcion {
		try {
			return parametroDao.getValorNumerico(clave);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Statistics getEstadisticas() throws NegocioExcepcion {
		try {
			return parametroDao.getEstadisticas();
		} catch (PersistenciaExcepcion e) {
			// Unlike the other methods, this wraps the exception without passing its message
			// separately, so the resulting message comes from NegocioExcepcion's single-cause
			// constructor.
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long getLimiteParaExportarBusquedaValores() throws NegocioExcepcion {
		try {
			// Reads the limit on how many results a value search may export, from the fixed key
			// "valor.busqueda.exportacion.limite".
			return parametroDao.getValorNumerico("valor.busqueda.exportacion.limite");
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long getLimiteParaExportarBusquedaCobros() throws NegocioExcepcion {
		try {
			// Same lookup as above, but for cobro search exports, under its own key.
			return parametroDao.getValorNumerico("cobro.busqueda.exportacion.limite");
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long getCantRegistrosAProcesar() throws NegocioExcepcion {
		try {
			// Reads the total number of records the batch should process.
			return parametroDao.getValorNumerico("OpMas.Batch.ConsulSiebel.registros.AProcesar");
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long getCantRegistrosPorVuelta() throws NegocioExcepcion {
		try {
			// Reads the number of records the batch handles per round. It is read independently of
			// the total, so nothing here relates the two values.
			return parametroDao.getValorNumerico("OpMas.Batch.ConsulSiebel.registros.PorVuelta");
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * @return the parametroDao
	 */
	public IParametroDao getParametroDao() {
		return parametroDao;
	}

	/**
	 * @param parametroDao
	 *            the parametroDao to set
	 */
	public void setParametroDao(IParametroDao parametroDao) {
		// Lets the DAO be wired manually, for example in tests, in place of autowiring.
		this.parametroDao = parametroDao;
	}

}
