/*
 * Loads calendar parameter rows from a start date onward, wrapped for use in sets, and computes an
 * end date from a start date and a number of days. The set returned by
 * buscaParamtroCalendarioApartirDe is what calcularFechaHasta expects as its last argument, so one
 * loaded set can be reused across many date calculations. Persistence errors are rethrown as
 * NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.bean.ShvParamCalendarioWrapper;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroCalendarioServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroCalendarioDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCalendario;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class ParametroCalendarioServicioImpl implements IParametroCalendarioServicio {

	@Autowired
	IParametroCalendarioDao parametroCalendarioDao;

	@Override
	public Set<ShvParamCalendarioWrapper> buscaParamtroCalendarioApartirDe(Date fechaDesde) throws NegocioExcepcion {

		try {
			// A HashSet collapses wrappers that compare equal under ShvParamCalendarioWrapper's
			// equals and hashCode, and it does not keep the DAO's row order.
			Set<ShvParamCalendarioWrapper> setShvParamCalendarioWrapper = new HashSet<ShvParamCalendarioWrapper>();
			List<ShvParamCalendario> listaShvParamCalendarios = parametroCalendarioDao
					.buscaParamtroCalendarioApartirDe(fechaDesde);

			// The loop assumes the DAO returns a list rather than null; an empty list yields an
			// empty set.
			for (ShvParamCalendario shvParamCalendario : listaShvParamCalendarios) {
				setShvParamCalendarioWrapper.add(new ShvParamCalendarioWrapper(shvParamCalendario));
			}

			return setShvParamCalendarioWrapper;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Date calcularFechaHasta(Date fechaDesde, boolean diasCorridos, int cantidadDias,Set<ShvParamCalendarioWrapper> setShvParamCalendarioWrapper ) {

		// Utilidad.calcularDiaHasta takes its arguments in a different order from this method
		// (set, start date, day count, calendar-days flag), so keep the mapping in step if either
		// signature changes.
		return Utilidad.calcularDiaHasta(setShvParamCalendarioWrapper,fechaDesde, cantidadDias,diasCorridos);
	}

}
