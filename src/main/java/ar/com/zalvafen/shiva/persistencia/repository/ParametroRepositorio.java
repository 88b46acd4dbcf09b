/*
 * JPA repository for ShvParamParametro with a String key, so rows are fetched by a textual
 * identifier.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamParametro;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ParametroRepositorio extends JpaRepository<ShvParamParametro, String> {

}
