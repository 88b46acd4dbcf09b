package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Batch simulation validations that report problems in one of two ways. Some throw
 * SimulacionCobroExcepcion and stop the simulation. Others append an error text to each affected
 * transaction and set its TipoMensajeEstadoEnum to ERR so processing can continue.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {
	/**********************************************************************************************
	 *
	 * Servicios
	 *
	 **********************************************************************************************/
	/** Clase encargado de las operaciones de los parametros. */
	@Autowired
	private IParametroServicio parametroServicio;

	/**********************************************************************************************
	 *
	 * Implementacion de metodos, statics y privados
	 *
	 **********************************************************************************************/

	/**
	 * Valida la operacion con saldo a pagar, el saldo no deberia ser inferior a un porcentaje de retencion.
	 *
	 * @param componentesCobroBatch
	 *            componente batch de cobro
	 * @throws SimulacionCobroExcepcion
	 * @throws NegocioExcepcion
	 */
	private void validarOperacionConSaldoAPagarSaldoNoInferiorAPorcentajeDeRetencion(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion, NegocioExcepcion {
		// The retention rule applies only when there is a difference treatment of type
		// SALDO_A_PAGAR. Without one, the method returns without checks.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia()) && TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			ShvCobMedioPagoDocumentoCap documentoCap = null;
			// Only the first payment method is inspected, and an empty list makes get(0) throw
			// IndexOutOfBoundsException. If the first method is neither compensation type, no CAP
			// document is read and the validation passes.
			if (componentesCobroBatch.getListaMediosDePago().get(0) instanceof ShvCobMedioPagoCompensacionProveedor) {
				documentoCap = ((ShvCobMedioPagoCompensacionProveedor) componentesCobroBatch.getListaMediosDePago().get(0)).getDocumentoCap();
			} else if (componentesCobroBatch.getListaMediosDePago().get(0) instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
				documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto) componentesCobroBatch.getListaMediosDePago().get(0)).getDocumentoCap();
			}
			if (!Validaciones.isObjectNull(documentoCap)) {
				// These CAP document types are the only ones whose amounts enter the retention
				// base; details of other types are ignored.
				List<TipoDocumentoCapEnum> listaDocumentoCapSufrenRetenciones = new ArrayList<TipoDocumentoCapEnum>();
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.K2);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KB);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KC);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KD);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KK);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KQ);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KR);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KT);
				List<String> listaDocumentoCapDetalleProcesados = new ArrayList<String>();
				BigDecimal importeDocumentosCapSufrenRetenciones = BigDecimal.ZERO;
				for (ShvCobMedioPagoDocumentoCapDetalle documentoCapDetalle : documentoCap.getDetalle()) {
					if (listaDocumentoCapSufrenRetenciones.contains(documentoCapDetalle.getTipoDocumento())) {
						// Details sharing a numeroDocSAP are counted once, using the amount of the
						// first one met. A repeated SAP number does not inflate the retention
						// base.
						if (!listaDocumentoCapDetalleProcesados.contains(documentoCapDetalle.getNumeroDocSAP())) {
							importeDocumentosCapSufrenRetenciones = importeDocumentosCapSufrenRetenciones.add(documentoCapDetalle.getImporteTotalPesosEvaluandoCheckSinDiferenciaCambio());
							listaDocumentoCapDetalleProcesados.add(documentoCapDetalle.getNumeroDocSAP());
						}
					}
				}
				// The sign of the accumulated total is flipped before comparing. A detail sum of
				// -1000.00 becomes 1000.00, and only after this can a positive saldo be exceeded.
				importeDocumentosCapSufrenRetenciones = importeDocumentosCapSufrenRetenciones.multiply(new BigDecimal(-1));
				// intValue drops any fraction of the configured parameter, so 2.5 is used as 2.
				int porcentajeRetencionDocumentosCap = parametroServicio.getValorNumerico(Mensajes.COBROS_SIMULACION_VALIDACION_PORCENTAJE_RETENCION_DOCUMENTOS_CAP).intValue();
				// Applies the retention percentage to the negated total and rounds to two decimals
				// with HALF_UP. For example, a total of 1000.00 with a parameter of 30 gives
				// 300.00. A saldo of 250.00 then fails, while 300.00 or more passes. Dividing by
				// 100 always terminates, so divide without a MathContext cannot throw here.
				BigDecimal importeAValidarDocumentosCapSufrenRetenciones = importeDocumentosCapSufrenRetenciones.multiply(new BigDecimal(porcentajeRetencionDocumentosCap)).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
				// Strictly greater fails, so a saldo equal to the computed amount is accepted.
				if (importeAValidarDocumentosCapSufrenRetenciones.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) > 0) {
					throw new SimulacionCobroExcepcion(
							"",
							null,
							Utilidad.reemplazarMensajes(
									Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.operacionConSaldoAPagarSaldoNoInferiorAPorcentajeDeRetencion"),
									new DecimalFormat("#,##0").format(porcentajeRetencionDocumentosCap),
									Utilidad.formatCurrency(importeAValidarDocumentosCapSufrenRetenciones, 2)
									)
							);
				}
			}
		}
	}

	/**
	 * Valida que los medios de pago de compensacion automatica no apliquen sobre debitos CDD o C_C.
	 *
	 * @param componentesCobroBatch
	 *            componente con los datos de cobro.
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarCompensacionesAutomaticas(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// The check covers the whole batch, not each transaction. Any compensation payment method
		// together with any CDD or C_C invoice aborts the simulation on the first match.
		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor || medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
				for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
					// The invoice type id string is compared against the enum constant names, so
					// those ids must match the names exactly.
					if (TipoComprobanteEnum.CDD.name().equals(factura.getTipoComprobante().getIdTipoComprobante()) || TipoComprobanteEnum.C_C.name().equals(factura.getTipoComprobante().getIdTipoComprobante())) {
						throw new SimulacionCobroExcepcion("", null, Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.medioPagoCompensacionAutomaticaNoAplicaSobreConjuntoDebitoOCuentaCorriente"));
					}
				}
			}
		}

	}

	/**
	 * Valida la aplicabilidad del debito automatico a la proxima factura sobre otro tipo de debitos.
	 *
	 * @param cobro
	 *            cobro batch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarDebitoAProximaFacturaOtrosDebitos(ShvCobCobro cobro) throws SimulacionCobroExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				// Unlike the marking validators, this aborts the whole simulation on the first
				// user invoice paired with a next-invoice debit.
				if (transaccion.getFactura() instanceof ShvCobFacturaUsuario && medioPago instanceof ShvCobMedioPagoDebitoProximaFactura) {
					throw new SimulacionCobroExcepcion("", null, Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.noSePuedeAplicarTratamientoDiferenciaDebitoAProximaFactura"));
				}
			}
		}
	}

	/**
	 *
	 * Validacion de inconsistencias en los datos entregados que no fueron consideradas en las validaciones anteriores a la simulacion.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarConsistenciaCobroBatch(ShvCobCobro cobro) throws NegocioExcepcion, SimulacionCobroExcepcion {
		// Every validator except the last one marks transactions instead of throwing, and they
		// append to mensajeEstado. This call order is the order of the messages in each
		// transaction. validarDebitoAProximaFacturaOtrosDebitos throws, so keeping it last lets
		// all the marks be applied before it can abort.
		validarConsistenciaDebitoAProxima(cobro);
		validarMedioPagoProximaFacturaAplicacionSobreDocumentoQueSaldaCompletamente(cobro);
		validarCobroSegundoVencimientoNoAdmiteFechaCobroAnteriorPrimerVencimiento(cobro);
		validarConflictoMedioPagoSinCalculoInteresesVsCobroSegundoVencimiento(cobro);
		validarConsistenciaTratamientoDiferenciaNoAplicaEnDiferenciasDondeDifiereMonedaOperacion(cobro);
		validarCobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares(cobro);
		validarCobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares(cobro);
		validarSaldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParciales(cobro);
		validarDebitoAProximaFacturaOtrosDebitos(cobro);
	}

	/**
	 * Marca error en las transacciones con debito a proxima factura aplicado sobre un documento con pago parcial.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarMedioPagoProximaFacturaAplicacionSobreDocumentoQueSaldaCompletamente(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic
						|| medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					// Only PAGO_PARCIAL is flagged; any other payment type passes this check.
					if (TipoPagoEnum.PAGO_PARCIAL.equals(transaccion.getFactura().getTipoPago())) {
						StringBuffer mensajeError = new StringBuffer();
						// The "<br>" separator is added only when an earlier message exists and is
						// not blank. A null or blank message gets the error without a leading
						// break.
						if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
							mensajeError.append("<br>");
						}
						mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
						mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.medioPagoProximaFacturaNoAplicaSobrePagoParcialCancelatorio"));
						// A blank but non-null message is kept and prefixed, not replaced.
						if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
							transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
						} else {
							transaccion.setMensajeEstado(mensajeError.toString());
						}
						transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					}

				}
			}
		}
	}

	/**
	 * Con cobro en segundo vencimiento, la fecha valor deberia ser posterior a la fecha de vencimiento de la factura.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarCobroSegundoVencimientoNoAdmiteFechaCobroAnteriorPrimerVencimiento(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			// The empty check guards getFactura so transactions without invoices are skipped.
			if (!transaccion.getShvCobFactura().isEmpty()) {
				if (transaccion.getFactura() instanceof ShvCobFacturaMic) {
					ShvCobFacturaMic factura = (ShvCobFacturaMic) transaccion.getFactura();
					if (SiNoEnum.SI.equals(factura.getCobrarSegundoVencimiento())) {
						// A fecha valor equal to the due date is also flagged, because only a
						// strictly later date passes.
						if (factura.getFechaValor().compareTo(factura.getFechaVencimiento()) <= 0) {
							StringBuffer mensajeError = new StringBuffer("");
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
								mensajeError.append("<br>");
							}
							mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
							mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobro2doVencimientoNoAdmiteFechaAnterior1erVencimiento"));
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
								transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
							} else {
								transaccion.setMensajeEstado(mensajeError.toString());
							}
							transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						}
					}
				}
			}
		}
	}

	/**
	 * Marca error en las transacciones con cobro en segundo vencimiento que tienen medios de pago que no generan intereses.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarConflictoMedioPagoSinCalculoInteresesVsCobroSegundoVencimiento(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			if (!transaccion.getShvCobFactura().isEmpty()) {
				if (transaccion.getFactura() instanceof ShvCobFacturaMic) {
					ShvCobFacturaMic factura = (ShvCobFacturaMic) transaccion.getFactura();
					if (SiNoEnum.SI.equals(factura.getCobrarSegundoVencimiento())) {
						for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
							// Each payment method that does not generate interest appends its own
							// copy of the error. Two such methods on one transaction produce the
							// message twice.
							if (SiNoEnum.NO.equals(medioPago.getTipoMedioPago().getGeneraIntereses())) {
								// Valido los mensajes de las transacciones para notificar error.
								StringBuffer mensajeError = new StringBuffer("");
								if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
									mensajeError.append("<br>");
								}
								mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
								mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.transaccionConflictoMedioPagoSinCalculoInteresesVsCobroSegundoVencimiento"));
								if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
									transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
								} else {
									transaccion.setMensajeEstado(mensajeError.toString());
								}
								transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * El tratamiento diferencia no aplica cuando la moneda de un medio de pago nota de credito Calipso o CTA difiere de la moneda de operacion.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarConsistenciaTratamientoDiferenciaNoAplicaEnDiferenciasDondeDifiereMonedaOperacion(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
				for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
					if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso || medioPago instanceof ShvCobMedioPagoCTA) {
						// The operation currency is the receiver of equals, so it must be
						// non-null. A null currency on the payment method simply counts as a
						// mismatch.
						if (!cobro.getMonedaOperacion().equals(medioPago.getMoneda())) {
							StringBuffer mensajeError = new StringBuffer();
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
								mensajeError.append("<br>");
							}
							mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
							mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.tratamientoDiferenciaNoAplicaEnDiferenciasDondeDifiereMonedaOperacion"));
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
								transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
							} else {
								transaccion.setMensajeEstado(mensajeError.toString());
							}
							transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						}
					}
				}
			}
		}
	}

	/**
	 * Aplicar debito a proxima factura, puede ser validado por tres reglas,
	 * <ul>
	 * <li>la moneda de operacion y la moneda del documento no deberian diferir.</li>
	 * <li>El importe a pagar en el documento determinado deberia ser menor o igual al importe maximo configurado.</li>
	 * <li>El importe a pagar en el documento determinado deberia respetar el porcentaje maximo configurado.</li>
	 * </ul>
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarConsistenciaDebitoAProxima(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic || medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					try {
						// Validar la diferencia de moneda de operacion con el documento.
						validarConsistenciaDebitoAProximaFacturaNoAplicaEnDocumentosDondeDifiereMonedaOperacion(transaccion);
						// Validar el importe de la transaccion contra el importe maximo y el porcentaje maximo de debitos a proxima factura.
						validarMontoProximaFacturaContraImporteMaximo(transaccion);
						// Each check throws on its first failure, so a currency mismatch skips the
						// maximum amount and percentage checks for that payment method. Only these
						// three exception types are absorbed; any other SimulacionCobroExcepcion
						// or NegocioExcepcion propagates.
						validarMontoProximaFacturaContraPorcentajeMaximo(transaccion);
					} catch (ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion | ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion | ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion simulacionCobroMedioPagoExcepcion) {
						// Estas excepciones de validacion no interrumpen el proceso.
					}
				}
			}
		}
	}

}
