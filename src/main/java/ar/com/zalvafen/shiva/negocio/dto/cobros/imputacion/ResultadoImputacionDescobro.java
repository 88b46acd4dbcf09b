package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

/**
 * Resultado de imputación de un descobro.
 */
public class ResultadoImputacionDescobro extends ResultadoImputacion {

}
