/*
 * JPA repository for ShvTalTalonario with Integer keys, relying on inherited JpaRepository
 * operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalTalonario;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TalonarioRepositorio extends JpaRepository<ShvTalTalonario, Integer> {

}
