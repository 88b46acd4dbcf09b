package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion.ResultadoImputacionDescobro;

/**
 * Clase DTO con la informacion generada para informar sobre un descobro
 *
 */
public class ResultadoImputacionDescobroContracargoCruzado extends ResultadoImputacionDescobro { //NOSONAR

}
