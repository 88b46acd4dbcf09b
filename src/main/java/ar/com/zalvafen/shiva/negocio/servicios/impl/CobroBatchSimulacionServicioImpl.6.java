package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionReintegroShvCobMedioPago;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobMedioPago;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobTransaccion;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class CobroBatchSimulacionServicioImpl extends Servicio implements
		ICobroBatchSimulacionServicio {
	
	@Autowired
	private ICobroBatchSoporteServicio cobroBatchSoporteServicio;
	
	/**
	 * Builds the transactions of one operation in two phases, difference treatment first and
	 * imputation second. Both phases consume the same list of payment means, so anything the first
	 * phase uses up is gone before imputation starts.
	 */
	private Set<ShvCobTransaccion> armarTransacciones(ComponentesCobroBatch componentes) throws Exception{
		// A TreeSet keeps only one of any two transactions that the comparator ranks as equal, so
		// the comparator must tell every transaction apart.
		Set<ShvCobTransaccion> listaTransacciones = new TreeSet<>(new ComparatorOrdenSimulacionShvCobTransaccion() );
		
		// One counter spans both phases, so imputation numbers continue after the
		// difference-treatment numbers. The first transaction gets 1.
		int numeradorTransaccion = 0;
		int grupo = 0;
		// Manual groups start at 1 because group 0 is used by every automatic transaction.
		int grupoUsuario = 1;

		/*			1) Tratamiento Diferencias
		 * =============================================================================
		 */
		if (!Validaciones.isObjectNull(componentes.getTratamientoDiferencia())){
			// Sorts the shared list in place with the refund ordering. Imputation re-sorts it with
			// its own ordering later.
			Collections.sort(componentes.getListaMediosDePago(), new ComparatorOrdenSimulacionReintegroShvCobMedioPago() );
		
			ShvCobTransaccion transaccionActual = null;
			ShvCobTratamientoDiferencia tratamientoDiferencia = null;
			BigDecimal saldoActualTratamientoDiferencia = componentes.getTratamientoDiferencia().getImporte();
			ShvCobMedioPago medioPagoActual = null;
			BigDecimal saldoActualMedioPago = BigDecimal.ZERO;
									
			
			// Each pass consumes the smaller of the two balances. The loop ends only when the
			// difference amount reaches exactly zero.
			while (saldoActualTratamientoDiferencia.compareTo(BigDecimal.ZERO) != 0){
								
				// Each payment mean drawn here opens its own transaction, carrying its own copy of
				// the difference treatment.
				if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){
					
					// This condition and the else-if below are exact complements, so a payment
					// mean is always drawn.
					if (!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ){
						
						medioPagoActual = componentes.obtenerSiguienteMedioPagoParaReintegro();
					}
					else if (TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) || 
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) || 
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ){
						
						medioPagoActual = componentes.obtenerSiguienteMedioPagoParaAplicacionManual();
					}
													
					saldoActualMedioPago = medioPagoActual.getImporte();
					
					transaccionActual = new ShvCobTransaccion();
					transaccionActual.setOperacion(componentes.getOperacion());
					transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
					transaccionActual.setNumeroTransaccion(new Integer(++numeradorTransaccion));
					// REINTEGRO AUTOMATICO ES SIEMPRE GRUPO 0 
					transaccionActual.setGrupo(grupo);
					// REINTEGRO AUTOMATICO ES SIEMPRE AUTOMATICO
					transaccionActual.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
					// REINTEGRO AUTOMATICO ES SIEMPRE SISTEMA DEL MEDIO DE PAGO
					transaccionActual.setSistema(medioPagoActual.getSistemaOrigen());
					transaccionActual.setIdSociedad(SociedadEnum.TELECOM);				
					listaTransacciones.add(transaccionActual);
	
					// Cloned so each transaction holds a treatment with its own amount, and the
					// original amount is left untouched.
					tratamientoDiferencia = (ShvCobTratamientoDiferencia)Utilidad.clonarObjeto(componentes.getTratamientoDiferencia());
					tratamientoDiferencia.setTransaccion(transaccionActual);
					
					transaccionActual.getListaTratamientosDiferencias().add(tratamientoDiferencia);
				}
				
				// Splits a payment mean that is larger than what remains of the difference. For
				// example, a mean of 100 against a difference of 30 attaches a 30 clone here, and
				// the original stays in the list with 70 for imputation.
				if (saldoActualMedioPago.compareTo(saldoActualTratamientoDiferencia) > 0) 
				{
					ShvCobMedioPago medioPagoParcial = (ShvCobMedioPago)Utilidad.clonarObjeto(medioPagoActual);
					// The clients are cloned and re-pointed so the partial copy owns its own
					// client set instead of sharing the original's.
					if (medioPagoActual instanceof ShvCobMedioPagoUsuario){
						Set<ShvCobMedioPagoCliente> listaClientesMedioPagoParcial = new HashSet<>();
						for (ShvCobMedioPagoCliente clienteMedioPagoActual : ( (ShvCobMedioPagoUsuario)medioPagoActual ).getListaMedioPagoClientes()) {
							ShvCobMedioPagoCliente clienteMedioPagoParcial = (ShvCobMedioPagoCliente)Utilidad.clonarObjeto(clienteMedioPagoActual);
							clienteMedioPagoParcial.setMedioPagoUsuario((ShvCobMedioPagoUsuario)medioPagoParcial);
							listaClientesMedioPagoParcial.add(clienteMedioPagoParcial);
						}				
						( (ShvCobMedioPagoUsuario)medioPagoParcial ).setListaMedioPagoClientes(listaClientesMedioPagoParcial);
					}
					medioPagoParcial.setImporte(saldoActualTratamientoDiferencia);
					
					medioPagoParcial.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoParcial);
					
					tratamientoDiferencia.setImporte(medioPagoParcial.getImporte());
					
					saldoActualTratamientoDiferencia = saldoActualTratamientoDiferencia.subtract(medioPagoParcial.getImporte());
					
					medioPagoActual.setImporte(medioPagoActual.getImporte().subtract(medioPagoParcial.getImporte()));
					saldoActualMedioPago = medioPagoActual.getImporte();
				}
				else {
					medioPagoActual.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoActual);
					
					tratamientoDiferencia.setImporte(medioPagoActual.getImporte());
					
					saldoActualTratamientoDiferencia = saldoActualTratamientoDiferencia.subtract(medioPagoActual.getImporte());
					
					saldoActualMedioPago = BigDecimal.ZERO;
				}
				
				calcularOrigenCargo(tratamientoDiferencia, medioPagoActual, componentes.getOperacion().getIdOperacion());
				
				// Only fully used payment means leave the list. Partially used ones stay with
				// their reduced amount.
				if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){
					componentes.getListaMediosDePago().remove(medioPagoActual); 
				}
			}// while			
		}// if tratamientoDiferencia
		
		/*		2) Imputacion
		 * =============================================================================
		 */
		Collections.sort(componentes.getListaMediosDePago(), new ComparatorOrdenSimulacionShvCobMedioPago() );
	
		// These carry over between passes. An invoice or payment mean stays current until its
		// balance reaches zero.
		ShvCobTransaccion transaccionActual = null;
		ShvCobFactura facturaActual = null;
		ShvCobMedioPago medioPagoActual = null;
		BigDecimal saldoActualFactura = BigDecimal.ZERO;
		BigDecimal saldoActualMedioPago = BigDecimal.ZERO;
		Date fechaValorActual = null;
		HashMap<String, Integer> listaGrupo = new HashMap<String, Integer>();
	
		// Ends when every invoice has been fully covered. Any payment means still in the list are
		// left there.
		while ( !componentes.getListaFacturas().isEmpty() )
		{
			if (saldoActualFactura.compareTo(BigDecimal.ZERO) == 0){
				facturaActual = componentes.obtenerSiguenteFactura();
			}			
			
			if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){
				// Si la factura es DUC entonces obtengo el siguiente medio de pago que permita uso DUC y cuya fecha valor no sea posterior a la fecha del día
				if (
					TipoComprobanteEnum.DUC.name().equals(facturaActual.getTipoComprobante().getIdTipoComprobante() ) 
					)
				{
					// Both dates are truncated to the day, so a payment mean whose value date is
					// today still qualifies.
					Date fechaActual = DateUtils.truncate(new Date(), Calendar.DATE);

					// Keeps drawing payment means until one allows DUC use and has a value date no
					// later than today.
					while (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0) {
						medioPagoActual = componentes.obtenerSiguienteMedioPago();
						
						// Tiene permitido el uso con Facturas DUC
						if (SiNoEnum.SI.equals(medioPagoActual.getUsoPorMoneda().getPermiteUsoDUC())) {
							// Además tiene fecha valor menor o igual a la fecha actual
							Date fechaMedioPago = DateUtils.truncate(medioPagoActual.getFechaValor(),Calendar.DATE);
							if(fechaMedioPago.compareTo(fechaActual) <= 0) {
								saldoActualMedioPago = medioPagoActual.getImporte();
							}
						}
					}
				}
				else
				{
					medioPagoActual = componentes.obtenerSiguienteMedioPago();
					saldoActualMedioPago = medioPagoActual.getImporte();
				}

			}
			
			// A zero invoice balance means a new invoice, which always starts a new transaction.
			if (saldoActualFactura.compareTo(BigDecimal.ZERO) == 0){				
				transaccionActual = new ShvCobTransaccion();
				transaccionActual.setOperacion(componentes.getOperacion());
				transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
				transaccionActual.setNumeroTransaccion(new Integer(++numeradorTransaccion));
				transaccionActual.setSistema(facturaActual.getSistemaOrigen());
				transaccionActual.setIdSociedad(facturaActual.getSociedad());
				// GRUPO AUTOMATICO DE MIC O CALIPSO (IMPUTACION AUTOMATICA)
				if (facturaActual instanceof ShvCobFacturaMic || facturaActual instanceof ShvCobFacturaCalipso) {
					transaccionActual.setGrupo(grupo);
					transaccionActual.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);				
				// GRUPO MANUAL PARA COBROS DE USUARIOS (IMPUTACION MANUAL)
				}
				else {
					// Manual groups are numbered in the order their company-system key first
					// appears. For example, keys A-X, B-Y, A-X get groups 1, 2, 1.
					String keyGrupo = facturaActual.getSociedad().toString() + "-" + facturaActual.getSistemaOrigen().toString();
					if ( !listaGrupo.containsKey(keyGrupo) ) {
						listaGrupo.put(keyGrupo, grupoUsuario++);						
					}
					
					transaccionActual.setGrupo(listaGrupo.get(keyGrupo));
					transaccionActual.setTipoImputacion(TipoImputacionEnum.MANUAL);				
				}
				
				listaTransacciones.add(transaccionActual);
				
				facturaActual.setTransaccion(transaccionActual);
				transaccionActual.getShvCobFactura().add(facturaActual);
				facturaActual.setTipoPago(calcularTipoPagoTransaccion(facturaActual));
				
				saldoActualFactura = facturaActual.getImporteCobrar();
			}
			else if (facturaAdmiteCobrosParciales(transaccionActual, facturaActual, medioPagoActual)){
				ShvCobFactura facturaParcial = (ShvCobFactura)Utilidad.clonarObjeto(facturaActual);
				
				facturaParcial.setImporteCobrar(facturaActual.getImporteCobrar().subtract(saldoActualFactura));
				facturaParcial.setTipoPago(calcularTipoPagoTransaccion(facturaParcial));
				
				// Cambio la transacción de la factura anterior.
				transaccionActual.getShvCobFactura().remove(facturaActual);
					
				facturaParcial.setTransaccion(transaccionActual);
				transaccionActual.getShvCobFactura().add(facturaParcial);
				
				// Creo la nueva transacción más toda la data relativa.
				transaccionActual = new ShvCobTransaccion();
				transaccionActual.setOperacion(componentes.getOperacion());
				transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
				transaccionActual.setNumeroTransaccion(new Integer(++numeradorTransaccion));
				transaccionActual.setSistema(facturaActual.getSistemaOrigen());
				transaccionActual.setIdSociedad(facturaActual.getSociedad());
				// GRUPO AUTOMATICO DE MIC O CALIPSO (IMPUTACION AUTOMATICA)
				if (facturaActual instanceof ShvCobFacturaMic || facturaActual instanceof ShvCobFacturaCalipso) {
					transaccionActual.setGrupo(grupo);
					transaccionActual.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);				
				// GRUPO MANUAL PARA COBROS DE USUARIOS (IMPUTACION MANUAL)
				}
				else {
					String keyGrupo = facturaActual.getSociedad().toString() + "-" + facturaActual.getSistemaOrigen().toString();
					if ( !listaGrupo.containsKey(keyGrupo) ) {
						listaGrupo.put(keyGrupo, grupoUsuario++);						
					}
					
					transaccionActual.setGrupo(listaGrupo.get(keyGrupo));
					transaccionActual.setTipoImputacion(TipoImputacionEnum.MANUAL);				
				}

				listaTransacciones.add(transaccionActual);

				facturaActual.setTransaccion(transaccionActual);
				transaccionActual.getShvCobFactura().add(facturaActual);
				facturaActual.setImporteCobrar(saldoActualFactura);
				if (!Validaciones.isObjectNull(facturaActual.getSaldoActual())){
					facturaActual.setSaldoActual(facturaActual.getSaldoActual().subtract(facturaParcial.getImporteCobrar()));
				}
				facturaActual.setMontoAcumuladoSimulacion(facturaActual.getMontoAcumuladoSimulacion().add(facturaParcial.getImporteCobrar()));
				facturaActual.setFechaAcumuladoSimulacion(facturaParcial.getFechaValor());
				
				if (facturaActual instanceof ShvCobFacturaMic){
					ShvCobFacturaMic facturaMic = (ShvCobFacturaMic)facturaActual;
					facturaMic.setFechaUltimoPagoParcial(facturaParcial.getFechaValor());
				}
											
				// The value date is reset here and recalculated for the transaction later in this
				// same pass.
				facturaActual.setFechaValor(new Date(0L));
				facturaActual.setTipoPago(calcularTipoPagoTransaccion(facturaActual));
			}
			
			// Splits a payment mean larger than the invoice balance. For example, a mean of 150
			// against 100 owed attaches a 100 clone, and the mean keeps 50 with 100 added to its
			// accumulated amount.
			if (saldoActualMedioPago.compareTo(saldoActualFactura) > 0) 
			{
				ShvCobMedioPago medioPagoParcial = (ShvCobMedioPago)Utilidad.clonarObjeto(medioPagoActual);
				if (medioPagoActual instanceof ShvCobMedioPagoUsuario){
					Set<ShvCobMedioPagoCliente> listaClientesMedioPagoParcial = new HashSet<>();
					for (ShvCobMedioPagoCliente clienteMedioPagoActual : ( (ShvCobMedioPagoUsuario)medioPagoActual ).getListaMedioPagoClientes()) {
						ShvCobMedioPagoCliente clienteMedioPagoParcial = (ShvCobMedioPagoCliente)Utilidad.clonarObjeto(clienteMedioPagoActual);
						clienteMedioPagoParcial.setMedioPagoUsuario((ShvCobMedioPagoUsuario)medioPagoParcial);
						listaClientesMedioPagoParcial.add(clienteMedioPagoParcial);
					}				
					( (ShvCobMedioPagoUsuario)medioPagoParcial ).setListaMedioPagoClientes(listaClientesMedioPagoParcial);
				}
				medioPagoParcial.setImporte(saldoActualFactura);

				// For non-user invoices a next-bill debit is not attached directly. A new payment
				// mean is built in its place, and the invoice value date is set first because that
				// build receives the invoice.
				if (medioPagoActual instanceof ShvCobMedioPagoDebitoProximaFactura && (!(facturaActual instanceof ShvCobFacturaUsuario))){
					facturaActual.setFechaValor(calcularFechaValorTransaccion(facturaActual, medioPagoParcial));
					ShvCobMedioPago medioPagoDebitoProximaFactura = instanciarMedioPagoDebitoProximaFacturaADemanda(medioPagoParcial, facturaActual, componentes.getIdOperacion());
					medioPagoDebitoProximaFactura.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoDebitoProximaFactura);
				}
				else {
					cobroBatchSoporteServicio.agregarTipoCambioFactura(facturaActual, medioPagoParcial);
					
					medioPagoParcial.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoParcial);
				}
				
				saldoActualFactura = saldoActualFactura.subtract(medioPagoParcial.getImporte());
				medioPagoActual.setImporte(medioPagoActual.getImporte().subtract(medioPagoParcial.getImporte()));
				// The first partial use starts the accumulated amount instead of adding to a null.
				if (Validaciones.isObjectNull(medioPagoActual.getMontoAcumuladoSimulacion())){
					medioPagoActual.setMontoAcumuladoSimulacion(medioPagoParcial.getImporte());
				}
				else {
					medioPagoActual.setMontoAcumuladoSimulacion(medioPagoActual.getMontoAcumuladoSimulacion().add(medioPagoParcial.getImporte()));
				}
				
				saldoActualMedioPago = medioPagoActual.getImporte();
			}
			else {
				// The whole payment mean fits in what the invoice still owes, so it is attached as
				// is and the invoice balance stays zero or above.
				if (medioPagoActual instanceof ShvCobMedioPagoDebitoProximaFactura && (!(facturaActual instanceof ShvCobFacturaUsuario))){
					facturaActual.setFechaValor(calcularFechaValorTransaccion(facturaActual, medioPagoActual));
					ShvCobMedioPago medioPagoDebitoProximaFactura = instanciarMedioPagoDebitoProximaFacturaADemanda(medioPagoActual, facturaActual, componentes.getIdOperacion());
					medioPagoDebitoProximaFactura.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoDebitoProximaFactura);
				}
				else {
					cobroBatchSoporteServicio.agregarTipoCambioFactura(facturaActual, medioPagoActual);
					
					medioPagoActual.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoActual);
				}
				
				saldoActualFactura = saldoActualFactura.subtract(medioPagoActual.getImporte());
				
				saldoActualMedioPago = BigDecimal.ZERO;
			}
			
			fechaValorActual = calcularFechaValorTransaccion(facturaActual, medioPagoActual);
			transaccionActual.getFactura().setFechaValor(fechaValorActual);
			
			// Both balances can reach zero in the same pass, and then the next pass draws a new
			// invoice and a new payment mean.
			if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){				
				componentes.getListaMediosDePago().remove(medioPagoActual); 
			}
			
			if (saldoActualFactura.compareTo(BigDecimal.ZERO) == 0){
				componentes.getListaFacturas().remove(facturaActual);
			}
		}
		
		// The set returned is the one built by this call, not the one filled above.
		listaTransacciones = calcularNumeroTransaccionFicticio(listaTransacciones);
		return listaTransacciones;
	}
	
}
