/*
 * Sends one Calipso apropiación request and turns the answer into a list of simulation results for
 * the caller of call(). call() renames the current thread to idThread and looks up the Calipso
 * client and cobro services by name from the shared context. It then sends the request held in the
 * ApropiacionCalipsoRto and maps the answer into at most one invoice result plus one result per
 * CTA or credit note returned. The invoice result can also carry a debit or credit note that
 * Calipso created for exchange-rate difference. When the answer is null or anything is thrown,
 * generarRespuestaResultadoSimulacionApropiacionFacturaCalipsoAnteError builds ERROR_SERVICIO
 * results from the input invoice and payment list instead, so a list is returned in every case.
 */
package ar.com.zalvafen.shiva.negocio.executor.callable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoCalipso;
import ar.com.zalvafen.shiva.negocio.executor.callable.resultado.IListaResultadoSimulacionCallable;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionCalipsoRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApropiacionCalipsoCallable implements IListaResultadoSimulacionCallable {

	/**
	 * Used as the thread name while call() runs and in the audit traces. It must not be null,
	 * because Thread.setName rejects null.
	 */
	private String idThread;
	
	/**
	 * Supplies the WS request, the optional invoice, the payment list that was sent, and the
	 * payment type given to credit notes built from the answer.
	 */
	private ApropiacionCalipsoRto datosEntrada;
	
	/**
	 * Only idThread is checked here; a null datosEntrada would only fail inside call(), where the
	 * catch block would also dereference it.
	 */
	public ApropiacionCalipsoCallable(String idThread, ApropiacionCalipsoRto datosEntrada) {
		if (idThread == null) {
			throw new NullPointerException("idThread cannot be null");
		}
		this.idThread = idThread;
		this.datosEntrada = datosEntrada;
	}
	
	@Override
	public List<ResultadoSimulacion> call() throws Exception {
		// The original name is saved so the finally block can restore it, and a reused thread does
		// not keep this task's name.
		String orgName = Thread.currentThread().getName();
		Thread.currentThread().setName(idThread);
		
		Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha comenzado el proceso del hilo {0}.", idThread));
		
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();
		
		try {
			// The services are fetched by bean name on every call rather than held as fields.
			IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.ctx.getBean("clienteCalipsoServicio");
			ICobroOnlineServicio cobroOnlineServicio = (ICobroOnlineServicio) Configuracion.ctx.getBean("cobroOnlineServicio");
	
			// This is the single WS invocation; a null answer is handled by the else branch at the
			// end of the outer if.
			SalidaCalipsoApropiacionWS respuesta = clienteCalipsoServicio.apropiarCobro(datosEntrada.getEntradaCalipsoApropiacionWS());
			
			if (!Validaciones.isObjectNull(respuesta)) {
				// An invoice result is produced only when the request included an invoice and the
				// answer has a detalleFactura. Otherwise the list holds only payment results.
				if (!Validaciones.isObjectNull(datosEntrada.getFactura())) {
					DetalleFactura detalleFactura = respuesta.getDetalleFactura();
					
					if (!Validaciones.isObjectNull(detalleFactura)) {
						ResultadoSimulacionApropiacionFacturaCalipso respuestaSimulacion = new ResultadoSimulacionApropiacionFacturaCalipso();
						respuestaSimulacion.setIdOperacionShiva(respuesta.getIdOperacionTransaccion());
						
						respuestaSimulacion.setInteresesTrasladados(respuesta.getDetalleFactura().getMontoCalculadoMora());
						respuestaSimulacion.setTipoDeCambioFechaCobro(respuesta.getDetalleFactura().getTipoCambioFechaCobro());
						respuestaSimulacion.setTipoDeCambioFechaEmision(respuesta.getDetalleFactura().getTipoCambioFechaEmision());
						respuestaSimulacion.setImporteAplicadoAFechaEmisionMonedaPesos(respuesta.getDetalleFactura().getImporteAplicadoFechaEmisionPesos());
						respuestaSimulacion.setImporteAplicadoAFechaEmisionMonedaOrigen(respuesta.getDetalleFactura().getImporteAplicadoMonedaOrigen());
						
						// Each Resultado is mapped with getEnumByCodigoCalipso and checked against
						// every rule below, so one entry can set several flags and still be added
						// as a message.
						if (Validaciones.isCollectionNotEmpty(respuesta.getDetalleFactura().getListaResultadoApropiacion())) {
							for (Resultado resultadoApropiacion : respuesta.getDetalleFactura().getListaResultadoApropiacion()) {
								// A NOK with code 8043 sets the flag, but the message is still
								// added to the list because it does not match the suppression rule
								// below.
								if (TipoResultadoSimulacionEnum.NOK.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(resultadoApropiacion.getResultado())) && "8043".equals(resultadoApropiacion.getCodigoError())) {
									respuestaSimulacion.setRequiereHabilitaraSinDiferenciaCambio(true);
								}
								
								if (TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(resultadoApropiacion.getResultado())) && "8050".equals(resultadoApropiacion.getCodigoError())) {
									respuestaSimulacion.setMigradoDeimos(SiNoEnum.SI);
								}
								
								// A WARNING 8101 asks for an active-agreement lookup when
								// montoCuenta is absent or positive. For example, a montoCuenta of
								// 150.00 sets the flag, while 0 leaves it unset.
								if (TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(resultadoApropiacion.getResultado())) 
										&& "8101".equals(resultadoApropiacion.getCodigoError()) 
										&& (Validaciones.isObjectNull(respuesta.getDetalleFactura().getMontoCuenta()) 
												|| (!Validaciones.isObjectNull(respuesta.getDetalleFactura().getMontoCuenta()) && BigDecimal.ZERO.compareTo(respuesta.getDetalleFactura().getMontoCuenta()) < 0))) {
									respuestaSimulacion.setRequiereBuscarAcuerdoActivo(true);
								}
								
								// Because && binds tighter than ||, a message is dropped when it
								// is either a WARNING 8101 with null or zero transferred interest,
								// or any WARNING 8077. A WARNING 8101 with interest of 12.50 is
								// kept. The 8077 warning is instead copied to the debit note
								// below.
								if (TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(resultadoApropiacion.getResultado())) 
										&& "8101".equals(resultadoApropiacion.getCodigoError()) 
										&& (Validaciones.isObjectNull(respuestaSimulacion.getInteresesTrasladados()) || (!Validaciones.isObjectNull(respuestaSimulacion.getInteresesTrasladados()) && BigDecimal.ZERO.compareTo(respuestaSimulacion.getInteresesTrasladados()) == 0))
										|| TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(resultadoApropiacion.getResultado())) 
										&& "8077".equals(resultadoApropiacion.getCodigoError())) {
									// Estos mensajes no se agregan a la respuesta.
								} else {
									RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(
											TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(resultadoApropiacion.getResultado()), 
											resultadoApropiacion.getCodigoError(), resultadoApropiacion.getDescripcionError());
									respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
								}
							}
						}
						
						// New documents returned by Calipso are handled here: a DEB becomes a
						// debit note stored as an invoice-type entity, a CRE becomes a credit-note
						// payment, and other types are ignored. If several of one kind arrive, the
						// last one replaces the earlier ones on the result.
						if (!Validaciones.isObjectNull(respuesta.getListaNotasCreditoODebito()) && Validaciones.isCollectionNotEmpty(respuesta.getListaNotasCreditoODebito())) {
							for (DetalleNotaCreditoDebito nuevoDocumento : respuesta.getListaNotasCreditoODebito()) {
								if (TipoComprobanteEnum.DEB.equals(nuevoDocumento.getCtaoNotaCredito().getTipoComprobante())) {
									ShvCobFacturaCalipso notaDebito = new ShvCobFacturaCalipso();
									notaDebito.setImporteOriginal(nuevoDocumento.getImporte());
									// Both the amount to collect and the applied amount come from
									// importeAplicado, while the original amount and the current
									// balance come from importe.
									notaDebito.setImporteCobrar(nuevoDocumento.getImporteAplicado());
									notaDebito.setImporteAplicado(nuevoDocumento.getImporteAplicado());
									notaDebito.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
									notaDebito.setSaldoActual(nuevoDocumento.getImporte());
									notaDebito.setImporteImpuestos(nuevoDocumento.getImporteImpuestos());
									notaDebito.setImporteCapital(nuevoDocumento.getImporteCapital());
									notaDebito.setMoneda(nuevoDocumento.getMoneda());
									// The currency of the amount to collect is taken from the
									// request's operation currency, not from the returned
									// document.
									notaDebito.setMonedaImporteCobrar(datosEntrada.getEntradaCalipsoApropiacionWS().getMonedaOperacion());
									// The voucher type is resolved through
									// cobroOnlineServicio.buscarComprobante, whereas the
									// credit-note branch stores the returned enum directly.
									notaDebito.setTipoComprobante(cobroOnlineServicio.buscarComprobante(nuevoDocumento.getCtaoNotaCredito().getTipoComprobante()));
									notaDebito.setClaseComprobante(nuevoDocumento.getCtaoNotaCredito().getClaseComprobante());
									notaDebito.setSucursalComprobante(nuevoDocumento.getCtaoNotaCredito().getSucursalComprobante());
									notaDebito.setNumeroComprobante(nuevoDocumento.getCtaoNotaCredito().getNumeroComprobante());
									notaDebito.setFechaVencimiento(nuevoDocumento.getFechaVencimiento());
									notaDebito.setOrigenDocumento(nuevoDocumento.getOrigenDelDocumento());
									notaDebito.setRazonSocialClienteLegado(nuevoDocumento.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());
									notaDebito.setTipoCliente(nuevoDocumento.getInformacionAdicionalTagetikCalipso().getTipoCliente());
									notaDebito.setCuit(nuevoDocumento.getInformacionAdicionalTagetikCalipso().getCuit());
									notaDebito.setUnidadOperativa(nuevoDocumento.getInformacionAdicionalDacota().getUnidadOperativa());
									notaDebito.setSubtipo(nuevoDocumento.getInformacionAdicionalDacota().getSubTipo());
									notaDebito.setHolding(nuevoDocumento.getInformacionAdicionalDacota().getHolding());
									notaDebito.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
									notaDebito.setGeneradoPorCobro(SiNoEnum.SI);
									notaDebito.setSistemaOrigen(SistemaEnum.CALIPSO);
									// This overwrites the currency copied from the document above,
									// so every debit note built here ends up in PES.
									notaDebito.setMoneda(MonedaEnum.PES);
									notaDebito.setFechaValor(new Date());
									notaDebito.setSociedad(SociedadEnum.TELECOM);
									// The state is set to OK first, so it becomes WRN only when
									// the scan below finds an 8077 warning.
									notaDebito.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
									// Se copia el warning informado a nivel factura a la nota de débito por diferencia de cambio.
									if (!Validaciones.isObjectNull(respuesta.getDetalleFactura()) && Validaciones.isCollectionNotEmpty(respuesta.getDetalleFactura().getListaResultadoApropiacion())) {
										for (Resultado resultado : respuesta.getDetalleFactura().getListaResultadoApropiacion()) {
											// The raw result string is compared with WRN's Calipso
											// description, not with the mapped enum. The message
											// reads "<WRN description>! <trimmed error text>", and
											// if there are several 8077 entries the last one wins.
											if (TipoResultadoEnum.WRN.getDescripcionCalipso().equals(resultado.getResultado()) && "8077".equals(resultado.getCodigoError())) {
												StringBuffer detalleMensaje = new StringBuffer("");
												detalleMensaje.append(TipoMensajeEstadoEnum.WRN.getDescripcion());
												detalleMensaje.append("! ");
												detalleMensaje.append(resultado.getDescripcionError().toString().trim());
												notaDebito.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
												notaDebito.setMensajeEstado(detalleMensaje.toString());
											}
										}
									}
									
									respuestaSimulacion.setNotaDebitoPorDiferenciaCambio(notaDebito);
								} else if (TipoComprobanteEnum.CRE.equals(nuevoDocumento.getCtaoNotaCredito().getTipoComprobante())) {
									ShvCobMedioPagoNotaCreditoCalipso notaCredito = new ShvCobMedioPagoNotaCreditoCalipso();
									notaCredito.setImporteCapital(nuevoDocumento.getImporteCapital());
									notaCredito.setImporteImpuestos(nuevoDocumento.getImporteImpuestos());
									notaCredito.setMoneda(nuevoDocumento.getMoneda());
									notaCredito.setMonedaImporte(datosEntrada.getEntradaCalipsoApropiacionWS().getMonedaOperacion());
									notaCredito.setTipoComprobante(nuevoDocumento.getCtaoNotaCredito().getTipoComprobante());
									notaCredito.setClaseComprobante(nuevoDocumento.getCtaoNotaCredito().getClaseComprobante());
									notaCredito.setSucursalComprobante(nuevoDocumento.getCtaoNotaCredito().getSucursalComprobante());
									notaCredito.setNroComprobante(nuevoDocumento.getCtaoNotaCredito().getNumeroComprobante());
									notaCredito.setFechaVencimiento(nuevoDocumento.getFechaVencimiento());
									notaCredito.setFechaEmision(nuevoDocumento.getFechaVencimiento());
									notaCredito.setImporteAplicado(nuevoDocumento.getImporteAplicado());
									notaCredito.setOrigenDocumento(nuevoDocumento.getOrigenDelDocumento());
									notaCredito.setImporte(nuevoDocumento.getImporte());
									notaCredito.setRazonSocialClienteLegado(nuevoDocumento.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());
									notaCredito.setTipoCliente(nuevoDocumento.getInformacionAdicionalTagetikCalipso().getTipoCliente());
									notaCredito.setUnidadOperativa(nuevoDocumento.getInformacionAdicionalDacota().getUnidadOperativa());
									notaCredito.setSubtipo(nuevoDocumento.getInformacionAdicionalDacota().getSubTipo());
									notaCredito.setHolding(nuevoDocumento.getInformacionAdicionalDacota().getHolding());
									notaCredito.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
									notaCredito.setGeneradoPorCobro(SiNoEnum.SI);
									notaCredito.setSistemaOrigen(SistemaEnum.CALIPSO);
									notaCredito.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
									// Credit notes take their payment type from the input data,
									// because the WS answer does not set one here.
									notaCredito.setTipoMedioPago(datosEntrada.getTipoMedioPagoNotaCredito());
									
									respuestaSimulacion.setNotaCreditoPorDiferenciaCambio(notaCredito);
								}
							}
						}
						
						// The result is added only after any exchange-difference notes have been
						// attached to it.
						listaResultadoSimulacion.add(respuestaSimulacion);
					}
				}
				
				// This part runs whether or not an invoice result was built. Each returned CTA or
				// credit note gives one result with exactly one RespuestaInvocacion, and no
				// message is suppressed, unlike the invoice messages.
				if (!Validaciones.isObjectNull(respuesta.getListaCTAoNotaDeCredito()) && Validaciones.isCollectionNotEmpty(respuesta.getListaCTAoNotaDeCredito())) {
					for (DetalleCTAoNotaCredito medioPago : respuesta.getListaCTAoNotaDeCredito()) {
						ResultadoSimulacionApropiacionMedioPagoCalipso respuestaSimulacion = new ResultadoSimulacionApropiacionMedioPagoCalipso();
						respuestaSimulacion.setIdOperacionShiva(respuesta.getIdOperacionTransaccion());
						respuestaSimulacion.setTipoComprobante(medioPago.getIdDocumento().getTipoComprobante());
						respuestaSimulacion.setClaseComprobante(medioPago.getIdDocumento().getClaseComprobante());
						respuestaSimulacion.setSucursalComprobante(medioPago.getIdDocumento().getSucursalComprobante());
						respuestaSimulacion.setNumeroComprobante(medioPago.getIdDocumento().getNumeroComprobante());
						respuestaSimulacion.setTipoCambioFechaEmision(medioPago.getTipoCambioFechaEmision());
						respuestaSimulacion.setTipoCambioFechaCobro(medioPago.getTipoCambioFechaCobro());
						respuestaSimulacion.setImporteAplicadoFechaEmisionPesos(medioPago.getImporteAplicadoFechaEmisionPesos());
						respuestaSimulacion.setImporteAplicadoMonedaOrigen(medioPago.getImporteAplicadoMonedaOrigen());
						
						// A WARNING 8050 marks the payment result, and the same message is still
						// recorded below.
						if (TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(medioPago.getResultadoApropiacion().getResultado())) && "8050".equals(medioPago.getResultadoApropiacion().getCodigoError())) {
							respuestaSimulacion.setMigradoDeimos(SiNoEnum.SI);
						}
						
						RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(
								TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(medioPago.getResultadoApropiacion().getResultado()), 
								medioPago.getResultadoApropiacion().getCodigoError(), medioPago.getResultadoApropiacion().getDescripcionError());
						respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
						
						listaResultadoSimulacion.add(respuestaSimulacion);
					}
				}
			} else {
				// A null answer is reported like a connection failure: e is null, so the error
				// builder uses its fixed connection message.
				listaResultadoSimulacion.addAll(generarRespuestaResultadoSimulacionApropiacionFacturaCalipsoAnteError(datosEntrada.getFactura(), datosEntrada.getListaMediosPagoAEnviar(), null));
			}
		} catch (Throwable e) {
			Traza.error(getClass(), e.getMessage(), e);
			listaResultadoSimulacion.clear();
			listaResultadoSimulacion.addAll(generarRespuestaResultadoSimulacionApropiacionFacturaCalipsoAnteError(datosEntrada.getFactura(), datosEntrada.getListaMediosPagoAEnviar(), e));
		} finally {
			// This runs on both the success and the error path, so the thread name is always
			// restored before returning.
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha finalizado el hilo {0}.", idThread));
			Thread.currentThread().setName(orgName);
		}
		
		return listaResultadoSimulacion;
	}
	
	/**
	 * Builds one ERROR_SERVICIO result for the invoice, if present, and one for each payment sent,
	 * each with a null error code. The message is the fixed connection-failure text when e is
	 * null; otherwise it is e.getMessage(), which may itself be null.
	 */
	private List<ResultadoSimulacion> generarRespuestaResultadoSimulacionApropiacionFacturaCalipsoAnteError(ShvCobFactura factura, List<ShvCobMedioPago> listaMediosPagoAEnviar, Throwable e) {
		String mensajeError = Validaciones.isObjectNull(e) ? "WS CalipsoCobranzas Apropiacion: Falla de conexi\u00f3n" : e.getMessage();
		
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();
		
		if (!Validaciones.isObjectNull(factura)) {
			ResultadoSimulacionApropiacionFacturaCalipso resultadoSimulacionFactura = new ResultadoSimulacionApropiacionFacturaCalipso();
			// The operation id comes from the invoice's transaction, so error results can be
			// matched to the same operation as a successful answer would be.
			resultadoSimulacionFactura.setIdOperacionShiva(factura.getTransaccion().getOperacionTransaccionFormateado());
			
			RespuestaInvocacion resultadoInvocacionFactura = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, mensajeError);
			resultadoSimulacionFactura.getListaRespuestasInvocacion().add(resultadoInvocacionFactura);
			
			listaResultadoSimulacion.add(resultadoSimulacionFactura);
		}
		
		// With no invoice and an empty payment list, the returned list is empty.
		for (ShvCobMedioPago medioPago :  listaMediosPagoAEnviar) {
			ResultadoSimulacionApropiacionMedioPagoCalipso resultadoSimulacionMedioPago = new ResultadoSimulacionApropiacionMedioPagoCalipso();
			resultadoSimulacionMedioPago.setIdOperacionShiva(medioPago.getTransaccion().getOperacionTransaccionFormateado());
			
			// Credit-note payments copy their voucher identifiers directly; every other payment
			// type is cast to ShvCobMedioPagoCTA.
			if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
				ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipso)  medioPago;
				
				resultadoSimulacionMedioPago.setTipoComprobante(medioPagoNotaCreditoCalipso.getTipoComprobante());
				resultadoSimulacionMedioPago.setClaseComprobante(medioPagoNotaCreditoCalipso.getClaseComprobante());
				resultadoSimulacionMedioPago.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
				resultadoSimulacionMedioPago.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
			} else {
				ShvCobMedioPagoCTA medioPagoCTA = (ShvCobMedioPagoCTA)  medioPago;
				
				resultadoSimulacionMedioPago.setTipoComprobante(medioPagoCTA.getTipoComprobante());
				resultadoSimulacionMedioPago.setClaseComprobante(medioPagoCTA.getClaseComprobante());
				resultadoSimulacionMedioPago.setSucursalComprobante(medioPagoCTA.getSucursalComprobante());
				resultadoSimulacionMedioPago.setNumeroComprobante(medioPagoCTA.getNroComprobante());
			}
			
			RespuestaInvocacion resultadoInvocacionMedioPago = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, mensajeError);
			resultadoSimulacionMedioPago.getListaRespuestasInvocacion().add(resultadoInvocacionMedioPago);
			
			listaResultadoSimulacion.add(resultadoSimulacionMedioPago);
		}
		
		return listaResultadoSimulacion;
	}
}
