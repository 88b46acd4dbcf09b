package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.Collection;

/**
 * The Interface IDao.
 */
public interface IDao {

	/**
	 * Buscar.
	 *
	 * @param id
	 *            the id
	 * @return the Modelo
	 * @throws PersistenciaExcepcion
	 *             the persistencia exception
	 */
	public Modelo buscar(Object id) throws PersistenciaExcepcion;

	/**
	 * Listar.
	 *
	 * @param filtro
	 *            the filtro
	 * @return the collection
	 * @throws PersistenciaExcepcion
	 *             the persistencia exception
	 */
	public Collection<Modelo> listar(Filtro filtro) throws PersistenciaExcepcion;

	/**
	 * Crear.
	 *
	 * @param vo
	 *            the vo
	 * @throws PersistenciaExcepcion
	 *             the persistencia exception
	 */
	public Modelo crear(Modelo vo) throws PersistenciaExcepcion;

	/**
	 * Modificar.
	 *
	 * @param vo
	 *            the vo
	 * @throws PersistenciaExcepcion
	 *             the persistencia exception
	 */
	public void modificar(Modelo vo) throws PersistenciaExcepcion;

	/**
	 * Eliminar.
	 *
	 * @param vo
	 *            the vo
	 * @throws PersistenciaExcepcion
	 *             the persistencia exception
	 */
	public void eliminar(Modelo vo) throws PersistenciaExcepcion;

}
