/*
 * Base for converters between REG records and their text form. Subclasses implement serialization
 * to a String and two deserializations from split fields: one fills a REG, and the other fills a
 * MicOperacionMasivaDatosRespuestaGeneralesEntrada for a given field grouping. A default
 * FormatoRegistros is held here for subclasses to use.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivacAgrupacionCamposEntradaEnum;
import ar.com.zalvafen.shiva.base.registros.util.definicion.FormatoRegistros;

public abstract class MapeadorREG
{

	/**
	 * Stays null until setDefaultFormatoRegistro is called, so subclasses reading it must allow
	 * for that.
	 */
	private FormatoRegistros defaultFormatoRegistro;

	public abstract String serializar(REG reg) throws NegocioExcepcion;

	public abstract REG deserializar(REG reg, String[] regString) throws NegocioExcepcion;

	
	/**
	 * This overload also receives the field grouping that selects which part of the split line
	 * applies.
	 */
	public abstract MicOperacionMasivaDatosRespuestaGeneralesEntrada deserializar(
		MicOperacionMasivaDatosRespuestaGeneralesEntrada mic, MicOperacionMasivacAgrupacionCamposEntradaEnum agru, String[] regString)
			throws NegocioExcepcion;

	public FormatoRegistros getDefaultFormatoRegistro()
	{
		return defaultFormatoRegistro;
	}

	public void setDefaultFormatoRegistro(FormatoRegistros defaultFormatoRegistro)
	{
		this.defaultFormatoRegistro = defaultFormatoRegistro;
	}

}
