/*
 * Repository for ShvAvcRegistroAvc keyed by Long, extending RepositorioBase with no added methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;


public interface RegistroAVCRepositorio extends RepositorioBase<ShvAvcRegistroAvc, Long> {

}
