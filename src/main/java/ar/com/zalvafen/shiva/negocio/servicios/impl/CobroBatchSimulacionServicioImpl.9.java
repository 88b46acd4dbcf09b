package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobTransaccion;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionTratamientoDiferencia;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoCreditoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoCreditoMic;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

	/**
	 * Copia el indicador de migrado a Deimos informado por la simulacion
	 * a la factura y a los medios de pago que correspondan.
	 */
	private void actualizarInformacionDeimos(List<ResultadoSimulacion> resultado, List<ShvCobMedioPago> listaMediosPagoAEnviar, ShvCobFactura factura) {
		// Results are applied in list order. A later result that matches the same invoice or
		// payment method overwrites the value set by an earlier one.
		for (ResultadoSimulacion resultadoSimulacion : resultado) {
			// Reset on every result so that a value from a previous invoice result is never
			// applied to this one.
			SiNoEnum siNoEnum = null;
			if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaMic) {
				siNoEnum = ((ResultadoSimulacionApropiacionFacturaMic) resultadoSimulacion).getMigradoDeimos();
			}
			
			if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaCalipso) {
				siNoEnum = ((ResultadoSimulacionApropiacionFacturaCalipso) resultadoSimulacion).getMigradoDeimos();
			}
			
			// A null migration flag leaves the invoice's current value unchanged.
			if (!Validaciones.isObjectNull(factura) && !Validaciones.isObjectNull(siNoEnum)) {
				// Requires the invoice to have a transaction and the result to have a non-null
				// operation id. The comparison ignores case.
				if (resultadoSimulacion.getIdOperacionShiva().equalsIgnoreCase(factura.getTransaccion().getOperacionTransaccionFormateado())) {
					factura.setMigradoDeimos(siNoEnum);
				}
			}
			
			if(Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
				for (ShvCobMedioPago medioPago : listaMediosPagoAEnviar ) {
					// Reset for each payment method so that only a result of the same kind, MIC
					// with MIC or Calipso with Calipso, can set the flag.
					siNoEnum=null;
					
					if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoMic && medioPago instanceof ShvCobMedioPagoMic) {
						final ResultadoSimulacionApropiacionMedioPagoMic rs = ((ResultadoSimulacionApropiacionMedioPagoMic)resultadoSimulacion);
						siNoEnum = rs.getMigradoDeimos();
						// A payment method matches only when both the transaction number and the
						// collector search id agree. A null flag leaves it unchanged.
						if (medioPago.getTransaccion().getNumeroTransaccion().compareTo(rs.getNumeroTransaccion()) == 0
								&& medioPago.getIdBusquedaRespuestaCobrador().equals(rs.getIdBusquedaRespuestaCobrador()) && !Validaciones.isObjectNull(siNoEnum)) {
							medioPago.setMigradoDeimos(siNoEnum);
						}
					}
					
					if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoCalipso && medioPago instanceof ShvCobMedioPagoCalipso) {
						final ResultadoSimulacionApropiacionMedioPagoCalipso rs = ((ResultadoSimulacionApropiacionMedioPagoCalipso)resultadoSimulacion);
						siNoEnum = rs.getMigradoDeimos();
						if (medioPago.getTransaccion().getNumeroTransaccion().compareTo(rs.getNumeroTransaccion()) == 0
								&& medioPago.getIdBusquedaRespuestaCobrador().equals(rs.getIdBusquedaRespuestaCobrador()) && !Validaciones.isObjectNull(siNoEnum) ) {
							medioPago.setMigradoDeimos(siNoEnum);
						}
					}
				}
				
			}
		}
	}

	/*
	 * ********************************************
	 * ACTUALIZAR COBRO POST SIMULACION - INICIO ** METODOS PRIVADOS **
	 * *******************************************
	 */

	/**
	 * Actualiza las transacciones del cobro con los resultados de la simulacion
	 * y agrega las transacciones de diferencia de cambio generadas.
	 */
	private ShvCobCobro actualizarCobroPostSimulacion(List<ResultadoSimulacion> listaResultadoSimulacion,
	                                                  ShvCobCobro cobro) throws NegocioExcepcion {
		Collection<ShvCobTransaccion> listaTransaccionesDiferenciaCambioGenerdas = null;
		Collection<ShvCobTransaccion> listaTransaccionesDiferenciaCambioAlmacenadas = new ArrayList<ShvCobTransaccion>();

		// Recorro las transacciones
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			// Si la transaccion es una diferencia de cambio
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class,	Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Actualizo info tratamiento de diferencia. ",
						                                                        String.valueOf(cobro.getOperacion().getIdOperacion()),
						                                                        String.valueOf(transaccion.getNumeroTransaccion())));
				actualizarTratamientoDiferneciaDeTransaccionPostSimulacion(listaResultadoSimulacion,
						transaccion.getTratamientoDiferencia());
			}
			// Si la transaccion es factura
			else if (!Validaciones.isObjectNull(transaccion.getFactura())) {
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Actualizo info tratamiento de factura. ",
						                                                            String.valueOf(cobro.getOperacion().getIdOperacion()),
						                                                            String.valueOf(transaccion.getNumeroTransaccion())));
				// Count both the operation's transactions and those already generated earlier in
				// this loop, which are not yet added to the operation, so the callee sees the real
				// total so far.
				int cantidadTransaccionesActual = cobro.getOperacion().getTransacciones().size()+ listaTransaccionesDiferenciaCambioAlmacenadas.size();
				listaTransaccionesDiferenciaCambioGenerdas=actualizarFacturasDeTransaccionPostSimulacion(listaResultadoSimulacion,transaccion.getFactura(),cantidadTransaccionesActual);
				if (Validaciones.isCollectionNotEmpty(listaTransaccionesDiferenciaCambioGenerdas)) {
					listaTransaccionesDiferenciaCambioAlmacenadas.addAll(listaTransaccionesDiferenciaCambioGenerdas);
				}
			}

			// Recorro los medios de pago
			for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Actualizo info tratamiento de medio de pago. ",
						                                                            String.valueOf(cobro.getOperacion().getIdOperacion()),
						                                                            String.valueOf(transaccion.getNumeroTransaccion())));
				actualizarMediosPagoDeTransaccionPostSimulacion(listaResultadoSimulacion, medioPago);
			}
		}

		if (Validaciones.isCollectionNotEmpty(listaTransaccionesDiferenciaCambioAlmacenadas)) {
			// Generated transactions are added only after the loop because adding to the
			// collection being iterated would break the iteration. They are therefore never
			// processed by this loop themselves.
			cobro.getOperacion().getTransacciones().addAll(listaTransaccionesDiferenciaCambioAlmacenadas);
		}

		return cobro;
	}

	/**
	 * Calcula el saldo actual en moneda origen pesificado a la fecha de cobro
	 * que tienen informado las facturas, validando que el monto no supere el
	 * saldo de la factura
	 * 
	 * @param cobro Datos de la operacion
	 * @return cobro Operacion con datos actualizados
	 */
	private ShvCobCobro calcularSaldoActualMonedaOrigen(ShvCobCobro cobro) {
		BigDecimal saldoActualMonedaOrigenFacturaPagoAnterior = null;
		BigDecimal importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = null;
		String numeroLegalFacturaAnterior = null;
		
		// The comparator fixes the order in which transactions on the same invoice are chained
		// below. Because this is a TreeSet, transactions the comparator considers equal collapse
		// into one entry.
		Set<ShvCobTransaccion> listaTransaccionesSinDifCambio = new TreeSet<ShvCobTransaccion>(new ComparatorOrdenSimulacionShvCobTransaccion());
		listaTransaccionesSinDifCambio.addAll(cobro.getOperacion().getTransaccionesSinDifCambio());
		
		for (ShvCobTransaccion transaccion : listaTransaccionesSinDifCambio) {
			// Si tiene factura y no tiene error
			if (!Validaciones.isObjectNull(transaccion.getFactura()) 
					&& !TipoMensajeEstadoEnum.ERR.equals(transaccion.getTipoMensajeEstado())) {
				// Solo si es facturaCalipso
				if (transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
					ShvCobFacturaCalipso facturaActual = (ShvCobFacturaCalipso) transaccion.getFactura();
					// Valido que exista informacion necesaria para el calculo y no tenga ya error
					boolean existeFacturaSinError = !TipoMensajeEstadoEnum.ERR.equals(facturaActual.getTipoMensajeEstado());
					boolean existeSaldoActualMonedaOrigen = !Validaciones.isObjectNull(facturaActual.getSaldoActualMonedaOrigen());
					boolean existeImporteAplicadoFechaEmisionMonedaOrigen = !Validaciones.isObjectNull(facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen());
					
					if (existeFacturaSinError && existeSaldoActualMonedaOrigen && existeImporteAplicadoFechaEmisionMonedaOrigen) {
						// Only a peso operation paying a dollar invoice takes part. Other currency
						// pairs leave the chain state untouched, as do errored or non-Calipso
						// transactions.
						if (MonedaEnum.PES.equals(cobro.getMonedaOperacion()) && MonedaEnum.DOL.equals(facturaActual.getMoneda())) {
							// Guardo los datos de la factura para el calculo
							// de la siguiente transaccion sobre la misma factura
							if (Validaciones.isObjectNull(numeroLegalFacturaAnterior)) {
								saldoActualMonedaOrigenFacturaPagoAnterior = facturaActual.getSaldoActualMonedaOrigen();
								importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen();
								numeroLegalFacturaAnterior = Utilidad.obtenerNumeroLegalFormateado(facturaActual);
							} else if (numeroLegalFacturaAnterior.equals(Utilidad.obtenerNumeroLegalFormateado(facturaActual))) {

								// Each following transaction on the same invoice gets the previous
								// balance minus the previous applied amount. For example, a
								// balance of 1000 with 600 applied leaves 400 for the next one. If
								// that next one applies 500, it exceeds 400, gets ERR, and passes
								// on 400 - 500 = -100.
								facturaActual.setSaldoActualMonedaOrigen(
										saldoActualMonedaOrigenFacturaPagoAnterior.subtract(importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior));
								if (facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen().compareTo(facturaActual.getSaldoActualMonedaOrigen()) > 0) {
									facturaActual.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);

									StringBuffer detalleMensaje = new StringBuffer("");

									// An existing non-blank message is kept, and the new error is
									// appended after a <br>.
									if (!Validaciones.isObjectNull(facturaActual.getMensajeEstado()) && !"".equals(facturaActual.getMensajeEstado().trim())) {
										detalleMensaje.append(facturaActual.getMensajeEstado()).append("<br>");
									}

									// Calculo saldo actual pesificado a la fecha de cobro
									BigDecimal saldoActualPesificadoAFechaCobro = facturaActual.getSaldoActualMonedaOrigen()
											.multiply(facturaActual.getTipoDeCambioFechaCobro());

									
									detalleMensaje.append(TipoMensajeEstadoEnum.ERR.getDescripcion()).append("! ").append(
											Utilidad.reemplazarMensajes(
													Propiedades.MENSAJES_PROPIEDADES.getString("cobros.warning.simulacion.montoMaximoDeImputacionSobrepasado"),
													Utilidad.formatCurrency(saldoActualPesificadoAFechaCobro, 2)));
									facturaActual.setMensajeEstado(detalleMensaje.toString());
								}
								saldoActualMonedaOrigenFacturaPagoAnterior = facturaActual.getSaldoActualMonedaOrigen();
								importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen();
								numeroLegalFacturaAnterior = Utilidad.obtenerNumeroLegalFormateado(facturaActual);
							} else {
								// A different invoice ends the chain without being stored as a
								// baseline, so the next qualifying transaction starts a new chain.
								numeroLegalFacturaAnterior = null;
							}
						}
					} else {
						//Si no existe la informacion necesaria para realizar el calculo mostrara un error
						Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Error/Warning en calcularSaldoActualMonedaOrigen.",
								String.valueOf(cobro.getOperacion().getIdOperacion())));
						Traza.error(CobroBatchSimulacionServicioImpl.class, "    Numero de transaccion: " + facturaActual.getTransaccion().getNumeroTransaccion());
						Traza.error(CobroBatchSimulacionServicioImpl.class, "                  Factura: " + Utilidad.obtenerNumeroLegalFormateado(facturaActual));
						Traza.error(CobroBatchSimulacionServicioImpl.class, "                           Saldo actual moneda origen: " + facturaActual.getSaldoActualMonedaOrigen());
						Traza.error(CobroBatchSimulacionServicioImpl.class, "       Importe aplicado a fecha emision moneda origen: " + facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen());
						Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) El calculo de saldos no ha sido realizado por no tener info suficiente.",
								String.valueOf(cobro.getOperacion().getIdOperacion())));
						Traza.error(CobroBatchSimulacionServicioImpl.class," ");
					}
				}
			} else {
				// Muestro en el log el error, sin validar si tiene error o no el saldo actual moneda origen y la imputacion a fecha de cobro
				if (!Validaciones.isObjectNull(transaccion.getFactura())) {
					Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Error/Warning en calcularSaldoActualMonedaOrigen.",
							String.valueOf(cobro.getOperacion().getIdOperacion())));
					Traza.error(CobroBatchSimulacionServicioImpl.class, "    Numero de transaccion: " + transaccion.getNumeroTransaccion());
					Traza.error(CobroBatchSimulacionServicioImpl.class, "      Tipo mensaje estado: " + transaccion.getTipoMensajeEstado());
					Traza.error(CobroBatchSimulacionServicioImpl.class, "           Mensaje estado: " + transaccion.getMensajeEstado());
					Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) El calculo de saldos no ha sido realizado por no tener info suficiente.",
							String.valueOf(cobro.getOperacion().getIdOperacion())));
					Traza.error(CobroBatchSimulacionServicioImpl.class," ");
				}
			}
		}

		return cobro;
	}

	/**
	 * Actualiza el tratamiento de diferencia con los resultados de la
	 * simulacion de su misma transaccion.
	 */
	private void actualizarTratamientoDiferneciaDeTransaccionPostSimulacion(List<ResultadoSimulacion> listaResultadoSimulacion,
	                                                                        ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion {
		for (ResultadoSimulacion resultadoSimulacion : listaResultadoSimulacion) {
			// Every result with the same transaction number is applied in list order. The
			// treatment's transaction number must not be null.
			if (tratamientoDiferencia.getTransaccion().getNumeroTransaccion().equals(resultadoSimulacion.getNumeroTransaccion())) {
				if (resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoCreditoCalipso) {
					/*
					 * GENERACION CARGO CREDITO CALIPSO
					 */
					ResultadoSimulacionGeneracionCargoCreditoCalipso resultadoGenCargoCreditoCalipso = (ResultadoSimulacionGeneracionCargoCreditoCalipso) resultadoSimulacion;

					// Actualizo estados del tratamiento de la diferencia
					actualizarInformacionMensajeEstado(resultadoGenCargoCreditoCalipso.getListaRespuestasInvocacion(),
							tratamientoDiferencia);

					// Si no hubo error actualiza el monto de intereses generado
					if (!TipoMensajeEstadoEnum.ERR.equals(tratamientoDiferencia.getTipoMensajeEstado())) {
						// Copiar los intereses bonificados, generados y
						// trasladados
						tratamientoDiferencia.setCobradorInteresesBonificados(resultadoGenCargoCreditoCalipso.getInteresesBonificados());
						tratamientoDiferencia.setCobradorInteresesGenerados(resultadoGenCargoCreditoCalipso.getInteresesTrasladados());
						tratamientoDiferencia.setCobradorInteresesTrasladados(resultadoGenCargoCreditoCalipso.getInteresesTrasladados());

					}
				} else if (resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoCreditoMic) {
					/*
					 * GENERACION CARGO CREDITO MIC
					 */
					ResultadoSimulacionGeneracionCargoCreditoMic resultadoGenCargoCreditoMic = (ResultadoSimulacionGeneracionCargoCreditoMic) resultadoSimulacion;

					// Actualizo estados del tratamiento de la diferencia
					actualizarInformacionMensajeEstado(resultadoGenCargoCreditoMic.getListaRespuestasInvocacion(),
							tratamientoDiferencia);

					// Si no hubo error actualiza el monto de intereses generado
					if (!TipoMensajeEstadoEnum.ERR.equals(tratamientoDiferencia.getTipoMensajeEstado())) {
						// Copiar los intereses bonificados, generados y
						// trasladados
						tratamientoDiferencia.setCobradorInteresesBonificados(resultadoGenCargoCreditoMic.getInteresesBonificados());
						tratamientoDiferencia.setCobradorInteresesGenerados(resultadoGenCargoCreditoMic.getInteresesTrasladados());
						tratamientoDiferencia.setCobradorInteresesTrasladados(resultadoGenCargoCreditoMic.getInteresesTrasladados());
					}

					/*
					 * Busca y completa el numero de acuerdo activo y fecha
					 * activacion si corresponde
					 */
					if (resultadoGenCargoCreditoMic.isRequiereBuscarAcuerdoActivo()) {
						autoCompletarAcuerdoActivoMic(tratamientoDiferencia);
					}
				} else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionTratamientoDiferencia) {
					/*
					 * APROPIACION TRATAMIENTO DIFERENCIA
					 */
					ResultadoSimulacionApropiacionTratamientoDiferencia resultadoApropTratamDif = (ResultadoSimulacionApropiacionTratamientoDiferencia) resultadoSimulacion;

					// Actualizo estados del tratamiento de la diferencia
					actualizarInformacionMensajeEstado(resultadoApropTratamDif.getListaRespuestasInvocacion(),
							tratamientoDiferencia);
				}
			}
		}
	}

	/*
	 * ********************************************
	 * ACTUALIZAR COBRO POST SIMULACION - FIN * METODOS PRIVADOS * FIN
	 * *******************************************
	 */
}
