/*
 * Contract for running a calculation over one read item, with failures reported as
 * NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IConfiguracionCalculo {
    public void calcular(Object itemReader) throws NegocioExcepcion;
}
