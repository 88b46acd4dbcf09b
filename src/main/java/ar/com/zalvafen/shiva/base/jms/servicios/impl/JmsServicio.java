/*
 * Converts business transaction DTOs into the input objects sent over JMS for three operations:
 * the ADC message (MicApropiacionDesapropiacionConfirmacionEntrada), charge generation
 * (MicGeneracionCargoEntrada) and descobro (MicDescobroEntrada). Each mapping method creates a
 * fresh message object and copies the header fields from the DTO. Where the DTO carries an
 * optional detail block or list, the method builds the matching message-side detail and attaches
 * it. The class also holds seven injected MapeadorJMS references, exposed through getters and
 * setters. The mapping methods copy fields by hand and keep no state between calls, so they can be
 * called in any order.
 */
package ar.com.zalvafen.shiva.base.jms.servicios.impl;

import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicApropiacionDesapropiacionConfirmacionEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicDescobroEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicGeneracionCargoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleFactura;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleGeneracionCargos;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleMedioPago;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleFacturaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleMedioPagoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class JmsServicio {
	
	/**
	 * These MapeadorJMS fields are filled by Spring field injection. When several beans of this
	 * type exist, Spring falls back to matching the field name against bean names, so renaming a
	 * field can change which bean it receives.
	 */
	@Autowired
	MapeadorJMS micRespuestaRecepcionMapeoJMS;
	
	@Autowired
	MapeadorJMS micADCMapeoJMS;
	
	@Autowired
	MapeadorJMS micRespuestaADCMapeoJMS;
	
	@Autowired
	MapeadorJMS micGeneracionCargoMapeoJMS;
	
	@Autowired
	MapeadorJMS micRespuestaGeneracionCargoMapeoJMS;
	
	@Autowired
	MapeadorJMS micDescobroMapeoJMS;
	
	@Autowired
	MapeadorJMS micRespuestaDescobroMapeoJMS;

	
	/**
	 * Mapeo dto a jms ADC
	 * @param dto
	 * @return jms
	 */
	public MicApropiacionDesapropiacionConfirmacionEntrada mapeadorImputacionDtoJms(MicTransaccionADCDto dto){
		// The message object is always created, so the method never returns null. A null dto fails
		// with NullPointerException at the first getter call below.
		MicApropiacionDesapropiacionConfirmacionEntrada jms=null;
		MicDetalleFacturaDto micDetalleFacturaDto=null;
		MicDetalleMedioPagoDto micDetalleMedioPagoDto=null;
		MicDetalleFactura micDetalleFactura=null;
		MicDetalleMedioPago micDetalleMedioPago=null;
		List<MicDetalleMedioPagoDto> listaMedioPagoDto=null;
			jms=new MicApropiacionDesapropiacionConfirmacionEntrada();
			
		//Header
		jms.setIdOperacion(dto.getIdOperacion());
		// The sequence id on the message is taken from the DTO's numeroTransaccion, not from an id
		// field.
		jms.setIdSecuencia(dto.getNumeroTransaccion());
		// idTransaccion is converted through its text form: a value 12345 becomes "12345" and then
		// 12345L. A null id stays null here, unlike in the other two mappers. Text that is not a
		// whole number within long range makes Long.valueOf throw NumberFormatException.
		jms.setIdTransaccion(dto.getIdTransaccion()!=null?Long.valueOf(dto.getIdTransaccion().toString()):null);
		jms.setModoEjecucion(dto.getModoEjecucion());
		jms.setUsuarioCobrador(dto.getUsuarioCobrador());
		
		//Detalle Factura
		micDetalleFacturaDto=dto.getDetalleFactura();
		// The invoice detail is optional: when the DTO has none, detalleFactura is left unset on
		// the message rather than filled with an empty block.
		if(!Validaciones.isObjectNull(micDetalleFacturaDto)){
			micDetalleFactura=new MicDetalleFactura();
			
			micDetalleFactura.setTipoDocumento(micDetalleFacturaDto.getTipoDocumento());
			micDetalleFactura.setTipoOperacion(micDetalleFacturaDto.getTipoOperacion());
			micDetalleFactura.setReferenciaFactura(micDetalleFacturaDto.getReferenciaFactura());
			micDetalleFactura.setFechaValor(micDetalleFacturaDto.getFechaValor());
			micDetalleFactura.setAcuerdoFacturacionIntereses(micDetalleFacturaDto.getAcuerdoFacturacionIntereses());
			micDetalleFactura.setImporte(micDetalleFacturaDto.getImporte());
			micDetalleFactura.setQueHacerConLosIntereses(micDetalleFacturaDto.getQueHacerConLosIntereses());
			micDetalleFactura.setImporteBonificacionIntereses(micDetalleFacturaDto.getImporteBonificacionIntereses());
			micDetalleFactura.setQueHacerConLosTerceros(micDetalleFacturaDto.getQueHacerConLosTerceros());
			micDetalleFactura.setMontoAcumuladoSimulacion(micDetalleFacturaDto.getMontoAcumuladoSimulacion());
			// This date is the only field transformed on copy, through
			// Utilidad.formatDateAAAAMMDD; every other invoice field passes through unchanged.
			micDetalleFactura.setFechaCobranzaAcumuladaSimulacion(Utilidad.formatDateAAAAMMDD(micDetalleFacturaDto.getFechaCobranzaAcumuladaSimulacion()));
			jms.setDetalleFactura(micDetalleFactura);
		}
		listaMedioPagoDto=dto.getListaMediosPago();
		// A null or empty list adds nothing to the message's payment list. Otherwise each DTO
		// entry becomes one new MicDetalleMedioPago, appended in the same order as the source
		// list.
		if(Validaciones.isCollectionNotEmpty(listaMedioPagoDto)){
			for(MicDetalleMedioPagoDto medioPagoDto:listaMedioPagoDto){
				micDetalleMedioPagoDto=medioPagoDto;
				micDetalleMedioPago=new MicDetalleMedioPago();
				micDetalleMedioPago.setTipoMedioPago(micDetalleMedioPagoDto.getTipoMedioPago());
				// The DTO's importeMedioPago lands in the message's plain importe field.
				micDetalleMedioPago.setImporte(micDetalleMedioPagoDto.getImporteMedioPago());
				micDetalleMedioPago.setCuentaRemanente(micDetalleMedioPagoDto.getCuentaRemanente());
				micDetalleMedioPago.setTipoRemanente(micDetalleMedioPagoDto.getTipoRemanente());
				micDetalleMedioPago.setNumeroNC(micDetalleMedioPagoDto.getNumeroNC());
				micDetalleMedioPago.setMontoAcumuladoSimulacion(micDetalleMedioPagoDto.getMontoAcumuladoSimulacion());
				// This appends to the list returned by getListaMediosPago, so a new message must
				// already hold a non-null list there; otherwise the loop throws
				// NullPointerException.
				jms.getListaMediosPago().add(micDetalleMedioPago);
			}
		}
		return jms;
	}

	

	/**
	 * Mapeo dto a jms Generacion cargos
	 * @param dto
	 * @return jms
	 */
	public MicGeneracionCargoEntrada mapeadorCargoDtoJms(MicTransaccionGeneracionCargosDto dto){
		MicGeneracionCargoEntrada jms=null;
		MicDetalleGeneracionCargosDto detalleGeneracionCargosDto=null;
		MicDetalleGeneracionCargos micDetalleGeneracionCargos=null;
		jms=new MicGeneracionCargoEntrada();
		
		//Header
		jms.setIdOperacion(dto.getIdOperacion().intValue());
		// The descobro messaging operation id is optional. When it is absent, the message field
		// keeps whatever default the new object has.
		if(!Validaciones.isObjectNull(dto.getIdOperacionDescobroMensajeria())){
			jms.setIdOperacionDescobroMensajeria(dto.getIdOperacionDescobroMensajeria().intValue());
		}
		// Unlike the ADC mapper, idTransaccion is converted without a null check, so a DTO lacking
		// it throws NullPointerException. A present value goes through its text form into a Long.
		jms.setIdTransaccion(Long.valueOf(dto.getIdTransaccion().toString()));
		jms.setIdSecuencia(dto.getNumeroTransaccion());
		jms.setModoEjecucion(dto.getModoEjecucion());
		jms.setUsuarioCobrador(dto.getUsuarioCobrador());
		jms.setTipoInvocacion(dto.getTipoInvocacion());
		// The DTO's servicio value is what fills the message's tipoMensaje.
		jms.setTipoMensaje(dto.getServicio());
		
		//Detalle cargos
		detalleGeneracionCargosDto=dto.getDetalleGeneracionCargos();
		// The charge detail is copied field by field only when present; otherwise
		// detalleGeneracionCargos is left unset on the message.
		if(!Validaciones.isObjectNull(detalleGeneracionCargosDto)){
			micDetalleGeneracionCargos=new MicDetalleGeneracionCargos();
			micDetalleGeneracionCargos.setAcuerdoFacturacion(detalleGeneracionCargosDto.getAcuerdoFacturacion());
			micDetalleGeneracionCargos.setImporteNoRegulado(detalleGeneracionCargosDto.getImporteNoRegulado());
			micDetalleGeneracionCargos.setImporteRegulado(detalleGeneracionCargosDto.getImporteRegulado());
			micDetalleGeneracionCargos.setFechaDesde(detalleGeneracionCargosDto.getFechaDesde());
			micDetalleGeneracionCargos.setFechaHasta(detalleGeneracionCargosDto.getFechaHasta());
			micDetalleGeneracionCargos.setCalcularFechaHasta(detalleGeneracionCargosDto.getCalcularFechaHasta());
			micDetalleGeneracionCargos.setQueHacerConLosIntereses(detalleGeneracionCargosDto.getQueHacerConLosIntereses());
			micDetalleGeneracionCargos.setImporteBonificacionInteresesNoRegulado(detalleGeneracionCargosDto.getImporteBonificacionInteresesNoRegulado());
			micDetalleGeneracionCargos.setImporteBonificacionInteresesRegulado(detalleGeneracionCargosDto.getImporteBonificacionInteresesRegulado());
			micDetalleGeneracionCargos.setTipoCliente(detalleGeneracionCargosDto.getTipoCliente());
			micDetalleGeneracionCargos.setTipoIva(detalleGeneracionCargosDto.getTipoIva());
			micDetalleGeneracionCargos.setOrigenCargo(detalleGeneracionCargosDto.getOrigenCargo());
			micDetalleGeneracionCargos.setLeyendaFacturaCargo(detalleGeneracionCargosDto.getLeyendaFacturaCargo());
			micDetalleGeneracionCargos.setLeyendaFacturaInteres(detalleGeneracionCargosDto.getLeyendaFacturaInteres());
			jms.setDetalleGeneracionCargos(micDetalleGeneracionCargos);
		}
		return jms;		
	}


	/**
	 * Mapeo dto a jms Descobro
	 * @param dto
	 * @return jms
	 */
	public MicDescobroEntrada mapeadorDescobroDtoJms(MicTransaccionDescobroDto dto){
		// Copies only header and contracargo parameters; this message has no detail block or list.
		MicDescobroEntrada jms=null;
			jms=new MicDescobroEntrada();
		
		//Parametros
		jms.setIdOperacion(dto.getIdOperacion());
		// Both operation ids are passed through as they are, without the intValue narrowing used
		// in the charge mapper.
		jms.setIdOperacionDescobroMensajeria(dto.getIdOperacionDescobroMensajeria());
		jms.setIdSecuencia(dto.getNumeroTransaccion());
		// A null idTransaccion throws NullPointerException here, as in the charge mapper.
		jms.setIdTransaccion(Long.valueOf(dto.getIdTransaccion().toString()));
		jms.setModoEjecucion(dto.getModoEjecucion());
		jms.setUsuarioCobrador(dto.getUsuarioCobrador());
		// The contracargo flag and its billing agreement are given separately for the invoice and
		// for the charge.
		jms.setFacturarContracargoFactura(dto.getFacturarContracargoFactura());
		jms.setAcuerdoFacturacionContracargoFactura(dto.getAcuerdoFacturacionContracargoFactura());
		jms.setFacturarContracargoCargo(dto.getFacturarContracargoCargo());
		jms.setAcuerdoFacturacionContracargoCargo(dto.getAcuerdoFacturacionContracargoCargo());
		return jms;
	}
	

	//Getters-Setters
	public MapeadorJMS getMicRespuestaRecepcionMapeoJMS() {
		return micRespuestaRecepcionMapeoJMS;
	}
	public void setMicRespuestaRecepcionMapeoJMS(
			MapeadorJMS micRespuestaRecepcionMapeoJMS) {
		this.micRespuestaRecepcionMapeoJMS = micRespuestaRecepcionMapeoJMS;
	}
	public MapeadorJMS getMicADCMapeoJMS() {
		return micADCMapeoJMS;
	}
	public void setMicADCMapeoJMS(MapeadorJMS micADCMapeoJMS) {
		this.micADCMapeoJMS = micADCMapeoJMS;
	}
	public MapeadorJMS getMicGeneracionCargoMapeoJMS() {
		return micGeneracionCargoMapeoJMS;
	}
	public void setMicGeneracionCargoMapeoJMS(
			MapeadorJMS micGeneracionCargoMapeoJMS) {
		this.micGeneracionCargoMapeoJMS = micGeneracionCargoMapeoJMS;
	}
	public MapeadorJMS getMicRespuestaADCMapeoJMS() {
		return micRespuestaADCMapeoJMS;
	}
	public void setMicRespuestaADCMapeoJMS(MapeadorJMS micRespuestaADCMapeoJMS) {
		this.micRespuestaADCMapeoJMS = micRespuestaADCMapeoJMS;
	}
	public MapeadorJMS getMicRespuestaGeneracionCargoMapeoJMS() {
		return micRespuestaGeneracionCargoMapeoJMS;
	}
	public void setMicRespuestaGeneracionCargoMapeoJMS(
			MapeadorJMS micRespuestaGeneracionCargoMapeoJMS) {
		this.micRespuestaGeneracionCargoMapeoJMS = micRespuestaGeneracionCargoMapeoJMS;
	}

	public MapeadorJMS getMicDescobroMapeoJMS() {
		return micDescobroMapeoJMS;
	}
	public void setMicDescobroMapeoJMS(MapeadorJMS micDescobroMapeoJMS) {
		this.micDescobroMapeoJMS = micDescobroMapeoJMS;
	}
	public MapeadorJMS getMicRespuestaDescobroMapeoJMS() {
		return micRespuestaDescobroMapeoJMS;
	}
	public void setMicRespuestaDescobroMapeoJMS(
			MapeadorJMS micRespuestaDescobroMapeoJMS) {
		this.micRespuestaDescobroMapeoJMS = micRespuestaDescobroMapeoJMS;
	}
	
}
