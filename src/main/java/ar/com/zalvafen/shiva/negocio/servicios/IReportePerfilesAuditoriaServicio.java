/*
 * Audit profile report contract with two steps. One step reads an input file into a list of
 * ReportePerfilesAuditoriaEntrada records, and the other generates the report from string
 * parameters and returns an int.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ReportePerfilesExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.ReportePerfilesAuditoriaEntrada;

import java.text.ParseException;
import java.util.List;

public interface IReportePerfilesAuditoriaServicio {
	/**
	 * Only this step declares ReportePerfilesExcepcion on top of the shared exceptions.
	 */
	public abstract List<ReportePerfilesAuditoriaEntrada> procesarArchivoEntrada() throws NegocioExcepcion, ShivaExcepcion,
	PersistenciaExcepcion, ParseException, ReportePerfilesExcepcion;
	/**
	 * Parameters arrive as a raw String array, and the result comes back as a plain int.
	 */
	public abstract int generarReporte(String[] parametro) throws NegocioExcepcion, ShivaExcepcion, 
	PersistenciaExcepcion, ParseException;
}
