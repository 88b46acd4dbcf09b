/*
 * Service contract with one method that generates an operations file up to a date passed as text.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IOperacionesTagetikServicio extends IServicio
{

    public void generarArchivoOperacionesTagetik(String fechaHasta) throws NegocioExcepcion;
}
