/*
 * JPA repository for ShvParamCliente rows keyed by Long, relying on the operations inherited from
 * JpaRepository.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCliente;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ParamClienteRepositorio extends JpaRepository<ShvParamCliente, Long> {

}
