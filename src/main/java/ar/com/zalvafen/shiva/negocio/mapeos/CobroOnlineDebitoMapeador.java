/*
 * Converts debit records between the persistence entity ShvCobEdDebito and the screen bean
 * CobroDebitoDto, and also builds that bean from one row of an imported file. map(Modelo) turns
 * stored values into display strings (formatted dates and amounts, enum descriptions, and an empty
 * string or a dash for missing values), choosing fields by SistemaEnum origin and by whether the
 * comprobante is a DUC. map(DTO, Modelo) reverses those conversions, parsing strings back into
 * numbers, dates and enums, and wraps any failure in NegocioExcepcion. mapeoDebitoDto fills an
 * existing bean from a split row of text fields and derives nroDoc and idDebitoPantalla from the
 * document type and number.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Mapper for a single debit. Neither mapping method keeps state between calls; each reads only its
 * arguments and writes only the object it returns.
 */
public class CobroOnlineDebitoMapeador extends Mapeador implements ICobroOnlineDebitoMapeador{

	@Autowired
	ICobroOnlineServicio cobroOnlineServicio;

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		// The argument must be a ShvCobEdDebito; any other Modelo fails here with a
		// ClassCastException.
		ShvCobEdDebito modelo = (ShvCobEdDebito)vo;
		CobroDebitoDto dto = new CobroDebitoDto();

		// The same debit id is stored twice: once as the numeric id and once as a string.
		dto.setId(modelo.getPk().getIdDebito());
		dto.setIdDebito(modelo.getPk().getIdDebito().toString());
		dto.setCliente(modelo.getIdClienteLegado()!=null?modelo.getIdClienteLegado().toString():"");
		dto.setClaseComprobante(modelo.getClaseComprobante());
		dto.setSucursalComprobante(modelo.getSucursalComprobante());
		dto.setNumeroComprobante(modelo.getNumeroComprobante());
		dto.setSistemaOrigen(modelo.getSistemaOrigen());
		// sistemaOrigen must be set, because its description is read here without a null check.
		dto.setSistemaDescripcion(modelo.getSistemaOrigen().getDescripcion()); // descripcion
		
		dto.setTipoComprobanteEnum(modelo.getTipoComprobante());
		if(!Validaciones.isObjectNull(modelo.getTipoComprobante())){
			dto.setTipoDoc(modelo.getTipoComprobante().descripcion());
		}
		
		// Both flags are stored as SiNoEnum. A null flag is shown as false, so an unset flag and
		// NO look the same on screen.
		dto.setCobrarAl2doVenc(modelo.getCheckCobrarSegVencimiento()!=null ? modelo.getCheckCobrarSegVencimiento().getEnum() : false);
		dto.setDestransferir3ros(modelo.getCheckDestranferirTerceros()!=null ? modelo.getCheckDestranferirTerceros().getEnum() : false);
		dto.setAcuerdoFacturacion(modelo.getAcuerdoFacturacion());
		
		// The agreement state is stored as plain text. For CALIPSO debits the text is copied as
		// is. For any other origin it is turned into an EstadoAcuerdoFacturacionEnum by name.
		// map(DTO, Modelo) reverses this split at the matching SistemaEnum check.
		if(!Validaciones.isNullEmptyOrDash(modelo.getEstadoAcuerdoFacturacion())){
			if(SistemaEnum.CALIPSO.equals(modelo.getSistemaOrigen()))
				dto.setEstadoAcuerdoFacturacionCalipso(modelo.getEstadoAcuerdoFacturacion());
			else
				dto.setEstadoAcuerdoFacturacionMic(EstadoAcuerdoFacturacionEnum.getEnumByName(modelo.getEstadoAcuerdoFacturacion()));
		}
		
		dto.setMarcaCyq(modelo.getMarcaCyq());
		dto.setCuenta(modelo.getCuenta() != null? modelo.getCuenta().toString():"");
		dto.setCuota(modelo.getCuota()!= null ? modelo.getCuota().toString():"");
		dto.setEstadoCptosDe3ros(modelo.getEstadoConceptoTerceros() != null ? modelo.getEstadoConceptoTerceros().getCodigoMic() : "");
		// Dates go through Utilidad.formatDatePicker, and map(DTO, Modelo) reads them back with
		// Utilidad.parseDatePickerString.
		dto.setFechaEmision(Utilidad.formatDatePicker(modelo.getFechaEmision()));
		dto.setFechaPuestaCobro(Utilidad.formatDatePicker(modelo.getFechaPuestaCobro()));
		dto.setFechaUltPagoParcial(Utilidad.formatDatePicker(modelo.getFechaUltimoPagoParcial()));
		dto.setFechaVenc(Utilidad.formatDatePicker(modelo.getFechaVencimiento()));
		
		dto.setIdDocCuentaCobranza(modelo.getIdDocCuentaCobranza());
		// Amounts that the screen edits are sent as formatted strings. Pesified and third-party
		// amounts stay BigDecimal and are copied unchanged.
		dto.setImpACobrar(Utilidad.formatCurrency(modelo.getImporteACobrar(), false, false));
		dto.setImp1erVenc(Utilidad.formatCurrency(modelo.getImportePriVencMonedaOrigen(), false, false));
		dto.setImportePriVencPesificado(modelo.getImportePriVencPesificado());
		dto.setImportePriVencTerceros(modelo.getImportePriVencTerceros());
		dto.setImporteSegVencTerceros(modelo.getImporteSegVencTerceros());
		dto.setImp2doVenc(Utilidad.formatCurrency(modelo.getImporteSegVenc(), false, false));
		dto.setImp3rosTransf(Utilidad.formatCurrency(modelo.getImporteTercerosTransferidos(), false, false));

		if(!Validaciones.isObjectNull(modelo.getMarcaReclamo())){
			MarcaReclamoEnum marcaReclamoEnum=modelo.getMarcaReclamo();
			dto.setMarcaReclamo(marcaReclamoEnum);
			dto.setMarcaReclamoDescripcion(marcaReclamoEnum!=null?marcaReclamoEnum.descripcionAMostrar():null);			
		}
		
		// The marcaMigradoDeimos description fills two bean fields, marcaMigradoDeimos here and
		// migradoOrigen below. Only migradoOrigen is read back in map(DTO, Modelo).
		dto.setMarcaMigradoDeimos(modelo.getMarcaMigradoDeimos() != null ? modelo.getMarcaMigradoDeimos().getDescripcion() : "");
		dto.setMoneda(modelo.getMoneda() != null ? modelo.getMoneda().getSigno2() : "");
		
		dto.setNroConvenio(modelo.getNumeroConvenio()!= null ? modelo.getNumeroConvenio().toString():"");
		dto.setNumeroReferenciaMic(modelo.getNumeroReferenciaMic() != null ? modelo.getNumeroReferenciaMic().toString():"");
		dto.setPosibilidadDestransferencia(modelo.getPosibilidadDestransferencia() != null ? modelo.getPosibilidadDestransferencia().getDescripcion(): "");
				
		dto.setSaldoPesificado(Utilidad.formatCurrency(modelo.getSaldoPesificado(), false, false));
		dto.setSaldo1erVencMonOrigen(Utilidad.formatCurrency(modelo.getSaldoPriVencMonedaOrigen(), false, false)); 
		dto.setMigradoOrigen(modelo.getMarcaMigradoDeimos() != null?modelo.getMarcaMigradoDeimos().getDescripcion():"");
		dto.setMarcaMigradaOrigenEnum(modelo.getMarcaMigradoDeimos()); 
		
		// The exchange rate is formatted with 7 decimals and is left unset when null. map(DTO,
		// Modelo) parses it back after swapping a comma for a dot.
		BigDecimal tipoCambio=modelo.getTipoDeCambio();
		if(!Validaciones.isObjectNull(tipoCambio))
			dto.setTipoCambio(Utilidad.formatDecimales(tipoCambio, 7));
		
		dto.setMarcaApropiarDeimos(modelo.getMarcaApropiarDeimos() != null ? modelo.getMarcaApropiarDeimos().getDescripcion() : "");
		dto.setOrigen(modelo.getOrigen());
		
		dto.setSaldoTerceroFinanciableNOTransferible(modelo.getSaldoTerceroFinanciableNOTransferible());
		dto.setSaldoTerceroFinanciableTransferible(modelo.getSaldoTerceroFinanciableTransferible());
		dto.setSaldoTerceroNOFinanciableTransferible(modelo.getSaldoTerceroNOFinanciableTransferible());
		
		dto.setRazonSocialCliente(modelo.getRazonSocialCliente());
		dto.setTipoCliente(modelo.getTipoCliente());
		dto.setCuit(modelo.getCuit());
		dto.setCicloFacturacion(modelo.getCicloFacturacion());
		dto.setMarketingCustomerGroup(modelo.getMarketingCustomerGroup());
		dto.setTipoFactura(modelo.getTipoFactura());
		dto.setUnidadOperativa(modelo.getUnidadOperativa());
		dto.setHolding(modelo.getHolding());
		
		dto.setFechaVencimientoMora(Utilidad.formatDatePicker(modelo.getFechaVencimientoMora()));
		dto.setIndicadorPeticionCorte(modelo.getIndicadorPeticionCorte());
		
		dto.setCodigoTarifa(modelo.getCodigoTarifa());
		dto.setSubTipoDakota(modelo.getSubtipoDakota());
		dto.setDmosApropiacionEnDeimos(modelo.getDmosApropiacionEnDeimos());
		// A missing tramite state is shown as "-". Otherwise its description is shown, and the
		// enum itself is also copied just below.
		if(Validaciones.isObjectNull(modelo.getDmosEstadoTramite()))
			dto.setEstadoDeimos("-");
		else
			dto.setEstadoDeimos(modelo.getDmosEstadoTramite().descripcion());
		
		dto.setDmosEstadoTramite(modelo.getDmosEstadoTramite());
		dto.setDmosCantidadDeCuotas(modelo.getDmosCantidadDeCuotas());
		dto.setDmosCantidadDeCuotasPagas(modelo.getDmosCantidadDeCuotasPagas());
		dto.setDmosNroConvenio(modelo.getDmosNumeroConvenio()!= null ? modelo.getDmosNumeroConvenio().longValue():null);
		
		// The error description is shown as "-" when null or empty. The raw value is still copied
		// to resultadoValidacionDescripcionError further down.
		if(!Validaciones.isNullOrEmpty(modelo.getResultadoValidacionDescripcionError())) {
			dto.setDescripcionErrorValidacion(modelo.getResultadoValidacionDescripcionError());
		} else {
			dto.setDescripcionErrorValidacion("-");
		}
		
		dto.setResultadoValidacionEstado(modelo.getResultadoValidacionEstado());
		dto.setResultadoValidacionCodigoError(modelo.getResultadoValidacionCodigoError());
		dto.setResultadoValidacionDescripcionError(modelo.getResultadoValidacionDescripcionError());

		// Local copies of the comprobante parts, used by both origin branches to build nroDoc.
		TipoClaseComprobanteEnum claseComprobante = modelo.getClaseComprobante();
		String sucursalComprobante = modelo.getSucursalComprobante();
		String numeroComprobante = modelo.getNumeroComprobante();
		Long numeroReferenciaMic = modelo.getNumeroReferenciaMic();
		String numeroReferenciaDuc = modelo.getNumeroReferenciaDuc();
		
		// MIC debits: a DUC takes its state, nroDoc and subtype from the DUC fields. Any other
		// type takes them from estadoOrigen, subtipo and the clase-sucursal-numero parts. A debit
		// whose origin is neither MIC nor CALIPSO matches neither branch and keeps no estadoOrigen
		// or nroDoc.
		if(SistemaEnum.MIC.equals(modelo.getSistemaOrigen())){
			if(TipoComprobanteEnum.DUC.equals(modelo.getTipoComprobante())){
				dto.setEstadoOrigen(modelo.getEstadoDuc() != null ? modelo.getEstadoDuc().descripcion() : "");
				// The DUC state is moved into EstadoOrigenEnum by matching the constant name. If
				// no constant of that name exists, what happens depends on getEnumByName.
				dto.setEstadoOrigenEnum(modelo.getEstadoDuc() != null ? EstadoOrigenEnum.getEnumByName(modelo.getEstadoDuc().name()) : null);
				dto.setNumeroReferenciaDuc(!Validaciones.isNullEmptyOrDash(numeroReferenciaDuc) ? numeroReferenciaDuc:"");
				// For a DUC, nroDoc is the DUC reference number itself, or null when that
				// reference is empty or a dash.
				dto.setNroDoc(!Validaciones.isNullEmptyOrDash(numeroReferenciaDuc) ? numeroReferenciaDuc:null);
				if(!Validaciones.isObjectNull(modelo.getTipoDuc())){
					dto.setSubtipoDocumento(modelo.getTipoDuc().codigo());
					dto.setSubtipoDocumentoDesc(modelo.getTipoDuc().descripcion());
					dto.setTipoDuc(modelo.getTipoDuc());
				}	
			}else{
				dto.setEstadoOrigen(modelo.getEstadoOrigen() != null ? modelo.getEstadoOrigen().descripcion() : "");
				dto.setEstadoOrigenEnum(modelo.getEstadoOrigen());
				if(!Validaciones.isObjectNull(modelo.getSubtipo())){
					dto.setSubtipoDocumento(modelo.getSubtipo());
					// The subtipo text is parsed as an integer to look up the invoice type. A
					// non-numeric subtipo throws NumberFormatException out of map. The result
					// overwrites the tipoFactura copied earlier.
					TipoFacturaEnum tipoFacturaEnum=TipoFacturaEnum.getEnumByCodigo(new Integer(modelo.getSubtipo()));
					dto.setSubtipoDocumentoDesc(tipoFacturaEnum != null ? tipoFacturaEnum.descripcion() : "");
					dto.setTipoFactura(tipoFacturaEnum);
				}
				dto.setClaseComprobante(claseComprobante);	
				dto.setSucursalComprobante(sucursalComprobante); 
				dto.setNumeroComprobante(numeroComprobante);  
				// nroDoc is built only when clase, sucursal and numero are all present; otherwise
				// it stays null.
				if(!Validaciones.isObjectNull(claseComprobante) && 
				   !Validaciones.isNullOrEmpty(sucursalComprobante) && 
			       !Validaciones.isNullOrEmpty(numeroComprobante))
					dto.setNroDoc(Utilidad.parsearNroDocNoDuc(claseComprobante, sucursalComprobante, numeroComprobante));
				
				dto.setNumeroReferenciaMic(numeroReferenciaMic!=null?numeroReferenciaMic.toString():null);	
			}
			// MIC debits are always shown without the exchange-difference option set.
			dto.setSinDifDeCambio(false);
		}

		// CALIPSO debits carry no MIC or DUC reference, so both are cleared. Only this branch
		// reads the stored sin-diferencia-de-cambio check.
		if(SistemaEnum.CALIPSO.equals(modelo.getSistemaOrigen())){
			dto.setEstadoOrigen(modelo.getEstadoOrigen() != null ? modelo.getEstadoOrigen().descripcion() : "");
			dto.setEstadoOrigenEnum(modelo.getEstadoOrigen());
			if(!Validaciones.isObjectNull(claseComprobante) && 
			   !Validaciones.isNullOrEmpty(sucursalComprobante) && 
			   !Validaciones.isNullOrEmpty(numeroComprobante))
				dto.setNroDoc(Utilidad.parsearNroDocNoDuc(claseComprobante, sucursalComprobante, numeroComprobante));

			dto.setClaseComprobante(claseComprobante);	
			dto.setSucursalComprobante(sucursalComprobante); 
			dto.setNumeroComprobante(numeroComprobante);  
			dto.setNumeroReferenciaMic(null);
			dto.setNumeroReferenciaDuc(null);
			
			dto.setSinDifDeCambio(modelo.getCheckSinDiferenciaCambio() != null ? modelo.getCheckSinDiferenciaCambio().getEnum() : false);
		}
		
		// A stored reference id wins. Otherwise the id is built as the type name, an underscore
		// and nroDoc; for example, FAC with nroDoc A-0001-00012345 gives FAC_A-0001-00012345. This
		// must run after the origin branches, because they set nroDoc.
		if(Validaciones.isNullEmptyOrDash(modelo.getIdDebitoReferencia())){
			String idDebitoPantalla="";
			if(!Validaciones.isObjectNull(modelo.getTipoComprobante()))
				idDebitoPantalla = modelo.getTipoComprobante().name()+"_"+ dto.getNroDoc();
			else
				idDebitoPantalla = dto.getNroDoc();
			dto.setIdDebitoPantalla(idDebitoPantalla);
		}else{
			dto.setIdDebitoPantalla(modelo.getIdDebitoReferencia());
		}
			
		// The sort keys copy already formatted bean values, so they must be set after fechaVenc,
		// cliente and nroDoc. A null nroDoc sorts as an empty string.
		dto.setOrderByFecha(dto.getFechaVenc());
		dto.setOrderByIdClienteLegado(dto.getCliente());
		dto.setOrderByNumeroIdentificatorio(dto.getNroDoc()!=null?dto.getNroDoc():"");
		
		// The currency of the amount to collect is sent as the enum name, not as signo2. The
		// reverse mapping checks signo2 first and then the name.
		dto.setMonedaImporteCobrar(modelo.getMonedaImporteACobrar()!=null ? modelo.getMonedaImporteACobrar().name() : null);	
		
		if(!Validaciones.isObjectNull(modelo.getHabilitarEdicionSinDifCambio()))
			dto.setHabilitarEdicionSinDifCambio(modelo.getHabilitarEdicionSinDifCambio().name());
		
		// These quotation-date values are set only when present, so the bean fields keep their
		// defaults otherwise.
		if(!Validaciones.isObjectNull(modelo.getImporte1erVencimientoPesificadoFechaCotizacion()))
			dto.setImporte1erVencimientoPesificadoFechaCotizacion(Utilidad.formatCurrency(modelo.getImporte1erVencimientoPesificadoFechaCotizacion(), false, false));
		
		if(!Validaciones.isObjectNull(modelo.getSaldoPesificadoFechaCotizacion()))
			dto.setSaldoPesificadoFechaCotizacion(Utilidad.formatCurrency(modelo.getSaldoPesificadoFechaCotizacion(), false, false));
		
		if(!Validaciones.isObjectNull(modelo.getTipoCambioFechaCotizacion()))
			dto.setTipoCambioFechaCotizacion(Utilidad.formatDecimales(modelo.getTipoCambioFechaCotizacion(), 7));
		
		if(!Validaciones.isObjectNull(modelo.getFechaTipoCambio()))
			dto.setFechaTipoCambio(Utilidad.formatDatePicker(modelo.getFechaTipoCambio()));
		
		dto.setSociedad(modelo.getSociedad());
		
		return dto;
	}
	

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		CobroDebitoDto debitoDto = (CobroDebitoDto) dto;		
		ShvCobEdDebito debitoModelo = (vo!=null) ? (ShvCobEdDebito)vo : new ShvCobEdDebito();
		try {
			// The displayed identifier is stored as idDebitoReferencia, which map(Modelo) prefers
			// when it rebuilds idDebitoPantalla.
			debitoModelo.setIdDebitoReferencia(!Validaciones.isNullEmptyOrDash(debitoDto.getIdDebitoPantalla()) ? debitoDto.getIdDebitoPantalla() : null);
			// An empty cliente is stored as null. The model-to-DTO mapping writes an empty
			// cliente when idClienteLegado is null.
			debitoModelo.setIdClienteLegado(!Validaciones.isNullEmptyOrDash(debitoDto.getCliente()) ? Long.valueOf(debitoDto.getCliente()) : null);

			debitoModelo.setSistemaOrigen(debitoDto.getSistemaOrigen());

			debitoModelo.setClaseComprobante(debitoDto.getClaseComprobante());
			debitoModelo.setSucursalComprobante(!Validaciones.isNullEmptyOrDash(debitoDto.getSucursalComprobante())?debitoDto.getSucursalComprobante():null);
			debitoModelo.setNumeroComprobante(!Validaciones.isNullEmptyOrDash(debitoDto.getNumeroComprobante())?debitoDto.getNumeroComprobante():null);
			
			// The type is looked up by description, matching map(Modelo), which writes the
			// description into tipoDoc.
			debitoModelo.setTipoComprobante(TipoComprobanteEnum.getEnumByDescripcion(debitoDto.getTipoDoc()));
  
			// A DUC stores its state as EstadoDUCEnum and its subtype as TipoDUCEnum. The subtipo
			// text goes through Utilidad.rellenarCerosIzquierda with width 2 before the code
			// lookup. Other types store EstadoOrigenEnum and the raw subtipo.
			if(TipoComprobanteEnum.DUC.equals(debitoModelo.getTipoComprobante())){
				debitoModelo.setEstadoDuc(!Validaciones.isNullEmptyOrDash(debitoDto.getEstadoOrigen()) ? EstadoDUCEnum.getEnumByDescripcion(debitoDto.getEstadoOrigen()):null);
				debitoModelo.setTipoDuc(TipoDUCEnum.getEnumByCodigo(Utilidad.rellenarCerosIzquierda(debitoDto.getSubtipoDocumento(),2)));
				debitoModelo.setNumeroReferenciaDuc(!Validaciones.isNullEmptyOrDash(debitoDto.getNumeroReferenciaDuc()) ? debitoDto.getNumeroReferenciaDuc():null);
			}else{
				debitoModelo.setEstadoOrigen(!Validaciones.isNullEmptyOrDash(debitoDto.getEstadoOrigen())?EstadoOrigenEnum.getEnumByDescripcion(debitoDto.getEstadoOrigen()):null);
				debitoModelo.setSubtipo(!Validaciones.isNullEmptyOrDash(debitoDto.getSubtipoDocumento())?debitoDto.getSubtipoDocumento():null);
				debitoModelo.setNumeroReferenciaMic(!Validaciones.isNullEmptyOrDash(debitoDto.getNumeroReferenciaMic()) ? Long.valueOf(debitoDto.getNumeroReferenciaMic()):null);
			}
			
			// Long.valueOf throws on text such as "12a", and the catch at the end of the method
			// wraps that.
			debitoModelo.setCuenta(!Validaciones.isNullEmptyOrDash(debitoDto.getCuenta()) ? Long.valueOf(debitoDto.getCuenta()).longValue():null);
			debitoModelo.setNumeroReferenciaMic(!Validaciones.isNullEmptyOrDash(debitoDto.getNumeroReferenciaMic()) ? Long.valueOf(debitoDto.getNumeroReferenciaMic()):null);
			
			debitoModelo.setFechaVencimiento(Utilidad.parseDatePickerString(debitoDto.getFechaVenc()));			
			
			// Currency is looked up by signo2, the form map(Modelo) writes into moneda.
			debitoModelo.setMoneda(MonedaEnum.getEnumBySigno2(debitoDto.getMoneda()));

			debitoModelo.setImportePriVencMonedaOrigen(!Validaciones.isNullEmptyOrDash(debitoDto.getImp1erVenc()) ? Utilidad.stringToBigDecimal(debitoDto.getImp1erVenc()):null);
			debitoModelo.setImporteSegVenc(!Validaciones.isNullEmptyOrDash(debitoDto.getImp2doVenc()) ? Utilidad.stringToBigDecimal(debitoDto.getImp2doVenc()):null);
			debitoModelo.setImporteTercerosTransferidos(!Validaciones.isNullEmptyOrDash(debitoDto.getImp3rosTransf()) ? Utilidad.stringToBigDecimal(debitoDto.getImp3rosTransf()): null);
			debitoModelo.setSaldoPriVencMonedaOrigen(!Validaciones.isNullEmptyOrDash(debitoDto.getSaldo1erVencMonOrigen()) ? Utilidad.stringToBigDecimal(debitoDto.getSaldo1erVencMonOrigen()): null);
			debitoModelo.setSaldoPesificado(!Validaciones.isNullEmptyOrDash(debitoDto.getSaldoPesificado()) ? Utilidad.stringToBigDecimal(debitoDto.getSaldoPesificado()): null);
			
			debitoModelo.setEstadoConceptoTerceros(EstadoConceptoTercerosEnum.getEnumByCodigoMic(debitoDto.getEstadoCptosDe3ros()));
			debitoModelo.setImportePriVencPesificado(debitoDto.getImportePriVencPesificado());
			debitoModelo.setImportePriVencTerceros(debitoDto.getImportePriVencTerceros());
			debitoModelo.setImporteSegVencTerceros(debitoDto.getImporteSegVencTerceros());
			
			debitoModelo.setMarcaReclamo(debitoDto.getMarcaReclamo());
			// The rate text has any comma replaced by a dot before parsing, so "1,2345678" becomes
			// 1.2345678.
			debitoModelo.setTipoDeCambio(!Validaciones.isNullEmptyOrDash(debitoDto.getTipoCambio()) ? new BigDecimal(debitoDto.getTipoCambio().replace(",", ".")):null);
			debitoModelo.setFechaEmision(Utilidad.parseDatePickerString(debitoDto.getFechaEmision()));
			debitoModelo.setNumeroConvenio(!Validaciones.isNullEmptyOrDash(debitoDto.getNroConvenio()) ? Long.valueOf(debitoDto.getNroConvenio()):null);
			debitoModelo.setCuota(!Validaciones.isNullEmptyOrDash(debitoDto.getCuota()) ? Long.valueOf(debitoDto.getCuota()).longValue():null);
			debitoModelo.setFechaUltimoPagoParcial(Utilidad.parseDatePickerString(debitoDto.getFechaUltPagoParcial()));
			
			
			// Screen booleans are stored as SiNoEnum: true becomes SI and false becomes NO, never
			// null.
			debitoModelo.setCheckCobrarSegVencimiento(debitoDto.isCobrarAl2doVenc() ? SiNoEnum.SI:SiNoEnum.NO);
			debitoModelo.setCheckDestranferirTerceros(debitoDto.isDestransferir3ros() ? SiNoEnum.SI:SiNoEnum.NO);
			debitoModelo.setImporteACobrar(!Validaciones.isNullEmptyOrDash(debitoDto.getImpACobrar()) ? Utilidad.stringToBigDecimal(debitoDto.getImpACobrar()):null);
			
			debitoModelo.setCheckSinDiferenciaCambio(debitoDto.isSinDifDeCambio() ? SiNoEnum.SI:SiNoEnum.NO);
			
			debitoModelo.setAcuerdoFacturacion(!Validaciones.isNullEmptyOrDash(debitoDto.getAcuerdoFacturacion()) ? debitoDto.getAcuerdoFacturacion() : null);
			
			// Mirrors map(Modelo): CALIPSO keeps the agreement state as text, and any other origin
			// stores the MIC enum name, or null.
			if(SistemaEnum.CALIPSO.equals(debitoModelo.getSistemaOrigen()))
				debitoModelo.setEstadoAcuerdoFacturacion(!Validaciones.isNullEmptyOrDash(debitoDto.getEstadoAcuerdoFacturacionCalipso()) ? debitoDto.getEstadoAcuerdoFacturacionCalipso() : null);
			else
				debitoModelo.setEstadoAcuerdoFacturacion(debitoDto.getEstadoAcuerdoFacturacionMic()!= null ? debitoDto.getEstadoAcuerdoFacturacionMic().name() : null);
			
			debitoModelo.setCicloFacturacion(debitoDto.getCicloFacturacion());
			debitoModelo.setMarcaCyq(debitoDto.getMarcaCyq());
			
			debitoModelo.setCodigoTarifa(!Validaciones.isNullEmptyOrDash(debitoDto.getCodigoTarifa()) ? debitoDto.getCodigoTarifa() : null);
			debitoModelo.setCuit(!Validaciones.isNullEmptyOrDash(debitoDto.getCuit()) ? debitoDto.getCuit() : null);		
			debitoModelo.setFechaPuestaCobro(Utilidad.parseDatePickerString(debitoDto.getFechaPuestaCobro()));		
			debitoModelo.setFechaVencimientoMora(Utilidad.parseDatePickerString(debitoDto.getFechaVencimientoMora()));				
			debitoModelo.setHolding(!Validaciones.isNullEmptyOrDash(debitoDto.getHolding()) ? debitoDto.getHolding() : null);				
			debitoModelo.setIdDocCuentaCobranza(debitoDto.getIdDocCuentaCobranza());
			debitoModelo.setIndicadorPeticionCorte(!Validaciones.isNullEmptyOrDash(debitoDto.getIndicadorPeticionCorte()) ? debitoDto.getIndicadorPeticionCorte() : null);				
			// These SiNoEnum fields are read back from the descriptions that map(Modelo) wrote.
			debitoModelo.setMarcaMigradoDeimos(SiNoEnum.getEnumByDescripcion(debitoDto.getMigradoOrigen()));
			debitoModelo.setMarketingCustomerGroup(!Validaciones.isNullEmptyOrDash(debitoDto.getMarketingCustomerGroup()) ? debitoDto.getMarketingCustomerGroup() : null);				
			debitoModelo.setPosibilidadDestransferencia(SiNoEnum.getEnumByDescripcion(debitoDto.getPosibilidadDestransferencia()));
			debitoModelo.setRazonSocialCliente(!Validaciones.isNullEmptyOrDash(debitoDto.getRazonSocialCliente()) ? debitoDto.getRazonSocialCliente() : null);		
			debitoModelo.setSubtipoDakota(!Validaciones.isNullEmptyOrDash(debitoDto.getSubTipoDakota()) ? debitoDto.getSubTipoDakota() : null);				
			debitoModelo.setTipoCliente(!Validaciones.isNullEmptyOrDash(debitoDto.getTipoCliente()) ? debitoDto.getTipoCliente() : null);				
			debitoModelo.setTipoFactura(debitoDto.getTipoFactura());
			debitoModelo.setUnidadOperativa(!Validaciones.isNullEmptyOrDash(debitoDto.getUnidadOperativa()) ? debitoDto.getUnidadOperativa() : null);			
			debitoModelo.setMarcaApropiarDeimos(SiNoEnum.getEnumByDescripcion(debitoDto.getMarcaApropiarDeimos()));
			debitoModelo.setOrigen(debitoDto.getOrigen());
			debitoModelo.setDmosApropiacionEnDeimos(debitoDto.getDmosApropiacionEnDeimos());
			debitoModelo.setDmosEstadoTramite(debitoDto.getDmosEstadoTramite());
			debitoModelo.setDmosCantidadDeCuotas(debitoDto.getDmosCantidadDeCuotas());
			debitoModelo.setDmosCantidadDeCuotasPagas(debitoDto.getDmosCantidadDeCuotasPagas());
			debitoModelo.setDmosNumeroConvenio(debitoDto.getDmosNroConvenio());
			// A bean without a validation state is stored as VALIDACION_OK.
			debitoModelo.setResultadoValidacionEstado(debitoDto.getResultadoValidacionEstado()!=null?debitoDto.getResultadoValidacionEstado():EstadoDebitoImportadoEnum.VALIDACION_OK);
			debitoModelo.setResultadoValidacionCodigoError(!Validaciones.isNullEmptyOrDash(debitoDto.getResultadoValidacionCodigoError()) ? debitoDto.getResultadoValidacionCodigoError() : null);
			debitoModelo.setResultadoValidacionDescripcionError(!Validaciones.isNullEmptyOrDash(debitoDto.getResultadoValidacionDescripcionError()) ? debitoDto.getResultadoValidacionDescripcionError() : null);
			
			debitoModelo.setSaldoTerceroFinanciableNOTransferible(debitoDto.getSaldoTerceroFinanciableNOTransferible());
			debitoModelo.setSaldoTerceroFinanciableTransferible(debitoDto.getSaldoTerceroFinanciableTransferible());
			debitoModelo.setSaldoTerceroNOFinanciableTransferible(debitoDto.getSaldoTerceroNOFinanciableTransferible());
			
			// These quotation-date values are set only when present. On an existing entity, an
			// empty bean value leaves the stored value in place instead of clearing it.
			if(!Validaciones.isNullEmptyOrDash(debitoDto.getTipoCambioFechaCotizacion()))
				debitoModelo.setTipoCambioFechaCotizacion(Utilidad.stringToBigDecimal(debitoDto.getTipoCambioFechaCotizacion()));
			if(!Validaciones.isNullEmptyOrDash(debitoDto.getSaldoPesificadoFechaCotizacion()))
				debitoModelo.setSaldoPesificadoFechaCotizacion(Utilidad.stringToBigDecimal(debitoDto.getSaldoPesificadoFechaCotizacion()));
			if(!Validaciones.isNullEmptyOrDash(debitoDto.getImporte1erVencimientoPesificadoFechaCotizacion()))
				debitoModelo.setImporte1erVencimientoPesificadoFechaCotizacion(Utilidad.stringToBigDecimal(debitoDto.getImporte1erVencimientoPesificadoFechaCotizacion()));
			
			if(!Validaciones.isNullEmptyOrDash(debitoDto.getFechaTipoCambio()))
				debitoModelo.setFechaTipoCambio(Utilidad.parseDatePickerString(debitoDto.getFechaTipoCambio()));
			
			// The value is tried first as signo2 and then as an enum name. A null value leaves the
			// stored currency unchanged.
			if(!Validaciones.isObjectNull(debitoDto.getMonedaImporteCobrar())) {
				if(!Validaciones.isObjectNull(MonedaEnum.getEnumBySigno2(debitoDto.getMonedaImporteCobrar())))
					debitoModelo.setMonedaImporteACobrar(MonedaEnum.getEnumBySigno2(debitoDto.getMonedaImporteCobrar()));
				else
					debitoModelo.setMonedaImporteACobrar(MonedaEnum.getEnumByName(debitoDto.getMonedaImporteCobrar()));
			}
				
			// Read by name, matching the name() that map(Modelo) writes.
			debitoModelo.setHabilitarEdicionSinDifCambio(SiNoEnum.getEnumByName(debitoDto.getHabilitarEdicionSinDifCambio()));
			
			// The sociedad is always set to the same fixed constant, whatever the bean holds.
			debitoModelo.setSociedad(SociedadEnum.TELECOM);
			
			return debitoModelo;
		}catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}
	}
	
	
	/**
	 * Metodo para mapear el objeto CobroDebitoDto a traves de los campos para registro.
	 * @param campos
	 * @param debitoDto
	 * @return
	 */
	@Override
	public CobroDebitoDto mapeoDebitoDto(String[] campos,CobroDebitoDto debitoDto) {
		
		// Every imported row starts as PENDIENTE with origin IMPORTACION. Only a badly formed DUC
		// number below changes the state, to VALIDACION_ERROR. The method then fills the bean from
		// fields 1 through 9 of campos, so the array must have at least 10 entries.
		debitoDto.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.PENDIENTE);
		debitoDto.setOrigen(OrigenDebitoEnum.IMPORTACION);
		
		//Sistema
		if(!Validaciones.isNullOrEmpty(campos[1])){
			// The system is matched by its short description after trimming and uppercasing, so
			// "mic " and "MIC" give the same result.
			SistemaEnum sistemaOrigen= SistemaEnum.getEnumByDescripcionCorta(campos[1].trim().toUpperCase());
			debitoDto.setSistemaOrigen(sistemaOrigen);
			debitoDto.setSistemaDescripcion(sistemaOrigen.getDescripcion());
		}
		
		//Tipo Doc
		if(!Validaciones.isNullOrEmpty(campos[2])){
			// The type is matched by exact constant name after trimming, while the comparisons
			// below ignore case.
			TipoComprobanteEnum tipoComprobante = TipoComprobanteEnum.getEnumByName(campos[2].trim());
			debitoDto.setTipoComprobanteEnum(tipoComprobante);
			debitoDto.setTipoDoc(tipoComprobante.descripcion());
		}
		
		// These flags record whether a FAC or DEB number has two parts (sucursal-numero) or three
		// parts (clase-sucursal-numero).
		boolean flagSinLetra=false;
		boolean flagConLetra=false;

		// Example: "0001-12345" gives sucursal 0001, numero 12345 and nroDoc 0001-12345.
		// "A-0001-12345" also sets clase A, and nroDoc becomes A-0001-12345. A value with one part
		// or four parts sets neither flag, so no comprobante fields or nroDoc are filled.
		if(campos[2].trim().equalsIgnoreCase(TipoComprobanteEnum.FAC.name()) || campos[2].trim().equalsIgnoreCase(TipoComprobanteEnum.DEB.name())){
			String[] split=campos[3].trim().split("-");//001-12345 (DOCUMENTO NUMERO CALIPSO)
			if(split.length==2){
				flagSinLetra=true;
			}
			if(split.length==3){
				flagConLetra=true;
			}
			
			if(flagSinLetra){
				debitoDto.setSucursalComprobante(split[0]);
				debitoDto.setNumeroComprobante(split[1]);
				debitoDto.setNroDoc(debitoDto.getSucursalComprobante()+"-"+debitoDto.getNumeroComprobante());
			}else if(flagConLetra){
				// The clase comes from TipoClaseComprobanteEnum.getEnumByName, and its name() is
				// then used to build nroDoc.
				debitoDto.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(split[0]));
				debitoDto.setSucursalComprobante(split[1]);
				debitoDto.setNumeroComprobante(split[2]);
				debitoDto.setNroDoc(debitoDto.getClaseComprobante().name()+ "-" 
								  + debitoDto.getSucursalComprobante()+"-"
								  + debitoDto.getNumeroComprobante());
			}
		}else if(campos[2].trim().equalsIgnoreCase(TipoComprobanteEnum.DUC.name())){
			// A DUC number without a dash leaves sucursal and numero unset and marks the row
			// VALIDACION_ERROR. The whole value, uppercased, becomes nroDoc.
			String[] split=campos[3].trim().split("-");//AAAA-BBBB
			// With more than two parts, only the first two are used; "abcd-12-3" gives sucursal
			// ABCD and numero 12.
			if(split.length>=2){
				debitoDto.setSucursalComprobante(split[0].toUpperCase());
				debitoDto.setNumeroComprobante(split[1]);
			}else{
				debitoDto.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
				debitoDto.setResultadoValidacionDescripcionError("El numero de DUC debe tener la forma AAAA-BBBB");
			}
			debitoDto.setNroDoc(campos[3].trim().toUpperCase()); //PK -->CAPITALIZAR
		}
		
		//CTA
		if(!Validaciones.isNullOrEmpty(campos[4])){
			// The account column goes into numeroReferenciaMic, not into cuenta.
			debitoDto.setNumeroReferenciaMic(campos[4].trim());
		}
		
		//Moneda
		if(!Validaciones.isNullOrEmpty(campos[5])){
			debitoDto.setMoneda(campos[5].trim());
		}
		
		//Cobrar 2 Vto.S/N
		if(!Validaciones.isNullOrEmpty(campos[6])){
			// The S/N columns are converted through SiNoEnum short descriptions into booleans.
			debitoDto.setCobrarAl2doVenc(SiNoEnum.getEnumByDescripcionCorta(campos[6].trim()).getEnum());
		}
		
		//Transferir 3ros. S/N
		if(!Validaciones.isNullOrEmpty(campos[7])){
			debitoDto.setDestransferir3ros(SiNoEnum.getEnumByDescripcionCorta(campos[7].trim()).getEnum());
		}

		//Importe 1er Vto.
		if(!Validaciones.isNullOrEmpty(campos[8])){
			// The first-due-date amount column becomes impACobrar, kept as the raw trimmed text.
			debitoDto.setImpACobrar(campos[8].trim());	
		}

		//Sin diferencia de cambio S/N
		if(!Validaciones.isNullOrEmpty(campos[9])){
			debitoDto.setSinDifDeCambio(SiNoEnum.getEnumByDescripcionCorta(campos[9].trim()).getEnum());
		}

		// Derived amounts are cleared for imported rows. The second-due third-party amount is set
		// to zero instead of null.
		debitoDto.setSaldo1erVencMonOrigen(null);
		debitoDto.setImp3rosTransf(null);
		debitoDto.setImp2doVenc(null);
		
		debitoDto.setImporteSegVencTerceros(BigDecimal.ZERO);
		debitoDto.setSaldoPesificado(null);
		
		// The id joins the type name and nroDoc with an underscore when both exist. FAC with
		// 0001-12345 gives FAC_0001-12345. A missing type gives _0001-12345, and a missing nroDoc
		// leaves just FAC.
		String idDebitoPantalla="";
		if(!Validaciones.isObjectNull(debitoDto.getTipoComprobanteEnum())){
			idDebitoPantalla=debitoDto.getTipoComprobanteEnum().name();
		}
		if(!Validaciones.isObjectNull(debitoDto.getNroDoc())){
			idDebitoPantalla=idDebitoPantalla+"_"+debitoDto.getNroDoc();
		}	
		debitoDto.setIdDebitoPantalla(idDebitoPantalla);
		
		return debitoDto;
	}

}
