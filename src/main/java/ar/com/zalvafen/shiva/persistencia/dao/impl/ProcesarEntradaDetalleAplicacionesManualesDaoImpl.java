/*
 * Loads the cobro of an operation, and its descobro when one is asked for, then flattens each
 * transaction into detail rows for the manual-application input file. It also reads batch detail
 * records, archives and per-transaction totals, and saves entities through the inherited insertar
 * and guardar. obtenerDatosRegistro and obtenerImporteTransaccionesAplicacionManual both read
 * transactions through transacciones, which orders them by numeroTransaccion, so their output
 * follows transaction order. Every query is HQL with positional parameters, bound in the order
 * they are added to QueryParametrosUtil.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDetalleAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaImporteTransaccionesAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IProcesarEntradaDetalleAplicacionesManualesDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobAplicacionManualBatchDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroCodigoOperacionExternaSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCodigoOperacionExternaSimplificado;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Datos de cobros y descobros para procesar el archivo de entrada de aplicaciones manuales.
 * Consultas HQL; cada fila de detalle es un medio de pago o tratamiento de diferencia de una
 * transaccion de la operacion.
 */
public class ProcesarEntradaDetalleAplicacionesManualesDaoImpl extends Dao implements IProcesarEntradaDetalleAplicacionesManualesDao {

	/**
	 * Builds one row per medio de pago and one per tratamiento de diferencia of each transaction,
	 * or one bare row when a transaction has neither. For example, a transaction with two medios
	 * and one tratamiento yields three rows, all sharing the cobro, state and transaction fields
	 * that fila sets.
	 */
	@Override
	public List<ResultadoBusquedaDetalleAplicacionManual> obtenerDatosRegistro(Long idOperacion, TipoOperacionEnum tipoOperacion)
			throws PersistenciaExcepcion {
		List<ResultadoBusquedaDetalleAplicacionManual> lista = new ArrayList<ResultadoBusquedaDetalleAplicacionManual>();
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvCobCobro where operacion.idOperacion = ?");
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		List<ShvCobCobro> cobros = buscarUsandoQueryConParametros(qp);
		// With no cobro for the operation the result is an empty list, not null; only the first
		// cobro returned is used.
		if (cobros.isEmpty()) {
			return lista;
		}
		ShvCobCobro cobro = cobros.get(0);
		ShvCobDescobro descobro = TipoOperacionEnum.DESCOBRO.equals(tipoOperacion) ? cobro.getDescobro() : null;
		// A descobro request on a cobro that has no descobro also returns the empty list, so no
		// cobro rows come back when descobro rows were asked for.
		if (TipoOperacionEnum.DESCOBRO.equals(tipoOperacion) && descobro == null) {
			return lista;
		}
		// For a descobro, both the transactions and the workflow state come from the descobro's
		// own operation, while each row's idOperacion stays the one passed in.
		Long idOperacionTransacciones = descobro != null ? descobro.getOperacion().getIdOperacion() : idOperacion;
		Estado estado = descobro != null ? descobro.getWorkflow().getEstado() : cobro.getWorkflow().getEstado();
		for (ShvCobTransaccion transaccion : transacciones(idOperacionTransacciones)) {
			// Rows are gathered per transaction, so the empty check below applies to that
			// transaction alone.
			List<ResultadoBusquedaDetalleAplicacionManual> filas = new ArrayList<ResultadoBusquedaDetalleAplicacionManual>();
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				ResultadoBusquedaDetalleAplicacionManual fila = fila(idOperacion, cobro, descobro, estado, transaccion);
				fila.setIdMedioPago(medioPago.getIdMedioPago().longValue());
				fila.setImporteTotalMedioPago(medioPago.getImporte());
				fila.setMonedaImporteTotalMedioPago(medioPago.getMoneda());
				filas.add(fila);
			}
			for (ShvCobTratamientoDiferencia tratamiento : transaccion.getListaTratamientosDiferencias()) {
				ResultadoBusquedaDetalleAplicacionManual fila = fila(idOperacion, cobro, descobro, estado, transaccion);
				fila.setIdTratamientoDiferencia(tratamiento.getIdTratamientoDiferencia().longValue());
				// Tratamiento rows reuse the medio de pago amount and currency columns; only
				// whether idMedioPago or idTratamientoDiferencia is set tells the two kinds apart.
				fila.setImporteTotalMedioPago(tratamiento.getImporte());
				fila.setMonedaImporteTotalMedioPago(tratamiento.getMoneda());
				filas.add(fila);
			}
			// Keeps transactions that have neither medios nor tratamientos visible in the output.
			if (filas.isEmpty()) {
				filas.add(fila(idOperacion, cobro, descobro, estado, transaccion));
			}
			lista.addAll(filas);
		}
		return lista;
	}

	/**
	 * Fills the fields shared by every row of a transaction; the descobro ids are set only when a
	 * descobro is present, otherwise they keep the bean's initial values.
	 */
	private ResultadoBusquedaDetalleAplicacionManual fila(Long idOperacion, ShvCobCobro cobro, ShvCobDescobro descobro, Estado estado,
			ShvCobTransaccion transaccion) {
		ResultadoBusquedaDetalleAplicacionManual fila = new ResultadoBusquedaDetalleAplicacionManual();
		fila.setIdOperacion(idOperacion);
		fila.setIdCobro(cobro.getIdCobro());
		fila.setMoneda(cobro.getMonedaOperacion());
		fila.setEstadoCobro(estado);
		if (descobro != null) {
			fila.setIdDescobro(descobro.getIdDescobro());
			fila.setIdOperacionDescobro(descobro.getOperacion().getIdOperacion());
		}
		fila.setSistema(transaccion.getSistema());
		fila.setIdTransaccion(transaccion.getIdTransaccion().longValue());
		fila.setNumTransaccionFormateado(transaccion.getOperacionTransaccionFormateado());
		return fila;
	}

	/**
	 * Shared by both row builders; ordering by numeroTransaccion fixes the order of their output.
	 */
	private List<ShvCobTransaccion> transacciones(Long idOperacion) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvCobTransaccion where operacion.idOperacion = ? order by numeroTransaccion");
		qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvCobAplicacionManualBatchDetalle> obtenerListaShvCobAplicacionManualBatchDetalle(List<String> codigos, TipoOperacionEnum tipoLote)
			throws PersistenciaExcepcion {
		// Null or empty codes return an empty list without querying, so no 'in ()' clause without
		// placeholders is ever built.
		if (!Validaciones.isCollectionNotEmpty(codigos)) {
			return new ArrayList<ShvCobAplicacionManualBatchDetalle>();
		}
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// The first parameter binds the excluded COMPLETADO state, and then each code adds one
		// placeholder. For codes A and B the query ends in 'idTransaccionCobro in (?, ?)' with
		// parameters COMPLETADO, A, B.
		StringBuilder hql = new StringBuilder("from ShvCobAplicacionManualBatchDetalle where estadoTarea <> ? and ");
		qp.addParametro(MensajeEstadoEnum.COMPLETADO);
		// Only DESCOBRO selects the descobro column; any other batch type, including null, filters
		// on the cobro column.
		hql.append(TipoOperacionEnum.DESCOBRO.equals(tipoLote) ? "idTransaccionDescobro in (" : "idTransaccionCobro in (");
		for (int i = 0; i < codigos.size(); i++) {
			hql.append(i == 0 ? "?" : ", ?");
			qp.addParametro(codigos.get(i));
		}
		hql.append(")");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public ShvArcArchivo insertarArcArchivo(ShvArcArchivo arcArchivo) throws PersistenciaExcepcion {
		return insertar(arcArchivo);
	}

	@Override
	public ShvArcArchivo buscarArchivoEntradaPorNombreArchivo(String nombreArchivo) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvArcArchivo where nombreArchivo = ?");
		qp.addCampoAlQuery(nombreArchivo, Types.VARCHAR);
		List<ShvArcArchivo> lista = buscarUsandoQueryConParametros(qp);
		// Null when no archive has that name; with several matches, the first one returned.
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public ShvCobAplicacionManualBatchDetalle actualizarShvCobAplicacionManualBatchDetalle(ShvCobAplicacionManualBatchDetalle detalle)
			throws PersistenciaExcepcion {
		return guardar(detalle);
	}

	/**
	 * Produces one row per transaction of the operation, holding its formatted number and summed
	 * amount. Medios with a null importe are skipped, so a transaction without amounts gets zero;
	 * amounts of 100.50 and 20 give 120.50.
	 */
	@Override
	public List<ResultadoBusquedaImporteTransaccionesAplicacionManual> obtenerImporteTransaccionesAplicacionManual(Long idOperacion)
			throws PersistenciaExcepcion {
		List<ResultadoBusquedaImporteTransaccionesAplicacionManual> lista = new ArrayList<ResultadoBusquedaImporteTransaccionesAplicacionManual>();
		for (ShvCobTransaccion transaccion : transacciones(idOperacion)) {
			// El importe de la transaccion es la suma de sus medios de pago.
			BigDecimal importe = BigDecimal.ZERO;
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if (medioPago.getImporte() != null) {
					importe = importe.add(medioPago.getImporte());
				}
			}
			ResultadoBusquedaImporteTransaccionesAplicacionManual fila = new ResultadoBusquedaImporteTransaccionesAplicacionManual();
			fila.setNumTransaccionFormateado(transaccion.getOperacionTransaccionFormateado());
			fila.setImporte(importe);
			lista.add(fila);
		}
		return lista;
	}

	@Override
	public ShvCobEdCodigoOperacionExternaSimplificado guardarShvCobEdCodigoOperacionExternaSimplificado(
			ShvCobEdCodigoOperacionExternaSimplificado codigoOperacionExterna) throws PersistenciaExcepcion {
		return guardar(codigoOperacionExterna);
	}

	@Override
	public ShvCobDescobroCodigoOperacionExternaSimplificado guardarShvCobDescobroCodigoOperacionExternaSimplificado(
			ShvCobDescobroCodigoOperacionExternaSimplificado codigoOperacionExterna) throws PersistenciaExcepcion {
		return guardar(codigoOperacionExterna);
	}
}
