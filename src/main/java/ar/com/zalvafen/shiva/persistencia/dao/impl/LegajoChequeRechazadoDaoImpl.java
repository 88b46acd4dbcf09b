/*
 * Stores and reads rejected-cheque legajos, their cheques, payment-detail rows pending dispatch to
 * ICE, attached documents and candidate cheque values. Most lookups go through two private
 * helpers: consulta builds a QueryParametrosUtil that binds its arguments in order, and primero
 * runs it and keeps the first row or null. The link between a legajo and its attachments lives in
 * the SHV_LGJ_LEGAJO_ADJUNTO table and is handled with plain SQL, while the attachment documents
 * themselves are HQL entities. Legajos and cheques are inserted when their id is null and go
 * through guardar otherwise.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoChequeRechazadoDetalleCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleDocumentoSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Map;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjEnvioReversionesIce;

import java.util.List;

/**
 * Detalle de cobros de legajos y envios de reversion a ICE, por HQL.
 */
public class LegajoChequeRechazadoDaoImpl extends Dao implements ILegajoChequeRechazadoDao {

	@Override
	public List<ShvLgjChequeRechazadoDetalleCobro> listarDetalleCobrosPendientesDeEnviarIceOrdenadoPorBanco() throws PersistenciaExcepcion {
		// Only rows in PEND_ENVIAR_ICE are returned, sorted by bank code and then by id, so all
		// rows of one bank come together in id order.
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvLgjChequeRechazadoDetalleCobro where estado = ? order by codigoBancoCobro, idChequeRechazadoCobro");
		qp.addParametro(EstadoChequeRechazadoDetalleCobroEnum.PEND_ENVIAR_ICE);
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public ShvLgjEnvioReversionesIce grabarShvLgjEnvioReversionesIce(ShvLgjEnvioReversionesIce reversionIce) throws PersistenciaExcepcion {
		// Always inserts; unlike guardarLegajo there is no id check here.
		return insertar(reversionIce);
	}

	@Override
	public void actualizarRegistrosDetalleCobroPorEnvioIce(List<ShvLgjChequeRechazadoDetalleCobro> registros) throws PersistenciaExcepcion {
		// Each record is saved with its own guardar call, in list order; an empty list writes
		// nothing.
		for (ShvLgjChequeRechazadoDetalleCobro registro : registros) {
			guardar(registro);
		}
	}

	@Override
	public ShvLgjLegajoChequeRechazado guardarLegajo(ShvLgjLegajoChequeRechazado legajo) throws PersistenciaExcepcion {
		// A null id marks a legajo not yet stored, so it is inserted; any other id goes through
		// guardar.
		return legajo.getIdLegajoChequeRechazado() == null ? insertar(legajo) : guardar(legajo);
	}

	@Override
	public ShvLgjLegajoChequeRechazado buscarLegajo(Long idLegajo) throws PersistenciaExcepcion {
		// Returns null when no legajo has this id.
		return primero(consulta("from ShvLgjLegajoChequeRechazado where idLegajoChequeRechazado = ?", idLegajo));
	}

	@Override
	public ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow buscarLegajoSimplificadoConWorkFlow(Long idLegajo) throws PersistenciaExcepcion {
		// Same lookup as buscarLegajo, but against the simplified entity that carries the
		// workflow.
		return primero(consulta("from ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow where idLegajoChequeRechazado = ?", idLegajo));
	}

	@Override
	public ShvLgjChequeRechazado guardarChequeRechazado(ShvLgjChequeRechazado cheque) throws PersistenciaExcepcion {
		// Same insert-or-save choice as guardarLegajo, keyed on idChequeRechazado.
		return cheque.getIdChequeRechazado() == null ? insertar(cheque) : guardar(cheque);
	}

	@Override
	public ShvLgjChequeRechazado buscarChequeRechazado(Long idChequeRechazado) throws PersistenciaExcepcion {
		return primero(consulta("from ShvLgjChequeRechazado where idChequeRechazado = ?", idChequeRechazado));
	}

	@Override
	public List<ShvLgjChequeRechazado> listarChequesSinLegajo(SistemaEnum sistemaOrigen) throws PersistenciaExcepcion {
		// The not exists subquery keeps only cheques of the given origin system that no legajo
		// references yet, lowest id first.
		return buscarUsandoQueryConParametros(consulta("select c from ShvLgjChequeRechazado c where c.sistemaOrigen = ? and not exists"
				+ " (select l.idLegajoChequeRechazado from ShvLgjLegajoChequeRechazado l where l.chequeRechazado = c) order by c.idChequeRechazado",
				sistemaOrigen));
	}

	@Override
	public List<ShvValValor> listarValoresCheque(Filtro filtro) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// The base condition keeps only values with at least one of the four cheque-type details.
		// Each filter below appends its clause and its parameter together, so placeholders and
		// bound values stay in the same order.
		StringBuilder hql = new StringBuilder("select v from ShvValValor v where (v.valValorCheque is not null or v.valValorChequePD is not null"
				+ " or v.valorBoletaDepositoCheque is not null or v.valorBoletaDepositoChequePD is not null)");
		if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
			hql.append(" and v.empresa.idEmpresa = ?");
			qp.addParametro(filtro.getIdEmpresa());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
			hql.append(" and v.segmento.idSegmento = ?");
			qp.addParametro(filtro.getIdSegmento());
		}
		// Amounts arrive as strings and are converted with Utilidad.stringToBigDecimal; for
		// example importeDesde 100 and importeHasta 500 add v.importe >= ? and v.importe <= ?
		// bound with those two amounts, both bounds inclusive.
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
			hql.append(" and v.importe >= ?");
			qp.addParametro(Utilidad.stringToBigDecimal(filtro.getImporteDesde()));
		}
		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			hql.append(" and v.importe <= ?");
			qp.addParametro(Utilidad.stringToBigDecimal(filtro.getImporteHasta()));
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			// Dates are passed as dd/mm/yyyy text and parsed by the database.
			hql.append(" and v.fechaAlta >= TO_DATE(?, 'dd/mm/yyyy')");
			qp.addParametro(filtro.getFechaDesde());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			// TO_DATE yields midnight of the given day, so adding one day and using a strict
			// less-than includes values created at any time on the fechaHasta day itself.
			hql.append(" and v.fechaAlta < TO_DATE(?, 'dd/mm/yyyy') + 1");
			qp.addParametro(filtro.getFechaHasta());
		}
		hql.append(" order by v.idValor");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public ShvLgjLegajoChequeRechazado buscarLegajoPorValor(Long idValor) throws PersistenciaExcepcion {
		// Legajos whose workflow is in LGJ_ANULADO are ignored; the query has no ordering, so if
		// several active legajos share the value, the one returned is whichever comes first.
		return primero(consulta("select l from ShvLgjLegajoChequeRechazado l join l.workflow.shvWfWorkflowEstado we"
				+ " where l.chequeRechazado.idValor = ? and we.estado <> ?", idValor, Estado.LGJ_ANULADO));
	}

	@Override
	public List<ShvLgjChequeRechazadoDetalleCobro> buscarDetallesCobro(List<Long> idsDetalleCobro) throws PersistenciaExcepcion {
		List<ShvLgjChequeRechazadoDetalleCobro> detalles = new ArrayList<ShvLgjChequeRechazadoDetalleCobro>();
		// One query per id, in input order; ids with no row are skipped, so the result can be
		// shorter than the input, and a repeated id yields a repeated detail.
		for (Long id : idsDetalleCobro) {
			ShvLgjChequeRechazadoDetalleCobro detalle = primero(consulta("from ShvLgjChequeRechazadoDetalleCobro where idChequeRechazadoCobro = ?", id));
			if (detalle != null) {
				detalles.add(detalle);
			}
		}
		return detalles;
	}

	@Override
	public List<ShvLgjChequeRechazadoDetalleDocumentoSimplificado> listarDocumentosDeLegajosEnEstado(Estado estado) throws PersistenciaExcepcion {
		// Documents are paired with legajos through the cheque id in the where clause rather than
		// through a mapped association, and only legajos whose workflow estado equals the argument
		// are kept.
		return buscarUsandoQueryConParametros(consulta("select d from ShvLgjChequeRechazadoDetalleDocumentoSimplificado d, ShvLgjLegajoChequeRechazado l"
				+ " join l.workflow.shvWfWorkflowEstado we where l.chequeRechazado.idChequeRechazado = d.idChequeRechazado and we.estado = ?"
				+ " order by d.idChequeRechazadoDocumento", estado));
	}

	@Override
	public ShvLgjChequeRechazadoDetalleDocumentoSimplificado guardarDocumento(ShvLgjChequeRechazadoDetalleDocumentoSimplificado documento)
			throws PersistenciaExcepcion {
		// Always goes through guardar, with no insert branch.
		return guardar(documento);
	}

	@Override
	public List<ShvDocDocumentoAdjunto> listarAdjuntos(Long idLegajo) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("select ID_ADJUNTO from SHV_LGJ_LEGAJO_ADJUNTO where ID_LEGAJO_CHEQUE_RECHAZADO = ? order by ID_ADJUNTO");
		qp.addCampoAlQuery(idLegajo, Types.NUMERIC);
		List<ShvDocDocumentoAdjunto> adjuntos = new ArrayList<ShvDocDocumentoAdjunto>();
		// Each row holds only the adjunto id, so the document is loaded by a separate HQL query,
		// and ids without a document are left out. The id goes through toString so that whatever
		// numeric type the row map holds becomes a Long.
		for (Map<String, Object> fila : buscarUsandoSQL(qp)) {
			ShvDocDocumentoAdjunto adjunto = primero(consulta("from ShvDocDocumentoAdjunto where idValorAdjunto = ?",
					Long.valueOf(fila.get("ID_ADJUNTO").toString())));
			if (adjunto != null) {
				adjuntos.add(adjunto);
			}
		}
		return adjuntos;
	}

	@Override
	public void asociarAdjunto(Long idLegajo, Long idAdjunto) throws PersistenciaExcepcion {
		// Writes only the link row; no document is created here.
		QueryParametrosUtil qp = new QueryParametrosUtil("insert into SHV_LGJ_LEGAJO_ADJUNTO (ID_LEGAJO_CHEQUE_RECHAZADO, ID_ADJUNTO) values (?, ?)");
		qp.addCampoAlQuery(idLegajo, Types.NUMERIC);
		qp.addCampoAlQuery(idAdjunto, Types.NUMERIC);
		ejecutarUsandoSQL(qp);
	}

	@Override
	public void eliminarAdjunto(Long idAdjunto) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("delete from SHV_LGJ_LEGAJO_ADJUNTO where ID_ADJUNTO = ?");
		qp.addCampoAlQuery(idAdjunto, Types.NUMERIC);
		// The link row is removed before the document, so no link is left pointing at a deleted
		// document; if no document matches, only the link goes.
		ejecutarUsandoSQL(qp);
		ShvDocDocumentoAdjunto adjunto = primero(consulta("from ShvDocDocumentoAdjunto where idValorAdjunto = ?", idAdjunto));
		if (adjunto != null) {
			borrarEntidad(adjunto);
		}
	}

	private static QueryParametrosUtil consulta(String hql, Object... parametros) {
		// Parameters are bound in argument order, which has to match the order of the ?
		// placeholders in hql.
		QueryParametrosUtil qp = new QueryParametrosUtil(hql);
		for (Object parametro : parametros) {
			qp.addParametro(parametro);
		}
		return qp;
	}

	@SuppressWarnings("unchecked")
	private <T> T primero(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		List<T> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
