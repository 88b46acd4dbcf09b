package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificadoWorkFlow;

import java.util.List;

/**
 * Interface del DAO de operación masiva
 * 
 */
public interface IOperacionMasivaDao
{

	/**Persiste una nueva operación masiva en la base de datos
	 * @param ope
	 * @return ShvMasOperacionMasiva
	 * @throws PersistenciaExcepcion
	 */
	public ShvMasOperacionMasiva crear(ShvMasOperacionMasiva ope)throws PersistenciaExcepcion;
	
	/**Persiste una operación masiva en la base de datos
	 * @param ope
	 * @return ShvMasOperacionMasiva
	 * @throws PersistenciaExcepcion
	 */
	public ShvMasOperacionMasiva modificar(ShvMasOperacionMasiva ope)throws PersistenciaExcepcion;
	
	
	/**
	 * Overload of modificar for the simplified entity. Java picks the overload from the argument's
	 * declared type, so a variable typed as ShvMasOperacionMasiva always reaches the other method.
	 */
	public ShvMasOperacionMasivaSimplificado modificar(ShvMasOperacionMasivaSimplificado ope)throws PersistenciaExcepcion;
	
	
		
	/**Busca una operacion masiva segun el id seteado
	 * @param idOpe id de la operacion
	 * @return ShvMasOperacionMasiva
	 * @throws PersistenciaExcepcion
	 */
	public ShvMasOperacionMasiva buscarOperacionMasiva(Long idOpe) throws PersistenciaExcepcion;

	/**Filtra una lista de operaciones masivas segun el estado seteado
	 * @param estado de la operacion
	 * @return List<ShvMasOperacionMasiva>
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvMasOperacionMasiva> buscarOperacionesMasivasByEstado(Estado estado) throws PersistenciaExcepcion;
	
	/**Filtra las operaciones masivas con los estados seteados que no tienen registros en proceso
	 * @param estados
	 * @return List<ShvMasOperacionMasivaSimplificadoWorkFlow>
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvMasOperacionMasivaSimplificadoWorkFlow> buscarOperacionesMasivasSinRegistroEnProcesoByEstado(List<Estado> estados) throws PersistenciaExcepcion;

	/**Calcula la cantidad de registros para cada operacion masiva en los estados indicados
	 * @param estados
	 * @return List<ShvMasOperacionMasivaSimplificado>
	 * @throws PersistenciaExcepcion 
	 */
	public List<ShvMasOperacionMasivaSimplificado> calcularCantidadesDeRegistros(List<Estado> estados) throws PersistenciaExcepcion;
    
	/**
	 * List form of the simplified modificar. Its element type matches what
	 * calcularCantidadesDeRegistros returns, so those results can be passed straight back here.
	 */
	public List<ShvMasOperacionMasivaSimplificado> modificar (List<ShvMasOperacionMasivaSimplificado> operaciones) throws PersistenciaExcepcion;
	
}
