package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.AccionesSobreDiferenciaDeCambioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCargoEntradaCargosWs;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Servicio de simulación batch de cobros: arma los mensajes de simulación para Calipso y MIC
 * de apropiación de deuda, medios de pago y generación de cargos.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio{

	/**
	 * Builds the Calipso appropriation simulation request. The message type depends on which
	 * inputs are present: a factura plus means of payment gives debt and MP, means of payment
	 * alone gives MP, and anything else gives debt only. That last case includes a null factura
	 * with an empty list.
	 */
	private EntradaCalipsoApropiacionWS prepararSimulacionApropiacionCalipso(List<ShvCobMedioPago> listaMediosPagoAEnviar, ShvCobFacturaCalipso factura, ShvCobCobro cobro, Date fechaCobranza) throws NegocioExcepcion {
		EntradaCalipsoApropiacionWS eEntrada=new EntradaCalipsoApropiacionWS();
		
		eEntrada.setIdOperacion(cobro.getOperacion().getIdOperacion());
		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
		
		
		
		eEntrada.setModoOperacion(SiNoEnum.SI);
		
		
				
		eEntrada.setMonedaOperacion(cobro.getMonedaOperacion()); 
		
		
		eEntrada.setFechaCobranza(fechaCobranza);
	
		
		
		
		
		if (!Validaciones.isObjectNull(factura) && Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
			
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP_SIM);
		}else if (Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
			
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_MP_SIM);
		}else{
			
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_SIM);
			
		}

		
		if (!Validaciones.isObjectNull(factura)) {
			eEntrada.setIdTransaccion(factura.getTransaccion().getIdTransaccion());
			eEntrada.setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
			DetalleFactura detalleFactura=new DetalleFactura();
			IdDocumento idDocumento=new IdDocumento();
			
			idDocumento.setTipoComprobante(TipoComprobanteEnum.getEnumByValor(factura.getTipoComprobante().getIdTipoComprobante()));
			idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(factura.getClaseComprobante())));
			idDocumento.setSucursalComprobante(factura.getSucursalComprobante());
			idDocumento.setNumeroComprobante(factura.getNumeroComprobante());
			
			detalleFactura.setIdDocumento(idDocumento);
			
			detalleFactura.setMontoACancelarEnPesos(factura.getImporteCobrar());
		
			
			// tipoOperacion is only set when the factura currency equals the operation currency;
			// otherwise it stays unset. Calipso receives PAGO_PARCIAL_CANCELATORIO as PAGO_TOTAL.
			if (cobro.getMonedaOperacion().equals(factura.getMoneda())) {
				if (TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO.equals(factura.getTipoPago())){
					detalleFactura.setTipoOperacion(TipoPagoEnum.PAGO_TOTAL);
				}else{
					detalleFactura.setTipoOperacion(factura.getTipoPago());
				}
			}

			
			// Calipso receives the Calipso simulation code of the interest treatment, while MIC
			// receives the MIC simulation code.
			detalleFactura.setTipoMora(factura.getQueHacerConIntereses().getCodigoCalipsoSimulacion());
		
			detalleFactura.setImporteBonificacionIntereses(factura.getImporteBonificacionIntereses());
			
			detalleFactura.setAcuerdoFacturacion(factura.getAcuerdoTrasladoCargo());
			
			// The accumulated simulation amount is only meaningful in the operation currency, so a
			// factura in another currency reports zero.
			if (cobro.getMonedaOperacion().equals(factura.getMoneda())) {
				detalleFactura.setMontoAcumuladoSimulacion( factura.getMontoAcumuladoSimulacion());
			}else{
				//Si la moneda difiere de la del cobro se informa 0 como monto acumulado
				detalleFactura.setMontoAcumuladoSimulacion(BigDecimal.ZERO);
			}
			detalleFactura.setAccionSobreDiferenciaDeCambio(AccionesSobreDiferenciaDeCambioEnum.NA);
						
			eEntrada.setDetalleFactura(detalleFactura);
			
		}
		
		
		
		if (Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)) {

						
			List<DetalleCTAoNotaCredito> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCredito>();
			for (ShvCobMedioPago medioPago : listaMediosPagoAEnviar) {
				
				// The transaction id and number are overwritten on every iteration. When a factura
				// is also present, the values from the last means of payment in the list replace
				// the ones taken from the factura.
				eEntrada.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion());
				eEntrada.setNumeroTransaccion(medioPago.getTransaccion().getNumeroTransaccion());
				DetalleCTAoNotaCredito detalleNotaCredito=new DetalleCTAoNotaCredito();
				IdDocumento idDocumento=new IdDocumento();
				
				// Only credit notes and CTA fill the document id. Any other subtype still adds a
				// detail with its importe, but with an empty IdDocumento.
				if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
					ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso=(ShvCobMedioPagoNotaCreditoCalipso)medioPago;
					idDocumento.setTipoComprobante(TipoComprobanteEnum.CRE);
					idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoNotaCreditoCalipso.getClaseComprobante())));
					idDocumento.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
					idDocumento.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
				}else if(medioPago instanceof ShvCobMedioPagoCTA){
					ShvCobMedioPagoCTA medioPagoCTA=(ShvCobMedioPagoCTA)medioPago;
					idDocumento.setTipoComprobante(TipoComprobanteEnum.CTA);
					idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoCTA.getClaseComprobante())));
					idDocumento.setSucursalComprobante(medioPagoCTA.getSucursalComprobante());
					idDocumento.setNumeroComprobante(medioPagoCTA.getNroComprobante());
				}
				
				detalleNotaCredito.setImporte(medioPago.getImporte());
				detalleNotaCredito.setIdDocumento(idDocumento);
				
				
				// Same currency rule as for the factura: a means of payment in another currency
				// reports zero accumulated amount.
				if (cobro.getMonedaOperacion().equals(medioPago.getMoneda())) {
					detalleNotaCredito.setMontoAcumuladoSimulacion(medioPago.getMontoAcumuladoSimulacion());
				}else{
					//Si la moneda difiere de la del cobro se informa 0 como monto acumulado
					detalleNotaCredito.setMontoAcumuladoSimulacion(BigDecimal.ZERO);
				}
	

				listaCtaONotaCredito.add(detalleNotaCredito);
			}	
			
			
			eEntrada.setListaCtaONotaCredito(listaCtaONotaCredito);
		}
		
		return eEntrada;
	}
	
	
	/**
	 * Prepara la simulación de generación de un cargo de crédito (descuento) por reintegro en próxima factura Calipso.
	 * Para otros tipos de tratamiento devuelve null.
	 */
	private EntradaCalipsoCargosWS prepararSimulacionGeneracionCargosCreditoCalipso(ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion {
		
		// Only REINTEGRO_CRED_PROX_FAC_CLP produces a request. Every other treatment type returns
		// null, so callers must check the result.
		if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamientoDiferencia.getTipoTratamientoDiferencia())){
			EntradaCalipsoCargosWS entrada=new EntradaCalipsoCargosWS();
			
			// The operation id is left-padded with zeros to 7 characters and the transaction
			// number to 5, e.g. 42 becomes "0000042" and 3 becomes "00003". The transaction id is
			// sent unpadded.
			entrada.setIdOperacion(Utilidad.rellenarCerosIzquierda(tratamientoDiferencia.getTransaccion().getOperacion().getIdOperacion().toString(), 7));
			entrada.setNumeroTransaccion(Utilidad.rellenarCerosIzquierda(tratamientoDiferencia.getTransaccion().getNumeroTransaccion().toString(), 5));
			entrada.setIdTransaccion(tratamientoDiferencia.getTransaccion().getIdTransaccion().toString());
			entrada.setTipoMensaje(MensajeServicioEnum.CLP_GENERACION_CARGO_CREDITO_SIM);
			
			entrada.setUsuarioCobrador("Shiva".toUpperCase());
			// A credit is sent as DESCUENTO, while the debit variant sends CARGO. The message type
			// differs in the same way.
			entrada.setTipoOperacion(TipoOperacionCargoEnum.DESCUENTO);		
			entrada.setModoOperacion(SiNoEnum.SI);
			
			// The detail is taken from the new request, filled in place, and set back before
			// returning.
			DetalleCargoEntradaCargosWs detalleCargo=entrada.getDetalleCargo();

		
			detalleCargo.setAcuerdoFacturacion(tratamientoDiferencia.getAcuerdoTrasladoCargo());
		
			detalleCargo.setImporte(tratamientoDiferencia.getImporte());
			
			// The credit charge starts from the reimbursement processing date. The debit charge
			// starts from the invoice due date instead.
			detalleCargo.setFechaDesde(tratamientoDiferencia.getFechaTramiteReintegro());
			detalleCargo.setTipoMora(TipoMoraEnum.SIMULAR);
			detalleCargo.setImporteBonificacionIntereses(tratamientoDiferencia.getImporteBonificacionIntereses());
			detalleCargo.setOrigenCargo(tratamientoDiferencia.getOrigenCargo());
		
			detalleCargo.setLeyendaFacturaCargo(tratamientoDiferencia.getLeyendaFacturaCargo());
			detalleCargo.setLeyendaFacturaInteres(tratamientoDiferencia.getLeyendaFacturaInteres());
			detalleCargo.setMonedaCargo(tratamientoDiferencia.getMoneda());
			
			entrada.setDetalleCargo(detalleCargo);
			return entrada;
		}else{
			return null;
		}
		
		
	}

	
	/**
	 * Simula la generación de un cargo genérico por débito próxima factura Calipso
	 */
	@Override
	public EntradaCalipsoCargosWS prepararSimulacionGeneracionCargosDebitoCalipso(ShvCobMedioPagoDebitoProximaFacturaCalipso medioPago) throws NegocioExcepcion {
		// Builds the Calipso charge simulation for a debit on the next invoice. It always returns
		// a request, unlike the credit variant.
		EntradaCalipsoCargosWS entrada=new EntradaCalipsoCargosWS();
		
		// Same padding as the credit charge: 7 characters for the operation id and 5 for the
		// transaction number.
		entrada.setIdOperacion(Utilidad.rellenarCerosIzquierda(medioPago.getTransaccion().getOperacion().getIdOperacion().toString(), 7));
		entrada.setNumeroTransaccion(Utilidad.rellenarCerosIzquierda(medioPago.getTransaccion().getNumeroTransaccion().toString(), 5));
		entrada.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion().toString());
		entrada.setTipoMensaje(MensajeServicioEnum.CLP_GENERACION_CARGO_DEBITO_SIM);
		
		entrada.setUsuarioCobrador("Shiva".toUpperCase());
		entrada.setTipoOperacion(TipoOperacionCargoEnum.CARGO);
		entrada.setModoOperacion(SiNoEnum.SI);
		
		DetalleCargoEntradaCargosWs detalleCargo=entrada.getDetalleCargo();	

		detalleCargo.setAcuerdoFacturacion(medioPago.getAcuerdoTrasladoCargo());	
		detalleCargo.setImporte(medioPago.getImporte());
		detalleCargo.setFechaDesde(medioPago.getFechaVencimientoFactura());
		
		detalleCargo.setTipoMora(TipoMoraEnum.SIMULAR);
		detalleCargo.setImporteBonificacionIntereses(medioPago.getImporteBonificacionIntereses());
		detalleCargo.setOrigenCargo(medioPago.getOrigenCargo());
		
		detalleCargo.setLeyendaFacturaCargo(medioPago.getLeyendaFacturaCargo());
		detalleCargo.setLeyendaFacturaInteres(medioPago.getLeyendaFacturaInteres());
		detalleCargo.setMonedaCargo(medioPago.getMoneda());
		
		entrada.setDetalleCargo(detalleCargo);
		return entrada;
	}



	/**
	 * Builds the MIC appropriation simulation message, picking the DTO and invocation type from
	 * the inputs. A factura with means of payment gives $03, a factura alone gives $01, and means
	 * of payment alone gives $02.
	 */
	private MicTransaccionADCDto prepararSimulacionApropiacionMic(List<ShvCobMedioPago> listaMediosPagoAEnviar, ShvCobFacturaMic factura, ShvCobCobro cobro) throws NegocioExcepcion {
		MicTransaccionADCDto mensajeMIC = null;
		
		
		if (!Validaciones.isObjectNull(factura) && Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
			
			mensajeMIC = new MicApropiacionDeudaMPDto();
			
			((MicApropiacionDeudaMPDto)mensajeMIC).setIdOperacion(factura.getTransaccion().getOperacion().getIdOperacion());
			((MicApropiacionDeudaMPDto)mensajeMIC).setIdTransaccion(factura.getTransaccion().getIdTransaccion());
			((MicApropiacionDeudaMPDto)mensajeMIC).setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
			((MicApropiacionDeudaMPDto)mensajeMIC).setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
			((MicApropiacionDeudaMPDto)mensajeMIC).setTipoInvocacion(TipoInvocacionEnum.$03);
			((MicApropiacionDeudaMPDto)mensajeMIC).setModoEjecucion(SiNoEnum.SI);
			((MicApropiacionDeudaMPDto)mensajeMIC).setUsuarioCobrador("Shiva".toUpperCase());
			
			// The factura is loaded before the means of payment, so both land on the same
			// detalleFactura of the combined message.
			cargarFacturaAMensaje(factura, mensajeMIC);
			cargarMediosPagoMensajeMic(listaMediosPagoAEnviar, mensajeMIC);	
			
			return mensajeMIC;
		}else if (!Validaciones.isObjectNull(factura)){
			
			mensajeMIC = new MicApropiacionDeudaDto();
			
			((MicApropiacionDeudaDto)mensajeMIC).setIdOperacion(factura.getTransaccion().getOperacion().getIdOperacion());
			((MicApropiacionDeudaDto)mensajeMIC).setIdTransaccion(factura.getTransaccion().getIdTransaccion());
			((MicApropiacionDeudaDto)mensajeMIC).setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
			((MicApropiacionDeudaDto)mensajeMIC).setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
			((MicApropiacionDeudaDto)mensajeMIC).setTipoInvocacion(TipoInvocacionEnum.$01);
			((MicApropiacionDeudaDto)mensajeMIC).setModoEjecucion(SiNoEnum.SI);
			((MicApropiacionDeudaDto)mensajeMIC).setUsuarioCobrador("Shiva".toUpperCase());
			
			cargarFacturaAMensaje(factura, mensajeMIC);

			 return mensajeMIC;
		}else{
			mensajeMIC = new MicApropiacionMPDto();
			
			((MicApropiacionMPDto)mensajeMIC).setIdOperacion(listaMediosPagoAEnviar.get(0).getTransaccion().getOperacion().getIdOperacion());
			((MicApropiacionMPDto)mensajeMIC).setIdTransaccion(listaMediosPagoAEnviar.get(0).getTransaccion().getIdTransaccion());
			((MicApropiacionMPDto)mensajeMIC).setNumeroTransaccion(listaMediosPagoAEnviar.get(0).getTransaccion().getNumeroTransaccion());
			((MicApropiacionMPDto)mensajeMIC).setNumeroTransaccionFicticio(listaMediosPagoAEnviar.get(0).getTransaccion().getNumeroTransaccionFicticio());
			((MicApropiacionMPDto)mensajeMIC).setTipoInvocacion(TipoInvocacionEnum.$02);
			((MicApropiacionMPDto)mensajeMIC).setModoEjecucion(SiNoEnum.SI);
			((MicApropiacionMPDto)mensajeMIC).setUsuarioCobrador("Shiva".toUpperCase());
			
			// When the transaction has a factura, its fecha valor is used. Otherwise the treatment
			// of difference supplies it. If neither exists, null is passed to the date formatter.
			Date fechaValor = null;
			
			//Se toma la fecha valor de la factura o, si no hay, del tratamiento de diferencia de la transacción
			if (!Validaciones.isObjectNull(listaMediosPagoAEnviar.get(0).getTransaccion().getFactura())){
				fechaValor = listaMediosPagoAEnviar.get(0).getTransaccion().getFactura().getFechaValor();
			}else if (!Validaciones.isObjectNull(listaMediosPagoAEnviar.get(0).getTransaccion().getTratamientoDiferencia())){
				fechaValor = listaMediosPagoAEnviar.get(0).getTransaccion().getTratamientoDiferencia().getFechaValor();
			}
			
			((MicApropiacionMPDto)mensajeMIC).getDetalleFactura().setFechaValor(Utilidad.formatDateAAAAMMDD(fechaValor));
			
			cargarMediosPagoMensajeMic(listaMediosPagoAEnviar, mensajeMIC);
			
			return mensajeMIC;
			
		}
	}

	/**
	 * Fills the shared detalleFactura of any MIC message, so all three DTO types must expose one.
	 */
	private void cargarFacturaAMensaje(ShvCobFacturaMic facturaMic, MicTransaccionADCDto mensajeMIC) {

		// Unlike the Calipso message, MIC receives PAGO_PARCIAL_CANCELATORIO as PAGO_PARCIAL.
		if (TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO.equals(facturaMic.getTipoPago())) {
			mensajeMIC.getDetalleFactura().setTipoOperacion(TipoPagoEnum.PAGO_PARCIAL);
		} else {
			mensajeMIC.getDetalleFactura().setTipoOperacion(facturaMic.getTipoPago());
		}
		
		// FAC and DEB both map to FACTURA_NOTA_DEBITO. Any other comprobante type leaves
		// tipoDocumento unset.
		if (TipoComprobanteEnum.DUC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
			mensajeMIC.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.DUC);
		} else if (TipoComprobanteEnum.FAC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
			mensajeMIC.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.FACTURA_NOTA_DEBITO);
		} else if (TipoComprobanteEnum.DEB.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
			mensajeMIC.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.FACTURA_NOTA_DEBITO);
		}
		
		mensajeMIC.getDetalleFactura().setReferenciaFactura(facturaMic.getIdReferenciaFactura());
		mensajeMIC.getDetalleFactura().setFechaValor(Utilidad.formatDateAAAAMMDD(facturaMic.getFechaValor()));
		mensajeMIC.getDetalleFactura().setAcuerdoFacturacionIntereses(facturaMic.getAcuerdoTrasladoCargo());

		mensajeMIC.getDetalleFactura().setImporte(facturaMic.getImporteCobrar());
		
		
		// A null interest treatment on the factura raises an exception here, before the amounts
		// are set.
		mensajeMIC.getDetalleFactura().setQueHacerConLosIntereses(facturaMic.getQueHacerConIntereses().getCodigoMicSimulacion());
		
		mensajeMIC.getDetalleFactura().setImporteBonificacionIntereses(facturaMic.getImporteBonificacionIntereses());
		
		mensajeMIC.getDetalleFactura().setQueHacerConLosTerceros(facturaMic.getDestransferirTerceros());
		
		//Si hay deuda MIC se envia tambien el monto acumulado de la factura y la fecha acumulado.
		mensajeMIC.getDetalleFactura().setMontoAcumuladoSimulacion(facturaMic.getMontoAcumuladoSimulacion());
		mensajeMIC.getDetalleFactura().setFechaCobranzaAcumuladaSimulacion(facturaMic.getFechaAcumuladoSimulacion());
	}
}
