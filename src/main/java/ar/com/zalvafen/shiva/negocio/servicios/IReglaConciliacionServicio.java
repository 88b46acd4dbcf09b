/*
 * Contract that takes a list of reconciliation rule DTOs and returns a list of the same type,
 * reporting failures as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.ReglaConciliacionDto;

import java.util.List;

public interface IReglaConciliacionServicio
{
    public List<ReglaConciliacionDto> listarReglasConciliacion(List<ReglaConciliacionDto> rcdList) throws NegocioExcepcion;
}
