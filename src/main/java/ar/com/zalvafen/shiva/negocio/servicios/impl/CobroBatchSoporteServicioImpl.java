package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenAplicacionImporteCompensacionDocumentoCapDetalle;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobFactura;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobMedioPago;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRenglonSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITipoMedioPagoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoComprobanteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionCesionCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIIBB;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIntercompany;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionOtras;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoPlanDePago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoRemanente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoSaldoACobrar;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Support service for batch cobros. It maps an edition cobro into batch components, rebuilds the
 * cobro entity for an id, prorates CAP compensations, sets charge origins and legends, and checks
 * value balances for the simulation.
 */
public class CobroBatchSoporteServicioImpl extends Servicio implements ICobroBatchSoporteServicio {

	/**
	 * Inyectado por Spring.
	 */
	@Autowired
	private ITipoMedioPagoServicio tipoMedioPagoServicio;
	
	/**
	 * Inyectado por Spring.
	 */
	@Autowired
	private IParametroServicio parametroServicio;
	
	/**
	 * Inyectado por Spring.
	 */
	@Autowired
	private IValorServicio valorServicio;
	
	/**
	 * Inyectado por Spring.
	 */
	@Autowired
	private ICobroDao cobroDao;
	
	/**
	 * Inyectado por Spring.
	 */
	@Autowired
	private ITipoComprobanteDao tipoComprobanteDao;
	
	/**
	 * Inyectado por Spring.
	 */
	@Autowired
	private IMensajeriaTransaccionDao mensajeriaTransaccionDao;
	
	/**
	 * Converts the edition cobro into batch components. First the header data, then the invoices
	 * and the medios, each sorted for the simulation. Then, depending on the treatment type,
	 * either one extra medio or a treatment object. DEBITO_PROX_FAC and SALDO_A_COBRAR become
	 * medios and leave the treatment null. Empresa and segmento are dereferenced directly and must
	 * be present. The OtrosMedioPago entries of edCobro get their monedaImporteAUtilizar
	 * overwritten along the way.
	 */
	@Override
	public ComponentesCobroBatch convertirCobroEnEdicionEnComponentesCobroBatch(ShvCobEdCobro edCobro) throws NegocioExcepcion,ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion {
		ComponentesCobroBatch componentesCobroBatch = new ComponentesCobroBatch();
		componentesCobroBatch.setIdCobro(edCobro.getIdCobro());
		componentesCobroBatch.setIdOperacion(edCobro.getIdOperacion());
		// The creator of the batch cobro is the last user who modified the edition.
		componentesCobroBatch.setUsuarioCreacion(edCobro.getUsuarioUltimaModificacion());
		componentesCobroBatch.setWorkflow(edCobro.getWorkflow());
		componentesCobroBatch.setIdEmpresa(edCobro.getEmpresa().getIdEmpresa());
		componentesCobroBatch.setIdSegmento(edCobro.getSegmento().getIdSegmento());
		componentesCobroBatch.setMonedaOperacion(edCobro.getMonedaOperacion());
		
		/** Mapeamos documentos a cobrar(facturas) */
		componentesCobroBatch.setListaFacturas(this.mapearDocumentosACobrar(edCobro));
		if (componentesCobroBatch.getListaFacturas().size()>1){	
			//si hay mas de una factura aplicable, se ordenan para la simulacion
			Collections.sort(componentesCobroBatch.getListaFacturas(), new ComparatorOrdenSimulacionShvCobFactura());
		}
		
		/** Mapeamos medios de pago a utilizar. */
		componentesCobroBatch.setListaMediosDePago(this.mapearMediosPagoAUtilizar(edCobro));
		if (componentesCobroBatch.getListaMediosDePago().size()>1){
			//Si hay más de un medio de pago, se ordenan para la simulacion
			Collections.sort(componentesCobroBatch.getListaMediosDePago(), new ComparatorOrdenSimulacionShvCobMedioPago());
		}
				
		/** Mapeamos los debitos que generaran un medio de pago(débito por proxima factura o saldo a cobrar) */
		if (!Validaciones.isObjectNull(edCobro.getTratamientoDiferencia()) && 
				TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.equals(
						edCobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())){
			// Added after the sort, so this generated medio always sits last, outside the
			// comparator order. Its amount currency is taken from
			// obtenerUltimaFacturaPorFechaVencimiento(). At most one of this block and the next
			// runs, because the treatment has a single type.
			componentesCobroBatch.getListaMediosDePago().add(this.mapearDebitoProximaFactura(edCobro.getTratamientoDiferencia(), 
				componentesCobroBatch.obtenerUltimaFacturaPorFechaVencimiento(),componentesCobroBatch.getIdOperacion()));
		}
		if(!Validaciones.isObjectNull(edCobro.getTratamientoDiferencia()) && 
				TipoTratamientoDiferenciaEnum.SALDO_A_COBRAR.equals(
						edCobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())){
			componentesCobroBatch.getListaMediosDePago().add(this.mapearSaldoACobrar(edCobro.getTratamientoDiferencia(), 
					componentesCobroBatch.obtenerUltimaFacturaPorFechaVencimiento(),componentesCobroBatch.getIdOperacion()));
		}
		
		/** Mapeamos el tratamiento para los saldos remanentes del cobro. */
		componentesCobroBatch.setTratamientoDiferencia(this.mapearTratamientoDiferencia(edCobro));
	
		return componentesCobroBatch;
	}
	
	/**
	 * Builds a new cobro with the same id from the components; it is not saved here.
	 * getOperacion() must be non-null, because idCaja is written onto it.
	 */
	@Override
	public ShvCobCobro armarCobro(ComponentesCobroBatch componentesCobroBatch) throws NegocioExcepcion {

		Long idCobro = componentesCobroBatch.getIdCobro();
		Long idOperacion = componentesCobroBatch.getIdOperacion();
		ShvCobCobro cobro;
		
		try{
			cobro = cobroDao.buscarCobro(idCobro);
			// If a cobro with this id already exists, its operation messages and then the cobro
			// itself are removed. Rebuilding for the same id therefore starts from nothing. A
			// persistence failure in either step is rethrown as NegocioExcepcion before anything
			// new is built.
			if (!Validaciones.isObjectNull(cobro)) {
				mensajeriaTransaccionDao.borrarMensajesPorIdOperacion(idOperacion);
				cobroDao.eliminar(idCobro);
			}	
			
		}catch(PersistenciaExcepcion e){
			throw new NegocioExcepcion(e);
		}
        
		// idCaja is read from the "idCaja.shiva" parameter on every call and set on the operation
		// shared with the components.
		componentesCobroBatch.getOperacion().setIdCaja(parametroServicio.getValorTexto("idCaja.shiva"));
        ShvCobCobro nuevoCobro = new ShvCobCobro();
        nuevoCobro.setIdCobro(idCobro);
        nuevoCobro.setOperacion(componentesCobroBatch.getOperacion());
        nuevoCobro.setWorkflow(componentesCobroBatch.getWorkflow());
        nuevoCobro.setMonedaOperacion(componentesCobroBatch.getMonedaOperacion());
        
		return nuevoCobro;
	}
	
	
	/**
	 * Mapea los documentos a cobrar desde el modelo de edicion hacia el modelo de CTAS.
	 * 
	 * @param edCobro a pasar por el mapeador.
	 * @return una lista de objetos documentos a cobrar ya mapeados.
	 */
	private List<ShvCobFactura> mapearDocumentosACobrar(ShvCobEdCobro edCobro){
		List<ShvCobFactura> listaFacturas = new ArrayList<ShvCobFactura>();
		ShvCobFactura factura;
		for(ShvCobEdDebito debito : edCobro.getDebitos()){
			factura = null;
			if (SistemaEnum.CALIPSO.equals(debito.getSistemaOrigen())){
				factura = this.mapearDocumentoACobrarCalipso(debito);
				
				} else if (SistemaEnum.MIC.equals(debito.getSistemaOrigen())) {
				factura = this.mapearDocumentoACobrarMic(debito);
			}
			listaFacturas.add(factura);
		}
		//Documento a cobrar ingresado manualmente por el usuario
		for(ShvCobEdOtrosDebito debito : edCobro.getOtrosDebitos()){
			factura = null;
			factura = this.mapearDocumentoACobrarUsuario(debito);
			listaFacturas.add(factura);
		}
		return listaFacturas;
	}
	
	/**
	 * Mapea un documento a cobrar (factura y/o nota de debito) de Calipso.
	 * 
	 * @param debito a mapear.
	 * @return un documento a cobrar de tipo Calipso.
	 */
	private ShvCobFactura mapearDocumentoACobrarCalipso(ShvCobEdDebito debito){//factura Calipso
		
		ShvCobFacturaCalipso facturaCalipso = new ShvCobFacturaCalipso();
		
		// The cast holds because the common mapping fills and returns the same instance it
		// receives.
		facturaCalipso = (ShvCobFacturaCalipso) this.mapearDocumentosACobrarCamposComunes(debito, facturaCalipso);
		facturaCalipso.setRazonSocialClienteLegado(debito.getRazonSocialCliente());
		facturaCalipso.setTipoCliente(debito.getTipoCliente());
		facturaCalipso.setTipoCambio(debito.getTipoDeCambio());
		facturaCalipso.setCuit(debito.getCuit());
		facturaCalipso.setFechaVencimiento(debito.getFechaVencimiento());
		facturaCalipso.setMoneda(debito.getMoneda());
		
		facturaCalipso.setSaldoActual(debito.getSaldoPesificado());
				
		facturaCalipso.setImporteOriginal(debito.getImportePriVencPesificado());		
		
		facturaCalipso.setFechaEmision(debito.getFechaEmision());
		facturaCalipso.setIdDocumentoCuentaCobranza(new Long(debito.getIdDocCuentaCobranza().intValue()));
		facturaCalipso.setGeneradoPorCobro(SiNoEnum.NO);
		facturaCalipso.setSistemaOrigen(SistemaEnum.CALIPSO);
		facturaCalipso.setSinDiferenciaCambio(debito.getCheckSinDiferenciaCambio());
		facturaCalipso.setSubtipo(debito.getSubtipoDakota());
		
		// This comparison depends on monedaImporteCobrar, which the common mapping sets, so it
		// must stay after that call. getMoneda() must not be null here. When the debt is charged
		// in its own currency, the original-currency amounts replace the pesified ones set above.
		// Otherwise the pesified amounts stay in the main fields and the original-currency amounts
		// go to the MonedaOrigen fields.
		if (facturaCalipso.getMoneda().equals(facturaCalipso.getMonedaImporteCobrar())){
			
			facturaCalipso.setImporteOriginal(debito.getImportePriVencMonedaOrigen());					
			facturaCalipso.setSaldoActual(debito.getSaldoPriVencMonedaOrigen());
			
		} else {
			
			facturaCalipso.setImporteOriginal(debito.getImportePriVencPesificado());
			facturaCalipso.setSaldoActual(debito.getSaldoPesificado());
			
			facturaCalipso.setImporteOriginalMonedaOrigen(debito.getImportePriVencMonedaOrigen());	
			facturaCalipso.setSaldoActualMonedaOrigen(debito.getSaldoPriVencMonedaOrigen());

		}
		
		return facturaCalipso;
	}
	
	/**
	 * Mapea un documento a cobrar (factura y/o nota de debito) de MIC.
	 * 
	 * @param debito a mapear.
	 * @return un documento a cobrar de tipo MIC.
	 */
	private ShvCobFactura mapearDocumentoACobrarMic(ShvCobEdDebito debito){//factura MIC
		
		ShvCobFacturaMic facturaMic = new ShvCobFacturaMic();
		
		// Same instance returned by the common mapping, so the cast to the MIC type holds.
		facturaMic = (ShvCobFacturaMic) this.mapearDocumentosACobrarCamposComunes(debito, facturaMic);
		facturaMic.setFechaEmision(debito.getFechaEmision());
		facturaMic.setMarketingCustomerGroup(debito.getMarketingCustomerGroup());
		facturaMic.setRazonSocialClienteLegado(debito.getRazonSocialCliente());
		facturaMic.setTipoCliente(debito.getTipoCliente());
		// The MIC reference number is used when present; otherwise the DUC reference is used.
		if (!Validaciones.isObjectNull(debito.getNumeroReferenciaMic())){
			facturaMic.setIdReferenciaFactura(debito.getNumeroReferenciaMic().toString());
		} else {
			facturaMic.setIdReferenciaFactura(debito.getNumeroReferenciaDuc());
		}
		// A DUC type fills tipoDuc and leaves tipoFactura untouched. Without it, tipoFactura is
		// set, with 0 when the debit has no invoice type.
		if (!Validaciones.isObjectNull(debito.getTipoDuc())){
			facturaMic.setTipoDuc(debito.getTipoDuc().codigo());
		} else {
			facturaMic.setTipoFactura(!Validaciones.isObjectNull(debito.getTipoFactura())?debito.getTipoFactura().codigo():0);
		}
		facturaMic.setCuit(debito.getCuit());
		facturaMic.setFechaVencimiento(debito.getFechaVencimiento());
		facturaMic.setImporteOriginal(debito.getImportePriVencMonedaOrigen());
		facturaMic.setSaldoActual(debito.getSaldoPriVencMonedaOrigen());
		facturaMic.setFechaPuestaCobro(debito.getFechaPuestaCobro());
		facturaMic.setFechaUltimoPagoParcial(debito.getFechaUltimoPagoParcial());
		facturaMic.setFechaEmision(debito.getFechaEmision());
		// la fecha de segundo vencimiento se toma de la fecha de vencimiento mora
		facturaMic.setFechaSegundoVencimiento(debito.getFechaVencimientoMora());
		facturaMic.setGeneradoPorCobro(SiNoEnum.NO); 
		facturaMic.setSistemaOrigen(SistemaEnum.MIC);
		
		facturaMic.setCicloFacturacion(debito.getCicloFacturacion());
		facturaMic.setEstadoConceptoTerceros(debito.getEstadoConceptoTerceros());
		
		facturaMic.setCobrarSegundoVencimiento(debito.getCheckCobrarSegVencimiento());
		facturaMic.setDestransferirTerceros(debito.getCheckDestranferirTerceros());
		facturaMic.setImporteOriginal(debito.getImportePriVencMonedaOrigen());
		facturaMic.setSaldoActual(debito.getSaldoPriVencMonedaOrigen());
		
		facturaMic.setPosibilidadDestransferencia(debito.getPosibilidadDestransferencia());
		facturaMic.setImporteTercerosTransferidos(debito.getImporteTercerosTransferidos());
		facturaMic.setSaldoTerceroFinanciableNOTransferible(debito.getSaldoTerceroFinanciableNOTransferible());
		facturaMic.setSaldoTerceroFinanciableTransferible(debito.getSaldoTerceroFinanciableTransferible());
		facturaMic.setSaldoTerceroNOFinanciableTransferible(debito.getSaldoTerceroNOFinanciableTransferible());
		

		return facturaMic;
	}
	
	/**
	 * Mapea un documento a cobrar (factura y/o nota de debito) no existente ni en Calipso ni en MIC.
	 * 
	 * @param debito a mapear.
	 * @return un documento a cobrar de tipo debito ingresado manualmente por el usuario (de otro sistema).
	 */
	private ShvCobFactura mapearDocumentoACobrarUsuario(ShvCobEdOtrosDebito debito){//factura Usuario
		
		ShvCobFacturaUsuario facturaUsuario = new ShvCobFacturaUsuario();
		
		facturaUsuario.setClaseComprobante(debito.getClaseComprobante());
		facturaUsuario.setSucursalComprobante(debito.getSucursalComprobante());
		facturaUsuario.setNumeroComprobante(debito.getNumeroComprobante());
		facturaUsuario.setIdClienteLegado(debito.getIdClienteLegado());
		facturaUsuario.setImporteCobrar(debito.getImporte());
		facturaUsuario.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		facturaUsuario.setMontoAcumuladoSimulacion(BigDecimal.ZERO);
		facturaUsuario.setSistemaOrigen(debito.getSistema());
		// The comprobante type is looked up through the DAO from the debit's code, the same as for
		// Calipso and MIC debits.
		facturaUsuario.setTipoComprobante(tipoComprobanteDao.buscarComprobante(debito.getTipoComprobante()));
		facturaUsuario.setSociedad(debito.getSociedad());
		facturaUsuario.setTrasladarIntereses(SiNoEnum.NO);
		facturaUsuario.setIdDebitoOrigen(debito.getPk().getIdOtrosDebito());
		facturaUsuario.setIdCobro(debito.getPk().getCobro().getIdCobro());
		facturaUsuario.setFechaVencimiento(debito.getFechaVencimiento());
		facturaUsuario.setMoneda(debito.getMoneda());
		facturaUsuario.setMonedaImporteCobrar(debito.getMonedaImporteACobrar());
		facturaUsuario.setTipoCambio(debito.getTipoCambio());
		facturaUsuario.setSinDiferenciaCambio(debito.getCheckSinDiferenciaCambio());
		facturaUsuario.setIdAdjunto(debito.getIdAdjunto());
		facturaUsuario.setReferencia(String.valueOf(debito.getReferencia()));
		// The amount applied at emission date is the amount to charge in original currency.
		facturaUsuario.setImporteAplicadoAFechaEmision(debito.getImporteCobroarMonedaOrigen()); 
										
		return facturaUsuario;
	}
	
	/**
	 * Mapea los medios de pago (créditos) a utilizar.
	 * 
	 * @param edCobro.
	 * @return lista de medios de pago mapeados.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private List<ShvCobMedioPago> mapearMediosPagoAUtilizar(ShvCobEdCobro edCobro) throws NegocioExcepcion{
		List<ShvCobMedioPago> listaMediosDePago = new ArrayList<ShvCobMedioPago>();
		ShvCobMedioPago medioPago = null;
		//medios del ShvCobEdCredito
		for (ShvCobEdCredito credito : edCobro.getCreditos()) {
			medioPago = null;
			String creditoIdTipoMedioPago = credito.getTipoMedioPago().getIdTipoMedioPago();
			if (TipoCreditoEnum.CHEQUE.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.CHEQUEDIF.getIdTipoMedioPago().equals(creditoIdTipoMedioPago) ||
					TipoCreditoEnum.EFECTIVO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago) ||
					TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoMedioPago().equals(creditoIdTipoMedioPago) ||
					TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUEDIF.getIdTipoMedioPago().equals(creditoIdTipoMedioPago) ||
					TipoCreditoEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago) ||
					TipoCreditoEnum.INTERDEPOSITO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.IMPUESTO_AL_SELLO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.RETENCION_SEGURIDAD_SOCIAL.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.RETENCION_GANANCIA.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.RETENCION_IVA.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.RETENCION_IIBB.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.RETENCION_IVA_RG3349.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.IMPUESTO_TASAS_MUNICIPALES.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)||
					TipoCreditoEnum.TRANSFERENCIA.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				
				// The types listed above are the Shiva values: cash, checks, deposit slips,
				// interdeposit, transfer and tax retentions. All of them become
				// ShvCobMedioPagoShiva.
				medioPago = this.mapearValorShiva(credito);
				
			} else if (TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)	&&	SistemaEnum.CALIPSO.equals(credito.getSistemaOrigen())){
				
				// Credit notes are told apart by the credit's source system: Calipso ones here,
				// MIC ones further down.
				medioPago = this.mapearNotaCreditoCalipso(credito);
				
			} else if (TipoCreditoEnum.REMANENTE_ACTUALIZABLE.getIdTipoMedioPago().equals(creditoIdTipoMedioPago) ||
					TipoCreditoEnum.REMANENTE_NO_ACTUALIZABLE.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				
				medioPago = this.mapearRemanente(credito);
				
			} else if (TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)	&&	SistemaEnum.MIC.equals(credito.getSistemaOrigen())){
				medioPago = this.mapearNotaCreditoMIC(credito);
			
			} else if (TipoCreditoEnum.PAGOACUENTA.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearPagoACuenta(credito);
			}
			if (!Validaciones.isObjectNull(medioPago)) {
				listaMediosDePago.add(medioPago);
			}
		}
		
		//medios del ShvCobEdOtrosMedioPago
		for (ShvCobEdOtrosMedioPago credito : edCobro.getMediosPagos()) {
			medioPago = null;
			String creditoIdTipoMedioPago = credito.getTipoMedioPago().getIdTipoMedioPago();
			// La moneda del importe a utilizar se toma de la moneda de la operacion del cobro
			credito.setMonedaImporteAUtilizar(edCobro.getMonedaOperacion());
			if (TipoCreditoEnum.DESISTIMIENTO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearDesistimiento(credito);
				
			} else if (TipoCreditoEnum.PLANPAGO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearPlanDePago(credito);	
				
			} else if (TipoCreditoEnum.OTRAS_COMPENSACIONES.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearOtraCompensacion(credito);
				
			} else if (TipoCreditoEnum.IIBB.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearCompensacionIIBB(credito);
				
			} else if (TipoCreditoEnum.CESION_CREDITOS.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearCompensacionCesionCreditos(credito);
				
			} else if (TipoCreditoEnum.PROVEEDORES.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearCompensacionProveedores(credito);
				
			} else if (TipoCreditoEnum.LIQUIDOPRODUCTO.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearCompensacionLiquidoProducto(credito);
				
			} else if (TipoCreditoEnum.INTERCOMPANY.getIdTipoMedioPago().equals(creditoIdTipoMedioPago)){
				medioPago = this.mapearCompensacionIntercompany(credito);
			}
			if (!Validaciones.isObjectNull(medioPago)) {
				listaMediosDePago.add(medioPago);
			}
		}
		return listaMediosDePago;
	}
	
	/**
	 * Mapea los campos comunes a un documento a cobrar Calipso y a un documento a cobrar MIC.
	 * 
	 * @param debito a mapear.
	 * @param factura a mapear.
	 * @return un documento a cobrar ya con los campos comunes mapeados.
	 */
	private ShvCobFactura mapearDocumentosACobrarCamposComunes(ShvCobEdDebito debito, ShvCobFactura factura){
		
		factura.setTipoComprobante(tipoComprobanteDao.buscarComprobante(debito.getTipoComprobante()));
		factura.setClaseComprobante(debito.getClaseComprobante());
		factura.setSucursalComprobante(debito.getSucursalComprobante());
		factura.setNumeroComprobante(debito.getNumeroComprobante());
		factura.setIdClienteLegado(debito.getIdClienteLegado());
		factura.setImporteCobrar(debito.getImporteACobrar());
		// An acuerdo that is null, empty or a dash is stored as null.
		factura.setAcuerdoTrasladoCargo(!Validaciones.isNullEmptyOrDash(debito.getAcuerdoFacturacion())?debito.getAcuerdoFacturacion():null);
		// The estado is converted by name only when present; otherwise it is null.
		factura.setEstadoAcuerdoTrasladoCargo(Validaciones.isObjectNull(debito.getEstadoAcuerdoFacturacion()) ? null : 
			EstadoAcuerdoFacturacionEnum.getEnumByName(debito.getEstadoAcuerdoFacturacion()));
		// The client of the acuerdo is always the debit's own client.
		factura.setIdClienteLegadoAcuerdoTrasladoCargo(debito.getIdClienteLegado());
		factura.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		factura.setMontoAcumuladoSimulacion(BigDecimal.ZERO);
		factura.setTrasladarIntereses(SiNoEnum.NO);
		factura.setMigradoDeimos(debito.getMarcaMigradoDeimos());
		factura.setIdDebitoOrigen(debito.getPk().getIdDebito());
		factura.setIdCobro(debito.getPk().getCobro().getIdCobro());
		factura.setMonedaImporteCobrar(debito.getMonedaImporteACobrar());
		factura.setSociedad(debito.getSociedad());
		
		return factura;
	}
	
	/**
	 * Mapea el créditoED de tipo remanente hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Remanente.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearRemanente(ShvCobEdCredito credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoRemanente medioPago = new ShvCobMedioPagoRemanente();
		
		medioPago.setIdClienteLegado(credito.getIdClienteLegado());
		medioPago.setTipoRemanente(credito.getCodigoTipoRemamente());
		
		StringBuffer cuenta=new StringBuffer();
		// The remanente account is the client id padded to 10 digits followed by the account
		// padded to 3, read as a number. Client 12345 with account 7 gives "0000012345007", stored
		// as 12345007. Leading zeros disappear in the Long, but the last three digits are always
		// the account. Both values must be non-null.
		cuenta.append(Utilidad.rellenarCerosIzquierda(credito.getIdClienteLegado().toString(), 10));
		cuenta.append(Utilidad.rellenarCerosIzquierda(credito.getCuenta().toString(), 3));
		medioPago.setCuentaRemanente(new Long(cuenta.toString()));
		
		medioPago.setMoneda(credito.getMoneda());
		medioPago.setFechaAlta(credito.getFechaAlta());
		medioPago.setMigradoDeimos(credito.getMarcaMigradoDeimos());
		//SEGÚN CORRESPONDA INICIALIZAMOS EL ESTADO DEL CAMPO MIGRADO DE DEIMOS
		if (SiNoEnum.SI.equals(medioPago.getMigradoDeimos())){
			// Deimos state is PENDIENTE only when the credit is marked SI as migrated. NO or null
			// gives NO_APLICA. The same rule repeats in the other credit mappers.
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.PENDIENTE);
		} else {
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		}
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporteAUtilizar());
		// Remanentes are always recorded with MIC as source system.
		medioPago.setSistemaOrigen(SistemaEnum.MIC);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdCredito());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;
	}
	
	/**
	 * Mapea el créditoED de tipo Nota de Crédito de Calipso hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Nota de Crédito de Calipso.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearNotaCreditoCalipso(ShvCobEdCredito credito)throws NegocioExcepcion{//nota de credito Calipso
		
		ShvCobMedioPagoNotaCreditoCalipso medioPago = new ShvCobMedioPagoNotaCreditoCalipso();
		
		medioPago.setIdClienteLegado(credito.getIdClienteLegado());
		medioPago.setTipoComprobante(credito.getTipoComprobante());
		medioPago.setClaseComprobante(credito.getClaseComprobante());
		medioPago.setSucursalComprobante(credito.getSucursalComprobante());
		medioPago.setNroComprobante(credito.getNumeroComprobante());
		medioPago.setFechaEmision(credito.getFechaEmision());
		medioPago.setGeneradoPorCobro(SiNoEnum.NO);
		medioPago.setIdDocumentoCuentaCobranza(credito.getIdDocumentoCuentaCobranza());
		medioPago.setRazonSocialClienteLegado(credito.getRazonSocialCliente());
		medioPago.setImporteOriginalMonedaOrigen(credito.getImporteMonedaOrigen());
		medioPago.setSaldoActualMonedaOrigen(credito.getSaldoMonedaOrigen());
		medioPago.setTipoCambio(credito.getTipoDeCambio());
		medioPago.setTipoCliente(credito.getTipoCliente());
		medioPago.setFechaVencimiento(credito.getFechaVencimiento());
		medioPago.setMoneda(credito.getMoneda());
		medioPago.setSubtipo(credito.getSubtipo());
		medioPago.setMigradoDeimos(credito.getMarcaMigradoDeimos());
		//SEGÚN CORRESPONDA INICIALIZAMOS EL ESTADO DEL CAMPO MIGRADO DE DEIMOS
		if (SiNoEnum.SI.equals(medioPago.getMigradoDeimos())){
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.PENDIENTE);
		} else {
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		}
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporteAUtilizar());
		medioPago.setSistemaOrigen(SistemaEnum.CALIPSO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdCredito());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		return medioPago;
	}
	
	/**
	 * Mapea el créditoED de tipo Nota de Crédito de MIC hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Nota de Crédito de MIC.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearNotaCreditoMIC(ShvCobEdCredito credito)throws NegocioExcepcion{//nota de credito MIC
		
		ShvCobMedioPagoNotaCreditoMic medioPago = new ShvCobMedioPagoNotaCreditoMic();
		
		medioPago.setIdClienteLegado(credito.getIdClienteLegado());
		medioPago.setTipoComprobante(credito.getTipoComprobante());
		medioPago.setClaseComprobante(credito.getClaseComprobante());
		medioPago.setSucursalComprobante(credito.getSucursalComprobante());
		medioPago.setNroComprobante(credito.getNumeroComprobante());
		// nroReferenciaMic must not be null, since toString() is called on it.
		medioPago.setNumeroNotaCredito(credito.getNroReferenciaMic().toString());
		medioPago.setRazonSocialClienteLegado(credito.getRazonSocialCliente());
		medioPago.setTipoCliente(credito.getTipoCliente());
		medioPago.setCuit(credito.getCuit());
		// The billing cycle goes through its text form into a Long; a null cycle stays null.
		medioPago.setCicloFacturacion(credito.getCicloFacturacion() != null ? new Long(credito.getCicloFacturacion().toString()) : null);
		medioPago.setMarketingCustomerGroup(credito.getMarketingCustomerGroup());
		medioPago.setFechaVencimiento(credito.getFechaVencimiento());
		medioPago.setFechaEmision(credito.getFechaEmision());
		medioPago.setMoneda(credito.getMoneda());
		medioPago.setMigradoDeimos(credito.getMarcaMigradoDeimos());
		//SEGÚN CORRESPONDA INICIALIZAMOS EL ESTADO DEL CAMPO MIGRADO DE DEIMOS
		if (SiNoEnum.SI.equals(medioPago.getMigradoDeimos())){
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.PENDIENTE);
		} else {
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		}
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporteAUtilizar());
		medioPago.setSistemaOrigen(SistemaEnum.MIC);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdCredito());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;
	}
	
	/**
	 * Mapea el créditoED de tipo Pago a cuenta (Calipso) hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Pago a Cuenta.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearPagoACuenta(ShvCobEdCredito credito)throws NegocioExcepcion{
		
		// Pagos a cuenta are always recorded as Calipso, and they carry the credit's exchange
		// rate.
		ShvCobMedioPagoCTA medioPago = new ShvCobMedioPagoCTA();
		
		medioPago.setFechaEmision(credito.getFechaEmision());
		medioPago.setIdClienteLegado(credito.getIdClienteLegado());
		medioPago.setTipoComprobante(credito.getTipoComprobante());
		medioPago.setClaseComprobante(credito.getClaseComprobante());
		medioPago.setSucursalComprobante(credito.getSucursalComprobante());
		medioPago.setNroComprobante(credito.getNumeroComprobante());
		medioPago.setGeneradoPorCobro(SiNoEnum.NO);
		medioPago.setIdDocumentoCuentaCobranza(credito.getIdDocumentoCuentaCobranza());
		medioPago.setMoneda(credito.getMoneda());
		medioPago.setMigradoDeimos(credito.getMarcaMigradoDeimos());
		//SEGÚN CORRESPONDA INICIALIZAMOS EL ESTADO DEL CAMPO MIGRADO DE DEIMOS
		if (SiNoEnum.SI.equals(medioPago.getMigradoDeimos())){
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.PENDIENTE);
		} else {
			medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		}
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporteAUtilizar());
		medioPago.setSistemaOrigen(SistemaEnum.CALIPSO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdCredito());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoCambio(credito.getTipoDeCambio());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED de tipo Otra compensación hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Otra compensación.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearOtraCompensacion(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoCompensacionOtras medioPago = new ShvCobMedioPagoCompensacionOtras();
		
		// Each client row points back to the medio it belongs to before the set is attached. The
		// other compensation mappers build their client set the same way.
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		medioPago.setFecha(credito.getFecha());
		medioPago.setNumeroCompensacion(credito.getNroActa());
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED de tipo Compensación por IIBB hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de IIBB.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearCompensacionIIBB(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{

		ShvCobMedioPagoCompensacionIIBB medioPago = new ShvCobMedioPagoCompensacionIIBB();

		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		medioPago.setFecha(credito.getFecha());
		medioPago.setNumeroCompensacion(credito.getNroActa());
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		medioPago.setImporte(credito.getImporte());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setProvincia(credito.getProvincia());
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		
		return medioPago;
	}
	
	/**
	 * Mapea el créditoED de tipo Compensación por Cesión de créditos hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Cesión de créditos.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearCompensacionCesionCreditos(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoCompensacionCesionCredito medioPago = new ShvCobMedioPagoCompensacionCesionCredito();
		
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		medioPago.setFecha(credito.getFecha());
		medioPago.setNumeroCompensacion(credito.getNroActa());
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		
		return medioPago;
	}
	
	/**
	 * Mapea el créditoED de tipo Compensación por Proveedores hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Proveedores.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearCompensacionProveedores(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoCompensacionProveedor medioPago = new ShvCobMedioPagoCompensacionProveedor();
		
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		//Mapeamos el documento CAP de los medios de pago.(DD)
		medioPago.setDocumentoCap(this.mapearDocumentoCap(credito));
		medioPago.setFecha(credito.getFecha());
		// Without an acta number, the fixed text "Pendiente Generar Sap" is stored as compensation
		// number. Only proveedores and liquido producto do this; the other kinds copy the acta
		// number as is.
		medioPago.setNumeroCompensacion(credito.getNroActa() != null ? credito.getNroActa() : "Pendiente Generar Sap");
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED de tipo Compensación por Intercompany hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Intercompany.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearCompensacionIntercompany(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoCompensacionIntercompany medioPago = new ShvCobMedioPagoCompensacionIntercompany();
		
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		medioPago.setFecha(credito.getFecha());
		medioPago.setNumeroCompensacion(credito.getNroActa());
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED de tipo Compensación por Líquido de Producto hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Líquido de Producto.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearCompensacionLiquidoProducto(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoCompensacionLiquidoProducto medioPago = new ShvCobMedioPagoCompensacionLiquidoProducto();
		
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		//Mapeamos el documento CAP de los medios de pago.(LP)
		medioPago.setDocumentoCap(this.mapearDocumentoCap(credito));
		medioPago.setFecha(credito.getFecha());
		// Same placeholder rule as for proveedores when the acta number is missing.
		medioPago.setNumeroCompensacion(credito.getNroActa() != null ? credito.getNroActa() : "Pendiente Generar Sap");
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		medioPago.setSubTipo(credito.getSubTipo());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED de tipo Compensación por Desistimiento hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Desistimiento.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearDesistimiento(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoDesistimiento medioPago = new ShvCobMedioPagoDesistimiento();
		
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		medioPago.setFecha(credito.getFecha());
		medioPago.setNumeroActa(credito.getNroActa());
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED de tipo Plan de Pago hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de Plan de Pago.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearPlanDePago(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoPlanDePago medioPago = new ShvCobMedioPagoPlanDePago();
		
		Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>();
		for (ShvCobEdMedioPagoCliente edMedioPagoCliente : credito.getListaMedioPagoCliente()){
			ShvCobMedioPagoCliente medioPagoCliente = new ShvCobMedioPagoCliente();
			medioPagoCliente.setIdClienteLegado(edMedioPagoCliente.getIdClienteLegado());
			medioPagoCliente.setMedioPagoUsuario(medioPago);
			listaClientesMedioPago.add(medioPagoCliente);
		}
		medioPago.setListaMedioPagoClientes(listaClientesMedioPago);
		medioPago.setFecha(credito.getFecha());
		medioPago.setMoneda(credito.getMonedaImporteAUtilizar());
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporte());
		medioPago.setSistemaOrigen(SistemaEnum.USUARIO);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdMedioPago());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;

	}
	
	/**
	 * Mapea el créditoED (medio de pago) formato Shiva hacia un medio de pago CTA.
	 * 
	 * @param credito a mapear.
	 * @return un medio de pago formato CTA de un Valor de Shiva.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearValorShiva(ShvCobEdCredito credito)throws NegocioExcepcion{

		ShvCobMedioPagoShiva medioPago = new ShvCobMedioPagoShiva();
		medioPago.setIdValor(credito.getIdValor());
		medioPago.setIdClienteLegado(credito.getIdClienteLegado());
		// Shiva values are always in PES, while monedaImporte follows the credit.
		medioPago.setMoneda(MonedaEnum.PES);
		medioPago.setFechaValor(credito.getFechaValor());
		medioPago.setReferencia(credito.getReferenciaValor());
		medioPago.setIdTipoValor(new Long(credito.getTipoCredito().getIdTipoValor()));
		// The retention type is null when the credit has none.
		medioPago.setIdTipoRetencionImpuesto(Validaciones.isObjectNull(credito.getTipoRetencion())?null:new Long(credito.getTipoRetencion().getId()));
		medioPago.setMigradoDeimos(SiNoEnum.NO);
		medioPago.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
		medioPago.setTipoMedioPago(credito.getTipoMedioPago());
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setImporte(credito.getImporteAUtilizar());
		medioPago.setSistemaOrigen(SistemaEnum.SHIVA);
		medioPago.setIdCreditoOrigen(credito.getPk().getIdCredito());
		medioPago.setIdCobro(credito.getPk().getCobro().getIdCobro());
		medioPago.setMonedaImporte(credito.getMonedaImporteAUtilizar());
		
		return medioPago;
	}
	
	/**
	 * Mapea un tratamiento de diferencia Débito Próxima factura (Tratamiento para los saldos remanentes) hacia un medio de pago CTA
	 * 
	 * @param tratamientoDiferencia.
	 * @param ultimaFactura de la que se toma la moneda del importe.
	 * @param idOperacion.
	 * @return un medio de pago CTA de Débito Próxima Factura.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearDebitoProximaFactura(ShvCobEdTratamientoDiferencia tratamientoDiferencia,
			ShvCobFactura ultimaFactura, Long idOperacion)throws NegocioExcepcion{
		ShvCobMedioPagoDebitoProximaFactura medioPago = null;
		
		// Repeats the caller's type check. Any other type, or a null treatment, returns null.
		if(!Validaciones.isObjectNull(tratamientoDiferencia) && 
				TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.equals(
						tratamientoDiferencia.getTipoTratamientoDiferencia())){
			
			medioPago = new ShvCobMedioPagoDebitoProximaFactura();
			medioPago.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.DEBITO_PROXIMA_FACTURA_MIC));
			medioPago.setFecha(Utilidad.obtenerFechaActual());
			
			medioPago.setImporte(tratamientoDiferencia.getImporte());
			// The amount currency comes from the given invoice, while the medio currency comes
			// from the treatment. ultimaFactura must be non-null when the type matches.
			medioPago.setMonedaImporte(ultimaFactura.getMonedaImporteCobrar());
			medioPago.setMoneda(tratamientoDiferencia.getMoneda());
			
		}
		return medioPago;
	}
	
	/**
	 * Mapea un tratamiento de diferencia Saldo a cobrar (Tratamiento para los saldos remanentes) hacia un medio de pago CTA
	 * 
	 * @param tratamientoDiferencia.
	 * @param ultimaFactura de la que se toma la moneda del importe.
	 * @param idOperacion.
	 * @return un medio de pago CTA de Saldo a cobrar.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPago mapearSaldoACobrar(ShvCobEdTratamientoDiferencia tratamientoDiferencia,
			ShvCobFactura ultimaFactura, Long idOperacion)throws NegocioExcepcion{
		ShvCobMedioPagoSaldoACobrar medioPago = null;
		
		if(!Validaciones.isObjectNull(tratamientoDiferencia) && 
				TipoTratamientoDiferenciaEnum.SALDO_A_COBRAR.equals(
						tratamientoDiferencia.getTipoTratamientoDiferencia())){
			
			medioPago = new ShvCobMedioPagoSaldoACobrar();
			medioPago.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.SALDO_A_COBRAR));
			medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			medioPago.setFecha(Utilidad.obtenerFechaActual());
			
			medioPago.setImporte(tratamientoDiferencia.getImporte());
			// Same currency split as the next-invoice debit: amount currency from the invoice,
			// medio currency from the treatment.
			medioPago.setMonedaImporte(ultimaFactura.getMonedaImporteCobrar());
			medioPago.setMoneda(tratamientoDiferencia.getMoneda());
			
		}
		return medioPago;
	}
	
	/**
	 * Mapea el tratamiento para los saldos remanentes del cobro.
	 * 
	 * @param edCobro a mapear.
	 * @return un tratamiento después de procesar el mapeo.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobTratamientoDiferencia mapearTratamientoDiferencia(ShvCobEdCobro edCobro)throws NegocioExcepcion{
		
		ShvCobEdTratamientoDiferencia edTratamientoDiferencia = edCobro.getTratamientoDiferencia();
		ShvCobTratamientoDiferencia tratamientoDiferencia = null;
	
		// Only these types produce a treatment. A null edition treatment, or any other type such
		// as DEBITO_PROX_FAC or SALDO_A_COBRAR, returns null.
		if (!Validaciones.isObjectNull(edTratamientoDiferencia) &&
				(TipoTratamientoDiferenciaEnum.ENVIO_A_GANANCIAS.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_CREDITO_RED_INTEL.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_POR_CHEQUE.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_PAGO_CUENTA_TERCEROS.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_TRANSFERENCIA_BAN.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia())))
		{
			tratamientoDiferencia = new ShvCobTratamientoDiferencia();
			
			// The edition medio type is kept for types not remapped below. The credit-next-invoice
			// and manual-application branches overwrite it.
			tratamientoDiferencia.setTipoMedioPago(edTratamientoDiferencia.getTipoMedioPago());
			if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC.equals(
					edTratamientoDiferencia.getTipoTratamientoDiferencia())) {
				// Any destination other than MIC, including null, is treated as Calipso.
				if (SistemaEnum.MIC.equals(edTratamientoDiferencia.getSistemaDestino())) {
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.CREDITO_PROXIMA_FACTURA_MIC));					
				} else {
					// si se elige un sistemaDestino calipso el tratamiento quedaria asi:
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.CREDITO_PROXIMA_FACTURA_CALIPSO));	
				}
				tratamientoDiferencia.setSistemaOrigen(edTratamientoDiferencia.getSistemaDestino());
			} else if (TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.equals(
					edTratamientoDiferencia.getTipoTratamientoDiferencia())) {
				if (SistemaEnum.NEGOCIO_NET.equals(edTratamientoDiferencia.getSistemaDestino())) {
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.APLICACION_MANUAL_PERSONAL_NEGOCIO_NET));
				} else if (SistemaEnum.SAP.equals(edTratamientoDiferencia.getSistemaDestino())) {
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.APLICACION_MANUAL_PERSONAL_SAP));
				} else if (SistemaEnum.CABLEVISION.equals(edTratamientoDiferencia.getSistemaDestino())) {
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.APLICACION_MANUAL_FIBERCORP_OPEN));
				} else if (SistemaEnum.FIBERTEL.equals(edTratamientoDiferencia.getSistemaDestino())) {
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.APLICACION_MANUAL_FIBERCORP_SAP));
				} else {
					// Any destination not matched above, including null, ends as NEXTEL.
					tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL);
					tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.APLICACION_MANUAL_NEXTEL_NEXUS));
				}
				tratamientoDiferencia.setSistemaOrigen(edTratamientoDiferencia.getSistemaDestino());
				// An empty reference is stored as null. Only manual applications carry a
				// reference.
				tratamientoDiferencia.setReferencia(!Validaciones.isNullOrEmpty(edTratamientoDiferencia.getReferencia())
						?edTratamientoDiferencia.getReferencia():null);
			} else {
			// Copiamos el tipoTratamientoDiferencia de la edición si no implica
			// distinguir entre sistemas destinos
				tratamientoDiferencia.setTipoTratamientoDiferencia(edTratamientoDiferencia.getTipoTratamientoDiferencia());
			}
			// EN CASO DE QUE EL TIPOTRATAMIENTO INVOLUCRE ACUERDOS DE FACTURACIÓN SE SETEAN DICHOS DATOS.
			if (!Validaciones.isObjectNull(edTratamientoDiferencia.getAcuerdoFacturacion())){
				// The acuerdo is stored as text. Its estado and client are copied only together
				// with it.
				tratamientoDiferencia.setAcuerdoTrasladoCargo(edTratamientoDiferencia.getAcuerdoFacturacion().toString());
				tratamientoDiferencia.setEstadoAcuerdoTrasladoCargo(edTratamientoDiferencia.getEstadoAcuerdoFacturacion());
				tratamientoDiferencia.setIdClienteLegadoAcuerdoTrasladoCargo(edTratamientoDiferencia.getIdClienteAcuerdoFacturacion());
			}
			tratamientoDiferencia.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			tratamientoDiferencia.setNumeroTramiteReintegro(edTratamientoDiferencia.getNumeroTramiteReintegro());
			tratamientoDiferencia.setFechaTramiteReintegro(edTratamientoDiferencia.getFechaAltaTramiteReintegro());
			tratamientoDiferencia.setImporte(edTratamientoDiferencia.getImporte());
			// Fixed defaults: TM for interests, no interest transfer, and calcularFechaHasta set
			// to SI.
			tratamientoDiferencia.setQueHacerConIntereses(TratamientoInteresesEnum.TM);
			tratamientoDiferencia.setTrasladarIntereses(SiNoEnum.NO);
			// The fecha valor is the moment of mapping, not a date taken from the edition.
			tratamientoDiferencia.setFechaValor(new Date());
			tratamientoDiferencia.setCalcularFechaHasta(SiNoEnum.SI);
			tratamientoDiferencia.setMoneda(edTratamientoDiferencia.getMoneda());

		}
		
		return tratamientoDiferencia;
		
	}
	
	
	/**
	 * Mapea el document CAP de ED a MP
	 * 
	 * @param credito
	 * @return un documento CAP mapeado.
	 * @throws NegocioExcepcion en caso de que ocurran errores en la capa de negocio.
	 */
	private ShvCobMedioPagoDocumentoCap mapearDocumentoCap(ShvCobEdOtrosMedioPago credito)throws NegocioExcepcion{
		
		ShvCobMedioPagoDocumentoCap documentoCap = new ShvCobMedioPagoDocumentoCap();
		
		documentoCap.setTipoDocumento(TipoDocumentoCapEnum.K$);
		// Currency and cobro id come from the cobro that owns the credit, not from the credit
		// itself.
		documentoCap.setMoneda(credito.getPk().getCobro().getMonedaOperacion());
		documentoCap.setIdCobro(credito.getPk().getCobro().getIdCobro());
		documentoCap.setImporte(credito.getImporte());
		documentoCap.setFechaValorCompensacion(credito.getFecha());	
		
		ShvCobEdTratamientoDiferencia edTratamientoDiferencia = credito.getPk().getCobro().getTratamientoDiferencia();
		// Under SALDO_A_PAGAR, the cobro's difference importe is subtracted from the CAP importe
		// before prorating, so only the remainder is spread over the renglones. Example: a credit
		// of 1000 with a difference of 200 gives a CAP importe of 800. Any other treatment, or
		// none, keeps the credit importe.
		if (!Validaciones.isObjectNull(edTratamientoDiferencia) &&
				TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(
						edTratamientoDiferencia.getTipoTratamientoDiferencia())){
			//Si se trata de un saldo a pagar se le resta al importe la tratamiento diferencia del cobro.
			documentoCap.setImporte(credito.getImporte().subtract(edTratamientoDiferencia.getImporte()));
		}
		/** Mapeamos el detalle del documento CAP */
		Set<ShvCobMedioPagoDocumentoCapDetalle> listaDocumentosCapDetalle = new HashSet<ShvCobMedioPagoDocumentoCapDetalle>();
		//Detalle del documento CAP.
		for (ShvCobEdDocumentoCap edDocumentoCap : credito.getDocumentosCap()) {
			
		//SOLAMENTE mapeamos los documentos NO AGRUPADOR!	
		if (!TipoRenglonSapEnum.AGRUPADOR.equals(edDocumentoCap.getTipoRenglon())){
				//Se toma el IdProveedor del primer renglon mapeado
				if (Validaciones.isObjectNull(documentoCap.getIdProveedor())){
					// The document takes the proveedor of the first non-AGRUPADOR renglon met.
					// Later renglones keep their own proveedor on the detail but do not change the
					// document's.
					documentoCap.setIdProveedor(edDocumentoCap.getIdProveedor());
				}
					
				// Only renglones that are not AGRUPADOR get here, so grouping rows never enter the
				// detail or the prorating.
				ShvCobMedioPagoDocumentoCapDetalle documentoCapDetalle = new ShvCobMedioPagoDocumentoCapDetalle();
				documentoCapDetalle.setDocumentoCap(documentoCap);
				documentoCapDetalle.setIdClienteLegado(edDocumentoCap.getIdClienteLegado());
				documentoCapDetalle.setSistemaOrigen(edDocumentoCap.getSistemaOrigen());
				documentoCapDetalle.setIdSociedad(edDocumentoCap.getIdSociedad());
				documentoCapDetalle.setIdProveedor(edDocumentoCap.getIdProveedor());
				documentoCapDetalle.setAsignacion(edDocumentoCap.getAsignacion());
				documentoCapDetalle.setEjercicioFiscalDocSAP(edDocumentoCap.getEjercicioFiscalDocSAP());
				documentoCapDetalle.setNumeroDocSAP(edDocumentoCap.getNumeroDocSAP());
				documentoCapDetalle.setPosicionDocSAP(edDocumentoCap.getPosicionDocSAP());
				documentoCapDetalle.setFechaContableDocSAP(edDocumentoCap.getFechaContableDocSAP());
				documentoCapDetalle.setFechaEmision(edDocumentoCap.getFechaDocProveedor());
				
				documentoCapDetalle.setFechaRegistroSAP(edDocumentoCap.getFechaRegistroSAP());
				documentoCapDetalle.setMonedaDocProveedor(edDocumentoCap.getMonedaDocProveedor());
				documentoCapDetalle.setMonedaLocal(edDocumentoCap.getMonedaLocal());
				documentoCapDetalle.setTipoCambioRegistradoSAP(edDocumentoCap.getTipoCambioRegistradoSAP());
				documentoCapDetalle.setNumeroLegalDocProveedor(edDocumentoCap.getNumeroLegalDocProveedor());
				documentoCapDetalle.setTipoDocumento(edDocumentoCap.getClaseDocSAP());
				documentoCapDetalle.setMesFiscalDocSap(edDocumentoCap.getMesFiscalDocSap());
				documentoCapDetalle.setClaveContabilizacionSAP(edDocumentoCap.getClaveContabilizacionSAP());
				documentoCapDetalle.setIndicador(edDocumentoCap.getIndicador());
				documentoCapDetalle.setDivision(edDocumentoCap.getDivision());
				documentoCapDetalle.setImporteRenglonPesosAFechaEmision(edDocumentoCap.getImporteDoc());
				documentoCapDetalle.setImporteRenglonMonedaOrigenAFechaEmision(edDocumentoCap.getImporteDocMonedaDoc());
				documentoCapDetalle.setTextoPosicion(edDocumentoCap.getTextoPosicion());
				documentoCapDetalle.setFechaBase(edDocumentoCap.getFechaBase());
				documentoCapDetalle.setCondPago(edDocumentoCap.getCondPago());
				documentoCapDetalle.setViaPago(edDocumentoCap.getViaPago());
				documentoCapDetalle.setBloqueoPago(edDocumentoCap.getBloqueoPago());
				documentoCapDetalle.setDescripcionBloqueo(edDocumentoCap.getDescripcionBloqueo());
				documentoCapDetalle.setNumeroDocSAPVinculado(edDocumentoCap.getNumeroDocSAPVinculado());
				documentoCapDetalle.setEjercicioFiscalDocSAPVinculado(edDocumentoCap.getEjercicioFiscalDocSAPVinculado());
				documentoCapDetalle.setPosicionDocSAPVinculado(edDocumentoCap.getPosicionDocSAPVinculado());
				documentoCapDetalle.setClaveRef(edDocumentoCap.getClaveRef());
				documentoCapDetalle.setClaveRef2(edDocumentoCap.getClaveRef2());
				documentoCapDetalle.setFechaTipoCambio(edDocumentoCap.getFechaTipoCambio());
				documentoCapDetalle.setEstadoDocSAP(edDocumentoCap.getEstadoDocSAP());
				documentoCapDetalle.setImporteRenglonPesosAFechaShiva(edDocumentoCap.getImpDocPES());
				
				documentoCapDetalle.setImporteRenglonMonedaDolarAFechaEmision(edDocumentoCap.getImporteRenglonMonedaDolarAFechaEmision());
				
				documentoCapDetalle.setImporteRenglonMonedaDolarAFechaShiva(edDocumentoCap.getImpDocUSD());
				documentoCapDetalle.setImporteTotalDocumentoMonedaOrigenAFechaEmision(edDocumentoCap.getImpTotalDocMonedaDoc());
				documentoCapDetalle.setImporteTotalDocumentoPesosAFechaEmision(edDocumentoCap.getImpTotalDocMonedaLocal());
				documentoCapDetalle.setImporteTotalDocumentoPesosAFechaShiva(edDocumentoCap.getImpTotalDocPES());
				documentoCapDetalle.setImporteTotalDocumentoMonedaDolarAFechaShiva(edDocumentoCap.getImpTotalDocUSD());
				documentoCapDetalle.setTipoDeCambioAFechaTipoCambio(edDocumentoCap.getTipoDeCambioAFechaTipoCambio());

				documentoCapDetalle.setCheckSinDiferenciaCambio(edDocumentoCap.getCheckSinDiferenciaCambio());
				
				documentoCapDetalle.setImporteTotalMonedaOrigenDocumentosBloqueoPesos(edDocumentoCap.getImporteTotalMonedaOrigenDocumentosBloqueoPesos());
				documentoCapDetalle.setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(edDocumentoCap.getSaldoPesificadoEmisionDocumentosBloqueoNoPesos());
				documentoCapDetalle.setSaldoPesificadoCobroDocumentosBloqueoNoPesos(edDocumentoCap.getSaldoPesificadoCobroDocumentosBloqueoNoPesos());
				
				listaDocumentosCapDetalle.add(documentoCapDetalle);
			}
			

		}
		
		//Seteamos el detalle.
		documentoCap.setDetalle(listaDocumentosCapDetalle);
		
		//Se copia el detalle a una lista para ordenarlo segun el orden de aplicacion de la compensacion
		List<ShvCobMedioPagoDocumentoCapDetalle> listaOrdenadaDocumentosCapDetalle = new ArrayList<ShvCobMedioPagoDocumentoCapDetalle>();
		// The detail is a HashSet with no defined order, so it is copied into a list and sorted
		// before prorating. The list holds the same detail objects as the set, so the applied
		// amounts set below are also seen through the document's detail.
		listaOrdenadaDocumentosCapDetalle.addAll(documentoCap.getDetalle());
		Collections.sort(
			listaOrdenadaDocumentosCapDetalle,
			new ComparatorOrdenAplicacionImporteCompensacionDocumentoCapDetalle()
		);
		
		//Ahora, hay que hacer el prorrateo de los renglones que comprende la compensacion!
		BigDecimal importeCompensacionPendienteAplicar = documentoCap.getImporte().multiply(new BigDecimal(-1));
	
		// Prorates the compensation over the non-AGRUPADOR renglones in application order. The
		// pending amount starts as the CAP importe with its sign flipped, and the comparisons
		// below are on signed values. A renglon takes its whole amount while the pending amount is
		// at or below it and not zero. The first renglon where that fails takes whatever is left.
		// Every renglon after it gets zero. Example: importe 150 with renglones -100 and -80 in
		// that order gives a pending amount of -150. The first renglon gets -100, leaving -50. -50
		// is not at or below -80, so the second renglon gets -50 and the pending amount becomes 0.
		for (ShvCobMedioPagoDocumentoCapDetalle documentoCapDetalle : listaOrdenadaDocumentosCapDetalle){
			BigDecimal importeRenglonPesosEvaluandoCheckSinDiferenciaCambio = documentoCapDetalle.getImporteRenglonPesosEvaluandoCheckSinDiferenciaCambio();
			
			//Si el importe pendiente a aplicar es <= al importeRenglonPesosEvaluandoCheckSinDiferenciaCambio 
			//y todavia queda compensación pendiente por aplicar (distinto de cero)
			if((importeCompensacionPendienteAplicar.compareTo(importeRenglonPesosEvaluandoCheckSinDiferenciaCambio) <= 0)&&
					(BigDecimal.ZERO.compareTo(importeCompensacionPendienteAplicar) != 0)){
			
				// The whole renglon is applied, and the pending amount moves toward zero by that
				// renglon's amount.
				documentoCapDetalle.setImporteAplicadoMonedaPesos(importeRenglonPesosEvaluandoCheckSinDiferenciaCambio);
				//Acumulamos el monto aplicado para el prorrateo de los proximos renglones!
				importeCompensacionPendienteAplicar = importeCompensacionPendienteAplicar.subtract(importeRenglonPesosEvaluandoCheckSinDiferenciaCambio); 
			}else if(BigDecimal.ZERO.compareTo(importeCompensacionPendienteAplicar) == 0){
				//Si el importe a aplicar restante es CERO
				documentoCapDetalle.setImporteAplicadoMonedaPesos(BigDecimal.ZERO);
			}else{
				//Si el importe pendiente a aplicar es > al importeRenglonPesosEvaluandoCheckSinDiferenciaCambio
				documentoCapDetalle.setImporteAplicadoMonedaPesos(importeCompensacionPendienteAplicar);
				// Only the renglon where the pending amount runs out takes a partial amount. After
				// it the pending amount is exactly zero, so every later renglon falls into the
				// zero branch above.
				importeCompensacionPendienteAplicar = BigDecimal.ZERO; 
			}
			//Se calcula el porcentaje aplicado sobre el importe en pesos del renglon (con 2 decimales)
			//y con ese porcentaje se prorratea el importe en dolares del renglon
			BigDecimal proporcionalMontoEnPesos = (
					documentoCapDetalle.getImporteAplicadoMonedaPesos().multiply(new BigDecimal(100))
			).divide(importeRenglonPesosEvaluandoCheckSinDiferenciaCambio, 2, 4);
						
			// The percentage above is the applied amount times 100 divided by the renglon's pesos
			// amount, at scale 2 with rounding mode 4 (ROUND_HALF_UP). The renglon's dollar amount
			// at emission date is scaled by that percentage, again to 2 decimals. Example: -50
			// applied of -80 gives 62.50, so a dollar renglon of -8.00 gets -5.00. Because the
			// percentage is rounded first, the result can differ by cents from a direct ratio: 1
			// of 3 gives 33.33, so 300.00 dollars gives 99.99. A fully applied renglon gets 100.00
			// and its whole dollar amount; a zero-applied one gets 0.00. A renglon whose pesos
			// amount is zero makes divide throw ArithmeticException.
			BigDecimal importeAplicadoMonedaDolar = documentoCapDetalle.getImporteRenglonMonedaDolarAFechaEmision()
				.multiply(proporcionalMontoEnPesos).divide(new BigDecimal(100), 2, 4);
			
			documentoCapDetalle.setImporteAplicadoMonedaDolar(importeAplicadoMonedaDolar);
		}
		return documentoCap;
	}
	
	/**
	 * Derives the charge origin from the medio de pago type. Builds the invoice legends for charge
	 * and interest from the medio's reference and the padded operation id. Stores all three on the
	 * treatment passed in and returns that same object, so the argument itself is modified.
	 */
	@Override
	public Modelo calcularOrigenCargo(ShvCobTratamientoDiferencia tratamientoDiferencia, ShvCobMedioPago medioPago, Long idOperacion){
		OrigenCargoEnum origenCargo = null;
		String leyendaFacturaCargo = null;
		String leyendaFacturaInteres = null;

		// The operation id is left-padded with zeros to 7 characters for the legends: 4521 becomes
		// "0004521". idOperacion must not be null.
		String idOperacionFormateado = Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7);

		if (TipoMedioPagoEnum.NOTA_CREDITO.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
			origenCargo = OrigenCargoEnum.TRASLADO_NC;
		} else if (TipoMedioPagoEnum.REMANENTEACTUALIZADO.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())
				|| TipoMedioPagoEnum.REMANOACTUALIZABLE.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
					origenCargo = OrigenCargoEnum.TRASLADO_REMANENTE;
		} else if (TipoMedioPagoEnum.PAGO_A_CUENTA.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
					origenCargo = OrigenCargoEnum.TRASLADO_SALDO_PAGO_CUENTA;
		} else if (TipoMedioPagoEnum.CHEQUEDIFERIDO.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())
				|| TipoMedioPagoEnum.CHEQUEPROPIO.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
					origenCargo = OrigenCargoEnum.TRASLADO_SALDO_CHEQUE;
		} else if (TipoMedioPagoEnum.BOLETADEDEPOSITO.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
					origenCargo = OrigenCargoEnum.TRASLADO_SALDO_DEPOSITO;
		} else if (TipoMedioPagoEnum.TRANSFBANCARIA.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
					origenCargo = OrigenCargoEnum.TRASLADO_SALDO_TRANSFERENCIA;
		} else if (TipoMedioPagoEnum.INTERDEPOSITO.getIdTipoMedioPago()
				.equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
					origenCargo = OrigenCargoEnum.TRASLADO_SALDO_INTERDEPOSITO;
		}

		// The medio de pago type must be one of those checked above. Otherwise origenCargo stays
		// null and name() throws NullPointerException. Both message keys are built from the enum
		// name, so every OrigenCargoEnum value reachable here needs a cargo entry and an intereses
		// entry in the messages.
		leyendaFacturaCargo = Propiedades.MENSAJES_PROPIEDADES.getString(
				"cobros.leyendaExposicionFactura.cargo." + origenCargo.name());
		leyendaFacturaInteres = Propiedades.MENSAJES_PROPIEDADES.getString(
				"cobros.leyendaExposicionFactura.intereses." + origenCargo.name());
		// Both legends receive the same two replacement values in the same order: reference first,
		// then operation id.
		leyendaFacturaCargo = Utilidad.reemplazarMensajes(leyendaFacturaCargo, medioPago.getReferencia(), idOperacionFormateado);
		leyendaFacturaInteres = Utilidad.reemplazarMensajes(leyendaFacturaInteres, medioPago.getReferencia(), idOperacionFormateado);
		
		tratamientoDiferencia.setOrigenCargo(origenCargo);
		tratamientoDiferencia.setLeyendaFacturaCargo(leyendaFacturaCargo);
		tratamientoDiferencia.setLeyendaFacturaInteres(leyendaFacturaInteres);
		
		return tratamientoDiferencia;
	}
	
	/**
	 * Clears only the interest fields of the Calipso copy; every other field keeps its value.
	 */
	@Override
	public void limpiarCamposCopiaDocumentoAplicacionPorDifCambio(ShvCobFacturaCalipso documentoCalipso){
		//Se ponen en NULL los campos de intereses del documento
		documentoCalipso.setCobradorInteresesBonificados(null);
		documentoCalipso.setCobradorInteresesGenerados(null);
		documentoCalipso.setCobradorInteresesTrasladados(null);
		documentoCalipso.setImporteBonificacionIntereses(null);
		documentoCalipso.setPorcentajeBonifIntereses(null);
	}
	
	@Override
	public void agregarTipoCambioFactura(ShvCobFactura shvCobFactura, ShvCobMedioPago shvCobMedioPago){
		//Seteamos el tipo de cambio con el valor de la factura de calipso
		if (shvCobFactura instanceof ShvCobFacturaCalipso){
			// Only a Calipso invoice passes on its exchange rate. It goes only to these five
			// compensation kinds, and only when either their moneda or monedaImporte is DOL. Other
			// medios, and invoices from other systems, are left unchanged.
			if (shvCobMedioPago instanceof ShvCobMedioPagoCompensacionOtras){
				ShvCobMedioPagoCompensacionOtras shvCobMedioPagoCompensacion = (ShvCobMedioPagoCompensacionOtras)shvCobMedioPago;
				if (MonedaEnum.DOL.equals(shvCobMedioPagoCompensacion.getMoneda()) ||
					MonedaEnum.DOL.equals(shvCobMedioPagoCompensacion.getMonedaImporte())){
					
					shvCobMedioPagoCompensacion.setTipoCambio(((ShvCobFacturaCalipso)shvCobFactura).getTipoCambio());
				}			
			} else if(shvCobMedioPago instanceof ShvCobMedioPagoCompensacionIntercompany){
				ShvCobMedioPagoCompensacionIntercompany shvCobMedioPagoCompensacionIntercompany = (ShvCobMedioPagoCompensacionIntercompany)shvCobMedioPago;
				if (MonedaEnum.DOL.equals(shvCobMedioPagoCompensacionIntercompany.getMoneda()) ||
					MonedaEnum.DOL.equals(shvCobMedioPagoCompensacionIntercompany.getMonedaImporte())){
					
					shvCobMedioPagoCompensacionIntercompany.setTipoCambio(((ShvCobFacturaCalipso)shvCobFactura).getTipoCambio());
				}			
			} else if(shvCobMedioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto){
				ShvCobMedioPagoCompensacionLiquidoProducto shvCobMedioPagoCompensacionLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto)shvCobMedioPago;
				if (MonedaEnum.DOL.equals(shvCobMedioPagoCompensacionLiquidoProducto.getMoneda()) ||
					MonedaEnum.DOL.equals(shvCobMedioPagoCompensacionLiquidoProducto.getMonedaImporte())){
					
					shvCobMedioPagoCompensacionLiquidoProducto.setTipoCambio(((ShvCobFacturaCalipso)shvCobFactura).getTipoCambio());
				}			
			} else if(shvCobMedioPago instanceof ShvCobMedioPagoPlanDePago){
				ShvCobMedioPagoPlanDePago shvCobMedioPagoPlanDePago = (ShvCobMedioPagoPlanDePago)shvCobMedioPago;
				if (MonedaEnum.DOL.equals(shvCobMedioPagoPlanDePago.getMoneda()) ||
					MonedaEnum.DOL.equals(shvCobMedioPagoPlanDePago.getMonedaImporte())){
					
					shvCobMedioPagoPlanDePago.setTipoCambio(((ShvCobFacturaCalipso)shvCobFactura).getTipoCambio());
				}			
			} else if(shvCobMedioPago instanceof ShvCobMedioPagoDesistimiento){
				ShvCobMedioPagoDesistimiento shvCobMedioPagoDesistimiento = (ShvCobMedioPagoDesistimiento)shvCobMedioPago;
				if (MonedaEnum.DOL.equals(shvCobMedioPagoDesistimiento.getMoneda()) ||
					MonedaEnum.DOL.equals(shvCobMedioPagoDesistimiento.getMonedaImporte())){
					
					shvCobMedioPagoDesistimiento.setTipoCambio(((ShvCobFacturaCalipso)shvCobFactura).getTipoCambio());
				}			
			}
		}
		
	}
	
	
	@Override
	public void validarSaldoYDisponibilidad(
			Long idValor, BigDecimal importeAApropiar)
			throws SimulacionCobroExcepcion, NegocioExcepcion {

		BigDecimal saldoDisponibleActual = BigDecimal.ZERO;
		
		// se obtiene el saldo disponible teniendo en cuenta las aplicaciones pendientes ya realizadas y cobros que ya hayan usado este medio de pago
		saldoDisponibleActual = this.saldoDisponibleActualSimulacion(idValor);
		
		// On failure, the message carries the current available balance formatted to 2 decimals.
		if(!this.tieneSaldoSuficiente(importeAApropiar, saldoDisponibleActual)){
			//generamos mensaje segun corresponda
			String rutaError = "cobros.error.simulacion.apropiacion.validacion.medioPagoSinSaldoSuficiente";
			String mensajeError = Utilidad.reemplazarMensajes(
				
				Propiedades.MENSAJES_PROPIEDADES.getString(rutaError),
				Utilidad.formatCurrency(saldoDisponibleActual, 2)
			);
			
			// Thrown with an empty code and no cause; only the message text is filled.
			throw new SimulacionCobroExcepcion("", null, mensajeError);		
		}
	}
	
	/**
	 * Devuelve el saldo disponible actual del medio de pago seleccionado, restando los montos de valor que usaron aplicaciones pendientes y
	 * cobros en curso.
	 * @param idValor
	 * @return el saldo disponible actual.
	 * @throws NegocioExcepcion 
	 */
	private BigDecimal saldoDisponibleActualSimulacion(Long idValor) throws NegocioExcepcion {
		BigDecimal importeValoresPendientesDeAplicar;
		BigDecimal saldoDisponible;
		BigDecimal saldoDisponibleActual;
		
		try {
			// Amounts already held by pending applications and cobros in process are subtracted
			// from the value's saldo disponible. Example: a saldo of 1000 with 300 pending gives
			// 700. The result can be negative, and then any positive importe fails the check.
			importeValoresPendientesDeAplicar = this.cobroDao.importeDeAplicacionesPendientesYCobrosEnProcesos(idValor);

			saldoDisponible = valorServicio.buscarValorSimplificado(idValor).getSaldoDisponible();
		
			saldoDisponibleActual = saldoDisponible.subtract(importeValoresPendientesDeAplicar);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}		
		return saldoDisponibleActual;
	}

	/**
	 * Indica si el importeAApropiar no supera el saldo disponible actual.
	 * @param importeAApropiar importe que se quiere apropiar.
	 * @param saldoDisponibleActual saldo disponible contra el cual se compara.
	 * @return true si el importe a apropiar es menor o igual al saldo disponible.
	 */
	public Boolean tieneSaldoSuficiente(BigDecimal importeAApropiar, BigDecimal saldoDisponibleActual) {		
			
			//Si el importe a apropiar es menor o igual que el saldo disponible
			if (importeAApropiar.compareTo(saldoDisponibleActual) < 0 || importeAApropiar.compareTo(saldoDisponibleActual) == 0) {
				// An equal amount counts as enough: 500 against 500 is true, 500.01 against 500 is
				// false. compareTo ignores scale, so 500.0 and 500.00 are equal.
				return true;				
			}
			
			return false;
	}
}
