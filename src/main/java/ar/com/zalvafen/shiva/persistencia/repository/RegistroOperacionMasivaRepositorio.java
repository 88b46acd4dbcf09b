package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * The single-result lookup returns null when nothing matches and throws when several rows match.
 * Both list queries filter on om, so records with no operacionMasiva never appear despite the left
 * join. The <> query also skips records whose estado is null.
 */
public interface RegistroOperacionMasivaRepositorio extends RepositorioBase<ShvMasRegistro, Long> {

	/**
	 * Metodo que obtiene un registro de operacion masiva mediante parametros de {@code estado} e {@code idOperacion}
	 * @param estado Estado del registro a buscar
	 * @param idOperacion idOperacion a buscar
	 * @return Registro de la operaci蚤 masiva encontrado mediante el {@code estado} y el {@code idOperacion}
	 */
	@Query("Select smr FROM ShvMasRegistro smr where smr.estado = ?1 and smr.idOperacion = ?2")
	ShvMasRegistro buscarRegistroByEstadoAndIdOperacion(EstadoRegistroOperacionMasivaEnum estado, Long idOperacion);
	
	/**
	 * Metodo que obtiene los registros de operacion masiva mediante parametros de {@code estado} e {@code idOperacionMasiva}
	 * @param estado Estado del registro a buscar.
	 * @param idOperacionMasiva id operación masiva.
	 * @return Lista de todos los registros de operacion masiva con estado y idOperacionMasiva pasado por parametros.
	 */
	@Query("Select smr FROM ShvMasRegistro smr left join smr.operacionMasiva om where smr.estado = ?1 and om.idOperacionMasiva = ?2")
	List<ShvMasRegistro> buscarRegistroByEstadoAndIdOperacionMasiva(EstadoRegistroOperacionMasivaEnum estado, Long idOperacionMasiva);

	/**
	 * Metodo que obtiene una lista de los registros del idOperacionMasiva pasado por parametro cuyo estado es distinto al pasado por parametro.
	 * @param estado  Estado del registro a buscar.
	 * @param idOperacionMasiva id operación masiva.
	 * @return Lista de registros distintos a un estado.
	 */
	@Query("Select smr FROM ShvMasRegistro smr left join smr.operacionMasiva om where smr.estado <> ?1 and om.idOperacionMasiva = ?2")
	List<ShvMasRegistro> buscarRegistrosXOperacionMasivaDistintosAEstado(EstadoRegistroOperacionMasivaEnum estado, Long idOperacionMasiva);
}
