package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ShvParamCalendarioWrapper;

import java.util.Date;
import java.util.Set;

/**
 * calcularFechaHasta takes the calendar set as an argument and declares no checked exception. A
 * set loaded once by buscaParamtroCalendarioApartirDe can therefore be reused across many date
 * calculations.
 */
public interface IParametroCalendarioServicio {
	
	/**
	 * Busca los parametros cargados en la tabla de calendario, a partir de una fecha proporcionada por parametro
	 * @param fechaDesde
	 * @return set con los parametros cargados en la tabla de calendario
	 * @throws NegocioExcepcion
	 */
	public Set<ShvParamCalendarioWrapper> buscaParamtroCalendarioApartirDe(Date fechaDesde) throws NegocioExcepcion;


	/**
	 * Calcula la fecha hasta tomando como base la fecha desde
	 * @param fechaDesde
	 * @param diasCorridos true si se debe realizar el calculo considerando días corridos, false para días hábiles
	 * @param cantidadDias Cantidad de días a sumar a la fecha desde
	 * @param parametrosCalendario parametros de calendario a considerar en el calculo
	 */
    Date calcularFechaHasta(Date fechaDesde, boolean diasCorridos, int cantidadDias, Set<ShvParamCalendarioWrapper> parametrosCalendario);

}
