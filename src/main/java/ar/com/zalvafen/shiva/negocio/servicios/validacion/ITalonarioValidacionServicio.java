/*
 * Contract for checking talonario data, either field by field as Strings or as a whole
 * TalonarioDto. Most methods are declared to throw ValidacionExcepcion. validacionRangoDesdeHasta,
 * validacionModificacionRango and validacionRendicion declare NegocioExcepcion instead, so callers
 * must handle that type for them.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;

public interface ITalonarioValidacionServicio {

	void validacionIdTalonario(String idTalonario) throws ValidacionExcepcion;

	void validacionEmpresa(String empresa) throws ValidacionExcepcion;

	void validacionSegmento(String segmento) throws ValidacionExcepcion;

	/**
	 * modifico is a boxed Boolean, so null reaches the implementation as a third possible value.
	 */
	void validacionRangoDesde(String rangoDesde, Boolean modifico) throws ValidacionExcepcion;

	void validacionRangoHasta(String rangoHasta, Boolean modifico) throws ValidacionExcepcion;

	void validacionRangoDesdeHasta(String rangoDesde, String rangoHasta, String entidadTalonario,
			Boolean grabacionIndividual) throws NegocioExcepcion;

	void validacionObservaciones(String observaciones) throws ValidacionExcepcion;

	void validacionModificacionRango(TalonarioDto talonario) throws NegocioExcepcion;

	void validacionModificacion(TalonarioDto talonario) throws ValidacionExcepcion;

	void validacionRendicion(TalonarioDto talonario) throws NegocioExcepcion;

	void validacionNroSerie(String nroSerie, Boolean existeComprobante) throws ValidacionExcepcion;

}
