/*
 * Reads the rows of shv_sop_busqueda_valores, joined by legacy client id to shv_param_cliente, and
 * turns them into VistaSoporteHistoricoDeValores beans for a paged report, along with the total
 * row count. obtenerSQLValores builds the single base SELECT that both public entry points share.
 * buscarValores passes that SELECT through Paginado to add row-number bounds and then maps each
 * result row into a bean, while cantidadRegistros wraps the same SELECT in a count. Because both
 * read identical SQL, the count and the pages agree on which rows exist. The class declares no
 * fields, and every call rebuilds the SQL string from scratch.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteHistoricoDeValores;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IReporteValoresPorEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Runs all SQL through buscarUsandoSQL inherited from Dao, which hands back each result row as a
 * map from upper-case column name to the value the driver returned, as the lookups below assume.
 */
public class ReporteValoresPorEmpresaDaoImpl extends Dao implements IReporteValoresPorEmpresaDao{

	/**
	 * Returns one bean per row of the requested page, numbered in id_valor order. When the page
	 * number or page size is null or not positive, Paginado leaves the query untouched, so every
	 * row comes back in no fixed order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<VistaSoporteHistoricoDeValores> buscarValores(
			Long registrosXPagina, Long pagina) throws PersistenciaExcepcion {
		try {
			// Paginado wraps the base SQL in a subquery and restricts it by row number.
			QueryParametrosUtil qp = this.Paginado(registrosXPagina, pagina, this.obtenerSQLValores().getSql());
			// Keys are looked up in upper case because Oracle reports unquoted column names and
			// aliases in upper case; a key that does not match simply reads as null and its setter
			// is skipped.
			List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
			List<VistaSoporteHistoricoDeValores> resultado = new ArrayList<VistaSoporteHistoricoDeValores>();
			// An empty result yields an empty list, not null.
			for(Map<String, Object> archivo: listaResultadoQuery){
				VistaSoporteHistoricoDeValores reg = new VistaSoporteHistoricoDeValores();
				
				// A null column skips its setter, so the bean keeps its own default for that
				// field. The BigDecimal casts here and below assume the driver returns NUMBER
				// columns as BigDecimal; any other type throws ClassCastException, which the catch
				// at the end wraps.
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR"))){
					reg.setIdValor(((BigDecimal)archivo.get("ID_VALOR")).longValue());
				}
				if(!Validaciones.isObjectNull(archivo.get("EMPRESA"))){
					reg.setEmpresa(archivo.get("EMPRESA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("SEGMENTO"))){
					reg.setSegmento(archivo.get("SEGMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))){
					reg.setIdClienteLegado(archivo.get("ID_CLIENTE_LEGADO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL"))){
					reg.setRazonSocialClienteAgrupador(archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("TIPO_VALOR"))){
					reg.setTipoValor(archivo.get("TIPO_VALOR").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_VALOR"))){
					reg.setEstadoValor(archivo.get("ESTADO_VALOR").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ORIGEN"))){
					reg.setOrigen(archivo.get("ORIGEN").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ACUERDO"))){
					reg.setIdAcuerdo(archivo.get("ACUERDO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE"))){
					reg.setImporte(((BigDecimal)archivo.get("IMPORTE")));
				}
				if(!Validaciones.isObjectNull(archivo.get("BD_IMPRESA"))){
					reg.setBdImpresa(archivo.get("BD_IMPRESA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("BD_ENVIADA_MAIL"))){
					reg.setBdEnviadaMail(archivo.get("BD_ENVIADA_MAIL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))){
					// FECHA_ALTA is stored as the String.valueOf text of whatever object the
					// driver returned, while most other date columns are kept as Date objects.
					reg.setFechaAlta(String.valueOf(archivo.get("FECHA_ALTA")));
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))){
					reg.setIdAnalista(archivo.get("ID_ANALISTA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NRO_RECIBO"))){
					reg.setNroRecibo(archivo.get("NRO_RECIBO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_CONSTANCIA_RECEPCION"))){
					reg.setIdConstanciaRecepcion(archivo.get("ID_CONSTANCIA_RECEPCION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("OPERACION_ASOCIADA"))){
					reg.setOperacionAsociada(archivo.get("OPERACION_ASOCIADA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FACTURA_RELACIONADA"))){
					reg.setFacturaRelacionada(archivo.get("FACTURA_RELACIONADA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("DOCUMENTACION_ORIG_RECIBIDA"))){
					reg.setDocumentacionOrigRecibida(archivo.get("DOCUMENTACION_ORIG_RECIBIDA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("MOTIVO"))){
					reg.setMotivo(archivo.get("MOTIVO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("BANCO_DEPOSITO"))){
					reg.setBancoDeposito(archivo.get("BANCO_DEPOSITO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))){
					reg.setIdCopropietario(archivo.get("ID_COPROPIETARIO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("USUARIO_AUTORIZACION"))){
					reg.setUsuarioAutorizacion(archivo.get("USUARIO_AUTORIZACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_DOCUMENTO_CONTABLE"))){
					reg.setNumeroDocumentoContable(archivo.get("NUMERO_DOCUMENTO_CONTABLE").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("MOTIVO_SUSPENSION"))){
					reg.setMotivoSuspension(archivo.get("MOTIVO_SUSPENSION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO"))){
					reg.setIdLegajoChequeRechazado(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_NOTIFICACION_RECHAZO"))){
					reg.setFechaNotificacionRechazo((Date)archivo.get("FECHA_NOTIFICACION_RECHAZO"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_RECHAZO"))){
					reg.setFechaRechazo((Date)archivo.get("FECHA_RECHAZO"));
				}
				if(!Validaciones.isObjectNull(archivo.get("EJECUTIVO"))){
					reg.setEjecutivo(archivo.get("EJECUTIVO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ASISTENTE"))){
					reg.setAsistente(archivo.get("ASISTENTE").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("SALDO_DISPONIBLE"))){
					reg.setSaldoDisponible((BigDecimal)archivo.get("SALDO_DISPONIBLE"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_INGRESO_RECIBO"))){
					reg.setFechaIngresoRecibo((Date)archivo.get("FECHA_INGRESO_RECIBO"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_EMISION"))){
					// FECHA_EMISION is the only date turned into text through
					// Utilidad.formatDatePicker before it is stored.
					reg.setFechaEmision(Utilidad.formatDatePicker((Date)archivo.get("FECHA_EMISION")));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VENCIMIENTO"))){
					reg.setFechaVencimiento((Date)archivo.get("FECHA_VENCIMIENTO"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_TRANSFERENCIA"))){
					reg.setFechaTransferencia((Date)archivo.get("FECHA_TRANSFERENCIA"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_DEPOSITO"))){
					reg.setFechaDeposito((Date)archivo.get("FECHA_DEPOSITO"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))){
					reg.setFechaUltimoEstado((Date)archivo.get("FECHA_ULTIMO_ESTADO"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_DISPONIBLE"))){
					reg.setFechaDisponible((Date)archivo.get("FECHA_DISPONIBLE"));
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VALOR"))){
					reg.setFechaValor((Date)archivo.get("FECHA_VALOR"));
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_TIPO_RETENCION"))){
					reg.setDescripcionTipoRetencion(archivo.get("DESCRIPCION_TIPO_RETENCION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NRO_BOLETA"))){
					reg.setNroBoleta(archivo.get("NRO_BOLETA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO_ORIGEN"))){
					reg.setDescripcionBancoOrigen(archivo.get("DESCRIPCION_BANCO_ORIGEN").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NRO_CUIT_RETENCION"))){
					reg.setNroCuitRetencion(archivo.get("NRO_CUIT_RETENCION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("PROVINCIA_RETENCION"))){
					reg.setProvinciaRetencion(archivo.get("PROVINCIA_RETENCION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CODIGO_ORGANISMO"))){
					reg.setCodigoOrganismo(archivo.get("CODIGO_ORGANISMO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("REFERENCIA_VALOR"))){
					reg.setReferenciaValor(archivo.get("REFERENCIA_VALOR").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))){
					reg.setIdAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_SUPERVISOR_TEAM_COMERCIAL"))){
					reg.setIdSupervisorTeamComercial(archivo.get("ID_SUPERVISOR_TEAM_COMERCIAL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_GERENTE_REG_TEAM_COMERCIAL"))){
					reg.setIdGerenteRegionalTeamComercial(archivo.get("ID_GERENTE_REG_TEAM_COMERCIAL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("OBSERVACIONES"))){
					reg.setObservaciones(archivo.get("OBSERVACIONES").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))){
					// ID_EMPRESA comes from the decode in the SQL, so it is never null here; a
					// value row with no matching client row carries 'TA'.
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CUIT_CLIENTE"))){
					reg.setCuit(archivo.get("CUIT_CLIENTE").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("HOLDING"))){
					// longValue drops any fractional part of the NUMBER; HOLDING and
					// ID_AGENCIA_NEGOCIO are the only numeric ids besides ID_VALOR stored as long.
					reg.setHolding(((BigDecimal)archivo.get("HOLDING")).longValue());
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_HOLDING"))){
					reg.setDescripcionHolding(archivo.get("DESCRIPCION_HOLDING").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_AGENCIA_NEGOCIO"))){
					reg.setIdAgenciaNegocio(((BigDecimal)archivo.get("ID_AGENCIA_NEGOCIO")).longValue());
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_AGENCIA_NEGOCIO"))){
					reg.setDescripcionAgenciaNegocio(archivo.get("DESCRIPCION_AGENCIA_NEGOCIO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_UNIDAD_NEGOCIO"))){
					// ID_UNIDAD_NEGOCIO and its description come from the client side of the join,
					// so they are null, and left unset, for values with no matching client.
					reg.setIdUnidadNegocio(archivo.get("ID_UNIDAD_NEGOCIO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_UNIDAD_NEGOCIO"))){
					reg.setDescripcionUnidadNegocio(archivo.get("DESCRIPCION_UNIDAD_NEGOCIO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("PERMITE_USO_TA"))){
					// Each PERMITE_USO_* column holds text that is looked up by SiNoEnum constant
					// name, and the constant's description is what gets stored. What happens to
					// text that names no constant depends on getEnumByName.
					reg.setAplicaTA(SiNoEnum.getEnumByName(archivo.get("PERMITE_USO_TA").toString()).getDescripcion());
				}
				if(!Validaciones.isObjectNull(archivo.get("PERMITE_USO_TP"))){
					reg.setAplicaTP(SiNoEnum.getEnumByName(archivo.get("PERMITE_USO_TP").toString()).getDescripcion());
				}
				if(!Validaciones.isObjectNull(archivo.get("PERMITE_USO_CV"))){
					reg.setAplicaCV(SiNoEnum.getEnumByName(archivo.get("PERMITE_USO_CV").toString()).getDescripcion());
				}
				if(!Validaciones.isObjectNull(archivo.get("PERMITE_USO_FT"))){
					reg.setAplicaFT(SiNoEnum.getEnumByName(archivo.get("PERMITE_USO_FT").toString()).getDescripcion());
				}
				if(!Validaciones.isObjectNull(archivo.get("PERMITE_USO_NX"))){
					reg.setAplicaNX(SiNoEnum.getEnumByName(archivo.get("PERMITE_USO_NX").toString()).getDescripcion());
				}
				
				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			// Wraps every failure, whether SQL, cast or enum lookup, keeping the original message
			// and cause.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	/**Obtiene el SQL de consulta de valores con los datos del cliente asociado
	 * @return valor del SQL*/
	private QueryParametrosUtil obtenerSQLValores(){
		// Builds one SELECT with no bind parameters and no ORDER BY. Paginado appends its own
		// ORDER BY and wraps the text as a subquery, and cantidadRegistros wraps it as well, so it
		// must stay a single SELECT with no ORDER BY and no trailing semicolon. The selected
		// column names are the keys buscarValores reads, so renaming one here needs the matching
		// change there.
		StringBuffer consulta = new StringBuffer("");
		consulta.append("\t\t\t\tselect valor.id_valor ");
		consulta.append("\t\t\t\t\t , valor.empresa ");
		consulta.append("\t\t\t\t\t , valor.segmento ");
		consulta.append("\t\t\t\t\t , valor.id_cliente_legado ");
		consulta.append("\t\t\t\t\t , valor.razon_social_cliente_perfil ");
		consulta.append("\t\t\t\t\t , valor.tipo_valor ");
		consulta.append("\t\t\t\t\t , valor.estado_valor ");
		consulta.append("\t\t\t\t\t , valor.origen ");
		consulta.append("\t\t\t\t\t , valor.acuerdo ");
		consulta.append("\t\t\t\t\t , valor.importe ");
		consulta.append("\t\t\t\t\t , valor.bd_impresa ");
		consulta.append("\t\t\t\t\t , valor.bd_enviada_mail ");
		consulta.append("\t\t\t\t\t , valor.fecha_alta ");
		consulta.append("\t\t\t\t\t , valor.id_analista ");
		consulta.append("\t\t\t\t\t , valor.nro_recibo ");
		consulta.append("\t\t\t\t\t , valor.id_constancia_recepcion ");
		consulta.append("\t\t\t\t\t , valor.operacion_asociada ");
		consulta.append("\t\t\t\t\t , valor.factura_relacionada ");
		consulta.append("\t\t\t\t\t , valor.documentacion_orig_recibida ");
		consulta.append("\t\t\t\t\t , valor.motivo ");
		consulta.append("\t\t\t\t\t , valor.banco_deposito ");
		consulta.append("\t\t\t\t\t , valor.id_copropietario ");
		consulta.append("\t\t\t\t\t , valor.usuario_autorizacion ");
		consulta.append("\t\t\t\t\t , valor.numero_documento_contable ");
		consulta.append("\t\t\t\t\t , valor.motivo_suspension ");
		consulta.append("\t\t\t\t\t , valor.id_legajo_cheque_rechazado ");
		consulta.append("\t\t\t\t\t , valor.fecha_notificacion_rechazo ");
		consulta.append("\t\t\t\t\t , valor.fecha_rechazo ");
		consulta.append("\t\t\t\t\t , valor.ejecutivo ");
		consulta.append("\t\t\t\t\t , valor.asistente ");
		consulta.append("\t\t\t\t\t , valor.saldo_disponible ");
		consulta.append("\t\t\t\t\t , valor.fecha_ingreso_recibo ");
		consulta.append("\t\t\t\t\t , valor.fecha_emision ");
		consulta.append("\t\t\t\t\t , valor.fecha_transferencia ");
		consulta.append("\t\t\t\t\t , valor.fecha_deposito ");
		consulta.append("\t\t\t\t\t , valor.fecha_ultimo_estado ");
		consulta.append("\t\t\t\t\t , valor.fecha_disponible ");
		consulta.append("\t\t\t\t\t , valor.nro_boleta ");
		consulta.append("\t\t\t\t\t , valor.descripcion_banco_origen ");
		consulta.append("\t\t\t\t\t , valor.fecha_vencimiento ");
		consulta.append("\t\t\t\t\t , valor.descripcion_tipo_retencion ");
		consulta.append("\t\t\t\t\t , valor.nro_cuit_retencion ");
		consulta.append("\t\t\t\t\t , valor.provincia_retencion ");
		consulta.append("\t\t\t\t\t , valor.referencia_valor ");
		consulta.append("\t\t\t\t\t , valor.id_analista_team_comercial ");
		consulta.append("\t\t\t\t\t , valor.id_supervisor_team_comercial ");
		consulta.append("\t\t\t\t\t , valor.id_gerente_reg_team_comercial ");
		consulta.append("\t\t\t\t\t , valor.codigo_organismo ");
		consulta.append("\t\t\t\t\t , valor.observaciones ");
		consulta.append("\t\t\t\t\t , valor.fecha_valor ");
		// Oracle decode treats two nulls as equal, so a missing client, or a client with no
		// company, yields the literal 'TA'; any other id_empresa passes through unchanged.
		consulta.append("\t\t\t\t\t , decode(cliente.id_empresa,null,'TA',cliente.id_empresa) as id_empresa");
		consulta.append("\t\t\t\t\t , valor.CUIT_cliente ");
		consulta.append("\t\t\t\t\t , valor.holding ");
		consulta.append("\t\t\t\t\t , valor.descripcion_holding ");
		consulta.append("\t\t\t\t\t , valor.id_agencia_negocio ");
		consulta.append("\t\t\t\t\t , valor.descripcion_agencia_negocio ");
		consulta.append("\t\t\t\t\t , cliente.id_unidad_negocio ");
		consulta.append("\t\t\t\t\t , cliente.descripcion_unidad_negocio ");
		consulta.append("\t\t\t\t\t , valor.permite_uso_ta ");
		consulta.append("\t\t\t\t\t , valor.permite_uso_tp ");
		consulta.append("\t\t\t\t\t , valor.permite_uso_cv ");
		consulta.append("\t\t\t\t\t , valor.permite_uso_ft ");
		consulta.append("\t\t\t\t\t , valor.permite_uso_nx ");
		consulta.append("\t\t\t\t from shv_sop_busqueda_valores valor ");
		// Combined with the id_valor filter below, the full outer join behaves like a left join
		// from valor. Clients with no value are dropped, while values with no client stay, with
		// null client columns.
		consulta.append("\t\t\t\t full outer join shv_param_cliente cliente ");
		consulta.append("\t\t\t\t on cliente.id_cliente_legado = valor.id_cliente_legado  ");
		// This filter keeps only the rows that have a value.
		consulta.append("\t\t\t\t where valor.id_valor is not null ");
		QueryParametrosUtil qp = new QueryParametrosUtil(consulta.toString());
		return qp;
	}
	
	/** Restringe la consulta al rango de filas que corresponde a la pagina pedida. */
	public QueryParametrosUtil Paginado(Long registrosXPagina, Long pagina, String query){
		// In this fallback the query gets no bind parameters and no ORDER BY, so buscarValores
		// receives every row. Callers must treat a null or non-positive argument as "no paging"
		// rather than as an error.
		if(Validaciones.isObjectNull(pagina) || Validaciones.isObjectNull(registrosXPagina) || pagina<=0 || registrosXPagina<=0){
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			return qp;
		}else{	
			// pagina 1 starts at row 1. Both bounds are inclusive in the between clause.
			Long min = registrosXPagina * (pagina - 1) + 1;
			// For example, 20 rows per page and page 3 give min = 20 * 2 + 1 = 41 and max = 20 * 3
			// = 60, so rows 41 through 60 are returned.
			Long max = registrosXPagina * pagina;
			StringBuffer consulta = new StringBuffer("");
			// Oracle assigns rownum as rows are fetched, so a direct rownum between 41 and 60
			// would never match. The row number is therefore captured as nro_fila in one wrapping
			// SELECT and filtered in an outer one. The appended ORDER BY names the alias valor, so
			// the query passed in must use that alias.
			consulta.append("  select * from ( select pag.*, rownum as nro_fila from (  ");
			consulta.append(query);
			// Rows are numbered in id_valor order so that pages are stable and match the row count.
			consulta.append("  order by valor.id_valor ) pag ) where nro_fila between ? and ?  ");
			QueryParametrosUtil qp = new QueryParametrosUtil(consulta.toString());
			// Values bind in the order of the ? placeholders: min for the lower bound, then max
			// for the upper. Swapping them would make the between clause empty.
			qp.addCampoAlQuery(min, Types.NUMERIC);
			qp.addCampoAlQuery(max, Types.NUMERIC);
			return qp;
		}
	}

	/**
	 * Counts the rows of the same base SQL without paging, giving the total that the pages of
	 * buscarValores split up.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Long cantidadRegistros() throws PersistenciaExcepcion {
		String query = this.obtenerSQLValores().getSql();
		StringBuffer consulta = new StringBuffer("");
		consulta.append("  select count(*) as cantidad from (  ");
		consulta.append(query);
		consulta.append("  )  ");
		// Starts at 0 so that a null CANTIDAD still returns a number.
		Long cantidad = 0L;
		// The SQL is built before this block, so only the query run and the result handling are
		// wrapped.
		try {
			// count(*) without GROUP BY always yields exactly one row, so get(0) finds it even
			// when the base query matches nothing, and the count is then 0.
			Map<String, Object> resultadoQuery = (Map<String, Object>) this.buscarUsandoSQL(new QueryParametrosUtil(consulta.toString())).get(0);
			if(!Validaciones.isObjectNull(resultadoQuery.get("CANTIDAD"))){
				cantidad = ((BigDecimal)resultadoQuery.get("CANTIDAD")).longValue();
			}
			return cantidad;
			
		} catch (Exception e) {            
			// Wraps with the cause only, whereas buscarValores also passes the cause's message.
			throw new PersistenciaExcepcion(e);
		}
	}
}
