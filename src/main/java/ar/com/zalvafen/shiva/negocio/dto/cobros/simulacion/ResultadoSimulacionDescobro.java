package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

/**
 * Resultado de simulación de un descobro.
 */
public class ResultadoSimulacionDescobro extends ResultadoSimulacion {

}
