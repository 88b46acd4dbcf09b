package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCalendario;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio ShvParamCalendario.
 */
public interface ParametroCalendarioRepositorio extends JpaRepository<ShvParamCalendario, Long> {
	/**
	 * Se buscan todos los parametros de calendario a partir de la fecha ingresada por parametros
	 * 
	 * @param fecha A partir de cuando se quieren buscar los d칤as. 
	 * @return Lista de par치metros calendario.
	 */
	@Query("FROM ShvParamCalendario shvParamCalendario where TRUNC(shvParamCalendario.fecha) >= TRUNC(cast(?1 as date))")
	List<ShvParamCalendario> buscaParamtroCalendarioApartirDe(Date fecha);
}
