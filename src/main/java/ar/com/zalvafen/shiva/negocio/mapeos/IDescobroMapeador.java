/*
 * Declares an interface with no methods, adding no obligations to implementers.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

public interface IDescobroMapeador {

}
