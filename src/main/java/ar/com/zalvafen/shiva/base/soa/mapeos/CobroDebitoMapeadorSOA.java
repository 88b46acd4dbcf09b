/*
 * Converts a debit record coming from one of two origin systems, MIC (`MicDebito`) or Calipso
 * (`CalipsoDebito`), into a `CobroDebitoDto` for the collection screen. `map(SOA)` picks a branch
 * by runtime type and copies and formats fields into a new DTO: dates go through
 * `formatDatePicker` and amounts through `formatCurrency`. It then resolves codes to enums and
 * derives the document number, origin state and sort keys. Each branch ends by passing the
 * finished DTO and the record's `idCobro` to `cobroOnlineServicio.setearAtributosPorConsulta`. Any
 * other input type raises `NegocioExcepcion`.
 */
package ar.com.zalvafen.shiva.base.soa.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.dto.SOA;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorSOA;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

public class CobroDebitoMapeadorSOA extends MapeadorSOA {
	

	/**
	 * Injected by Spring; each branch of `map(SOA)` calls it once as its last step, so a manually
	 * constructed instance fails at the end of mapping.
	 */
	@Autowired
	ICobroOnlineServicio cobroOnlineServicio;

	@Override
	public SOA map(DTO dto) throws NegocioExcepcion { 
		return null;
	}

	@Override
	public DTO map(SOA soa) throws NegocioExcepcion {
		// Created before the type check, so it is always returned filled in, or an exception is
		// thrown for unsupported types.
		CobroDebitoDto dto = new CobroDebitoDto();
		// Holds the resolved origin state within a branch; each branch resets it to null before
		// resolving, and it is applied only if a lookup succeeded.
		EstadoOrigenEnum estadoOrigenEnum;
		if (soa instanceof MicDebito) {
			MicDebito  micDebito = (MicDebito) soa;

			if (!Validaciones.isObjectNull(micDebito)){
				
				dto.setSistemaOrigen(SistemaEnum.MIC);
				dto.setSistemaDescripcion(SistemaEnum.MIC.getDescripcion());
				dto.setOrigen(OrigenDebitoEnum.ONLINE);				

				// `codigoCliente` and `cuenta` must be non-null, since `toString` is called on
				// them without a check.
				dto.setCliente(micDebito.getCodigoCliente().toString());
				dto.setCuenta(micDebito.getCuenta().toString());
				dto.setTipoDoc((micDebito.getTipoComprobante() != null) ? micDebito.getTipoComprobante().descripcion(): null);
				dto.setTipoComprobanteEnum(micDebito.getTipoComprobante());
				
				estadoOrigenEnum=null;
				
				// DUC documents take their subtype, number and state from the DUC-specific fields.
				// Every other voucher type uses the Tagetik invoice data, the class/branch/number
				// triple and the invoice state code.
				if (!(Validaciones.isObjectNull(micDebito.getTipoComprobante()))) {
					if (TipoComprobanteEnum.DUC.equals(micDebito.getTipoComprobante())) {
						if (!Validaciones.isObjectNull(micDebito.getCodigoTipoDuc())) {
							// The DUC code is converted with `rellenarCerosIzquierda` at width 2,
							// and that same string feeds both the displayed subtype and the
							// `TipoDUCEnum` lookup, so both stay consistent.
							dto.setSubtipoDocumento(Utilidad.rellenarCerosIzquierda(micDebito.getCodigoTipoDuc().toString(),2));
							dto.setTipoDuc(TipoDUCEnum.getEnumByCodigo(Utilidad.rellenarCerosIzquierda(micDebito.getCodigoTipoDuc().toString(),2)));
						}
						
						if (!Validaciones.isObjectNull(micDebito.getDescripcionTipoDuc())) {
							dto.setSubtipoDocumentoDesc(micDebito.getDescripcionTipoDuc().toString());							
						}
						// `numeroReferenciaDuc` is set even when null, but `nroDoc` only when a
						// reference exists, so a DUC without a reference keeps a null `nroDoc`.
						dto.setNumeroReferenciaDuc(micDebito.getNumeroReferenciaMic());
						if (!Validaciones.isObjectNull(micDebito.getNumeroReferenciaMic())) {
							dto.setNroDoc(micDebito.getNumeroReferenciaMic().toString());
						}
						
						if (!Validaciones.isNullOrEmpty(micDebito.getCodigoEstadoDuc())) {
							estadoOrigenEnum = EstadoOrigenEnum.getEnumByCodigo(micDebito.getCodigoEstadoDuc());
						}

					} else {					
						if (!Validaciones.isObjectNull(micDebito.getInformacionAdicionalTagetik())) {
							
							if (!Validaciones.isObjectNull(micDebito.getInformacionAdicionalTagetik().getTipoFactura())) {
								dto.setSubtipoDocumento(micDebito.getInformacionAdicionalTagetik().getTipoFactura().toString());
								dto.setTipoFactura(TipoFacturaEnum.getEnumByCodigo(micDebito.getInformacionAdicionalTagetik().getTipoFactura()));
							}
							if (!Validaciones.isObjectNull(micDebito.getInformacionAdicionalTagetik().getDescripcionTipoFactura())) {
								dto.setSubtipoDocumentoDesc(micDebito.getInformacionAdicionalTagetik().getDescripcionTipoFactura().toString());
							}
						}
							
						// The formatted document number is built only when class, branch and
						// number are all present; if any is missing, `nroDoc` and the three
						// component fields stay unset.
						if (!Validaciones.isObjectNull(micDebito.getClaseComprobante()) && 
								!Validaciones.isNullOrEmpty(micDebito.getSucursalComprobante()) && 
								!Validaciones.isNullOrEmpty(micDebito.getNumeroComprobante())) {
							dto.setNroDoc(Utilidad.parsearNroDocNoDuc(micDebito.getClaseComprobante(), micDebito.getSucursalComprobante(), micDebito.getNumeroComprobante()));
							dto.setClaseComprobante(micDebito.getClaseComprobante());
							dto.setSucursalComprobante(micDebito.getSucursalComprobante());
							dto.setNumeroComprobante(micDebito.getNumeroComprobante());
						}		
						if (!Validaciones.isNullOrEmpty(micDebito.getCodigoEstadoFactura())) {
							estadoOrigenEnum = EstadoOrigenEnum.getEnumByCodigo(micDebito.getCodigoEstadoFactura());
						}

						// Only non-DUC documents store the reference as `numeroReferenciaMic`; DUC
						// documents keep it in `numeroReferenciaDuc` instead.
						dto.setNumeroReferenciaMic(micDebito.getNumeroReferenciaMic());
					}					
				}
				// `getEnumByCodigo` can yield null for an unknown code, so both state fields are
				// left unset rather than given a partial value.
				if(estadoOrigenEnum != null) {
					dto.setEstadoOrigen(estadoOrigenEnum.descripcion());
					dto.setEstadoOrigenEnum(estadoOrigenEnum); 
				}
				
				if (!Validaciones.isObjectNull(micDebito.getTipoComprobante())) {
					// Must run after `nroDoc` is resolved above. For example, a DUC with reference
					// 12345 gives "DUC_12345", while a document whose number was never set yields
					// the suffix "null" through string concatenation.
					dto.setIdDebitoPantalla(micDebito.getTipoComprobante().name() + "_" + dto.getNroDoc());
				}
				
				dto.setAcuerdoFacturacion(micDebito.getAcuerdo());
				if (micDebito.getCodigoEstadoAcuerdoFacturacion()!=null) {
					// The numeric state code is converted the same way as the DUC code
					// (`toString`, then width 2) before the enum lookup.
					dto.setEstadoAcuerdoFacturacionMic(EstadoAcuerdoFacturacionEnum.getEnumByCodigo(Utilidad.rellenarCerosIzquierda(micDebito.getCodigoEstadoAcuerdoFacturacion().toString(),2)));
				}
				
				dto.setFechaVenc(Utilidad.formatDatePicker(micDebito.getFechaVencimiento()));
				dto.setSaldo1erVencMonOrigen(Utilidad.formatCurrency(micDebito.getSaldoAl1erVencimiento(), true, true, 2));
				// MIC debits are always shown in pesos; no currency is read from the record.
				dto.setMoneda(MonedaEnum.PES.getSigno2());
				dto.setImp1erVenc(Utilidad.formatCurrency(micDebito.getImporteAl1erVencimiento(),true,true,2));
				dto.setImp2doVenc(Utilidad.formatCurrency(micDebito.getImporteAl2doVencimiento(),true,true,2));

				// The third-party amounts are stored raw, unlike the first- and second-due amounts
				// above, which are formatted strings.
				dto.setImportePriVencTerceros(micDebito.getImporte1erVencimientoCon3eros());

				dto.setImporteSegVencTerceros(micDebito.getImporte2erVencimientoCon3eros());

				dto.setPosibilidadDestransferencia(micDebito.getPosibilidadDestransferencia() != null ? micDebito.getPosibilidadDestransferencia().getDescripcion():null);

				if (!Validaciones.isObjectNull(micDebito.getInformacionAdicionalSaldosTerceros())) {
					dto.setSaldoTerceroFinanciableNOTransferible(micDebito.getInformacionAdicionalSaldosTerceros().getSaldoTerceroFinanciableNOTransferible());
					dto.setSaldoTerceroFinanciableTransferible(micDebito.getInformacionAdicionalSaldosTerceros().getSaldoTerceroFinanciableTransferible());
					dto.setSaldoTerceroNOFinanciableTransferible(micDebito.getInformacionAdicionalSaldosTerceros().getSaldoTerceroNOFinanciableTransferible());
				}
				
				
				// An unknown CyQ code leaves `marcaCyq` untouched instead of setting it to null.
				if (!Validaciones.isObjectNull(micDebito.getCodigoMarcaCyQ())) {
					MarcaCyQEnum marcaCyQ = MarcaCyQEnum.getEnumByCodigo(micDebito.getCodigoMarcaCyQ());
					if (marcaCyQ != null) {
						dto.setMarcaCyq(marcaCyQ);
					}
				}

				if (!Validaciones.isObjectNull(micDebito.getInformacionAdicionalTagetik())) {
					dto.setRazonSocialCliente(micDebito.getInformacionAdicionalTagetik().getRazonSocialCliente());
					dto.setTipoCliente(micDebito.getInformacionAdicionalTagetik().getTipoCliente());
					// Los CUIT compuestos solo por ceros se consideran vacios
					dto.setCuit(Validaciones.isNullOrEmpty(micDebito.getInformacionAdicionalTagetik().getCuit())?null:(("00-00000000-0".equalsIgnoreCase(micDebito.getInformacionAdicionalTagetik().getCuit()))||("0000000000000".equalsIgnoreCase(micDebito.getInformacionAdicionalTagetik().getCuit())))?null:micDebito.getInformacionAdicionalTagetik().getCuit());

					dto.setCicloFacturacion(micDebito.getInformacionAdicionalTagetik().getCicloFacturacion());
					dto.setMarketingCustomerGroup(micDebito.getInformacionAdicionalTagetik().getMarketingCustomerGroup());
				}
				
				if (!Validaciones.isObjectNull(micDebito.getInformacionAdicionalDacota())) {
					dto.setCodigoTarifa(micDebito.getInformacionAdicionalDacota().getCodigoTarifa());
					dto.setIndicadorPeticionCorte(micDebito.getInformacionAdicionalDacota().getIndicadorPeticionCorte());	
					dto.setFechaVencimientoMora(Utilidad.formatDatePicker(micDebito.getInformacionAdicionalDacota().getFechaVencimientoMora()));
				}
					
				// Editable selection fields start in a neutral state: not collecting at the second
				// due date, no de-transfer, and an empty amount to collect.
				dto.setCobrarAl2doVenc(false);
				dto.setDestransferir3ros(false);
				dto.setImpACobrar("");
				dto.setEstadoCptosDe3ros(micDebito.getEstadoConceptosTerceros()!=null?micDebito.getEstadoConceptosTerceros().getCodigoMic():null);
				dto.setImp3rosTransf(Utilidad.formatCurrency(micDebito.getImporte3erosTransferidos(), true, true, 2));

				// Unlike CyQ, an unresolved claim code still sets `marcaReclamo`, to null,
				// together with a null description.
				if (!Validaciones.isObjectNull(micDebito.getCodigoMarcaReclamo())) {
					MarcaReclamoEnum marcaReclamoEnum=MarcaReclamoEnum.getEnumByCodigo(micDebito.getCodigoMarcaReclamo());
					dto.setMarcaReclamo(marcaReclamoEnum);
					dto.setMarcaReclamoDescripcion((marcaReclamoEnum) != null ?marcaReclamoEnum.descripcionAMostrar() :null);
				}
								
				// Compared against the invoice state code even for DUC documents; a null code
				// makes `equals` return false, so the debit is marked NO.
				if (EstadoOrigenEnum.MIGRADA.codigo().equals(micDebito.getCodigoEstadoFactura())) {
					dto.setMigradoOrigen(SiNoEnum.SI.getDescripcion());
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.SI);
				} else {
					dto.setMigradoOrigen(SiNoEnum.NO.getDescripcion());
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.NO);
				}
				dto.setFechaEmision(Utilidad.formatDatePicker(micDebito.getFechaEmision()));
				dto.setSinDifDeCambio(false);
				dto.setFechaUltPagoParcial(Utilidad.formatDatePicker(micDebito.getFechaUltimoPagoParcial()));
				dto.setFechaPuestaCobro(Utilidad.formatDatePicker(micDebito.getFechaPuestaAlCobro()));

				dto.setResultadoValidacionDescripcionError("");
				
				dto.setNroConvenio(micDebito.getNumeroConvenio()!=null?micDebito.getNumeroConvenio().toString():null);
				dto.setCuota(micDebito.getCuota()!=null?micDebito.getCuota().toString():null);
				
				// The sort keys copy the already formatted due date and client, so these lines
				// must stay after `setFechaVenc` and `setCliente`.
				dto.setOrderByFecha(dto.getFechaVenc());
				dto.setOrderByIdClienteLegado(dto.getCliente());
				// References that are null, empty or a dash all sort as an empty string.
				if (Validaciones.isNullEmptyOrDash(micDebito.getNumeroReferenciaMic())) {
					dto.setOrderByNumeroIdentificatorio("");
				} else {
					dto.setOrderByNumeroIdentificatorio(micDebito.getNumeroReferenciaMic());
				}
				// Called after every field is filled, so the service works on the complete DTO for
				// the given collection id.
				cobroOnlineServicio.setearAtributosPorConsulta(dto, micDebito.getIdCobro());
			}				

		} else if (soa instanceof CalipsoDebito) {
			CalipsoDebito  calipsoDeb = (CalipsoDebito) soa;
			if (!Validaciones.isObjectNull(calipsoDeb)){
				
				dto.setSistemaOrigen(SistemaEnum.CALIPSO);
				dto.setSistemaDescripcion(SistemaEnum.CALIPSO.getDescripcion());
				dto.setOrigen(OrigenDebitoEnum.ONLINE);

				if (!Validaciones.isObjectNull(calipsoDeb.getIdDocCtasCob())) {
					// Optional; when the id is absent, `idDocCuentaCobranza` stays unset and the
					// sort key below becomes an empty string.
					dto.setIdDocCuentaCobranza(new BigDecimal(calipsoDeb.getIdDocCtasCob()));
				}
				// `idClienteLegado` must be non-null, since `toString` is called on it without a
				// check.
				dto.setCliente(calipsoDeb.getIdClienteLegado().toString());
				if (!Validaciones.isObjectNull(calipsoDeb.getIdDocumento())) {
					// Inside this block, the document's `tipoComprobante` must be non-null, since
					// `descripcion()` and `name()` are called on it directly.
					dto.setTipoDoc(calipsoDeb.getIdDocumento().getTipoComprobante().descripcion());
					dto.setTipoComprobanteEnum(calipsoDeb.getIdDocumento().getTipoComprobante());
					dto.setClaseComprobante(calipsoDeb.getIdDocumento().getClaseComprobante()); 
					dto.setSucursalComprobante(calipsoDeb.getIdDocumento().getSucursalComprobante());
					dto.setNumeroComprobante(calipsoDeb.getIdDocumento().getNumeroComprobante());
					
					if (!Validaciones.isObjectNull(calipsoDeb.getIdDocumento().getClaseComprobante()) && 
							!Validaciones.isNullOrEmpty(calipsoDeb.getIdDocumento().getSucursalComprobante())
							&& !Validaciones.isNullOrEmpty(calipsoDeb.getIdDocumento().getNumeroComprobante())) {
						
						dto.setNroDoc((Utilidad.parsearNroDocNoDuc(calipsoDeb.getIdDocumento().getClaseComprobante(), calipsoDeb.getIdDocumento().getSucursalComprobante(), calipsoDeb.getIdDocumento().getNumeroComprobante())));
					}
					// Unlike the MIC branch, the screen id is built only when `idDocumento`
					// exists; the number part is "null" if the class/branch/number triple was
					// incomplete.
					dto.setIdDebitoPantalla(calipsoDeb.getIdDocumento().getTipoComprobante().name() + "_" + dto.getNroDoc());
				}				
				// Calipso debits never carry a MIC reference, so it is explicitly cleared.
				dto.setNumeroReferenciaMic(null);
				dto.setFechaVenc(Utilidad.formatDatePicker(calipsoDeb.getFechaVencimiento()));
				dto.setSaldo1erVencMonOrigen(Utilidad.formatCurrency(calipsoDeb.getSaldo1erVencimientoMonedaOrigen(),true,true,2));
				// Uses the currency of the original invoice; the dollar check further down
				// compares against this same `signo2` value.
				dto.setMoneda(calipsoDeb.getMonedaOriginalFactura() != null ? calipsoDeb.getMonedaOriginalFactura().getSigno2() : null);
				dto.setImp1erVenc(Utilidad.formatCurrency(calipsoDeb.getImporte1erVencimientoMonedaOrigen(),true,true,2));
				dto.setSaldoPesificado(Utilidad.formatCurrency(calipsoDeb.getSaldoPesificado(), true, true, 2));
				dto.setImportePriVencPesificado(calipsoDeb.getImporte1erVencimientoPesificado());
				dto.setCobrarAl2doVenc(false);
				dto.setDestransferir3ros(false);
				dto.setImpACobrar("");
				
				if (calipsoDeb.getMarcaReclamo() != null) {
					MarcaReclamoEnum marcaReclamoEnum=MarcaReclamoEnum.getEnumByCodigo(calipsoDeb.getMarcaReclamo().getDescripcionCorta());
					dto.setMarcaReclamo(marcaReclamoEnum);
					dto.setMarcaReclamoDescripcion((marcaReclamoEnum != null) ?marcaReclamoEnum.descripcionAMostrar(): null);
				}

				dto.setMigradoOrigen((calipsoDeb.getMarcaMigradoDeimos() != null) ? calipsoDeb.getMarcaMigradoDeimos().getDescripcion() : "");
				dto.setMarcaMigradaOrigenEnum(calipsoDeb.getMarcaMigradoDeimos());
				// The exchange rate is formatted with 7 decimals, and an empty string stands in
				// when it is absent.
				dto.setTipoCambio((calipsoDeb.getTipoCambioActual() != null) ?Utilidad.formatDecimales(calipsoDeb.getTipoCambioActual(),7):"");
				dto.setFechaEmision(Utilidad.formatDatePicker(calipsoDeb.getFechaEmision()));
				
				// `sinDifDeCambio` is set here only for dollar debits; for other currencies it
				// keeps whatever value the DTO starts with.
				if (MonedaEnum.DOL.getSigno2().equals(dto.getMoneda())) {
					dto.setSinDifDeCambio(false);
				}
				dto.setFechaUltPagoParcial(Utilidad.formatDatePicker(calipsoDeb.getFechaUltimoPagoParcial()));
				dto.setResultadoValidacionDescripcionError("");
				
				estadoOrigenEnum=null;
				// Automatic-debit adhesion takes priority. A mark equal to SI's short description
				// (case-insensitive) forces `ENV_A_DA`; any other mark, or none, falls back to
				// looking up the delinquency state by its description.
				if (!Validaciones.isNullOrEmpty(calipsoDeb.getMarcaAdhesionDebitoAutomatico())) {
					if (SiNoEnum.SI.getDescripcionCorta().equalsIgnoreCase(calipsoDeb.getMarcaAdhesionDebitoAutomatico())) {
						estadoOrigenEnum = EstadoOrigenEnum.ENV_A_DA;
					} else {
						if (!Validaciones.isNullOrEmpty(calipsoDeb.getEstadoMorosidad())) {
							estadoOrigenEnum = EstadoOrigenEnum.getEnumByDescripcion(calipsoDeb.getEstadoMorosidad());
						}						
					}
				} else {
					if (!Validaciones.isNullOrEmpty(calipsoDeb.getEstadoMorosidad())) {
						estadoOrigenEnum = EstadoOrigenEnum.getEnumByDescripcion(calipsoDeb.getEstadoMorosidad());
					}	
				}
				
				// A delinquency description with no matching enum leaves the state fields unset.
				if (!Validaciones.isObjectNull(estadoOrigenEnum)) {
					dto.setEstadoOrigen(estadoOrigenEnum.descripcion());
					dto.setEstadoOrigenEnum(estadoOrigenEnum);
				}
				
				// Calipso records must carry both the Dacota and the Tagetik additional-info
				// objects, since their getters are called without null checks, unlike the MIC
				// branch.
				dto.setHolding(calipsoDeb.getInformacionAdicionalDacota().getHolding());
				dto.setSubTipoDakota(calipsoDeb.getInformacionAdicionalDacota().getSubTipo());
				dto.setUnidadOperativa(calipsoDeb.getInformacionAdicionalDacota().getUnidadOperativa());
				
				dto.setCuit(calipsoDeb.getInformacionAdicionalTagetikCalipso().getCuit());
				dto.setRazonSocialCliente(calipsoDeb.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());
				dto.setTipoCliente(calipsoDeb.getInformacionAdicionalTagetikCalipso().getTipoCliente());
				
				dto.setAcuerdoFacturacion(calipsoDeb.getCodigoAcuerdoFacturacion());
				dto.setEstadoAcuerdoFacturacionCalipso(calipsoDeb.getEstadoAcuerdoFacturacion());
				
				dto.setOrderByFecha(dto.getFechaVenc());
				dto.setOrderByIdClienteLegado(dto.getCliente());
				// The sort key is the collection-account document id as text, or empty when the id
				// is absent.
				if(Validaciones.isObjectNull(calipsoDeb.getIdDocCtasCob())) {
				  dto.setOrderByNumeroIdentificatorio("");
				} else {
				  dto.setOrderByNumeroIdentificatorio(calipsoDeb.getIdDocCtasCob().toString());
				}
				// Set as a literal string, not an enum, so consumers compare it as text.
				dto.setHabilitarEdicionSinDifCambio("NO");

				// The amounts at the quotation date follow the same rule as the exchange rate:
				// formatted when present, an empty string otherwise.
				dto.setTipoCambioFechaCotizacion((calipsoDeb.getTipoCambioFechaCotizacion() != null) ?Utilidad.formatDecimales(calipsoDeb.getTipoCambioFechaCotizacion(),7):"");
				dto.setImporte1erVencimientoPesificadoFechaCotizacion((calipsoDeb.getImporte1erVencimientoPesificadoFechaCotizacion() != null) ? Utilidad.formatCurrency(calipsoDeb.getImporte1erVencimientoPesificadoFechaCotizacion(),true,true,2):"");
				dto.setSaldoPesificadoFechaCotizacion((calipsoDeb.getSaldoPesificadoFechaCotizacion() != null) ? Utilidad.formatCurrency(calipsoDeb.getSaldoPesificadoFechaCotizacion(), true, true, 2): "");

				// Called last so the service sees the fully mapped DTO for this debit's collection
				// id.
				cobroOnlineServicio.setearAtributosPorConsulta(dto, calipsoDeb.getIdCobro());
			}				
		} else {
			// Only MIC and Calipso debits are supported; any other type stops mapping here.
			throw new NegocioExcepcion("Error de mapeo: Clase no disponible");
		}
		return dto;
	}
}
