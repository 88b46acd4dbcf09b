/*
 * Thin lookup service for the configured links between value types and payment-method types: both
 * queries delegate to IValorMedioPagoDao, filtering by one side of the relation, and rethrow JPA's
 * PersistenceException as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IValorMedioPagoServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IValorMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamValorMedioPago;

import java.util.List;

import javax.persistence.PersistenceException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Relacion parametrizada entre tipos de valor y tipos de medio de pago.
 */
public class ValorMedioPagoServicioImpl extends Servicio implements IValorMedioPagoServicio {

	@Autowired
	private IValorMedioPagoDao valorMedioPagoDao;

	/**
	 * Filters by payment-method type code; the list is returned as the DAO gives it.
	 */
	@Override
	public List<ShvParamValorMedioPago> buscarPorTipoMedioPago(String tipoMedioPago) throws NegocioExcepcion {
		try {
			return valorMedioPagoDao.buscarPorTipoMedioPago(tipoMedioPago);
		} catch (PersistenceException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The reverse lookup, by value type code.
	 */
	@Override
	public List<ShvParamValorMedioPago> buscarPorTipoValor(String tipoValor) throws NegocioExcepcion {
		try {
			return valorMedioPagoDao.buscarPorTipoValor(tipoValor);
		} catch (PersistenceException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
