package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvMnuMenu;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfil;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Only the stored description is upper-cased, so the descripcion argument must already be upper
 * case to match.
 */
public interface PerfilRepositorio extends JpaRepository<ShvSegPerfil, Integer> {
	
	/**
	 * Metodo que obtiene el listado de perfil/es mediante la descripcion pasada por parametros.
	 * 
	 * @param descripcion descripcion del perfil.
	 * @return listado de todos los perfiles que coinciden con la descripcion pasada por parametro .
	 */
	@Query("FROM ShvSegPerfil p where upper(p.perfilAplicativo.descripcion) = ?1 ")
	public List<ShvSegPerfil> buscarPerfil (String descripcion);

	/** Opciones de menu habilitadas a los perfiles del perfil aplicativo (descripcion en mayusculas). */
	@Query("select mp.menu FROM ShvMnuMenuPerfil mp where upper(mp.perfil.perfilAplicativo.descripcion) = ?1 ")
	public List<ShvMnuMenu> buscarMenusPerfil(String descripcion);
}
