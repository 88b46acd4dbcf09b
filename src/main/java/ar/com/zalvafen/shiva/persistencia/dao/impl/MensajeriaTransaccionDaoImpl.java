/*
 * Builds and runs HQL lookups and deletes over transaction messaging detail rows, filtered by
 * operation id except for the two lookups by message id and the pending-MIC listing. Most finders
 * funnel into consulta, which adds optional filters for transaction id, a list of services and a
 * state, and orders newest first by fechaCreacion; borrar applies the same first three filters to
 * a delete. agregarLista writes in-clause placeholders and binds one parameter per element, and
 * serviciosMic derives the MIC services from enum names. Two finders edit the text consulta
 * returns, which relies on its fixed ending.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mensajeria de transacciones por HQL (consultas y borrados).
 */
public class MensajeriaTransaccionDaoImpl extends Dao implements IMensajeriaTransaccionDao {

	/**
	 * Shared query start for consulta and buscarUltimoMensajeCompletado, so its single placeholder
	 * is always bound first, with idOperacion.
	 */
	private static final String DESDE = "from ShvCobTransaccionMensajeriaDetalle where idOperacion = ?";

	@Override
	public ShvCobTransaccionMensajeriaDetalle guardarMensaje(ShvCobTransaccionMensajeriaDetalle mensaje) throws PersistenciaExcepcion {
		return guardar(mensaje);
	}

	@Override
	public ShvCobTransaccionMensajeriaDetalle buscarMensajePorIdMensajeria(Number idMensajeria) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvCobTransaccionMensajeriaDetalle where idTransaccionMensajeria = ?");
		// longValue lets any Number subtype be passed; it is bound as NUMERIC.
		qp.addCampoAlQuery(idMensajeria.longValue(), Types.NUMERIC);
		List<ShvCobTransaccionMensajeriaDetalle> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajePorIdOperacionTransaccion(Long idOperacion, Integer idTransaccion) throws PersistenciaExcepcion {
		// With no service list and no state, every message of the operation and transaction is
		// returned, newest first.
		return buscar(idOperacion, idTransaccion, null, null);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesDesapropiacionConfirmacionEnviadosMIC(Long idOperacion) throws PersistenciaExcepcion {
		// No transaction filter here, so the search spans all transactions of the operation.
		return buscar(idOperacion, null, Arrays.asList(MensajeServicioEnum.MIC_DESAPROPIACION, MensajeServicioEnum.MIC_CONFIRMACION),
				MensajeEstadoEnum.ENVIADO);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesApropiacionCargoEnviadosMIC(Long idOperacion, Integer idTransaccion) throws PersistenciaExcepcion {
		return buscar(idOperacion, idTransaccion, Arrays.asList(MensajeServicioEnum.MIC_APROP_DEUDA, MensajeServicioEnum.MIC_APROP_MP,
				MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP, MensajeServicioEnum.MIC_GENERACION_CARGO_DEBITO,
				MensajeServicioEnum.MIC_GENERACION_CARGO_CREDITO, MensajeServicioEnum.MIC_GENERACION_CARGO_INTERES), MensajeEstadoEnum.ENVIADO);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesDescobroEnviadosMIC(Long idOperacion, Integer idTransaccion) throws PersistenciaExcepcion {
		return buscar(idOperacion, idTransaccion, Arrays.asList(MensajeServicioEnum.MIC_DESCOBRO,
				MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO, MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO,
				MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES, MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO_INTERES,
				MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO_INTERES), MensajeEstadoEnum.ENVIADO);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesPorIdOperacion(Long idOperacion, MensajeServicioEnum servicio) throws PersistenciaExcepcion {
		// Arrays.asList(servicio) always has one element, even for a null servicio, so the
		// in-clause is added with a single parameter.
		return buscar(idOperacion, null, Arrays.asList(servicio), null);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesPorIdOperacionTransaccion(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws PersistenciaExcepcion {
		return buscar(idOperacion, idTransaccion, Arrays.asList(servicio), null);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesPorIdOperacionTransaccionYEstadoMensaje(Long idOperacion, Integer idTransaccion,
			MensajeServicioEnum servicio, MensajeEstadoEnum estado) throws PersistenciaExcepcion {
		return buscar(idOperacion, idTransaccion, Arrays.asList(servicio), estado);
	}

	@Override
	public ShvCobTransaccionMensajeriaDetalle buscarUltimoMensajeCompletado(Long idOperacion) throws PersistenciaExcepcion {
		// Latest completed message by reception date; ties on fechaRecepcion go to the higher
		// idTransaccionMensajeria, and null is returned when none is completed.
		QueryParametrosUtil qp = new QueryParametrosUtil(DESDE + " and estado = ? order by fechaRecepcion desc, idTransaccionMensajeria desc");
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		qp.addParametro(MensajeEstadoEnum.COMPLETADO);
		List<ShvCobTransaccionMensajeriaDetalle> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> listarMensajesPendientesMIC(String fechaPermitidaParaReenvio) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// Placeholders and parameters are appended in step: three states, then one per MIC
		// service, then the cutoff date.
		StringBuilder hql = new StringBuilder("from ShvCobTransaccionMensajeriaDetalle where estado in (?, ?, ?) and servicio in (");
		qp.addParametro(MensajeEstadoEnum.PENDIENTE);
		qp.addParametro(MensajeEstadoEnum.ENVIADO);
		qp.addParametro(MensajeEstadoEnum.NORECIBIDO);
		agregarLista(hql, qp, serviciosMic());
		// Only messages whose fechaEnvio is at or before the cutoff, given as dd/mm/yyyy
		// hh24:mi:ss text, are returned, oldest send first.
		hql.append(" and fechaEnvio <= TO_DATE(?, 'dd/mm/yyyy hh24:mi:ss') order by fechaEnvio");
		qp.addParametro(fechaPermitidaParaReenvio);
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeCancelado(Long idOperacion) throws PersistenciaExcepcion {
		// Cancelled messages of the operation, across all transactions and services.
		return buscar(idOperacion, null, null, MensajeEstadoEnum.CANCELADO);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeConfirmacionCompletadaMic(Long idOperacion) throws PersistenciaExcepcion {
		return buscar(idOperacion, null, Arrays.asList(MensajeServicioEnum.MIC_CONFIRMACION), MensajeEstadoEnum.COMPLETADO);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeDesapropiacionCompletadaMic(Long idOperacion) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = consulta(idOperacion, null, Arrays.asList(MensajeServicioEnum.MIC_DESAPROPIACION), MensajeEstadoEnum.COMPLETADO);
		// consulta ends with order by fechaCreacion desc and adds no other order by, so this
		// replace puts the extra condition just before the ordering. It binds nothing, so
		// parameter positions stay intact. This variant keeps only messages with no transaction
		// id.
		qp.setSql(qp.getSql().replace(" order by", " and idTransaccion is null order by"));
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeDesapropiacionParcialCompletadaMic(Long idOperacion) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = consulta(idOperacion, null, Arrays.asList(MensajeServicioEnum.MIC_DESAPROPIACION), MensajeEstadoEnum.COMPLETADO);
		// Same rewrite as above, keeping only messages tied to a transaction.
		qp.setSql(qp.getSql().replace(" order by", " and idTransaccion is not null order by"));
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public int borrarMensajesPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		// With null transaction and services, every message of the operation is deleted.
		return borrar(idOperacion, null, null);
	}

	@Override
	public int borrarMensajesPorIdOperacionServicios(Long idOperacion, MensajeServicioEnum... servicios) throws PersistenciaExcepcion {
		// A call with no services gives an empty list, which borrar treats as no service filter,
		// so every message of the operation is deleted.
		return borrar(idOperacion, null, Arrays.asList(servicios));
	}

	@Override
	public int borrarMensajesPorIdOperacionServiciosVarios(Long idOperacion, Integer idTransaccion, List<MensajeServicioEnum> servicios) throws PersistenciaExcepcion {
		return borrar(idOperacion, idTransaccion, servicios);
	}

	@Override
	public int borrarMensajesPorIdTransaccionMensajeria(Long idTransaccionMensajeria) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("delete from ShvCobTransaccionMensajeriaDetalle where idTransaccionMensajeria = ?");
		qp.addCampoAlQuery(idTransaccionMensajeria, Types.NUMERIC);
		// Returns the int reported by ejecutarUsandoQuery for this single-id delete.
		return ejecutarUsandoQuery(qp);
	}

	@Override
	public boolean mensajeAnteriormenteProcesado(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws PersistenciaExcepcion {
		// True when at least one COMPLETADO message matches operation, transaction and service; a
		// null idTransaccion widens the match to any transaction.
		return !buscar(idOperacion, idTransaccion, Arrays.asList(servicio), MensajeEstadoEnum.COMPLETADO).isEmpty();
	}

	private List<ShvCobTransaccionMensajeriaDetalle> buscar(Long idOperacion, Integer idTransaccion, List<MensajeServicioEnum> servicios,
			MensajeEstadoEnum estado) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta(idOperacion, idTransaccion, servicios, estado));
	}

	private QueryParametrosUtil consulta(Long idOperacion, Integer idTransaccion, List<MensajeServicioEnum> servicios, MensajeEstadoEnum estado) {
		// Example: idOperacion 7, idTransaccion 3, one service S and a null estado give where
		// idOperacion = ? and idTransaccion = ? and servicio in (?) order by fechaCreacion desc,
		// bound with 7, 3 and S.
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder hql = new StringBuilder(DESDE);
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		// A null idTransaccion drops this filter; it does not match rows whose transaction is
		// null.
		if (!Validaciones.isObjectNull(idTransaccion)) {
			hql.append(" and idTransaccion = ?");
			qp.addCampoAlQuery(idTransaccion, Types.NUMERIC);
		}
		// A null or empty list adds no service filter, which also keeps agregarLista from writing
		// an empty in-clause.
		if (Validaciones.isCollectionNotEmpty(servicios)) {
			hql.append(" and servicio in (");
			agregarLista(hql, qp, servicios);
		}
		if (!Validaciones.isObjectNull(estado)) {
			hql.append(" and estado = ?");
			qp.addParametro(estado);
		}
		// This has to stay the last clause with this text, since the desapropiacion finders look
		// for order by to insert their extra condition.
		hql.append(" order by fechaCreacion desc");
		qp.setSql(hql.toString());
		return qp;
	}

	/**
	 * Mirrors the filters of consulta without the state and the ordering, and returns the int from
	 * ejecutarUsandoQuery.
	 */
	private int borrar(Long idOperacion, Integer idTransaccion, List<MensajeServicioEnum> servicios) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder sql = new StringBuilder("delete from ShvCobTransaccionMensajeriaDetalle where idOperacion = ?");
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		if (!Validaciones.isObjectNull(idTransaccion)) {
			sql.append(" and idTransaccion = ?");
			qp.addCampoAlQuery(idTransaccion, Types.NUMERIC);
		}
		if (Validaciones.isCollectionNotEmpty(servicios)) {
			sql.append(" and servicio in (");
			agregarLista(sql, qp, servicios);
		}
		qp.setSql(sql.toString());
		return ejecutarUsandoQuery(qp);
	}

	/** Agrega "?, ?, ...)" con un parametro por elemento. */
	private static void agregarLista(StringBuilder consulta, QueryParametrosUtil qp, List<?> valores) {
		// For three values the text becomes ?, ?, ?) and the values are bound in list order; an
		// empty list writes only the closing parenthesis, which is why consulta and borrar check
		// for a non-empty list first.
		for (int i = 0; i < valores.size(); i++) {
			consulta.append(i == 0 ? "?" : ", ?");
			qp.addParametro(valores.get(i));
		}
		consulta.append(")");
	}

	/**
	 * Collects every constant whose name starts with MIC_, in declaration order, so a new MIC_
	 * constant joins listarMensajesPendientesMIC with no other change.
	 */
	private static List<MensajeServicioEnum> serviciosMic() {
		List<MensajeServicioEnum> lista = new ArrayList<MensajeServicioEnum>();
		for (MensajeServicioEnum servicio : MensajeServicioEnum.values()) {
			if (servicio.name().startsWith("MIC_")) {
				lista.add(servicio);
			}
		}
		return lista;
	}
}
