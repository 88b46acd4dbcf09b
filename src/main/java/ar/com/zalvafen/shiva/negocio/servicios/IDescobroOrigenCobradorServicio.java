/*
 * Declares the reversal side of cobros: processing a reversal file, finding a descobro by
 * operation id, and building a descobro operation from a cobro's operation.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;

import java.io.File;

public interface IDescobroOrigenCobradorServicio {
   
    /**
     * Returns a boolean and may raise either the general ShivaExcepcion or NegocioExcepcion.
     */
    boolean procesarArchivoReversion(File archivo)
            throws ShivaExcepcion, NegocioExcepcion;
    
    ShvCobDescobro buscarDescobroPorIdOperacion(Long idOperacion) 
            throws NegocioExcepcion;

    /**
     * Copia la operacion de un cobro (transacciones, facturas y medios) como operacion de descobro.
     */
    ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion inicializarOperacionDeDescobro(
            ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion operacionVieja);
    
}
