/*
 * Reads and writes cobro records and their operations, transactions and payment methods. Entities
 * are saved through Spring Data repositories and flushed at once. Searches build either JPQL, run
 * through buscarUsandoQueryConParametros, or native SQL, run through buscarUsandoSQL; both come
 * from Dao together with entityManager. Native results arrive as lists of column maps, which each
 * method turns into result beans, enums or ids by column name. Several queries serve batch
 * processing: they list operations waiting to be processed, pick the next transaction to run and
 * count rows in shv_cob_proc_hilos_cobros marked EN_CURSO. Many lookups return null instead of an
 * empty list when nothing matches, some return the empty list, and a few call get(0) and throw.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.bean.ControlDeHilosCobros;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCRespuestaDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacionSap;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDocumentoScard;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaEstadoGrupos;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobTransaccionSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCTASinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.repository.CobroRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.CobroSimpleRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.CobroSimpleSinWorkflowRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.MedioPagoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.TransaccionCobroRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.TransaccionSinOperacionCobroRepositorio;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @see ICobroDao
 */
public class CobroDaoImpl extends Dao implements ICobroDao {

	/**
	 * Repository for full ShvCobCobro entities; insertarCobro, buscarCobro, modificar(ShvCobCobro)
	 * and eliminar go through it, and the public getter and setter expose it.
	 */
	@Autowired
	CobroRepositorio cobroRepositorio;

	/**
	 * Saves full ShvCobTransaccion entities for guardarTransaccion.
	 */
	@Autowired
	TransaccionCobroRepositorio transaccionRepositorio;

	/**
	 * Saves ShvCobTransaccionSinOperacion entities for both guardarTransaccionSinOperacion and its
	 * non-transactional twin.
	 */
	@Autowired
	TransaccionSinOperacionCobroRepositorio transaccionSinOperacionRepositorio;

	/**
	 * Used only by guardarMedioPago.
	 */
	@Autowired
	MedioPagoRepositorio medioPagoRepositorio;

	/**
	 * Backs modificar(ShvCobCobroSimple); reads of the simple model go through JPQL instead.
	 */
	@Autowired
	CobroSimpleRepositorio cobroSimpleRepositorio;

	/**
	 * Backs modificar(ShvCobCobroSimpleSinWorkflow).
	 */
	@Autowired
	CobroSimpleSinWorkflowRepositorio cobroSimpleSinWorkflowRepositorio;

	/**
	 * The flush right after save forces the INSERT to run now, so constraint or mapping errors
	 * surface inside this try and come back as PersistenciaExcepcion instead of at commit time.
	 * Callers should go on with the object that save returns. Only Exception is caught, so Errors
	 * propagate unwrapped.
	 */
	@Override
	public ShvCobCobro insertarCobro(ShvCobCobro cobro) throws PersistenciaExcepcion {
		try {
			ShvCobCobro cobroBD = cobroRepositorio.save(cobro);
			cobroRepositorio.flush();
			return cobroBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Spring Data's findOne returns null for an id with no row, so callers get null rather than an
	 * exception; any Throwable raised by the lookup is wrapped in PersistenciaExcepcion.
	 */
	@Override
	public ShvCobCobro buscarCobro(Long id) throws PersistenciaExcepcion {
		try {
			return cobroRepositorio.findOne(id);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Same save-then-flush sequence as insertarCobro, but it catches Throwable, so Errors are
	 * wrapped as well.
	 */
	@Override
	public ShvCobCobro modificar(ShvCobCobro cobroModelo) throws PersistenciaExcepcion {
		try {
			ShvCobCobro cobroBD = cobroRepositorio.save(cobroModelo);
			cobroRepositorio.flush();
			return cobroBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	@Transactional
	public ShvCobCobroSimple modificar(ShvCobCobroSimple cobroModelo) throws PersistenciaExcepcion {
		try {
			ShvCobCobroSimple cobroBD = cobroSimpleRepositorio.save(cobroModelo);
			cobroSimpleRepositorio.flush();
			return cobroBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Same as the ShvCobCobroSimple overload, through the repository for the model without
	 * workflow.
	 */
	@Override
	@Transactional
	public ShvCobCobroSimpleSinWorkflow modificar(ShvCobCobroSimpleSinWorkflow cobroModelo) throws PersistenciaExcepcion {
		try {
			ShvCobCobroSimpleSinWorkflow cobroBD = cobroSimpleSinWorkflowRepositorio.save(cobroModelo);
			cobroSimpleSinWorkflowRepositorio.flush();
			return cobroBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * tipoImputacion picks the SQL. AUTOMATICA uses getQueryCobrosPendientes and MANUAL uses
	 * getQueryCobrosImputacionManualPendientes. Any other value leaves qp null, and it is passed
	 * to buscarUsandoSQL as it is. Each row becomes a ResultadoBusquedaCobrosPendientes, kept in
	 * query order, oldest fecha_ult_procesamiento first. Any Throwable is wrapped, including a
	 * NullPointerException from a null column read with toString.
	 */
	@Override
	public List<ResultadoBusquedaCobrosPendientes> listarCobrosImputacionManualPendientes(TipoImputacionEnum tipoImputacion)
			throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = null;
			if (TipoImputacionEnum.AUTOMATICA.equals(tipoImputacion)) {
				qp = getQueryCobrosPendientes();
			} else if (TipoImputacionEnum.MANUAL.equals(tipoImputacion)) {
				qp = getQueryCobrosImputacionManualPendientes();
			}

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<ResultadoBusquedaCobrosPendientes> listaCobrosPendientes = new ArrayList<>();

			for (Map<String, Object> archivo : listaResultadoQuery) {
				ResultadoBusquedaCobrosPendientes cobroPendiente = new ResultadoBusquedaCobrosPendientes();
				// ID_COBRO, ID_OPERACION, CANTIDAD, ESTADO and FECHA_ULT_PROCESAMIENTO are read
				// without null checks. The SQL already requires fecha_ult_procesamiento, and
				// CANTIDAD comes from count(*), which is never null.
				cobroPendiente.setIdCobro(Long.valueOf((archivo.get("ID_COBRO")).toString()));
				cobroPendiente.setIdOperacion(Long.valueOf((archivo.get("ID_OPERACION")).toString()));
				cobroPendiente.setCantidadTransacciones(Integer.valueOf(archivo.get("CANTIDAD").toString()));
				// The workflow state text is mapped back to Estado by name, while the processing
				// date is kept as the driver's toString text, not as a Date.
				cobroPendiente.setEstadoCobro(Estado.getEnumByName(archivo.get("ESTADO").toString()));
				cobroPendiente.setFechaUltimoProcesamiento(archivo.get("FECHA_ULT_PROCESAMIENTO").toString());
				// A null CONTIENE_APLICACION_MANUAL column becomes SiNoEnum.NO, so the bean field
				// is never left null.
				if (archivo.get("CONTIENE_APLICACION_MANUAL") != null) {
					cobroPendiente.setContieneAplicacionManual(
							SiNoEnum.getEnumByName(archivo.get("CONTIENE_APLICACION_MANUAL").toString()));
				} else {
					cobroPendiente.setContieneAplicacionManual(SiNoEnum.NO);
				}
				listaCobrosPendientes.add(cobroPendiente);
			}

			return listaCobrosPendientes;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Selects cobros whose workflow is in COB_PENDIENTE or COB_PROCESO and that have a
	 * fecha_ult_procesamiento; cantidad counts the operation's rows in shv_cob_transaccion through
	 * a correlated subquery. Operations with a row in shv_cob_proc_hilos_cobros in EN_CURSO are
	 * left out, so a cobro already marked as running is not listed again. Rows come oldest
	 * processing date first.
	 */
	private QueryParametrosUtil getQueryCobrosPendientes() {
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		String query = "select cob.Id_operacion, cob.Id_cobro, cob.fecha_ult_procesamiento, we.estado estado, cob.contiene_aplicacion_manual , (select count(*) from shv_cob_transaccion where id_operacion=cob.id_operacion) cantidad from shv_cob_cobro cob, shv_wf_workflow_estado we where fecha_ult_procesamiento is not null and we.id_workflow=cob.id_workflow and we.estado in ('COB_PENDIENTE','COB_PROCESO') and id_operacion not in (select id_operacion from shv_cob_proc_hilos_cobros where estado='EN_CURSO') order by fecha_ult_procesamiento";

		parametros.setSql(query);
		return parametros;
	}

	/**
	 * Same shape as getQueryCobrosPendientes; only the workflow states differ:
	 * COB_PROCESO_APLICACION_EXTERNA and
	 * COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA. Column changes must be made
	 * in both, since listarCobrosImputacionManualPendientes reads the same keys from either.
	 */
	private QueryParametrosUtil getQueryCobrosImputacionManualPendientes() {
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		String query = "select cob.Id_operacion, cob.Id_cobro, cob.fecha_ult_procesamiento, we.estado estado, cob.contiene_aplicacion_manual , (select count(*) from shv_cob_transaccion where id_operacion=cob.id_operacion) cantidad from shv_cob_cobro cob, shv_wf_workflow_estado we where fecha_ult_procesamiento is not null and we.id_workflow=cob.id_workflow and we.estado in ('COB_PROCESO_APLICACION_EXTERNA','COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA') and id_operacion not in (select id_operacion from shv_cob_proc_hilos_cobros where estado='EN_CURSO') order by fecha_ult_procesamiento";

		parametros.setSql(query);
		return parametros;
	}

	/**
	 * Returns the distinct states of the operation's grouped transactions (grupo > 0), skipping
	 * null states. An empty list, not null, comes back when nothing matches. Three grouped
	 * transactions that share two states give a two-element list. A PersistenciaExcepcion from
	 * buscarUsandoSQL propagates as thrown, since there is no wrapping here.
	 */
	@Override
	public List<EstadoTransaccionEnum> listarEstadosTransaccionesAplicacionManualPendientesProcesar(Long idOperacion) throws PersistenciaExcepcion {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		List<EstadoTransaccionEnum> lista = new ArrayList<>();
		
		String query = "select distinct estado from shv_cob_transaccion where id_operacion=? and grupo > 0 ";

		parametros.addCampoAlQuery(idOperacion, Types.NUMERIC);
		parametros.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
		for (Map<String, Object> archivo : listaResultadoQuery) {
			if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
				lista.add(EstadoTransaccionEnum.getEnumByName(archivo.get("ESTADO").toString()));
			}
		}

		return lista;
	}

	/**
	 * Returns operations whose cobro workflow is in COB_PEND_PROCESAR_MIC. The inner join with
	 * shv_cob_transaccion keeps only operations with at least one transaction, and distinct folds
	 * the one row per transaction back to one id per operation. Null ids are skipped, and an empty
	 * list is returned when none match.
	 */
	@Override
	public List<Long> listarCobrosPendientesProcesarMIC() throws PersistenciaExcepcion {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		List<Long> lista = new ArrayList<>();
		String query = "select distinct cob.id_operacion from shv_cob_cobro cob "
				+ "inner join shv_wf_workflow_estado wf on wf.id_workflow = cob.id_workflow "
				+ "inner join shv_cob_transaccion tr on tr.id_operacion = cob.id_operacion "
				+ "where wf.ESTADO =? ";

		parametros.addCampoAlQuery(Estado.COB_PEND_PROCESAR_MIC, Types.VARCHAR);
		parametros.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
		for (Map<String, Object> archivo : listaResultadoQuery) {
			if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))) {
				lista.add(Long.valueOf(archivo.get("ID_OPERACION").toString()));
			}
		}

		return lista;
	}

	/**
	 * Works like listarCobrosPendientesProcesarMIC, but for the two manual-application MIC states,
	 * bound in placeholder order. An operation qualifies only if at least one of its transactions
	 * has grupo > 0.
	 */
	@Override
	public List<Long> listarCobrosImpManualPendientesProcesarMIC() throws PersistenciaExcepcion {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		List<Long> lista = new ArrayList<>();
		String query = "select distinct cob.id_operacion from shv_cob_cobro cob "
				+ "inner join shv_wf_workflow_estado wf on wf.id_workflow = cob.id_workflow "
				+ "inner join shv_cob_transaccion tr on tr.id_operacion = cob.id_operacion "
				+ "where wf.ESTADO in(?,?) and tr.grupo > 0" ;

		parametros.addCampoAlQuery(Estado.COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_PROC_MIC, Types.VARCHAR);
		parametros.addCampoAlQuery(Estado.COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_PROCESAR_MIC, Types.VARCHAR);
		parametros.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
		for (Map<String, Object> archivo : listaResultadoQuery) {
			if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))) {
				lista.add(Long.valueOf(archivo.get("ID_OPERACION").toString()));
			}
		}

		return lista;
	}

	/**
	 * JPQL walks cobro, then operation, then transactions, and takes the first match with get(0).
	 * An unknown idTransaccion raises IndexOutOfBoundsException, and a null one a
	 * NullPointerException when unboxed; the catch wraps both in PersistenciaExcepcion.
	 */
	@Override
	public ShvCobCobro buscarCobroPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion {
		try {
			String query = "select c from ShvCobCobro as c join c.operacion.transacciones as t where t.idTransaccion=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(new Integer(idTransaccion));
			ShvCobCobro cobro = (ShvCobCobro) buscarUsandoQueryConParametros(qp).get(0);
			return cobro;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * idOperacionTransaccion holds the operation and transaction numbers joined by a dot.
	 * "00012.003" splits into "00012" and "003", and each part goes through
	 * Utilidad.removeStartingZeros before parsing. Without a dot there is no index 1, and the
	 * ArrayIndexOutOfBoundsException is wrapped in PersistenciaExcepcion. Only cobros in
	 * COB_COBRADO or COB_CONFIRMADO_CON_ERROR are candidates, and no match gives null.
	 */
	@Override
	public ShvCobCobro buscarCobroPorIdOperacionYNroTransaccionParaReversion(String idOperacionTransaccion) throws PersistenciaExcepcion {
		try {

			String query = "select c from ShvCobCobro as c join c.operacion.transacciones as t " + "join c.workflow.shvWfWorkflowEstado as we  "
					+ "where t.numeroTransaccion= ? and c.operacion.idOperacion= ? and we.estado in (?,?)";

			String idOperacion = Utilidad.removeStartingZeros(idOperacionTransaccion.split("\\.")[0]);
			String nroTransaccion = Utilidad.removeStartingZeros(idOperacionTransaccion.split("\\.")[1]);

			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			// Parameters are positional, so the transaction number is bound first and the
			// operation id second, following the placeholders in the JPQL and not the order of the
			// input string.
			qp.addParametro(new Integer(nroTransaccion));
			qp.addParametro(new Long(idOperacion));
			qp.addParametro(Estado.COB_COBRADO);
			qp.addParametro(Estado.COB_CONFIRMADO_CON_ERROR);

			List<ShvCobCobro> lista = buscarUsandoQueryConParametros(qp);

			if (!Validaciones.isCollectionNotEmpty(lista)) {
				return null;
			}

			return lista.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Returns the first cobro linked to the operation, or null when there is none; unlike
	 * buscarCobroSimplePorIdOperacion, an unknown id does not throw.
	 */
	@Override
	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		try {
			String query = "select c from ShvCobCobro as c join c.operacion as o where o.idOperacion=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idOperacion);
			List<ShvCobCobro> listaCobro = buscarUsandoQueryConParametros(qp);

			if (!Validaciones.isCollectionNotEmpty(listaCobro)) {
				return null;
			}
			return listaCobro.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	/**
	 * get(0) on an empty result throws IndexOutOfBoundsException, which is wrapped in
	 * PersistenciaExcepcion. Callers that may pass an operation without a cobro must therefore
	 * expect an exception, not null.
	 */
	@Override
	public ShvCobCobroSimple buscarCobroSimplePorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		try {
			String query = "select c from ShvCobCobroSimple as c where idOperacion=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idOperacion);
			List<ShvCobCobroSimple> listaCobro = buscarUsandoQueryConParametros(qp);
			return listaCobro.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Same single-entity lookup keyed by the cobro id; no match throws through get(0) and is
	 * wrapped.
	 */
	@Override
	public ShvCobCobroSimple buscarCobroSimplePorIdCobro(Long idCobro) throws PersistenciaExcepcion {
		try {
			String query = "select c from ShvCobCobroSimple as c where idCobro = ?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idCobro);
			List<ShvCobCobroSimple> listaCobro = buscarUsandoQueryConParametros(qp);
			return listaCobro.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	/**
	 * Same pattern on the model without workflow; no match throws and is wrapped in
	 * PersistenciaExcepcion.
	 */
	@Override
	public ShvCobCobroSimpleSinWorkflow buscarCobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		try {
			String query = "select c from ShvCobCobroSimpleSinWorkflow as c where idOperacion=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idOperacion);
			List<ShvCobCobroSimpleSinWorkflow> listaCobro = buscarUsandoQueryConParametros(qp);
			return listaCobro.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}


	/**
	 * Returns the operation's cobros whose current workflow state is COB_ERROR_CONFIRMACION, or an
	 * empty list. new Long(idOperacion) unboxes first, so a null id ends in a wrapped
	 * NullPointerException.
	 */
	@Override
	public List<ShvCobCobro> listarCobrosErrorConfirmacion(Long idOperacion) throws PersistenciaExcepcion {
		try {
			String query = "select cob from ShvCobCobro as cob join cob.workflow.shvWfWorkflowEstado as we "
					+ "join cob.operacion as op where we.estado = ? " + "and op.idOperacion= ?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(Estado.COB_ERROR_CONFIRMACION);
			qp.addParametro(new Long(idOperacion));
			List<ShvCobCobro> resultado = buscarUsandoQueryConParametros(qp);
			return resultado;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Builds one placeholder per retention id and binds each id parsed as Long. For ["7","9"] the
	 * loop gives "?, ?, ", and trimming the last two characters leaves "?, ?". An empty list
	 * leaves the string empty and skips the trim. A non-numeric id throws NumberFormatException
	 * out of the loop unwrapped, because this method has no try. The result is the invoices of
	 * transactions whose payment method is one of the ShvCobMedioPagoShiva rows holding those
	 * idValor values.
	 */
	@Override
	public List<ShvCobFactura> buscarFacturaParaReporteRetencion(List<String> listaIdRetencion) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		String concatenacion = "";
		for (String id : listaIdRetencion) {
			concatenacion = concatenacion + "?, ";
			qp.addParametro(new Long(id));
		}
		if (!concatenacion.equals("")) {
			concatenacion = concatenacion.substring(0, concatenacion.length() - 2);
		}
		String query = "select fact from ShvCobTransaccion as trans join trans.shvCobFactura as fact "
				+ " join trans.shvCobMedioPago as med where med.idMedioPago in " + " (select shiv.idMedioPago from ShvCobMedioPagoShiva as shiv "
				+ " where shiv.idValor in (" + concatenacion + "))";

		qp.setSql(query);
		List<ShvCobFactura> lista = buscarUsandoQueryConParametros(qp);

		return lista;
	}

	/**
	 * Copies fechaFin's bean properties, its time among them, into a new calendar and moves that
	 * copy to day 1. The window therefore runs from the first day of fechaFin's month up to
	 * fechaFin, and fechaFin itself is left unchanged.
	 */
	@Override
	public List<Map<String, Object>> buscarCobrosParaSubdiario(GregorianCalendar fechaFin) throws PersistenciaExcepcion {
		GregorianCalendar fechaInicio = new GregorianCalendar();
		BeanUtils.copyProperties(fechaFin, fechaInicio);
		fechaInicio.set(Calendar.DAY_OF_MONTH, 1);

		try {
			StringBuffer query = new StringBuffer();

			// Each side cuts fechaprocesamiento down to its day by formatting it as dd/mm/yyyy and
			// parsing it back. The lower bound is the first day at 00:00:00; the upper bound is
			// fechaFin at 23:59:59 with a strict less-than. A row processed on fechaFin's day is
			// cut to that midnight and still counts, so fechaFin on day 17 gives days 1 to 17 of
			// that month.
			query.append("select * from shv_sop_subdiario ");
			query.append("where ");
			query.append("to_date(to_char(fechaprocesamiento, 'dd/mm/yyyy'), ?) >= to_date(?, ?) and ");
			query.append("to_date(to_char(fechaprocesamiento, 'dd/mm/yyyy'), ?) < to_date(?, ?)");

			QueryParametrosUtil parametros = new QueryParametrosUtil(query.toString());
			// Six positional values, in the order format, value, format for each comparison; the
			// appended " 00:00:00" and " 23:59:59" have to fit the "dd/mm/yyyy hh24:mi:ss" mask
			// bound next to them.
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery(Utilidad.formatDatePicker(fechaInicio.getTime()) + " 00:00:00", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery(Utilidad.formatDatePicker(fechaFin.getTime()) + " 23:59:59", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);

			return buscarUsandoSQL(parametros);
		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Gives one row per client of the operation's edited cobro (shv_cob_ed_cobro), ordered by
	 * legacy client id. Left joins keep a row even when the client or commercial-team entry is
	 * missing, with those columns null. Returns null, not an empty list, when the operation has no
	 * row.
	 */
	@Override
	public List<ResultadoBusquedaDatosImputacion> buscarDatosImputacion(Long idOperacion) throws PersistenciaExcepcion {

		StringBuilder query = new StringBuilder(
				"select cli.segmento_agencia_negocio as segmento, ed_cob.id_analista as ID_ANALISTA, ed_cob.analista as ANALISTA, "
						+ "ed_cob.id_empresa as empresa, ed_cob.id_copropietario as COPROPIETARIO,");
		query.append(" cli.id_cliente_legado as CLIENTE_LEGADO,");
		query.append(" atc.USER_ANALISTA_COBRANZA_DATOS as ID_ANALISTA_TC, cli.cuit as cuit,");
		query.append(" ed_cob.REFERENTE_RECHAZA_APLIC_MANUAL as USUARIO_RECHAZO, ");
		query.append(" ed_cob.observaciones_aplic_manual as OBSERVACIONES_APLIC_MANUAL,");
		query.append(" ed_cob.ID_SEGMENTO as segmento_cobro, ");
		query.append(" cli.razon_social as RAZON_SOCIAL, ed_cob.importe_total as IMPORTE from shv_cob_ed_cobro ed_cob");
		query.append(" left join shv_cob_ed_cliente cli on ed_cob.id_cobro = cli.id_cobro");
		query.append(" left join SHV_PARAM_TEAM_COMERCIAL atc on atc.NRO_DE_CLIENTE = cli.id_cliente_legado");
		query.append(" where ed_cob.id_operacion = ? ORDER BY CLI.ID_CLIENTE_LEGADO ");

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<ResultadoBusquedaDatosImputacion> listaDatos = new ArrayList<>();

			for (Map<String, Object> archivo : listaResultadoQuery) {
				ResultadoBusquedaDatosImputacion datos = new ResultadoBusquedaDatosImputacion();
				// ID_ANALISTA is read without a null check. A row lacking it raises
				// NullPointerException, which the catch below, limited to PersistenciaExcepcion,
				// lets through. IMPORTE is cast straight to BigDecimal and may stay null.
				datos.setIdAnalista((archivo.get("ID_ANALISTA")).toString());
				if (!Validaciones.isObjectNull(archivo.get("ANALISTA"))) {
					datos.setAnalista((archivo.get("ANALISTA")).toString());
				}
				datos.setImporte((BigDecimal) archivo.get("IMPORTE"));
				if (!Validaciones.isObjectNull(archivo.get("segmento"))) {
					datos.setSegmento(((String) archivo.get("segmento")));
				}
				if (!Validaciones.isObjectNull(archivo.get("CLIENTE_LEGADO"))) {
					datos.setNumCliente(Long.valueOf((archivo.get("CLIENTE_LEGADO")).toString()));
				}
				if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) {
					datos.setRazonSocial((archivo.get("RAZON_SOCIAL")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("COPROPIETARIO"))) {
					datos.setCopropietario((archivo.get("COPROPIETARIO")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TC"))) {
					datos.setAnalistaTeamComercial((archivo.get("ID_ANALISTA_TC")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("EMPRESA"))) {
					// The EMPRESA code is turned into EmpresaEnum and stored as that constant's
					// description text, not as the code.
					datos.setEmpresa(EmpresaEnum.getEnumByName((archivo.get("EMPRESA")).toString()).descripcion());
				}
				if (!Validaciones.isObjectNull(archivo.get("CUIT"))) {
					datos.setCuit((archivo.get("CUIT")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_RECHAZO"))) {
					datos.setUsuarioRechazoAplicacionManual((archivo.get("USUARIO_RECHAZO")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("OBSERVACIONES_APLIC_MANUAL"))) {
					datos.setObservacionesAplicacionManual((archivo.get("OBSERVACIONES_APLIC_MANUAL")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("segmento_cobro"))) {
					datos.setSegmentoCobro((archivo.get("segmento_cobro")).toString());
				}

				listaDatos.add(datos);
			}
			if (!listaDatos.isEmpty()) {
				return listaDatos;
			} else {
				return null;
			}

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Same columns and mapping as the single-argument buscarDatosImputacion, plus
	 * shv_cob_ed_otros_debito. The join is a left join, but the WHERE conditions on SOCIEDAD and
	 * SISTEMA_ORIGEN drop rows without a matching debit, so only cobros with such a row for that
	 * company and source system come back. Both enums are bound by name(), so a null sociedad or
	 * sistema throws NullPointerException before the query runs.
	 */
	@Override
	public List<ResultadoBusquedaDatosImputacion> buscarDatosImputacion(Long idOperacion, SociedadEnum sociedad, SistemaEnum sistema) throws PersistenciaExcepcion {

		StringBuilder query = new StringBuilder(
				"select cli.segmento_agencia_negocio as segmento, ed_cob.id_analista as ID_ANALISTA, ed_cob.analista as ANALISTA, "
						+ "ed_cob.id_empresa as empresa, ed_cob.id_copropietario as COPROPIETARIO,");
		query.append(" cli.id_cliente_legado as CLIENTE_LEGADO,");
		query.append(" atc.USER_ANALISTA_COBRANZA_DATOS as ID_ANALISTA_TC, cli.cuit as cuit,");
		query.append(" ed_cob.REFERENTE_RECHAZA_APLIC_MANUAL as USUARIO_RECHAZO, ");
		query.append(" ed_cob.observaciones_aplic_manual as OBSERVACIONES_APLIC_MANUAL,");
		query.append(" ed_cob.ID_SEGMENTO as segmento_cobro, ");
		query.append(" cli.razon_social as RAZON_SOCIAL, ed_cob.importe_total as IMPORTE from shv_cob_ed_cobro ed_cob");
		query.append(" left join shv_cob_ed_cliente cli on ed_cob.id_cobro = cli.id_cobro");
		query.append(" left join SHV_PARAM_TEAM_COMERCIAL atc on atc.NRO_DE_CLIENTE = cli.id_cliente_legado");
		query.append(" left join shv_cob_ed_otros_debito otroDebito on (otroDebito.ID_COBRO = ed_cob.id_cobro)");
		query.append(
				" where ed_cob.id_operacion = ? and otroDebito.SOCIEDAD = ? and otroDebito.SISTEMA_ORIGEN = ? ORDER BY CLI.ID_CLIENTE_LEGADO ");

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		qp.addCampoAlQuery(sociedad.name(), Types.VARCHAR);
		qp.addCampoAlQuery(sistema.name(), Types.VARCHAR);
		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<ResultadoBusquedaDatosImputacion> listaDatos = new ArrayList<>();

			for (Map<String, Object> archivo : listaResultadoQuery) {
				ResultadoBusquedaDatosImputacion datos = new ResultadoBusquedaDatosImputacion();
				// Same null handling as the other overload: ID_ANALISTA must be present, and every
				// other column is optional.
				datos.setIdAnalista((archivo.get("ID_ANALISTA")).toString());
				if (!Validaciones.isObjectNull(archivo.get("ANALISTA"))) {
					datos.setAnalista((archivo.get("ANALISTA")).toString());
				}
				datos.setImporte((BigDecimal) archivo.get("IMPORTE"));
				if (!Validaciones.isObjectNull(archivo.get("segmento"))) {
					datos.setSegmento(((String) archivo.get("segmento")));
				}
				if (!Validaciones.isObjectNull(archivo.get("CLIENTE_LEGADO"))) {
					datos.setNumCliente(Long.valueOf((archivo.get("CLIENTE_LEGADO")).toString()));
				}
				if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) {
					datos.setRazonSocial((archivo.get("RAZON_SOCIAL")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("COPROPIETARIO"))) {
					datos.setCopropietario((archivo.get("COPROPIETARIO")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TC"))) {
					datos.setAnalistaTeamComercial((archivo.get("ID_ANALISTA_TC")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("EMPRESA"))) {
					datos.setEmpresa(EmpresaEnum.getEnumByName((archivo.get("EMPRESA")).toString()).descripcion());
				}
				if (!Validaciones.isObjectNull(archivo.get("CUIT"))) {
					datos.setCuit((archivo.get("CUIT")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_RECHAZO"))) {
					datos.setUsuarioRechazoAplicacionManual((archivo.get("USUARIO_RECHAZO")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("OBSERVACIONES_APLIC_MANUAL"))) {
					datos.setObservacionesAplicacionManual((archivo.get("OBSERVACIONES_APLIC_MANUAL")).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("segmento_cobro"))) {
					datos.setSegmentoCobro((archivo.get("segmento_cobro")).toString());
				}

				listaDatos.add(datos);
			}
			if (!listaDatos.isEmpty()) {
				return listaDatos;
			} else {
				return null;
			}

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns distinct analyst, co-owner, team-commercial analyst, client and amount rows for the
	 * operation, so a client repeated with identical values appears once. Unlike
	 * buscarDatosImputacion, IMPORTE is null-checked here, while ID_ANALISTA is still read
	 * directly. Returns null when no rows come back.
	 */
	@Override
	public List<ResultadoBusquedaDatosSimulacion> buscarDatosSimulacion(Long idOperacion) throws PersistenciaExcepcion {

		StringBuffer query = new StringBuffer("select distinct ed_cob.id_analista as ID_ANALISTA ,");
		query.append(" ed_cob.id_copropietario as ID_COPROPIETARIO, ");
		query.append(" atc.USER_ANALISTA_COBRANZA_DATOS as ID_ANALISTA_TC, ");
		query.append(" cli.id_cliente_legado as ID_CLIENTE_LEGADO,");
		query.append(" cli.razon_social as RAZON_SOCIAL_CLIENTE,");
		query.append(" ed_cob.importe_total as IMPORTE");
		query.append(" from shv_cob_ed_cobro ed_cob");
		query.append(" left join shv_cob_ed_cliente cli on ed_cob.id_cobro = cli.id_cobro");
		query.append(" left join SHV_PARAM_TEAM_COMERCIAL atc on atc.NRO_DE_CLIENTE = cli.id_cliente_legado");
		query.append(" where ed_cob.id_operacion = ?  ORDER BY CLI.ID_CLIENTE_LEGADO");

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<ResultadoBusquedaDatosSimulacion> listaDatos = new ArrayList<>();

			for (Map<String, Object> archivo : listaResultadoQuery) {
				ResultadoBusquedaDatosSimulacion datos = new ResultadoBusquedaDatosSimulacion();
				datos.setAnalista((archivo.get("ID_ANALISTA")).toString());
				if (!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))) {
					datos.setIdClienteLegado(new Long((archivo.get("ID_CLIENTE_LEGADO")).toString()));
				}
				if (!Validaciones.isObjectNull(archivo.get("IMPORTE"))) {
					datos.setImporte((BigDecimal) archivo.get("IMPORTE"));
				}
				if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL_CLIENTE"))) {
					datos.setRazonSocial(((archivo.get("RAZON_SOCIAL_CLIENTE"))).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
					datos.setCopropietario(((archivo.get("ID_COPROPIETARIO"))).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TC"))) {
					datos.setAnalistaTeamComercial(((archivo.get("ID_ANALISTA_TC"))).toString());
				}
				listaDatos.add(datos);
			}
			if (!listaDatos.isEmpty()) {
				return listaDatos;
			} else {
				return null;
			}

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Maps legacy client, company name, CAP document and supplier for each payment method of the
	 * operation, and returns null instead of an empty list. All joins are inner, so only
	 * transactions with a client payment method and a CAP document contribute.
	 */
	@Override
	public List<ResultadoBusquedaDatosImputacionSap> buscarDatosImputacionSap(Long idOperacion, boolean hayMpProveedor)
			throws PersistenciaExcepcion {
		String queryProveedorOliqProd = "";

		// hayMpProveedor decides whether shv_cob_med_pag_comp_proveedor or
		// shv_cob_med_pag_comp_liquido links the payment methods to shv_cob_med_pag_doc_cap. Both
		// are joined under the alias sap, so the rest of the SQL is shared.
		if (hayMpProveedor) {
			queryProveedorOliqProd = " inner join shv_cob_med_pag_comp_proveedor sap on sap.id_medio_pago = mp.id_medio_pago";
		} else {
			queryProveedorOliqProd = " inner join shv_cob_med_pag_comp_liquido sap on sap.id_medio_pago = mp.id_medio_pago";
		}

		// CLIENTE_COMPENSACION is 'SI' when the edited client equals the payment method's client.
		// Sorting it descending puts 'SI' rows before 'NO' rows, because 'SI' sorts after 'NO'.
		// Example: with clients 100 and 200 and a payment method of client 200, client 200 is
		// listed first.
		String query = "select distinct cli.id_cliente_legado as CLIENTE_LEGADO, cli.razon_social as RAZON_SOCIAL, "
				+ "cap.id_documento as ID_DOCUMENTO, cap.id_proveedor as ID_PROVEEDOR, "
				+ "(CASE WHEN cli.id_cliente_legado = mpCli.id_cliente_legado THEN 'SI' ELSE 'NO' END) AS CLIENTE_COMPENSACION "
				+ "from shv_cob_ed_cliente cli inner join shv_cob_cobro cob on cob.id_cobro = cli.id_cobro "
				+ "inner join shv_cob_transaccion tr on tr.id_operacion = cob.id_operacion "
				+ "inner join shv_cob_med_pago mp on mp.id_transaccion = tr.id_transaccion "
				+ "inner join shv_cob_med_pag_cliente mpCli on mpCli.id_medio_pago = mp.id_medio_pago"
				+ queryProveedorOliqProd
				+ " inner join shv_cob_med_pag_doc_cap cap on cap.id_medio_pago_doc_cap = sap.id_medio_pago_doc_cap"
				+ " where cob.id_operacion=? order by CLIENTE_COMPENSACION desc";

		QueryParametrosUtil qp = new QueryParametrosUtil(query);

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<ResultadoBusquedaDatosImputacionSap> listaDatos = new ArrayList<>();
			for (Map<String, Object> archivo : listaResultadoQuery) {
				ResultadoBusquedaDatosImputacionSap datos = new ResultadoBusquedaDatosImputacionSap();
				if (!Validaciones.isObjectNull(archivo.get("CLIENTE_LEGADO"))) {
					datos.setNumCliente(Long.valueOf((archivo.get("CLIENTE_LEGADO")).toString()));
				}
				if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) {
					datos.setRazonSocial(((archivo.get("RAZON_SOCIAL"))).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_DOCUMENTO"))) {
					datos.setIdCompensacion(((archivo.get("ID_DOCUMENTO"))).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_PROVEEDOR"))) {
					datos.setNumeroProveedor(((archivo.get("ID_PROVEEDOR"))).toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("CLIENTE_COMPENSACION"))) {
					datos.setClienteCompensacion(((archivo.get("CLIENTE_COMPENSACION"))).toString());
				}

				listaDatos.add(datos);
			}
			if (!listaDatos.isEmpty()) {
				return listaDatos;
			} else {
				return null;
			}

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Deletes by primary key and flushes, so the DELETE runs inside this try; any Throwable is
	 * wrapped in PersistenciaExcepcion.
	 */
	@Override
	public void eliminar(Long id) throws PersistenciaExcepcion {
		try {
			cobroRepositorio.delete(id);
			cobroRepositorio.flush();
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Selects cobros whose workflow has a SIMULACION_BATCH_EN_PROCESO mark on a state in
	 * COB_EN_EDICION or COB_RECHAZADO. That mark must also be the newest on its workflow state by
	 * fechaCreacion, so an older such mark followed by a mark of another kind does not qualify.
	 * Sorted by idCobro; empty list when none.
	 */
	@Override
	public List<ShvCobCobro> buscarCobrosSimulacionEnProceso() throws PersistenciaExcepcion {
		StringBuffer query = new StringBuffer();

		query.append("SELECT cobro from ShvCobCobro as cobro WHERE cobro.workflow IN (");
		query.append("SELECT wf ");
		query.append("FROM ShvWfWorkflowMarca marca LEFT JOIN marca.workflowEstado LEFT JOIN marca.workflowEstado.workflow as wf ");
		query.append("WHERE marca.marca = ? AND marca.workflowEstado.estado in (?, ?) AND marca.fechaCreacion = ( ");
		query.append("SELECT max(marca2.fechaCreacion) ");
		query.append("FROM ShvWfWorkflowMarca marca2 left JOIN marca2.workflowEstado ");
		query.append("WHERE marca2.workflowEstado = marca.workflowEstado)) order by cobro.idCobro");

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addParametro(MarcaEnum.SIMULACION_BATCH_EN_PROCESO);
		qp.addParametro(Estado.COB_EN_EDICION);
		qp.addParametro(Estado.COB_RECHAZADO);

		List<ShvCobCobro> listaCobros = buscarUsandoQueryConParametros(qp);

		return listaCobros;
	}

	/**
	 * Returns operations of edited cobros in COB_PENDIENTE or COB_PROCESO that use the valor
	 * through a payment method. There is no distinct, so an operation appears once per matching
	 * payment method. Rows are ordered by id_cobro, the first selected column, and rows with null
	 * id_operacion are skipped.
	 */
	@Override
	public List<Long> listarOperacionesDeCobroEnProcesoPorIdValor(Long idValor) throws PersistenciaExcepcion {

		StringBuffer query = new StringBuffer("");
		query.append(" select ");
		query.append("   sced.id_cobro, ");
		query.append("   sced.id_operacion, ");
		query.append("   swwe.estado, ");
		query.append("   scmps.id_valor ");
		query.append(" from ");
		query.append("   shv_cob_ed_cobro sced, ");
		query.append("   shv_wf_workflow_estado swwe, ");
		query.append("   shv_cob_transaccion sct, ");
		query.append("   shv_cob_med_pago scmp, ");
		query.append("   shv_cob_med_pag_shiva scmps ");
		query.append(" where ");
		query.append("   sced.id_workflow = swwe.id_workflow ");
		query.append("   and sced.id_operacion = sct.id_operacion ");
		query.append("   and sct.id_transaccion = scmp.id_transaccion ");
		query.append("   and scmp.id_medio_pago = scmps.id_medio_pago ");
		query.append("   and swwe.estado in ('COB_PENDIENTE', 'COB_PROCESO') ");
		query.append("   and scmps.id_valor = ? ");
		query.append(" order by 1 asc ");

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idValor, Types.NUMERIC);

		List<Long> listaOperaciones = new ArrayList<>();

		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

			for (Map<String, Object> registro : listaResultadoQuery) {
				if (!Validaciones.isObjectNull(registro.get("ID_OPERACION"))) {
					listaOperaciones.add(new Long(registro.get("ID_OPERACION").toString()));
				}
			}

			return listaOperaciones;
		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Sums the importe of PENDIENTE payment methods that point to the valor, within cobros in
	 * COB_PENDIENTE or COB_PROCESO. An aggregate without GROUP BY gives one row even when nothing
	 * matches, with a null sum, and then the result stays BigDecimal.ZERO. The unaliased column
	 * comes back under the key "SUM(SCMP.IMPORTE)", which has to change together with the select
	 * expression.
	 */
	@Override
	public BigDecimal importeDeAplicacionesPendientesYCobrosEnProcesos(Long idValor) throws PersistenciaExcepcion {

		StringBuffer query = new StringBuffer("");
		query.append("select sum (scmp.importe) ");
		query.append("	from   shv_cob_med_pag_shiva scmps, ");
		query.append("	       shv_cob_med_pago scmp, ");
		query.append(" 		   shv_cob_transaccion sct, ");
		query.append("		   shv_cob_cobro scc, ");
		query.append("	 	   shv_wf_workflow_estado swwe ");
		query.append("	where  swwe.id_workflow = scc.id_workflow ");
		query.append("		and  scc.id_operacion = sct.id_operacion ");
		query.append("		and  sct.id_transaccion = scmp.id_transaccion ");
		query.append("		and  scmp.id_medio_pago = scmps.id_medio_pago ");
		query.append("		and  swwe.estado in ('COB_PENDIENTE', 'COB_PROCESO') ");
		// The PENDIENTE state goes into the SQL text from the enum name rather than as a bound
		// value, so renaming that constant changes the query itself.
		query.append("		and  scmp.estado = '" + EstadoTransaccionEnum.PENDIENTE.name() + "' ");
		query.append("		and  scmps.id_valor = ? ");

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idValor, Types.NUMERIC);

		BigDecimal saldoPendienteDeAplicar = BigDecimal.ZERO;

		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

			for (Map<String, Object> registro : listaResultadoQuery) {
				if (!Validaciones.isObjectNull(registro.get("SUM(SCMP.IMPORTE)"))) {
					saldoPendienteDeAplicar = (BigDecimal) (registro.get("SUM(SCMP.IMPORTE)"));
				}
			}

			return saldoPendienteDeAplicar;
		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns the operation's messaging details whose servicio ends in CONFIRMACION, with no
	 * filter on estado; empty list when none. The leading % in the LIKE pattern matches any
	 * prefix.
	 */
	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarConfirmacionFallida(Long idOperacion) throws PersistenciaExcepcion {
		String query = "select trans from ShvCobTransaccionMensajeriaDetalle as trans "
				+ " where trans.servicio like '%CONFIRMACION' and  trans.idOperacion=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		List<ShvCobTransaccionMensajeriaDetalle> lista = buscarUsandoQueryConParametros(qp);

		return lista;
	}

	/**
	 * First operation with that id, or null.
	 */
	@Override
	public ShvCobOperacion buscarOperacionPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		String query = "select ope from ShvCobOperacion as ope " + " where ope.idOperacion=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		List<ShvCobOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Full transaction entity for that id, or null.
	 */
	@Override
	public ShvCobTransaccion buscarTransaccionPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion {
		String query = "select trans from ShvCobTransaccion as trans " + " where trans.idTransaccion=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());

		qp.addCampoAlQuery(idTransaccion, Types.NUMERIC);
		List<ShvCobTransaccion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns the operation's transactions that have at least one differences treatment of the
	 * five manual-application types. The join has no distinct, so a transaction with two such
	 * treatments appears twice. Returns null when there are none.
	 */
	@Override
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionesPorIdOperacionParaRechazoConfirmAplicacionManual(Long idOperacion)
			throws PersistenciaExcepcion {

		String query = "select trans from ShvCobTransaccionSinOperacion as trans join trans.listaTratamientosDiferencias tratamiento "
				+ "where trans.idOperacion=? and tratamiento.tipoTratamientoDiferencia in (?,?,?,?,?)";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		qp.addCampoAlQuery(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION, Types.VARCHAR);
		qp.addCampoAlQuery(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL, Types.VARCHAR);
		qp.addCampoAlQuery(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET, Types.VARCHAR);
		qp.addCampoAlQuery(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL, Types.VARCHAR);
		qp.addCampoAlQuery(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP, Types.VARCHAR);

		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}

	}

	/**
	 * Returns distinct state, group, company and system for the operation's grouped (grupo > 0)
	 * transactions that are not PENDIENTE. A row passes when the workflow has no
	 * COB_REV_ERR_APLIC_MANUAL or COB_CONF_APLIC_MANUAL task. It also passes when the joined task
	 * is of those types with a different system and company, and no task of the workflow matches
	 * the transaction's system and company. The literal task names in NOT EXISTS must stay equal
	 * to the bound ones. Null when nothing qualifies.
	 */
	@Override
	public List<ResultadoBusquedaEstadoGrupos> buscarEstadoGruposConAplicacionManual(Long idOperacion, Long grupoActual)
			throws PersistenciaExcepcion {

		String query = "select distinct tr.estado,"
				+ "tr.grupo,"
				+ "tr.id_sociedad,"
				+ "tr.sistema "
				+ "from shv_cob_transaccion tr "
				+ "inner join shv_cob_cobro cob on cob.id_operacion = tr.id_operacion "
				+ "full join shv_wf_tarea tarea on tarea.id_workflow = cob.id_workflow where cob.id_operacion=? and tr.grupo > 0 "
				+ "and tr.estado not in(?)"
				+ "and (not exists (select id_workflow from shv_wf_tarea where id_workflow=tarea.id_workflow and tipo_tarea  in ('COB_REV_ERR_APLIC_MANUAL','COB_CONF_APLIC_MANUAL')) or "
				+ "((tarea.sistema != tr.sistema and tarea.sociedad != tr.id_sociedad) and tarea.tipo_tarea  in (?,?)) and "
				+ "tr.id_transaccion not in ("
				+ " select distinct tr2.id_transaccion "
				+ " from shv_cob_transaccion tr2 "
				+ " inner join shv_cob_cobro cob2 on cob2.id_operacion = tr2.id_operacion "
				+ " full join shv_wf_tarea tarea2 on tarea2.id_workflow = cob2.id_workflow "
				+ " where (tarea2.sistema = tr2.sistema and tarea2.sociedad = tr2.id_sociedad) "
				+ ")) ";

		// Values are bound before the SQL is final. idOperacion, PENDIENTE and the two task types
		// fill the first four placeholders, and grupoActual goes last because its condition is
		// appended after them. Example: grupoActual 2 adds "and tr.grupo != ?" bound to 2, which
		// excludes group 2.
		QueryParametrosUtil qp = new QueryParametrosUtil();
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		qp.addCampoAlQuery(EstadoTransaccionEnum.PENDIENTE.name(), Types.VARCHAR);
		qp.addCampoAlQuery(TipoTareaEnum.COB_REV_ERR_APLIC_MANUAL.name(), Types.VARCHAR);
		qp.addCampoAlQuery(TipoTareaEnum.COB_CONF_APLIC_MANUAL.name(), Types.VARCHAR);

		if (!Validaciones.isObjectNull(grupoActual)) {
			query = query + " and tr.grupo != ?";
			qp.addCampoAlQuery(grupoActual, Types.NUMERIC);
		}

		// ORDER BY is appended only after the optional filter, so the clause stays at the end of
		// the statement.
		query = query + " order by tr.grupo asc";

		qp.setSql(query);

		List<ResultadoBusquedaEstadoGrupos> lista = new ArrayList<>();

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
		for (Map<String, Object> archivo : listaResultadoQuery) {
			ResultadoBusquedaEstadoGrupos resultado = new ResultadoBusquedaEstadoGrupos();
			if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
				resultado.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName(archivo.get("ESTADO").toString()));
			}
			if (!Validaciones.isObjectNull(archivo.get("GRUPO"))) {
				resultado.setGrupo(Long.valueOf(archivo.get("GRUPO").toString()));
			}
			if (!Validaciones.isObjectNull(archivo.get("ID_SOCIEDAD"))) {
				resultado.setSociedad(SociedadEnum.getEnumByName(archivo.get("ID_SOCIEDAD").toString()));
			}
			if (!Validaciones.isObjectNull(archivo.get("SISTEMA"))) {
				resultado.setSistema(SistemaEnum.getEnumByName(archivo.get("SISTEMA").toString()));
			}
			lista.add(resultado);
		}

		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}
	}

	/**
	 * Lookup on the model without operation; null when no transaction has that id.
	 */
	@Override
	public ShvCobTransaccionSinOperacion buscarTransaccionSinOperacionPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion {
		String query = "select trans from ShvCobTransaccionSinOperacion as trans "
				+ " where trans.idTransaccion=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());

		qp.addCampoAlQuery(idTransaccion, Types.NUMERIC);
		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns true when a COMPLETADO messaging detail already exists for the same service,
	 * operation and transaction. The operation id is the text of getIdOperacionTransaccion before
	 * the first dot, passed through Utilidad.removeStartingZeros and parsed as Long; a value
	 * without a dot uses the whole string. If that text is not numeric, NumberFormatException
	 * escapes unwrapped, because there is no try here.
	 */
	@Override
	public boolean mensajeAnteriormenteProcesado(MicTransaccionADCRespuestaDto mensajeRespuesta, MensajeServicioEnum servicio)
			throws PersistenciaExcepcion {
		String query = "select trans from ShvCobTransaccionMensajeriaDetalle as trans "
				+ " where trans.servicio=? and trans.idOperacion=? and trans.idTransaccion=? and trans.estado='COMPLETADO'";
		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());

		qp.addCampoAlQuery(servicio, Types.VARCHAR);

		String idOperacion = Utilidad.removeStartingZeros(mensajeRespuesta.getIdOperacionTransaccion().split("\\.")[0]);

		qp.addCampoAlQuery(Long.valueOf(idOperacion), Types.NUMERIC);
		qp.addCampoAlQuery(mensajeRespuesta.getIdTransaccion(), Types.NUMERIC);

		List<ShvCobTransaccionMensajeriaDetalle> lista = buscarUsandoQueryConParametros(qp);

		if (Validaciones.isCollectionNotEmpty(lista)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Save and flush of the full transaction entity; any Exception becomes PersistenciaExcepcion.
	 */
	@Override
	public ShvCobTransaccion guardarTransaccion(ShvCobTransaccion transaccion) throws PersistenciaExcepcion {

		try {
			ShvCobTransaccion transaccionBD = transaccionRepositorio.save(transaccion);
			transaccionRepositorio.flush();
			return transaccionBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * REQUIRED joins the caller's transaction or starts one. Because rollbackFor includes
	 * Exception, checked exceptions also mark it for rollback, including the PersistenciaExcepcion
	 * thrown from the catch, not only runtime ones.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class,
			PersistenciaExcepcion.class }, propagation = Propagation.REQUIRED)
	public ShvCobTransaccionSinOperacion guardarTransaccionSinOperacion(ShvCobTransaccionSinOperacion transaccion)
			throws PersistenciaExcepcion {

		try {
			ShvCobTransaccionSinOperacion transaccionBD = transaccionSinOperacionRepositorio.save(transaccion);
			transaccionSinOperacionRepositorio.flush();
			return transaccionBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Same body as guardarTransaccionSinOperacion without the annotation, so this method does not
	 * itself start or join a transaction or set rollback rules; it relies on whatever surrounds
	 * it.
	 */
	@Override
	public ShvCobTransaccionSinOperacion guardarTransaccionSinOperacionNoTransaccional(ShvCobTransaccionSinOperacion transaccion)
			throws PersistenciaExcepcion {

		try {
			ShvCobTransaccionSinOperacion transaccionBD = transaccionSinOperacionRepositorio.save(transaccion);
			transaccionSinOperacionRepositorio.flush();
			return transaccionBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Picks the next group 0 transaction of the operation, or null; the subquery returns the
	 * smallest eligible idTransaccion, so at most one entity comes back. The cobro must be in
	 * COB_PENDIENTE or COB_PROCESO. EN_PROCESO_DESAPROPIACION is eligible only if the cobro's
	 * contieneAplicacionManual is 'SI'. PENDIENTE and EN_PROCESO_APROPIACION are eligible only if
	 * no transaction of the operation, in any group, is in one of the four error states. Example:
	 * transactions 10 and 11, both PENDIENTE with no errors, give 10.
	 */
	@Override
	public ShvCobTransaccionSinOperacion buscarTransaccionAProcesarPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		String query = "select t from ShvCobTransaccionSinOperacion as t where t.idTransaccion in "
				+ "( select min(trans.idTransaccion ) from ShvCobTransaccionSimple trans, ShvCobCobroSimple cob, ShvWfWorkflowEstado we" + " where trans.idOperacion  in (?)"
				+ " and cob.idOperacion=trans.idOperacion" + " and cob.workflow.idWorkflow=we.workflow.idWorkflow" + " and we.estado in ('COB_PENDIENTE','COB_PROCESO')"
				+ " and ((trans.estadoProcesamiento in ('EN_PROCESO_DESAPROPIACION')"
				+ " and trans.grupo = 0 and cob.contieneAplicacionManual='SI')" + "or "
				+ "(trans.estadoProcesamiento in ('PENDIENTE','EN_PROCESO_APROPIACION')"
				+ " and trans.grupo = 0 and " + "cob.idOperacion not in (" + "select trans2.idOperacion "
				+ "from ShvCobTransaccionSimple trans2 where trans2.estadoProcesamiento in ('ERROR_MEDIO_PAGO','ERROR_DEUDA','ERROR_MEDIO_PAGO_DEUDA','ERROR_TRATAMIENTO"
				+ "'))))) ";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns null when no transaction of the operation has that number.
	 */
	@Override
	public ShvCobTransaccionSimple buscarTransaccionSimplePorIdOperacionYNumeroTransaccion(Long idOperacion, Integer numeroTransaccion)
			throws PersistenciaExcepcion {

		String query = "select t from ShvCobTransaccionSimple as t where t.idOperacion=? and t.numeroTransaccion=?";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		qp.addCampoAlQuery(numeroTransaccion, Types.NUMERIC);

		List<ShvCobTransaccionSimple> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Manual-imputation counterpart over grouped transactions (grupo > 0) of a cobro in the
	 * external-application states. Eligible are PENDIENTE, EN_PROCESO_APROPIACION,
	 * EN_PROCESO_DESAPROPIACION and EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA.
	 * PENDIENTE_FINALIZACION_TRANSACCION qualifies only if the transaction it depends on (same
	 * operation, numeroTransaccion equal to numeroTransaccionDependencia) is in group 0. Only an
	 * error in the same group blocks a transaction. The smallest eligible idTransaccion wins, or
	 * null.
	 */
	@Override
	public ShvCobTransaccionSinOperacion buscarTransaccionAProcesarPorIdOperacionImpManual(Long idOperacion)
			throws PersistenciaExcepcion {
		String query = "select t from ShvCobTransaccionSinOperacion as t where t.idTransaccion in "
				+ "( select min(trans.idTransaccion ) from ShvCobTransaccionSimple trans, ShvCobCobroSimple cob, ShvWfWorkflowEstado we"
				+ " where trans.idOperacion  in (?)"
				+ " and cob.idOperacion=trans.idOperacion"
				+ " and cob.workflow.idWorkflow=we.workflow.idWorkflow"
				+ " and we.estado in ('COB_PROCESO_APLICACION_EXTERNA','"
						+ "COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA')"
				+ " and (trans.estadoProcesamiento in ('PENDIENTE','"
						+ "EN_PROCESO_APROPIACION','EN_PROCESO_DESAPROPIACION','"
						+ "EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA')" + " or "
				+ "(trans.estadoProcesamiento in ('PENDIENTE_FINALIZACION_TRANSACCION')"
				+ " and (select sct1.grupo from ShvCobTransaccionSinOperacion sct1 where sct1.idOperacion = trans.idOperacion and "
				+ " sct1.numeroTransaccion = trans.numeroTransaccionDependencia ) = 0))" + " and trans.grupo > 0 and "
				+ "cob.idOperacion not in (" + "select trans2.idOperacion "
				+ "from ShvCobTransaccionSimple trans2 where trans2.estadoProcesamiento in ('ERROR_MEDIO_PAGO','"
				+ "ERROR_DEUDA','ERROR_MEDIO_PAGO_DEUDA','ERROR_TRATAMIENTO"
				+ "')" + "and trans2.grupo=trans.grupo)) order by t.grupo asc";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * All transactions of the operation, or null when it has none.
	 */
	@Override
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		StringBuffer consulta = new StringBuffer("");
		QueryParametrosUtil qp = new QueryParametrosUtil();

		consulta.append("select trans from ShvCobTransaccionSinOperacion as trans");
		consulta.append(" where trans.idOperacion = ? ");

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		qp.setSql(consulta.toString());
		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}
	}

	/**
	 * estado is bound as JAVA_OBJECT, so the enum itself is matched against estadoProcesamiento;
	 * null when nothing matches.
	 */
	@Override
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionPorIdOperacionYEstado(Long idOperacion, EstadoTransaccionEnum estado) throws PersistenciaExcepcion {
		StringBuffer consulta = new StringBuffer("");
		QueryParametrosUtil qp = new QueryParametrosUtil();

		consulta.append("select trans from ShvCobTransaccionSinOperacion as trans");
		consulta.append(" where trans.idOperacion = ? ");
		consulta.append(" and trans.estadoProcesamiento = ?");

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);	
		qp.addCampoAlQuery(estado, Types.JAVA_OBJECT );
		
		qp.setSql(consulta.toString());
		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}
	}
	
	/**
	 * The placeholders ask for sociedad before sistema, so the enums are bound in that order even
	 * though the signature lists sistema first. Swapping the two addCampoAlQuery calls would
	 * compare each enum against the wrong property.
	 */
	@Override
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionSinOperacionPorIdOperacionYSistemaYSociedad(Long idOperacion,
			SistemaEnum sistema, SociedadEnum sociedad) throws PersistenciaExcepcion {
		StringBuffer consulta = new StringBuffer("");
		QueryParametrosUtil qp = new QueryParametrosUtil();

		consulta.append("select trans from ShvCobTransaccionSinOperacion as trans");
		consulta.append(" where trans.idOperacion = ? ");
		consulta.append(" and trans.sociedad = ? ");
		consulta.append(" and trans.sistema = ? ");

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);	
		qp.addCampoAlQuery(sociedad, Types.JAVA_OBJECT );
		qp.addCampoAlQuery(sistema, Types.JAVA_OBJECT );
		
		qp.setSql(consulta.toString());
		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}
	}
	
	/**
	 * Same as the system-and-company search, but on idSociedadDependencia and sistemaDependencia,
	 * with the same sociedad-then-sistema binding order.
	 */
	@Override
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionSinOperacionPorIdOperacionYSistemaDependenciaYSociedadDependencia(Long idOperacion,
			SistemaEnum sistema, SociedadEnum sociedad) throws PersistenciaExcepcion {
		StringBuffer consulta = new StringBuffer("");
		QueryParametrosUtil qp = new QueryParametrosUtil();

		consulta.append("select trans from ShvCobTransaccionSinOperacion as trans");
		consulta.append(" where trans.idOperacion = ? ");
		consulta.append(" and trans.idSociedadDependencia = ? ");
		consulta.append(" and trans.sistemaDependencia = ? ");

		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);	
		qp.addCampoAlQuery(sociedad, Types.JAVA_OBJECT );
		qp.addCampoAlQuery(sistema, Types.JAVA_OBJECT );
		
		qp.setSql(consulta.toString());
		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}
	}

	/**
	 * synchronized on this DAO instance, so callers sharing it run this lookup one at a time; no
	 * other method here is synchronized. Returns the workflow of the operation's simple cobro, or
	 * null.
	 */
	@Override
	public synchronized ShvWfWorkflow buscarWorkflowPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {

		String query = "select w " + " from ShvCobCobroSimple as cob " + " join cob.workflow as w "
				+ " where cob.idOperacion = ? ";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		List<ShvWfWorkflow> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}
	}

	/**
	 * The entity that save returns is discarded, so callers keep working with the instance they
	 * passed in. The flush runs the SQL now, so failures are wrapped here.
	 */
	@Override
	public void guardarMedioPago(ShvCobMedioPago medioPago) throws PersistenciaExcepcion {

		try {
			ShvCobMedioPago medioPagoBD = medioPagoRepositorio.save(medioPago);
			medioPagoRepositorio.flush();
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Returns ShvCobMedioPagoCTA rows from later transactions of the same operation,
	 * numeroTransaccion strictly greater than the given one, restricted to tipoMedioPago id 21.
	 * Their comprobante number, class, type and branch must equal those of medPagoCta. Starting
	 * from transaction 2, only transactions 3 and above are searched. Empty list when none.
	 */
	@Override
	public List<ShvCobMedioPagoCTA> buscarMedioPagoCtaIgualACta(Long idOperacion, Integer numeroTransaccion, ShvCobMedioPagoCTASinOperacion medPagoCta)
			throws PersistenciaExcepcion {

		String query = " from ShvCobMedioPagoCTA as cta " + " where cta.idMedioPago in"
				+ " (select med.idMedioPago " + " from ShvCobTransaccion as trans " + " join trans.shvCobMedioPago as med "
				+ " join trans.operacion as op " + " where op.idOperacion = ? " + " and trans.numeroTransaccion > ? "
				+ "and med.tipoMedioPago.idTipoMedioPago=21)"

				+ " and cta.nroComprobante = ? " + " and cta.claseComprobante = ? " + " and cta.tipoComprobante = ? " + " and cta.sucursalComprobante = ?";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		qp.addCampoAlQuery(numeroTransaccion, Types.NUMERIC);
		qp.addCampoAlQuery(medPagoCta.getNroComprobante(), Types.VARCHAR);
		qp.addCampoAlQuery(medPagoCta.getClaseComprobante(), Types.JAVA_OBJECT);
		qp.addCampoAlQuery(medPagoCta.getTipoComprobante(), Types.JAVA_OBJECT);
		qp.addCampoAlQuery(medPagoCta.getSucursalComprobante(), Types.VARCHAR);

		List<ShvCobMedioPagoCTA> lista = buscarUsandoQueryConParametros(qp);

		return lista;
	}

	/**
	 * Counts EN_CURSO rows in shv_cob_proc_hilos_cobros for the batch process named by
	 * tipoImputacionEnum. Both values go into the SQL text from enum names, so a null
	 * tipoImputacionEnum throws NullPointerException while the query is built. Returns 0 when the
	 * count key is absent.
	 */
	@Override
	public Integer hayHilosCobrosVivos(TipoImputacionEnum tipoImputacionEnum) throws PersistenciaExcepcion {

		QueryParametrosUtil parametros = new QueryParametrosUtil();
		Integer resultado = 0;
		String query = "select Count (*) as hilos_vivos from shv_cob_proc_hilos_cobros where estado ='" + EstadoProcesamientoHilosEnum.EN_CURSO.name()
				+ "' and proceso_batch='" + tipoImputacionEnum.name() + "'";

		parametros.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
		for (Map<String, Object> archivo : listaResultadoQuery) {
			if (!Validaciones.isObjectNull(archivo.get("hilos_vivos"))) {
				resultado = Integer.valueOf(archivo.get("hilos_vivos").toString());
			}
		}

		return resultado;
	}

	/**
	 * Verifica si en la lista HiloCobro, el idOperacion está en modo EN_CURSO
	 */
	@Override
	public Integer obtenerEstadoDelHilo(Long idOperacion) throws PersistenciaExcepcion {

		QueryParametrosUtil parametros = new QueryParametrosUtil();
		Integer resultado = 0;
		// idOperacion is written into the SQL text rather than bound; a count above zero means the
		// operation still has a row marked EN_CURSO, and 0 is kept when the key is absent.
		String query = "select count(*) as hilos_en_curso from shv_cob_proc_hilos_cobros where estado='"
				+ EstadoProcesamientoHilosEnum.EN_CURSO.name() + "' and id_operacion =" + idOperacion;

		parametros.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
		for (Map<String, Object> archivo : listaResultadoQuery) {
			if (!Validaciones.isObjectNull(archivo.get("hilos_en_curso"))) {
				resultado = Integer.valueOf(archivo.get("hilos_en_curso").toString());
			}
		}

		return resultado;
	}

	/**
	 * max(orden + 1) gives the next order for the supplier, so orders 1, 2 and 5 yield 6. With no
	 * ordered rows MAX returns null, and the method returns 0.
	 */
	@Override
	public Long obtenerOrdenCap(String idProveedor) throws PersistenciaExcepcion {
		Long orden = new Long(0l);
		String query = "select max (orden + 1) as orden "
				+ " from shv_cob_med_pag_doc_cap where id_proveedor=? and orden is not null";

		QueryParametrosUtil qp = new QueryParametrosUtil(query);

		qp.addCampoAlQuery(idProveedor, Types.VARCHAR);

		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			for (Map<String, Object> archivo : listaResultadoQuery) {
				if (!Validaciones.isObjectNull(archivo.get("ORDEN"))) {
					orden = Long.valueOf(archivo.get("ORDEN").toString());
				}
			}
			return orden;

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns "" when no client row matches or its CUIT is null; if several rows match, the last
	 * one read wins.
	 */
	@Override
	public String obtenerCuit(Long idCobro, Long idClienteLegado) throws PersistenciaExcepcion {
		String cuit = "";
		String query = "select cuit from shv_cob_ed_cliente where id_cobro=? and id_cliente_legado=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		qp.addCampoAlQuery(idCobro, Types.NUMERIC);
		qp.addCampoAlQuery(idClienteLegado, Types.NUMERIC);

		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			for (Map<String, Object> archivo : listaResultadoQuery) {
				if (!Validaciones.isObjectNull(archivo.get("CUIT"))) {
					cuit = archivo.get("CUIT").toString();
				}
			}
			return cuit;

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Runs a union of two branches, binding the same idDocumento twice, once per placeholder. The
	 * "Modelo nuevo" branch takes the operation's edited cobro and client. The "Modelo viejo"
	 * branch covers operations that have a shv_cob_cobro row but no shv_cob_ed_cobro row, and
	 * takes client name and CUIT from the invoices. In both branches wh is the workflow's first
	 * history entry, the one with the smallest id_workflow_estado_hist. Only the first row is
	 * mapped, null when none; tipo_cobro, fecha_estado and estado are not read.
	 */
	@Override
	public ResultadoBusquedaDocumentoScard obtenerDocumentoScardCobroPorIdDocumento(Long idDocumento) 
			throws PersistenciaExcepcion { 
		try { 
			ResultadoBusquedaDocumentoScard resultado = new ResultadoBusquedaDocumentoScard(); 
			StringBuffer consulta = new StringBuffer("");
			
			// In this branch fecha_ultima_modificacion also comes from that first history entry,
			// while the old branch takes it from the current workflow state.
			consulta.append(" select 'Modelo nuevo' as tipo_cobro ");
			consulta.append(" , cobro.id_analista as id_analista "); 
			consulta.append(" , wh.fecha_modificacion as fecha_ultima_modificacion ");
			consulta.append(" , cobro.id_operacion_masiva as id_operacion_masiva "); 
			consulta.append(" , cobro.moneda_operacion as moneda ");
			consulta.append(" , cliente.id_cliente_legado as id_cliente_legado ");
			consulta.append(" , cliente.razon_social as razon_social ");
			consulta.append(" , cliente.cuit as cuit ");
			consulta.append(" , wh.fecha_modificacion as fecha_estado ");
			consulta.append(" , wh.estado ");
			consulta.append(" from shv_cob_documento doc ");
			consulta.append(" left join shv_cob_ed_cobro cobro on doc.id_operacion = cobro.id_operacion ");
			consulta.append(" left join Shv_Cob_Ed_Cliente cliente on (cobro.id_cobro = cliente.id_cobro and doc.id_cliente_legado = cliente.id_cliente_legado) "); 
			consulta.append(" inner join shv_wf_workflow_estado_hist wh on (cobro.id_workflow = wh.id_workflow ");
			consulta.append("   and wh.id_workflow_estado_hist = ( ");
			consulta.append("     select min (id_workflow_estado_hist) from shv_wf_workflow_estado_hist where id_workflow = cobro.id_workflow) ");
			consulta.append(" ) ");
			consulta.append(" where doc.id_documento = ? ");
			consulta.append(" union ");
			consulta.append(" select 'Modelo viejo' as tipo_cobro ");
			consulta.append(" , wh.usuario_modificacion as id_analista  ");
			consulta.append(" , we.fecha_modificacion as fecha_ultima_modificacion  ");
			consulta.append(" , null as id_operacion_masiva  ");
			consulta.append(" , null as moneda  ");
			consulta.append(" , doc.id_cliente_legado as id_cliente_legado  ");
			consulta.append(" , tabla.razon as razon_social  ");
			consulta.append(" , tabla.cuit as cuit  ");
			consulta.append(" , wh.fecha_modificacion as fecha_estado  ");
			consulta.append(" , wh.estado  ");
			consulta.append(" from  ");
			consulta.append(" (select trans.id_operacion as id_operacion, ");
			consulta.append(" fac.id_cliente_legado as cliente, ");
			consulta.append(" fac.cuit as cuit, ");
			// decode picks the company name by sistema_origen, MIC or CALIPSO, and yields null for
			// any other source, so razon social stays unset for those rows.
			consulta.append(" decode(fac.sistema_origen,'MIC',mic.razon_social_cliente_legado,'CALIPSO',clp.razon_social_cliente_legado) as Razon ");
			consulta.append(" from shv_cob_transaccion trans ");
			consulta.append(" join shv_cob_factura fac on (trans.id_transaccion=fac.id_transaccion) ");
			consulta.append(" left join shv_cob_factura_calipso clp on (clp.id_factura=fac.id_factura) ");
			consulta.append(" left join shv_cob_factura_mic mic on (mic.id_factura=fac.id_factura)) tabla, ");
			consulta.append(" shv_cob_documento doc ");
			consulta.append(" join shv_cob_cobro cobro on (doc.id_operacion = cobro.id_operacion  ");
			consulta.append(" and cobro.id_operacion not in (  ");
			consulta.append(" select id_operacion from shv_cob_ed_cobro where id_operacion = cobro.id_operacion) ) ");
			consulta.append(" inner join shv_wf_workflow_estado we on cobro.id_workflow=we.id_workflow  ");
			consulta.append(" inner join shv_wf_workflow_estado_hist wh on (cobro.id_workflow = wh.id_workflow  ");
			consulta.append(" and wh.id_workflow_estado_hist = (  ");
			consulta.append(" select min (id_workflow_estado_hist) from shv_wf_workflow_estado_hist where id_workflow = cobro.id_workflow)  ");
			consulta.append(" ) ");
			consulta.append(" where doc.id_documento  = ? and tabla.id_operacion=doc.id_operacion and tabla.cliente=doc.id_cliente_legado "); 
 
			QueryParametrosUtil qp = new QueryParametrosUtil(consulta.toString()); 
			qp.addCampoAlQuery(idDocumento, Types.NUMERIC); 
			qp.addCampoAlQuery(idDocumento, Types.NUMERIC); 

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp); 
			if (!Validaciones.isCollectionNotEmpty(listaResultadoQuery)) { 
				return null; 
			} 
			Map<String, Object> archivo = listaResultadoQuery.get(0); 
			if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))) { 
				resultado.setIdAnalista( String.valueOf(archivo.get("ID_ANALISTA").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMA_MODIFICACION"))) { 
				resultado.setFechaUltimaModificacion((Date) archivo.get("FECHA_ULTIMA_MODIFICACION")); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))) { 
				resultado.setIdOperacionMasiva(Long.valueOf(archivo.get("ID_OPERACION_MASIVA").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("MONEDA"))) { 
				resultado.setMonedaOperacion(MonedaEnum.getEnumByName(String.valueOf(archivo.get("MONEDA").toString()))); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))) { 
				resultado.setIdClienteLegado(Long.valueOf(archivo.get("ID_CLIENTE_LEGADO").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) { 
				resultado.setRazonSocial(String.valueOf(archivo.get("RAZON_SOCIAL").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("CUIT"))) { 
				resultado.setCuit(String.valueOf(archivo.get("CUIT").toString())); 
			} 
			
			return resultado; 
		} catch (PersistenciaExcepcion e) { 
			throw new PersistenciaExcepcion(e.getMessage(), e); 
		} 
	}

	/**
	 * Same two-branch shape for descobros. Both branches go through shv_cob_descobro and take the
	 * workflow and its first history entry from the descobro, not from the cobro. The new branch
	 * uses inner joins, so a document without edited client data yields no row from it. In both
	 * branches fecha_ultima_modificacion comes from the current workflow state.
	 */
	@Override 
	public ResultadoBusquedaDocumentoScard obtenerDocumentoScardDescobroPorIdDocumento(Long idDocumento) 
			throws PersistenciaExcepcion { 
		try { 
			ResultadoBusquedaDocumentoScard resultado = new ResultadoBusquedaDocumentoScard(); 
			StringBuffer consulta = new StringBuffer(""); 
			
			consulta.append(" select 'Modelo nuevo' as tipo_descobro "); 
			consulta.append("   , descobro.id_analista as id_analista "); 
			consulta.append("   , we.fecha_modificacion as fecha_ultima_modificacion "); 
			consulta.append("   , cobro.id_operacion_masiva as id_operacion_masiva "); 
			consulta.append("   , cobro.moneda_operacion as moneda "); 
			consulta.append("   , cliente.id_cliente_legado as id_cliente_legado "); 
			consulta.append("   , cliente.razon_social as razon_social "); 
			consulta.append("   , cliente.cuit as cuit "); 
			consulta.append("   , wh.fecha_modificacion as fecha_estado "); 
			consulta.append("   , wh.estado "); 
			consulta.append(" from "); 
			consulta.append("   shv_cob_documento doc "); 
			consulta.append("   inner join shv_cob_descobro descobro on doc.id_operacion = descobro.id_operacion "); 
			consulta.append("   inner join shv_cob_ed_cobro cobro on cobro.id_cobro = descobro.id_cobro "); 
			consulta.append("   inner join shv_cob_ed_cliente cliente on (cobro.id_cobro = cliente.id_cobro and doc.id_cliente_legado = cliente.id_cliente_legado) "); 
			consulta.append("   inner join shv_wf_workflow_estado we on descobro.id_workflow = we.id_workflow "); 
			consulta.append("   inner join shv_wf_workflow_estado_hist wh on (descobro.id_workflow = wh.id_workflow "); 
			consulta.append("   and wh.id_workflow_estado_hist = ( "); 
			consulta.append("     select min (id_workflow_estado_hist) from shv_wf_workflow_estado_hist where id_workflow = descobro.id_workflow) "); 
			consulta.append("   ) "); 
			consulta.append(" where "); 
			consulta.append("   doc.id_documento = ? "); 
			consulta.append(" union "); 
			consulta.append(" select 'Modelo viejo' as tipo_descobro "); 
			consulta.append(" , wh.usuario_modificacion as id_analista  "); 
			consulta.append(" , we.fecha_modificacion as fecha_ultima_modificacion  "); 
			consulta.append(" , null as id_operacion_masiva  "); 
			consulta.append(" , null as moneda  "); 
			consulta.append(" , doc.id_cliente_legado as id_cliente_legado  "); 
			consulta.append(" , tabla.razon as razon_social  "); 
			consulta.append(" , tabla.cuit as cuit  "); 
			consulta.append(" , wh.fecha_modificacion as fecha_estado  "); 
			consulta.append(" , wh.estado  "); 
			consulta.append(" from  "); 
			consulta.append(" (select trans.id_operacion as id_operacion, ");
			consulta.append(" fac.id_cliente_legado as cliente, ");
			consulta.append(" fac.cuit as cuit, ");
			consulta.append(" decode(fac.sistema_origen,'MIC',mic.razon_social_cliente_legado,'CALIPSO',clp.razon_social_cliente_legado) as Razon ");
			consulta.append(" from shv_cob_transaccion trans ");
			consulta.append(" join shv_cob_factura fac on (trans.id_transaccion=fac.id_transaccion) ");
			consulta.append(" left join shv_cob_factura_calipso clp on (clp.id_factura=fac.id_factura) ");
			consulta.append(" left join shv_cob_factura_mic mic on (mic.id_factura=fac.id_factura)) tabla, ");
			consulta.append(" shv_cob_documento doc  "); 
			consulta.append(" inner join shv_cob_descobro descobro on doc.id_operacion = descobro.id_operacion  "); 
			consulta.append(" join shv_cob_cobro cobro on (descobro.id_cobro = cobro.id_cobro  "); 
			consulta.append(" and cobro.id_operacion not in (  "); 
			consulta.append(" select id_operacion from shv_cob_ed_cobro where id_operacion = cobro.id_operacion) )  "); 
			consulta.append(" inner join shv_wf_workflow_estado we on descobro.id_workflow = we.id_workflow  "); 
			consulta.append(" inner join shv_wf_workflow_estado_hist wh on (descobro.id_workflow = wh.id_workflow  "); 
			consulta.append(" and wh.id_workflow_estado_hist = (  "); 
			consulta.append(" select min (id_workflow_estado_hist) from shv_wf_workflow_estado_hist where id_workflow = descobro.id_workflow) )  "); 
			consulta.append(" where  "); 
			consulta.append(" doc.id_documento = ? and "); 
			consulta.append(" tabla.id_operacion=doc.id_operacion and tabla.cliente=doc.id_cliente_legado "); 

			QueryParametrosUtil qp = new QueryParametrosUtil(consulta.toString()); 
			qp.addCampoAlQuery(idDocumento, Types.NUMERIC); 
			qp.addCampoAlQuery(idDocumento, Types.NUMERIC); 

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp); 
			if (!Validaciones.isCollectionNotEmpty(listaResultadoQuery)) { 
				return null; 
			} 

			// Only the first row is read, and a union without ORDER BY gives no defined row order,
			// so when both branches return a row either may be used.
			Map<String, Object> archivo = listaResultadoQuery.get(0); 
			if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))) { 
				resultado.setIdAnalista(String.valueOf(archivo.get("ID_ANALISTA").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMA_MODIFICACION"))) { 
				resultado.setFechaUltimaModificacion((Date) archivo.get("FECHA_ULTIMA_MODIFICACION")); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))) { 
				resultado.setIdOperacionMasiva(Long.valueOf(archivo.get("ID_OPERACION_MASIVA").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("MONEDA"))) { 
				resultado.setMonedaOperacion(MonedaEnum.getEnumByName(String.valueOf(archivo.get("MONEDA").toString()))); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))) {
				resultado.setIdClienteLegado(Long.valueOf(archivo.get("ID_CLIENTE_LEGADO").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) { 
				resultado.setRazonSocial(String.valueOf(archivo.get("RAZON_SOCIAL").toString())); 
			} 
			if (!Validaciones.isObjectNull(archivo.get("CUIT"))) { 
				resultado.setCuit(String.valueOf(archivo.get("CUIT").toString())); 
			} 
			return resultado; 
		} catch (PersistenciaExcepcion e) { 
			throw new PersistenciaExcepcion(e.getMessage(), e); 
		} 
	}
	
	/**
	 * Prefers ID_REFERENTE_OPER_EXTERNA and falls back to ID_REFERENTE_CAJA only when the first is
	 * null. Returns "" when both are null or no row exists; with several rows, the last one read
	 * wins.
	 */
	@Override
	public String buscarUsuarioConfirmacionManual(Long idOperacion) throws PersistenciaExcepcion {
		String usuario = "";
		
		String query = "select ID_REFERENTE_OPER_EXTERNA, ID_REFERENTE_CAJA from shv_cob_ed_cobro where id_operacion=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			for (Map<String, Object> archivo : listaResultadoQuery) {
				if (!Validaciones.isObjectNull(archivo.get("ID_REFERENTE_OPER_EXTERNA"))) {
					usuario = archivo.get("ID_REFERENTE_OPER_EXTERNA").toString();
				} else {
					if (!Validaciones.isObjectNull(archivo.get("ID_REFERENTE_CAJA"))) {
						usuario = archivo.get("ID_REFERENTE_CAJA").toString();
					}					
				}
				
			}
			return usuario;

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Adds one placeholder per id: ["10","20"] gives "in (?,?,", and dropping the trailing comma
	 * and adding ")" closes it as "in (?,?)". Each id is passed as text but bound as NUMERIC. A
	 * value is returned only when exactly one distinct cuenta_contable comes back, so clients with
	 * differing accounts give "".
	 */
	@Override
	public String buscarCuentaContablePorDefault(List<String> listaIdClienteLegado) throws PersistenciaExcepcion {
		String cuentaContable = "";
		
		String query = "select  distinct cuenta_contable from shv_param_cliente where id_cliente_legado in (";
				
		QueryParametrosUtil qp = new QueryParametrosUtil();

		for (String string : listaIdClienteLegado) {
			query = query + "?,";
			qp.addCampoAlQuery(string, Types.NUMERIC);
		}
		 
		query = query.substring(0, query.length() -1) + ")";
		qp.setSql(query);

		try {
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			if (Validaciones.isCollectionNotEmpty(listaResultadoQuery) && listaResultadoQuery.size() == 1) {
				for (Map<String, Object> archivo : listaResultadoQuery) {
					if (!Validaciones.isObjectNull(archivo.get("CUENTA_CONTABLE"))) {
						cuentaContable= archivo.get("CUENTA_CONTABLE").toString();
					}	
				}	
			}		
			return cuentaContable;

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/***
	 * Busca la lista de transacciones sin operacion que pertenecen al grupo
	 * seteado
	 */
	@Override
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionSinOperacionPorIdOperacionYGrupo(Long idOperacion,
			Long grupo) throws PersistenciaExcepcion {

		// grupo is bound before idOperacion to follow the placeholder order; null when the group
		// has no transactions.
		String query = "select t from ShvCobTransaccionSinOperacion as t " + "where t.grupo = ? and "
				+ "t.idOperacion= ? ";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(grupo, Types.NUMERIC);
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista;
		} else {
			return null;
		}
	}

	@Override
	public ShvCobTransaccionSinOperacion buscarTransaccionSinOperacionPorIdOperacionYNumeroTransaccion(
			Long idOperacion, Integer numeroTransaccion) throws PersistenciaExcepcion {

		// get(0) on an empty result throws IndexOutOfBoundsException; with no try here, it reaches
		// the caller unwrapped.
		String query = "select t from ShvCobTransaccionSinOperacion as t " + "where t.numeroTransaccion = ? and "
				+ "t.idOperacion= ? ";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(numeroTransaccion, Types.NUMERIC);
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		return (ShvCobTransaccionSinOperacion) buscarUsandoQueryConParametros(qp).get(0);

	}
	
	/**
	 * Returns the distinct states of all the operation's transactions, group 0 included, unlike
	 * listarEstadosTransaccionesAplicacionManualPendientesProcesar. Database failures are rethrown
	 * as NegocioExcepcion, not PersistenciaExcepcion.
	 */
	public List<EstadoTransaccionEnum> buscarEstadoDeGrupos(Long idOperacion) throws NegocioExcepcion {
		List<EstadoTransaccionEnum> lista = new ArrayList<>();

		try {
			String query = "select distinct estado from shv_cob_transaccion where id_operacion=?";

			QueryParametrosUtil qp = new QueryParametrosUtil();

			qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
			qp.setSql(query);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			for (Map<String, Object> archivo : listaResultadoQuery) {
				if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
					lista.add(EstadoTransaccionEnum.getEnumByName(archivo.get("ESTADO").toString()));
				}
			}
			return lista;

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	

	/**
	 * Returns the smallest idTransaccion among the operation's grouped transactions in
	 * EN_PROCESO_DESAPROPIACION_POR_ERROR_DESAPROPIACION. The cobro must be in an
	 * external-application state and the transaction's group must have no transaction in the four
	 * error states. Returns null if none qualifies.
	 */
	@Override
	public ShvCobTransaccionSinOperacion buscarTransaccionAProcesarPorErrorDesapropiacionPorIdOperacion(Long idOperacion)
			throws PersistenciaExcepcion {
		String query = "select t from ShvCobTransaccionSinOperacion as t where t.idTransaccion in "

				+ "( select min(trans.idTransaccion ) from ShvCobTransaccionSimple trans, ShvCobCobroSimple cob, ShvWfWorkflowEstado we "
				+ "where trans.idOperacion in (?) " + "and cob.idOperacion=trans.idOperacion "
				+ "and cob.workflow.idWorkflow=we.workflow.idWorkflow " + "and we.estado in ('"
				+ "COB_PROCESO_APLICACION_EXTERNA','COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA') "

				+ "and trans.estadoProcesamiento in ('EN_PROCESO_DESAPROPIACION_POR_ERROR_DESAPROPIACION') "
				+ "and trans.grupo > 0 " + "and cob.idOperacion not in ("

				+ "select trans2.idOperacion from ShvCobTransaccionSimple trans2 " + "where trans2.estadoProcesamiento in ('"
				+ "ERROR_MEDIO_PAGO','ERROR_DEUDA','"
				+ "ERROR_MEDIO_PAGO_DEUDA','ERROR_TRATAMIENTO') "
				+ "and trans2.grupo=trans.grupo) " + ") order by t.grupo asc ";

		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

		List<ShvCobTransaccionSinOperacion> lista = buscarUsandoQueryConParametros(qp);
		if (Validaciones.isCollectionNotEmpty(lista)) {
			return lista.get(0);
		} else {
			return null;
		}

	}

	/**
	 * The cutoff is now minus tiempoLimite minutes. With 30, rows still EN_CURSO, with no
	 * fecha_fin and started more than 30 minutes ago are returned. A null tiempoLimite throws
	 * NullPointerException when unboxed. Returns null when no row qualifies.
	 */
	@Override
	public List<ControlDeHilosCobros> buscarHilosEnProceso(Integer tiempoLimite) throws PersistenciaExcepcion {

		Calendar fechaActual = Calendar.getInstance();
		fechaActual.setTimeZone(TimeZone.getTimeZone("GMT-3:00"));
		fechaActual.add(Calendar.MINUTE, -tiempoLimite);
		System.out.println(fechaActual.getTime());

		String query = "select id_operacion, fecha_inicio from shv_cob_proc_hilos_cobros where estado=? AND fecha_fin IS NULL AND fecha_inicio < ?";

		QueryParametrosUtil qp = new QueryParametrosUtil();

		qp.addCampoAlQuery(EstadoProcesamientoHilosEnum.EN_CURSO, Types.VARCHAR);
		qp.addCampoAlQuery(fechaActual.getTime(), Types.TIMESTAMP);
		qp.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

		List<ControlDeHilosCobros> listaHilosEnProceso = new ArrayList<>();

		for (Map<String, Object> archivo : listaResultadoQuery) {
			ControlDeHilosCobros controlHilo = new ControlDeHilosCobros();

			if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))) {
				controlHilo.setIdOperacion(Long.valueOf(archivo.get("ID_OPERACION").toString()));
			}

			if (!Validaciones.isObjectNull(archivo.get("FECHA_INICIO"))) {
				controlHilo.setFechaInicioHilo((Date) archivo.get("FECHA_INICIO"));
			}

			listaHilosEnProceso.add(controlHilo);
		}

		if (Validaciones.isCollectionNotEmpty(listaHilosEnProceso)) {
			return listaHilosEnProceso;
		} else {
			return null;
		}

	}

	/**
	 * Adds one placeholder per state: three states give "in (?,?,?," trimmed of the last comma and
	 * closed with ")". Each Estado is bound as VARCHAR in list order. Returns each cobro's
	 * operation, workflow state and last workflow modification, or null when none.
	 */
	@Override
	public List<ControlDeHilosCobros> buscarCobrosEnProceso(List<Estado> listaEstadosEnum) throws PersistenciaExcepcion {

		String query = "select cob.id_operacion, wf.estado, wf.fecha_modificacion "
				+ "from shv_cob_cobro cob  inner join shv_wf_workflow_estado wf on wf.id_workflow = cob.id_workflow where estado in (";

		for (int i = 0; i < listaEstadosEnum.size(); i++) {
			query = query + "?,";
		}

		query = query.substring(0, query.length() - 1);

		query = query + ")";

		QueryParametrosUtil qp = new QueryParametrosUtil();

		for (Estado estado : listaEstadosEnum) {
			qp.addCampoAlQuery(estado, Types.VARCHAR);
		}

		qp.setSql(query);

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

		List<ControlDeHilosCobros> listaCobrosEnProceso = new ArrayList<>();

		for (Map<String, Object> archivo : listaResultadoQuery) {
			ControlDeHilosCobros controlHilo = new ControlDeHilosCobros();

			if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))) {
				controlHilo.setIdOperacion(Long.valueOf(archivo.get("ID_OPERACION").toString()));
			}

			if (!Validaciones.isObjectNull(archivo.get("FECHA_MODIFICACION"))) {
				controlHilo.setFechaUltimaModificacionWF((Date) archivo.get("FECHA_MODIFICACION"));
			}

			if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
				controlHilo.setEstadoCobro(Estado.getEnumByName(archivo.get("ESTADO").toString()));
			}

			listaCobrosEnProceso.add(controlHilo);
		}

		if (Validaciones.isCollectionNotEmpty(listaCobrosEnProceso)) {
			return listaCobrosEnProceso;
		} else {
			return null;
		}
	}

	public CobroRepositorio getCobroRepositorio() {
		return cobroRepositorio;
	}

	/**
	 * Replaces the repository used by insertarCobro, buscarCobro, modificar(ShvCobCobro) and
	 * eliminar.
	 */
	public void setCobroRepositorio(CobroRepositorio cobroRepositorio) {
		this.cobroRepositorio = cobroRepositorio;
	}

	/**
	 * Loads the transaction through the inherited entityManager; an unknown id does nothing. The
	 * transaction is removed from its operation's transacciones collection before
	 * entityManager.remove, so the loaded parent no longer holds the deleted entity. The flush
	 * runs the DELETE now. Only RuntimeException is wrapped.
	 */
	@Override
	public void borrarTransaccion(Integer idTransaccion) throws PersistenciaExcepcion {
		try {
			ShvCobTransaccion transaccion = entityManager.find(ShvCobTransaccion.class, idTransaccion);
			if (transaccion != null) {
				transaccion.getOperacion().getTransacciones().remove(transaccion);
				entityManager.remove(transaccion);
				entityManager.flush();
			}
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
}
