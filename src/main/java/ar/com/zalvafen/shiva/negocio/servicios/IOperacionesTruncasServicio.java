/*
 * Service contract with one method that generates a truncated-operations file up to a date passed
 * as text.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IOperacionesTruncasServicio extends IServicio
{

    public void generarArchivoOperacionesTruncas(String fechaHasta) throws NegocioExcepcion;
}
