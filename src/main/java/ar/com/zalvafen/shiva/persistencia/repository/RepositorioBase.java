package ar.com.zalvafen.shiva.persistencia.repository;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Base de los repositorios: agrega las operaciones por id y por lote con los nombres que usan
 * los DAO (findOne, findAll, save y delete sobre colecciones).
 */
@NoRepositoryBean
public interface RepositorioBase<T, ID extends Serializable> extends JpaRepository<T, ID> {

	/** Devuelve la entidad con ese id, o null si no existe. */
	default T findOne(ID id) {
		return findById(id).orElse(null);
	}

	default List<T> findAll(Iterable<ID> ids) {
		return findAllById(ids);
	}

	default <S extends T> List<S> save(Iterable<S> entidades) {
		return saveAll(entidades);
	}

	default void delete(Iterable<? extends T> entidades) {
		deleteAll(entidades);
	}
}
