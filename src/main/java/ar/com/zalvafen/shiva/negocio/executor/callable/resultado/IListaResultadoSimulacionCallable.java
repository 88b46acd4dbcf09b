package ar.com.zalvafen.shiva.negocio.executor.callable.resultado;

import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable para devolver la lista de resultados de simulacion
 */
public interface IListaResultadoSimulacionCallable extends Callable<List<ResultadoSimulacion>> {

}
