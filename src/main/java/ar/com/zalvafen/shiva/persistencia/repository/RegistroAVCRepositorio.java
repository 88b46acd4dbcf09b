package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access to ShvAvcRegistroAvc rows, keyed by Long ids.
 */
public interface RegistroAVCRepositorio extends JpaRepository<ShvAvcRegistroAvc, Long> {

}
