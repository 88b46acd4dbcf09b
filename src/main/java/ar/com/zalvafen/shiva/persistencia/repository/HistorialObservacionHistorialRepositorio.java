package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacionHist;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access to ShvWfHistorialObservacionHist rows, keyed by Long ids.
 */
public interface HistorialObservacionHistorialRepositorio extends JpaRepository<ShvWfHistorialObservacionHist, Long> {

}
