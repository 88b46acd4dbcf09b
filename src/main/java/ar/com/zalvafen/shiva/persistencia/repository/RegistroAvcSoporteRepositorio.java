/*
 * JPA repository over AvcRegistroAvc, an entity from the batch springbatch model package, keyed by
 * Long.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.batch.springbatch.model.AvcRegistroAvc;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RegistroAvcSoporteRepositorio extends JpaRepository<AvcRegistroAvc, Long> {

}
