/*
 * Contract for checking a ReglaConciliacionDto before use. Each check reports its outcome as a
 * boolean instead of throwing a validation error, and may also throw NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.ReglaConciliacionDto;

/**
 * Validaciones de negocio de ReglaConciliacion.
 */
public interface IReglaConciliacionValidacionServicio {

	public boolean validarCantConciliacionTotal(ReglaConciliacionDto reglas) throws NegocioExcepcion;

	public boolean validarCantConciliacionParcial(ReglaConciliacionDto reglas) throws NegocioExcepcion;

	public boolean validarOrdenConciliacionTotal(ReglaConciliacionDto reglas) throws NegocioExcepcion;

	public boolean validarDuplicidadRegla(ReglaConciliacionDto reglas) throws NegocioExcepcion;

}
