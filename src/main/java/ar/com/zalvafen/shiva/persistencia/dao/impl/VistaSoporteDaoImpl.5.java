package ar.com.zalvafen.shiva.persistencia.dao.impl;

import static ar.com.zalvafen.shiva.base.utils.Utilidad.parseDatePickerString;
import static ar.com.zalvafen.shiva.base.utils.Utilidad.stringToBigDecimal;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isCollectionNotEmpty;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isNullOrEmpty;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Implementacion del DAO de la vista de soporte.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	/**
	 * Arma la consulta para obtener los valores disponibles
	 * 
	 * @param filtro
	 * @return QueryParametrosUtil
	 * @throws PersistenciaExcepcion
	 */
	private QueryParametrosUtil obtenerSQLConsultaValoresDisponibles(VistaSoporteRegistrosAvcSinConciliarFiltro filtro)
			throws PersistenciaExcepcion {
		// The WHERE conditions are built here apart from the base SELECT. Whether this buffer is
		// still empty decides if the next condition opens with "where" or "and".
		StringBuffer consulta = new StringBuffer();
		StringBuffer consulta1 = new StringBuffer();
		// Each addCampoAlQuery call must follow the order in which its "?" is appended, because
		// parameters are bound by position.
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		consulta.append("select * from shv_sop_reg_avc_sin_conciliar ");
		String FechaDerivacion = "fecha_derivacion";
		String fechaAlta = "fecha_alta";
		String nroBoleta = "NUMERO_BOLETA";
		String referenciaDelValor = "NUMERO_REFERENCIA";
		String importe = "importe";

		if (!isNullOrEmpty(filtro.getEstado())) {
			consulta1.append("where estado=? ");
			parametros.addCampoAlQuery(filtro.getEstado(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getNroBoleta())) {
			if (consulta1.length() == 0) {
				consulta1.append("where ");
				consulta1.append(nroBoleta);
				consulta1.append(" = ? ");
			} else {
				consulta1.append("and ");
				consulta1.append(nroBoleta);
				consulta1.append(" = ? ");
			}
			// The number filters bind as DECIMAL, so the text typed in the filter is converted
			// before binding.
			parametros.addCampoAlQuery(stringToBigDecimal(filtro.getNroBoleta()), Types.DECIMAL);
		}
		if (!isNullOrEmpty(filtro.getReferenciaDelValor())) {
			if (consulta1.length() == 0) {
				consulta1.append("where ");
				consulta1.append(referenciaDelValor);
				consulta1.append(" = ? ");
			} else {
				consulta1.append("and ");
				consulta1.append(referenciaDelValor);
				consulta1.append(" = ? ");
			}
			parametros.addCampoAlQuery(stringToBigDecimal(filtro.getReferenciaDelValor()), Types.DECIMAL);
		}
		// Only the date parsing below can throw ParseException. It is rethrown as
		// PersistenciaExcepcion, keeping the cause.
		try {
			if (!isNullOrEmpty(filtro.getFechaAltaDesdeFormateada())) {
				if (!isNullOrEmpty(filtro.getFechaAltaHastaFormateada())) {

					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(fechaAlta);
						consulta1.append(" between ? and ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(fechaAlta);
						consulta1.append(" between ? and ? ");
					}
					// Only the upper date bound is moved forward a day. A hasta of 10/03 binds
					// 11/03, so rows with any time of day on 10/03 fall inside the range.
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaAltaDesdeFormateada()),
							Types.DATE);
					parametros.addCampoAlQuery(sumarUnDia(parseDatePickerString(filtro.getFechaAltaHastaFormateada())),
							Types.DATE);
				} else {
					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(fechaAlta);
						consulta1.append(" >= ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(fechaAlta);
						consulta1.append(" >= ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaAltaDesdeFormateada()),
							Types.DATE);
				}
			} else if (!isNullOrEmpty(filtro.getFechaAltaHastaFormateada())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(fechaAlta);
					consulta1.append(" <= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(fechaAlta);
					consulta1.append(" <= ? ");
				}
				parametros.addCampoAlQuery(sumarUnDia(parseDatePickerString(filtro.getFechaAltaHastaFormateada())),
						Types.DATE);
			}
			if (!isNullOrEmpty(filtro.getFechaDerivacionDesdeFormateada())) {
				if (!isNullOrEmpty(filtro.getFechaDerivacionHastaFormateada())) {
					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" between ? and ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" between ? and ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaDerivacionDesdeFormateada()),
							Types.DATE);
					parametros.addCampoAlQuery(
							sumarUnDia(parseDatePickerString(filtro.getFechaDerivacionHastaFormateada())), Types.DATE);
				} else {
					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" >= ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" >= ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaDerivacionDesdeFormateada()),
							Types.DATE);
				}
			} else if (!isNullOrEmpty(filtro.getFechaDerivacionHastaFormateada())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(FechaDerivacion);
					consulta1.append(" <= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(FechaDerivacion);
					consulta1.append(" <= ? ");
				}
				parametros.addCampoAlQuery(sumarUnDia(parseDatePickerString(filtro.getFechaDerivacionHastaFormateada())),
						Types.DATE);
			}
			// BETWEEN is used only when both amounts are given. Otherwise a single ">=" or "<="
			// bound is added.
			if (!isNullOrEmpty(filtro.getImporteHasta()) && !isNullOrEmpty(filtro.getImporteDesde())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(importe);
					consulta1.append(" between ? and ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(importe);
					consulta1.append(" between ? and ? ");
				}
				BigDecimal importeLocal = stringToBigDecimal(filtro.getImporteDesde());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
				importeLocal = stringToBigDecimal(filtro.getImporteHasta());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
			} else if (!isNullOrEmpty(filtro.getImporteDesde())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(importe);
					consulta1.append(" >= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(importe);
					consulta1.append(" >= ? ");
				}
				BigDecimal importeLocal = stringToBigDecimal(filtro.getImporteDesde());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
			} else if (!isNullOrEmpty(filtro.getImporteHasta())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(importe);
					consulta1.append(" <= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(importe);
					consulta1.append(" <= ? ");
				}
				BigDecimal importeLocal = stringToBigDecimal(filtro.getImporteHasta());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
			}

			// With no filter set, consulta1 is empty and the query returns every row of the view.
			consulta.append(consulta1);

			// This sorts by the second column of "select *", so it depends on the column order of
			// the view.
			consulta.append(" order by 2");
			parametros.setSql(consulta.toString());
			return parametros;
		} catch (ParseException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Devuelve la fecha recibida con un dia sumado.
	 * 
	 * @param fecha
	 * @return Date
	 */
	private Date sumarUnDia(Date fecha) throws ParseException {
		GregorianCalendar fechaAltaHasta = new GregorianCalendar();
		fechaAltaHasta.setTime(fecha);
		fechaAltaHasta.add(Calendar.DATE, 1);
		return fechaAltaHasta.getTime();
	}

	/**
	 * Arma la consulta para obtener los cobros que se procesan de forma online
	 * 
	 * @param filtro
	 * @return QueryParametrosUtil, con el query a ejecutar y sus parametros
	 */
	private QueryParametrosUtil obtenerSQLConsultaCobrosOnline(VistaSoporteCobroOnlineFiltro filtro) {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		// The base query already ends with an open WHERE, so every later filter starts with "and".
		// The subquery keeps, for each cobro, only the descobro whose workflow state has the
		// latest FECHA_MODIFICACION. Cobros with no descobro are kept through the IS NULL branch.
		String query = "select cobro.id_cobro, cobro.id_cobro_padre, cobro.id_empresa, cobro.id_segmento, cobro.id_operacion, cobro.id_motivo_cobro, cobro.desc_motivo_cobro, cobro.cliente, cobro.estado, cobro.sub_estado, cobro.fecha_ultimo_estado, cobro.analista, cobro.copropietario, cobro.id_analista_team_comercial, descobro.ID_DESCOBRO_PADRE, descobro.id_operacion as ID_OPERACION_REVERSION, descobro.id_descobro, cobro.id_operacion_masiva, "
				+ "cobro.nombre_archivo, cobro.nombre_archivo_salida, cobro.nombre_archivo_entrada, cobro.importe_total, cobro.fecha_alta, cobro.fecha_derivacion, cobro.fecha_aprob_super_cob, cobro.fecha_aprob_refer_cob, cobro.fecha_aprob_oper_espe, cobro.fecha_imputacion, SWWE.ESTADO as estado_reversion, descobro.origen_descobro as ORIGEN_DESCOBRO, "
				+ "cobro.tiene_duc, cobro.moneda_importe, cobro.id_contradocumento_cap, cobro.id_tipo_medio_pago, cobro.TIPO_COBRO, cobro.codigo_operacion_externa, cobro.referente_aprobador, cobro.referente_caja, cobro.fecha_referente_caja, cobro.referente_oper_externa, cobro.fecha_referente_oper_externa, cobro.aprobador_super_oper_espe "
				+ "from SHV_SOP_COBROS_BUSQUEDA cobro " + "left join SHV_COB_DESCOBRO descobro ON (cobro.id_cobro = descobro.id_cobro) "
				+ "left join SHV_WF_WORKFLOW_ESTADO swwe ON (descobro.id_workflow = swwe.id_workflow) "
				+ "WHERE (descobro.ID_WORKFLOW = (SELECT SWE.ID_WORKFLOW FROM SHV_WF_WORKFLOW_ESTADO SWE, SHV_COB_DESCOBRO DES WHERE DES.ID_WORKFLOW=SWE.ID_WORKFLOW AND DES.ID_COBRO= COBRO.ID_COBRO AND FECHA_MODIFICACION = "
				+ "(SELECT MAX(FECHA_MODIFICACION) FROM SHV_WF_WORKFLOW_ESTADO SWE2 WHERE ID_WORKFLOW IN ( SELECT ID_WORKFLOW FROM SHV_COB_DESCOBRO WHERE ID_COBRO = cobro.ID_COBRO ))) OR descobro.ID_WORKFLOW IS NULL) ";

		// The empresa condition is always applied, and it is always the first bound parameter.
		query += " and cobro.ID_EMPRESA = ? ";
		parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);

		// Excluyo los cobros no disponibles
		query += " and cobro.estado <> ? ";
		parametros.addCampoAlQuery(Estado.COB_NO_DISPONIBLE, Types.VARCHAR);

		if (!isNullOrEmpty(filtro.getIdSegmento())) {
			query += " and cobro.ID_SEGMENTO = ? ";
			parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
		}

		// Each helper call returns the extended query and adds its parameters to the same object.
		// Its place in this sequence therefore fixes the position of its parameters.
		query = filtroConsultaCobrosClientesLegado(query, parametros, filtro);

		// The IN list is built only when an estado is selected and the list is non-empty. This
		// also keeps the substring below from getting a negative index.
		if (!isNullOrEmpty(filtro.getIdEstado()) && isCollectionNotEmpty(filtro.getListaIdEstados())) {
			final List<Estado> listaEstados = filtro.getListaIdEstados();
			String queryEstados = " and cobro.ESTADO in (";
			String estados = "";
			for (final Estado e : listaEstados) {
				final String idEstado = e.name();
				// There is one placeholder per estado, bound by name(). For three estados the list
				// is "?, ?, ?" once the trailing ", " is cut off.
				estados += "?, ";
				parametros.addCampoAlQuery(idEstado, Types.VARCHAR);
			}
			queryEstados += estados.substring(0, (estados.length() - 2)) + ")";
			query += queryEstados;
		}

		if (!isNullOrEmpty(filtro.getIdMotivo())) {
			query += " and cobro.ID_MOTIVO_COBRO = ? ";
			parametros.addCampoAlQuery(filtro.getIdMotivo(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getIdOpCobro())) {
			query += " and cobro.ID_OPERACION = ? ";
			parametros.addCampoAlQuery(filtro.getIdOpCobro(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getIdOperacionMasiva())) {
			query += " and cobro.ID_OPERACION_MASIVA = ? ";
			parametros.addCampoAlQuery(filtro.getIdOperacionMasiva(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getIdOperacionReversion())) {
			// The same value is bound twice. It matches either the reversal operation id or the
			// descobro id.
			query += " and (descobro.ID_OPERACION = ? ";
			parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.VARCHAR);

			query += " or descobro.ID_DESCOBRO = ? )";
			parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getFechaDesde())) {
			// The format mask is passed as a bound parameter. The fixed time parts make the range
			// cover the whole desde and hasta days, e.g. 05/03/2020 becomes 05/03/2020 00:00:00.
			query += "and cobro.FECHA_ALTA>=to_timestamp( ? , ? ) ";
			parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getFechaHasta())) {
			query += "and cobro.FECHA_ALTA<=to_timestamp( ? , ? ) ";
			parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getIdAnalista())) {
			// Both sides are compared in upper case, so the analyst match ignores case. The value
			// is bound once for ANALISTA and once for COPROPIETARIO.
			query += " and (UPPER(cobro.ANALISTA) = ? or UPPER(cobro.COPROPIETARIO) = ? ) ";
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getCodigoOperacionExterna())) {
			query += " and (cobro.id_cobro) In (Select id_cobro FROM shv_cob_ed_cod_oper_ext where CODIGO_OPERACION_EXTERNA = ?) ";
			parametros.addCampoAlQuery(filtro.getCodigoOperacionExterna(), Types.VARCHAR);
		}

		query = filtroConsultaCobrosNroDocumentoYNroRefMic(query, parametros, filtro);
		query = filtroConsultaCobrosTipoMedioPago(query, parametros, filtro);
		query = filtroConsultaCobrosTratamientoDiferencia(query, parametros, filtro);

		if (!isNullOrEmpty(filtro.getReferenteCobranza())) {
			query += "and cobro.USUARIO_APROB_REFER_COB = ? ";
			parametros.addCampoAlQuery(filtro.getReferenteCobranza(), Types.VARCHAR);
		}

		query = filtroConsultaAprobador(query, parametros, filtro);

		if (!isNullOrEmpty(filtro.getAprobadorOperacionesEspeciales())) {
			query += "and cobro.USUARIO_APROB_SUPER_OPER_ESPE = ? ";
			parametros.addCampoAlQuery(filtro.getAprobadorOperacionesEspeciales(), Types.VARCHAR);
		}

		parametros.setSql(query);

		return parametros;
	}

}
