/*
 * Converts a bulk-operation file record between its persistence model and the DTO used by the
 * presentation layer, in both directions. Each direction copies the same eight fields one for one:
 * identifier, processing log, file name, record count, total amount and the derivation,
 * authorization and processing dates. Exceptions raised while copying are rethrown as
 * NegocioExcepcion, keeping the original message and cause. The class keeps no state between
 * calls.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaArchivoDto;

public class ArchivoOperacionMasivaMapeador extends Mapeador {

	/**
	 * Model to DTO: casts the argument to ShvMasOperacionMasivaArchivo and fills a new
	 * OperacionMasivaArchivoDto with it.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvMasOperacionMasivaArchivo modelo = (ShvMasOperacionMasivaArchivo) vo;
		
		OperacionMasivaArchivoDto operacionMasivaArchivoDto = new OperacionMasivaArchivoDto();
		
		
		try {
			
			// Values go across unchanged, so a null in the model stays null in the DTO.
			operacionMasivaArchivoDto.setIdOperacionMasivaArchivo(modelo.getIdOperacionMasivaArchivo());
			operacionMasivaArchivoDto.setLogProcesamiento(modelo.getLogProcesamiento());
			operacionMasivaArchivoDto.setNombreArchivo(modelo.getNombreArchivo());
			operacionMasivaArchivoDto.setCantidadRegistros(modelo.getCantidadRegistros());
			operacionMasivaArchivoDto.setImporteTotal(modelo.getImporteTotal());
			operacionMasivaArchivoDto.setFechaDerivacion(modelo.getFechaDerivacion());
			operacionMasivaArchivoDto.setFechaAutorizacion(modelo.getFechaAutorizacion());
			operacionMasivaArchivoDto.setFechaProceso(modelo.getFechaProceso());
			
			return operacionMasivaArchivoDto;
			
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
	}

	/**
	 * DTO to model: writes the DTO's eight fields into the model passed in, or into a new one if
	 * none is given.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		
		OperacionMasivaArchivoDto operacionMasivaArchivoDto = (OperacionMasivaArchivoDto) dto;
		// Passing an existing model updates that same instance in place. Fields this mapper
		// doesn't set keep their previous values.
		ShvMasOperacionMasivaArchivo archivoOperacionMasivaModelo = (vo != null) ? (ShvMasOperacionMasivaArchivo)vo : new ShvMasOperacionMasivaArchivo();
		
		try {
			
			archivoOperacionMasivaModelo.setIdOperacionMasivaArchivo(operacionMasivaArchivoDto.getIdOperacionMasivaArchivo());
			archivoOperacionMasivaModelo.setLogProcesamiento(operacionMasivaArchivoDto.getLogProcesamiento());
			archivoOperacionMasivaModelo.setNombreArchivo(operacionMasivaArchivoDto.getNombreArchivo());
			archivoOperacionMasivaModelo.setCantidadRegistros(operacionMasivaArchivoDto.getCantidadRegistros());
			archivoOperacionMasivaModelo.setImporteTotal(operacionMasivaArchivoDto.getImporteTotal());
			archivoOperacionMasivaModelo.setFechaDerivacion(operacionMasivaArchivoDto.getFechaDerivacion());
			archivoOperacionMasivaModelo.setFechaAutorizacion(operacionMasivaArchivoDto.getFechaAutorizacion());			
			archivoOperacionMasivaModelo.setFechaProceso(operacionMasivaArchivoDto.getFechaProceso());
			
			return archivoOperacionMasivaModelo;
			
		} catch (Exception e) {
			// Any failure while copying, for example from a setter, reaches the caller as a
			// NegocioExcepcion that keeps the cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
	}
	
}
