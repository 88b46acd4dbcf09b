/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

public interface IConsultaValoresDisponiblesValidacion {

}
