/*
 * Declares reads of the value-to-payment-method parameters: the whole set, or the rows filtered by
 * payment method type or by value type.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamValorMedioPago;
import java.util.Collection;
import java.util.List;
import javax.persistence.PersistenceException;

/**
 * Acceso a los valores como medio de pago.
 */
public interface IValorMedioPagoDao {

	Collection<ShvParamValorMedioPago> listarValorMedioPago() throws PersistenciaExcepcion;

	/**
	 * Declares the unchecked JPA PersistenceException rather than PersistenciaExcepcion, so
	 * callers of this method and the next one are not forced to catch anything.
	 */
	List<ShvParamValorMedioPago> buscarPorTipoMedioPago(String tipoMedioPago) throws PersistenceException;

	List<ShvParamValorMedioPago> buscarPorTipoValor(String tipoValor) throws PersistenceException;
}
