/*
 * Declares a contract to open cash boxes and close them for a batch number.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface ICajaServicio
{
	void abrirCajas () throws NegocioExcepcion;
	
	void cerrarCajas(String numeroBatch) throws NegocioExcepcion;
}
