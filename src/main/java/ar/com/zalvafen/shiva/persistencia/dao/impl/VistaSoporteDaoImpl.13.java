package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.QueryMarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaOperacionMasivaHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroOperacionRelacionadaFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {
	
	/**
	 * Builds the query over the related-operations view, filtered by the descobro id only when one
	 * is given.
	 */
	private QueryParametrosUtil obtenerSQLConsultaDescobroOperacionRelacionada(VistaSoporteDescobroOperacionRelacionadaFiltro filtro) {
		
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		
		consulta.append("SELECT  * FROM SHV_SOP_DESCOBROS_OPER_RELAC ");
		
		// Without an idDescobro no WHERE clause is added, so the whole view is returned.
		if(!Validaciones.isObjectNull(filtro.getIdDescobro())){
			consulta.append(" where ID_DESCOBRO = ? ");
			parametros.addCampoAlQuery(filtro.getIdDescobro(), Types.NUMERIC);
		}
		
		parametros.setSql(consulta.toString());
		
		return parametros;
	}
	
	@Override
	public List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> obtenerOperacionesRelacionadasDescobro(VistaSoporteDescobroOperacionRelacionadaFiltro filtro) throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = obtenerSQLConsultaDescobroOperacionRelacionada(filtro);
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> resultado = new ArrayList<>();
			for(Map<String, Object> registroBD : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas operacionRelacionada = new VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas();

				// Each column is copied only when present, so a null column leaves the bean field
				// unset. Direct String casts fail on other column types, and that failure is
				// wrapped by the catch below.
				if(!Validaciones.isObjectNull(registroBD.get("SISTEMA")))
					operacionRelacionada.setSistema((String)registroBD.get("SISTEMA"));
				if(!Validaciones.isObjectNull(registroBD.get("ID_OPERACION")))
					operacionRelacionada.setIdOperacionRelacionada((registroBD.get("ID_OPERACION").toString()));
				if(!Validaciones.isObjectNull(registroBD.get("ID_OPERACION_PADRE")))
					operacionRelacionada.setIdOperacionCobroPadre((registroBD.get("ID_OPERACION_PADRE").toString()));
				if(!Validaciones.isObjectNull(registroBD.get("NRO_TRANSACCION_PADRE")))
					operacionRelacionada.setIdTransaccionCobroPadre((registroBD.get("NRO_TRANSACCION_PADRE").toString()));
				if(!Validaciones.isObjectNull(registroBD.get("TIPO_COMPROBANTE")))
					operacionRelacionada.setTipoDocumentoRelacionado(registroBD.get("TIPO_COMPROBANTE").toString());
				if(!Validaciones.isObjectNull(registroBD.get("NRO_DOCUMENTO_RELACIONADO")))
					operacionRelacionada.setNroDocumentoRelacionado((String)registroBD.get("NRO_DOCUMENTO_RELACIONADO"));
				if(!Validaciones.isObjectNull(registroBD.get("DESC_MOTIVO_COBRO")))
					operacionRelacionada.setMotivoCobro(registroBD.get("DESC_MOTIVO_COBRO").toString());
				if(!Validaciones.isObjectNull(registroBD.get("CLIENTE")))
					operacionRelacionada.setIdCliente(registroBD.get("CLIENTE").toString());
				if(!Validaciones.isObjectNull(registroBD.get("ESTADO")))
					operacionRelacionada.setEstadoCobro((String)registroBD.get("ESTADO"));
				if(!Validaciones.isObjectNull(registroBD.get("SUB_ESTADO")))
					operacionRelacionada.setSubEstadoCobro((String)registroBD.get("SUB_ESTADO"));
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_ULTIMO_ESTADO")))
					operacionRelacionada.setFechaUltimoEstado((String)registroBD.get("FECHA_ULTIMO_ESTADO"));
				if(!Validaciones.isObjectNull(registroBD.get("ANALISTA")))
					operacionRelacionada.setAnalista((String)registroBD.get("ANALISTA"));
				if(!Validaciones.isObjectNull(registroBD.get("COPROPIETARIO")))
					operacionRelacionada.setCopropietario((String)registroBD.get("COPROPIETARIO"));				
				if(!Validaciones.isObjectNull(registroBD.get("ANALISTA_TEAM_COMERCIAL")))
					operacionRelacionada.setAnalistaTeamComercial((String)registroBD.get("ANALISTA_TEAM_COMERCIAL"));
				if(!Validaciones.isObjectNull(registroBD.get("IMPORTE_TOTAL")))
					operacionRelacionada.setImporteFormateado(registroBD.get("IMPORTE_TOTAL").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_ALTA")))
					operacionRelacionada.setFechaAlta(registroBD.get("FECHA_ALTA").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_DERIVACION")))
					operacionRelacionada.setFechaDerivacion(registroBD.get("FECHA_DERIVACION").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_AUTORIZACION_REFERENTE")))
					operacionRelacionada.setFechaAutorizacionReferente(registroBD.get("FECHA_AUTORIZACION_REFERENTE").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_IMPUTACION")))
					operacionRelacionada.setFechaImputacion(registroBD.get("FECHA_IMPUTACION").toString());
				
				resultado.add(operacionRelacionada);
			}
			return resultado;
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
		
	}
	
	@Override
	public boolean obtenerMarca(Object valor, QueryMarcaEnum queryMarca) throws PersistenciaExcepcion {
		boolean salida = false;
		try {
			StringBuffer consulta = new StringBuffer();
			QueryParametrosUtil qp = new QueryParametrosUtil();
			
			consulta.append(queryMarca.query);
			qp.addCampoAlQuery(valor, queryMarca.tipoDatoParametro);
			qp.setSql(consulta.toString());

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			
			// Both a null list and an empty list mean false.
			if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
				salida = true;
			}
			
			return salida;
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	private QueryParametrosUtil obtenerSQLConsultaOperacionMasivaHistorial(String idOperacioMasiva) {
		
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		
		// Newest change first, so the first element is the current state.
		consulta.append("SELECT  * FROM SHV_SOP_OPER_MASIVA_HISTORIAL where ID_OPERACION_MASIVA = ? order by fecha_modificacion desc");
			
		parametros.addCampoAlQuery(idOperacioMasiva, Types.VARCHAR);
		
		parametros.setSql(consulta.toString());
		
		return parametros;
	}
	
	@Override
	public List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> obtenerHistorialOperacionMasiva(String idOperacioMasiva) throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = obtenerSQLConsultaOperacionMasivaHistorial(idOperacioMasiva);
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> resultado = new ArrayList<>();
			for(Map<String, Object> archivoQuery : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaOperacionMasivaHistorial reg = new VistaSoporteResultadoBusquedaOperacionMasivaHistorial();
				// This column is read without a null check and must arrive as a BigDecimal. A null
				// or another type throws inside the try and ends up as PersistenciaExcepcion.
				reg.setIdOperacionMasiva(((BigDecimal)archivoQuery.get("id_operacion_masiva")).longValue());
				if(!Validaciones.isObjectNull(archivoQuery.get("estado")))
					reg.setEstado(archivoQuery.get("estado").toString());
				if(!Validaciones.isObjectNull(archivoQuery.get("usuario_modificacion")))
					reg.setIdUsuarioModificacion(archivoQuery.get("usuario_modificacion").toString());
				if(!Validaciones.isObjectNull(archivoQuery.get("fecha_modificacion")))
					reg.setFechaModificacion(archivoQuery.get("fecha_modificacion").toString());
				if(!Validaciones.isObjectNull(archivoQuery.get("observacion")))
					reg.setObservaciones(archivoQuery.get("observacion").toString());

				resultado.add(reg);
			}
			return resultado;
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}		
	}
	
	@Override
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDocumentoCapPorReferencia(String idCapReferencia, String idCobro) throws PersistenciaExcepcion {
		try{
			
			StringBuffer consulta = new StringBuffer();
			QueryParametrosUtil qp = new QueryParametrosUtil();			
			
			// The reference is bound once in the outer WHERE, and the subquery only uses that
			// reference, so every SCEDC row yields the same pair of values. DISTINCT collapses
			// them into at most one row.
			consulta.append("Select distinct SCEDC.id_cap_referencia as ID_CAP_REFERENCIA,");
			// Each open cobro contributes "operation / analyst", and the entries are joined with
			// commas in operation order. Two cobros give a value like "101 / A1,102 / B2". If no
			// cobro matches, the result is null.
			consulta.append(" (SELECT LISTAGG(scec.id_operacion || ' / ' || scec.analista, ',') WITHIN GROUP(ORDER BY scec.id_operacion)");
			consulta.append("  FROM SHV_COB_ED_COBRO SCEC LEFT JOIN SHV_COB_ED_DOCUMENTO_CAP SCEDC2 ON SCEC.ID_COBRO = SCEDC2.ID_COBRO ");
			consulta.append("  INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
			
			// When idCobro is given, that cobro is left out of the list, so the caller's own cobro
			// is not reported against itself. The NOT IN takes a single bind value, so only one
			// cobro can be excluded.
			if(!Validaciones.isNullOrEmpty(idCobro)){
				consulta.append("\t\tWHERE scedc.ID_CAP_REFERENCIA = scedc2.ID_CAP_REFERENCIA and scec.id_cobro not in (?) "+
						"and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
				// Bind order must follow placeholder order in the text. The idCobro placeholder
				// comes before the reference placeholder, so it has to be added first.
				qp.addCampoAlQuery(idCobro, Types.VARCHAR);
			}else{
				consulta.append("\t\tWHERE scedc.ID_CAP_REFERENCIA = scedc2.ID_CAP_REFERENCIA "+
						"and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
			}			
			
			consulta.append("\tfrom SHV_COB_ED_DOCUMENTO_CAP SCEDC");
			consulta.append(" where SCEDC.ID_CAP_REFERENCIA = ? ");
				
			// This is always the last placeholder, whichever branch built the subquery.
			qp.addCampoAlQuery(idCapReferencia, Types.VARCHAR);
			
			qp.setSql(consulta.toString());
			
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoCobroCreditoDebito> resultado = new ArrayList<>();
			for(Map<String, Object> registroBD : listaResultadoQuery) {
				
				VistaSoporteResultadoCobroCreditoDebito item = new VistaSoporteResultadoCobroCreditoDebito();
				
				// A null column leaves the field unset rather than failing.
				if(!Validaciones.isObjectNull(registroBD.get("ID_CAP_REFERENCIA")))
					item.setIdReferencia((String)registroBD.get("ID_CAP_REFERENCIA"));
				
				if(!Validaciones.isObjectNull(registroBD.get("OPERACION_ANALISTA")))
					item.setOperacionAnalista((String) registroBD.get("OPERACION_ANALISTA"));
				
				resultado.add(item);
			}

			return resultado;
			
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}	
	}
	
	@Override
	public boolean obtenerMarcaCapEnCobrosPendienteProceso(String idCapReferencia) throws PersistenciaExcepcion {
		
		boolean salida = false;
		
		try {
			StringBuffer consulta = new StringBuffer();
			QueryParametrosUtil qp = new QueryParametrosUtil();
			
			consulta.append("SELECT SCEC.ID_OPERACION FROM SHV_COB_ED_COBRO SCEC ");
			consulta.append("INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
			consulta.append("INNER JOIN SHV_COB_ED_DOCUMENTO_CAP SCEDC ON SCEC.ID_COBRO = SCEDC.ID_COBRO ");
			// Only these two states count; cobros in edition or rejected are not treated as
			// pending.
			consulta.append("WHERE SWWE.ESTADO IN ('COB_PENDIENTE', 'COB_PROCESO') ");
			consulta.append("AND SCEDC.id_CAP_referencia = ? ");
			
			qp.addCampoAlQuery(idCapReferencia, Types.VARCHAR);
			qp.setSql(consulta.toString());

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			
			if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
				salida = true;
			}				
			
			return salida;
		} catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<String> consultarResultadoVerificacionDocumentosCap(Long idCobro) throws PersistenciaExcepcion {
		
		StringBuffer consulta = new StringBuffer();
		consulta.append("select distinct scmpdcr.descripcion_resultado ");
		consulta.append("from ");
		consulta.append("  shv_cob_cobro scc, ");
		consulta.append("  shv_cob_transaccion sct, ");
		consulta.append("  shv_cob_med_pago scmp, ");
		// A CAP document can be linked through either the supplier compensation or the liquid
		// compensation table. UNION merges both links and drops duplicate pairs, and rows without
		// a linked document are skipped.
		consulta.append("  (select id_medio_pago, id_medio_pago_doc_cap from shv_cob_med_pag_comp_proveedor ");
		consulta.append("   where id_medio_pago_doc_cap is not null ");
		consulta.append("  union ");
		consulta.append("  select id_medio_pago, id_medio_pago_doc_cap from shv_cob_med_pag_comp_liquido ");
		consulta.append("  where id_medio_pago_doc_cap is not null) scmpc, ");
		consulta.append("  shv_cob_med_pag_doc_cap_result scmpdcr ");
		consulta.append("where  ");
		consulta.append("  scc.id_cobro = ? ");
		consulta.append("  and scc.id_operacion = sct.id_operacion ");
		consulta.append("  and sct.id_transaccion = scmp.id_transaccion ");
		consulta.append("  and scmp.id_medio_pago = scmpc.id_medio_pago ");
		consulta.append("  and scmpc.id_medio_pago_doc_cap = scmpdcr.id_medio_pago_doc_cap ");
		
		QueryParametrosUtil queryParametros = new QueryParametrosUtil();
		
		queryParametros.addCampoAlQuery(idCobro, Types.NUMERIC);
		
		queryParametros.setSql(consulta.toString());
		
		List<String> resultadosDocumentosCap = new ArrayList<>();
		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(queryParametros);
		
		for (Map<String,Object> resultado : listaResultadoQuery) {
			// Null descriptions are skipped, so the list holds only non-null strings and is empty
			// when nothing matches.
			if(!Validaciones.isObjectNull(resultado.get("DESCRIPCION_RESULTADO"))) {
				resultadosDocumentosCap.add(resultado.get("DESCRIPCION_RESULTADO").toString());
			}
		}
		
		return resultadosDocumentosCap;
	}
}
