/*
 * Declares IServicio lookups for payment medium types: list all ShvParamTipoMedioPago entities, or
 * find one by TipoMedioPagoEnum.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.TipoMedioPagoDto;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.util.Collection;

public interface ITipoMedioPagoServicio extends IServicio {

	public Collection<ShvParamTipoMedioPago> listarMediosPago() throws NegocioExcepcion;
	
	public ShvParamTipoMedioPago buscarMedioPago(TipoMedioPagoEnum tipoMedioPago) throws NegocioExcepcion;
	
	/**
	 * Takes a String instead of the enum and returns a DTO rather than the entity.
	 */
	public TipoMedioPagoDto buscar(String tipoMedioPago) throws NegocioExcepcion;
}
