package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturacionIceEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the support views for rejected-cheque files. It turns result maps into view beans and
 * leaves a field unset whenever its column is null.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	/**
	 * Returns one bean per row in query order, or an empty list when nothing matches. Every value
	 * is kept as its string form.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listarCobrosRelacionados(
			VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro
			) throws PersistenciaExcepcion {
		
		try{
			QueryParametrosUtil qp = obtenerSQLConsultaLegajoChequeRechazadoCobrosRelacionados(filtro);
			
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			
			List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> resultado = new ArrayList<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado>();
			VistaSoporteResultadoBusquedaLegajoCobrosRelacionado reg;
			for (Map<String,Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaLegajoCobrosRelacionado();
				if(!Validaciones.isObjectNull(archivo.get("SISTEMA_IMPUTACION"))){
					reg.setSistema(archivo.get("SISTEMA_IMPUTACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))){
					reg.setIdOperacion(archivo.get("ID_OPERACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("TIPO_DOCUMENTO"))){
					reg.setTipoDocumento(archivo.get("TIPO_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_LEGAL_DOCUMENTO"))){
					reg.setNumeroLegal(archivo.get("NUMERO_LEGAL_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_REFERENCIA_DOCUMENTO"))){
					reg.setNumeroReferencia(archivo.get("NUMERO_REFERENCIA_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CONVENIO_FINANCIACION"))){
					reg.setConvenioFinanciacion(archivo.get("CONVENIO_FINANCIACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CUOTA_FINANCIACION"))){
					reg.setCuotaFinanciacion(archivo.get("CUOTA_FINANCIACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CLIENTE_LEGADO_DOCUMENTO"))){
					reg.setClienteLegado(archivo.get("CLIENTE_LEGADO_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_DOCUMENTO"))){
					reg.setImporteTotalDocumento(archivo.get("IMPORTE_TOTAL_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_CHEQUE"))){
					reg.setImporteTotalCheque(archivo.get("IMPORTE_TOTAL_CHEQUE").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_EFECTIVO"))){
					reg.setImporteTotalEfectivo(archivo.get("IMPORTE_TOTAL_EFECTIVO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_RETENCIONES"))){
					reg.setImporteTotalRetenciones(archivo.get("IMPORTE_TOTAL_RETENCIONES").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_BONOS"))){
					reg.setImporteTotalBonos(archivo.get("IMPORTE_TOTAL_BONOS").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_OTRAS_MONEDAS"))){
					reg.setImporteTotalOtrasMonedas(archivo.get("IMPORTE_TOTAL_OTRAS_MONEDAS").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_IMPUTACION"))){
					// Dates are parsed with the pattern yyyy-MM-dd HH:mm:ss, and a value that does
					// not fit it throws and is wrapped below.
					reg.setFechaImputacion(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_IMPUTACION").toString(),"yyyy-MM-dd HH:mm:ss"));
				} 
				if(!Validaciones.isObjectNull(archivo.get("ID_REVERSION"))){
					reg.setIdDescobro(archivo.get("ID_REVERSION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ANALISTA"))){
					reg.setAnalista(archivo.get("ANALISTA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("COPROPIETARIO"))){
					reg.setCopropietario(archivo.get("COPROPIETARIO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ANALISTA_TEAM_COMERCIAL"))){
					reg.setIdAnalistaTeamComercial(archivo.get("ANALISTA_TEAM_COMERCIAL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_CHEQUE_RECHAZADO_COBRO"))){
					reg.setIdChequeRechazadoCobro(archivo.get("ID_CHEQUE_RECHAZADO_COBRO").toString());
				}if(!Validaciones.isObjectNull(archivo.get("ID_CHEQUE_RECHAZADO_COBRO"))){
					reg.setIdChequeRechazadoCobro(archivo.get("ID_CHEQUE_RECHAZADO_COBRO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_REVERSION"))){
					reg.setFechaReversion(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_REVERSION").toString(),"yyyy-MM-dd HH:mm:ss"));
				}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO_REVERSION"))){
					reg.setNombreArchivoReversion(archivo.get("NOMBRE_ARCHIVO_REVERSION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION_SHIVA"))){
					reg.setEstadoReversionShiva(archivo.get("ESTADO_REVERSION_SHIVA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION_ICE"))){
					reg.setEstadoReversionIce(archivo.get("ESTADO_REVERSION_ICE").toString());
				}				
				if(!Validaciones.isObjectNull(archivo.get("SISTEMA_ORIGEN"))){
					reg.setSistemaOrigen(SistemaEnum.getEnumByName(archivo.get("SISTEMA_ORIGEN").toString()));	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION_REVERSION"))){
					reg.setIdOperacionDescobro(archivo.get("ID_OPERACION_REVERSION").toString());	
				}
				resultado.add(reg);
			}			
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}	

	/**
	 * Looks up the reversal state of one operation. Returns null with no rows and throws
	 * NegocioExcepcion when more than one distinct reversal is found.
	 */
	@Override
	public VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy (Long idOperacion) throws NegocioExcepcion{
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		StringBuilder str = new StringBuilder();
		VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado reg = null;
		
		// Grouping on these three columns is what lets the size check below tell duplicate view
		// rows apart from a second, different reversal.
		str.append("select ESTADO_REVERSION_SHIVA, ID_OPERACION, ID_OPERACION_REVERSION ");
		str.append("FROM SHV_SOP_LGJ_COBRO_RELACIONADO " );
		str.append( "where id_operacion = ? " );
		str.append("GROUP BY ESTADO_REVERSION_SHIVA, ID_OPERACION, ID_OPERACION_REVERSION" );	
		
		parametros.addCampoAlQuery(idOperacion, Types.NUMERIC);		
		parametros.setSql(str.toString());
		
		List<Map<String, Object>> listaResultadoQuery;
		
		try{
			listaResultadoQuery= buscarUsandoSQL(parametros);
		}	
		catch (PersistenciaExcepcion e){
			Traza.error(getClass(),  e.getMessage());
			throw new NegocioExcepcion( e.getMessage(), e );			
		}
		
		// Only one active reversal per collection is allowed
		if (listaResultadoQuery.size() >1){
			Traza.error(getClass(),  "Error hay mas una reversion por cobro activa");
			throw new NegocioExcepcion("Error hay mas una reversion por cobro activa");	
		}	
		
		for (Map<String,Object> archivo : listaResultadoQuery) {
			reg = new VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado();
			
			if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION_REVERSION"))){
				reg.setIdOperacionDescobro(archivo.get("ID_OPERACION_REVERSION").toString());
			}
			if(!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION_SHIVA"))){
				reg.setEstadoReversionShiva(archivo.get("ESTADO_REVERSION_SHIVA").toString());
			}
			if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))){
				reg.setIdOperacion(archivo.get("ID_OPERACION").toString());
			}
			
		}	
		
		// Stays null when the operation has no rows in the view. Callers must handle a null
		// result.
		return reg;	
		
	}
	
	/**
	 * Builds the document detail query for one rejected-cheque file. Aliases such as NUMERO_LEGAL
	 * and ID_CLIENTE_LEGADO are the keys read by listarChequeRechazadoDetalleDocumento.
	 */
	private QueryParametrosUtil obtenerSQLConsultaChequeRechazadoDetalleDocumento(Long idLegajoChequeRechazado) {

		QueryParametrosUtil parametros = new QueryParametrosUtil();
		StringBuilder str = new StringBuilder("SELECT ");
		str.append("VISTA.ID_LEGAJO_CHEQUE_RECHAZADO AS ID_LEGAJO_CHEQUE_RECHAZADO ");
		str.append(",VISTA.ID_CHEQUE_RECHAZADO AS ID_CHEQUE_RECHAZADO ");
		str.append(",VISTA.SISTEMA_ORIGEN AS SISTEMA_ORIGEN ");
		str.append(",VISTA.SISTEMA_IMPUTACION AS SISTEMA_IMPUTACION ");
		str.append(",VISTA.TIPO_DOCUMENTO AS TIPO_DOCUMENTO ");
		str.append(",VISTA.NUMERO_LEGAL_DOCUMENTO AS NUMERO_LEGAL ");
		str.append(",VISTA.NUMERO_REFERENCIA_DOCUMENTO AS NUMERO_REFERENCIA_MIC ");
		str.append(",VISTA.CLIENTE_LEGADO_DOCUMENTO AS ID_CLIENTE_LEGADO ");
		str.append(",VISTA.IMPORTE_TOTAL_DOCUMENTO AS IMPORTE_TOTAL_DOCUMENTO ");
		str.append(",VISTA.SALDO_DOCU_LUEGO_APLICA AS SALDO_DOCU_LUEGO_APLICA ");
		str.append(",VISTA.IMPORTE_APLICADO_CHEQUE AS IMPORTE_APLICADO_CHEQUE ");
		str.append(",DOCUM.SALDO_TOTAL_DOCUMENTO AS SALDO_TOTAL_DOCUMENTO ");
		str.append(",DOCUM.FECHA_ACTUALIZACION AS FECHA_ACTUALIZACION ");
		str.append(",VISTA.MONEDA_DOCUMENTO AS MONEDA ");
		str.append(",VISTA.MONEDA_DOLAR AS MONEDA_DOLAR ");
		str.append(",VISTA.IMPORTE_DOLAR AS IMPORTE_DOLAR ");
		str.append("FROM SHV_SOP_LGJ_COBRO_RELACIONADO VISTA ");
		// The LEFT JOIN keeps documents with no matching detail row. SALDO_TOTAL_DOCUMENTO and
		// FECHA_ACTUALIZACION then come back null and are skipped below. The detail matches on MIC
		// reference or legal number, so one document can repeat if several detail rows match
		// either value.
		str.append("LEFT JOIN SHV_LGJ_CHEQUE_RECHA_DET_DOCUM DOCUM ON (VISTA.ID_CHEQUE_RECHAZADO = DOCUM.ID_CHEQUE_RECHAZADO AND (VISTA.NUMERO_REFERENCIA_DOCUMENTO=DOCUM.NUMERO_REFERENCIA_MIC OR DOCUM.NUMERO_LEGAL=VISTA.NUMERO_LEGAL_DOCUMENTO)) ");
		
		// This is the only placeholder. It is bound by the single addCampoAlQuery call below, and
		// adding placeholders needs matching calls in the same order.
		str.append("WHERE VISTA.ID_LEGAJO_CHEQUE_RECHAZADO=? ");
		// A fixed ordering groups documents by origin and type so the detail list comes back in
		// the same order every time.
		str.append("ORDER BY VISTA.SISTEMA_ORIGEN, VISTA.TIPO_DOCUMENTO, VISTA.NUMERO_LEGAL_DOCUMENTO, VISTA.NUMERO_REFERENCIA_DOCUMENTO ");

		parametros.addCampoAlQuery(idLegajoChequeRechazado, Types.NUMERIC);
		parametros.setSql(str.toString());

		return parametros;
	}
	
	/**
	 * Returns one bean per view row, ordered as in the query, or an empty list. Numeric amounts
	 * are kept as BigDecimal, not as strings.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> listarChequeRechazadoDetalleDocumento(Long idLegajoChequeRechazado) throws PersistenciaExcepcion {	
		
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaChequeRechazadoDetalleDocumento(idLegajoChequeRechazado);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			VistaSoporteResultadoBusquedaLegajoDetalleDocumento reg ;
			List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> resultado = new ArrayList<VistaSoporteResultadoBusquedaLegajoDetalleDocumento>();
			for (Map<String, Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaLegajoDetalleDocumento();
				if(!Validaciones.isObjectNull(archivo.get("ID_CHEQUE_RECHAZADO"))){
					reg.setIdChequeRechazado(Long.parseLong(archivo.get("ID_CHEQUE_RECHAZADO").toString()));
				}
				if(!Validaciones.isObjectNull(archivo.get("sistema_origen"))){
					reg.setSistemaOrigen(SistemaEnum.getEnumByName(archivo.get("sistema_origen").toString()));
				}
				// For ICE documents the imputation system comes from the ICE billing type code
				if(SistemaEnum.ICE.equals(reg.getSistemaOrigen())){
					if(!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))){				
					// An unknown ICE billing code gives null, which leaves the imputation system
					// unset instead of failing.
					TipoFacturacionIceEnum tipoFacturacionIceEnum = TipoFacturacionIceEnum.getEnumByCodigo(archivo.get("sistema_imputacion").toString());	
					if(!Validaciones.isObjectNull(tipoFacturacionIceEnum)){
						reg.setSistemaImputacion(SistemaEnum.getEnumByName(tipoFacturacionIceEnum.sistema().toUpperCase()));
					}
					}
				}
				else{ 
					if(!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))){
				    reg.setSistemaImputacion(SistemaEnum.getEnumByName(archivo.get("sistema_imputacion").toString()));
					}
				}				
				if(!Validaciones.isObjectNull(archivo.get("TIPO_DOCUMENTO"))){
					String tipoDocumento =  archivo.get("TIPO_DOCUMENTO").toString();
					// Unknown document types fall back to the raw column text, capitalized the
					// same way as a known description.
					TipoComprobanteEnum tipoComprobante = TipoComprobanteEnum.getEnumByName(tipoDocumento);
					if(!Validaciones.isObjectNull(tipoComprobante)){
						reg.setTipoComprobante(Utilidad.capitalizarCadena(tipoComprobante.getDescripcion()));
					}else{
						reg.setTipoComprobante(Utilidad.capitalizarCadena(tipoDocumento));
					}
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_REFERENCIA_MIC"))){
					reg.setNumeroReferenciaMic(archivo.get("NUMERO_REFERENCIA_MIC").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))){
					// The legacy client id is the first space-separated token of the field
					String str = archivo.get("ID_CLIENTE_LEGADO").toString();
					String lista[] = str.split(" ");
					// A value made only of spaces splits into an empty array, hence the length
					// check. For "12345 ABC" the id is 12345, and a non-numeric first token leaves
					// it unset.
					if(lista.length > 0){					
						if (Validaciones.isNumeric(lista[0])) {
							reg.setIdClienteLegado(Long.parseLong(lista[0]));
						}
					}
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_LEGAL"))){
					reg.setNumeroLegal(archivo.get("NUMERO_LEGAL").toString());
				}								
				// MONEDA_DOLAR takes precedence over the document's own currency when both are
				// present.
				if(!Validaciones.isObjectNull(archivo.get("MONEDA_DOLAR"))){
					reg.setMonedaDocumento(MonedaEnum.getEnumByName(archivo.get("MONEDA_DOLAR").toString()));					
				}
				else if(!Validaciones.isObjectNull(archivo.get("MONEDA"))){
					reg.setMonedaDocumento(MonedaEnum.getEnumByName(archivo.get("MONEDA").toString()));			
				}
				// The dollar amount is used only when MONEDA_DOLAR names DOL. A null IMPORTE_DOLAR
				// then stores a null total without falling back to IMPORTE_TOTAL_DOCUMENTO.
				if(!Validaciones.isObjectNull(archivo.get("MONEDA_DOLAR")) && MonedaEnum.DOL.equals(MonedaEnum.getEnumByName(archivo.get("MONEDA_DOLAR").toString()))){								
					// These casts expect numeric columns to arrive as BigDecimal. Any other type
					// throws ClassCastException, which the catch below wraps as
					// PersistenciaExcepcion.
					reg.setImporteTotalDocumento((BigDecimal) archivo.get("IMPORTE_DOLAR"));
				} else if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_DOCUMENTO"))){							
					reg.setImporteTotalDocumento((BigDecimal) archivo.get("IMPORTE_TOTAL_DOCUMENTO"));
				}  
								
				if(!Validaciones.isObjectNull(archivo.get("SALDO_DOCU_LUEGO_APLICA"))){								
					reg.setSaldoDocumentoLuegoAplicarCheque((BigDecimal) archivo.get("SALDO_DOCU_LUEGO_APLICA"));
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_APLICADO_CHEQUE"))){								
					reg.setImporteAplicadoDelCheque((BigDecimal) archivo.get("IMPORTE_APLICADO_CHEQUE"));
				}
				if(!Validaciones.isObjectNull(archivo.get("SALDO_TOTAL_DOCUMENTO"))){								
					reg.setSaldoActualDocumento((BigDecimal) archivo.get("SALDO_TOTAL_DOCUMENTO"));
				}				
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ACTUALIZACION"))){
					reg.setFechaConsultaSaldo(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_ACTUALIZACION").toString(),"yyyy-MM-dd HH:mm:ss"));
				}								
				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}



}
