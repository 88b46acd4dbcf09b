/*
 * Copies six quotation fields, namely rate, valid-from date, id, target and source currency, and
 * quotation type, between ShvParamCotizacion and CotizacionDto in both directions. Each field is
 * copied only when its source value is non-null.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.CotizacionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;

public class CotizacionMapeador extends Mapeador {

	/**
	 * Entity to DTO. A new DTO is built on each call, so null entity fields simply stay at the
	 * DTO's defaults.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		CotizacionDto cotizacionDto = null;
		ShvParamCotizacion cotizacionModelo = (ShvParamCotizacion)vo;
		
		cotizacionDto = new CotizacionDto();
		
		if (!Validaciones.isObjectNull(cotizacionModelo.getTipoDeCambio()))
			cotizacionDto.setTipoDeCambio(cotizacionModelo.getTipoDeCambio());

		if (!Validaciones.isObjectNull(cotizacionModelo.getFechaValidezDesde()))
			cotizacionDto.setFechaValidezDesde(cotizacionModelo.getFechaValidezDesde());

		if (!Validaciones.isObjectNull(cotizacionModelo.getIdCotizacion()))
			cotizacionDto.setIdCotizacion(cotizacionModelo.getIdCotizacion());

		if (!Validaciones.isObjectNull(cotizacionModelo.getMonedaDestino()))
			cotizacionDto.setMonedaDestino(cotizacionModelo.getMonedaDestino());

		if (!Validaciones.isObjectNull(cotizacionModelo.getMonedaProcedencia()))
			cotizacionDto.setMonedaProcedencia(cotizacionModelo.getMonedaProcedencia());
		
		if (!Validaciones.isObjectNull(cotizacionModelo.getTipoCotizacion()))
			cotizacionDto.setTipoCotizacion(cotizacionModelo.getTipoCotizacion());
		
		return cotizacionDto;
	}
	
	/**
	 * DTO to entity. The given entity is updated, or a new one is created when vo is null. Because
	 * null DTO fields are skipped, this cannot clear a stored value: a null in the DTO keeps the
	 * entity's previous value.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		ShvParamCotizacion cotizacionModelo = null;
		CotizacionDto cotizacionDto = (CotizacionDto)dto;
		
		// vo must be a ShvParamCotizacion or the cast throws ClassCastException.
		cotizacionModelo = vo != null ? (ShvParamCotizacion)vo : new ShvParamCotizacion();
		
		if (!Validaciones.isObjectNull(cotizacionDto.getTipoDeCambio()))
			cotizacionModelo.setTipoDeCambio(cotizacionDto.getTipoDeCambio());
		
		if (!Validaciones.isObjectNull(cotizacionDto.getFechaValidezDesde()))
			cotizacionModelo.setFechaValidezDesde(cotizacionDto.getFechaValidezDesde());
		
		if (!Validaciones.isObjectNull(cotizacionDto.getIdCotizacion()))
			cotizacionModelo.setIdCotizacion(cotizacionDto.getIdCotizacion());
		
		if (!Validaciones.isObjectNull(cotizacionDto.getMonedaDestino()))
			cotizacionModelo.setMonedaDestino(cotizacionDto.getMonedaDestino());
		
		if (!Validaciones.isObjectNull(cotizacionDto.getMonedaProcedencia()))
			cotizacionModelo.setMonedaProcedencia(cotizacionDto.getMonedaProcedencia());
		
		if (!Validaciones.isObjectNull(cotizacionDto.getTipoCotizacion()))
			cotizacionModelo.setTipoCotizacion(cotizacionDto.getTipoCotizacion());
		
		return cotizacionModelo;
	}
}
