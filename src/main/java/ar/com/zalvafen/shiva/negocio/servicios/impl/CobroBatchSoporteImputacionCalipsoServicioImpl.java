/*
 * Builds the requests a collection batch sends to the Calipso web service, then writes each answer
 * back into the cobro's invoice, payment means and transactions. apropiacionCalipso picks one of
 * three request shapes and asks cobroBatchSoporteImputacionServicio.puedeEnviarMensaje for
 * permission. It then calls clienteCalipsoServicio and passes the response to private helpers: one
 * sets the invoice state, one stores idCobranza values on CTA and credit-note means, and two add
 * the transactions or child means that an exchange difference or a resulting CTA requires.
 * generarCargoReintegroCalipso, confirmacionCalipso and the two desapropiación methods each build
 * one request and interpret its result. In every response read here an ERROR result with code S031
 * counts as OK, and confirmacionCalipso and desapropiacionCalipso move the listed transactions
 * into an in-process state before building their request.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.AccionesSobreDiferenciaDeCambioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleCargoSalidaCobranzasWs;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoComprobanteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCTASinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoNotaCreditoCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CobroBatchSoporteImputacionCalipsoServicioImpl extends Servicio implements ICobroBatchSoporteImputacionCalipsoServicio {
	
	/**
	 * Client for the four Calipso operations used below: apropiarCobro, generarCargoCalipso,
	 * confirmarCobro and desapropiarOperacion.
	 */
	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;
	
	/**
	 * Loads and saves persisted entities: the whole cobro in crearFacturaCalipsoYAsociarla, and
	 * single CTA payment means in setearIdCalipsoALosDemasMediosPago.
	 */
	@Autowired
	private ICobroDao cobroDao;
	
	/**
	 * Used only to fetch the NOTA_CREDITO payment-means type for the credit note that an exchange
	 * difference creates.
	 */
	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;
	
	/**
	 * Used only to clear fields on the invoice copies placed in exchange-difference transactions.
	 */
	@Autowired
	private ICobroBatchSoporteServicio cobroBatchSoporteServicio;
	
	/**
	 * Shared helper service. It gates sends with puedeEnviarMensaje, runs apropiacionDeimos after
	 * an OK apropiación, lists Calipso payment means, updates transaction, invoice and
	 * payment-means states, and clones the client lists of user payment means.
	 */
	@Autowired
	private ICobroBatchSoporteImputacionServicio cobroBatchSoporteImputacionServicio;
	
	/**
	 * Used only to resolve the comprobante entity for the debit-note invoice that an exchange
	 * difference creates.
	 */
	@Autowired
	private ITipoComprobanteDao tipoComprobanteDao;
	
	/**
	 * The inputs decide the request shape. An invoice with no payment means sends CLP_APROP_DEUDA
	 * ($01), an invoice with payment means sends CLP_APROP_DEUDA_Y_MP ($03), and payment means
	 * alone send CLP_APROP_MP ($02). Returns TRUE only when the status, after the S031 rewrite, is
	 * OK and apropiacionDeimos also returns true. A refused send, a null response, any other
	 * status, or a null invoice with an empty list all give FALSE. A non-null response is applied
	 * to the entities before the OK check, so an error answer still updates their states.
	 */
	@Override
	public Boolean apropiacionCalipso(List<ShvCobMedioPagoSinOperacion> listaMediosPagoAEnviar, ShvCobFacturaSinOperacion factura, ShvCobTransaccionSinOperacion transaccion, Date fechaCobranza, MonedaEnum monedaOperacion) throws NegocioExcepcion, ReintentoExcepcion, PersistenciaExcepcion {
		EntradaCalipsoApropiacionWS eEntrada = new EntradaCalipsoApropiacionWS();
		// Each sending branch assigns this before puedeEnviarMensaje is called; it stays null only
		// on the path that sends nothing.
		TipoInvocacionEnum tipoInvocacion = null;
		
		// Datos comunes a todos los tipos de apropiacion
		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
		// Modo operación is NO for every apropiación built here, and the cobrador user is the same
		// upper-cased literal in every request of this class.
		eEntrada.setModoOperacion(SiNoEnum.NO);
		eEntrada.setMonedaOperacion(monedaOperacion);
		eEntrada.setFechaCobranza(fechaCobranza);
		
		// With an invoice present, the request is built around it, and any payment means are added
		// to the same request.
		if (!Validaciones.isObjectNull(factura)) {
			// si la lista de medios de pago es mayor a cero, se lo considera como apropiacion de medios de pago, o de factura y medio de pago
			
			/* agrega los datos generales como si fuera una factura, para ser agregar luego en la lista de medios de pagos.
			 * Como la transaccion de los medios de pagos es la misma que la facta, toma cualquiera. */
			
			eEntrada.setIdOperacion(transaccion.getIdOperacion());
			// These ids come from the transaccion parameter. When payment means are present, the
			// loop below rewrites them from the invoice's own transaction.
			eEntrada.setIdTransaccion(transaccion.getIdTransaccion());
			eEntrada.setNumeroTransaccion(transaccion.getNumeroTransaccion());
			
			// Starts as debt-only. The payment-means loop switches it to CLP_APROP_DEUDA_Y_MP and
			// $03 as soon as the list has an element, whatever that element's type.
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA);
			tipoInvocacion = TipoInvocacionEnum.$01;
			
			// Inserta la factura con los datos obligatorios
			
			ShvCobFacturaCalipsoSinOperacion facturaCalipso = (ShvCobFacturaCalipsoSinOperacion)factura;

			// Empezamos con la separación y detalle de la factura de despapelización
			DetalleFactura detalleFactura = new DetalleFactura();
			
			// En el detalle de la factura se le agrega los IdDocumento
			IdDocumento idDocumento = new IdDocumento();
			// The cast above requires a ShvCobFacturaCalipsoSinOperacion. The comprobante type is
			// looked up by the id of its entity, and the class by the String form of the stored
			// class.
			idDocumento.setTipoComprobante(TipoComprobanteEnum.getEnumByValor(facturaCalipso.getTipoComprobante().getIdTipoComprobante()));
			idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(facturaCalipso.getClaseComprobante())));
			idDocumento.setSucursalComprobante(facturaCalipso.getSucursalComprobante());
			idDocumento.setNumeroComprobante(facturaCalipso.getNumeroComprobante());
			
			detalleFactura.setIdDocumento(idDocumento);
			// importeCobrar is sent as the amount to cancel in pesos, whatever the invoice
			// currency.
			detalleFactura.setMontoACancelarEnPesos(facturaCalipso.getImporteCobrar());

			// El tipo de operacion solo se informa si la factura esta en la moneda de la operacion
			if (monedaOperacion.equals(facturaCalipso.getMoneda())) {

				// PAGO_PARCIAL_CANCELATORIO is sent as PAGO_TOTAL, and any other tipoPago goes
				// through unchanged. For example, an operation and invoice both in PES with a
				// partial-cancelling payment send PAGO_TOTAL, while the same invoice in another
				// currency sends no tipoOperacion at all.
				if (TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO.equals(facturaCalipso.getTipoPago())) {
					detalleFactura.setTipoOperacion(TipoPagoEnum.PAGO_TOTAL);
				} else {
					detalleFactura.setTipoOperacion(facturaCalipso.getTipoPago());
				}
			}				
			
			// The interest handling code comes from queHacerConIntereses. With no choice recorded,
			// tipoMora is null.
			detalleFactura.setTipoMora(facturaCalipso.getQueHacerConIntereses() != null ? facturaCalipso.getQueHacerConIntereses().getCodigoCalipsoApropiacion():null);
			detalleFactura.setImporteBonificacionIntereses(facturaCalipso.getImporteBonificacionIntereses());
			
			// The agreement for moved interest is sent only when cobradorInteresesTrasladados is
			// non-null and strictly positive; zero or negative amounts send none.
			if (!Validaciones.isObjectNull(facturaCalipso.getCobradorInteresesTrasladados()) && 
					facturaCalipso.getCobradorInteresesTrasladados().compareTo(BigDecimal.ZERO) > 0) {
				detalleFactura.setAcuerdoFacturacion(facturaCalipso.getAcuerdoTrasladoCargo());
			}
			// The exchange-difference action is NA whenever an invoice detail is sent.
			detalleFactura.setAccionSobreDiferenciaDeCambio(AccionesSobreDiferenciaDeCambioEnum.NA);		
			eEntrada.setDetalleFactura(detalleFactura);
			
			// verifica si la lista de mdios de pagos esta cargada antes de cargarlos
			if (Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)) {
				// Solo se carga los medios de pagos calipso, los de usuario ya se generaron
				List<DetalleCTAoNotaCredito> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCredito>();
				// Only CTA and Calipso credit-note means add an entry to listaCtaONotaCredito.
				// Other types, such as user means, add nothing but still switch the type to
				// invoice plus payment means. The header values set on each pass come from
				// factura.getTransaccion() and do not depend on the means, so every pass writes
				// the same values.
				for (ShvCobMedioPagoSinOperacion medioPago : listaMediosPagoAEnviar) {
					eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP);
					tipoInvocacion = TipoInvocacionEnum.$03;
					
					//Despapelizamos los datos ShvCobTransaccion y los colocamos en el WrapperDatosSistemaYMetodo
					eEntrada.setIdOperacion(factura.getTransaccion().getIdOperacion());
					eEntrada.setIdTransaccion(factura.getTransaccion().getIdTransaccion());
					eEntrada.setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
					eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
					IdDocumento idDocumentoMedioPagoNotaCreditoCalipso = new IdDocumento();
					// A credit note is sent with the fixed CRE type, the class, branch and number
					// stored on the means, and its importe.
					if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) {
						ShvCobMedioPagoNotaCreditoCalipsoSinOperacion medioPagoNotaCreditoCalipso = 
								(ShvCobMedioPagoNotaCreditoCalipsoSinOperacion)medioPago;
						
						DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
						detalleNotaCredito.setImporte(medioPagoNotaCreditoCalipso.getImporte());				
						
						idDocumentoMedioPagoNotaCreditoCalipso = new IdDocumento();
						idDocumentoMedioPagoNotaCreditoCalipso.setTipoComprobante(TipoComprobanteEnum.CRE);
						idDocumentoMedioPagoNotaCreditoCalipso.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoNotaCreditoCalipso.getClaseComprobante())));
						idDocumentoMedioPagoNotaCreditoCalipso.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
						idDocumentoMedioPagoNotaCreditoCalipso.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
						
						detalleNotaCredito.setIdDocumento(idDocumentoMedioPagoNotaCreditoCalipso);				
						listaCtaONotaCredito.add(detalleNotaCredito);
					}
					// A CTA means is sent with the fixed CTA type, its own class, branch and
					// number, and its importe.
					if (medioPago instanceof ShvCobMedioPagoCTASinOperacion) {
						ShvCobMedioPagoCTASinOperacion medioPagoCTA = (ShvCobMedioPagoCTASinOperacion)medioPago;
						DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
						detalleNotaCredito.setImporte(medioPagoCTA.getImporte());				
						
						idDocumentoMedioPagoNotaCreditoCalipso = new IdDocumento();
						idDocumentoMedioPagoNotaCreditoCalipso.setTipoComprobante(TipoComprobanteEnum.CTA);
						idDocumentoMedioPagoNotaCreditoCalipso.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoCTA.getClaseComprobante())));
						idDocumentoMedioPagoNotaCreditoCalipso.setSucursalComprobante(medioPagoCTA.getSucursalComprobante());
						idDocumentoMedioPagoNotaCreditoCalipso.setNumeroComprobante(medioPagoCTA.getNroComprobante());
						
						detalleNotaCredito.setIdDocumento(idDocumentoMedioPagoNotaCreditoCalipso);
						listaCtaONotaCredito.add(detalleNotaCredito);
					}
				}
							
				// Set to an empty list when no means is a CTA or a credit note.
				eEntrada.setListaCtaONotaCredito(listaCtaONotaCredito);
				
				// The send is gated by operation, transaction, number, system and invocation type.
				// When puedeEnviarMensaje returns false, no request goes out and the method falls
				// through to FALSE.
				if (cobroBatchSoporteImputacionServicio.puedeEnviarMensaje(eEntrada.getIdOperacion(), eEntrada.getIdTransaccion(), 
						eEntrada.getNumeroTransaccion(), SistemaEnum.CALIPSO, tipoInvocacion)) {
					// TODO, manejo de situaciones en la respuesta si es error controlado o no
					Traza.advertencia(getClass(),
							"Se envia la apropiacion de la operacion id: " + eEntrada.getIdOperacion() + " a Calipso con tipo de apropiacion: " + eEntrada.getTipoApropiacion().getDescripcion());
		
					SalidaCalipsoApropiacionWS respuesta = clienteCalipsoServicio.apropiarCobro(eEntrada);
		
					if (!Validaciones.isObjectNull(respuesta)) {
						Traza.advertencia(getClass(),
								"El resultado de la respuesta de Calipso (" + eEntrada.getIdOperacion() + ") fue: " + respuesta.getResultadoInvocacion().getResultado());
						// The S031 rewrite changes only this local copy and the response object
						// keeps ERROR. setearDatosDeRespuestaAFacturaCalipso reads the response
						// itself, so in that case it does not copy the interest amounts.
						String estadoRespuesta = respuesta.getResultadoInvocacion().getResultado();
						if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(estadoRespuesta) 
								&& "S031"
								.equalsIgnoreCase(respuesta.getResultadoInvocacion().getCodigoError())) {
							estadoRespuesta = TipoResultadoEnum.OK.getDescripcionCalipso();
							// Genera el log cuando el error S031 se toma como OK
							Traza.auditoria(this.getClass(), new StringBuilder()
									.append("Metodo ")
									.append(MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP.getDescripcion())
									.append(" (").append(eEntrada.getIdOperacion()).append(".")
									.append(eEntrada.getNumeroTransaccion())
									.append(", rta: ").append(estadoRespuesta).append(")")
									.append(" cambiada por ")
									.append("S031").toString());
						}
						// Updates transaccion.getFactura(), not the factura argument, then passes
						// the invoice state on to the transaction's payment means.
						setearDatosDeRespuestaAFacturaCalipso(transaccion, respuesta);
						// Stores the idCobranza returned for each CTA or credit note on the
						// matching means of the transaction.
						cargarIdCobranzasEnMediosPagosDeCalipso(listaMediosPagoAEnviar, respuesta, transaccion);
						
						// A credit or debit note in the response signals an exchange difference.
						// The persisted cobro is reloaded and new transactions are added to it.
						if (Validaciones.isCollectionNotEmpty(respuesta.getListaNotasCreditoODebito())) {
							crearFacturaCalipsoYAsociarla(respuesta, factura.getTransaccion().getNumeroTransaccion(), factura.getIdCobro(), factura.getTransaccion().getIdTransaccion(), listaMediosPagoAEnviar);
						}
						// Entries that carry a resulting document add child CTA or credit-note
						// means to the transaction.
						if (Validaciones.isCollectionNotEmpty(respuesta.getListaCTAoNotaDeCredito())) {
							crearNotasCreditoODebitoCalipsoYAsociarla(respuesta.getListaCTAoNotaDeCredito(), transaccion);
						}
						
						// apropiacionDeimos runs only for an OK status. Its boolean decides
						// between returning TRUE and falling through to FALSE.
						if (TipoResultadoEnum.OK.getDescripcionCalipso().equals(estadoRespuesta)){
							if (cobroBatchSoporteImputacionServicio.apropiacionDeimos(transaccion)){
								return Boolean.TRUE;
							}
						}
					}
				}
			}else{
				//llamo a apropiacion calipso solo para factura
				if (cobroBatchSoporteImputacionServicio.puedeEnviarMensaje(eEntrada.getIdOperacion(), eEntrada.getIdTransaccion(), 
						eEntrada.getNumeroTransaccion(), SistemaEnum.CALIPSO, tipoInvocacion)) {
					// TODO, manejo de situaciones en la respuesta si es error controlado o no
					Traza.advertencia(getClass(), 
							"Se envia la apropiacion de la operacion id: " + eEntrada.getIdOperacion() + " a Calipso con tipo de apropiacion: " + eEntrada.getTipoApropiacion().getDescripcion());

					// Invoice-only path: the request keeps CLP_APROP_DEUDA and $01. Because no
					// means were sent, the response handling skips
					// cargarIdCobranzasEnMediosPagosDeCalipso and the CTA creation step.
					SalidaCalipsoApropiacionWS respuestaSoloFactura = clienteCalipsoServicio.apropiarCobro(eEntrada);

					if (!Validaciones.isObjectNull(respuestaSoloFactura)) {
						Traza.advertencia(getClass(),
								"El resultado de la respuesta de Calipso (" + eEntrada.getIdOperacion() + ") fue: " + respuestaSoloFactura.getResultadoInvocacion().getResultado());

						// As in the other branches, the S031 rewrite changes only this local
						// status.
						String estadoRespuesta = respuestaSoloFactura.getResultadoInvocacion().getResultado();
						if(TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(estadoRespuesta) 
								&& "S031"
								.equalsIgnoreCase(respuestaSoloFactura.getResultadoInvocacion().getCodigoError())){
							estadoRespuesta = TipoResultadoEnum.OK.getDescripcionCalipso();
							// Genera el log cuando el error S031 se toma como OK
							Traza.auditoria(this.getClass(), new StringBuilder()
									.append("Metodo ")
									.append(MensajeServicioEnum.CLP_APROP_DEUDA.getDescripcion())
									.append(" (").append(eEntrada.getIdOperacion()).append(".")
									.append(eEntrada.getNumeroTransaccion())
									.append(", rta: ").append(estadoRespuesta).append(")")
									.append(" cambiada por ")
									.append("S031").toString());
						}
						// Even with no payment means sent, this call passes the invoice state on
						// to the transaction's user means and may trigger cargos for
						// próxima-factura debit means.
						setearDatosDeRespuestaAFacturaCalipso(transaccion, respuestaSoloFactura);
	
						if (Validaciones.isCollectionNotEmpty(respuestaSoloFactura.getListaNotasCreditoODebito())) {
							crearFacturaCalipsoYAsociarla(respuestaSoloFactura, factura.getTransaccion().getNumeroTransaccion(), factura.getIdCobro(), factura.getTransaccion().getIdTransaccion(), listaMediosPagoAEnviar);
						}
	
						if (TipoResultadoEnum.OK.getDescripcionCalipso().equals(estadoRespuesta)){
							if (cobroBatchSoporteImputacionServicio.apropiacionDeimos(transaccion)){
								return Boolean.TRUE;
							}
						}
	
					}
				}
			}
		} else if (Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)) {
			// Payment-means-only path: the first means' transaction seeds the header. The
			// transaccion parameter is still the one used later for idCobranza matching, CTA
			// creation and apropiacionDeimos.
			ShvCobTransaccionSinOperacion transaccionAEnviar = listaMediosPagoAEnviar.get(0).getTransaccion();
			// si la lista de medios de pagos es mayor a cero, se lo considera como apropiacion de medios de pago, o de factura y medio de pago
			
			// tomamos los datos de la misma
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_MP);
			tipoInvocacion = TipoInvocacionEnum.$02;
			
			//Despapelizamos los datos ShvCobTransaccion y los colocamos en el WrapperDatosSistemaYMetodo
			eEntrada.setIdOperacion(transaccionAEnviar.getIdOperacion());
			eEntrada.setIdTransaccion(transaccionAEnviar.getIdTransaccion());
			eEntrada.setNumeroTransaccion(transaccionAEnviar.getNumeroTransaccion());
			eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
			// Insertamos lo datos generales para la lista de datos
			eEntrada.setModoOperacion(SiNoEnum.NO);
			// No invoice detail is sent on this path.
			eEntrada.setDetalleFactura(null);
			
			// Empezamos con la separación y detalle de la factura
			List<DetalleCTAoNotaCredito> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCredito>();
			// Each pass rewrites the header ids from that means' own transaction, so the request
			// carries the ids of the last means in the list.
			for (ShvCobMedioPagoSinOperacion medioPago : listaMediosPagoAEnviar) {
				//Despapelizamos los datos ShvCobTransaccion y los colocamos en el WrapperDatosSistemaYMetodo
				eEntrada.setIdOperacion(medioPago.getTransaccion().getIdOperacion());
				eEntrada.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion());
				eEntrada.setNumeroTransaccion(medioPago.getTransaccion().getNumeroTransaccion());
				eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
				IdDocumento idDocumentoMedioPagoNotaCreditoCalipso = new IdDocumento();
				if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) {
					ShvCobMedioPagoNotaCreditoCalipsoSinOperacion medioPagoNotaCreditoCalipso = 
							(ShvCobMedioPagoNotaCreditoCalipsoSinOperacion)medioPago;
					
					DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
					detalleNotaCredito.setImporte(medioPagoNotaCreditoCalipso.getImporte());				
					
					idDocumentoMedioPagoNotaCreditoCalipso = new IdDocumento();
					idDocumentoMedioPagoNotaCreditoCalipso.setTipoComprobante(TipoComprobanteEnum.CRE);
					idDocumentoMedioPagoNotaCreditoCalipso.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoNotaCreditoCalipso.getClaseComprobante())));
					idDocumentoMedioPagoNotaCreditoCalipso.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
					idDocumentoMedioPagoNotaCreditoCalipso.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
					
					detalleNotaCredito.setIdDocumento(idDocumentoMedioPagoNotaCreditoCalipso);				
					listaCtaONotaCredito.add(detalleNotaCredito);
				}
				if (medioPago instanceof ShvCobMedioPagoCTASinOperacion) {
					ShvCobMedioPagoCTASinOperacion medioPagoCTA = (ShvCobMedioPagoCTASinOperacion)medioPago;
					DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
					detalleNotaCredito.setImporte(medioPagoCTA.getImporte());				
					
					idDocumentoMedioPagoNotaCreditoCalipso = new IdDocumento();
					idDocumentoMedioPagoNotaCreditoCalipso.setTipoComprobante(TipoComprobanteEnum.CTA);
					idDocumentoMedioPagoNotaCreditoCalipso.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoCTA.getClaseComprobante())));
					idDocumentoMedioPagoNotaCreditoCalipso.setSucursalComprobante(medioPagoCTA.getSucursalComprobante());
					idDocumentoMedioPagoNotaCreditoCalipso.setNumeroComprobante(medioPagoCTA.getNroComprobante());
					
					detalleNotaCredito.setIdDocumento(idDocumentoMedioPagoNotaCreditoCalipso);
					listaCtaONotaCredito.add(detalleNotaCredito);
				}
			}
	
			eEntrada.setListaCtaONotaCredito(listaCtaONotaCredito);
			
			// The gate uses the ids left by the loop, those of the last means in the list.
			if (cobroBatchSoporteImputacionServicio.puedeEnviarMensaje(eEntrada.getIdOperacion(), eEntrada.getIdTransaccion(), 
					eEntrada.getNumeroTransaccion(), SistemaEnum.CALIPSO, tipoInvocacion)) {
				// TODO, manejo de situaciones en la respuesta si es error controlado o no
				Traza.advertencia(getClass(), 
						"Se envia la apropiacion de la operacion id: " + eEntrada.getIdOperacion() + " a Calipso con tipo de apropiacion: " + eEntrada.getTipoApropiacion().getDescripcion());
	
	
				SalidaCalipsoApropiacionWS respuesta = clienteCalipsoServicio.apropiarCobro(eEntrada);
	
				if (!Validaciones.isObjectNull(respuesta)) {
					Traza.advertencia(getClass(),
							"El resultado de la respuesta de Calipso (" + eEntrada.getIdOperacion() + ") fue: " + respuesta.getResultadoInvocacion().getResultado());
					String estadoRespuesta = respuesta.getResultadoInvocacion().getResultado();
					if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(estadoRespuesta) 
							&& "S031"
							.equalsIgnoreCase(respuesta.getResultadoInvocacion().getCodigoError())) {
						estadoRespuesta = TipoResultadoEnum.OK.getDescripcionCalipso();
						// Genera el log cuando el error S031 se toma como OK
						Traza.auditoria(this.getClass(), new StringBuilder()
								.append("Metodo ")
								.append(MensajeServicioEnum.CLP_APROP_MP.getDescripcion())
								.append(" (").append(eEntrada.getIdOperacion()).append(".")
								.append(eEntrada.getNumeroTransaccion())
								.append(", rta: ").append(estadoRespuesta).append(")")
								.append(" cambiada por ")
								.append("S031").toString());
					}
					// There is no invoice here, so setearDatosDeRespuestaAFacturaCalipso is not
					// called and only the CTA and credit-note means are updated.
					cargarIdCobranzasEnMediosPagosDeCalipso(listaMediosPagoAEnviar, respuesta, transaccion);
	
					if (Validaciones.isCollectionNotEmpty(respuesta.getListaCTAoNotaDeCredito())) {
						crearNotasCreditoODebitoCalipsoYAsociarla(respuesta.getListaCTAoNotaDeCredito(), transaccion);
					}
					if (TipoResultadoEnum.OK.getDescripcionCalipso().equals(estadoRespuesta)) {
						if (cobroBatchSoporteImputacionServicio.apropiacionDeimos(transaccion)) {
							return Boolean.TRUE;
						}
					}
				}
			}
		}
		
		// Reached on a refused send, a null response, a non-OK status, a false apropiacionDeimos,
		// or when neither an invoice nor any payment means was given.
		return Boolean.FALSE;
	}

	/**
	 * Copies the invoice detail of an apropiación response onto transaccion.getFactura(), which
	 * must be a Calipso invoice for the casts below. It then derives the invoice state from the
	 * result list of each item and passes that state on. It reads respuesta.getDetalleFactura()
	 * without a check, and it is called only on the two paths that send an invoice.
	 */
	private void setearDatosDeRespuestaAFacturaCalipso(ShvCobTransaccionSinOperacion transaccion, SalidaCalipsoApropiacionWS respuesta) throws NegocioExcepcion {
		
		ShvCobFacturaSinOperacion factura = transaccion.getFactura();
		// Interest amounts are copied only when the raw response result is OK; an S031 answer
		// still reads ERROR here. montoCuenta feeds both cobradorInteresesGenerados here and
		// cobradorMontoACuenta below.
		if (TipoResultadoEnum.OK.getDescripcionCalipso().equals(respuesta.getResultadoInvocacion().getResultado())) {
			factura.setCobradorInteresesGenerados(respuesta.getDetalleFactura().getMontoCuenta());
			factura.setCobradorInteresesTrasladados(respuesta.getDetalleFactura().getMontoCalculadoMora());
		}
		
		// The BigInteger idCobranza becomes a Long, or null when Calipso returned none. The
		// exchange rates and applied amounts below are copied whatever the result.
		factura.setIdCobranza(respuesta.getDetalleFactura().getIdCobranza() != null ? Long.valueOf(respuesta.getDetalleFactura().getIdCobranza().longValue()) : null);
		((ShvCobFacturaCalipsoSinOperacion)factura).setCobradorMontoACuenta(respuesta.getDetalleFactura().getMontoCuenta());
		((ShvCobFacturaCalipsoSinOperacion)factura).setTipoDeCambioFechaCobro(respuesta.getDetalleFactura().getTipoCambioFechaCobro());
		((ShvCobFacturaCalipsoSinOperacion)factura).setTipoDeCambioFechaEmision(respuesta.getDetalleFactura().getTipoCambioFechaEmision());
		((ShvCobFacturaCalipsoSinOperacion)factura).setImporteAplicadoAFechaEmisionMonedaPesos(respuesta.getDetalleFactura().getImporteAplicadoFechaEmisionPesos());
		((ShvCobFacturaCalipsoSinOperacion)factura).setImporteAplicadoAFechaEmisionMonedaOrigen(respuesta.getDetalleFactura().getImporteAplicadoMonedaOrigen());
		// The scan below fills these flags. apropiarDeimos records a warning 8050 and leads only
		// to migradoDeimos = SI.
		boolean existeErrorONOK = false;
		boolean apropiarDeimos = false; //error 8050, apropiar en deimos 
		boolean existeOK = false;
		boolean existeWRN = false;
		StringBuffer detalleMensajeError = new StringBuffer("");
		StringBuffer detalleMensajeWarning = new StringBuffer("");
		// Scans results in order. The first ERROR that is not S031, or any NOK, records one error
		// message and stops the scan, so later results are ignored. Warnings other than 8050 and
		// 8077 are appended one after another with no separator. For example, two plain warnings
		// give one string holding both texts, each preceded by the WRN description and "! ".
		for (Resultado resultado : respuesta.getDetalleFactura().getListaResultadoApropiacion()) {
			// # ERROR
			if ((TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(resultado.getResultado()) 
				&& !"S031"
					.equals(resultado.getCodigoError())) ||
				TipoResultadoEnum.NOK.getDescripcionCalipso().equals(resultado.getResultado())) {
				existeErrorONOK = true;
				detalleMensajeError.append(TipoMensajeEstadoEnum.ERR.getDescripcion());
				detalleMensajeError.append("! ");
				detalleMensajeError.append(resultado.getDescripcionError().toString().trim());
				break;
			}
			
			// 8050 and 8077 are skipped with no message. 8077 is read again in
			// crearFacturaCalipsoYAsociarla, where it marks the new debit-note invoice with a
			// warning.
			if (TipoResultadoEnum.WRN.getDescripcionCalipso().equals(resultado.getResultado())) {
				// Atributo exclusivo de cobranzas, no se guarda el mensaje en la base.
				if ("8050".equals(resultado.getCodigoError())) {
					apropiarDeimos = true;
					continue;
				//Atributo exclusivo de cobranzas, no se guarda el mensaje en la base.
				}else if ("8077".equals(resultado.getCodigoError())) {
					continue;
				}else{
					existeWRN = true;
				}
				
				detalleMensajeWarning.append(TipoMensajeEstadoEnum.WRN.getDescripcion());
				detalleMensajeWarning.append("! ");
				detalleMensajeWarning.append(resultado.getDescripcionError().toString().trim());
			}else{
				// OK, or ERROR with S031, sets tipoMensajeEstado to OK at once; the error or
				// warning block below overwrites it.
				if (TipoResultadoEnum.OK.getDescripcionCalipso().equals(resultado.getResultado()) ||
					(TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(resultado.getResultado()) && 
					"S031".equals(resultado.getCodigoError()))) {
						existeOK = true;
						factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				}	
			}
		}
		
		// These three blocks run in this order. The warning and OK blocks are skipped when an
		// error or NOK was found, so the ERROR estado is kept. An
		// empty result list leaves estado, tipo and mensaje untouched.
		if(existeErrorONOK){
			factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
			factura.setMensajeEstado(detalleMensajeError.toString());
			factura.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
			
			Traza.advertencia(getClass(), "Se realizo el cambio de estado de la factura " + factura.getEstado().descripcion() + " correspondientes a la operacion id: " + factura.getTransaccion().getIdOperacion());
		}
		
		//existe el error 8050 apropiacion en dscc
		if(apropiarDeimos){
			// Set whenever a warning 8050 appeared before any stopping error, even when the
			// invoice ends in ERROR.
			factura.setMigradoDeimos(SiNoEnum.SI);
		}
		
		// Warnings decide the message type. When both warnings and OK items exist,
		// tipoMensajeEstado stays WRN, because the OK block below changes only the estado.
		if(existeWRN && !existeErrorONOK){
			factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
			factura.setMensajeEstado(detalleMensajeWarning.toString());
			factura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
			
			Traza.advertencia(getClass(), "Se realizo el cambio de estado de la factura a " + factura.getEstado().descripcion() + " correspondientes a la operacion id: " + factura.getTransaccion().getIdOperacion());
		}
		
		 // For example, [OK, WRN 8077] ends APROPIADA with tipo OK, while a list holding only 8050
		 // or 8077 warnings sets no estado at all.
		 if(existeOK && !existeErrorONOK){
			factura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
			Traza.advertencia(getClass(), "Se realizo el cambio de estado de la factura a " + factura.getEstado().descripcion() + " correspondientes a la operacion id: " + factura.getTransaccion().getIdOperacion());
		}
		
		// Payment means follow the invoice. Each próxima-factura debit means triggers
		// generarCargosOReintegro for the whole transaction when the invoice is APROPIADA, so two
		// such means trigger it twice. User means other than the two compensation types and
		// SALDO_A_COBRAR copy the invoice estado. Other Calipso means are handled by
		// cargarIdCobranzasEnMediosPagosDeCalipso.
		for (ShvCobMedioPagoSinOperacion mp : transaccion.getMediosPago()) {
			if (mp instanceof ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion){
				try {
					if(EstadoFacturaMedioPagoEnum.APROPIADA.equals(factura.getEstado())){
						cobroBatchSoporteImputacionServicio.generarCargosOReintegro(transaccion, null);
					}
				} catch (NegocioExcepcion | ReintentoExcepcion e) {
					// Both checked exceptions leave as a NegocioExcepcion that carries only the
					// message.
					throw new NegocioExcepcion(e.getMessage());
				}
			}else if (mp instanceof ShvCobMedioPagoUsuarioSinOperacion && 
					!TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getDescripcion().equals(mp.getTipoMedioPago().getDescripcion()) &&
					!TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getDescripcion().equals(mp.getTipoMedioPago().getDescripcion()) && 
					!TipoMedioPagoEnum.SALDO_A_COBRAR.getDescripcion().equals(mp.getTipoMedioPago().getDescripcion())){
				// With an empty result list the invoice estado is unchanged, so these means
				// receive whatever estado the invoice already had.
				mp.setEstado(factura.getEstado());
			}
		}

	}

	/**
	 * Matches each CTA or credit-note detail returned by Calipso to a sent means by tipo, clase,
	 * sucursal and número de comprobante. The returned idCobranza is written onto the matching
	 * means of the transaction, and a null idCobranza is stored as 0.
	 */
	private void cargarIdCobranzasEnMediosPagosDeCalipso(List<ShvCobMedioPagoSinOperacion> listaMediosPagoAEnviar, SalidaCalipsoApropiacionWS respuesta, ShvCobTransaccionSinOperacion transaccion) {
		if (Validaciones.isCollectionNotEmpty(respuesta.getListaCTAoNotaDeCredito())) {
			for (DetalleCTAoNotaCredito detalleCTAoNC : respuesta.getListaCTAoNotaDeCredito()) {
				Boolean encontrado = false;
				BigInteger idCobranza = detalleCTAoNC.getIdCobranza();
				for (ShvCobMedioPagoSinOperacion medioPago : listaMediosPagoAEnviar) {
					
					// The means that gets updated is the transaction's instance with the same
					// idMedioPago. The type check and setearEstadoMedioPago use the instance from
					// the sent list.
					ShvCobMedioPagoSinOperacion medioPagoAux = transaccion.getMedioPagoPorIdMedioPago(medioPago.getIdMedioPago());
					if (medioPago instanceof ShvCobMedioPagoCTASinOperacion) {
						ShvCobMedioPagoCTASinOperacion medioPagoCTA = (ShvCobMedioPagoCTASinOperacion) medioPagoAux;
						// All four document identifiers must match. The first match ends the
						// search for this detail.
						if (detalleCTAoNC.getIdDocumento().getTipoComprobante().equals(medioPagoCTA.getTipoComprobante()) &&
								detalleCTAoNC.getIdDocumento().getClaseComprobante().equals(medioPagoCTA.getClaseComprobante()) &&
								detalleCTAoNC.getIdDocumento().getSucursalComprobante().equals(medioPagoCTA.getSucursalComprobante()) &&
								detalleCTAoNC.getIdDocumento().getNumeroComprobante().equals(medioPagoCTA.getNroComprobante())) {
							medioPagoCTA.setIdCobranza(idCobranza != null ? idCobranza.longValue() : 0L);
							encontrado = true;
							cobroBatchSoporteImputacionServicio.setearEstadoMedioPago(medioPago, detalleCTAoNC, transaccion.getIdOperacion());
							Traza.advertencia(getClass(),
									"Se actualizo el id de cobranza del medio de pago CTA con id " + medioPagoAux.getIdMedioPago() + " con el valor: " + idCobranza + " correspondiente a la operacion id: " + transaccion.getIdOperacion()+"."+medioPagoAux.getTransaccion().getNumeroTransaccion());
							break;
						}
					}
					else if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) {
						ShvCobMedioPagoNotaCreditoCalipsoSinOperacion medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) medioPagoAux;
						if (detalleCTAoNC.getIdDocumento().getTipoComprobante().equals(medioPagoNotaCreditoCalipso.getTipoComprobante()) &&
								detalleCTAoNC.getIdDocumento().getClaseComprobante().equals(medioPagoNotaCreditoCalipso.getClaseComprobante()) &&
								detalleCTAoNC.getIdDocumento().getSucursalComprobante().equals(medioPagoNotaCreditoCalipso.getSucursalComprobante()) &&
								detalleCTAoNC.getIdDocumento().getNumeroComprobante().equals(medioPagoNotaCreditoCalipso.getNroComprobante())) {
							medioPagoNotaCreditoCalipso.setIdCobranza(idCobranza != null ? idCobranza.longValue() : 0L);
							encontrado = true;
							cobroBatchSoporteImputacionServicio.setearEstadoMedioPago(medioPago, detalleCTAoNC, transaccion.getIdOperacion());
							Traza.advertencia(getClass(),
									"Se actualizo el id de cobranza del medio de pago Nota de Credito con id " + medioPagoAux.getIdMedioPago() + " con el valor: " + idCobranza + " correspondiente a la operacion id: " + transaccion.getIdOperacion()+"."+medioPagoAux.getTransaccion().getNumeroTransaccion());
							break;
						}
					}
					// This check runs inside the inner loop, so the warning is written once for
					// each means examined before a match, or for every means when none matches.
					// The message names that means' transaction number.
					if (!encontrado) {
						Traza.advertencia(getClass(),
								"No se encontro ningun medio de pago CTA o Nota de credito con " + " tipo Comprobante: " + detalleCTAoNC.getIdDocumento().getTipoComprobante() + 
								" clase Comprobante: " + detalleCTAoNC.getIdDocumento().getClaseComprobante() + " sucursal Comprobante: " + detalleCTAoNC.getIdDocumento().getSucursalComprobante()
								+ " numero Comprobante: " + detalleCTAoNC.getIdDocumento().getNumeroComprobante()+ " correspondientes a la operacion id: " + transaccion.getIdOperacion()+"."+medioPago.getTransaccion().getNumeroTransaccion());
					}
				}
			}
		} else { 
			// An empty CTA and credit-note list only logs; no means is touched.
			Traza.advertencia(getClass(), "No se envio ningun Medio de pago Calipso a apropiar para la operacion id: " + transaccion.getIdOperacion());
		}
	}
	
	/**
	 * crea una nueva factura y la nueva transaccion (3) correspondiente a la diferencia
	 * de cambio al imputar la factura, ademas crea una trasnaccion (1) con la nota de 
	 * credito correspondientes a la diferencia de cambio.
	 * @param respuesta
	 * @param numeroTransaccion
	 * @param idCobro
	 * @param idTransaccion
	 * @param listaMediosPagoAEnviar 
	 */
	private void crearFacturaCalipsoYAsociarla(final SalidaCalipsoApropiacionWS respuesta, final Integer numeroTransaccion, final Long idCobro, final Integer idTransaccion, List<ShvCobMedioPagoSinOperacion> listaMediosPagoAEnviar) throws NegocioExcepcion, PersistenciaExcepcion {
		// Filled inside the try with one transaction for a credit note and two for a debit note.
		// Any other comprobante type adds none, but the cobro is still saved.
		Collection<ShvCobTransaccion> nuevasTransaccionesPorDifCambio = null;
		// Works on the persisted ShvCob entities loaded by idCobro, not on the caller's
		// SinOperacion objects.
		ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);
		// The cobro returned by this call replaces the loaded one, and the transaction and invoice
		// below are read from it.
		cobro = cobroBatchSoporteImputacionServicio.eliminarTransaccionesEnEstadoDiferenciaDeCambioSim(cobro);
		ShvCobTransaccion transaccion = cobro.getTransaccionPorIdTransaccion(idTransaccion);
		ShvCobFactura factura = transaccion.getFactura();
		try {
			nuevasTransaccionesPorDifCambio = new ArrayList<ShvCobTransaccion>();
			// Only the first note in the list is used, and it must be a DetalleNotaCreditoDebito.
			DetalleNotaCreditoDebito notaCreditooDebito = (DetalleNotaCreditoDebito) respuesta.getListaNotasCreditoODebito().get(0);
			IdDocumento documento = notaCreditooDebito.getCtaoNotaCredito();
			// Credit note: one new transaction holds a copy of the original invoice, copies of all
			// its payment means, and the new credit note as an extra payment means.
			if(TipoComprobanteEnum.CRE.equals(documento.getTipoComprobante())){
				ShvCobMedioPagoNotaCreditoCalipso notaCredito = new ShvCobMedioPagoNotaCreditoCalipso();
				notaCredito.setTipoComprobante(documento.getTipoComprobante());
				notaCredito.setClaseComprobante(documento.getClaseComprobante());
				notaCredito.setSucursalComprobante(documento.getSucursalComprobante());
				notaCredito.setNroComprobante(documento.getNumeroComprobante());
				notaCredito.setFechaVencimiento(notaCreditooDebito.getFechaVencimiento());
				notaCredito.setFechaEmision(notaCreditooDebito.getFechaVencimiento());
				notaCredito.setIdClienteLegado(factura.getIdClienteLegado());
				notaCredito.setImporte(notaCreditooDebito.getImporte());
				// A null idCobranza or idDocumentoCuentasCobranza here throws a
				// NullPointerException, which the catch at the end wraps into a NegocioExcepcion.
				notaCredito.setIdCobranza(notaCreditooDebito.getIdCobranza().longValue());
				
				notaCredito.setImporteCapital(notaCreditooDebito.getImporteCapital());
				notaCredito.setImporteImpuestos(notaCreditooDebito.getImporteImpuestos());
				notaCredito.setMoneda(notaCreditooDebito.getMoneda());
				notaCredito.setIdDocumentoCuentaCobranza(notaCreditooDebito.getIdDocumentoCuentasCobranza().longValue());
				notaCredito.setImporteAplicado(notaCreditooDebito.getImporteAplicado());
				notaCredito.setOrigenDocumento(notaCreditooDebito.getOrigenDelDocumento());
				
				// Both additional-information blocks are read without checks, so a response
				// missing either one fails the whole method.
				notaCredito.setRazonSocialClienteLegado(notaCreditooDebito.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());
				notaCredito.setTipoCliente(notaCreditooDebito.getInformacionAdicionalTagetikCalipso().getTipoCliente());
				notaCredito.setUnidadOperativa(notaCreditooDebito.getInformacionAdicionalDacota().getUnidadOperativa());
				notaCredito.setSubtipo(notaCreditooDebito.getInformacionAdicionalDacota().getSubTipo());
				notaCredito.setHolding(notaCreditooDebito.getInformacionAdicionalDacota().getHolding());
				
				notaCredito.setTipoMedioPago(tipoMedioPagoDao.buscarMedioPago(TipoMedioPagoEnum.NOTA_CREDITO));
				// The note and every copy carry NUEVO_POR_DIFERENCIA_DE_CAMBIO with message type
				// OK.
				notaCredito.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
				notaCredito.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				notaCredito.setSistemaOrigen(SistemaEnum.CALIPSO);
				// Links the new note to the original invoice through the invoice's cuenta-cobranza
				// document id.
				notaCredito.setIdDocumentoCuentaCobranzaPadre(((ShvCobFacturaCalipso)factura).getIdDocumentoCuentaCobranza());
				notaCredito.setGeneradoPorCobro(SiNoEnum.SI);
				notaCredito.setIdCobro(cobro.getIdCobro());
				notaCredito.setMonedaImporte(cobro.getMonedaOperacion());
				
				ShvCobTransaccion transaccionDifCambio = new ShvCobTransaccion();
				transaccionDifCambio.setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO);
				// Numbered after the transactions the operation already holds: with four existing
				// transactions, the new one is number 5. It is added to the operation only at the
				// end, so the count here does not include it.
				transaccionDifCambio.setNumeroTransaccion(factura.getTransaccion().getOperacion().getTransacciones().size() + 1);
				transaccionDifCambio.setOperacion(factura.getTransaccion().getOperacion());
				transaccionDifCambio.setNumeroTransaccionPadre(factura.getTransaccion().getNumeroTransaccion());
				transaccionDifCambio.setGrupo(factura.getTransaccion().getGrupo());
				transaccionDifCambio.setIdSociedad(factura.getSociedad());
				transaccionDifCambio.setSistema(factura.getSistemaOrigen());
				transaccionDifCambio.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
				// Both ficticio numbers copy the parent transaction's ficticio number.
				transaccionDifCambio.setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
				transaccionDifCambio.setNumeroTransaccionPadreFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
				
				// The copy is a clone of the original invoice with its id cleared and
				// importeCobrar replaced by the amount applied at emission date in pesos.
				// limpiarCamposCopiaDocumentoAplicacionPorDifCambio then clears further fields.
				ShvCobFacturaCalipso copiaFactura = (ShvCobFacturaCalipso)Utilidad.clonarObjeto(factura);
				copiaFactura.setIdFactura(null);
				copiaFactura.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
				copiaFactura.setImporteCobrar(copiaFactura.getImporteAplicadoAFechaEmisionMonedaPesos());
				copiaFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				copiaFactura.setTransaccion(transaccionDifCambio);
				cobroBatchSoporteServicio.limpiarCamposCopiaDocumentoAplicacionPorDifCambio(copiaFactura);
				transaccionDifCambio.getShvCobFactura().add(copiaFactura);
				
				// In the credit-note case each original payment means is copied whole, with its id
				// cleared and its user-means client list cloned.
				for (ShvCobMedioPago medioPagoOriginal : factura.getTransaccion().getShvCobMedioPago()) {
					ShvCobMedioPago copiaMedioPago = (ShvCobMedioPago)Utilidad.clonarObjeto(medioPagoOriginal);
					copiaMedioPago.setIdMedioPago(null);
					copiaMedioPago.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
					copiaMedioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
					copiaMedioPago.setTransaccion(transaccionDifCambio);
					copiaMedioPago = cobroBatchSoporteImputacionServicio.clonarListaDeClientesMedioPagoUsuario(medioPagoOriginal, copiaMedioPago);
					transaccionDifCambio.getShvCobMedioPago().add(copiaMedioPago);
				}
				notaCredito.setTransaccion(transaccionDifCambio);
				transaccionDifCambio.getShvCobMedioPago().add(notaCredito);
				// The list is recreated here, so it holds just this transaction.
				nuevasTransaccionesPorDifCambio = new ArrayList<ShvCobTransaccion>();
				nuevasTransaccionesPorDifCambio.add(transaccionDifCambio);
			}else if(TipoComprobanteEnum.DEB.equals(documento.getTipoComprobante())){
				//transaccion factura nuevaNotaDebito
				ShvCobTransaccion transaccionDifCambioNotaDebitoGenerada = new ShvCobTransaccion();
				// Debit note: two transactions are built. One has the new debit note as its
				// invoice and the other holds a copy of the original invoice; the original payment
				// means are then split between them.
				transaccionDifCambioNotaDebitoGenerada.setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO);
				// With four existing transactions, the debit-note transaction gets number 5 and
				// the original-invoice copy below gets 6.
				transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccion(factura.getTransaccion().getOperacion().getTransacciones().size() + 1);
				transaccionDifCambioNotaDebitoGenerada.setOperacion(factura.getTransaccion().getOperacion());
				transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionPadre(factura.getTransaccion().getNumeroTransaccion());
				transaccionDifCambioNotaDebitoGenerada.setGrupo(factura.getTransaccion().getGrupo());
				transaccionDifCambioNotaDebitoGenerada.setIdSociedad(factura.getSociedad());
				transaccionDifCambioNotaDebitoGenerada.setSistema(factura.getSistemaOrigen());
				transaccionDifCambioNotaDebitoGenerada.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
				transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
				transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionPadreFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
				
				ShvCobFacturaCalipso facturaNuevaNotaDebito = new ShvCobFacturaCalipso();
				facturaNuevaNotaDebito.setIdFactura(null);
				facturaNuevaNotaDebito.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
				facturaNuevaNotaDebito.setSociedad(SociedadEnum.TELECOM);
				// Amounts come from the note: importeCobrar and importeAplicado from its applied
				// amount, importeOriginal and saldoActual from its full importe.
				facturaNuevaNotaDebito.setIdCobranza(notaCreditooDebito.getIdCobranza().longValue());
				facturaNuevaNotaDebito.setImporteCobrar(notaCreditooDebito.getImporteAplicado());
				facturaNuevaNotaDebito.setImporteOriginal(notaCreditooDebito.getImporte());
				facturaNuevaNotaDebito.setImporteCapital(notaCreditooDebito.getImporteCapital());
				facturaNuevaNotaDebito.setImporteImpuestos(notaCreditooDebito.getImporteImpuestos());
				facturaNuevaNotaDebito.setMoneda(notaCreditooDebito.getMoneda());
				// The comprobante entity is looked up by the DEB type returned by Calipso.
				facturaNuevaNotaDebito.setTipoComprobante(tipoComprobanteDao.buscarComprobante(documento.getTipoComprobante()));
				facturaNuevaNotaDebito.setClaseComprobante(documento.getClaseComprobante());
				facturaNuevaNotaDebito.setSucursalComprobante(documento.getSucursalComprobante());
				facturaNuevaNotaDebito.setNumeroComprobante(documento.getNumeroComprobante());
				facturaNuevaNotaDebito.setIdDocumentoCuentaCobranza(notaCreditooDebito.getIdDocumentoCuentasCobranza().longValue());
				facturaNuevaNotaDebito.setIdDocumentoCuentaCobranzaPadre(((ShvCobFacturaCalipso)factura).getIdDocumentoCuentaCobranza()); //Este IdDocumentoCuentaCobranza correcto.
				facturaNuevaNotaDebito.setFechaVencimiento(notaCreditooDebito.getFechaVencimiento());
				// fechaValor is the current time at creation.
				facturaNuevaNotaDebito.setFechaValor(new Date());
				facturaNuevaNotaDebito.setImporteAplicado(notaCreditooDebito.getImporteAplicado());
				facturaNuevaNotaDebito.setOrigenDocumento(notaCreditooDebito.getOrigenDelDocumento());
				facturaNuevaNotaDebito.setRazonSocialClienteLegado(notaCreditooDebito.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());
				facturaNuevaNotaDebito.setTipoCliente(notaCreditooDebito.getInformacionAdicionalTagetikCalipso().getTipoCliente());
				facturaNuevaNotaDebito.setCuit(notaCreditooDebito.getInformacionAdicionalTagetikCalipso().getCuit());
				facturaNuevaNotaDebito.setUnidadOperativa(notaCreditooDebito.getInformacionAdicionalDacota().getUnidadOperativa());
				facturaNuevaNotaDebito.setSubtipo(notaCreditooDebito.getInformacionAdicionalDacota().getSubTipo());
				facturaNuevaNotaDebito.setHolding(notaCreditooDebito.getInformacionAdicionalDacota().getHolding());
				facturaNuevaNotaDebito.setGeneradoPorCobro(SiNoEnum.SI);
				facturaNuevaNotaDebito.setSaldoActual(notaCreditooDebito.getImporte());
				facturaNuevaNotaDebito.setIdClienteLegado(factura.getIdClienteLegado());
				facturaNuevaNotaDebito.setIdFacturaCalipsoPadre(factura.getIdFactura());
				// This later setMoneda replaces the currency taken from the note above, so the new
				// invoice ends in PES.
				facturaNuevaNotaDebito.setMoneda(MonedaEnum.PES);
				facturaNuevaNotaDebito.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				facturaNuevaNotaDebito.setSistemaOrigen(SistemaEnum.CALIPSO);
				facturaNuevaNotaDebito.setTransaccion(transaccionDifCambioNotaDebitoGenerada);
				facturaNuevaNotaDebito.setMonedaImporteCobrar(cobro.getMonedaOperacion());
				facturaNuevaNotaDebito.setIdCobro(factura.getIdCobro());
				//Si llega producirse el error 8077 se le agraga al subestado
				for (Resultado resultado : respuesta.getDetalleFactura().getListaResultadoApropiacion()) {
					if (TipoResultadoEnum.WRN.getDescripcionCalipso().equals(resultado.getResultado()) && "8077".equals(resultado.getCodigoError())) {
						StringBuffer detalleMensaje = new StringBuffer("");
						detalleMensaje.append(TipoMensajeEstadoEnum.WRN.getDescripcion());
						detalleMensaje.append("! ");
						detalleMensaje.append(resultado.getDescripcionError().toString().trim());
						facturaNuevaNotaDebito.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
						facturaNuevaNotaDebito.setMensajeEstado(detalleMensaje.toString());
					}
				}
				transaccionDifCambioNotaDebitoGenerada.getShvCobFactura().add(facturaNuevaNotaDebito);
				nuevasTransaccionesPorDifCambio.add(transaccionDifCambioNotaDebitoGenerada);

				//transacion factura original
				ShvCobTransaccion transaccionDifCambioFacturaOriginal = new ShvCobTransaccion();
				transaccionDifCambioFacturaOriginal.setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO);
				// Numbered as operation size plus 2, one past the debit-note transaction, because
				// neither has been added to the operation yet.
				transaccionDifCambioFacturaOriginal.setNumeroTransaccion(factura.getTransaccion().getOperacion().getTransacciones().size() + 2);
				transaccionDifCambioFacturaOriginal.setOperacion(factura.getTransaccion().getOperacion());
				transaccionDifCambioFacturaOriginal.setNumeroTransaccionPadre(factura.getTransaccion().getNumeroTransaccion());
				transaccionDifCambioFacturaOriginal.setGrupo(factura.getTransaccion().getGrupo());
				transaccionDifCambioFacturaOriginal.setIdSociedad(factura.getSociedad());
				transaccionDifCambioFacturaOriginal.setSistema(factura.getSistemaOrigen());
				transaccionDifCambioFacturaOriginal.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
				transaccionDifCambioFacturaOriginal.setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
				transaccionDifCambioFacturaOriginal.setNumeroTransaccionPadreFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
				ShvCobFacturaCalipso copiaFactura = (ShvCobFacturaCalipso)Utilidad.clonarObjeto(factura);
				copiaFactura.setIdFactura(null);
				copiaFactura.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
				copiaFactura.setImporteCobrar(copiaFactura.getImporteAplicadoAFechaEmisionMonedaPesos());
				copiaFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				copiaFactura.setTransaccion(transaccionDifCambioFacturaOriginal);

				cobroBatchSoporteServicio.limpiarCamposCopiaDocumentoAplicacionPorDifCambio(copiaFactura);
				transaccionDifCambioFacturaOriginal.getShvCobFactura().add(copiaFactura);
				nuevasTransaccionesPorDifCambio.add(transaccionDifCambioFacturaOriginal);
				
				// Payment means are then handed out in their original order. Each one fills the
				// invoice copy first; a means larger than what the copy still needs is split, and
				// the remainder goes to the debit note. For example, with 100 pending on the copy,
				// 30 on the note and means of 70 and 50, the 70 goes to the copy and the 50 splits
				// into 30 for the copy and 20 for the note, leaving 10 pending on the note.
				BigDecimal importeCopiaFacturaPendiente = copiaFactura.getImporteCobrar();
				BigDecimal importeNotaDebitoPendiente = facturaNuevaNotaDebito.getImporteCobrar();
				for (ShvCobMedioPago medioPagoOriginal : factura.getTransaccion().getShvCobMedioPago()) {
					
					ShvCobMedioPago copiaMedioPago = (ShvCobMedioPago)Utilidad.clonarObjeto(medioPagoOriginal);
					copiaMedioPago.setIdMedioPago(null);
					copiaMedioPago.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
					copiaMedioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
					copiaMedioPago = cobroBatchSoporteImputacionServicio.clonarListaDeClientesMedioPagoUsuario(medioPagoOriginal, copiaMedioPago);
					
					if(importeCopiaFacturaPendiente.compareTo(BigDecimal.ZERO) != 0){
						if(copiaMedioPago.getImporte().compareTo(importeCopiaFacturaPendiente) > 0){
							//la copia de la factura ya no acepta mas medios de  pagos, entonces guarda el cachito del medio de pago hasta completar la factura y del otro cachito pasa a la nota de debito generada por calipso (mp usuario y mp calipso)
							ShvCobMedioPago copiaMedioPagoParcial = (ShvCobMedioPago)Utilidad.clonarObjeto(copiaMedioPago);
							// The partial piece is a second clone of the copy with its own client
							// list, holding exactly what the invoice copy still needs; the first
							// copy keeps the rest.
							copiaMedioPagoParcial = cobroBatchSoporteImputacionServicio.clonarListaDeClientesMedioPagoUsuario(copiaMedioPago, copiaMedioPagoParcial);
							copiaMedioPagoParcial.setImporte(importeCopiaFacturaPendiente);
							
							copiaMedioPagoParcial.setTransaccion(transaccionDifCambioFacturaOriginal);
							transaccionDifCambioFacturaOriginal.getShvCobMedioPago().add(copiaMedioPagoParcial);
							
							copiaMedioPago.setImporte(copiaMedioPago.getImporte().subtract(importeCopiaFacturaPendiente));
							
							importeCopiaFacturaPendiente = BigDecimal.ZERO;
							
						}else{
							//pasa el total del medio de pago
							copiaMedioPago.setTransaccion(transaccionDifCambioFacturaOriginal);
							transaccionDifCambioFacturaOriginal.getShvCobMedioPago().add(copiaMedioPago);
							
							importeCopiaFacturaPendiente = importeCopiaFacturaPendiente.subtract(copiaMedioPago.getImporte());
						}
					}
					
					// Runs in the same pass once the invoice copy is full, so the remainder of a
					// split means goes to the debit note at once. A means that arrives when both
					// pending amounts are zero goes to neither transaction.
					if(importeCopiaFacturaPendiente.compareTo(BigDecimal.ZERO) == 0 && importeNotaDebitoPendiente.compareTo(BigDecimal.ZERO) != 0){
						//ya no puede pasar mas medios de pagos a la copia de la factura
						copiaMedioPago.setTransaccion(transaccionDifCambioNotaDebitoGenerada);
						transaccionDifCambioNotaDebitoGenerada.getShvCobMedioPago().add(copiaMedioPago);
						
						importeNotaDebitoPendiente = importeNotaDebitoPendiente.subtract(copiaMedioPago.getImporte());
					}
				}				
			}					
			// The new transactions are attached to the operation and the whole cobro is saved in
			// one modificar call.
			cobro.getOperacion().getTransacciones().addAll(nuevasTransaccionesPorDifCambio);
			cobro = cobroDao.modificar(cobro);
		} catch (Exception e) {
			throw new NegocioExcepcion(e);
		}
	}
	
	/**
	 * Handles each returned CTA or credit-note detail that carries a resulting document
	 * (detalleCtaNtaCre), and skips those that do not. It finds the transaction's Calipso means
	 * whose four document identifiers equal the parent document, then adds a child means built
	 * from the resulting document and linked through medioPagoPadre. Child CTAs start NUEVO and
	 * child credit notes start PENDIENTE.
	 */
	private void crearNotasCreditoODebitoCalipsoYAsociarla(final List<DetalleCTAoNotaCredito> listaCTAoNotaDeCredito, final ShvCobTransaccionSinOperacion transaccionSinOperacion) throws NegocioExcepcion {
		
		
		for (DetalleCTAoNotaCredito  detalleCTAoNotaCredito: listaCTAoNotaDeCredito) {
			
			if (!Validaciones.isObjectNull(detalleCTAoNotaCredito.getDetalleCtaNtaCre())) {
				IdDocumento idDocumentoPadre = detalleCTAoNotaCredito.getIdDocumento();
				// The child's identifiers, and below its importe and moneda, come from
				// detalleCtaNtaCre. The payment-means type and monedaImporte are taken from the
				// parent means.
				IdDocumento idDocumentoHijo = detalleCTAoNotaCredito.getDetalleCtaNtaCre().getCtaResultante();
				for (ShvCobMedioPagoSinOperacion medioPago : 
						cobroBatchSoporteImputacionServicio.listarMediosPago(transaccionSinOperacion, SistemaEnum.CALIPSO)) {
	
					if (medioPago instanceof ShvCobMedioPagoCTASinOperacion) {
						// Cambia los datos de Tipo, Clase, Sucursal y Numero Comprobante del id calipso del medio de pago tipo CTA
						ShvCobMedioPagoCTASinOperacion medPagoCta = (ShvCobMedioPagoCTASinOperacion) medioPago;
						// Each matching means adds one child, so two means with the parent's
						// identifiers produce two children.
						if (medPagoCta.getTipoComprobante().equals(idDocumentoPadre.getTipoComprobante()) &&
							medPagoCta.getClaseComprobante().equals(idDocumentoPadre.getClaseComprobante()) &&
							medPagoCta.getSucursalComprobante().equals(idDocumentoPadre.getSucursalComprobante()) &&
							medPagoCta.getNroComprobante().equals(idDocumentoPadre.getNumeroComprobante())) {
					
							ShvCobMedioPagoCTASinOperacion medPagoCtaNueva = new ShvCobMedioPagoCTASinOperacion();
							medPagoCtaNueva.setTipoComprobante(idDocumentoHijo.getTipoComprobante());
							medPagoCtaNueva.setClaseComprobante(idDocumentoHijo.getClaseComprobante());
							medPagoCtaNueva.setSucursalComprobante(idDocumentoHijo.getSucursalComprobante());
							medPagoCtaNueva.setNroComprobante(idDocumentoHijo.getNumeroComprobante());
							medPagoCtaNueva.setGeneradoPorCobro(SiNoEnum.SI);
							medPagoCtaNueva.setImporte(detalleCTAoNotaCredito.getDetalleCtaNtaCre().getImporte());
							medPagoCtaNueva.setTipoMedioPago(medioPago.getTipoMedioPago());
							medPagoCtaNueva.setEstado(EstadoFacturaMedioPagoEnum.NUEVO);
							medPagoCtaNueva.setIdClienteLegado(medPagoCta.getIdClienteLegado());
							medPagoCtaNueva.setMedioPagoPadre(medPagoCta);
							medPagoCtaNueva.setTransaccion(transaccionSinOperacion);
							medPagoCtaNueva.setMoneda(detalleCTAoNotaCredito.getDetalleCtaNtaCre().getMoneda());
							medPagoCtaNueva.setMonedaImporte(medioPago.getMonedaImporte());
							// After a CTA child is added, other persisted CTA means of the same
							// operation and transaction that carry the parent's identifiers are
							// rewritten to the child's identifiers. Credit-note children get no
							// such step.
							transaccionSinOperacion.getShvCobMedioPago().add(medPagoCtaNueva);

							//para actualizar los demás medios de pagos iguales anteriores a este
							setearIdCalipsoALosDemasMediosPago(transaccionSinOperacion.getIdOperacion(),transaccionSinOperacion.getNumeroTransaccion(),medPagoCta,medPagoCtaNueva);
						}
	
					} else if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) {
						// Cambia los datos de Tipo, Clase, Sucursal y Numero Comprobante del id calipso del medio de pago tipo NC
						ShvCobMedioPagoNotaCreditoCalipsoSinOperacion medPagoNotaCredito = (ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) medioPago;
						if (medPagoNotaCredito.getTipoComprobante().equals(idDocumentoPadre.getTipoComprobante()) &&
							medPagoNotaCredito.getClaseComprobante().equals(idDocumentoPadre.getClaseComprobante()) &&
							medPagoNotaCredito.getSucursalComprobante().equals(idDocumentoPadre.getSucursalComprobante()) &&
							medPagoNotaCredito.getNroComprobante().equals(idDocumentoPadre.getNumeroComprobante())) {
					
							ShvCobMedioPagoNotaCreditoCalipsoSinOperacion medPagoNotaCreditoNueva = new ShvCobMedioPagoNotaCreditoCalipsoSinOperacion();
							medPagoNotaCreditoNueva.setTipoComprobante(idDocumentoHijo.getTipoComprobante());
							medPagoNotaCreditoNueva.setClaseComprobante(idDocumentoHijo.getClaseComprobante());
							medPagoNotaCreditoNueva.setSucursalComprobante(idDocumentoHijo.getSucursalComprobante());
							medPagoNotaCreditoNueva.setNroComprobante(idDocumentoHijo.getNumeroComprobante());
							medPagoNotaCreditoNueva.setGeneradoPorCobro(SiNoEnum.SI);
							medPagoNotaCreditoNueva.setImporte(detalleCTAoNotaCredito.getDetalleCtaNtaCre().getImporte());
							medPagoNotaCreditoNueva.setTipoMedioPago(medioPago.getTipoMedioPago());
							medPagoNotaCreditoNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
							medPagoNotaCreditoNueva.setIdClienteLegado(medPagoNotaCredito.getIdClienteLegado());
							medPagoNotaCreditoNueva.setMedioPagoPadre(medPagoNotaCredito);
							medPagoNotaCreditoNueva.setTransaccion(transaccionSinOperacion);
							medPagoNotaCreditoNueva.setMoneda(detalleCTAoNotaCredito.getDetalleCtaNtaCre().getMoneda());
							medPagoNotaCreditoNueva.setMonedaImporte(medioPago.getMonedaImporte());
							transaccionSinOperacion.getShvCobMedioPago().add(medPagoNotaCreditoNueva);
						}
					}
				}
			
			}
		}
	}
	
	/**
	 * Fetches candidate CTA means with buscarMedioPagoCtaIgualACta and checks the four identifiers
	 * again in memory. Each match gets the identifiers of medPagoCtaNueva, is saved on its own and
	 * gets an audit trace. An empty result changes nothing, and a PersistenciaExcepcion becomes a
	 * NegocioExcepcion with the same message and cause.
	 */
	@Override
	public void setearIdCalipsoALosDemasMediosPago(Long idOperacion, Integer numeroTransaccion, ShvCobMedioPagoCTASinOperacion medPagoCta, ShvCobMedioPagoCTASinOperacion medPagoCtaNueva) throws NegocioExcepcion {
		 try {
			List<ShvCobMedioPagoCTA> lista = null;
			lista = cobroDao.buscarMedioPagoCtaIgualACta(idOperacion,numeroTransaccion,medPagoCta);
			for (ShvCobMedioPago medioPago : lista) {
				if(medioPago instanceof ShvCobMedioPagoCTA){
					ShvCobMedioPagoCTA medioPagoCtaAux = (ShvCobMedioPagoCTA)medioPago;
					if (medPagoCta.getTipoComprobante().equals(medioPagoCtaAux.getTipoComprobante()) &&
							medPagoCta.getClaseComprobante().equals(medioPagoCtaAux.getClaseComprobante()) &&
							medPagoCta.getSucursalComprobante().equals(medioPagoCtaAux.getSucursalComprobante()) &&
							medPagoCta.getNroComprobante().equals(medioPagoCtaAux.getNroComprobante())) {
						medioPagoCtaAux.setTipoComprobante(medPagoCtaNueva.getTipoComprobante());
						medioPagoCtaAux.setClaseComprobante(medPagoCtaNueva.getClaseComprobante());
						medioPagoCtaAux.setSucursalComprobante(medPagoCtaNueva.getSucursalComprobante());
						medioPagoCtaAux.setNroComprobante(medPagoCtaNueva.getNroComprobante());

						cobroDao.guardarMedioPago(medioPagoCtaAux);
						Traza.auditoria(getClass(),"Se modifican los campos del id de calipso del medio de pago id: " + medioPagoCtaAux.getIdMedioPago() + " con los datos "
								+ "Tipo Comprobante: " + medPagoCtaNueva.getTipoComprobante() 
								+ " Clase Comprobante: " + medPagoCtaNueva.getClaseComprobante() 
								+ " Sucursal Comprobante: " + medPagoCtaNueva.getSucursalComprobante() 
								+ " Numero Comprobante: " + medPagoCtaNueva.getNroComprobante());
					}
				}
			}
		} catch (PersistenciaExcepcion e) {
			
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Sends one cargo request and writes its result onto mpProxFactura when that is non-null,
	 * otherwise onto tratamientoDiferencia. When both are null the result is read but stored
	 * nowhere. Every path that completes returns false.
	 */
	@Override
	public boolean generarCargoReintegroCalipso(ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion mpProxFactura, ShvCobTratamientoDiferenciaSinOperacion tratamientoDiferencia, EntradaCalipsoCargosWS entradaCalipsoCargo) throws NegocioExcepcion, ReintentoExcepcion {

		TipoInvocacionEnum tipoInvocacion = null;
		// Maps the message type to an invocation code: débito $06, crédito $07, interés $08. Any
		// other type leaves tipoInvocacion null for the send check.
		if (MensajeServicioEnum.CLP_GENERACION_CARGO_DEBITO.equals(entradaCalipsoCargo.getTipoMensaje())) {
			tipoInvocacion = TipoInvocacionEnum.$06;
		}else if (MensajeServicioEnum.CLP_GENERACION_CARGO_CREDITO.equals(entradaCalipsoCargo.getTipoMensaje())){
			tipoInvocacion = TipoInvocacionEnum.$07;
		}else if (MensajeServicioEnum.CLP_GENERACION_CARGO_INTERES.equals(entradaCalipsoCargo.getTipoMensaje())){
			tipoInvocacion = TipoInvocacionEnum.$08;
		}
		SalidaCalipsoCargosWS salidaCalipsoCargo = null;
		try {
			// The request ids are Strings parsed here. A non-numeric value raises a
			// NumberFormatException, which is wrapped below as a NegocioExcepcion.
			if (cobroBatchSoporteImputacionServicio.puedeEnviarMensaje(Long.valueOf(entradaCalipsoCargo.getIdOperacion()), 
					Integer.valueOf(entradaCalipsoCargo.getIdTransaccion()), Integer.valueOf(entradaCalipsoCargo.getNumeroTransaccion()), SistemaEnum.CALIPSO, tipoInvocacion)){
				salidaCalipsoCargo = clienteCalipsoServicio.generarCargoCalipso(entradaCalipsoCargo,TipoProcesoEnum.COBRO);
					// TODO, manejo de situaciones en la respuesta si es error controlado o no
				// Cambiando el resultado para que se actualice el estado en documentos de proximafactura 
				//a estado "Apropiada" se toma como resultado OK por darse el error S031.
				if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(salidaCalipsoCargo.getResultado().getResultado())
						&& "S031"
						.equals(salidaCalipsoCargo.getResultado().getCodigoError()) ) {
					// Unlike the apropiación paths, S031 is rewritten on the response object
					// itself, so every check below sees OK.
					salidaCalipsoCargo.getResultado().setResultado(TipoResultadoEnum.OK.getDescripcionCalipso());
				}
				
				// Outside OK and WRN, only ERROR and NOK mark the target as ERROR; any other
				// result leaves it unchanged.
				if (!TipoResultadoEnum.OK.getDescripcionCalipso().equals(salidaCalipsoCargo.getResultado().getResultado()) &&
					!TipoResultadoEnum.WRN.getDescripcionCalipso().equals(salidaCalipsoCargo.getResultado().getResultado())) {
						if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(salidaCalipsoCargo.getResultado().getResultado()) ||
							TipoResultadoEnum.NOK.getDescripcionCalipso().equals(salidaCalipsoCargo.getResultado().getResultado())) {
							
								StringBuffer detalleMensajeError = new StringBuffer("");
								detalleMensajeError.append(TipoMensajeEstadoEnum.ERR.getDescripcion());
								detalleMensajeError.append("! ");
								detalleMensajeError.append(salidaCalipsoCargo.getResultado().getDescripcionError());
								if (!Validaciones.isObjectNull(mpProxFactura)) {
									mpProxFactura.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
									mpProxFactura.setMensajeEstado(detalleMensajeError.toString());
									mpProxFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								} else if(!Validaciones.isObjectNull(tratamientoDiferencia)) {
									tratamientoDiferencia.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
									tratamientoDiferencia.setMensajeEstado(detalleMensajeError.toString());
									tratamientoDiferencia.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								}
						}
				} else {
					// For OK the buffer stays empty. For WRN it holds the WRN description, "! "
					// and the trimmed warning text.
					StringBuffer detalleMensaje = new StringBuffer("");
					if (TipoResultadoEnum.WRN.getDescripcionCalipso().equals(salidaCalipsoCargo.getResultado().getResultado())) {
						detalleMensaje.append(TipoMensajeEstadoEnum.WRN.getDescripcion());
						detalleMensaje.append("! ");
						detalleMensaje.append(salidaCalipsoCargo.getResultado().getDescripcionError().toString().trim());
					}
					
					if (!Validaciones.isObjectNull(mpProxFactura)) {
						// The target becomes APROPIADA only when Calipso returned an idMovMer; OK
						// or WRN without one leaves it untouched. montoACuenta is stored as
						// generated interest and montoCalculadoMora as moved interest.
						if (!Validaciones.isObjectNull(salidaCalipsoCargo.getIdMovMer())){
							mpProxFactura.setCobradorIdMovMer(salidaCalipsoCargo.getIdMovMer().longValue());
							mpProxFactura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
							mpProxFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
							mpProxFactura.setCobradorIntereseGenerados(salidaCalipsoCargo.getMontoACuenta());
							mpProxFactura.setCobradorInteresesTrasladados(salidaCalipsoCargo.getMontoCalculadoMora());
							// A non-empty buffer, which only a WRN result produces, sets the
							// message type to WRN with its text.
							if (!Validaciones.isNullOrEmpty(detalleMensaje.toString())) {
								mpProxFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
								mpProxFactura.setMensajeEstado(detalleMensaje.toString());
							}
						}
					} else if(!Validaciones.isObjectNull(tratamientoDiferencia)){
						// The same rule holds for the tratamiento: its state changes only with an
						// idMovMer, which is stored as idMovMerCobrador.
						if (!Validaciones.isObjectNull(salidaCalipsoCargo.getIdMovMer())){
							tratamientoDiferencia.setIdMovMerCobrador(salidaCalipsoCargo.getIdMovMer().longValue());
							tratamientoDiferencia.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
							tratamientoDiferencia.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
							tratamientoDiferencia.setCobradorInteresesGenerados(salidaCalipsoCargo.getMontoACuenta());
							tratamientoDiferencia.setCobradorInteresesTrasladados(salidaCalipsoCargo.getMontoCalculadoMora());
							if (!Validaciones.isNullOrEmpty(detalleMensaje.toString())) {
								tratamientoDiferencia.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
								tratamientoDiferencia.setMensajeEstado(detalleMensaje.toString());
							}
						}
					}
				}
			}
		} catch (NegocioExcepcion | NumberFormatException e) {
			// ReintentoExcepcion is not caught here and propagates as declared.
			throw new NegocioExcepcion(e.getMessage());
		}
		return false;
		
	}


	/**
	 * Each entry has the form "idOperacion.idTransaccion", and the part after the dot selects the
	 * transaction inside cobro. Every listed transaction is first set to EN_PROCESO_CONFIRMACION.
	 * One confirmation request then covers them all, sent without the puedeEnviarMensaje gate.
	 * Returns the status (OK for S031), or an empty string for a null response.
	 */
	@Override
	public String confirmacionCalipso(List<String> listaOperacionTransacciones, ShvCobCobro cobro) throws NegocioExcepcion {
		try {
			for (String operacionTransaccion : listaOperacionTransacciones) {
				cobroBatchSoporteImputacionServicio.actualizarEstadoTransaccion(operacionTransaccion.split("\\.")[1], cobro, EstadoTransaccionEnum.EN_PROCESO_CONFIRMACION);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
		EntradaCalipsoConfirmacionWS eEntrada = new EntradaCalipsoConfirmacionWS();

		//Despapelizamos los datos ShvCobTransaccion y los colocamos en el WrapperDatosSistemaYMetodo
		eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_CONFIRMACION);
		// The operation id comes from the first entry, parsed as an Integer. An empty list fails
		// here with IndexOutOfBoundsException, and an id beyond int range fails with
		// NumberFormatException.
		eEntrada.setIdOperacion(BigInteger.valueOf(Integer.valueOf(listaOperacionTransacciones.get(0).split("\\.")[0])));
		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
		
		//Despapelizamos los datos ShvCobFactura de todas las trasnascciones y los colocamos en el WrapperDatosSistemaYMetodo
		List<DetalleFactura> listaFacturasAConfirmar = new ArrayList<DetalleFactura>();
		List<DetalleCargoSalidaCobranzasWs> listaCargosAConfirmar = new ArrayList<DetalleCargoSalidaCobranzasWs>();
		List<DetalleCTAoNotaCredito> listaCtaONotaCreditoAConfirmar = new ArrayList<DetalleCTAoNotaCredito>();
		for (String operacionTransaccion : listaOperacionTransacciones) {
			// For example, the entry "12.3" selects the transaction with id 3 in cobro.
			ShvCobTransaccion tran = cobro.getTransaccionPorIdTransaccion(Integer.valueOf(operacionTransaccion.split("\\.")[1]));
			
			ShvCobFactura factura = tran.getFactura();
			// Only Calipso invoices are confirmed, by their idCobranza, which must be non-null for
			// BigInteger.valueOf.
			if (factura instanceof ShvCobFacturaCalipso) {
				ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso)factura;
				BigInteger idCobranza = BigInteger.valueOf(facturaCalipso.getIdCobranza());
				DetalleFactura detalleFactura = new DetalleFactura();
				detalleFactura.setIdCobranza(idCobranza);
				listaFacturasAConfirmar.add(detalleFactura);
			}
			
			// A REINTEGRO_CRED_PROX_FAC_CLP treatment with a stored idMovMerCobrador adds one
			// cargo to confirm.
			if (!Validaciones.isObjectNull(tran.getTratamientoDiferencia()) &&
					TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tran.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
					!Validaciones.isObjectNull(tran.getTratamientoDiferencia().getIdMovMerCobrador())) {

				BigInteger idMovMer = null;
				if (!Validaciones.isObjectNull(tran.getTratamientoDiferencia().getIdMovMerCobrador())) {
					idMovMer = new BigInteger(String.valueOf(tran.getTratamientoDiferencia().getIdMovMerCobrador()));
				}
				DetalleCargoSalidaCobranzasWs detalleCargo = new DetalleCargoSalidaCobranzasWs();
				detalleCargo.setIdMovMer(idMovMer);
				listaCargosAConfirmar.add(detalleCargo);
			}
			
			// Calipso credit notes and CTAs are confirmed by idCobranza, which must be non-null
			// for the conversion.
			for (ShvCobMedioPago medioPago : 
				cobroBatchSoporteImputacionServicio.listarMediosPago(tran, SistemaEnum.CALIPSO)) {
				if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
					ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipso)medioPago;
					DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
					detalleNotaCredito.setIdCobranza(BigInteger.valueOf(medioPagoNotaCreditoCalipso.getIdCobranza()));				
					listaCtaONotaCreditoAConfirmar.add(detalleNotaCredito);
				}else if (medioPago instanceof ShvCobMedioPagoCTA) {
					ShvCobMedioPagoCTA medioPagoCTA = (ShvCobMedioPagoCTA)medioPago;
					DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
					detalleNotaCredito.setIdCobranza(BigInteger.valueOf(medioPagoCTA.getIdCobranza()));				
					listaCtaONotaCreditoAConfirmar.add(detalleNotaCredito);
				}
			}
			
			// Each próxima-factura debit means adds a cargo even with no stored idMovMer; in that
			// case the cargo's id is null.
			for (ShvCobMedioPago medioPago : 
				cobroBatchSoporteImputacionServicio.listarMediosPagoProxFactura(tran, SistemaEnum.CALIPSO)) {
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					BigInteger idMovMer = null;
					if (!Validaciones.isObjectNull(((ShvCobMedioPagoDebitoProximaFacturaCalipso)medioPago).getCobradorIdMovMer())) {
						idMovMer = new BigInteger(String.valueOf(((ShvCobMedioPagoDebitoProximaFacturaCalipso)medioPago).getCobradorIdMovMer()));
					}
					DetalleCargoSalidaCobranzasWs detalleCargo = new DetalleCargoSalidaCobranzasWs();
					detalleCargo.setIdMovMer(idMovMer);
					listaCargosAConfirmar.add(detalleCargo);
				}
			}
		}
		
		eEntrada.setListaFacturasAConfirmar(listaFacturasAConfirmar);
		eEntrada.setListaCargosAConfirmar(listaCargosAConfirmar);
		eEntrada.setListaCtaONotaCreditoAConfirmar(listaCtaONotaCreditoAConfirmar);
		
		SalidaCalipsoConfirmacionWS respuesta = clienteCalipsoServicio.confirmarCobro(eEntrada);
		if (!Validaciones.isObjectNull(respuesta)) {
			String estadoRespuesta = respuesta.getResultadoInvocacion().getResultado();
			if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(estadoRespuesta) 
					&& "S031"
					.equalsIgnoreCase(respuesta.getResultadoInvocacion().getCodigoError())) {
				estadoRespuesta = TipoResultadoEnum.OK.getDescripcionCalipso();
				// Genera el log cuando el error S031 se toma como OK
				Traza.auditoria(this.getClass(), new StringBuilder()
						.append("Metodo ")
						.append(MensajeServicioEnum.CLP_CONFIRMACION.getDescripcion())
						.append(" (").append(eEntrada.getIdOperacion())
						.append(", rta: ").append(estadoRespuesta).append(")")
						.append(" cambiada por ")
						.append("S031").toString());
			}
			return estadoRespuesta;
		}
		return "";
	}


	/**
	 * Builds a desapropiación from transactions already in memory without changing any state. It
	 * includes only a Calipso invoice and Calipso CTA or credit-note means that are already
	 * EN_PROCESO_DESAPROPIACION, each by idCobranza, plus one cargo for each listaIdMovMer entry.
	 * Returns the status (OK for S031), or "ERR" for a null response, where desapropiacionCalipso
	 * returns an empty string.
	 */
	@Override
	public String desapropiacionParcialCalipso(List<ShvCobTransaccionSinOperacion> listaTransacciones, List<String> listaIdMovMer, Long idOperacion) throws NegocioExcepcion {
		EntradaCalipsoDesapropiacionWS eEntrada = new EntradaCalipsoDesapropiacionWS();
		
		//Despapelizamos los datos ShvCobTransaccion y los colocamos en el WrapperDatosSistemaYMetodo
		eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_DESAPROPIACION);
		eEntrada.setIdOperacion(BigInteger.valueOf(idOperacion));
		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
		
		//Despapelizamos los datos ShvCobFactura de todas las trasnascciones y los colocamos en el WrapperDatosSistemaYMetodo
		List<DetalleFactura> listaFacturasADesapropiar = new ArrayList<DetalleFactura>();
		List<DetalleCTAoNotaCredito> listaCtaONotaCreditoADesapropiar = new ArrayList<DetalleCTAoNotaCredito>();
		List<DetalleCargoSalidaCobranzasWs> listaCargosADesapropiar = new ArrayList<DetalleCargoSalidaCobranzasWs>();
		for (ShvCobTransaccionSinOperacion transaccion : listaTransacciones) {
			ShvCobFacturaSinOperacion factura = null;
			// A transaction with no invoice leaves factura null. That fails the instanceof test
			// and skips only the invoice entry, while its means are still examined.
			if (!Validaciones.isObjectNull(transaccion.getFactura())) {
				factura = transaccion.getFactura();
			}
			
				if (factura instanceof ShvCobFacturaCalipsoSinOperacion && 
						EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION.equals(factura.getEstado())) {
					ShvCobFacturaCalipsoSinOperacion facturaCalipso = (ShvCobFacturaCalipsoSinOperacion)factura;
					BigInteger idCobranza = BigInteger.valueOf(facturaCalipso.getIdCobranza());
					DetalleFactura detalleFactura = new DetalleFactura();
					detalleFactura.setIdCobranza(idCobranza);
					listaFacturasADesapropiar.add(detalleFactura);
				}
				
				// Only means that listarMediosPago returns for CALIPSO and that are already
				// EN_PROCESO_DESAPROPIACION are sent; other types among them add nothing.
				List<ShvCobMedioPagoSinOperacion> listaMediosPagoCalipso = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.CALIPSO);
				for (ShvCobMedioPagoSinOperacion medioPago : listaMediosPagoCalipso) {
					if(EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION.equals(medioPago.getEstado())){
						if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) {
							ShvCobMedioPagoNotaCreditoCalipsoSinOperacion medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipsoSinOperacion)medioPago;
							DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
							detalleNotaCredito.setIdCobranza(BigInteger.valueOf(medioPagoNotaCreditoCalipso.getIdCobranza()));				
							listaCtaONotaCreditoADesapropiar.add(detalleNotaCredito);
						}else if (medioPago instanceof ShvCobMedioPagoCTASinOperacion) {
							ShvCobMedioPagoCTASinOperacion medioPagoCTA = (ShvCobMedioPagoCTASinOperacion)medioPago;
		
							DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
							detalleNotaCredito.setIdCobranza(BigInteger.valueOf(medioPagoCTA.getIdCobranza()));				
							listaCtaONotaCreditoADesapropiar.add(detalleNotaCredito);
						}
						
					}
				}			
		}
		
		// A null list sends no cargos. Each element must parse as a BigInteger, or a
		// NumberFormatException propagates unwrapped.
		if (!Validaciones.isObjectNull(listaIdMovMer)) {
			for (String idMovMer : listaIdMovMer) {
				DetalleCargoSalidaCobranzasWs detalleCargo = new DetalleCargoSalidaCobranzasWs();
				detalleCargo.setIdMovMer(new BigInteger(idMovMer));
				listaCargosADesapropiar.add(detalleCargo);
			}
		}
		
		eEntrada.setListaFacturasADesapropiar(listaFacturasADesapropiar);
		eEntrada.setListaCtaONotaCreditoADesapropiar(listaCtaONotaCreditoADesapropiar);
		eEntrada.setListaCargosADesapropiar(listaCargosADesapropiar);
		// Sent without a puedeEnviarMensaje check, even when every list is empty.
		SalidaCalipsoDesapropiacionWS respuesta = clienteCalipsoServicio.desapropiarOperacion(eEntrada);
		if (!Validaciones.isObjectNull(respuesta)) {
			String estadoRespuesta = respuesta.getResultadoInvocacion().getResultado();
			if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(estadoRespuesta) 
					&& "S031"
					.equalsIgnoreCase(respuesta.getResultadoInvocacion().getCodigoError())) {
				estadoRespuesta = TipoResultadoEnum.OK.getDescripcionCalipso();
				// Genera el log cuando el error S031 se toma como OK
				Traza.auditoria(this.getClass(), new StringBuilder()
						.append("Metodo ")
						.append(MensajeServicioEnum.CLP_DESAPROPIACION.getDescripcion())
						.append(" (").append(eEntrada.getIdOperacion())
						.append(", rta: ").append(estadoRespuesta).append(")")
						.append(" cambiada por ")
						.append("S031").toString());
			}
			return estadoRespuesta;
		}else{
			return "ERR";
		}
	}

	/**
	 * Moves the listed transactions to EN_PROCESO_DESAPROPIACION, except those already in an error
	 * state. Their invoice and Calipso means move to that state through actualizarEstadoFacturaYMP
	 * in every case. The request then includes the invoice and means found in that state
	 * afterwards, plus the given idMovMer cargos. Returns the status (OK for S031), or an empty
	 * string for a null response.
	 */
	@Override
	public String desapropiacionCalipso(List<String> listaOperacionTransacciones, ShvCobCobro cobro, List<String> listaIdMovMer) throws NegocioExcepcion {
		try {
			for (String operacionTransaccion : listaOperacionTransacciones) {
				// The transaction id is the part after the dot. A transaction in any state from
				// listarEstadosError keeps its state, but its documents are still updated by the
				// next call.
				if (!EstadoTransaccionEnum.listarEstadosError().contains(cobro.getTransaccionPorIdTransaccion(Integer.valueOf(operacionTransaccion.split("\\.")[1])).getEstadoProcesamiento())) {
					cobroBatchSoporteImputacionServicio.actualizarEstadoTransaccion(operacionTransaccion.split("\\.")[1], cobro, EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION);
				}
				cobroBatchSoporteImputacionServicio.actualizarEstadoFacturaYMP(cobro, operacionTransaccion.split("\\.")[1], EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION, SistemaEnum.CALIPSO, null);
			}

			EntradaCalipsoDesapropiacionWS eEntrada = new EntradaCalipsoDesapropiacionWS();
			
			//Despapelizamos los datos ShvCobTransaccion y los colocamos en el WrapperDatosSistemaYMetodo
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_DESAPROPIACION);
			// The operation id comes from cobro, not from the list entries.
			eEntrada.setIdOperacion(BigInteger.valueOf(cobro.getOperacion().getIdOperacion()));
			eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
			
			//Despapelizamos los datos ShvCobFactura de todas las transacciones y los colocamos en el WrapperDatosSistemaYMetodo
			List<DetalleFactura> listaFacturasADesapropiar = new ArrayList<DetalleFactura>();
			List<DetalleCTAoNotaCredito> listaCtaONotaCreditoADesapropiar = new ArrayList<DetalleCTAoNotaCredito>();
			List<DetalleCargoSalidaCobranzasWs> listaCargosADesapropiar = new ArrayList<DetalleCargoSalidaCobranzasWs>();
			for (String operacionTransaccion : listaOperacionTransacciones) {
				ShvCobTransaccion transaccion = cobro.getTransaccionPorIdTransaccion(Integer.valueOf(operacionTransaccion.split("\\.")[1]));
				ShvCobFactura factura = transaccion.getFactura();
				
				// Only an invoice that is EN_PROCESO_DESAPROPIACION after the updates above is
				// sent.
				if (factura instanceof ShvCobFacturaCalipso && 
						EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION.equals(factura.getEstado())) {
					ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso)factura;
					BigInteger idCobranza = BigInteger.valueOf(facturaCalipso.getIdCobranza());
					DetalleFactura detalleFactura = new DetalleFactura();
					detalleFactura.setIdCobranza(idCobranza);
					listaFacturasADesapropiar.add(detalleFactura);
				}
				
				for (ShvCobMedioPago medioPago : cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.CALIPSO)) {
					if(EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION.equals(medioPago.getEstado())){
						if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
							ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipso)medioPago;
							DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
							detalleNotaCredito.setIdCobranza(BigInteger.valueOf(medioPagoNotaCreditoCalipso.getIdCobranza()));				
							listaCtaONotaCreditoADesapropiar.add(detalleNotaCredito);
						}else if (medioPago instanceof ShvCobMedioPagoCTA) {
							ShvCobMedioPagoCTA medioPagoCTA = (ShvCobMedioPagoCTA)medioPago;
		
							DetalleCTAoNotaCredito detalleNotaCredito = new DetalleCTAoNotaCredito();
							detalleNotaCredito.setIdCobranza(BigInteger.valueOf(medioPagoCTA.getIdCobranza()));				
							listaCtaONotaCreditoADesapropiar.add(detalleNotaCredito);
						}
					}
				}
				
			}

			// The id list is appended once, after the loop over transacciones, so every idMovMer
			// is sent once, as in desapropiacionParcialCalipso.
			if (!Validaciones.isObjectNull(listaIdMovMer)) {
				for (String idMovMer : listaIdMovMer) {
					DetalleCargoSalidaCobranzasWs detalleCargo = new DetalleCargoSalidaCobranzasWs();
					detalleCargo.setIdMovMer(new BigInteger(idMovMer));
					listaCargosADesapropiar.add(detalleCargo);
				}
			}
			
			eEntrada.setListaFacturasADesapropiar(listaFacturasADesapropiar);
			eEntrada.setListaCtaONotaCreditoADesapropiar(listaCtaONotaCreditoADesapropiar);
			eEntrada.setListaCargosADesapropiar(listaCargosADesapropiar);
			SalidaCalipsoDesapropiacionWS respuesta = clienteCalipsoServicio.desapropiarOperacion(eEntrada);
			if (!Validaciones.isObjectNull(respuesta)) {
				String estadoRespuesta = respuesta.getResultadoInvocacion().getResultado();
				if (TipoResultadoEnum.ERROR.getDescripcionCalipso().equals(estadoRespuesta) 
						&& "S031"
						.equalsIgnoreCase(respuesta.getResultadoInvocacion().getCodigoError())) {
					estadoRespuesta = TipoResultadoEnum.OK.getDescripcionCalipso();
					// Genera el log cuando el error S031 se toma como OK
					Traza.auditoria(this.getClass(), new StringBuilder()
							.append("Metodo ")
							.append(MensajeServicioEnum.CLP_DESAPROPIACION.getDescripcion())
							.append(" (").append(eEntrada.getIdOperacion())
							.append(", rta: ").append(estadoRespuesta).append(")")
							.append(" cambiada por ")
							.append("S031").toString());
				}
				return estadoRespuesta;
			}else{
				return "";
			}
		} catch (PersistenciaExcepcion e) {
			// A PersistenciaExcepcion from any state update becomes a NegocioExcepcion with the
			// same message and cause, and no request is sent.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
