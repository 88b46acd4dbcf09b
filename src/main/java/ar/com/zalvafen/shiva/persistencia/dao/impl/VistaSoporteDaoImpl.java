package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTareaPendiente;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValorDisponible;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParamRespWfTareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.repository.LegajoChequeRechazadoRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteValoresDisponiblesFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * DAO over the support views. It builds parameterized SQL and maps each row, a map keyed by
 * upper-case column name, into a result bean, mostly as strings.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	@Autowired
	protected ICombosServicio combosServicio;

	@Autowired
	LegajoChequeRechazadoRepositorio legajoChequeRechazadoRepositorio;
	
	@Autowired
	IParamRespWfTareaDao paramRespWfTareaDao;
	

	
	@Override
	public List<VistaSoporteResultadoBusquedaValorDisponible> consultarValoresDisponibles(
			VistaSoporteValoresDisponiblesFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaValoresDisponibles(filtro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaValorDisponible> resultado = new ArrayList<>();
			VistaSoporteResultadoBusquedaValorDisponible reg;
			for (Map<String, Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaValorDisponible();
				// These columns are read with toString() and no null check, so each must be
				// non-null in every row. Optional columns below are set only when present and
				// otherwise keep the bean's default.
				reg.setIdValor(archivo.get("ID_VALOR").toString());
				reg.setIdTipoValor(archivo.get("ID_TIPO_VALOR").toString());
				reg.setIdTipoMedioPago(archivo.get("ID_TIPO_MEDIO_PAGO").toString());
				reg.setDescripcionTipoMedioPago(archivo.get("DESCRIPCION_TIPO_MEDIO_PAGO").toString());
				reg.setImporte(archivo.get("IMPORTE").toString());
				reg.setSaldoDisponible(archivo.get("SALDO_DISPONIBLE").toString());
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VALOR"))){
					reg.setFechaValor(archivo.get("FECHA_VALOR").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_MOTIVO"))){
					reg.setDescripcionMotivo(archivo.get("DESCRIPCION_MOTIVO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("OPERACION_ASOCIADA"))){
					reg.setOperacionAsociada(archivo.get("OPERACION_ASOCIADA").toString());	
				}
				reg.setIdClienteLegado(archivo.get("ID_CLIENTE_LEGADO").toString());
				if(!Validaciones.isObjectNull(archivo.get("ID_ACUERDO"))){
					reg.setIdAcuerdo(archivo.get("ID_ACUERDO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_ORIGEN"))){
					reg.setDescripcionOrigen(archivo.get("DESCRIPCION_ORIGEN").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_ID_TIPO_RET_IMPUESTO"))){
					reg.setRetencionIdTipoRetencionImpuesto(archivo.get("RETENCION_ID_TIPO_RET_IMPUESTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_NUMERO_CONSTANCIA"))){
					reg.setRetencionNumeroConstancia(archivo.get("RETENCION_NUMERO_CONSTANCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_FECHA_EMISION"))){
					reg.setRetencionFechaEmision(archivo.get("RETENCION_FECHA_EMISION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_CUIT"))){
					reg.setRetencionCUIT(archivo.get("RETENCION_CUIT").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_DESCRIPCION_JURISDIC"))){
					reg.setRetencionDescripcionJurisdiccion(archivo.get("RETENCION_DESCRIPCION_JURISDIC").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_TIPO_COMPROBANTE"))){
					reg.setRetencionTipoComprobante(archivo.get("RETENCION_TIPO_COMPROBANTE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_TIPO_LETRA_COMP"))){
					reg.setRetencionTipoLetraComprobante(archivo.get("RETENCION_TIPO_LETRA_COMP").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_NUMERO_COMPROBANTE"))){
					reg.setRetencionNumeroComprobante(archivo.get("RETENCION_NUMERO_COMPROBANTE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("BANCO_ORIGEN"))){
					reg.setBancoOrigen(archivo.get("BANCO_ORIGEN").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_BOLETA"))){
					reg.setNumeroBoleta(archivo.get("NUMERO_BOLETA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("CHEQUE_NUMERO_CHEQUE"))){
					reg.setChequeNumeroCheque(archivo.get("CHEQUE_NUMERO_CHEQUE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("TRANSF_NUMERO_REFERENCIA"))){
					reg.setTransferenciaNumeroReferencia(archivo.get("TRANSF_NUMERO_REFERENCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("TRANSF_CUIT"))){
					reg.setTransferenciaCUIT(archivo.get("TRANSF_CUIT").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("INTERDEP_NUMERO_INTERDEPOSITO"))){
					reg.setInterdepositoNumeroInterdeposito(archivo.get("INTERDEP_NUMERO_INTERDEPOSITO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("INTERDEP_CODIGO_ORGANISMO"))){
					reg.setInterdepositoCodigoOrganismo(archivo.get("INTERDEP_CODIGO_ORGANISMO").toString());	
				}
				resultado.add(reg);
			}

			return resultado;

		} catch (Exception e) {
			// Any failure is wrapped here, including the NullPointerException raised when a column
			// read without a null check comes back null.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
		
	}

	private QueryParametrosUtil obtenerSQLConsultaValoresDisponibles(final VistaSoporteValoresDisponiblesFiltro filtro) {
		final StringBuffer consulta = new StringBuffer();
		final QueryParametrosUtil parametros = new QueryParametrosUtil();

		// The client id is always the first bound parameter. Further conditions must append their
		// "?" and add their value in the same order.
		consulta.append("select * from shv_sop_ws_valores_disponibles where id_cliente_legado = ? ");
		parametros.addCampoAlQuery(filtro.getIdClienteLegado(), Types.NUMERIC);

		// The medium-of-payment condition is added only when the filter provides one. Otherwise
		// all media for the client are returned.
		if(!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())){
			consulta.append(" and id_tipo_medio_pago = ? ");
			parametros.addCampoAlQuery(filtro.getIdTipoMedioPago(), Types.VARCHAR);
		}
		
		parametros.setSql(consulta.toString());

		return parametros;
	}
	
	@Override
	public List<VistaSoporteResultadoBusquedaTareaPendiente> consultarTareasPendientes(
			VistaSoporteTareasPendientesFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaTareasPendientes(filtro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaTareaPendiente> resultado = new ArrayList<>();
			VistaSoporteResultadoBusquedaTareaPendiente reg;
			for (Map<String, Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaTareaPendiente();
				// These columns are read with toString() and no null check, so each must be
				// non-null in every row.
				reg.setIdTarea(archivo.get("ID_TAREA").toString());
				reg.setTipoTarea(archivo.get("TIPO_TAREA").toString());
				reg.setEstadoTarea(archivo.get("ESTADO_TAREA").toString());
				reg.setFechaCreacion(archivo.get("FECHA_CREACION").toString());
				reg.setUsuarioCreacion(archivo.get("USUARIO_CREACION").toString());
				if(!Validaciones.isObjectNull(archivo.get("FECHA_EJECUCION"))){
					reg.setFechaEjecucion(archivo.get("FECHA_EJECUCION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("USUARIO_EJECUCION"))){
					reg.setUsuarioEjecucion(archivo.get("USUARIO_EJECUCION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("INFORMACION_ADICIONAL"))){
					reg.setInformacionAdicional(archivo.get("INFORMACION_ADICIONAL").toString());	
				}
				reg.setGestionaSobre(archivo.get("GESTIONA_SOBRE").toString());
				if (archivo.get("PERFIL_ASIGNACION") != null) {
					reg.setPerfilAsignacion(archivo.get("PERFIL_ASIGNACION").toString());
				}
				final Object usuarioAsignacion = archivo.get("USUARIO_ASIGNACION");
				// A null USUARIO_ASIGNACION is set to null explicitly rather than left untouched.
				reg.setUsuarioAsignacion((!Validaciones.isObjectNull(usuarioAsignacion)) ? usuarioAsignacion.toString() : null);
				reg.setIdWorkflowAsociado(archivo.get("ID_WORKFLOW_ASOCIADO").toString());
				reg.setEstadoWorkflowAsociado(archivo.get("ESTADO_WORKFLOW_ASOCIADO").toString());
				// A null NUMERO_CLIENTE or RAZON_SOCIAL becomes "", unlike the optional fields
				// below, which are left unset.
				reg.setNroCliente(((!Validaciones.isObjectNull(archivo.get("NUMERO_CLIENTE"))) ? archivo.get("NUMERO_CLIENTE").toString() : ""));
				reg.setRazonSocial(((!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) ? archivo.get("RAZON_SOCIAL").toString() : ""));
				// IMPORTE is cast, not converted, so the driver must return a BigDecimal for this
				// column.
				reg.setImporte((!Validaciones.isObjectNull(archivo.get("IMPORTE"))) ? ((BigDecimal) archivo.get("IMPORTE")) : null);
				if(!Validaciones.isObjectNull(archivo.get("ID_REGISTRO_AVC"))){
					reg.setIdRegistroAvc(archivo.get("ID_REGISTRO_AVC").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR_POR_REVERSION"))){
					reg.setIdValorPorReversion(archivo.get("ID_VALOR_POR_REVERSION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR"))){
					reg.setIdValor(archivo.get("ID_VALOR").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_TALONARIO"))){
					reg.setIdTalonario(archivo.get("ID_TALONARIO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))){
					reg.setIdOperacionMasiva(archivo.get("ID_OPERACION_MASIVA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_COBRO"))){
					reg.setIdCobro(archivo.get("ID_COBRO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))){
					reg.setIdOperacion(archivo.get("ID_OPERACION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO"))){
					reg.setIdDescobro(archivo.get("ID_DESCOBRO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("MONEDA_IMPORTE"))){
					reg.setMonedaImporte(archivo.get("MONEDA_IMPORTE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))){
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_EMPRESA"))){
					reg.setDescripcionEmpresa(archivo.get("DESCRIPCION_EMPRESA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))){
					reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_SEGMENTO"))){
					reg.setDescripcionSegmento(archivo.get("DESCRIPCION_SEGMENTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_BOLETA"))){
					reg.setNroBoleta(archivo.get("NUMERO_BOLETA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO"))){
					reg.setDescBanco(archivo.get("DESCRIPCION_BANCO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_CHEQUE"))){
					reg.setNroCheque(archivo.get("NUMERO_CHEQUE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VENCIMIENTO"))){
					reg.setVencimiento(archivo.get("FECHA_VENCIMIENTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("CODIGO_INTERDEPOSITO"))){
					reg.setCodInterdeposito(archivo.get("CODIGO_INTERDEPOSITO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("REFERENCIA"))){
					reg.setReferencia(archivo.get("REFERENCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("TIPO"))){
					reg.setTipo(archivo.get("TIPO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NRO_CONSTANCIA"))){
					reg.setNroConstancia(archivo.get("NRO_CONSTANCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("CUIT"))){
					reg.setCuit(archivo.get("CUIT").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("PROVINCIA"))){
					reg.setProvincia(archivo.get("PROVINCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("COD_ORGANISMO"))){
					reg.setCodOrganismo(archivo.get("COD_ORGANISMO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RANGO"))){
					reg.setRango(archivo.get("RANGO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("SOCIEDAD"))){
					reg.setSociedad(SociedadEnum.getEnumByName(archivo.get("SOCIEDAD").toString()));	
				}
				if(!Validaciones.isObjectNull(archivo.get("SISTEMA"))){
					reg.setSistema(SistemaEnum.getEnumByName(archivo.get("SISTEMA").toString()));	
				}

				resultado.add(reg);
			}

			return resultado;

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds the inbox query for the logged user. The selector picks which conditions are OR-ed
	 * together.
	 */
	private QueryParametrosUtil obtenerSQLConsultaTareasPendientes(final VistaSoporteTareasPendientesFiltro filtro) {
		final QueryParametrosUtil parametros = new QueryParametrosUtil();
		String consulta = "";
		
		// An empty selector defaults to "1", and this is written back into the caller's filter
		// object, so the caller sees "1" afterwards.
		if (Validaciones.isNullOrEmpty(filtro.getIdFiltroSeleccionado()))
			filtro.setIdFiltroSeleccionado("1");

		// Filters "1" and "3" match tasks created by the logged user, comparing both sides in
		// upper case. Any value other than "1", "2" or "3" adds no condition and returns the whole
		// view.
		if (filtro.getIdFiltroSeleccionado().equals("1") || filtro.getIdFiltroSeleccionado().equals("3")) {
			consulta += " where upper(usuario_creacion) = ? ";
			parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getUsuario().toUpperCase(), Types.VARCHAR);
		}
		
		// Filters "1" and "2" match unassigned tasks for one of the user's profiles, or tasks
		// assigned to the user. Under "1" these are OR-ed with the creator condition.
		if (filtro.getIdFiltroSeleccionado().equals("1") || filtro.getIdFiltroSeleccionado().equals("2")) {
			
			// Starts the clause with "where" only when the creator condition was not added, so the
			// three pieces join with "or".
			consulta +=  (Validaciones.isNullOrEmpty(consulta)) ? " where " : " or ";			
			consulta +=  "(upper(perfil_asignacion) in (";
			
			String perfiles = "";
			
			// An empty profile list leaves perfiles as "", and substring(0, -2) then throws
			// StringIndexOutOfBoundsException. With three profiles, "?, ?, ?, " is cut to "?, ?,
			// ?", and one parameter is bound per marker in the same order.
			for (final String perfil : filtro.getUsuarioLogeado().getPerfilesCompletos()) {
				perfiles += "?, ";
				parametros.addCampoAlQuery(perfil, Types.VARCHAR);
			}
				
			// Se quita la ultima ", " de la lista de marcadores
			consulta += perfiles.substring(0, perfiles.length()-2) + ") and usuario_asignacion is null) ";
		
			// This binds the user again after the profiles, because parameters must be added in
			// the same order as the "?" markers appear in the text.
			consulta += " or upper(usuario_asignacion) = ? ";
			parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getUsuario().toUpperCase(), Types.VARCHAR);
		}
		
		// The view name is prepended only at the end, because the where clause is assembled before
		// it is known whether one exists.
		consulta = "select * from shv_sop_bandeja_de_entrada " + consulta;
		parametros.setSql(consulta);

		return parametros;
	}

	/**
	 * Arma la consulta de los valores usados como medio de pago en un cobro.
	 * 
	 * @param filtro
	 *            filtro con el id de operacion del cobro
	 * @return consulta y parametros
	 */
	private QueryParametrosUtil obtenerSQLBuscarValoresPorCobro(	final VistaSoporteBusquedaValoresFiltro filtro) {

		final StringBuffer consulta = new StringBuffer();

		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("select ");
		// Distinct keeps each value once even when the joins, including the workflow-state join,
		// yield several rows for it.
		consulta.append("  distinct scmps.id_valor ");
		consulta.append("from ");
		consulta.append("  shv_cob_cobro scc, ");
		consulta.append("  shv_cob_transaccion sct, ");
		consulta.append("  shv_cob_med_pago scmp, ");
		consulta.append("  shv_cob_med_pag_shiva scmps, ");
		consulta.append("  shv_wf_workflow_estado swwe ");

		consulta.append("where ");
		consulta.append("  sct.id_operacion = scc.id_operacion ");
		consulta.append("  and scmp.id_transaccion = sct.id_transaccion ");
		consulta.append("  and scmp.id_medio_pago = scmps.id_medio_pago ");
		consulta.append("  and swwe.id_workflow = scc.id_workflow ");
		// The eight markers match the eight states bound below, in the same order. Adding or
		// removing a state needs the same change in both places.
		consulta.append("  and sct.estado in(?, ?, ?, ?, ?, ?, ?, ?) ");
		consulta.append("  and scc.id_operacion = ? ");

		// Parameters
		parametros.addCampoAlQuery(EstadoTransaccionEnum.PENDIENTE.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.APROPIADA.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.ERROR_CONFIRMACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.ERROR_DESAPROPIACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.EN_PROCESO_APROPIACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.EN_PROCESO_CONFIRMACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.CONFIRMADA.name(), Types.VARCHAR);
		// The operation id is bound last because its marker is the last one in the text.
		parametros.addCampoAlQuery(filtro.getIdCobroShivaFiltro(), Types.NUMERIC);
		parametros.setSql(consulta.toString());

		return parametros;
	}

}
