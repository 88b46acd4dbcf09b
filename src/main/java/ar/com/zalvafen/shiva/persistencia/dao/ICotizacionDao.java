package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.CotizacionFiltro;

import java.util.List;

/**
 * The Interface ICotizacionDao.
 */
public interface ICotizacionDao {

	/**
	 * Buscar.
	 *
	 * @param id the id
	 * @return the shv param cotizacion
	 * @throws PersistenciaExcepcion
	 */
	public ShvParamCotizacion buscar(Object id) throws PersistenciaExcepcion;

	/**
	 * Listar.
	 *
	 * @param filtro the filtro
	 * @return the list
	 */
	public List<ShvParamCotizacion> listar(CotizacionFiltro filtro) throws PersistenciaExcepcion;

	/**
	 * Crear.
	 *
	 * @param vo the vo
	 * @return the shv param cotizacion
	 * @throws PersistenciaExcepcion
	 */
	public ShvParamCotizacion crear(ShvParamCotizacion vo) throws PersistenciaExcepcion;

}
