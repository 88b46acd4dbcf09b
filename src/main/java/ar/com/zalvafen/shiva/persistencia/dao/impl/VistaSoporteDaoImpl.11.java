package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroHistorial;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroTransaccionFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds the SQL for the support views. The filter helpers append " and ..." clauses that
 * reference the alias cobro, so the query passed in must already select from cobro and contain a
 * where clause. Each value is added to the parameters in the same order as its placeholder in the
 * text.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	private String filtroConsultaCobrosTratamientoDiferencia(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		// With no treatment type, this adds nothing, so the destination system, agreement number
		// and procedure number are ignored as well.
		if (!Validaciones.isNullOrEmpty(filtro.getTipoTratamientoDiferencia())) {

			if (TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.name().equalsIgnoreCase(filtro.getTipoTratamientoDiferencia())) {
				// The LEFT JOINs keep every payment-method row whether or not it has a row in
				// either agreement table. The where clause below then picks the type and the
				// agreement column.
				query = query + " and cobro.ID_COBRO in (select c.ID_COBRO from SHV_COB_ED_COBRO c"
						+ " INNER JOIN SHV_COB_TRANSACCION t ON c.ID_OPERACION = t.ID_OPERACION"
						+ " INNER JOIN SHV_COB_MED_PAGO mp ON t.ID_TRANSACCION = mp.ID_TRANSACCION"
						+ " LEFT JOIN SHV_COB_MED_PAG_DEB_PROX_CLP mpc ON "
						+ "mp.ID_MEDIO_PAGO = mpc.ID_MEDIO_PAGO"
						+ " LEFT JOIN SHV_COB_MED_PAG_DEB_PROX_MIC mpm ON "
						+ "mp.ID_MEDIO_PAGO = mpm.ID_MEDIO_PAGO ";

				if (!Validaciones.isNullOrEmpty(filtro.getSistemaDestino())) {
					if (SistemaEnum.CALIPSO.getDescripcionCorta().equalsIgnoreCase(filtro.getSistemaDestino())) {
						query = query + "where mp.ID_TIPO_MEDIO_PAGO = 28 ";

						if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
							query = query + "and mpc.ACUERDO_TRASLADO_CARGO = ? ";
							parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
						}

					} else if (SistemaEnum.MIC.getDescripcionCorta().equalsIgnoreCase(filtro.getSistemaDestino())) {
						query = query + "where mp.ID_TIPO_MEDIO_PAGO = 29 ";
						if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
							query = query + "and mpm.ACUERDO_TRASLADO_CARGO = ? ";
							parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
						}
					}
				} else {
					// With no destination system, both payment types 28 and 29 are accepted, and
					// the agreement can match in either table.
					query = query + "where mp.ID_TIPO_MEDIO_PAGO in (28,29) ";

					if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
						query = query + "and (mpc.ACUERDO_TRASLADO_CARGO = ?"
								+ " or mpm.ACUERDO_TRASLADO_CARGO = ?)";
						// The same value is added twice because the clause above has two
						// placeholders.
						parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
						parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
					}
				}

				// Closes the IN subquery opened for the DEBITO_PROX_FAC branch.
				query = query + ") ";
			} else {
				query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_TRATAMIENTO_DIF where"
						+ " TIPO_TRATAMIENTO_DIFERENCIA = ? ";
				parametros.addCampoAlQuery(filtro.getTipoTratamientoDiferencia(), Types.VARCHAR);

				if (!Validaciones.isNullOrEmpty(filtro.getSistemaDestino())) {
					query = query + " and SISTEMA_DESTINO = ? ";
					// The column is compared with the value looked up from the short description,
					// not with the raw filter text.
					parametros.addCampoAlQuery(SistemaEnum.getEnumByDescripcionCorta(filtro.getSistemaDestino()),
							Types.VARCHAR);
				}

				if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
					query = query + " and ACUERDO_FACTURACION = ? ";
					parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
				}

				if (!Validaciones.isNullOrEmpty(filtro.getNroTramite())) {
					query = query + " and NUMERO_TRAMITE_REINTEGRO = ? ";
					parametros.addCampoAlQuery(filtro.getNroTramite(), Types.NUMERIC);
				}

				query = query + ")";
			}
		}
		return query;
	}

	/**
	 * Adds document-number and reference filters. Each one matches collections in either debit
	 * table through a UNION.
	 */
	private String filtroConsultaCobrosNroDocumentoYNroRefMic(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		if (!Validaciones.isNullOrEmpty(filtro.getNroDocumento())) {
			query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_DEBITO "
					+ "where (trim(numero_referencia_duc) = ?) or  "
					+ "(SUCURSAL_COMPROBANTE || '-' || NUMERO_COMPROBANTE = ?  and (CLASE_COMPROBANTE is null "
					+ "or (CLASE_COMPROBANTE <> 'A' or CLASE_COMPROBANTE <> 'B' "
					+ "or CLASE_COMPROBANTE <> 'E')))  or CLASE_COMPROBANTE || '-'|| SUCURSAL_COMPROBANTE || '-' "
					+ "|| NUMERO_COMPROBANTE = ?  UNION  select ID_COBRO from SHV_COB_ED_OTROS_DEBITO odeb  WHERE"
					+ " odeb.clase_comprobante || '-' || odeb.sucursal_comprobante || '-' "
					+ "|| odeb.numero_comprobante = ?  or odeb.clase_comprobante "
					+ "|| odeb.sucursal_comprobante || '-' || odeb.numero_comprobante = ?  "
					+ "or odeb.sucursal_comprobante || '-'|| odeb.numero_comprobante= ?  "
					+ ")";
			// The document clause has six placeholders, so the same number is added six times,
			// once for each comparison.
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getNroRef())) {
			query = query
					+ " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_DEBITO where NUMERO_REFERENCIA_MIC = ?  "
					+ "UNION SELECT odeb.id_cobro FROM SHV_COB_ED_OTROS_DEBITO odeb WHERE "
					+ "odeb.REFERENCIA = ? " + ") ";
			// One value for each side of the UNION.
			parametros.addCampoAlQuery(filtro.getNroRef(), Types.NUMERIC);
			parametros.addCampoAlQuery(filtro.getNroRef(), Types.NUMERIC);

		}

		return query;
	}

	private String filtroConsultaCobrosClientesLegado(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		// Skipped when there are no clients, so the substring below always has at least one "?, "
		// to trim.
		if (Validaciones.isCollectionNotEmpty(filtro.getListaClientesSegunFiltros())
				&& Validaciones.isCollectionNotEmpty(filtro.getListaClientesSegunFiltros())) {
			List<ClienteDto> listaClientes = filtro.getListaClientesSegunFiltros();
			String queryClientes = " ID_CLIENTE_LEGADO in (";
			String clientes = "";

			for (ClienteDto cliente : listaClientes) {
				String idCliente = cliente.getIdClienteLegado();
				clientes = clientes + "?, ";
				parametros.addCampoAlQuery(idCliente, Types.VARCHAR);
			}
			// Drops the trailing ", ". For three clients, "?, ?, ?, " becomes "?, ?, ?".
			queryClientes = queryClientes + clientes.substring(0, clientes.length() - 2) + ")";

			query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CLIENTE where";
			query = query + queryClientes + ")";
		}

		return query;
	}

	private String filtroConsultaAprobador(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		if (!Validaciones.isNullOrEmpty(filtro.getReferenteCaja())) {
			// Matches a collection either by its assigned referent or by a CONFIRMADA task run by
			// the same user. The value is added once for each placeholder.
			query = query + "and (cobro.ID_REFERENTE_CAJA = ? ";
			parametros.addCampoAlQuery(filtro.getReferenteCaja(), Types.VARCHAR);

			query = query
					+ " or cobro.ID_COBRO in (select tareaCobro.ID_COBRO from shv_wf_tarea_cobro tareaCobro join shv_wf_tarea tarea on "
					+ " tareaCobro.id_tarea = tarea.id_tarea where tarea.tipo_accion = 'CONFIRMADA' and tarea.usuario_ejecucion = ?)";
			parametros.addCampoAlQuery(filtro.getReferenteCaja(), Types.VARCHAR);

			query = query + ")";
		}

		if (!Validaciones.isNullOrEmpty(filtro.getReferenteOperacionesExternas())) {
			query = query + "and (cobro.ID_REFERENTE_OPER_EXTERNA = ? ";
			parametros.addCampoAlQuery(filtro.getReferenteOperacionesExternas(), Types.VARCHAR);

			query = query
					+ " or cobro.ID_COBRO in (select tareaCobro.ID_COBRO from shv_wf_tarea_cobro tareaCobro join shv_wf_tarea tarea on "
					+ " tareaCobro.id_tarea = tarea.id_tarea where tarea.tipo_accion = 'CONFIRMADA' and tarea.usuario_ejecucion = ?)";
			parametros.addCampoAlQuery(filtro.getReferenteOperacionesExternas(), Types.VARCHAR);

			query = query + ")";
		}
		return query;
	}

	private QueryParametrosUtil obtenerSQLConsultaDescobroHistorial(VistaSoporteBusquedaDescobroHistorialFiltro filtro) {
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("SELECT * FROM SHV_SOP_DESCOBROS_HISTORIAL where ID_DESCOBRO = ? ");
		parametros.addCampoAlQuery(filtro.getIdDescobro(), Types.VARCHAR);

		parametros.setSql(consulta.toString());
		return parametros;

	}

	@Override
	public List<VistaSoporteResultadoBusquedaDescobroHistorial> obtenerHistorialDescobro(
			VistaSoporteBusquedaDescobroHistorialFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaDescobroHistorial(filtro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobroHistorial> resultado = new ArrayList<VistaSoporteResultadoBusquedaDescobroHistorial>();
			for (Map<String, Object> archivoQuery : listaResultadoQuery) {

				VistaSoporteResultadoBusquedaDescobroHistorial reg = new VistaSoporteResultadoBusquedaDescobroHistorial();

				// Numeric columns are read as BigDecimal. A null or a different type throws here
				// and is rethrown below as PersistenciaExcepcion.
				reg.setIdReversion(((BigDecimal) archivoQuery.get("ID_DESCOBRO")).longValue());
				reg.setIdOperacion(((BigDecimal) archivoQuery.get("ID_OPERACION")).longValue());
				// ESTADO is read without a null check, unlike the columns after it.
				reg.setEstado(archivoQuery.get("ESTADO").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("ID_MARCA")))
					reg.setSubEstado(archivoQuery.get("ID_MARCA").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("USUARIO_ULTIMA_MODIFICACION")))
					reg.setUsuarioUltimaModificacion(archivoQuery.get("USUARIO_ULTIMA_MODIFICACION").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("FECHA_ULTIMA_MODIFICACION")))
					reg.setFechaUltimaModificacion(archivoQuery.get("FECHA_ULTIMA_MODIFICACION").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("MENSAJE_ESTADO")))
					reg.setMensajeError(archivoQuery.get("MENSAJE_ESTADO").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("NUMERO_TRANSACCION")))
					reg.setNroTransaccion(archivoQuery.get("NUMERO_TRANSACCION").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("NUMERO_TRANSACCION_FICTICIO")))
					reg.setNroTransaccionFicticio(archivoQuery.get("NUMERO_TRANSACCION_FICTICIO").toString());

				// Any of the parts may be missing; the missing ones are left out
				if (!Validaciones.isObjectNull(archivoQuery.get("TIPO_COMPROBANTE"))
						|| !Validaciones.isObjectNull(archivoQuery.get("CLASE_COMPROBANTE"))
						|| !Validaciones.isObjectNull(archivoQuery.get("SUCURSAL_COMPROBANTE"))
						|| !Validaciones.isObjectNull(archivoQuery.get("NUMERO_COMPROBANTE"))) {
					// The parts are joined with no separator. For example, "FAC", "A", "0001" and
					// "123" give "FACA0001123".
					reg.setNroDocumentoDebito(Objects.toString(archivoQuery.get("TIPO_COMPROBANTE"), "")
							+ Objects.toString(archivoQuery.get("CLASE_COMPROBANTE"), "")
							+ Objects.toString(archivoQuery.get("SUCURSAL_COMPROBANTE"), "")
							+ Objects.toString(archivoQuery.get("NUMERO_COMPROBANTE"), ""));
				}

				if (!Validaciones.isObjectNull(archivoQuery.get("IMPORTE_COBRAR")))
					reg.setImporteACobrar(archivoQuery.get("IMPORTE_COBRAR").toString());
				if (!Validaciones.isObjectNull(archivoQuery.get("FECHA_VALOR")))
					reg.setFechaCobro(archivoQuery.get("FECHA_VALOR").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("REFERENCIA")))
					reg.setRefMedioPago(archivoQuery.get("REFERENCIA").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("ACUERDO_TRASLADO_CARGO")))
					reg.setAcuerdoFactDestinoCargo(archivoQuery.get("ACUERDO_TRASLADO_CARGO").toString());

				resultado.add(reg);

			}
			return resultado;

		} catch (Exception e) {
			// Any failure, whether in the query or in mapping a row, surfaces as
			// PersistenciaExcepcion and keeps the cause.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	private QueryParametrosUtil obtenerSQLConsultaDescobroTransaccion(VistaSoporteDescobroTransaccionFiltro filtro) {
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("SELECT  * FROM SHV_SOP_DESCOBROS_GRILLA_TRANS ");

		// The collection-reversal id takes precedence over the operation id. If neither is set, no
		// where clause is added, and every row of the view is returned in the order below.
		if (!Validaciones.isObjectNull(filtro.getIdDescobro())) {
			consulta.append(" where ID_DESCOBRO = ? ");
			parametros.addCampoAlQuery(filtro.getIdDescobro(), Types.NUMERIC);
		} else if (!Validaciones.isObjectNull(filtro.getIdOperacion())) {
			consulta.append(" where ID_OPERACION = ? ");
			parametros.addCampoAlQuery(filtro.getIdOperacion(), Types.NUMERIC);
		}

		// Sorts by formatted transaction number first, so the rows of one transaction stay
		// together.
		consulta.append(" ORDER BY NUMERO_TRANSACCION_FORMATEADO ASC, SISTEMA_ORIGEN_DOCUMENTO ASC, "
				+ "TIPO_COMPROBANTE ASC, SUBTIPO_DOCUMENTO ASC ");

		parametros.setSql(consulta.toString());
		return parametros;
	}

}
