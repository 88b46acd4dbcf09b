/*
 * Thin service over ITipoMedioPagoDao for the payment-method types: each method delegates to the
 * DAO and rewraps its exception as NegocioExcepcion, and buscar copies id and description into a
 * TipoMedioPagoDto.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.TipoMedioPagoDto;
import ar.com.zalvafen.shiva.negocio.servicios.ITipoMedioPagoServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.util.Collection;

import javax.persistence.PersistenceException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Tipos de medio de pago parametrizados.
 */
public class TipoMedioPagoServicioImpl extends Servicio implements ITipoMedioPagoServicio {

	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;

	/**
	 * Wraps the project's PersistenciaExcepcion, while the two lookups below wrap JPA's
	 * PersistenceException; other exceptions pass through as they are.
	 */
	@Override
	public Collection<ShvParamTipoMedioPago> listarMediosPago() throws NegocioExcepcion {
		try {
			return tipoMedioPagoDao.listarMediosPago();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamTipoMedioPago buscarMedioPago(TipoMedioPagoEnum tipoMedioPago) throws NegocioExcepcion {
		try {
			// Delegates the lookup by enum directly to the DAO and returns what it gives.
			return tipoMedioPagoDao.buscarMedioPago(tipoMedioPago);
		} catch (PersistenceException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Devuelve null si el tipo no existe. */
	@Override
	public TipoMedioPagoDto buscar(String tipoMedioPago) throws NegocioExcepcion {
		try {
			ShvParamTipoMedioPago modelo = tipoMedioPagoDao.buscarTipo(tipoMedioPago);
			// A type code with no row gives null rather than an error.
			if (modelo == null) {
				return null;
			}
			// Only id and description are copied to the DTO.
			TipoMedioPagoDto dto = new TipoMedioPagoDto();
			dto.setIdTipoMedioPago(modelo.getIdTipoMedioPago());
			dto.setDescripcion(modelo.getDescripcion());
			return dto;
		} catch (PersistenceException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
