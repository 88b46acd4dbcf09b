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
	 * @param fechaHasta
	 * @return set con los parametros cargados en la tabla de calendario
	 * @throws NegocioExcepcion
	 */
	public Set<ShvParamCalendarioWrapper> buscaParamtroCalendarioApartirDe(Date fechaHasta) throws NegocioExcepcion;


	/**
	 * Calcula la fecha hasta tomando como base la fecha desde
	 * @param fechaDesde
	 * @param esHabil true si se debe realizar el calculo considerando días hábiles, false en caso contrario
	 * @param cantidadDeDiasARestar Cantidad de días a restar de la fecha hasta
	 * @param parametrosCalendario parametros de calendario a considerar en el calculo
	 */
    Date calcularFechaHasta(Date fechaDesde, boolean esHabil, int cantidadDeDiasARestar, Set<ShvParamCalendarioWrapper> parametrosCalendario);

}
