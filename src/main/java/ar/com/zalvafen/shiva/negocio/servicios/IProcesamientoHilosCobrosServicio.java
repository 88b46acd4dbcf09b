/*
 * Contract for collection-processing thread records. One method queries in-progress thread counts
 * by processing state and imputation type, and the other saves a ShvCobProcHilosCobros record.
 * Both methods declare PersistenciaExcepcion instead of a business exception.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCantidadHilosEnCurso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;

import java.util.List;

public interface IProcesamientoHilosCobrosServicio extends IServicio {

    /**
     * Both arguments narrow the query, and the counts come back as a list of result beans.
     */
    List<ResultadoBusquedaCantidadHilosEnCurso> obtenerCantidadHilosEnCurso(EstadoProcesamientoHilosEnum estadoProcesamiento,
                                     TipoImputacionEnum tipoImputacion) throws PersistenciaExcepcion;

    /**
     * A single entry point both inserts and updates a thread record, and it returns the resulting
     * entity.
     */
    ShvCobProcHilosCobros insertarActualizarHilo(ShvCobProcHilosCobros hilo) throws PersistenciaExcepcion;
}
