package ar.com.zalvafen.shiva.persistencia.dao.impl;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRetencionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroTransaccionFiltro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Read-only queries for the support view. Raw SQL rows are mapped by hand into presentation beans.
 */
public class VistaSoporteDaoImpl  extends Dao implements IVistaSoporteDao {

	/**
	 * Returns one bean per query row, in query order. If no row matches, the list is empty, never
	 * null.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<VistaSoporteResultadoBusquedaDescobroTransaccion> obtenerTransaccionesDescobro(VistaSoporteDescobroTransaccionFiltro descobroTransaccionFiltro) throws PersistenciaExcepcion {
		try {
			
			// The filter is turned into the SQL text together with its bind parameters. The rows
			// come back as generic column maps, not entities.
			QueryParametrosUtil qp = obtenerSQLConsultaDescobroTransaccion(descobroTransaccionFiltro);
			
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobroTransaccion> resultado = new ArrayList<VistaSoporteResultadoBusquedaDescobroTransaccion>();
			// Each map is keyed by the column names of the query. A null or absent column leaves
			// the bean field at its default.
			for (Map<String, Object> registroBD : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaDescobroTransaccion transaccion = new VistaSoporteResultadoBusquedaDescobroTransaccion();				
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FORMATEADO"))){
					transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_FORMATEADO"));}
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"))){
					transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))){
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_DOCUMENTO"))){
					transaccion.setSistemaOrigenDocumento(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_DOCUMENTO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_COMPROBANTE"))){
					transaccion.setTipoComprobante(TipoComprobanteEnum.getEnumByName((String) registroBD.get("TIPO_COMPROBANTE")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_DOCUMENTO"))){
					// El subtipo se interpreta segun el tipo de comprobante; otros tipos quedan sin descripcion
					String subTipoDocumento = (String) registroBD.get("SUBTIPO_DOCUMENTO");
					// The description is set even when no branch matches, so it is an empty string
					// rather than null whenever SUBTIPO_DOCUMENTO has a value.
					String descripcionSubTipoDocumento = "";
					// This branch reads tipoComprobante from the bean, so TIPO_COMPROBANTE must be
					// mapped before SUBTIPO_DOCUMENTO. If that column was null, no branch matches
					// and only the empty description is stored.
					if(TipoComprobanteEnum.REI.equals(transaccion.getTipoComprobante()) || TipoComprobanteEnum.GAN.equals(transaccion.getTipoComprobante())){
						transaccion.setSubTipoDocumento(TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getSubTipoDocumento());
						descripcionSubTipoDocumento= TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getDescripcion();
					}
					else if(TipoComprobanteEnum.FAC.equals(transaccion.getTipoComprobante()) || TipoComprobanteEnum.DEB.equals(transaccion.getTipoComprobante())){
						// For FAC and DEB the subtype must be numeric text. A non-numeric value
						// throws NumberFormatException, which is wrapped below and fails the whole
						// search, not only this row.
						transaccion.setSubTipoDocumento(String.valueOf(TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).codigo()));
						descripcionSubTipoDocumento= TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).descripcion();
					}
					else if(TipoComprobanteEnum.DUC.equals(transaccion.getTipoComprobante())){
						transaccion.setSubTipoDocumento(TipoDUCEnum.getEnumByCodigo(subTipoDocumento).codigo());
						descripcionSubTipoDocumento= TipoDUCEnum.getEnumByCodigo(subTipoDocumento).descripcion();
					}					
					transaccion.setDescripcionSubTipoDocumento(descripcionSubTipoDocumento);
					}
				if (!Validaciones.isObjectNull(registroBD.get("ORIGEN_DOCUMENTO"))){
					transaccion.setOrigenDocumento(OrigenDocumentoEnum.getEnumByName(registroBD.get("ORIGEN_DOCUMENTO").toString()));
					}	
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_DOCUMENTO"))){
					transaccion.setNumeroDocumento((String) registroBD.get("NUMERO_DOCUMENTO"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_REFERENCIA_MIC"))){
					transaccion.setNumeroReferenciaMic((String) registroBD.get("NUMERO_REFERENCIA_MIC"));
					}				
				// Date columns are cast directly, so the driver must return a java.util.Date
				// subtype such as java.sql.Timestamp. Anything else throws ClassCastException.
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_VENCIMIENTO"))){
					transaccion.setFechaVencimiento((Date) registroBD.get("FECHA_VENCIMIENTO"));
					}			
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_SEGUNDO_VENCIMIENTO"))){
					transaccion.setFechaSegundoVencimiento((Date) registroBD.get("FECHA_SEGUNDO_VENCIMIENTO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA"))){
					transaccion.setMoneda(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA")));
					}							
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_COBRO"))){
					transaccion.setFechaCobro((Date) registroBD.get("FECHA_COBRO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_COBRAR"))){
					// Amount columns are cast straight to BigDecimal, which relies on the driver
					// returning numeric columns as BigDecimal.
					transaccion.setImporte((BigDecimal) registroBD.get("IMPORTE_A_COBRAR"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"))){
					transaccion.setTipoDeCambioFechaCobro((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"))){
					transaccion.setTipoDeCambioFechaEmision((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"))){
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigen((BigDecimal) registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"));
					}						
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO"))){
					transaccion.setSistemaMedioPago(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MEDIO_PAGO"))){
					// This column is matched by enum description, not by name like the other enum
					// columns.
					transaccion.setTipoMedioPago(TipoMedioPagoEnum.getEnumByDescripcion((String) registroBD.get("TIPO_MEDIO_PAGO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_MEDIO_PAGO"))){
					// Numeric columns are read through toString and then parsed. This accepts
					// whatever numeric type the driver returns, provided its text is a plain
					// integer. Text such as "3.00" throws NumberFormatException.
					transaccion.setSubTipoMedioPago(TipoRetencionEnum.getEnumByIdTipoRetencion(new Long(registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_MEDIO_PAGO"))) {
					// The choice depends on tipoMedioPago, mapped above from TIPO_MEDIO_PAGO.
					// Remanente payment types read the same column as a TipoRemanenteEnum code
					// instead of a retention id.
					if(TipoMedioPagoEnum.REMANENTEACTUALIZADO.equals(transaccion.getTipoMedioPago()) || TipoMedioPagoEnum.REMANOACTUALIZABLE.equals(transaccion.getTipoMedioPago())) {
						transaccion.setSubTipoMedioPagoRemanente(TipoRemanenteEnum.getEnumByCodigo(new Long(registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}
					else {
						transaccion.setSubTipoMedioPago(TipoRetencionEnum.getEnumByIdTipoRetencion(new Long(registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}	
				}
				if (!Validaciones.isObjectNull(registroBD.get("REFERENCIA_MEDIO_PAGO"))){
					transaccion.setReferenciaMedioPago((String) registroBD.get("REFERENCIA_MEDIO_PAGO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA_MEDIO_PAGO"))){
					transaccion.setMonedaMedioPago(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA_MEDIO_PAGO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_MEDIO_PAGO"))){
					transaccion.setFechaMedioPago((Date) registroBD.get("FECHA_MEDIO_PAGO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_MEDIO_PAGO"))){
					transaccion.setImporteMedioPago((BigDecimal) registroBD.get("IMPORTE_MEDIO_PAGO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"))){
					transaccion.setTipoDeCambioFechaCobroMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"))){
					transaccion.setTipoDeCambioFechaEmisionMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"))){
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigenMedioPago((BigDecimal) registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"));
					}		
				if (!Validaciones.isObjectNull(registroBD.get("QUE_HACER_CON_INTERESES"))){
					transaccion.setQueHacerConIntereses(TratamientoInteresesEnum.getEnumByName((String) registroBD.get("QUE_HACER_CON_INTERESES")));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("COBRADOR_INTERESES_TRASLADADOS"))){
					transaccion.setCobradorInteresesTrasladados((BigDecimal) registroBD.get("COBRADOR_INTERESES_TRASLADADOS"));
					}
				// Interest is the only amount that defaults to zero instead of staying null, so
				// callers can use it in arithmetic without a null check.
				if (!Validaciones.isObjectNull(registroBD.get("INTERESES_GENERADOS"))){
					transaccion.setIntereses((BigDecimal) registroBD.get("INTERESES_GENERADOS"));
					}
				else {
					transaccion.setIntereses(BigDecimal.ZERO);
				}				
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_TRASLADAR_INTERESES"))){
					transaccion.setTrasladarIntereses(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_TRASLADAR_INTERESES")));
					}	
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN"))){
					transaccion.setCobrarSegundoVencimiento(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN")));
					}	
				if (!Validaciones.isObjectNull(registroBD.get("PORCENTAJE_A_BONIFICAR"))){
					// The percentage is parsed as an Integer, so a fractional value in the column
					// fails the search.
					transaccion.setPorcentajeABonificar(new Integer(registroBD.get("PORCENTAJE_A_BONIFICAR").toString()));					
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_BONIFICAR"))){
					transaccion.setImporteABonificar((BigDecimal) registroBD.get("IMPORTE_A_BONIFICAR"));
					}					
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ACUERDO"))){
					transaccion.setSistemaAcuerdo(SistemaEnum.getEnumByName(registroBD.get("SISTEMA_ACUERDO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_TRASLADO_CARGO"))){
					transaccion.setAcuerdoDestinoCargos(new Long(registroBD.get("ACUERDO_TRASLADO_CARGO").toString()));
					}
				// Agreement and charge states are resolved by enum name. Text that is not an enum
				// name is left to getEnumByName.
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO"))){
					transaccion.setEstadoAcuerdoDestinoCargos(EstadoAcuerdoFacturacionEnum.getEnumByName((String) registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO")));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO"))){
					transaccion.setIdClienteLegadoAcuerdoTrasladoCargo(new Long(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_CARGO_GENERADO"))){
					transaccion.setEstadoCargoGenerado(EstadoCargoGeneradoEnum.getEnumByName(registroBD.get("ESTADO_CARGO_GENERADO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ACUERDO_CONTRACARGO"))){
					transaccion.setSistemaAcuerdoContracargo(SistemaEnum.getEnumByName(registroBD.get("SISTEMA_ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_CONTRACARGO"))){
					transaccion.setAcuerdoContracargo(new Long(registroBD.get("ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_ACUERDO_CONTRACARGO"))){
					transaccion.setEstadoAcuerdoContracargo(EstadoAcuerdoFacturacionEnum.getEnumByName(registroBD.get("ESTADO_ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_CLIENTE_ACUERDO_CONTRACARGO"))){
					transaccion.setIdClienteAcuerdoContracargo(new Long(registroBD.get("ID_CLIENTE_ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO"))){
					transaccion.setTipoMensajeTransaccion(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_TRANSACCION"))){
					transaccion.setMensajeTransaccion((String) registroBD.get("MENSAJE_ESTADO_TRANSACCION"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))){
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO"))){
					transaccion.setTipoMensajeDebito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_DEBITO"))){
					transaccion.setMensajeDebito((String) registroBD.get("MENSAJE_ESTADO_DEBITO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_DEBITO"))){
					transaccion.setEstadoDebito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_DEBITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO"))){
					transaccion.setTipoMensajeCredito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_CREDITO"))){
					transaccion.setMensajeCredito((String) registroBD.get("MENSAJE_ESTADO_CREDITO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_CREDITO"))){
					transaccion.setEstadoCredito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_CREDITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_DESCOBRO"))){
					transaccion.setIdDescobro(new Long(registroBD.get("ID_DESCOBRO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_OPERACION"))){
					transaccion.setIdOperacion(new Long(registroBD.get("ID_OPERACION").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRANSACCION"))){
					transaccion.setIdTransaccion(new Long(registroBD.get("ID_TRANSACCION").toString()));
					}
				// The row's own number is kept in numeroTransaccionOriginal because the parent
				// block below may overwrite numeroTransaccion.
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION"))){
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
					transaccion.setNumeroTransaccionOriginal(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FICTICIO"))){
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NUMERO_TRANSACCION_FICTICIO").toString()));
					}
				// When a parent number is present it overrides the number set from
				// NUMERO_TRANSACCION, so this block must stay after that one. The formatted text
				// is replaced only if the parent's formatted column is also present; otherwise the
				// row's own formatted text stays beside the parent's number.
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE"))){
					transaccion.setNumeroTransaccionPadre(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"))){
						transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"));
					}
					}
				// This overrides the fictitious number set from NUMERO_TRANSACCION_FICTICIO, so it
				// must run after that block. It follows the same rule as the parent number: the
				// formatted text changes only when the parent's formatted column is present.
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO"))){
					transaccion.setNumeroTransaccionPadreFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"))){
						transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"));
					}
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_FACTURA"))){
					transaccion.setIdFactura(new Long(registroBD.get("ID_FACTURA").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_MEDIO_PAGO"))){
					transaccion.setIdMedioPago(new Long(registroBD.get("ID_MEDIO_PAGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRATAMIENTO_DIFERENCIA"))){
					transaccion.setIdTratamientoDiferencia(new Long(registroBD.get("ID_TRATAMIENTO_DIFERENCIA").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_SOCIEDAD"))){
					// The company is resolved by enum name from the ID_SOCIEDAD text, not by a
					// numeric id.
					transaccion.setSociedad(SociedadEnum.getEnumByName(registroBD.get("ID_SOCIEDAD").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("GRUPO"))){
					transaccion.setGrupo(registroBD.get("GRUPO").toString());
					}
				resultado.add(transaccion);
				}			
			return resultado;	
			
		} catch (Exception e) {
			// Any failure while querying, casting or parsing a row ends up here. No partial list
			// is returned, and the original exception is kept as the cause.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
}
