/*
 * Repository for ShvTalReciboPreImpresoCompensacionSimplificado keyed by Integer, built on
 * RepositorioBase and declaring no methods itself.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalReciboPreImpresoCompensacionSimplificado;


public interface ReciboPreImpresoCompensacionSimplificadoRepositorio extends RepositorioBase<ShvTalReciboPreImpresoCompensacionSimplificado, Integer> {

}
