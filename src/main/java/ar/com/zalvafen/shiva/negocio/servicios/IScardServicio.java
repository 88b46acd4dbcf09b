/*
 * Document contract that prepares the documents of a collection operation or of a reversal
 * operation from a ShvCobOperacion. A separate method generates documents into an output file
 * named by the caller.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;

public interface IScardServicio {
	public void inicializarDocumentoOperacionCobro(ShvCobOperacion shvCobOperacion) throws NegocioExcepcion;
    public void inicializarDocumentoOperacionDescobro(ShvCobOperacion shvCobOperacion) throws NegocioExcepcion;

	
	public void generarDocumentos(String archivoSalidaScard) throws NegocioExcepcion;

}
