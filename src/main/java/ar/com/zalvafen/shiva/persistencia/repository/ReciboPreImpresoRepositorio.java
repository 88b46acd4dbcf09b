/*
 * Repository for ShvTalReciboPreImpreso with Integer keys, extending RepositorioBase without
 * adding methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;


public interface ReciboPreImpresoRepositorio extends RepositorioBase<ShvTalReciboPreImpreso, Integer> {

}
