package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	/**
	 * Lists the references equal to idDebitoReferencia whose validation result is neither
	 * PENDIENTE nor VALIDACION_ERROR. Each row also lists the other cobros still being edited or
	 * awaiting approval that use the same débito. When idCobro is given, that cobro is left out of
	 * the list.
	 */
	@Override
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDebitosPorReferencia(String idDebitoReferencia, String idCobro) throws PersistenciaExcepcion {
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	                
	        // DISTINCT folds the many SHV_COB_ED_DEBITO rows that share a reference into one row
	        // per distinct OPERACION_ANALISTA.
	        consulta.append("select distinct sced.id_debito_referencia as ID_DEBITO_REFERENCIA,");
	        consulta.append(" (SELECT LISTAGG(scec.id_operacion || ' / ' || scec.analista, ',') WITHIN GROUP(ORDER BY scec.id_operacion) ");
	        consulta.append(" \tFROM SHV_COB_ED_COBRO SCEC LEFT JOIN SHV_COB_ED_DEBITO SCED2 ON SCEC.ID_COBRO = SCED2.ID_COBRO ");
	        consulta.append("\tINNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        if(!Validaciones.isNullOrEmpty(idCobro)) {
	        	// This placeholder comes before the outer one in the SQL text, so idCobro must be
	        	// added to qp before idDebitoReferencia. Binding is by position.
	        	consulta.append("\t\tWHERE sced.ID_DEBITO_REFERENCIA = sced2.ID_DEBITO_REFERENCIA and scec.id_cobro not in(?) and swwe.estado in ");
	    		qp.addCampoAlQuery(idCobro, Types.VARCHAR);
	        } else {
	        	consulta.append("\t\tWHERE sced.ID_DEBITO_REFERENCIA = sced2.ID_DEBITO_REFERENCIA and swwe.estado in ");
	        }
			// LISTAGG joins the matches as "operación / analista" pairs, separated by commas and
			// ordered by operación. With no match the column is null and operacionAnalista stays
			// unset.
			consulta.append(" \t\t\t('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA ");
			consulta.append(" from SHV_COB_ED_DEBITO SCED ");
			consulta.append(" where sced.RESULTADO_VALIDACION_ESTADO NOT IN ('PENDIENTE','VALIDACION_ERROR') AND sced.ID_DEBITO_REFERENCIA = ?");
			qp.addCampoAlQuery(idDebitoReferencia, Types.VARCHAR);
			qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        List<VistaSoporteResultadoCobroCreditoDebito> resultado = new ArrayList<VistaSoporteResultadoCobroCreditoDebito>();
	        for (Map<String, Object> registroBD : listaResultadoQuery) {
	        	VistaSoporteResultadoCobroCreditoDebito item = new VistaSoporteResultadoCobroCreditoDebito();
	        	
	        	if (!Validaciones.isObjectNull(registroBD.get("ID_DEBITO_REFERENCIA"))) {
	        		item.setIdReferencia((String) registroBD.get("ID_DEBITO_REFERENCIA"));
	        	}
	        	if (!Validaciones.isObjectNull(registroBD.get("OPERACION_ANALISTA"))) {
	        		item.setOperacionAnalista((String) registroBD.get("OPERACION_ANALISTA"));
	        	}
	        	resultado.add(item);
	        }
	        return resultado;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * This is the crédito counterpart of obtenerDebitosPorReferencia. Here no validation-state
	 * filter is applied to the outer rows.
	 */
	@Override
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerCreditosPorReferencia(String idCreditoReferencia, String idCobro) throws PersistenciaExcepcion {
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	                
	        consulta.append("select distinct scecc.id_credito_referencia as ID_CREDITO_REFERENCIA,");
	        consulta.append(" (SELECT LISTAGG(scec.id_operacion || ' / ' || scec.analista, ',') WITHIN GROUP(ORDER BY scec.id_operacion)");
	        consulta.append("  FROM SHV_COB_ED_COBRO SCEC LEFT JOIN SHV_COB_ED_CREDITO SCECC2 ON SCEC.ID_COBRO = SCECC2.ID_COBRO ");
	        consulta.append("  INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        if(!Validaciones.isNullOrEmpty(idCobro)) {
	        	// As with débitos, idCobro is bound before idCreditoReferencia because its
	        	// placeholder appears first.
	        	consulta.append("\t\tWHERE scecc.ID_CREDITO_REFERENCIA = scecc2.ID_CREDITO_REFERENCIA and scec.id_cobro not in (?) and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
	        	 qp.addCampoAlQuery(idCobro, Types.VARCHAR);
	        } else {
	        	consulta.append("\t\tWHERE scecc.ID_CREDITO_REFERENCIA = scecc2.ID_CREDITO_REFERENCIA and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
	        }
	        consulta.append("\tfrom SHV_COB_ED_CREDITO SCECC");
	        consulta.append(" where scecc.ID_CREDITO_REFERENCIA = ? ");
	        qp.addCampoAlQuery(idCreditoReferencia, Types.VARCHAR);
	        qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        List<VistaSoporteResultadoCobroCreditoDebito> resultado = new ArrayList<VistaSoporteResultadoCobroCreditoDebito>();
	        for (Map<String, Object> registroBD : listaResultadoQuery) {
	        	VistaSoporteResultadoCobroCreditoDebito item = new VistaSoporteResultadoCobroCreditoDebito();
	        	
	        	if (!Validaciones.isObjectNull(registroBD.get("ID_CREDITO_REFERENCIA"))) {
	        		item.setIdReferencia((String) registroBD.get("ID_CREDITO_REFERENCIA"));
	        	}
	        	if (!Validaciones.isObjectNull(registroBD.get("OPERACION_ANALISTA"))) {
	        		item.setOperacionAnalista((String) registroBD.get("OPERACION_ANALISTA"));
	        	}
	        	resultado.add(item);
	        }
	        return resultado;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns true when at least one cobro in COB_PENDIENTE or COB_PROCESO contains this crédito
	 * reference, and false when none does.
	 */
	@Override
	public boolean obtenerMarcaCreditoEnCobrosPendienteProceso(String idCreditoReferencia) throws PersistenciaExcepcion {
		boolean salida = false;
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	
	        consulta.append("SELECT SCEC.ID_OPERACION FROM SHV_COB_ED_COBRO SCEC ");
	        consulta.append("INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        consulta.append("INNER JOIN SHV_COB_ED_CREDITO SCECC ON SCEC.ID_COBRO = SCECC.ID_COBRO ");
	        consulta.append("WHERE SWWE.ESTADO IN ('COB_PENDIENTE', 'COB_PROCESO') ");
	        consulta.append("AND SCECC.id_credito_referencia = ? ");
	        qp.addCampoAlQuery(idCreditoReferencia, Types.VARCHAR);
	        
	        qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
	        	salida = true;
	        }
	        return salida;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns true when at least one cobro in COB_PENDIENTE or COB_PROCESO contains this débito
	 * reference, and false when none does.
	 */
	@Override
	public boolean obtenerMarcaDebitoEnCobrosPendienteProceso(String idDebitoReferencia) throws PersistenciaExcepcion {
		boolean salida = false;
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	        
	        consulta.append("SELECT SCEC.ID_OPERACION FROM SHV_COB_ED_COBRO SCEC ");
	        consulta.append("INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        consulta.append("INNER JOIN SHV_COB_ED_DEBITO SCEDD ON SCEC.ID_COBRO = SCEDD.ID_COBRO ");
	        consulta.append("WHERE SWWE.ESTADO IN ('COB_PENDIENTE', 'COB_PROCESO') ");
	        consulta.append("AND SCEDD.id_debito_referencia = ? "); 
	        qp.addCampoAlQuery(idDebitoReferencia, Types.VARCHAR);
	        
	        qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
	        	salida = true;
	        }
	        return salida;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * SQL consulta descobro
	 * */
	private QueryParametrosUtil obtenerSQLConsultaDescobros(VistaSoporteDescobroFiltro filtro) {
		// Builds the descobro search. Each parameter is added right after its placeholder is
		// appended, so the parameter list stays in SQL order. idEmpresa is always required.
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		
		// FECHA_MODIFICACION is the creation date of the newest marca, the one with the highest
		// ID_WORKFLOW_MARCA, and falls back to the estado's own date. subEstado reads that same
		// newest marca.
		StringBuilder query = new StringBuilder("select ")
			.append(" descobro.* , ")
			.append("swwe.ID_WORKFLOW_ESTADO, swwe.ID_WORKFLOW, swwe.ESTADO, swwe.USUARIO_MODIFICACION, ")
			.append("NVL(")
			.append("(")
			.append("SELECT SWWM1.FECHA_CREACION ")
			.append("FROM SHV_WF_WORKFLOW_MARCA SWWM1 ")
			.append("WHERE SWWM1.ID_WORKFLOW_MARCA = ")
			.append("(SELECT MAX (SWWM.ID_WORKFLOW_MARCA) ")
			.append("FROM SHV_WF_WORKFLOW_MARCA SWWM ")
			.append("WHERE SWWM.ID_WORKFLOW_ESTADO = SWWE.ID_WORKFLOW_ESTADO")
			.append(")")
			.append("),")
			.append("SWWE.FECHA_MODIFICACION ")
			.append(")")
			.append(" AS FECHA_MODIFICACION")
			.append(", spmd.* , scc.ID_COBRO , scc.ID_OPERACION AS ID_OPERACION_COBRO, ")
			.append("(SELECT SWWM1.ID_MARCA FROM SHV_WF_WORKFLOW_MARCA SWWM1 WHERE swwm1.ID_WORKFLOW_MARCA = (SELECT MAX (SWWM.ID_WORKFLOW_MARCA) FROM SHV_WF_WORKFLOW_MARCA SWWM WHERE SWWM.id_workflow_estado = SWWE.id_workflow_estado)) AS subEstado, ")
			.append(" (SELECT LISTAGG(SUBSTR(CEC.ID_CLIENTE_LEGADO || ' ' || CEC.RAZON_SOCIAL,0,30), '-') WITHIN GROUP(ORDER BY CEC.ID_CLIENTE_LEGADO) FROM SHV_COB_ED_CLIENTE CEC WHERE CEC.ID_COBRO = descobro.ID_COBRO) AS CLIENTE, ")
			.append(" (SELECT LISTAGG(team.USER_ANALISTA_COBRANZA_DATOS, '-') WITHIN GROUP(ORDER BY team.USER_ANALISTA_COBRANZA_DATOS) FROM SHV_COB_ED_CLIENTE CEC2 JOIN SHV_PARAM_TEAM_COMERCIAL TEAM ON (TEAM.NRO_DE_CLIENTE = CEC2.ID_CLIENTE_LEGADO) WHERE CEC2.ID_COBRO = descobro.ID_COBRO) AS ID_ANALISTA_TEAM_COMERCIAL ")
			.append(", ")
			.append(" CASE scerd.TIPO_TRATAMIENTO_DIFERENCIA when '").append(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name()).append("' THEN ")
			.append("CASE (SELECT COUNT(*) FROM SHV_COB_ED_DEBITO WHERE ID_COBRO = scc.ID_COBRO) WHEN 0 THEN '").append(TipoCobroEnum.APLICACION_MANUAL.name()).append("' ELSE '").append(TipoCobroEnum.MIXTO.name()).append("' END ")
			.append("ELSE '").append(TipoCobroEnum.SHIVA.name()).append("' END AS TIPO_COBRO, ")
			.append("(SELECT LISTAGG(scecoe.CODIGO_OPERACION_EXTERNA, '-') WITHIN GROUP(ORDER BY scecoe.CODIGO_OPERACION_EXTERNA) ")
			.append("FROM  shv_cob_descobro_cod_oper_ext scecoe ")
			.append("WHERE scecoe.ID_DESCOBRO = descobro.ID_DESCOBRO ")
			.append(")                     AS CODIGO_OPERACION_EXTERNA ")
			.append(" from SHV_COB_DESCOBRO descobro")
			.append(" INNER JOIN SHV_WF_WORKFLOW_ESTADO swwe")
			.append(" ON descobro.ID_WORKFLOW = swwe.ID_WORKFLOW")
			.append(" INNER JOIN SHV_COB_COBRO scc")
			.append(" ON descobro.ID_COBRO = scc.ID_COBRO")
			.append(" LEFT JOIN SHV_PARAM_MOTIVO_DESCOBRO spmd")
			.append(" ON descobro.ID_MOTIVO_DESCOBRO = spmd.ID_MOTIVO_DESCOBRO")
			.append(" LEFT JOIN shv_cob_ed_tratamiento_dif scerd ")
			.append(" ON scc.ID_COBRO = scerd.ID_COBRO ")
			.append(" where descobro.ID_EMPRESA = ? ");
		parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
		
		// filtro por cod op externo
		if (!Validaciones.isNullOrEmpty(filtro.getCodigoOperacionExterna())) {
			query.append(" and (descobro.id_descobro) In (Select ID_DESCOBRO FROM shv_cob_DESCOBRO_cod_oper_ext where CODIGO_OPERACION_EXTERNA = ?) ");
			parametros.addCampoAlQuery(filtro.getCodigoOperacionExterna(), Types.VARCHAR);
		}
				
		// filtro por segmento
		if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
			query.append(" and descobro.ID_SEGMENTO = ? ");
			parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
		}
		
		// filtro por motivo
		if (!Validaciones.isNullOrEmpty(filtro.getIdMotivo())) {
			query.append(" and descobro.ID_MOTIVO_DESCOBRO = ? ");
			parametros.addCampoAlQuery(filtro.getIdMotivo(), Types.VARCHAR);
		}
		
		// filtro por cod op cobro
		if (!Validaciones.isNullOrEmpty(filtro.getIdOpCobro())) {
			query.append(" and scc.ID_OPERACION = ?");
			parametros.addCampoAlQuery(filtro.getIdOpCobro(), Types.NUMERIC);
		}
		
		// filtro por cod op reversion
		if (!Validaciones.isNullOrEmpty(filtro.getIdOperacionReversion())) {
			// The parenthesis groups the OR, so the padre match cannot escape the AND chain. It
			// closes after the optional second term.
			query.append(" and (descobro.ID_OPERACION = ? ");
			parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.NUMERIC);
			//filtro extra para buscar tambien por operación padre, para buscar las reversiones.
			if(Validaciones.isNullOrEmpty(filtro.getIdTarea())){
				// The same reversion id is bound a second time to match child reversions. This
				// happens only when no tarea is being filtered.
				query.append(" or descobro.ID_DESCOBRO_PADRE = ? ");
				parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.NUMERIC);
			}
			query.append(")");
		}
		
		// filtro por estados 
		if (!Validaciones.isObjectNull(filtro.getListaIdEstados())) {
			// The first estado is bound before any hasNext check. A non-null list must therefore
			// hold at least one element.
			Iterator<Estado> iterador = filtro.getListaIdEstados().iterator();
			query.append(" and (swwe.ESTADO = ? ");	
			parametros.addCampoAlQuery(iterador.next(), Types.VARCHAR);
			while(iterador.hasNext()){
				query.append(" or swwe.ESTADO = ? ");	
				parametros.addCampoAlQuery(iterador.next(), Types.VARCHAR);
			}
			query.append(") ");
		}
		
		// filtro por fecha desde
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			// fechaDesde is expected as dd/mm/yyyy. Appending 00:00:00 makes the range start at
			// the beginning of that day.
			query.append(" and descobro.FECHA_ALTA>=to_timestamp( ? , ? ) ");
			parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR); // dia inicial.
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR); 
		}
		
		// filtro por fecha hasta
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			// Appending 23:59:59 makes the range include the whole closing day.
			query.append(" and descobro.FECHA_ALTA<=to_timestamp( ? , ? ) ");
			parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR); // dia final.
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
		}
		
		// filtro por id_analista
		if (!Validaciones.isNullOrEmpty(filtro.getIdAnalista())) {
			// Both sides are upper-cased, so the comparison ignores case. The same value fills
			// both placeholders, and either analista or copropietario may match.
			query.append(" and (UPPER(descobro.ID_ANALISTA) = ? or UPPER(descobro.ID_COPROPIETARIO) = ? ) ");
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
		}
		
		// filtro por ti_tratamiento_diferencia
		if (!Validaciones.isNullOrEmpty(filtro.getIdTratamientoDiferencia())) {
			query.append(" and descobro.id_cobro in (");
				query.append("select scetd.id_cobro ");
				query.append("FROM SHV_COB_ED_TRATAMIENTO_DIF scetd ");
				query.append("WHERE scetd.TIPO_TRATAMIENTO_DIFERENCIA = ? ");
				// Nro trámite, acuerdo de facturación and sistema destino below only take effect
				// when a tratamiento de diferencia is selected. Otherwise they are ignored.
				parametros.addCampoAlQuery(TipoTratamientoDiferenciaEnum.getEnumByIdtipoMedioPagoAsociado(filtro.getIdTratamientoDiferencia()).name(), Types.VARCHAR);

				// filtro por Nro Tramite
				if (!Validaciones.isNullOrEmpty(filtro.getRefNroTramite())) {
					query.append(" and scetd.NUMERO_TRAMITE_REINTEGRO = ? ");
					parametros.addCampoAlQuery(filtro.getRefNroTramite(), Types.NUMERIC);
				}
				
				// filtro por Nro acuerdo Facturacion
				if (!Validaciones.isNullOrEmpty(filtro.getRefNroAcuerdoFact())) {
					query.append(" and scetd.ACUERDO_FACTURACION = ? ");
					parametros.addCampoAlQuery(filtro.getRefNroAcuerdoFact(), Types.NUMERIC);
				}
				
				// filtro por sistema destino
				if (!Validaciones.isNullOrEmpty(filtro.getIdSistemaDestino())) {
					query.append(" and scetd.SISTEMA_DESTINO = ? ");
					parametros.addCampoAlQuery(SistemaEnum.getEnumByDescripcionCorta(filtro.getIdSistemaDestino()).name(), Types.VARCHAR);
				}

			query.append(")");
		}
		
		// This subquery is left open on purpose. The helper filters below append their conditions
		// and parameters inside it, and the closing parenthesis is added only after them.
		query.append(" and descobro.id_cobro in (");
		query.append("select cobro.id_cobro ");
		query.append("from SHV_SOP_COBROS_BUSQUEDA cobro ");
		query.append(" where cobro.estado <> ? ");
		// Cobros in state COB_NO_DISPONIBLE never appear in the results.
		parametros.addCampoAlQuery(Estado.COB_NO_DISPONIBLE, Types.VARCHAR);
		
		String sqlQuery = "";
		// filtro por cod clientes legado.
		sqlQuery = filtroConsultaCobrosClientesLegado(query.toString(), parametros, filtro);
		
		// filtro por nro de documento y nroRefMic.
		sqlQuery = filtroConsultaCobrosNroDocumentoYNroRefMic(sqlQuery, parametros, filtro);
		
		// filtro por tipo de medio de pago.
		if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())) {
			sqlQuery = this.filtroConsultaCobrosTipoMedioPago(sqlQuery, parametros, filtro);
		}
		
		// This closes the SHV_SOP_COBROS_BUSQUEDA subquery opened above. Any filter appended after
		// it would fall outside that subquery.
		sqlQuery = sqlQuery + ")";

		parametros.setSql(sqlQuery);
		return parametros;
	}

}
