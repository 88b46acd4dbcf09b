/*
 * Persists and looks up mass-operation register rows (ShvMasRegistro) by two routes: the Spring
 * Data repository handles save, flush, delete, id lookups and its own estado queries, and the
 * inherited Dao helper buscarUsandoQueryConParametros runs hand-built query strings. For those
 * strings, the ? placeholders are filled in the order values are added to a QueryParametrosUtil.
 * Writes flush right after saving or deleting, so the SQL reaches the database before the method
 * returns. Most methods wrap any failure in PersistenciaExcepcion; buscarRegistroOperacionMasiva
 * and buscarRegistrosByIds have no such wrapping.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.repository.RegistroOperacionMasivaRepositorio;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Clase para cargar los registros de operaciones masivas
 *
 */
public class RegistroOperacionMasivaDaoImpl extends Dao implements IRegistroOperacionMasivaDao {


    /**
     * Repository behind every save, flush, delete, findOne and findAll call, and behind the estado
     * lookups that delegate to its own query methods.
     */
    @Autowired
    RegistroOperacionMasivaRepositorio registroOperacionMasivaRepositorio;

    @Autowired
    IGenericoDao genericoDao;

    /**
     * Saves the entity and flushes at once. It returns the instance the repository gives back,
     * which callers should keep rather than the argument, since the two need not be the same
     * object.
     */
    @Override
    public ShvMasRegistro crear(ShvMasRegistro registro) throws PersistenciaExcepcion {

        try {
            ShvMasRegistro reg = registroOperacionMasivaRepositorio.save(registro);
            registroOperacionMasivaRepositorio.flush();
            return reg;
        }catch (Exception e){
            throw new PersistenciaExcepcion(e);
        }
    }



    /**
     * Updates by delegating to crear, because save both inserts and updates. A failure from crear
     * is already a PersistenciaExcepcion, and it is wrapped a second time here.
     */
    @Override
    public ShvMasRegistro modificar(ShvMasRegistro registroModelo) throws PersistenciaExcepcion {

        try {
            return crear(registroModelo);
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public List<ShvMasRegistro> listarRegistrosOperacionesMasivasPendientes() throws PersistenciaExcepcion {
        try{
            // The state is compared against the enum constant's name written into the query text,
            // so this query binds no parameters.
            String query = "select regMas from ShvMasRegistro as regMas  where regMas.estado =  '" + EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL.name() + "'";

            QueryParametrosUtil qp = new QueryParametrosUtil(query);

            List<ShvMasRegistro> lista = buscarUsandoQueryConParametros(qp);

            return lista;
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public List<ShvMasRegistro> listarRegistrosOperacionesMasivasProcesados() throws PersistenciaExcepcion {
        try{
            // Same pattern as the pending query, selecting registers whose estado is the PROCESADO
            // name.
            String query = "select regMas from ShvMasRegistro as regMas  where regMas.estado = '" + EstadoRegistroOperacionMasivaEnum.PROCESADO.name() + "'";

            QueryParametrosUtil qp = new QueryParametrosUtil(query);

            List<ShvMasRegistro> lista = buscarUsandoQueryConParametros(qp);

            return lista;
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }


    @Override
    public ShvMasRegistro buscarRegistroOperacionMasiva(String id) throws PersistenciaExcepcion {
        // Long.valueOf runs outside any try, so a null or non-numeric id throws
        // NumberFormatException unwrapped. When no row has that id, findOne yields null.
        return registroOperacionMasivaRepositorio.findOne(Long.valueOf(id));
    }

    @Override
    public ShvMasRegistro buscarRegistroOperacionMasivaPorIdOperacionMasiva(String idOperacionMasiva) throws PersistenciaExcepcion {
        try{
            String query = "select regMasiva from ShvMasRegistro as regMasiva  join regMasiva.operacionMasiva as opMasiva  where opMasiva.idOperacionMasiva = ? ";

            QueryParametrosUtil qp = new QueryParametrosUtil(query);

            // The id is parsed to Long and bound as NUMERIC; a non-numeric string fails inside the
            // try and comes out as PersistenciaExcepcion.
            qp.addCampoAlQuery(Long.valueOf(idOperacionMasiva),Types.NUMERIC);

            List<ShvMasRegistro> registro = buscarUsandoQueryConParametros(qp);

            // No match returns null. With several matches only the first is returned, and the
            // query sets no ORDER BY that would decide which one that is.
            if(!Validaciones.isCollectionNotEmpty(registro)){
                return null;
            }

            return registro.get(0);
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public ShvMasRegistro buscarRegistroOperacionMasivaPorIdCobro(String idCobro) throws PersistenciaExcepcion {
        try{
            String query = "select regMasiva from ShvMasRegistro as regMasiva  join regMasiva.cobro as cob  where cob.idCobro = ? ";

            QueryParametrosUtil qp = new QueryParametrosUtil(query);

            // Parsed with Integer.valueOf, so an id above 2147483647 raises NumberFormatException,
            // which the catch wraps in PersistenciaExcepcion.
            qp.addCampoAlQuery(Integer.valueOf(idCobro),Types.NUMERIC);

            List<ShvMasRegistro> registro = buscarUsandoQueryConParametros(qp);

            if(!Validaciones.isCollectionNotEmpty(registro)){
                return null;
            }
            return registro.get(0);
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public List<ShvMasRegistro> buscarRegistrosOperacionMasivaByEstadoAndEstadosOperacionMasiva(EstadoRegistroOperacionMasivaEnum estadoReg, List<Estado> estadosOperacionMasiva) throws PersistenciaExcepcion {
        try{
            // Builds one placeholder per workflow state. The buffer starts as "(", so the first
            // pass (length 1) appends "?" and later passes append ", ?"; three states give "(?, ?,
            // ?". An empty list leaves just "(".
            StringBuffer strFiltroEstadoOperacionMasiva = new StringBuffer ("(");
            for (Estado estado : estadosOperacionMasiva) {
                if (strFiltroEstadoOperacionMasiva.length()>1)
                    strFiltroEstadoOperacionMasiva.append(", ?");
                else
                    strFiltroEstadoOperacionMasiva.append("?");
            }
            StringBuffer str = new StringBuffer();
            str.append("Select regMasiva ");
            str.append("from ShvMasRegistro as regMasiva left join regMasiva.operacionMasiva ");
            str.append("where regMasiva.operacionMasiva in ");
            str.append("(select mas from ShvMasOperacionMasiva as mas left join mas.workFlow ");
            str.append("left join mas.workFlow.shvWfWorkflowEstado workflowEstado where workflowEstado.estado in ");
            str.append(strFiltroEstadoOperacionMasiva.toString());
            // The first ")" closes the placeholder list and the second closes the subquery on
            // ShvMasOperacionMasiva. With three states the tail reads "in (?, ?, ?)) and
            // regMasiva.estado in (?)".
            str.append(")) and regMasiva.estado in (?) ");
            // Newest registers come first, by descending idRegistro.
            str.append("order by regMasiva.idRegistro desc");

            QueryParametrosUtil qp = new QueryParametrosUtil(str.toString());

            // Binding order must match placeholder order: every workflow state in list order, then
            // estadoReg for the final single placeholder.
            for (Estado estado : estadosOperacionMasiva) {
                qp.addParametro(estado);
            }


            qp.addParametro(estadoReg);

            List<ShvMasRegistro> registros = buscarUsandoQueryConParametros(qp);
            return registros;
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public List<ShvMasRegistro> buscarRegistrosByIds(List<Long> ids) {
        // findAll returns an Iterable that is cast to List here. Nothing in this method wraps
        // exceptions.
        return (List<ShvMasRegistro>)registroOperacionMasivaRepositorio.findAll(ids);
    }


    @Override
    public String test(){
        return "test";
    }


    /**
     * Returns each distinct non-null idOperacion whose registers are all in one of the four error
     * states. For example, an id with one ERROR row and one PROCESADO row is excluded. An id with
     * only ERROR and ERROR_SHIVA rows is returned.
     */
    @Override
    public List<Long> obtenerIdOperacionShivaReutilizable() throws PersistenciaExcepcion {
        try{
            List<Long> ids = new ArrayList<>();

            StringBuffer str = new StringBuffer();

            str.append("SELECT DISTINCT regMasiva.idOperacion FROM ShvMasRegistro AS regMasiva ");
            str.append("WHERE regMasiva.estado IN (?, ?, ?, ?) AND regMasiva.idOperacion is not null AND ");
            str.append("regMasiva.idOperacion NOT IN ");
            str.append("(SELECT regMasiva1.idOperacion FROM ShvMasRegistro AS regMasiva1 ");
            str.append("WHERE regMasiva1.estado NOT IN (?, ?, ?, ?) AND regMasiva1.idOperacion is not null )");

            QueryParametrosUtil qp = new QueryParametrosUtil(str.toString());

            // The same four states are added twice: first for the outer IN, then for the inner NOT
            // IN, matching the eight placeholders in order.
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR_MIC);
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR_SIEBEL);
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA);
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR);

            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR_MIC);
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR_SIEBEL);
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA);
            qp.addParametro(EstadoRegistroOperacionMasivaEnum.ERROR);

            // The query selects a single scalar column, so the rows are the idOperacion values
            // themselves. The list created above is simply replaced.
            ids = buscarUsandoQueryConParametros(qp);

            return ids;
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }


    /**
     * Batch variant of modificar: saves the whole list, then flushes once.
     */
    @Override
    public List<ShvMasRegistro> modificar(List<ShvMasRegistro> shvMasRegistro) throws PersistenciaExcepcion {
        try {
            List<ShvMasRegistro> list =  registroOperacionMasivaRepositorio.save(shvMasRegistro);
            registroOperacionMasivaRepositorio.flush();

            return list;
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }

    }



    @Override
    public ShvMasRegistro buscarRegistroByEstadoAndIdOperacion(EstadoRegistroOperacionMasivaEnum estado,
                                                                      Long idOperacion) throws PersistenciaExcepcion {
        ShvMasRegistro registro = null;
        try {
            // The lookup logic lives in the repository method. This wrapper only converts its
            // exceptions to PersistenciaExcepcion.
            registro = registroOperacionMasivaRepositorio.buscarRegistroByEstadoAndIdOperacion(estado, idOperacion);

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }
        return registro;
    }


    @Override
    public List<ShvMasRegistro> buscarRegistroByEstadoAndIdOperacionMasiva(EstadoRegistroOperacionMasivaEnum estado,
                                                                             Long idOperacionMasiva) throws PersistenciaExcepcion {
        List<ShvMasRegistro> registro = null;
        try {
            // Delegates to the repository query of the same name and wraps any failure.
            registro = registroOperacionMasivaRepositorio.buscarRegistroByEstadoAndIdOperacionMasiva(estado, idOperacionMasiva);

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }
        return registro;
    }


    @Override
    public List<ShvMasRegistro> buscarRegistrosXOperacionMasivaDistintosAEstado(EstadoRegistroOperacionMasivaEnum estado,
                                                                             Long idOperacionMasiva) throws PersistenciaExcepcion {
        List<ShvMasRegistro> registro = null;
        try {
            // Delegates to the repository query for registers of the mass operation whose estado
            // differs from the given one, wrapping any failure.
            registro = registroOperacionMasivaRepositorio.buscarRegistrosXOperacionMasivaDistintosAEstado(estado, idOperacionMasiva);

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }
        return registro;
    }

    /**
     * El flush borra ahora, antes de que se inserten los registros que los reemplazan.
     */
    @Override
    public void eliminar(List<ShvMasRegistro> registros) throws PersistenciaExcepcion {
        try {
            registroOperacionMasivaRepositorio.delete(registros);
            registroOperacionMasivaRepositorio.flush();
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }
    }

}
