package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Imputacion automatica de valores de clientes puros.
 */
public interface IImputacionAutomaticaValoresClientesPuroServicio {

	public void generarImputacionAutomaticaValor() throws NegocioExcepcion;

}
