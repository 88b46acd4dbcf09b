package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoMicEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoShiva;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoUsuario;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionConsultarProveedorSap;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoDebitoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoDebitoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionVerificarPartidasSap;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.util.HashSet;
import java.util.List;

/**
 * Carries the outcome of a cobro simulation back onto the persisted medios de pago, and suggests
 * an active MIC acuerdo where the simulation asks for one.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements
		ICobroBatchSimulacionServicio {

	/**
	 * Looks for an active acuerdo for destino. If one is found, it is written onto destino in
	 * place of the current acuerdo. Either way, a warning is added once to the transaction's
	 * message.
	 */
	private void autoCompletarAcuerdoActivoMic(final Modelo destino)
			throws NegocioExcepcion {

		// destino must be a medio de pago, a factura or a tratamiento de diferencia. For any other
		// type transaccion stays null, and the message steps below dereference it.
		ShvCobTransaccion transaccion = null;
		if (destino instanceof ShvCobMedioPago) {
			ShvCobMedioPago medioPago = (ShvCobMedioPago) destino;
			transaccion = medioPago.getTransaccion();
		} else if (destino instanceof ShvCobFactura) {
			ShvCobFactura factura = (ShvCobFactura) destino;
			transaccion = factura.getTransaccion();
		} else if (destino instanceof ShvCobTratamientoDiferencia) {
			ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia) destino;
			transaccion = tratamientoDiferencia.getTransaccion();
		}
		// Buscamos un acuerdo activo; si no lo encontramos se advierte en la
		// transaccion que no hay acuerdo, y si lo encontramos se lo sugiere
		AcuerdoLegado acuerdo = this.buscarAcuerdoActivo(destino);
		TipoMensajeEstadoEnum tipoMensajeEstado = TipoMensajeEstadoEnum.WRN;
		String mensajeWarning = Propiedades.MENSAJES_PROPIEDADES
				.getString("cobros.warning.simulacion.ningunClienteAcuerdoActivo");

		// The destino is changed only when an active acuerdo is found. Otherwise only the "no
		// active acuerdo" warning is added to the transaction. Among medios de pago, only
		// ShvCobMedioPagoDebitoProximaFacturaMic is updated; other types get the message only.
		if (!Validaciones.isObjectNull(acuerdo)) {

			// Actualizamos el nro de acuerdo al que sugerimos en el mensaje
			if (destino instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
				ShvCobMedioPagoDebitoProximaFacturaMic medioPago = (ShvCobMedioPagoDebitoProximaFacturaMic) destino;
				// The current acuerdo is kept as the original before it is overwritten with the
				// suggested one. The destino then holds both the value it came with and the
				// suggestion.
				medioPago.setAcuerdoTrasladoCargoOriginal(medioPago
						.getAcuerdoTrasladoCargo());
				medioPago.setAcuerdoTrasladoCargo(acuerdo.getNumero()
						.toString());
				medioPago.setEstadoAcuerdoTrasladoCargo(acuerdo.getEstado());
				medioPago.setIdClienteLegadoAcuerdoTrasladoCargo(acuerdo
						.getIdClienteLegado());
			} else if (destino instanceof ShvCobFactura) {
				ShvCobFactura factura = (ShvCobFactura) destino;
				factura.setAcuerdoTrasladoCargoOriginal(factura
						.getAcuerdoTrasladoCargo());
				factura.setAcuerdoTrasladoCargo(acuerdo.getNumero().toString());
				factura.setEstadoAcuerdoTrasladoCargo(acuerdo.getEstado());
				factura.setIdClienteLegadoAcuerdoTrasladoCargo(acuerdo
						.getIdClienteLegado());
			} else if (destino instanceof ShvCobTratamientoDiferencia) {
				ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia) destino;
				tratamientoDiferencia
						.setAcuerdoTrasladoCargoOriginal(tratamientoDiferencia
								.getAcuerdoTrasladoCargo());
				tratamientoDiferencia.setAcuerdoTrasladoCargo(acuerdo
						.getNumero().toString());
				tratamientoDiferencia.setEstadoAcuerdoTrasladoCargo(acuerdo
						.getEstado());
				tratamientoDiferencia
						.setIdClienteLegadoAcuerdoTrasladoCargo(acuerdo
								.getIdClienteLegado());
			}

			tipoMensajeEstado = TipoMensajeEstadoEnum.WRN;
			mensajeWarning = Propiedades.MENSAJES_PROPIEDADES
					.getString("cobros.warning.simulacion.sugiereNuevoAcuerdo");

		}

		StringBuffer detalleMensaje = new StringBuffer();

		if (TipoMensajeEstadoEnum.ERR.equals(tipoMensajeEstado)) {
			transaccion.setTipoMensajeEstado(tipoMensajeEstado);
		}
		// The transaction is raised to WRN but never lowered. A transaction already in ERR keeps
		// ERR.
		if (!TipoMensajeEstadoEnum.ERR.equals(transaccion
				.getTipoMensajeEstado())) {
			transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
		}

		// The "<br>" separator is added only when there is already a non-blank message. For an
		// existing message "X" the result is "X<br>" followed by the state description, "! " and
		// the warning. With no message, there is no leading separator.
		if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
				&& !"".equals(transaccion.getMensajeEstado().trim())) {
			detalleMensaje.append("<br>");
		}
		detalleMensaje.append(tipoMensajeEstado.getDescripcion());
		detalleMensaje.append("! ");
		detalleMensaje.append(mensajeWarning);

		// The new text is appended only if the existing message does not already contain the
		// warning. Repeated calls for several destinos of one transaction therefore leave a single
		// copy of the warning.
		if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
			if (!transaccion.getMensajeEstado().contains(mensajeWarning)) {
				transaccion.setMensajeEstado(transaccion.getMensajeEstado()
						+ detalleMensaje);
			}
		} else {
			transaccion.setMensajeEstado(detalleMensaje.toString());
		}
	}

	/**
	 * Copies each matching simulation result onto medioPago. Every matched result updates the
	 * state message; some types also update amounts, interest or documentoCap results.
	 */
	private void actualizarMediosPagoDeTransaccionPostSimulacion(
			final List<ResultadoSimulacion> listaResultadoSimulacion,
			final ShvCobMedioPago medioPago) throws NegocioExcepcion {

		// Every result in the list is checked against this medio de pago, and matching ones are
		// applied in list order. An empty list leaves it unchanged.
		for (ResultadoSimulacion resultadoSimulacion : listaResultadoSimulacion) {

			// getNumeroTransaccion() is dereferenced, so the medio de pago's transaction and its
			// number must be non-null.
			if (medioPago.getTransaccion().getNumeroTransaccion()
					.equals(resultadoSimulacion.getNumeroTransaccion())) {

				if ((resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoDebitoCalipso)
						&& (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso)) {

					// actualizar destino
					ResultadoSimulacionGeneracionCargoDebitoCalipso resultadoGeneracionCargoDebitoCalipso = (ResultadoSimulacionGeneracionCargoDebitoCalipso) resultadoSimulacion;
					this.actualizarInformacionMensajeEstado(
							resultadoGeneracionCargoDebitoCalipso
									.getListaRespuestasInvocacion(), medioPago);

					// The interest fields are copied only if the medio de pago is not in ERR.
					// actualizarInformacionMensajeEstado must therefore run first, because it is
					// what can put the medio de pago into ERR.
					if (!TipoMensajeEstadoEnum.ERR.equals(medioPago
							.getTipoMensajeEstado())) {
						ShvCobMedioPagoDebitoProximaFacturaCalipso debitoProxFactCalipso = (ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPago;
						debitoProxFactCalipso
								.setCobradorInteresesBonificados(resultadoGeneracionCargoDebitoCalipso
										.getInteresesBonificados());
						debitoProxFactCalipso
								.setCobradorIntereseGenerados(resultadoGeneracionCargoDebitoCalipso
										.getInteresesTrasladados());
						debitoProxFactCalipso
								.setCobradorInteresesTrasladados(resultadoGeneracionCargoDebitoCalipso
										.getInteresesTrasladados());
					}

				} else if ((resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoDebitoMic)
						&& (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic)) {

					ResultadoSimulacionGeneracionCargoDebitoMic resultadoGenCargoCreditoCalipso = (ResultadoSimulacionGeneracionCargoDebitoMic) resultadoSimulacion;
					this.actualizarInformacionMensajeEstado(
							resultadoGenCargoCreditoCalipso
									.getListaRespuestasInvocacion(), medioPago);

					if (!TipoMensajeEstadoEnum.ERR.equals(medioPago
							.getTipoMensajeEstado())) {
						ShvCobMedioPagoDebitoProximaFacturaMic debitoProxFactMic = (ShvCobMedioPagoDebitoProximaFacturaMic) medioPago;
						debitoProxFactMic
								.setCobradorInteresesBonificados(resultadoGenCargoCreditoCalipso
										.getInteresesBonificados());
						debitoProxFactMic
								.setCobradorInteresesGenerados(resultadoGenCargoCreditoCalipso
										.getInteresesTrasladados());
						debitoProxFactMic
								.setCobradorInteresesTrasladados(resultadoGenCargoCreditoCalipso
										.getInteresesTrasladados());
					}

					// The active-acuerdo search runs whenever the result asks for it, even if the
					// medio de pago is in ERR.
					if (resultadoGenCargoCreditoCalipso
							.isRequiereBuscarAcuerdoActivo()) {
						this.autoCompletarAcuerdoActivoMic(medioPago);
					}

				} else if (((resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoCalipso)
						|| (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoMic)
						|| (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoShiva) || (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoUsuario))
						&& (!(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) && !(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic))
						&& (medioPago.getIdBusquedaRespuestaCobrador()
								.equals(resultadoSimulacion
										.getIdBusquedaRespuestaCobrador()))) {

					if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoCalipso) {
						ResultadoSimulacionApropiacionMedioPagoCalipso resultadoSimulacionMPClp = (ResultadoSimulacionApropiacionMedioPagoCalipso) resultadoSimulacion;

						// Only Nota de Credito Calipso and CTA medios de pago take the exchange
						// rates and applied amounts. Other types matched by a Calipso result get
						// only the message update.
						if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
							ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoClp = (ShvCobMedioPagoNotaCreditoCalipso) medioPago;
							medioPagoNotaCreditoClp
									.setTipoDeCambioFechaEmision(resultadoSimulacionMPClp
											.getTipoCambioFechaEmision());
							medioPagoNotaCreditoClp
									.setTipoDeCambioFechaCobro(resultadoSimulacionMPClp
											.getTipoCambioFechaCobro());
							medioPagoNotaCreditoClp
									.setImporteAplicadoAFechaEmisionMonedaPesos(resultadoSimulacionMPClp
											.getImporteAplicadoFechaEmisionPesos());
							medioPagoNotaCreditoClp
									.setImporteAplicadoAFechaEmisionMonedaOrigen(resultadoSimulacionMPClp
											.getImporteAplicadoMonedaOrigen());
						}
						if (medioPago instanceof ShvCobMedioPagoCTA) {
							ShvCobMedioPagoCTA medioPagoCtaClp = (ShvCobMedioPagoCTA) medioPago;
							medioPagoCtaClp
									.setTipoDeCambioFechaEmision(resultadoSimulacionMPClp
											.getTipoCambioFechaEmision());
							medioPagoCtaClp
									.setTipoDeCambioFechaCobro(resultadoSimulacionMPClp
											.getTipoCambioFechaCobro());
							medioPagoCtaClp
									.setImporteAplicadoAFechaEmisionMonedaPesos(resultadoSimulacionMPClp
											.getImporteAplicadoFechaEmisionPesos());
							medioPagoCtaClp
									.setImporteAplicadoAFechaEmisionMonedaOrigen(resultadoSimulacionMPClp
											.getImporteAplicadoMonedaOrigen());
						}
					}

					// actualizar destino
					this.actualizarInformacionMensajeEstado(
							resultadoSimulacion.getListaRespuestasInvocacion(),
							medioPago);

				} else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoMicEnDeimos) {

					ResultadoSimulacionApropiacionDocumentoMicEnDeimos resultadoSimulacionApropiacionDocumentoMicEnDeimos = (ResultadoSimulacionApropiacionDocumentoMicEnDeimos) resultadoSimulacion;

					// A MIC result in Deimos is applied only to a Nota de Credito MIC with the
					// same idBusquedaRespuestaCobrador. Any other medio de pago ignores it.
					if ((medioPago instanceof ShvCobMedioPagoNotaCreditoMic)
							&& (medioPago.getIdBusquedaRespuestaCobrador()
									.equals(resultadoSimulacionApropiacionDocumentoMicEnDeimos
											.getIdBusquedaRespuestaCobrador()))) {

						// actualizar destino
						this
								.actualizarInformacionMensajeEstado(
										resultadoSimulacionApropiacionDocumentoMicEnDeimos
												.getListaRespuestasInvocacion(),
										medioPago);
					}

				} else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) {

					ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos resultadoSimulacionApropiacionDocumentoCalipsoEnDeimos = (ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) resultadoSimulacion;

					// A Calipso result in Deimos is applied only to a Nota de Credito Calipso or a
					// CTA with the same idBusquedaRespuestaCobrador.
					if (((medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) || (medioPago instanceof ShvCobMedioPagoCTA))
							&& (medioPago.getIdBusquedaRespuestaCobrador()
									.equals(resultadoSimulacionApropiacionDocumentoCalipsoEnDeimos
											.getIdBusquedaRespuestaCobrador()))) {

						// actualizar destino
						this
								.actualizarInformacionMensajeEstado(
										resultadoSimulacionApropiacionDocumentoCalipsoEnDeimos
												.getListaRespuestasInvocacion(),
										medioPago);
					}
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionVerificarPartidasSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionProveedor)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionVerificarPartidasSap resultadoVerificarPartidasSap = (ResultadoSimulacionVerificarPartidasSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoVerificarPartidasSap
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionProveedor medioPagoCompensacionProveedor = (ShvCobMedioPagoCompensacionProveedor) medioPago;

				// The result set is replaced with a new one, not added to. If several SAP results
				// reach the same medio de pago in one call, only the documents of the last one are
				// kept.
				medioPagoCompensacionProveedor.getDocumentoCap()
						.setResultado(new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoVerificarPartidasSap
						.getListaDocumentoCapResultado()) {

					// The back-reference is set before the document is added, so both sides of the
					// relation point at the same documentoCap. Documents that are equal collapse
					// into one because the set is a HashSet.
					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionProveedor
									.getDocumentoCap());
					medioPagoCompensacionProveedor.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionVerificarPartidasSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionVerificarPartidasSap resultadoVerificarPartidasSap = (ResultadoSimulacionVerificarPartidasSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoVerificarPartidasSap
								.getListaRespuestasInvocacion(), medioPago);

				// The same result replacement as for a compensacion a proveedor, applied to a
				// compensacion de liquido producto.
				ShvCobMedioPagoCompensacionLiquidoProducto medioPagoCompensacionLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto) medioPago;

				medioPagoCompensacionLiquidoProducto
						.getDocumentoCap()
						.setResultado(
								new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoVerificarPartidasSap
						.getListaDocumentoCapResultado()) {

					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionLiquidoProducto
									.getDocumentoCap());
					medioPagoCompensacionLiquidoProducto.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionConsultarProveedorSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionProveedor)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionConsultarProveedorSap resultadoConsultarProveedor = (ResultadoSimulacionConsultarProveedorSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoConsultarProveedor
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionProveedor medioPagoCompensacionProveedor = (ShvCobMedioPagoCompensacionProveedor) medioPago;

				medioPagoCompensacionProveedor.getDocumentoCap()
						.setResultado(new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoConsultarProveedor
						.getListaDocumentoCapResultado()) {

					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionProveedor
									.getDocumentoCap());

					medioPagoCompensacionProveedor.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionConsultarProveedorSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionConsultarProveedorSap resultadoConsultarProveedor = (ResultadoSimulacionConsultarProveedorSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoConsultarProveedor
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionLiquidoProducto medioPagoCompensacionLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto) medioPago;

				medioPagoCompensacionLiquidoProducto
						.getDocumentoCap()
						.setResultado(
								new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoConsultarProveedor
						.getListaDocumentoCapResultado()) {

					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionLiquidoProducto
									.getDocumentoCap());

					medioPagoCompensacionLiquidoProducto.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}
			}
		}
	}

}
