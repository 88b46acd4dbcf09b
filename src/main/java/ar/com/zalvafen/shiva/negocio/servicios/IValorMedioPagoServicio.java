/*
 * Declares two IServicio lookups that each return a List of ShvParamValorMedioPago, one filtered
 * by a tipoMedioPago String, one by a tipoValor String.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamValorMedioPago;

import java.util.List;

public interface IValorMedioPagoServicio extends IServicio {

	public List<ShvParamValorMedioPago> buscarPorTipoMedioPago(String tipoMedioPago) throws NegocioExcepcion;

	public List<ShvParamValorMedioPago> buscarPorTipoValor(String tipoValor) throws NegocioExcepcion;
}
