/*
 * Converts other-debit records between the persistence entity ShvCobEdOtrosDebito and the screen
 * DTO CobroOtrosDebitoDto, and also builds such DTOs from rows of an imported file. Going to the
 * screen, amounts, rates and dates are formatted as strings, the attachment file name is fetched
 * through the attachment DAO, and sucursal, number and class are joined into one document number.
 * Going back, those strings are parsed and the document number is split again, so the joined
 * format and the split rules must stay in step. For imports, each configured field takes its value
 * from the row by position. The generic debit type is then resolved against a rule list, and the
 * origin-currency amount is derived from the exchange rate.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConfReglaBean;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConfCampo;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CobroOnlineOtrosDebitoMapeador extends Mapeador implements ICobroOnlineOtrosDebitoMapeador {

	@Autowired
	ICobroOnlineServicio cobroOnlineServicio;
	
	/**
	 * Used only by map(Modelo) to look up the attachment's file name; it is injected, so it is set
	 * only when the class is a Spring-managed bean.
	 */
	@Autowired
	IDocumentoAdjuntoDao documentoAdjuntoDao;
	
	
	/**
	 * Entity to DTO. The argument must be a ShvCobEdOtrosDebito or the cast fails. Sistema,
	 * sociedad and pk are dereferenced without null checks, so they must be set on the entity.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		
		ShvCobEdOtrosDebito modelo = (ShvCobEdOtrosDebito)vo;
		CobroOtrosDebitoDto dto = new CobroOtrosDebitoDto();
		dto.setIdOtrosDebito(modelo.getPk().getIdOtrosDebito());
		dto.setSistema(modelo.getSistema().getDescripcion());
		dto.setSistemaEnum(modelo.getSistema());
		dto.setTipoDebito(!Validaciones.isObjectNull(modelo.getTipoComprobante()) ? modelo.getTipoComprobante().getDescripcion() : null);
		dto.setTipoDebitoEnum(modelo.getTipoComprobante());
		dto.setCliente(modelo.getIdClienteLegado());
		dto.setSociedad(modelo.getSociedad().getDescripcion());
		dto.setSociedadEnum(modelo.getSociedad());
		if (!Validaciones.isObjectNull(modelo.getReferencia()))
			dto.setReferenciaPago(modelo.getReferencia().toString());
		// A missing currency becomes an empty string here rather than null, unlike the other
		// optional text fields.
		dto.setMoneda(modelo.getMoneda() != null ? modelo.getMoneda().getSigno2() : "");
		dto.setMonedaEnum(modelo.getMoneda());
		dto.setIdAdjunto(modelo.getIdAdjunto());
		// A persistence failure in the attachment lookup is rethrown as NegocioExcepcion, so
		// callers deal with only one exception type.
		if (!Validaciones.isObjectNull( modelo.getIdAdjunto())){
			try{
				dto.setNombreAdjunto(this.documentoAdjuntoDao.buscarDocumentoAdjunto(modelo.getIdAdjunto()).getNombreArchivo());
			}catch(PersistenciaExcepcion e){
				throw new NegocioExcepcion(e.getMessage(), e);
			}	
		}
		dto.setSinDiferenciaDeCambio(Validaciones.isObjectNull(modelo.getCheckSinDiferenciaCambio()) ? null : modelo.getCheckSinDiferenciaCambio().getDescripcionCorta());
		dto.setFechaVencimiento(!Validaciones.isObjectNull(modelo.getFechaVencimiento()) ? Utilidad.formatDatePicker(modelo.getFechaVencimiento()) : null);
		
		dto.setMonedaImporteCobrar(modelo.getMonedaImporteACobrar());
		
		dto.setIdOtrosDebitoPantalla(modelo.getIdOtrosDebitosReferencia()); 
		
		BigDecimal tipoCambio = modelo.getTipoCambio();
		// The exchange rate is shown with 7 decimals, while the amounts below go through
		// formatCurrency.
		if (!Validaciones.isObjectNull(tipoCambio)) 
			dto.setTipoCambio(Utilidad.formatDecimales(tipoCambio,7));
		if (!Validaciones.isObjectNull(modelo.getImporteCobroarMonedaOrigen())) 
			dto.setImporteMonedaOrigen(Utilidad.formatCurrency(modelo.getImporteCobroarMonedaOrigen(), false, false));
		// The same importe is formatted twice, and the two calls differ only in the last
		// formatCurrency flag.
		dto.setImporte(Utilidad.formatCurrency(modelo.getImporte(), false, false));
		dto.setImporteString(Utilidad.formatCurrency(modelo.getImporte(), false, true));
		
		// The document number is built only when both sucursal and number exist; otherwise
		// numeroDocumento, sucursal and number stay unset on the DTO.
		if (!Validaciones.isObjectNull( modelo.getSucursalComprobante()) && 
			!Validaciones.isObjectNull( modelo.getNumeroComprobante())    ) {
			
			StringBuffer str = new StringBuffer();	
			
			// With sucursal 0001 and number 00001234: with no class the result is "0001-00001234";
			// with class A it is "A-0001-00001234", except for PERSONAL on a non-SAP system, which
			// gives "A0001-00001234". map(DTO, Modelo) reads that joined form back as a
			// 5-character first segment.
			if( Validaciones.isObjectNull(modelo.getClaseComprobante())){ //no tiene clase de comp
				str.append(modelo.getSucursalComprobante()).append("-").append(modelo.getNumeroComprobante());				
			}else{ //tiene clase de comp
				str.append(modelo.getClaseComprobante().name());
				if ( !SociedadEnum.PERSONAL.equals(modelo.getSociedad())){
					str.append("-");
				}else{ //es personal
					if( SistemaEnum.SAP.equals(modelo.getSistema())) //es sap
						str.append("-");
				}
				str.append(modelo.getSucursalComprobante()).append("-").append(modelo.getNumeroComprobante());
			}
			dto.setNumeroDocumento(str.toString());
			
			dto.setSucursalComprobante(modelo.getSucursalComprobante());
			dto.setNumeroComprobante(modelo.getNumeroComprobante());
		}
		
		// The import file name is copied only for debits whose origin is IMPORTACION.
		dto.setOrigen(modelo.getOrigen());
		if (OrigenDebitoEnum.IMPORTACION.equals(dto.getOrigen()))
				dto.setArchivoImportacion(modelo.getArchivoImportacion());
		
		return dto;
		
	}

	/**
	 * DTO to entity. It fills the given entity or a new one. Fields whose string is null, empty or
	 * a dash are skipped, so an entity being reused keeps its old reference, rate, origin amount,
	 * due date and document parts. Fields set without that check are overwritten even with null.
	 * Any exception, for example a non-numeric reference reaching new BigInteger, is rethrown as
	 * NegocioExcepcion.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		ShvCobEdOtrosDebito otrosDebitoModelo = null;
		CobroOtrosDebitoDto otrosDebitoDto = (CobroOtrosDebitoDto)dto;
		
		otrosDebitoModelo = vo != null ? (ShvCobEdOtrosDebito)vo : new ShvCobEdOtrosDebito();
		
		try{
			otrosDebitoModelo.setIdClienteLegado(otrosDebitoDto.getCliente());
			otrosDebitoModelo.setSistema(otrosDebitoDto.getSistemaEnum());
			otrosDebitoModelo.setSociedad(otrosDebitoDto.getSociedadEnum());
			otrosDebitoModelo.setTipoComprobante(otrosDebitoDto.getTipoDebitoEnum());
			if (!Validaciones.isNullEmptyOrDash(otrosDebitoDto.getReferenciaPago()))
				otrosDebitoModelo.setReferencia(new BigInteger(otrosDebitoDto.getReferenciaPago()));
			otrosDebitoModelo.setMoneda(otrosDebitoDto.getMonedaEnum());
			otrosDebitoModelo.setMonedaImporteACobrar(otrosDebitoDto.getMonedaImporteCobrar());
			if (!Validaciones.isNullEmptyOrDash(otrosDebitoDto.getTipoCambio()))
				otrosDebitoModelo.setTipoCambio(Utilidad.stringToBigDecimal(otrosDebitoDto.getTipoCambio()));
			if (!Validaciones.isNullEmptyOrDash(otrosDebitoDto.getImporteMonedaOrigen()))
				otrosDebitoModelo.setImporteCobroarMonedaOrigen(Utilidad.stringToBigDecimal(otrosDebitoDto.getImporteMonedaOrigen()));
			otrosDebitoModelo.setIdAdjunto(otrosDebitoDto.getIdAdjunto());
			otrosDebitoModelo.setCheckSinDiferenciaCambio(Validaciones.isNullEmptyOrDash(otrosDebitoDto.getSinDiferenciaDeCambio()) ? null : SiNoEnum.getEnumByDescripcionCorta(otrosDebitoDto.getSinDiferenciaDeCambio()));
			// Importe is converted without a blank check, unlike the other amounts.
			otrosDebitoModelo.setImporte(Utilidad.stringToBigDecimal(otrosDebitoDto.getImporte()));
			otrosDebitoModelo.setIdOtrosDebitosReferencia(!Validaciones.isNullEmptyOrDash(otrosDebitoDto.getIdOtrosDebitoPantalla()) ? otrosDebitoDto.getIdOtrosDebitoPantalla() : null);
			
			if (!Validaciones.isNullEmptyOrDash(otrosDebitoDto.getFechaVencimiento()))
				otrosDebitoModelo.setFechaVencimiento(Utilidad.parseDatePickerString(otrosDebitoDto.getFechaVencimiento()));
			
			if(!Validaciones.isNullEmptyOrDash(otrosDebitoDto.getNumeroDocumento()) ){
				// The document number is trimmed and split on dashes. Only 2 or 3 parts are
				// handled; any other count leaves the class, sucursal and number unchanged.
				String sArray[] = otrosDebitoDto.getNumeroDocumento().trim().split("-");

				if ( sArray.length == 2){
					// "A0001-00001234" gives class A, sucursal "0001" and number "00001234". A
					// first part of any other length, such as "0001", is taken as the sucursal and
					// no class is set.
					if (sArray[0].length() == 5 ){ //la clase de comp viene pegada a la sucursal, ej: A0000
						otrosDebitoModelo.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(sArray[0].substring(0, 1)));
						otrosDebitoModelo.setSucursalComprobante(sArray[0].substring(1,5));
						otrosDebitoModelo.setNumeroComprobante(sArray[1]);
					}else{ //sin clase de comp: sucursal y numero
						otrosDebitoModelo.setSucursalComprobante(sArray[0]);
						otrosDebitoModelo.setNumeroComprobante(sArray[1]);
					}
				}else if( sArray.length ==3) { //tiene clase de comprobante ej: A-0000-0010
					otrosDebitoModelo.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(sArray[0]));
					otrosDebitoModelo.setSucursalComprobante(sArray[1]);
					otrosDebitoModelo.setNumeroComprobante(sArray[2]);
				}
			}
			
			otrosDebitoModelo.setOrigen(otrosDebitoDto.getOrigen());
			if (OrigenDebitoEnum.IMPORTACION.equals(otrosDebitoDto.getOrigen()))
				otrosDebitoModelo.setArchivoImportacion(otrosDebitoDto.getArchivoImportacion());
			
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return otrosDebitoModelo;
		
	}
	
	
	/**
	 * Import row to DTO. compos is one split row, and each configured field reads
	 * compos[ordenCampos - 1], so positions are 1-based. A position of 0 or past the row's end
	 * throws an index exception, which is not wrapped. A DTO passed in is filled in place;
	 * otherwise a new one is created.
	 */
	public DTO map(String[] compos, DTO vo, List<ShvParamConfCampo> listarCamposImportacion, MonedaEnum modeCobro, String nombreArchivo,
			List<ConfReglaBean> listComprobantes) throws NegocioExcepcion {
		
		CobroOtrosDebitoDto dto=null;
		
		if(vo == null){
			dto = new CobroOtrosDebitoDto();
		}else {
			dto=(CobroOtrosDebitoDto)vo;
		}
		
		String comp;
		
		// Field names are matched case-insensitively, and names not listed below are ignored.
		// Optional fields that are blank or a dash keep the DTO's previous value.
		for (ShvParamConfCampo shvParamConfCampo : listarCamposImportacion) {
			
			comp = compos[shvParamConfCampo.getOrdenCampos().intValue() - 1];

		    if("sociedad".equalsIgnoreCase(shvParamConfCampo.getNombre())){
		    	dto.setSociedadEnum(SociedadEnum.getEnumByApocope(comp));
		    	dto.setSociedad(dto.getSociedadEnum().getDescripcion());
		    	
		    }else if("sistema".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	dto.setSistemaEnum(SistemaEnum.getEnumByDescripcionCorta(comp));
		    	dto.setSistema(dto.getSistemaEnum().getDescripcion());
		    	
		    }else if("tipoComprobante".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	dto.setTipoDebitoEnum(TipoComprobanteEnum.getEnumByValor(comp));
		    	dto.setTipoDebito(dto.getTipoDebitoEnum().getDescripcion());
		    	
		    }else if("moneda".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	dto.setMonedaEnum(MonedaEnum.getEnumBySigno2(comp));
		    	dto.setMoneda(dto.getMonedaEnum().getSigno2());
		    	
		    }else if("cliente".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	// The client id is parsed as a long, so a non-numeric value throws
		    	// NumberFormatException.
		    	if(!Validaciones.isNullEmptyOrDash(comp))
		    		dto.setCliente(Long.parseLong(comp));
		    	
		    }else if("referenciaPago".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	if(!Validaciones.isNullEmptyOrDash(comp))
		    		dto.setReferenciaPago(comp);
		    	
		    }else if("importe".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	dto.setImporte(comp);
		    	
		    }else if("fechaVencimiento".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	if(!Validaciones.isNullEmptyOrDash(comp))
		    		dto.setFechaVencimiento(comp);
		    	
		    }else if("numeroDocumento".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	dto.setNumeroDocumento(comp);
		    	
		    }else if("tipoCambio".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	if(!Validaciones.isNullEmptyOrDash(comp))
		    		dto.setTipoCambio(comp);
		    	
		    }else if("sinDiferenciaDeCambio".equalsIgnoreCase(shvParamConfCampo.getNombre())) {
		    	if(!Validaciones.isNullEmptyOrDash(comp))
		    		dto.setSinDiferenciaDeCambio(comp);
		    }
		}
		
		//obtengo el tipo de comprobante mediante Sociedad, Moneda y Sistema
		if ( dto.getTipoDebitoEnum().equals(TipoComprobanteEnum.DE_) ){
			// The generic DE_ type is replaced by the type from the first rule matching sociedad,
			// moneda and sistema. If no rule matches, it stays DE_. Those three enums must be set
			// by the row, because equals is called on them.
			for ( ConfReglaBean confReglaBean : listComprobantes ){
				if ( dto.getSociedadEnum().equals(confReglaBean.getSociedad())
						&& dto.getMonedaEnum().equals(confReglaBean.getMoneda()) 
						&& dto.getSistemaEnum().equals(confReglaBean.getSistema())
						){
					
					dto.setTipoDebitoEnum(confReglaBean.getTipoComprobante());
					dto.setTipoDebito(dto.getTipoDebitoEnum().getDescripcion());
					break;
				}
			}
		}
		// The origin amount is computed only when the debit currency differs from the collection
		// currency and a rate was given. Otherwise any importeMonedaOrigen already on the DTO is
		// left as it was.
		dto.setMonedaImporteCobrar(modeCobro); 
		if ( !dto.getMonedaEnum().equals(modeCobro) && !Validaciones.isNullEmptyOrDash(dto.getTipoCambio()) ){
			// A zero rate makes the division below throw ArithmeticException.
			BigDecimal tipoCambio = Utilidad.stringToBigDecimal(dto.getTipoCambio());
			BigDecimal importe = Utilidad.stringToBigDecimal(dto.getImporte());
			// The result is truncated to 2 decimals, not rounded. For example, importe 1000 with
			// rate 3 gives 333.33.
			BigDecimal importeMonedaOrigen = importe.divide(tipoCambio, 2, RoundingMode.DOWN);
			dto.setImporteMonedaOrigen(Utilidad.formatCurrency(importeMonedaOrigen, false, false));
		}
		
		// Each imported row is marked IMPORTACION with its file name. The screen id is generated
		// by the DTO last, after every other field has been filled.
		dto.setOrigen(OrigenDebitoEnum.IMPORTACION);
		dto.setArchivoImportacion(nombreArchivo);
		dto.setIdOtrosDebitoPantalla(dto.generarIdOtrosDebitoPantalla());
		
		return dto;
	}
	
}
