/*
 * Stores and queries AVC records and the values, attachments and slips linked to them, using
 * Spring Data repositories and the query helpers inherited from Dao. Writes call save and then
 * flush, so the SQL runs and any constraint error shows up inside the call. Reads build a
 * QueryParametrosUtil and add each positional ? parameter in the order it appears in the query
 * text. Several queries filter by the record's current workflow state by joining workFlow to
 * shvWfWorkflowEstado. Some methods wrap any failure in PersistenciaExcepcion, while others let
 * repository exceptions pass through unchanged.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValor;
import ar.com.zalvafen.shiva.persistencia.repository.RegistroAVCAdjuntoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.RegistroAVCRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.RegistroAVCValorRepositorio;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Persistencia para Registro AVC
 * 
 */
public class RegistroAVCDaoImpl extends Dao implements IRegistroAVCDao {

	/**
	 * Keyed by Long: buscarRegistroAVC converts its String id with Long.valueOf before calling
	 * findOne.
	 */
	@Autowired
	RegistroAVCRepositorio registroAVCRepositorio;

	@Autowired
	RegistroAVCAdjuntoRepositorio registroAVCAdjuntoRepositorio;

	@Autowired
	RegistroAVCValorRepositorio registroAVCValorRepositorio;

	/**
	 * Creación de registro AVC
	 * 
	 * @param registroAVC
	 * @return registro creado
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvAvcRegistroAvc crear(ShvAvcRegistroAvc registroAVC)
			throws PersistenciaExcepcion {
		try {
			// save returns the managed entity, which can be a different instance from the
			// argument, so callers should keep the returned object.
			ShvAvcRegistroAvc regAVCBD = registroAVCRepositorio
					.save(registroAVC);
			// Flushing here runs the insert at once, so a database error is caught below and
			// wrapped instead of surfacing later at commit.
			registroAVCRepositorio.flush();
			return regAVCBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvAvcRegistroAvc> listarRegistrosDepositoPendientesConciliar()
			throws PersistenciaExcepcion {
		try {
			// Solo los acuerdos 28, 29, 33 y 34, modificados desde el primer
			// dia del mes anterior
			String query = "select ravc from ShvAvcRegistroAvc as ravc "
					+ "join ravc.workFlow as w  "
					+ "join ravc.deposito as dep  "
					+ "join w.shvWfWorkflowEstado as we where "
					+ "we.estado=? and ravc.acuerdo.idAcuerdo in (28,29,33,34) "
					+ "and we.fechaModificacion>to_timestamp(?,'dd/mm/yyyy hh24:mi:ss')"
					+ "order by dep.nroBoleta desc";

			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			// Parameter order must match the placeholders: first the workflow state, then the date
			// string.
			qp.addParametro(Estado.AVC_PENDIENTE);

			// obtengo el primer dia del mes anterior al actual
			GregorianCalendar fechaPrimerDiaMesAnterior = new GregorianCalendar();
			// Worked example: on 15 March, subtracting one month gives 15 February. A date in
			// January moves to December, because add carries into the year.
			fechaPrimerDiaMesAnterior.add(GregorianCalendar.MONTH, -1);
			// Setting day 1 with the same year and month yields the first of the previous month,
			// here 1 February. The time of day is ignored, because the query string appends
			// midnight.
			fechaPrimerDiaMesAnterior.set(
					fechaPrimerDiaMesAnterior.get(Calendar.YEAR),
					fechaPrimerDiaMesAnterior.get(Calendar.MONTH), 1);
			// to_timestamp parses this string with the pattern dd/mm/yyyy hh24:mi:ss, so the date
			// part must follow that layout.
			qp.addParametro(Utilidad.formatDatePicker(fechaPrimerDiaMesAnterior
					.getTime()) + " 00:00:00");

			// Rows come back ordered by deposit slip number, highest first.
			List<ShvAvcRegistroAvc> list = buscarUsandoQueryConParametros(qp);
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvAvcRegistroAvc> listarRegistrosInterdepositoYTransferenciaPendientesConciliar()
			throws PersistenciaExcepcion {
		try {
			// Todos los acuerdos salvo 28, 29, 33 y 34
			String query = "select ravc from ShvAvcRegistroAvc as ravc "
					+ "join ravc.workFlow as w "
					+ " join w.shvWfWorkflowEstado as we where "
					+ "we.estado=? "
					+ " and ravc.acuerdo.idAcuerdo not in (28, 29, 33, 34) "
					+ " order by ravc.tipoValor.idTipoValor ";

			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			// This query has a single placeholder, the pending AVC state.
			qp.addParametro(Estado.AVC_PENDIENTE);
			List<ShvAvcRegistroAvc> list = buscarUsandoQueryConParametros(qp);
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	
	@Override
	public ShvAvcRegistroAvc buscarRegistroAVC(String id)
			throws PersistenciaExcepcion {
		// Not wrapped in try: a null or non-numeric id throws NumberFormatException from
		// Long.valueOf instead of PersistenciaExcepcion.
		return registroAVCRepositorio.findOne(Long.valueOf(id));
	}

	@Override
	public ShvAvcRegistroAvcValor buscarRegistroAvcValorPorIdValor(
			String idValor) throws PersistenciaExcepcion {
		String query = "from ShvAvcRegistroAvcValor as regValor  where regValor.shvAvcRegistroAvcValorPK.valor.idValor=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		// new Long parses the text, so a non-numeric idValor fails here with
		// NumberFormatException.
		qp.addParametro(new Long(idValor));
		List<ShvAvcRegistroAvcValor> registro = buscarUsandoQueryConParametros(qp);
		// If several rows match, only the first is returned, and null when none match.
		if (Validaciones.isCollectionNotEmpty(registro)) {
			return registro.get(0);
		}
		return null;
	}
	
	
	@Override
	public ShvAvcRegistroAvcValor buscarRegistroAvcValorPorIdRegistroAvc(
			String idRegistroAvc) throws PersistenciaExcepcion {
		String query = "from ShvAvcRegistroAvcValor as regValor where regValor.shvAvcRegistroAvcValorPK.registroAvc.idRegistroAvc=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		// The id is matched on the registroAvc part of the composite key, so the id string must be
		// numeric.
		qp.addParametro(new Long(idRegistroAvc));
		List<ShvAvcRegistroAvcValor> registro = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(registro)) {
			return registro.get(0);
		}
		return null;
	}

	@Override
	public ShvAvcRegistroAvc modificar(ShvAvcRegistroAvc registroModelo)
			throws PersistenciaExcepcion {
		try {
			ShvAvcRegistroAvc regAVCBD = registroAVCRepositorio
					.save(registroModelo);
			// The same save-then-flush order as crear, so update errors are raised inside this
			// method.
			registroAVCRepositorio.flush();
			return regAVCBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

    @Override
    public List<ShvAvcRegistroAvc> listarRegistrosAVCSinConciliar() throws PersistenciaExcepcion {
        try {
            String query = "select ravc from ShvAvcRegistroAvc as ravc " +

            "join ravc.workFlow as w  " + "join w.shvWfWorkflowEstado as we where " + "we.estado in (?,?,?)";

            QueryParametrosUtil qp = new QueryParametrosUtil(query);
            // The three states fill the in (?,?,?) list in order, and a record in any of them
            // counts as not yet reconciled.
            qp.addParametro(Estado.AVC_PENDIENTE);
            qp.addParametro(Estado.AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR);
            qp.addParametro(Estado.AVC_ALTA_VALOR_RECHAZADA);
            List<ShvAvcRegistroAvc> list = buscarUsandoQueryConParametros(qp);
            return list;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }

	@Override
	public ShvAvcRegistroAdjunto insertarDocumentoAjunto(
			ShvAvcRegistroAdjunto registroAdjunto)
			throws PersistenciaExcepcion {
		// No flush follows the save, so the insert can wait until the persistence context flushes,
		// and errors pass through unwrapped.
		return registroAVCAdjuntoRepositorio.save(registroAdjunto);
	}

	@Override
	public List<ShvAvcRegistroAdjunto> buscarDocumentosAdjuntosPorIdTransferencia(
			String idRegistro) throws PersistenciaExcepcion {
		try {
			// Selects every attachment whose composite key points to the given AVC record id,
			// parsed as Long.
			String query = "select rj from ShvAvcRegistroAdjunto as rj "
					+ " where rj.shvAvcRegistroAdjuntoPk.registroAvc.idRegistroAvc=? ";

			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(new Long(idRegistro));
			List<ShvAvcRegistroAdjunto> list = buscarUsandoQueryConParametros(qp);
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvAvcRegistroAvcValor crearShvAvcRegistroAvcValor(
			ShvAvcRegistroAvcValor registroAVCValor)
			throws PersistenciaExcepcion {
		try {
			// Same save-then-flush pattern, but only Exception is caught here, so Errors pass
			// through unwrapped.
			ShvAvcRegistroAvcValor regAVCBD = registroAVCValorRepositorio
					.save(registroAVCValor);
			registroAVCValorRepositorio.flush();
			return regAVCBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvAvcRegistroAvcBoleta crearRegistroAvcBoleta(ShvAvcRegistroAvcBoleta registroAvcBoleta) throws PersistenciaExcepcion {
		// Delegates to the insertar inherited from Dao, not to a repository of this class.
		return insertar(registroAvcBoleta);
	}

	@Override
	public List<ShvAvcRegistroAvcBoleta> listarRegistrosAvcBoletaPorEstadoRegistro(Estado estado) throws PersistenciaExcepcion {
		// Reaches the AVC record through the slip's composite key and then filters by that
		// record's workflow state, ordered by record id.
		QueryParametrosUtil qp = new QueryParametrosUtil("select rb from ShvAvcRegistroAvcBoleta rb join rb.shvAvcRegistroAvcBoletaPk.registroAvc r"
				+ " join r.workFlow.shvWfWorkflowEstado we where we.estado = ? order by r.idRegistroAvc");
		qp.addParametro(estado);
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public ShvAvcRegistroAvcBoleta buscarRegistroAvcBoletaPorIdRegistroAvc(Long idRegistroAvc) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvAvcRegistroAvcBoleta rb where rb.shvAvcRegistroAvcBoletaPk.registroAvc.idRegistroAvc = ?");
		qp.addParametro(idRegistroAvc);
		List<ShvAvcRegistroAvcBoleta> lista = buscarUsandoQueryConParametros(qp);
		// Returns the first match, or null when the record has no slip.
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public void borrarRegistroAvcBoleta(ShvAvcRegistroAvcBoleta registroAvcBoleta) throws PersistenciaExcepcion {
		// Removal goes through the borrarEntidad inherited from Dao.
		borrarEntidad(registroAvcBoleta);
	}
}
