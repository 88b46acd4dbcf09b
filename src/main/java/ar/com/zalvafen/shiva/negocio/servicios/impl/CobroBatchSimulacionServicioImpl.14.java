package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumentoMic;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Documento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.InfoAdicionalMedPagNoComisionables;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Transaccion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleMedioPagoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoRemanente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builds the request messages used for simulation calls to MIC, Deimos and SAP, and looks up
 * collections by operation.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

	@Autowired
	private ICobroDao cobroDao;

	/**
	 * Appends one detail per payment method to the message's existing list. The list is added to,
	 * not replaced, so calling this twice duplicates the entries.
	 */
	private void cargarMediosPagoMensajeMic(List<ShvCobMedioPago> listaMediosPagoAEnviar,
			MicTransaccionADCDto mensajeMIC) {

		for (ShvCobMedioPago medioPago : listaMediosPagoAEnviar) {

			MicDetalleMedioPagoDto mp = new MicDetalleMedioPagoDto();

			if (medioPago instanceof ShvCobMedioPagoNotaCreditoMic) {
				ShvCobMedioPagoNotaCreditoMic medioPagoNotaCreditoMic = (ShvCobMedioPagoNotaCreditoMic) medioPago;

				mp.setTipoMedioPago(TipoMedioPagoEnum.NC);
				mp.setNumeroNC(Long.valueOf(medioPagoNotaCreditoMic.getNumeroNotaCredito()));

			} else if (medioPago instanceof ShvCobMedioPagoRemanente) {
				ShvCobMedioPagoRemanente medioPagoRemanente = (ShvCobMedioPagoRemanente) medioPago;

				mp.setTipoMedioPago(TipoMedioPagoEnum.RT);
				mp.setCuentaRemanente(medioPagoRemanente.getCuentaRemanente());
				mp.setTipoRemanente(TipoRemanenteEnum.getEnumByCodigo(medioPagoRemanente.getTipoRemanente()));
			}
			// The amount is set for every payment method, but only credit notes and remanentes get
			// a type. Any other type is still added without one.
			mp.setImporteMedioPago(medioPago.getImporte());
			mensajeMIC.getListaMediosPago().add(mp);
		}
	}

	private MicTransaccionGeneracionCargosDto prepararSimulacionGeneracionCargosCreditoMic(
			ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion {
		MicTransaccionGeneracionCargosDto mensajeMIC = new MicTransaccionGeneracionCargosDto();
		// The credit variant sends the non-regulated amount and starts from the refund processing
		// date. Both variants run with execution mode SI, ask for the end date to be calculated
		// and use TM for interest.
		mensajeMIC.setTipoInvocacion(TipoInvocacionEnum.$07);
		mensajeMIC.setModoEjecucion(SiNoEnum.SI);
		mensajeMIC.setIdOperacion(tratamientoDiferencia.getTransaccion().getOperacion().getIdOperacion().longValue());
		mensajeMIC.setIdTransaccion(tratamientoDiferencia.getTransaccion().getIdTransaccion());
		mensajeMIC.setNumeroTransaccion(tratamientoDiferencia.getTransaccion().getNumeroTransaccion());
		mensajeMIC.setNumeroTransaccionFicticio(tratamientoDiferencia.getTransaccion().getNumeroTransaccionFicticio());
		// Always sends "SHIVA" as the collecting user. The same value is used by the Deimos and
		// SAP requests.
		mensajeMIC.setUsuarioCobrador("Shiva".toUpperCase());

		MicDetalleGeneracionCargosDto detalleGeneracionCargo = new MicDetalleGeneracionCargosDto();
		detalleGeneracionCargo.setAcuerdoFacturacion(tratamientoDiferencia.getAcuerdoTrasladoCargo());
		detalleGeneracionCargo.setImporteNoRegulado(tratamientoDiferencia.getImporte());
		detalleGeneracionCargo.setFechaDesde(Utilidad.formatDateAAAAMMDD(tratamientoDiferencia.getFechaTramiteReintegro()));
		detalleGeneracionCargo.setCalcularFechaHasta(SiNoEnum.SI);
		detalleGeneracionCargo.setQueHacerConLosIntereses(TratamientoInteresesEnum.TM);
		detalleGeneracionCargo.setOrigenCargo(tratamientoDiferencia.getOrigenCargo());
		detalleGeneracionCargo.setLeyendaFacturaCargo(tratamientoDiferencia.getLeyendaFacturaCargo());
		detalleGeneracionCargo.setLeyendaFacturaInteres(tratamientoDiferencia.getLeyendaFacturaInteres());

		mensajeMIC.setDetalleGeneracionCargos(detalleGeneracionCargo);

		return mensajeMIC;
	}

	@Override
	public MicTransaccionGeneracionCargosDto prepararSimulacionGeneracionCargosDebitoMic(
			ShvCobMedioPagoDebitoProximaFacturaMic medioPago) throws NegocioExcepcion {
		MicTransaccionGeneracionCargosDto mensajeMIC = new MicTransaccionGeneracionCargosDto();
		// The debit variant sends the regulated amount and starts from the invoice due date. The
		// credit variant sends the non-regulated amount from the refund processing date instead.
		mensajeMIC.setTipoInvocacion(TipoInvocacionEnum.$06);
		mensajeMIC.setModoEjecucion(SiNoEnum.SI);
		mensajeMIC.setIdOperacion(medioPago.getTransaccion().getOperacion().getIdOperacion().longValue());
		mensajeMIC.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion());
		mensajeMIC.setNumeroTransaccion(medioPago.getTransaccion().getNumeroTransaccion());
		mensajeMIC.setNumeroTransaccionFicticio(medioPago.getTransaccion().getNumeroTransaccionFicticio());
		mensajeMIC.setUsuarioCobrador("Shiva".toUpperCase());

		MicDetalleGeneracionCargosDto detalleGeneracionCargo = new MicDetalleGeneracionCargosDto();
		detalleGeneracionCargo.setAcuerdoFacturacion(medioPago.getAcuerdoTrasladoCargo());
		detalleGeneracionCargo.setImporteRegulado(medioPago.getImporte());
		detalleGeneracionCargo.setFechaDesde(Utilidad.formatDateAAAAMMDD(medioPago.getFechaVencimientoFactura()));
		detalleGeneracionCargo.setCalcularFechaHasta(SiNoEnum.SI);
		detalleGeneracionCargo.setQueHacerConLosIntereses(TratamientoInteresesEnum.TM);
		detalleGeneracionCargo.setOrigenCargo(medioPago.getOrigenCargo());
		detalleGeneracionCargo.setLeyendaFacturaCargo(medioPago.getLeyendaFacturaCargo());
		detalleGeneracionCargo.setLeyendaFacturaInteres(medioPago.getLeyendaFacturaInteres());

		mensajeMIC.setDetalleGeneracionCargos(detalleGeneracionCargo);

		return mensajeMIC;
	}

	/**
	 * Builds the allocation request for simulation mode. It includes the invoice and payment
	 * methods only when they are marked as migrated.
	 */
	private EntradaDeimosApropiacionWS prepararSimulacionApropiacionDeimos(ShvCobTransaccion shvCobTransaccion)
			throws NegocioExcepcion {

		List<Documento> listaDocumentos = new ArrayList<Documento>();

		MonedaEnum monedaOperacion = shvCobTransaccion.getOperacion().getMonedaOperacion();

		if (!Validaciones.isObjectNull(shvCobTransaccion.getFactura())) {
			ShvCobFactura factura = shvCobTransaccion.getFactura();

			if (SiNoEnum.SI.equals(factura.getMigradoDeimos())) {
				Documento documentoFactura = new Documento();
				documentoFactura.setEmpresa(EmpresaEnum.TA);
				// Default amount, rounded half up to two decimals (10.005 becomes 10.01). Only the
				// Calipso branch below may replace it. An invoice that is neither Calipso nor MIC
				// is added with no system or id.
				documentoFactura.setImporte(factura.getImporteCobrar().setScale(2, BigDecimal.ROUND_HALF_UP));

				if (factura instanceof ShvCobFacturaCalipso) {
					documentoFactura.setSistema(SistemaEnum.CALIPSO);

					// A Calipso invoice in a currency other than the operation's is sent with its
					// stored peso amount at issue date instead of the amount to collect. This
					// calls equals on the operation currency, so the operation must have a
					// currency set.
					if (!monedaOperacion.equals(((ShvCobFacturaCalipso) factura).getMoneda())) {
						BigDecimal importePesificadoFechaEmision = ((ShvCobFacturaCalipso) factura)
								.getImporteAplicadoAFechaEmisionMonedaPesos().setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoFactura.setImporte(importePesificadoFechaEmision);
					} else if (monedaOperacion.equals(((ShvCobFacturaCalipso) factura).getMoneda())
							&& MonedaEnum.PES.equals(monedaOperacion) == false) {
						BigDecimal importePesificadoFechaEmision = ((ShvCobFacturaCalipso) factura).getImporteCobrar()
								.multiply(((ShvCobFacturaCalipso) factura).getTipoCambio())
								.setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoFactura.setImporte(importePesificadoFechaEmision);
					}

					IdDocumento idDoc = new IdDocumento();
					idDoc.setClaseComprobante(factura.getClaseComprobante());
					idDoc.setNumeroComprobante(factura.getNumeroComprobante());
					idDoc.setSucursalComprobante(factura.getSucursalComprobante());
					idDoc.setTipoComprobante(
							TipoComprobanteEnum.getEnumByValor(factura.getTipoComprobante().getIdTipoComprobante()));
					documentoFactura.setIdDocumentoCalipso(idDoc);
				} else if (factura instanceof ShvCobFacturaMic) {
					documentoFactura.setSistema(SistemaEnum.MIC);

					IdDocumentoMic idDocumentoMic = new IdDocumentoMic();
					idDocumentoMic.setNumeroReferenciaMic(((ShvCobFacturaMic) factura).getIdReferenciaFactura());
					documentoFactura.setIdDocumentoMic(idDocumentoMic);
				}
				listaDocumentos.add(documentoFactura);
			}
		}

		for (ShvCobMedioPago medioPago : shvCobTransaccion.getShvCobMedioPago()) {

			if (SiNoEnum.SI.equals(medioPago.getMigradoDeimos())) {
				Documento documentoMedioPago = new Documento();
				documentoMedioPago.setEmpresa(EmpresaEnum.TA);
				documentoMedioPago.setImporte(medioPago.getImporte().setScale(2, BigDecimal.ROUND_HALF_UP));

				if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
					documentoMedioPago.setSistema(SistemaEnum.CALIPSO);
					ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipso) medioPago;

					// Same peso conversion as for Calipso invoices, applied to Calipso credit
					// notes: a stored peso amount when currencies differ, amount times rate when
					// both are the same non-peso currency.
					if (!monedaOperacion.equals(medioPago.getMoneda())) {
						BigDecimal importePesificadoFechaEmision = medioPagoNotaCreditoCalipso
								.getImporteAplicadoAFechaEmisionMonedaPesos().setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoMedioPago.setImporte(importePesificadoFechaEmision);
					} else if (monedaOperacion.equals(medioPago.getMoneda())
							&& MonedaEnum.PES.equals(monedaOperacion) == false) {
						BigDecimal importePesificadoFechaEmision = medioPagoNotaCreditoCalipso.getImporte()
								.multiply(medioPagoNotaCreditoCalipso.getTipoCambio()).setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoMedioPago.setImporte(importePesificadoFechaEmision);
					}

					IdDocumento idDoc = new IdDocumento();
					idDoc.setClaseComprobante(medioPagoNotaCreditoCalipso.getClaseComprobante());
					idDoc.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
					idDoc.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
					idDoc.setTipoComprobante(medioPagoNotaCreditoCalipso.getTipoComprobante());
					documentoMedioPago.setIdDocumentoCalipso(idDoc);

				} else if (medioPago instanceof ShvCobMedioPagoNotaCreditoMic) {
					documentoMedioPago.setSistema(SistemaEnum.MIC);
					ShvCobMedioPagoNotaCreditoMic medioPagoNotaCreditoMic = (ShvCobMedioPagoNotaCreditoMic) medioPago;

					IdDocumentoMic idDocumentoMic = new IdDocumentoMic();
					idDocumentoMic.setNumeroReferenciaMic(medioPagoNotaCreditoMic.getNumeroNotaCredito());
					documentoMedioPago.setIdDocumentoMic(idDocumentoMic);
				}

				// Only non-commissionable payment methods are sent
				if ((medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso)
						|| (medioPago instanceof ShvCobMedioPagoCTA) || (medioPago instanceof ShvCobMedioPagoNotaCreditoMic)) {
					InfoAdicionalMedPagNoComisionables infoAdicionalMedPagNoComisionables = new InfoAdicionalMedPagNoComisionables();
					// The non-commissionable amount copies the document amount after any peso
					// conversion above.
					infoAdicionalMedPagNoComisionables.setImporte(documentoMedioPago.getImporte());
					infoAdicionalMedPagNoComisionables
							.setCodigoTipoMedioPago(new Long(medioPago.getTipoMedioPago().getIdTipoMedioPago()));
					documentoMedioPago.setInfoAdicionalMedPagNoComisionables(infoAdicionalMedPagNoComisionables);
					// A payment method is added only here, so migrated payment methods of any
					// other type are built and then dropped. A CTA document carries no system or
					// document id.
					listaDocumentos.add(documentoMedioPago);
				}
			}
		}
		// Returns null when neither the invoice nor any payment method is migrated and eligible,
		// so callers must handle null.
		if (Validaciones.isCollectionNotEmpty(listaDocumentos)) {
			EntradaDeimosApropiacionWS entrada = new EntradaDeimosApropiacionWS();
			entrada.setIdOperacionShiva(shvCobTransaccion.getOperacion().getIdOperacion());
			entrada.setUsuarioCobrador("Shiva".toUpperCase());
			entrada.setModoOperacion(SiNoEnum.SI);

			Transaccion entradaTransaccion = new Transaccion();
			entradaTransaccion.setIdTransaccion(shvCobTransaccion.getIdTransaccion());
			// The transaction number is sent as the sequence id.
			entradaTransaccion.setIdSecuencia(shvCobTransaccion.getNumeroTransaccion());
			entradaTransaccion.setListaDocumentos(listaDocumentos);
			entrada.setTransaccion(entradaTransaccion);

			return entrada;
		} else {
			return null;
		}
	}

	/**
	 * One SAP item per CAP document detail line. A document with no detail lines produces a
	 * request with an empty item list.
	 */
	private EntradaSapVerificacionPartidasWS prepararSimulacionVerificarPartidasSap(ShvCobMedioPagoDocumentoCap documentoCap,
			Long idOperacion) {

		EntradaSapVerificacionPartidasWS entrada = new EntradaSapVerificacionPartidasWS();
		entrada.setIdOperacionShiva(idOperacion);
		entrada.setUsuarioCobrador("Shiva".toUpperCase());

		for (ShvCobMedioPagoDocumentoCapDetalle documentoCapDetalle : documentoCap.getDetalle()) {
			Partida partida = new Partida();
			partida.setIdSociedad(documentoCapDetalle.getIdSociedad());
			partida.setIdProveedor(documentoCapDetalle.getIdProveedor());
			partida.setEjercicioFiscalDocSAP(documentoCapDetalle.getEjercicioFiscalDocSAP().toString());
			partida.setNumeroDocSAP(documentoCapDetalle.getNumeroDocSAP());
			partida.setPosicionDocSAP(documentoCapDetalle.getPosicionDocSAP().toString());
			partida.setMonedaDocProveedor(documentoCapDetalle.getMonedaDocProveedor().getSigla());
			partida.setClaseDocSAP(documentoCapDetalle.getTipoDocumento().name());
			partida.setMesFiscalDocSAP(documentoCapDetalle.getMesFiscalDocSap().toString());
			partida.setIndicador(documentoCapDetalle.getIndicador());
			partida.setImporteRenglonMonedaOrigenAFechaEmision(
					documentoCapDetalle.getImporteRenglonMonedaOrigenAFechaEmision());
			partida.setBloqueoPago(documentoCapDetalle.getBloqueoPago().getCodigo());
			partida.setNumeroDocSAPVinculado(documentoCapDetalle.getNumeroDocSAPVinculado());

			// Only the linked fiscal year may be null here and is then left unset. Every other
			// value converted with toString or getCodigo must be present on each detail line.
			if (!Validaciones.isObjectNull(documentoCapDetalle.getEjercicioFiscalDocSAPVinculado())) {
				partida.setEjercicioFiscalDocSAPVinculado(
						documentoCapDetalle.getEjercicioFiscalDocSAPVinculado().toString());
			}
			partida.setPosicionDocSAPVinculado(documentoCapDetalle.getPosicionDocSAPVinculado().toString());
			partida.setClaveRef2(documentoCapDetalle.getClaveRef2());
			
			entrada.getListaPartidas().add(partida);
		}

		return entrada;
	}

	@Override
	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
		try {
			return cobroDao.buscarCobroPorIdOperacion(idOperacion);
		} catch (PersistenciaExcepcion e) {
			// Keeps the persistence message and cause, so callers only deal with the business
			// exception.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
