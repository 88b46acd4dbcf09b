package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Read-only queries over the support views for rejected-cheque legajos and their related cobros.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	/**
	 * Builds the search SQL and its bind values together. Every branch appends its placeholders
	 * and adds the matching values in the same order, so moving or splitting a branch shifts every
	 * later binding.
	 */
	private QueryParametrosUtil obtenerSQLConsultaLegajoChequeRechazado(VistaSoporteLegajoChequeRechazadoFiltro filtro) {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		StringBuilder str = new StringBuilder();
		str.append(
				"select ID_LEGAJO_CHEQUE_RECHAZADO, EMPRESA, SEGMENTO, CLIENTE, CUIT, ID_BANCO_ORIGEN, NUMERO_CHEQUE, ");
		str.append("ESTADO, ID_MOTIVO_LEGAJO, FECHA_ULTIMO_ESTADO, ID_ANALISTA, ID_COPROPIETARIO, ID_ANALISTA_TEAM_COMERCIAL ");
		str.append(
				", IMPORTE, FECHA_DEPOSITO, FECHA_NOTIFICACION, FECHA_RECHAZO, FECHA_ALTA_LEGAJO, FECHA_VENCIMIENTO, CODIGO_BANCO, DESCRIPCION_BANCO, FECHA_CIERRE, ID_VALOR ");
		str.append("FROM SHV_SOP_LGJ_BUSQUEDA ");
		StringBuilder strWhere = new StringBuilder();
		if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
			// The connector comes from the conditions already in strWhere, so it has to be fetched
			// before the new condition is appended.
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_EMPRESA=? ");
			parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_SEGMENTO=? ");
			parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getIdClientesLegado())) {
			String queryClientes = "  ID_CLIENTE_LEGADO in (";
			String clientes = "";
			for (String idCliente : filtro.getIdClientesLegado()) {
				clientes = clientes + "?, ";
				parametros.addCampoAlQuery(Utilidad.removeStartingZeros(idCliente), Types.VARCHAR);
			}
			// Runs only for a non-empty list, so there is always a trailing ", " to cut. With two
			// ids, "?, ?, " becomes "?, ?".
			queryClientes = queryClientes + clientes.substring(0, clientes.length() - 2) + ")";

			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryClientes);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getEstado())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ESTADO=? ");
			parametros.addCampoAlQuery(filtro.getEstado(), Types.VARCHAR);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getEstados())) {
			StringBuilder queryCollection = new StringBuilder("  ESTADO in (");

			for (Estado estado : filtro.getEstados()) {
				queryCollection.append("?, ");
				// States are bound by their enum constant name, so the ESTADO column has to hold
				// those names.
				parametros.addCampoAlQuery(estado.name(), Types.VARCHAR);
			}
			// Drops the trailing ", " left by the loop. With three states, "?, ?, ?, " becomes "?,
			// ?, ?", and then ") " closes the list.
			queryCollection.delete(queryCollection.toString().length() - 2, queryCollection.toString().length());
			queryCollection.append(") ");
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryCollection);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getNotInEstados())) {
			StringBuilder queryCollection = new StringBuilder(" ESTADO NOT in (");
			for (Estado estado : filtro.getNotInEstados()) {
				queryCollection.append("?, ");
				parametros.addCampoAlQuery(estado.name(), Types.VARCHAR);
			}
			queryCollection.delete(queryCollection.toString().length() - 2, queryCollection.toString().length());
			queryCollection.append(") ");
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryCollection);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getIdValores())) {
			StringBuilder queryCollection = new StringBuilder(" ID_VALOR IN (");
			for (Long idValor : filtro.getIdValores()) {
				queryCollection.append("?, ");
				parametros.addCampoAlQuery(idValor, Types.NUMERIC);
			}
			queryCollection.delete(queryCollection.toString().length() - 2, queryCollection.toString().length());
			queryCollection.append(") ");
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryCollection);
		}

		if (!Validaciones.isObjectNull(filtro.getIdLegajo())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_LEGAJO_CHEQUE_RECHAZADO=? ");
			// Any numeric id type is turned into a Long before binding as NUMERIC.
			parametros.addCampoAlQuery(new Long(filtro.getIdLegajo().longValue()), Types.NUMERIC);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getNumeroCheque())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" NUMERO_CHEQUE=? ");
			parametros.addCampoAlQuery(filtro.getNumeroCheque(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getAnalista())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_ANALISTA=? ");
			parametros.addCampoAlQuery(filtro.getAnalista(), Types.VARCHAR);
		}

		BigDecimal importeDesde;
		BigDecimal importeHasta;
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" IMPORTE>=? ");
			// The amount arrives as text and is converted before it is bound as DECIMAL.
			importeDesde = Utilidad.stringToBigDecimal(filtro.getImporteDesde());
			parametros.addCampoAlQuery(importeDesde, Types.DECIMAL);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" IMPORTE<=? ");
			importeHasta = Utilidad.stringToBigDecimal(filtro.getImporteHasta());
			parametros.addCampoAlQuery(importeHasta, Types.DECIMAL);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaLegajoDesde())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" FECHA_ALTA_LEGAJO>=to_timestamp(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			// The lower bound starts at the first second of the given dd/mm/yyyy day.
			parametros.addCampoAlQuery(filtro.getFechaAltaLegajoDesde() + " 00:00:00", Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaLegajoHasta())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" FECHA_ALTA_LEGAJO<=to_timestamp(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			// The upper bound is pushed to 23:59:59, so rows created at any time on the last day
			// still match.
			parametros.addCampoAlQuery(filtro.getFechaAltaLegajoHasta() + " 23:59:59", Types.VARCHAR);
		}

		// The first placeholder is the format used to read FECHA_ALTA_CHEQUE, the second the bound date
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaChequeDesde())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" TO_DATE(FECHA_ALTA_CHEQUE,?)>=TO_DATE(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getFechaAltaChequeDesde() + " 00:00:00", Types.VARCHAR);
		}

		// Same pattern as the lower bound: one value for the column format, then one for the date.
		// Both must be added in this order to match the two placeholders.
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaChequeHasta())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" TO_DATE(FECHA_ALTA_CHEQUE,?)<=TO_DATE(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getFechaAltaChequeHasta() + " 23:59:59", Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getFechaVencimiento())) {
			// This is an equality test against the start of the day. Only rows whose
			// FECHA_VENCIMIENTO is exactly midnight of that day match.
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" FECHA_VENCIMIENTO=to_timestamp(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss')");
			parametros.addCampoAlQuery(filtro.getFechaVencimiento() + " 00:00:00", Types.VARCHAR);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getCodigosBancos())) {
			String queryBancos = "  ID_BANCO_ORIGEN IN (";
			String clientes = "";
			for (String codigo : filtro.getCodigosBancos()) {
				clientes = clientes + "?, ";
				parametros.addCampoAlQuery(codigo, Types.VARCHAR);
			}
			queryBancos = queryBancos + clientes.substring(0, clientes.length() - 2) + ")";

			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryBancos);
		}

		// With no filters set, no condition is added and the whole view is returned.
		if (strWhere.toString().length() != 0) {
			str.append(strWhere);
		}

		// Results are listed newest legajo first.
		str.append(" order by FECHA_ALTA_LEGAJO DESC");
		parametros.setSql(str.toString());
		return parametros;
	}

	@Override
	public List<Bean> listarLegajosChequeRechazado(VistaSoporteLegajoChequeRechazadoFiltro legajoFiltro)
			throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaLegajoChequeRechazado(legajoFiltro);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<Bean> resultado = new ArrayList<>();
			for (Map<String, Object> archivo : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaLegajoChequeRechazado reg = new VistaSoporteResultadoBusquedaLegajoChequeRechazado();
				if (!Validaciones.isObjectNull(archivo.get("EMPRESA"))) {
					reg.setEmpresa(archivo.get("EMPRESA").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("SEGMENTO"))) {
					reg.setSegmento(archivo.get("SEGMENTO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO"))) {
					reg.setIdLegajo(new Long(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO").toString()));
				}

				if (!Validaciones.isObjectNull(archivo.get("CLIENTE"))) {
					reg.setCliente(archivo.get("CLIENTE").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("CUIT"))) {
					reg.setCuit(archivo.get("CUIT").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO"))) {
					// bancoOrigen is filled from DESCRIPCION_BANCO, not from ID_BANCO_ORIGEN.
					reg.setBancoOrigen(archivo.get("DESCRIPCION_BANCO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("NUMERO_CHEQUE"))) {
					reg.setNroCheque(archivo.get("NUMERO_CHEQUE").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
					reg.setEstado(archivo.get("ESTADO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_MOTIVO_LEGAJO"))) {
					reg.setMotivo(archivo.get("ID_MOTIVO_LEGAJO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))) {
					// The pattern describes the text form of the column value, which is then
					// reformatted for display.
					reg.setFechaUltimoEstado(Utilidad.deserializeAndFormatDate(
							archivo.get("FECHA_ULTIMO_ESTADO").toString(), "yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))) {
					reg.setAnalista(archivo.get("ID_ANALISTA").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
					reg.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))) {
					reg.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("IMPORTE"))) {
					reg.setImporte(archivo.get("IMPORTE").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA_LEGAJO"))) {
					reg.setFechaAlta(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_ALTA_LEGAJO").toString(),
							"yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_NOTIFICACION"))) {
					reg.setFechaNotificacion(Utilidad.deserializeAndFormatDate(
							archivo.get("FECHA_NOTIFICACION").toString(), "yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_CIERRE"))) {
					reg.setFechaCierre(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_CIERRE").toString(),
							"yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_RECHAZO"))) {
					// Unlike the other dates, FECHA_RECHAZO is cast directly. A value that is not
					// a java.util.Date fails here and ends in the catch below.
					reg.setFechaRechazo((Date) archivo.get("FECHA_RECHAZO"));
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_VALOR"))) {
					reg.setIdValor(Long.parseLong(archivo.get("ID_VALOR").toString()));
				}

				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds the query for the cobros linked to a legajo. The filters are bound in the order they
	 * are appended. With both filters null, every row of the view is returned.
	 */
	private QueryParametrosUtil obtenerSQLConsultaLegajoChequeRechazadoCobrosRelacionados(
			VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro) {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		String str = "select ID_LEGAJO_CHEQUE_RECHAZADO, ESTADO, SISTEMA_IMPUTACION, ID_OPERACION, TIPO_DOCUMENTO, NUMERO_LEGAL_DOCUMENTO, NUMERO_REFERENCIA_DOCUMENTO,CONVENIO_FINANCIACION, CUOTA_FINANCIACION, CLIENTE_LEGADO_DOCUMENTO, IMPORTE_TOTAL_DOCUMENTO, IMPORTE_TOTAL_CHEQUE, IMPORTE_TOTAL_EFECTIVO, IMPORTE_TOTAL_RETENCIONES, IMPORTE_TOTAL_BONOS,IMPORTE_TOTAL_OTRAS_MONEDAS, FECHA_IMPUTACION, ID_REVERSION, ANALISTA, COPROPIETARIO, ANALISTA_TEAM_COMERCIAL, ID_CHEQUE_RECHAZADO_COBRO , FECHA_REVERSION, NOMBRE_ARCHIVO_REVERSION, ESTADO_REVERSION_SHIVA, ESTADO_REVERSION_ICE, SISTEMA_ORIGEN, ID_OPERACION_REVERSION FROM SHV_SOP_LGJ_COBRO_RELACIONADO";

		String strWhere = "";
		if (!Validaciones.isObjectNull(filtro.getIdLegajoChequeRechazado())) {
			strWhere = strWhere + obtenerOperadorBusqueda(strWhere) + " ID_LEGAJO_CHEQUE_RECHAZADO=? ";
			parametros.addCampoAlQuery(filtro.getIdLegajoChequeRechazado(), Types.NUMERIC);
		}
		if (!Validaciones.isObjectNull(filtro.getEstado())) {
			strWhere = strWhere + obtenerOperadorBusqueda(strWhere) + " ESTADO=? ";
			// The state is bound by its enum constant name.
			parametros.addCampoAlQuery(filtro.getEstado().name(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(strWhere)) {
			str = str + strWhere;
		}
		// Most recent imputation first.
		str = str + " order by FECHA_IMPUTACION DESC";
		parametros.setSql(str);
		return parametros;
	}
}
