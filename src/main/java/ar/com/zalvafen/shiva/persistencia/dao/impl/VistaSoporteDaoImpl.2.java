package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Support-view DAO implementation.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	/**
	 * Searches support values: runs the optional lookup by collection, then maps each
	 * query row onto a search result bean.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaValor> buscarValores(VistaSoporteBusquedaValoresFiltro filtro) throws PersistenciaExcepcion {
		// The lookup by collection sits outside the try below. Any exception from it, including a
		// null filter or a bad id, reaches the caller as is and is not wrapped in
		// PersistenciaExcepcion.
		if(!Validaciones.isNullOrEmpty(filtro.getIdCobroShivaFiltro())){
			QueryParametrosUtil qp = obtenerSQLBuscarValoresPorCobro(filtro);
			List<Map<String, Object>> listaResultadoQueryIdValoresPorCobro = buscarUsandoSQL(qp);
			List<Long> resultado = new ArrayList<Long>();
			for (Map<String, Object> registro : listaResultadoQueryIdValoresPorCobro) {
				// Rows whose ID_VALOR is null are skipped, so the id list can be shorter than the
				// row count.
				if(!Validaciones.isObjectNull(registro.get("ID_VALOR"))){
					// The id is parsed from its text form. Text that is not an integer, such as
					// "12.5", throws NumberFormatException here, and that exception is not caught.
					resultado.add(new Long(registro.get("ID_VALOR").toString()));
				}
			}
			// This writes the collected ids back into the caller's filter. The main query at line
			// 51 is built from that same filter, so this step must run first. With no matching
			// rows the filter still gets an empty list, not null.
			filtro.setIdValorDeBusqueraPorFiltroCobro(resultado);

		}
	




		
		
		try {
			
			QueryParametrosUtil qp = obtenerSQLBuscarValoresParametros(filtro);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			

			
			List<VistaSoporteResultadoBusquedaValor> resultado = new ArrayList<VistaSoporteResultadoBusquedaValor>();
			// A column that is null, or absent from the row map, is skipped. The matching bean
			// field keeps its default value. A row where every column is null still adds an empty
			// bean.
			for (Map<String, Object> archivo : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaValor reg = new VistaSoporteResultadoBusquedaValor(); 
							
				if(!Validaciones.isObjectNull(archivo.get("EMPRESA"))){reg.setEmpresa(archivo.get("EMPRESA").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("EMPRESAS_ASOCIADAS"))){reg.setEmpresasAsociadas(archivo.get("EMPRESAS_ASOCIADAS").toString());}
			 	// Date columns are cast directly. The driver must return a java.util.Date or a
			 	// subclass for this key, or the row fails with ClassCastException.
			 	if(!Validaciones.isObjectNull(archivo.get("FECHA_NOTIF_DISPON_RETIRO_VAL"))){reg.setFechaNtifDisponRetiroVal((Date)archivo.get("FECHA_NOTIF_DISPON_RETIRO_VAL"));}
			 	if(!Validaciones.isObjectNull(archivo.get("SEGMENTO"))){reg.setSegmento(archivo.get("SEGMENTO").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("CUIT_CLIENTE"))){reg.setCuitCliente(archivo.get("CUIT_CLIENTE").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))){reg.setIdClienteLegado(archivo.get("ID_CLIENTE_LEGADO").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL"))){reg.setRazonSocialClienteAgrupador(archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("TIPO_VALOR"))){reg.setTipoValor(archivo.get("TIPO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_VALOR"))){reg.setEstadoValor(archivo.get("ESTADO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ORIGEN"))){reg.setOrigen(archivo.get("ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ACUERDO"))){reg.setIdAcuerdo(archivo.get("ACUERDO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_VALOR"))){reg.setNroValor(archivo.get("NRO_VALOR").toString());}
				// Amounts are cast to BigDecimal and kept exact, with no conversion to double.
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE"))){reg.setImporte(((BigDecimal)archivo.get("IMPORTE")));}
				if(!Validaciones.isObjectNull(archivo.get("BD_IMPRESA"))){reg.setBdImpresa(archivo.get("BD_IMPRESA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("BD_ENVIADA_MAIL"))){reg.setBdEnviadaMail(archivo.get("BD_ENVIADA_MAIL").toString());}
				// The text comes from the value's own toString, so its format follows the runtime
				// type the driver returns, not a fixed pattern.
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))){reg.setFechaAlta(String.valueOf(archivo.get("FECHA_ALTA")));}
				if(!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))){reg.setIdAnalista(archivo.get("ID_ANALISTA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_ANALISTA"))){reg.setNombreApellidoAnalista(archivo.get("NOMBRE_APELLIDO_ANALISTA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_RECIBO"))){reg.setNroRecibo(archivo.get("NRO_RECIBO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_CONSTANCIA_RECEPCION"))){reg.setIdConstanciaRecepcion(archivo.get("ID_CONSTANCIA_RECEPCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("OPERACION_ASOCIADA"))){reg.setOperacionAsociada(archivo.get("OPERACION_ASOCIADA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FACTURA_RELACIONADA"))){reg.setFacturaRelacionada(archivo.get("FACTURA_RELACIONADA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("DOCUMENTACION_ORIG_RECIBIDA"))){reg.setDocumentacionOrigRecibida(archivo.get("DOCUMENTACION_ORIG_RECIBIDA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("MOTIVO"))){reg.setMotivo(archivo.get("MOTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_MOTIVO"))){reg.setMotivo(archivo.get("ID_MOTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("BANCO_DEPOSITO"))){reg.setBancoDeposito(archivo.get("BANCO_DEPOSITO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_BANCO_DEPOSITO"))){reg.setIdBancoDeposito(archivo.get("ID_BANCO_DEPOSITO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))){reg.setIdCopropietario(archivo.get("ID_COPROPIETARIO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_COPROPIETARIO"))){reg.setNombreApellidoCopropietario(archivo.get("NOMBRE_APELLIDO_COPROPIETARIO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("USUARIO_AUTORIZACION"))){reg.setUsuarioAutorizacion(archivo.get("USUARIO_AUTORIZACION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_USUARIO_AUTORIZACION"))){reg.setNombreApellidoUsuarioAutorizacion(archivo.get("NOMBRE_APELLIDO_USUARIO_AUTORIZACION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_DOCUMENTO_CONTABLE"))){reg.setNumeroDocumentoContable(archivo.get("NUMERO_DOCUMENTO_CONTABLE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("MOTIVO_SUSPENSION"))){reg.setMotivoSuspension(archivo.get("MOTIVO_SUSPENSION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO"))){reg.setIdLegajoChequeRechazado(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_NOTIFICACION_RECHAZO"))){reg.setFechaNotificacionRechazo((Date)(archivo.get("FECHA_NOTIFICACION_RECHAZO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_RECHAZO"))){reg.setFechaRechazo((Date)(archivo.get("FECHA_RECHAZO")));}
				if(!Validaciones.isObjectNull(archivo.get("EJECUTIVO"))){reg.setEjecutivo(archivo.get("EJECUTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_EJECUTIVO"))){reg.setNombreApellidoEjecutivo(archivo.get("NOMBRE_APELLIDO_EJECUTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ASISTENTE"))){reg.setAsistente(archivo.get("ASISTENTE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_ASISTENTE"))){reg.setNombreApellidoAsistente(archivo.get("NOMBRE_APELLIDO_ASISTENTE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("SALDO_DISPONIBLE"))){reg.setSaldoDisponible(((BigDecimal)archivo.get("SALDO_DISPONIBLE")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_INGRESO_RECIBO"))){reg.setFechaIngresoRecibo((Date)(archivo.get("FECHA_INGRESO_RECIBO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_RETENCION"))){reg.setFechaEmision(archivo.get("FECHA_RETENCION").toString());}
				// Unlike the other date columns, this one is stored as text formatted by
				// Utilidad.formatDatePicker, not as a Date.
				if(!Validaciones.isObjectNull(archivo.get("FECHA_EMISION"))){reg.setFechaEmisionCheque(String.valueOf(Utilidad.formatDatePicker((Date)archivo.get("FECHA_EMISION"))));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VENCIMIENTO"))){reg.setFechaVencimiento((Date)(archivo.get("FECHA_VENCIMIENTO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_TRANSFERENCIA"))){reg.setFechaTransferencia((Date)(archivo.get("FECHA_TRANSFERENCIA")));}
				if(!Validaciones.isObjectNull(archivo.get("VALOR_PADRE"))){reg.setValorPadre(archivo.get("VALOR_PADRE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ARCHIVO_DE_VALORES_A_CONCILIAR"))){reg.setArchivoDeValoresAConciliar(archivo.get("ARCHIVO_DE_VALORES_A_CONCILIAR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_DEPOSITO"))){reg.setFechaDeposito((Date)(archivo.get("FECHA_DEPOSITO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))){reg.setFechaUltimoEstado((Date)(archivo.get("FECHA_ULTIMO_ESTADO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_DISPONIBLE"))){reg.setFechaDisponible((Date)(archivo.get("FECHA_DISPONIBLE")));}
				if(!Validaciones.isObjectNull(archivo.get("ID_ESTADO_VALOR"))){reg.setIdEstadoValor(archivo.get("ID_ESTADO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_TIPO_VALOR"))){reg.setIdTipoValor(archivo.get("ID_TIPO_VALOR").toString());}
				// The id is read here by casting to BigDecimal, while line 36 parses its text. A
				// driver type other than BigDecimal fails only at this line. longValue drops any
				// fraction and, beyond the long range, keeps only the low-order bits.
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR"))){reg.setIdValor((((BigDecimal)archivo.get("ID_VALOR"))).longValue());}
				// This has the same BigDecimal cast and longValue truncation as ID_VALOR.
				if(!Validaciones.isObjectNull(archivo.get("ID_WORKFLOW"))){reg.setIdWorkflow((((BigDecimal)archivo.get("ID_WORKFLOW"))).longValue());}
				if(!Validaciones.isObjectNull(archivo.get("ID_ORIGEN"))){reg.setIdOrigen(archivo.get("ID_ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))){reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))){reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VALOR"))){reg.setFechaValor((Date)(archivo.get("FECHA_VALOR")));}
				if(!Validaciones.isObjectNull(archivo.get("ID_TIPO_RETENCION"))){reg.setIdTipoRetencion(archivo.get("ID_TIPO_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_TIPO_RETENCION"))){reg.setDescripcionTipoRetencion(archivo.get("DESCRIPCION_TIPO_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_BOLETA"))){reg.setNroBoleta(archivo.get("NRO_BOLETA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO_ORIGEN"))){reg.setDescripcionBancoOrigen(archivo.get("DESCRIPCION_BANCO_ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_BANCO_ORIGEN"))){reg.setIdBancoOrigen(archivo.get("ID_BANCO_ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_CUIT_RETENCION"))){reg.setNroCuitRetencion(archivo.get("NRO_CUIT_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("PROVINCIA_RETENCION"))){reg.setProvinciaRetencion(archivo.get("PROVINCIA_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_PROVINCIA_RETENCION"))){reg.setIdProvinciaRetencion(archivo.get("ID_PROVINCIA_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("CODIGO_ORGANISMO"))){reg.setCodigoOrganismo(archivo.get("CODIGO_ORGANISMO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("REFERENCIA_VALOR"))){reg.setReferenciaValor(archivo.get("REFERENCIA_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))){reg.setIdAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_ANALISTA_TEAM_COMERCIAL"))){reg.setNombreAnalistaTeamComercial(archivo.get("NOMBRE_ANALISTA_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_SUPERVISOR_TEAM_COMERCIAL"))){reg.setIdSupervisorTeamComercial(archivo.get("ID_SUPERVISOR_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_SUPERVIS_TEAM_COMERCIAL"))){reg.setNombreSupervisorTeamComercial(archivo.get("NOMBRE_SUPERVIS_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_GERENTE_REG_TEAM_COMERCIAL"))){reg.setIdGerenteRegionalTeamComercial(archivo.get("ID_GERENTE_REG_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_GERE_REG_TEAM_COMERCIAL"))){reg.setNombreGerenteRegionalTeamComercial(archivo.get("NOMBRE_GERE_REG_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("OBSERVACIONES"))){reg.setObservaciones(archivo.get("OBSERVACIONES").toString());}
				if(!Validaciones.isObjectNull(archivo.get("COBRO_FORMATEADO"))){reg.setCobroFormateado(archivo.get("COBRO_FORMATEADO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_BOLETA"))){reg.setIdBoleta(archivo.get("ID_BOLETA").toString());}
				// As with FECHA_ALTA, the stored text is whatever String.valueOf gives for the
				// driver's type.
				if(!Validaciones.isObjectNull(archivo.get("FECHA_BUSQUEDA"))){reg.setFechaBusqueda(String.valueOf(archivo.get("FECHA_BUSQUEDA")));}
				if(!Validaciones.isObjectNull(archivo.get("CUENTA_DEPOSITO"))){reg.setCuentaDeposito(String.valueOf(archivo.get("CUENTA_DEPOSITO")));}
				if(!Validaciones.isObjectNull(archivo.get("EMAIL"))){reg.setEmail(archivo.get("EMAIL").toString());}

			

			 	resultado.add(reg);
			}

			// When the query returns no rows, this is an empty list, never null.
			return resultado;
		} catch (Exception e) {
			// Every failure in the main query or in the mapping is rethrown as
			// PersistenciaExcepcion with the original as its cause. This includes the
			// ClassCastException from a column returned with an unexpected type.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

}
