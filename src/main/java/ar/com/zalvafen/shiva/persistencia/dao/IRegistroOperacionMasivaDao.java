package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;

import java.util.List;

/**
 * DAO de registros de operación masiva.
 * 
 */

public interface IRegistroOperacionMasivaDao {

    /**
     * Crea un nuevo registro de operación masiva.
     * 
     * @param registroOperacionMasiva
     *            Registro de operación masiva.
     * 
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * 
     * @return Registro creado.
     */
    ShvMasRegistro crear(ShvMasRegistro registroOperacionMasiva) throws PersistenciaExcepcion;

    /**
     * Busca un registro de operación masiva.
     * 
     * @param id
     *            Id del registro de operación masiva a buscar.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return Registro de operación masiva encontrado.
     */
    ShvMasRegistro buscarRegistroOperacionMasiva(String id) throws PersistenciaExcepcion;

    /**
     * Lista las instancias de registro de operación masiva pendientes.
     * 
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return lista de registros de operación masiva.
     */
    List<ShvMasRegistro> listarRegistrosOperacionesMasivasPendientes() throws PersistenciaExcepcion;

    /**
     * Lista las instancias de registro de operación masiva procesados.
     * 
     * 
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return lista de registros de operación masiva.
     */
    List<ShvMasRegistro> listarRegistrosOperacionesMasivasProcesados() throws PersistenciaExcepcion;

    /**
     * Modifica un registro de operación masiva.
     * 
     * @param registro
     *            Registro.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return Registro de operación masiva modificado.
     */
    ShvMasRegistro modificar(ShvMasRegistro registro) throws PersistenciaExcepcion;

    /**
     * Modifica una colección de registro de operación masiva.
     * 
     * @param registros
     *            Colección de registros.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return Colección de registros modificados.
     */
    List<ShvMasRegistro> modificar(List<ShvMasRegistro> registros) throws PersistenciaExcepcion;

    /**
     * Busca un registro de operación masiva por id operación masiva.
     * 
     * @param idOperacionMasiva
     *            id de operación masiva.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return registro
     */
    ShvMasRegistro buscarRegistroOperacionMasivaPorIdOperacionMasiva(String idOperacionMasiva) throws PersistenciaExcepcion;

    /**
     * Busca un registro de operación masiva por id de cobro.
     * 
     * @param idCobro
     *            id del cobro.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return registro
     */
    ShvMasRegistro buscarRegistroOperacionMasivaPorIdCobro(String idCobro) throws PersistenciaExcepcion;

    /**
     * Busca los registros de operación masiva distintos al estado pasado por
     * parámetro.
     * 
     * @param estado
     *            Estado.
     * @param idOperacionMasiva
     *            operación masiva.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * @return registros
     */
    List<ShvMasRegistro> buscarRegistrosXOperacionMasivaDistintosAEstado(EstadoRegistroOperacionMasivaEnum estado, Long idOperacionMasiva)
            throws PersistenciaExcepcion;

    /**
     * Busca una lista de registros de operación masiva por ids
     * 
     * @param ids
     *            ids de registros de operación masiva.
     * 
     * @return lista de registros encontrados.
     */
    public List<ShvMasRegistro> buscarRegistrosByIds(List<Long> ids);

    /**
     * Busca registros de operación masiva por estado y estados de operación
     * masiva.
     * 
     * @param estado
     *            {@link EstadoRegistroOperacionMasivaEnum}
     * @param estados
     *            {@link Estado}
     * @return lista registros de operación masiva.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    List<ShvMasRegistro> buscarRegistrosOperacionMasivaByEstadoAndEstadosOperacionMasiva(EstadoRegistroOperacionMasivaEnum estado, List<Estado> estados)
            throws PersistenciaExcepcion;

    /**
     * Busca id de operaciones shiva reutilizables
     * 
     * @return Lista con id de operacion shiva
     */
    public List<Long> obtenerIdOperacionShivaReutilizable() throws PersistenciaExcepcion;

    public String test();

    /**
     * Busca un registro de operación masiva por {@link EstadoRegistroOperacionMasivaEnum} e id operación.
     * 
     * @param estado
     *            {@link EstadoRegistroOperacionMasivaEnum}.
     * @param idOperacion
     *            id de operación.
     * @return {@link ShvMasRegistro}
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    public ShvMasRegistro buscarRegistroByEstadoAndIdOperacion(EstadoRegistroOperacionMasivaEnum estado, Long idOperacion) throws PersistenciaExcepcion;
    
    /**
     * Unlike buscarRegistroByEstadoAndIdOperacion, this filters by the id of the operación masiva,
     * not of an operación, and returns a list, since several registros of one operación masiva can
     * share an estado. The id is a Long here, while
     * buscarRegistroOperacionMasivaPorIdOperacionMasiva takes a String.
     */
    public List<ShvMasRegistro> buscarRegistroByEstadoAndIdOperacionMasiva(EstadoRegistroOperacionMasivaEnum estado, Long idOperacionMasiva)
    		throws PersistenciaExcepcion;

    /** Borra los registros, con sus clientes de Siebel. */
    void eliminar(List<ShvMasRegistro> registros) throws PersistenciaExcepcion;

}
