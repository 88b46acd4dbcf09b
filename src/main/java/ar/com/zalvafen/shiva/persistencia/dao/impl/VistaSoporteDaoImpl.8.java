package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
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
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroTransaccionFiltro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for the support view; turns raw rows from the cobro transaction query into result
 * beans.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	@Override
	public List<VistaSoporteResultadoBusquedaCobroTransaccion> obtenerTransaccionesCobro(VistaSoporteCobroTransaccionFiltro cobroTransaccionFiltro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaCobroTransaccion(cobroTransaccionFiltro);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

			List<VistaSoporteResultadoBusquedaCobroTransaccion> resultado = new ArrayList<VistaSoporteResultadoBusquedaCobroTransaccion>();

			// Each column is read only when non-null, so a null column leaves that bean field at
			// its default. INTERESES_GENERADOS is the exception and falls back to zero.
			for (Map<String, Object> registroBD : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaCobroTransaccion transaccion = new VistaSoporteResultadoBusquedaCobroTransaccion();

				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FORMATEADO"))) {
					transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_FORMATEADO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"))) {
					transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))) {
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_DOCUMENTO"))) {
					transaccion.setSistemaOrigenDocumento(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_DOCUMENTO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_COMPROBANTE"))) {
					transaccion.setTipoComprobante(TipoComprobanteEnum.getEnumByName((String) registroBD.get("TIPO_COMPROBANTE")));
				}

				// The subtype is decoded with a different enum depending on the document type
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_DOCUMENTO"))) {
					String subTipoDocumento = (String) registroBD.get("SUBTIPO_DOCUMENTO");
					// Stays empty when the document type is not REI, GAN, FAC, DEB or DUC. In that
					// case the subtype itself is left unset.
					String descripcionSubTipoDocumento = "";
					// Relies on TIPO_COMPROBANTE having been mapped above. Moving this block
					// before it would leave every subtype unset.
					if (TipoComprobanteEnum.REI.equals(transaccion.getTipoComprobante())|| TipoComprobanteEnum.GAN.equals(transaccion.getTipoComprobante()))  {

						transaccion.setSubTipoDocumento(TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getSubTipoDocumento());
						descripcionSubTipoDocumento = TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getDescripcion();
						
	
					} else if (TipoComprobanteEnum.FAC.equals(transaccion.getTipoComprobante())|| TipoComprobanteEnum.DEB.equals(transaccion.getTipoComprobante())) {

						// For FAC and DEB the subtype must be a numeric string, e.g. "1" becomes
						// code 1. Any other text throws NumberFormatException, which fails the
						// whole call.
						transaccion.setSubTipoDocumento(String.valueOf(TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).codigo()));
						descripcionSubTipoDocumento = TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).descripcion();
	
					} else if (TipoComprobanteEnum.DUC.equals(transaccion.getTipoComprobante())) {

						transaccion.setSubTipoDocumento(TipoDUCEnum.getEnumByCodigo(subTipoDocumento).codigo());
						descripcionSubTipoDocumento = TipoDUCEnum.getEnumByCodigo(subTipoDocumento).descripcion();
					}
					transaccion.setDescripcionSubTipoDocumento(descripcionSubTipoDocumento);
				}

				if (!Validaciones.isObjectNull(registroBD.get("ORIGEN_DOCUMENTO"))) {
					// Read through toString rather than a cast, so the column may come back as any
					// type whose text matches an enum name.
					transaccion.setOrigenDocumento(OrigenDocumentoEnum.getEnumByName(registroBD.get("ORIGEN_DOCUMENTO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_DOCUMENTO"))) {
					transaccion.setNumeroDocumento((String) registroBD.get("NUMERO_DOCUMENTO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_REFERENCIA"))) {
					transaccion.setNumeroReferencia((String) registroBD.get("NUMERO_REFERENCIA"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_VENCIMIENTO"))) {
					transaccion.setFechaVencimiento(((Date) registroBD.get("FECHA_VENCIMIENTO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_SEGUNDO_VENCIMIENTO"))) {
					transaccion.setFechaSegundoVencimiento(((Date) registroBD.get("FECHA_SEGUNDO_VENCIMIENTO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA"))) {
					transaccion.setMoneda(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_COBRO"))) {
					transaccion.setFechaCobro((Date) registroBD.get("FECHA_COBRO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_COBRAR"))) {
					transaccion.setImporte((BigDecimal) registroBD.get("IMPORTE_A_COBRAR"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"))) {
					transaccion.setTipoDeCambioFechaCobro((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"))) {
					transaccion.setTipoDeCambioFechaEmision((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"))) {
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigen((BigDecimal) registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO"))) {
					transaccion.setSistemaMedioPago(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MEDIO_PAGO"))) {
					transaccion.setTipoMedioPago(TipoMedioPagoEnum.getEnumByDescripcion((String) registroBD.get("TIPO_MEDIO_PAGO")));
					
				}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_MEDIO_PAGO"))) {
					// Relies on TIPO_MEDIO_PAGO being mapped above. Remnant types decode the
					// subtype as a remnant code, and every other type, including a null type,
					// decodes it as a retention id.
					if (TipoMedioPagoEnum.REMANENTEACTUALIZADO.equals(transaccion.getTipoMedioPago()) || TipoMedioPagoEnum.REMANOACTUALIZABLE.equals(transaccion.getTipoMedioPago())) {
						// Read via toString so any numeric column type converts. A value with
						// decimals or non-digits throws and fails the whole call.
						transaccion.setSubTipoMedioPagoRemanente(TipoRemanenteEnum.getEnumByCodigo(new Long (registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}else {
						transaccion.setSubTipoMedioPagoRetencion(TipoRetencionEnum.getEnumByIdTipoRetencion(new Long (registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}
				}
				if (!Validaciones.isObjectNull(registroBD.get("REFERENCIA_MEDIO_PAGO"))) {
					transaccion.setReferenciaMedioPago((String) registroBD.get("REFERENCIA_MEDIO_PAGO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_MEDIO_PAGO"))) {
					transaccion.setFechaMedioPago((Date) registroBD.get("FECHA_MEDIO_PAGO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA_MEDIO_PAGO"))) {
					transaccion.setMonedaMedioPago(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA_MEDIO_PAGO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_MEDIO_PAGO"))) {
					transaccion.setImporteMedioPago((BigDecimal) registroBD.get("IMPORTE_MEDIO_PAGO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"))) {
					transaccion.setTipoDeCambioFechaCobroMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"))) {
					transaccion.setTipoDeCambioFechaEmisionMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"))) {
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigenMedioPago((BigDecimal) registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("QUE_HACER_CON_INTERESES"))) {
					transaccion.setQueHacerConIntereses(TratamientoInteresesEnum.getEnumByName((String) registroBD.get("QUE_HACER_CON_INTERESES")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("INTERESES_GENERADOS"))) {
					transaccion.setIntereses((BigDecimal) registroBD.get("INTERESES_GENERADOS"));
				} else {
					// A null interest becomes zero rather than null, so readers of this field
					// never see null.
					transaccion.setIntereses(BigDecimal.ZERO);
				}
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_TRASLADAR_INTERESES"))) {
					transaccion.setTrasladarIntereses(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_TRASLADAR_INTERESES")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("GENERA_INTERESES_PARAM_USO"))) {
					transaccion.setGeneraInteresesParamUso(SiNoEnum.getEnumByName((String) registroBD.get("GENERA_INTERESES_PARAM_USO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("COBRADOR_INTERESES_TRASLADADOS"))) {
					transaccion.setCobradorInteresesTrasladados((BigDecimal) registroBD.get("COBRADOR_INTERESES_TRASLADADOS"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN"))) {
					transaccion.setCobrarSegundoVencimiento(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("PORCENTAJE_A_BONIFICAR"))) {
					// Must hold a whole number. A value such as "10.5" makes the Integer
					// constructor throw, and the whole call fails.
					transaccion.setPorcentajeABonificar(new Integer(registroBD.get("PORCENTAJE_A_BONIFICAR").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_BONIFICAR"))) {
					transaccion.setImporteABonificar((BigDecimal) registroBD.get("IMPORTE_A_BONIFICAR"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_TRASLADO_CARGO"))) {
					transaccion.setAcuerdoDestinoCargos(new Long(registroBD.get("ACUERDO_TRASLADO_CARGO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_TRASLADO_CARGO_ORIGNAL"))) {
					transaccion.setAcuerdoDestinoCargosOriginal(new Long(registroBD.get("ACUERDO_TRASLADO_CARGO_ORIGNAL").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO"))) {
					transaccion.setEstadoAcuerdoDestinoCargos(EstadoAcuerdoFacturacionEnum.getEnumByName((String) registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO"))) {
					transaccion.setIdClienteLegadoAcuerdoTrasladoCargo(new Long(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO"))) {
					transaccion.setTipoMensajeTransaccion(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_TRANSACCION"))) {
					transaccion.setMensajeTransaccion((String) registroBD.get("MENSAJE_ESTADO_TRANSACCION"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))) {
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO"))) {
					transaccion.setTipoMensajeDebito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_DEBITO"))) {
					transaccion.setMensajeDebito((String) registroBD.get("MENSAJE_ESTADO_DEBITO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_DEBITO"))) {
					transaccion.setEstadoDebito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_DEBITO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO"))) {
					transaccion.setTipoMensajeCredito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_CREDITO"))) {
					transaccion.setMensajeCredito((String) registroBD.get("MENSAJE_ESTADO_CREDITO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_CREDITO"))) {
					transaccion.setEstadoCredito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_CREDITO")));
				}
				
				if (!Validaciones.isObjectNull(registroBD.get("ID_COBRO"))) {
					transaccion.setIdCobro(new Long(registroBD.get("ID_COBRO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_OPERACION"))) {
					transaccion.setIdOperacion(new Long(registroBD.get("ID_OPERACION").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRANSACCION"))) {
					transaccion.setIdTransaccion(new Long(registroBD.get("ID_TRANSACCION").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION"))) {
					// The original number is kept separately because the parent block below may
					// overwrite numeroTransaccion.
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
					// Example: a child row 105 with parent 100 ends with numeroTransaccion 100,
					// original 105 and padre 100.
					transaccion.setNumeroTransaccionOriginal(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FICTICIO"))) {
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NUMERO_TRANSACCION_FICTICIO").toString()));
				}
				// When a parent transaction exists, its number replaces the shown transaction number
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE"))) {
					// This block must stay after NUMERO_TRANSACCION is mapped, or the parent
					// number would be overwritten by the child's.
					transaccion.setNumeroTransaccionPadre(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					// The formatted number is replaced only when the parent's formatted value is
					// present. Otherwise the child's formatted value stays next to the parent's
					// number.
					if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"))) {
						transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"));
					}
				}
				// Same replacement for the fictitious number. Unlike the real number, the
				// fictitious number's own value is not kept anywhere once a parent exists.
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO"))) {
					// Must stay after NUMERO_TRANSACCION_FICTICIO is mapped, so the parent value
					// is the one that remains.
					transaccion.setNumeroTransaccionPadreFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"))) {
						transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"));
					}
					
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_FACTURA"))) {
					transaccion.setIdFactura(new Long(registroBD.get("ID_FACTURA").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_MEDIO_PAGO"))) {
					transaccion.setIdMedioPago(new Long(registroBD.get("ID_MEDIO_PAGO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRATAMIENTO_DIFERENCIA"))) {
					transaccion.setIdTratamientoDiferencia(new Long(registroBD.get("ID_TRATAMIENTO_DIFERENCIA").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("SEGMENTO_AGENCIA_NEGOCIO"))) {
					transaccion.setSegmentoAgenciaNegocio(registroBD.get("SEGMENTO_AGENCIA_NEGOCIO").toString());
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_SOCIEDAD"))) {
					// The sociedad id is matched by enum name through its text form, so numeric
					// ids must have a matching name.
					transaccion.setSociedad(SociedadEnum.getEnumByName(registroBD.get("ID_SOCIEDAD").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("GRUPO"))) {
					transaccion.setGrupo(registroBD.get("GRUPO").toString());
				}
				if (!Validaciones.isObjectNull(registroBD.get("APOCOPE"))) {
					transaccion.setApocope(registroBD.get("APOCOPE").toString());
				}
				
				resultado.add(transaccion);
			}
			return resultado;

		} catch (Exception e) {
			// Only the message and cause are carried over. Cast errors from a column of unexpected
			// type surface here the same way as SQL errors.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

}
