/*
 * Entry point that processes the manual application detail input files. It takes no arguments and
 * may raise business, general, persistence or text-parsing exceptions.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;

import java.text.ParseException;

public interface IProcesarEntradaDetalleAplicacionesManualesServicio
{

	public void procesarArchivosEntrada() 
			throws NegocioExcepcion, ShivaExcepcion, PersistenciaExcepcion, ParseException;

}
