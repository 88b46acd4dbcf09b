/*
 * Recomputes how interest is treated on a cobro's transactions, builds the data behind the CAP
 * compensation letter and summary PDFs, and moves a cobro through its workflow states.
 * modificarTransaccionesConIntereses pairs persisted transactions with edited DTOs and maps
 * interest changes. It then calls actualizarTratamientoIntereses, which runs the private
 * calcularTratamientoIntereses decision for the payment methods, invoice and difference treatment
 * of each transaction before the cobro is saved. completarDatosParaInformesCapPdf feeds both PDF
 * generators. cambiarEstadoSegunEstadoDeTareas reads the workflow's tasks to pick a target state
 * and hands it to cambiarEstadoCobro, which applies only the transitions it lists for the cobro's
 * current state.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenModificacionCobroTransaccionDto;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenModificacionShvCobTransaccion;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRenglonSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.utils.GenerarCartaPdf;
import ar.com.zalvafen.shiva.base.utils.GenerarResumenPdf;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.ClienteDireccionVo;
import ar.com.zalvafen.shiva.negocio.bean.CobroCompensacionPdfCap;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineTransaccionesMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoCapDao;
import ar.com.zalvafen.shiva.persistencia.dao.impl.TareaDaoImpl;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvWfTareaSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCTASinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TareaFiltro;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementación de {@link ICobroBatchServicio}
 * 
 *
 */
public class CobroBatchServicioImpl extends Servicio implements ICobroBatchServicio {
	
	/** The cobro dao. */
	@Autowired
	private ICobroDao cobroDao;
	
	/** The cobro online transacciones mapeador. */
	@Autowired
	private CobroOnlineTransaccionesMapeador cobroOnlineTransaccionesMapeador;
	
	/** The fac jms sync servicio. */
	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;
	
	/** The documentoCapDao */
	@Autowired
	private IDocumentoCapDao documentoCapDao;
	
	/** The vista soporte servicio */
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	
	/** The cobro online dao */
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;
	
	/** The parametro servicio */
	@Autowired
	private IParametroServicio parametroServicio;
	
	/** The cliente servicio. */
	@Autowired
	private IClienteServicio clienteServicio;
	
	/** The workflow cobros. */
	@Autowired
	private IWorkflowCobros workflowCobros;
	
	/** The cobro online servicio. */
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;
	
	/** The cobro batch soporte imputacion servicio. */
	@Autowired
	private ICobroBatchSoporteImputacionServicio cobroBatchSoporteImputacionServicio;
	
	/** The tarea dao impl. */
	@Autowired
	private TareaDaoImpl tareaDaoImpl;

	/** The cobro batch soporte imputacion calipso servicio. */
	@Autowired
	private ICobroBatchSoporteImputacionCalipsoServicio cobroBatchSoporteImputacionCalipsoServicio;
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void modificarTransaccionesConIntereses(CobroDto cobroDto) throws NegocioExcepcion {
		// Loads the persisted cobro, pairs its getTransaccionesSinDifCambio transactions with the
		// DTO's, applies the DTO's interest values, recomputes the interest treatment and saves. A
		// PersistenciaExcepcion is rethrown as NegocioExcepcion with its cause kept.
		try {
			// Traer modelo cobro
			ShvCobCobro cobro = cobroDao.buscarCobro(cobroDto.getIdCobro());

			// A cobro that is not found leaves everything unchanged, and no exception is raised
			// for it.
			if (!Validaciones.isObjectNull(cobro)) {
				Set<ShvCobTransaccion> setDeTransaccionesCobro = cobro.getOperacion().getTransaccionesSinDifCambio();
				Set<CobroTransaccionDto> setDeTransaccionesDto = cobroDto.getTransaccionesSinDifCambio();
				// Both sides are copied into TreeSets using the two modification-order
				// comparators, so the two sequences come out in the same order, which the pairing
				// loop below relies on. A TreeSet keeps only one of any elements its comparator
				// ranks equal.
				Set<ShvCobTransaccion> setOrdenadoTransaccionesCobro = new TreeSet<ShvCobTransaccion>(
						new ComparatorOrdenModificacionShvCobTransaccion());
				Set<CobroTransaccionDto> setOrdenadoTransaccionesDto = new TreeSet<CobroTransaccionDto>(
						new ComparatorOrdenModificacionCobroTransaccionDto());
				setOrdenadoTransaccionesCobro.addAll(setDeTransaccionesCobro);
				setOrdenadoTransaccionesDto.addAll(setDeTransaccionesDto);

				// If either side is empty, nothing is mapped and the cobro is not saved.
				if (Validaciones.isCollectionNotEmpty(setOrdenadoTransaccionesCobro)
						&& Validaciones.isCollectionNotEmpty(setOrdenadoTransaccionesDto)) {
					Iterator<ShvCobTransaccion> itCobro = setOrdenadoTransaccionesCobro.iterator();
					Set<ShvCobTransaccion> listaTransaccionesCobroActualizado = new HashSet<ShvCobTransaccion>();

					while (itCobro.hasNext()) {

						ShvCobTransaccion transaccionCobro = itCobro.next();
						ShvCobTransaccion modeloActualizado = transaccionCobro;
						// A fresh iterator starts at the head of the remaining DTOs each time, and
						// matched DTOs are removed, so the head is always the next unmatched one.
						// Example: model numbers 1, 2, 3 and DTOs "1", "3": model 1 takes DTO "1"
						// and removes it, model 2 meets "3" and breaks unchanged, and model 3
						// takes "3".
						Iterator<CobroTransaccionDto> itCobroDto = setOrdenadoTransaccionesDto.iterator();
						while (itCobroDto.hasNext()) {
							CobroTransaccionDto transaccionDto = itCobroDto.next();
							// The model's numeroTransaccion is turned into a String with toString
							// and compared with the DTO's String value.
							if (transaccionCobro.getNumeroTransaccion().toString()
									.equals(transaccionDto.getNumeroTransaccion())) {

								// Only a DTO with real interest data (not null, empty or a dash)
								// is mapped onto the model. Otherwise the model is kept as loaded.
								if (!Validaciones.isNullEmptyOrDash(transaccionDto.getIntereses())){
									modeloActualizado = cobroOnlineTransaccionesMapeador.map(transaccionDto,
											transaccionCobro);

								}
								// The DTO is consumed whether or not it was mapped, so it cannot
								// pair with a later model transaction.
								itCobroDto.remove();
							} else {
								// The inner scan stops at the first DTO whose number differs, so a
								// model transaction never looks past that DTO.
								break;
							}
						}
						// Each model transaction is added here, mapped or not, so the replacement
						// below does not lose unmatched ones.
						listaTransaccionesCobroActualizado.add(modeloActualizado);
					}

					// The loaded transactions are swapped out of the operation's full transaction
					// set for the updated ones. Transactions of the operation outside
					// getTransaccionesSinDifCambio stay as they are.
					cobro.getOperacion().getTransacciones().removeAll(setDeTransaccionesCobro);
					cobro.getOperacion().getTransacciones().addAll(listaTransaccionesCobroActualizado);

					// Runs after the swap so the recomputation reads the cobro's transactions with
					// the mapped values. Runs before modificar so the computed treatments are
					// saved with the cobro.
					actualizarTratamientoIntereses(cobro);
					cobroDao.modificar(cobro);

				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		

	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actualizarTratamientoIntereses(ShvCobCobro cobro) {
		// Applies the per-transaction rules to each transaction from getTransaccionesOrdenadas.
		// Nothing is saved here; modificarTransaccionesConIntereses persists the cobro afterwards.
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			actualizarTratamientoInteresesTransaccion(transaccion);
		}
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void actualizarTratamientoInteresesTransaccion(ShvCobTransaccion transaccion) {

		// Recorro medios de pago mic que tienen interes
		boolean medioPagoGeneraIntereses = true;
		// Sets queHacerConIntereses and cobradorInteresesTrasladados on the transaction's
		// ShvCobMedioPagoDebitoProximaFactura payment methods, its invoice and its difference
		// treatment. The flag medioPagoGeneraIntereses starts true and only ever flips to false.
		// Once any payment method's type has generaIntereses NO, the invoice and
		// difference-treatment decisions see false.
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			// The flag is updated before this payment method's own decision. This does not change
			// that method's outcome, because payment methods pass no first due date, and that path
			// ignores the flag.
			if (SiNoEnum.NO.equals(medioPago.getTipoMedioPago().getGeneraIntereses())){
				medioPagoGeneraIntereses = false;
			}
			
			if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
				ShvCobMedioPagoDebitoProximaFacturaMic medioPagoProxFact = (ShvCobMedioPagoDebitoProximaFacturaMic) medioPago;
				 
				// With no first due date, calcularTratamientoIntereses ignores the dates, the
				// second-due check, the bonus, the generated interest and the flag. It returns TM
				// when trasladarIntereses is SI and BM otherwise.
				TratamientoInteresesEnum queHacerConIntereses = calcularTratamientoIntereses(
						null,
						null,
						null,
						SiNoEnum.NO,
						medioPagoProxFact.getTrasladarIntereses(),
						medioPagoProxFact.getPorcentajeBonifIntereses(),
						medioPagoProxFact.getCobradorInteresesGenerados(),
						medioPagoGeneraIntereses);
				
				medioPagoProxFact.setQueHacerConIntereses(queHacerConIntereses);
				// The transferred amount is generated interest minus the bonus amount, and it is
				// only set when both are present. For example, 120.00 generated and 30.00 bonus
				// give 90.00. When either is null, the previous value is left untouched.
				if (!Validaciones.isObjectNull(medioPagoProxFact.getImporteBonificacionIntereses()) && 
						!Validaciones.isObjectNull(medioPagoProxFact.getCobradorInteresesGenerados())){
					medioPagoProxFact.setCobradorInteresesTrasladados(
							medioPagoProxFact.getCobradorInteresesGenerados().subtract(
									medioPagoProxFact.getImporteBonificacionIntereses()));

				}
				
				
			} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
				// Same treatment as the MIC case. The invoice due date is passed as the imputation
				// date, but with a null first due date it cannot affect the result.
				ShvCobMedioPagoDebitoProximaFacturaCalipso medioPagoProxFact = (ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPago;
				
				// Llamo a la funcion que calcula el tratamiento de intereses
				
				TratamientoInteresesEnum queHacerConIntereses = calcularTratamientoIntereses(
						null,
						null,
						medioPagoProxFact.getFechaVencimientoFactura(),
						SiNoEnum.NO,
						medioPagoProxFact.getTrasladarIntereses(),
						medioPagoProxFact.getPorcentajeBonifIntereses(),
						medioPagoProxFact.getCobradorIntereseGenerados(),
						medioPagoGeneraIntereses);
				
				medioPagoProxFact.setQueHacerConIntereses(queHacerConIntereses);
				if (!Validaciones.isObjectNull(medioPagoProxFact.getImporteBonificacionIntereses()) && 
				!Validaciones.isObjectNull(medioPagoProxFact.getCobradorIntereseGenerados())){
					medioPagoProxFact.setCobradorInteresesTrasladados(
							medioPagoProxFact.getCobradorIntereseGenerados().subtract(
									medioPagoProxFact.getImporteBonificacionIntereses()));

				}
			}
		}
		
		// The invoice decision uses the final value of the flag, after all payment methods have
		// been seen. Only MIC invoices pass a second due date and their own
		// cobrarSegundoVencimiento check; Calipso invoices pass null and NO.
		if (!Validaciones.isObjectNull(transaccion.getFactura())) {
			TratamientoInteresesEnum queHacerConIntereses = null;
			if (transaccion.getFactura() instanceof ShvCobFacturaMic) {
				ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) transaccion.getFactura();
				
				queHacerConIntereses = calcularTratamientoIntereses(
						facturaMic.getFechaVencimiento(),
						facturaMic.getFechaSegundoVencimiento(),
						facturaMic.getFechaValor(),
						facturaMic.getCobrarSegundoVencimiento(),
						facturaMic.getTrasladarIntereses(),
						facturaMic.getPorcentajeBonifIntereses(),
						facturaMic.getCobradorInteresesGenerados(),
						medioPagoGeneraIntereses);
				
			} else if (transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
				ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) transaccion.getFactura();
				
				queHacerConIntereses = calcularTratamientoIntereses(
						facturaCalipso.getFechaVencimiento(),
						null,
						facturaCalipso.getFechaValor(),
						SiNoEnum.NO,
						facturaCalipso.getTrasladarIntereses(),
						facturaCalipso.getPorcentajeBonifIntereses(),
						facturaCalipso.getCobradorInteresesGenerados(),
						medioPagoGeneraIntereses);
				
			}
			// An invoice that is neither MIC nor Calipso gets null here, since
			// queHacerConIntereses keeps its initial value.
			transaccion.getFactura().setQueHacerConIntereses(queHacerConIntereses);
			if (!Validaciones.isObjectNull(transaccion.getFactura().getImporteBonificacionIntereses()) && 
					!Validaciones.isObjectNull(transaccion.getFactura().getCobradorInteresesGenerados())){
				
				transaccion.getFactura().setCobradorInteresesTrasladados(
							
							transaccion.getFactura().getCobradorInteresesGenerados().subtract(
									transaccion.getFactura().getImporteBonificacionIntereses()));

			}

		}
		
		// Difference treatments are processed only for REINTEGRO_CRED_PROX_FAC_MIC and
		// REINTEGRO_CRED_PROX_FAC_CLP. With a null first due date they too can only get TM or BM.
		if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia()) && 
				(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()) || 
				TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
			TratamientoInteresesEnum queHacerConIntereses = calcularTratamientoIntereses(
					null,
					null,
					transaccion.getTratamientoDiferencia().getFechaTramiteReintegro(),
					SiNoEnum.NO,
					transaccion.getTratamientoDiferencia().getTrasladarIntereses(),
					transaccion.getTratamientoDiferencia().getPorcentajeBonifIntereses(),
					transaccion.getTratamientoDiferencia().getCobradorInteresesGenerados(),
					medioPagoGeneraIntereses);
			transaccion.getTratamientoDiferencia().setQueHacerConIntereses(queHacerConIntereses);
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia().getImporteBonificacionIntereses()) && 
					!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia().getCobradorInteresesGenerados())){
				
				transaccion.getTratamientoDiferencia().setCobradorInteresesTrasladados(
							
						transaccion.getTratamientoDiferencia().getCobradorInteresesGenerados().subtract(
									transaccion.getTratamientoDiferencia().getImporteBonificacionIntereses()));

			}

		}

		
	}
	
/**
 * Decides the interest treatment for one item. Without a first due date only trasladarIntereses
 * matters: SI gives TM, anything else gives BM. With a first due date the default is SC, which
 * stays when the flag is false or, on the NO path, when the imputation date is not after the first
 * due date. Any check value other than NO, null included, takes the second-due-date path.
 */
private TratamientoInteresesEnum calcularTratamientoIntereses(Date fecha1erVencimiento, Date fecha2doVencimiento,
									Date fechaImputacionCobro, SiNoEnum checkCobrar2doVencimiento,
									SiNoEnum checkTrasladarIntereses, Integer porcentajeBonifIntereses,
									BigDecimal interesesGenerados, boolean medioPagoGeneraIntereses) {
		// The bonus check uses Integer equals, so only a non-null value of exactly 100 gives BV.
		// Values such as 99, or null, fall through to the next rule.
		Integer PORCENTAJE_BONIF_INTERESES_CIEN = new Integer(100);
		TratamientoInteresesEnum tratamientoIntereses = null;

		
		// Si no tiene fecha vencimiento
		if (Validaciones.isObjectNull(fecha1erVencimiento)) {
			if (SiNoEnum.SI.equals(checkTrasladarIntereses)){
				tratamientoIntereses = TratamientoInteresesEnum.TM;
			} else {
				tratamientoIntereses = TratamientoInteresesEnum.BM;
			}
		} else {
			// Seteo por defecto el caso en el que no se producirian intereses
			tratamientoIntereses = TratamientoInteresesEnum.SC;
			if (medioPagoGeneraIntereses){
				// The imputation date must be non-null here because compareTo is called on it. The
				// two blocks below only fire after the first due date and never both match: the
				// first covers dates up to and including the second due date (or any date when
				// there is none), the second covers later dates. Example: first due on the 10th,
				// no second, imputation on the 15th, trasladar NO, bonus 50 and 120.00 generated
				// give TC. Imputation on the 10th itself keeps SC.
				if (SiNoEnum.NO.equals(checkCobrar2doVencimiento)) {
					// la operacion es correcta si la fecha de imputacion es posterior al 1er vencimiento y
					// NO hay segundo vencimiento ó la fecha de imputacion es menor o igual al 2do vto. 
					if (fechaImputacionCobro.compareTo(fecha1erVencimiento) > 0
							&& (Validaciones.isObjectNull(fecha2doVencimiento)
									|| (!Validaciones.isObjectNull(fecha2doVencimiento)
											&& fechaImputacionCobro
													.compareTo(fecha2doVencimiento) <= 0))) {
						
						// The rule order is: trasladar SI gives TV, a bonus of exactly 100 gives
						// BV, non-zero generated interest gives TC, and anything else gives TV. A
						// generated amount that is null or equal to zero in any scale, such as
						// 0.00, falls through to TV, because BigDecimal.compareTo ignores scale.
						if (SiNoEnum.SI.equals(checkTrasladarIntereses)){ 
							tratamientoIntereses = TratamientoInteresesEnum.TV;
						} else if (PORCENTAJE_BONIF_INTERESES_CIEN.equals(porcentajeBonifIntereses)){
							tratamientoIntereses = TratamientoInteresesEnum.BV;
						} else if (!Validaciones.isObjectNull(interesesGenerados) && BigDecimal.ZERO.compareTo(interesesGenerados) != 0) {
							tratamientoIntereses = TratamientoInteresesEnum.TC;
						} else {
							tratamientoIntereses = TratamientoInteresesEnum.TV;
						}
					}
					
					// Same rule chain as above, applied to imputations after the second due date.
					// The outcomes are identical, so the split only decides which dates reach the
					// chain.
					if (!Validaciones.isObjectNull(fecha2doVencimiento)
							&& fechaImputacionCobro.compareTo(fecha2doVencimiento) > 0) { 
						if (SiNoEnum.SI.equals(checkTrasladarIntereses)){ 
							tratamientoIntereses = TratamientoInteresesEnum.TV;
						} else if (PORCENTAJE_BONIF_INTERESES_CIEN.equals(porcentajeBonifIntereses)){
							tratamientoIntereses = TratamientoInteresesEnum.BV;
						} else if (!Validaciones.isObjectNull(interesesGenerados) && BigDecimal.ZERO.compareTo(interesesGenerados) != 0) {
							tratamientoIntereses = TratamientoInteresesEnum.TC;
						} else {
							tratamientoIntereses = TratamientoInteresesEnum.TV;
						}
					}
				} else {
					// The second due date is compared directly here, so it must be present. After
					// it, the result is TM or BM depending on trasladarIntereses; on or before it,
					// the result is TM whatever trasladar says.
					if (fechaImputacionCobro.compareTo(fecha2doVencimiento) > 0) { 
						if (SiNoEnum.SI.equals(checkTrasladarIntereses)){ 
							tratamientoIntereses = TratamientoInteresesEnum.TM;
						} else {
							tratamientoIntereses = TratamientoInteresesEnum.BM;
						}
					} else {
						tratamientoIntereses = TratamientoInteresesEnum.TM;
					}
				}
			}
		}	
		return tratamientoIntereses;
	}
	
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public CobroCompensacionPdfCap completarDatosParaInformesCapPdf(long idCobro, boolean esCarta) throws NegocioExcepcion {
		// Builds the view object for the CAP compensation PDFs from the edited cobro. When esCarta
		// is true it prepares the letter, taking the client from the first CAP document and
		// completing it through clienteServicio. When false it prepares the summary: the client is
		// chosen from the accumulated debt, extra clients are listed and CAP rows are merged. A
		// cobro without payment methods, or whose first payment method is neither LIQUIDOPRODUCTO
		// nor PROVEEDORES, raises NegocioExcepcion.
		try {
			CobroCompensacionPdfCap cobroVo = new CobroCompensacionPdfCap();

			// idCobro
			ShvCobEdCobro shvCobEdCobro = cobroOnlineDao.buscarCobro(idCobro);
			
			if (!Validaciones.isObjectNull(shvCobEdCobro.getMediosPagos()) && !shvCobEdCobro.getMediosPagos().isEmpty()) {
				

				// Only the first payment method returned by the iterator is inspected, and it is
				// cast to ShvCobEdOtrosMedioPago.
				ShvCobEdOtrosMedioPago shvCobEdOtrosMedioPago = (ShvCobEdOtrosMedioPago) shvCobEdCobro.getMediosPagos().iterator().next();
				
				TipoCreditoEnum tipoMedioPago = TipoCreditoEnum.getEnumByValor(shvCobEdOtrosMedioPago.getTipoMedioPago().getIdTipoMedioPago());
	
				if (!TipoCreditoEnum.PROVEEDORES.equals(tipoMedioPago) && !TipoCreditoEnum.LIQUIDOPRODUCTO.equals(tipoMedioPago)) {
					throw new NegocioExcepcion("El cobro no posee otros medios de pago LIQUIDO PRODUCTO o PROVEEDORES");
				} 
					
				boolean primero = true;
				// AGRUPADOR rows are skipped. For the letter, the first other row sets client and
				// supplier, triggers the client lookup and ends the loop. For the summary it sets
				// only the supplier, and later rows change nothing because primero is already
				// false.
				for (ShvCobEdDocumentoCap shvCobEdDocumentoCap : shvCobEdOtrosMedioPago.getDocumentosCap()) {
					
					if(TipoRenglonSapEnum.AGRUPADOR.equals(shvCobEdDocumentoCap.getTipoRenglon())){
						continue;
					} else if (primero && esCarta) {
						// cliente
						cobroVo.getCliente().setIdClienteLegal(shvCobEdDocumentoCap.getIdClienteLegado());
						cobroVo.getCliente().setIdProveedor(shvCobEdDocumentoCap.getIdProveedor());
						completarDatosCliente(cobroVo.getCliente());
						primero = false;
						break;
					} else if (!esCarta && primero) {
						cobroVo.getCliente().setIdProveedor(shvCobEdDocumentoCap.getIdProveedor());
						primero = false;
					}
				}
				
				//Busco pdf CAP generado para recuperar el IdInternoSAP
				ShvCobMedioPagoDocumentoCap shvCobMedioPagoDocumentoCap = documentoCapDao.buscarDocumentoCapPorIdCobro(idCobro);
				// The CAP document found for the cobro supplies idInternoSAP, used later in the
				// PDF file names. Its dates and fiscal order also feed the summary and the letter
				// below.
				if (!Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap) && !Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap.getIdDocumento())) {
					cobroVo.setIdInternoSAP(shvCobMedioPagoDocumentoCap.getIdDocumento().toString());
				}				
				
				// deuda
				if (!Validaciones.isObjectNull(vistaSoporteServicio.obtenerRegistrosDeudaPdf(shvCobEdCobro.getIdOperacion()))) {
					// The debt rows are requested twice: once for the null check and once to store
					// them.
					cobroVo.setListaDeuda(vistaSoporteServicio.obtenerRegistrosDeudaPdf(shvCobEdCobro.getIdOperacion()));
				}	
				
				// caps
				if (!esCarta) {
					// caps
					cobroVo.setListaCaps(vistaSoporteServicio.obtenerRegistrosCapPdf(shvCobEdCobro.getIdCobro()));
					
					// fecha
					if(Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap) || Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap.getFechaDerivacionCap())){
						// Without a document or a derivation date, the summary is dated with the
						// current time.
						cobroVo.setFecha(new Date());
					} else {
						cobroVo.setFecha(shvCobMedioPagoDocumentoCap.getFechaDerivacionCap());
					}
					if(!Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap) && !Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap.getAnioFiscal())) {
						cobroVo.setOrden(shvCobMedioPagoDocumentoCap.getAnioFiscal(), shvCobMedioPagoDocumentoCap.getOrden());
					}

					// Sums importeACobrar per client number parsed from each debt row. A client
					// value that is not numeric makes Long.parseLong throw NumberFormatException.
					for (VistaSoporteConsultaDeudaPdfCap deuda : cobroVo.getListaDeuda()) {
						cobroVo.getAcuACompensar().aAcumular(Long.parseLong(deuda.getCliente()), deuda.getImporteACobrar());
					}
					cobroVo.getAcuACompensar().ordernar();
					// After ordernar, the first key of the accumulator becomes the main client.
					// Its CUIT and razonSocial come from the cobro's own clients, not from
					// clienteServicio.
					cobroVo.getCliente().setIdClienteLegal((Long)cobroVo.getAcuACompensar().getPrimeroKey());
					completarDatosCliente(cobroVo.getCliente(), shvCobEdCobro);
					
					// Each key after the first is listed, as a String, as an additional client.
					List<Long> keys = cobroVo.getAcuACompensar().getKeys().subList(1,  cobroVo.getAcuACompensar().getTree().size());
					for (Long key : keys) {
						cobroVo.getClientesAdicionales().add(key.toString());
					}
					
					List<VistaSoporteConsultaCapPdfCap> caps = new ArrayList<VistaSoporteConsultaCapPdfCap>();
					// CAP rows sharing numeroDocumentoSap and fechaEmision are merged into the
					// first one seen: its aCompensarEnPesos and montoReclamado both grow by the
					// later row's aCompensarEnPesos. Example: two rows for the same document and
					// date with 500 and 200 to compensate leave one row with 700, and its
					// montoReclamado is raised by 200. The kept rows are the original objects,
					// changed in place.
					for (VistaSoporteConsultaCapPdfCap cap : cobroVo.getListaCapsOriginales()) {
						Boolean existe = false;
						for (VistaSoporteConsultaCapPdfCap vista : caps) {
							if (cap.getNumeroDocumentoSap().equals(vista.getNumeroDocumentoSap()) 
									&& cap.getFechaEmision().equals(vista.getFechaEmision())) {
								vista.setaCompensarEnPesos(vista.getaCompensarEnPesos().add(cap.getaCompensarEnPesos()));
								vista.setMontoReclamado(vista.getMontoReclamado().add(cap.getaCompensarEnPesos()));
								existe = true;
								break;
							}
						}
						if (!existe) {
							caps.add(cap);
						}						
					}
					// The merged list replaces the list set from the view earlier in this branch.
					cobroVo.setListaCaps(caps);
				} else {
					// Usando carta
					if (!Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap)) {
						// For the letter, the date is the compensation value date; it stays unset
						// when no document exists.
						cobroVo.setFecha(shvCobMedioPagoDocumentoCap.getFechaValorCompensacion());
					}
				}
				
				cobroVo.setUsuarioVerificador(shvCobEdCobro.getUsuarioAprobadorSuperOperacionesEspeciales());
				
				// The signer detail and the requesting sector are parameters whose keys are
				// message templates filled with the verifying user, so each user resolves to its
				// own parameter values.
				cobroVo.setDetalleFirma(parametroServicio.getValorTexto(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("firmante.documento.detalleFirma"), cobroVo.getUsuarioVerificador())));	
				cobroVo.setSectorSolicitante(parametroServicio.getValorTexto(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("firmante.documento.sectorSolicitante"), cobroVo.getUsuarioVerificador())));

				// moneda
				cobroVo.setMoneda(shvCobEdCobro.getMonedaOperacion());
				// id operacion
				cobroVo.setIdOperacion(shvCobEdCobro.getIdOperacion());
				
				return cobroVo;
			}
			//La condicion de medios de pago evalua el prerequisito para el generado de informes CAP (cobro para compensar).
			throw new NegocioExcepcion("El cobro no posee otros medios de pago");
		} catch (PersistenciaExcepcion e) {
			// Persistence errors here are rethrown with only their message; the cause is not
			// attached.
			throw new NegocioExcepcion (e.getMessage());
		}
	}
	
	/**
	 * Completar datos cliente.
	 *
	 * @param cliente the cliente
	 * @param shvCobEdCobro the cobro
	 * @return the cliente direccion vo
	 * @throws NegocioExcepcion the negocio excepcion
	 */
	private ClienteDireccionVo completarDatosCliente(ClienteDireccionVo cliente, ShvCobEdCobro shvCobEdCobro) throws NegocioExcepcion {
		// Fills CUIT and razonSocial from the first cobro client whose idClienteLegado equals the
		// client's idClienteLegal. With no match the fields are left as they were. idClienteLegal
		// must be set beforehand, since equals is called on it.
		for(ShvCobEdCliente shvCobEdCliente : shvCobEdCobro.getClientes()){
			if(cliente.getIdClienteLegal().equals(shvCobEdCliente.getIdClienteLegado())){
				cliente.setCuit(shvCobEdCliente.getCuit());
				cliente.setRazonSocial(shvCobEdCliente.getRazonSocial());
				break;
			}
		}
		return cliente;
		
	}
	
	
	/**
	 * Completar datos cliente.
	 *
	 * @param cliente the cliente
	 * @return the cliente direccion vo
	 * @throws NegocioExcepcion the negocio excepcion
	 */
	private ClienteDireccionVo completarDatosCliente(ClienteDireccionVo cliente) throws NegocioExcepcion {
		// Looks the client up by its legal id as a String, then copies the CUIT,
		// razonSocialClienteAgrupador and, when a domicilio is present, the address fields. A null
		// result leaves the client unchanged. idClienteLegal must be set before calling.
		ClienteBean clienteBean = clienteServicio.consultarCliente(cliente.getIdClienteLegal().toString());
		
		if (!Validaciones.isObjectNull(clienteBean)) {
			cliente.setCuit(clienteBean.getCuit());
			cliente.setRazonSocial(clienteBean.getRazonSocialClienteAgrupador());
			
			if (!Validaciones.isObjectNull(clienteBean.getDomicilio())) {
				cliente.setAltura(clienteBean.getDomicilio().getAltura());
				cliente.setCodigoCalle(clienteBean.getDomicilio().getCodigoCalle());
				cliente.setCodigoCiudad(clienteBean.getDomicilio().getCodigoCiudad());		
				cliente.setCodigoPostal(clienteBean.getDomicilio().getCodigoPostal());
				cliente.setDescLocalidad(clienteBean.getDomicilio().getDescLocalidad());
				cliente.setDescProvincia(clienteBean.getDomicilio().getDescProvincia());
				cliente.setEscalera(clienteBean.getDomicilio().getEscalera());
				cliente.setNombreCalle(clienteBean.getDomicilio().getNombreCalle());
				cliente.setNombreEdificio(clienteBean.getDomicilio().getNombreEdificio());
				cliente.setPiso(clienteBean.getDomicilio().getPiso());
				cliente.setPuerta(clienteBean.getDomicilio().getPuerta());
			}
		}
		
		return cliente;
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public ArchivoByteArray generarPdfCartaCompensacion(Long idCobro) throws NegocioExcepcion {
		// Builds the letter data, attaches the signature image found on the classpath as
		// /firma.<usuarioVerificador>.png, renders the PDF and names it from the
		// imputacion.cobro.cap.carta template with the operation id and idInternoSAP.
		// Class.getResource gives null when no such image exists.
		CobroCompensacionPdfCap cobroCompensacionPdfCapVo = completarDatosParaInformesCapPdf(idCobro, true);
		
		ArchivoByteArray archivo = new ArchivoByteArray();
		
		cobroCompensacionPdfCapVo.setUrlFirma(getClass().getResource("/firma." + cobroCompensacionPdfCapVo.getUsuarioVerificador() + ".png"));
		
		archivo.setByteArray(GenerarCartaPdf.generarCartaCompensacion(cobroCompensacionPdfCapVo));
		archivo.setNombreArchivo(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("imputacion.cobro.cap.carta"), 
										String.valueOf(cobroCompensacionPdfCapVo.getIdOperacion()),
										String.valueOf(cobroCompensacionPdfCapVo.getIdInternoSAP())));
		return archivo;
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public ArchivoByteArray generarPdfResumenCompensacion(Long idCobro) throws NegocioExcepcion {
		// caps
		CobroCompensacionPdfCap cobroCompensacionPdfCapVo = completarDatosParaInformesCapPdf(idCobro, false);			
		
		new CobroCompensacionPdfCap();
		
		ArchivoByteArray archivo = new ArchivoByteArray();
		
		// Same flow as the letter, with summary data (esCarta false), the /logo.png resource
		// added, GenerarResumenPdf as the renderer and the imputacion.cobro.cap.resumen name
		// template.
		cobroCompensacionPdfCapVo.setUrlLogo(getClass().getResource("/logo.png"));
		cobroCompensacionPdfCapVo.setUrlFirma(getClass().getResource("/firma." + cobroCompensacionPdfCapVo.getUsuarioVerificador() + ".png"));
		
		archivo.setByteArray(GenerarResumenPdf.generarResumenCompensacion(cobroCompensacionPdfCapVo));
		archivo.setNombreArchivo(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("imputacion.cobro.cap.resumen"), 
										String.valueOf(cobroCompensacionPdfCapVo.getIdOperacion()),
										String.valueOf(cobroCompensacionPdfCapVo.getIdInternoSAP())));
		return archivo;	
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public List<ShvCobCobro> buscarCobrosPendienteSimulacionBatch() throws NegocioExcepcion {
		try {

			// Returns the DAO's list of cobros with simulation in progress as it is given;
			// persistence errors are wrapped with their cause.
			List<ShvCobCobro> cobrosPendienteSimulacionBatch = cobroDao.buscarCobrosSimulacionEnProceso();
			return cobrosPendienteSimulacionBatch;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion (e.getMessage(),e);
		}
	}

	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void cambiarEstadoCobro(ShvCobCobro cobro, Estado estado, String usuario) throws NegocioExcepcion {
		// Applies a transition only for the pairs of current state and requested state listed
		// below. Other requested states for a handled current state are ignored without logging.
		// Each transition follows the same order: the workflow service returns the updated
		// workflow, which is set on the cobro; the operation's user and dates are stamped; then
		// the cobro is saved.
		try {
			// La transicion depende del estado en que se encuentra el cobro
			if (Estado.COB_PROCESO.equals(cobro.getWorkflow().getEstado())) {
				
				if (Estado.COB_ERROR_COBRO.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarErrorCobro(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					// Called after setWorkflow so it can read the new workflow's
					// fechaUltimaModificacion. The last argument is false here and in most
					// transitions. It is true only for transitions to COBRADO,
					// COBRADO_PARCIALMENTE, PEND_DESAPROPIACION_MANUAL_EXTERNA and
					// PARCIALMENTE_EN_ERROR from COB_PROCESO, and to CONFIRMADO_CON_ERROR.
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					// The returned cobro replaces only the local reference. The caller's object
					// already carries the new workflow through setWorkflow.
					cobro = cobroDao.modificar(cobro);
				} else if (Estado.COB_ERROR_APROPIACION.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarErrorApropiacion(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				} else if (Estado.COB_ERROR_CONFIRMACION.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarErrorConfirmacion(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				} else if (Estado.COB_COBRADO.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.cobrarCobro(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), true);
					cobro = cobroDao.modificar(cobro);
				}
				else if(Estado.COB_ERROR_DESAPROPIACION.equals(estado)){
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarErrorDesapropiacion(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}				
				else if (Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroEnProcesoAPendienteDeConfirmacionManual(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
				else if (Estado.COB_COBRADO_PARCIALMENTE.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroCobradoParcialmente(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), true);
					cobro = cobroDao.modificar(cobro);
				}				
				else if (Estado.COB_ERROR_CONFIRMACION_PARCIAL.equals(estado)) {
					// No se cambia el estado
				} 
				else if (Estado.COB_ERROR_DESAPROPIACION_PARCIAL.equals(estado)) {
					// No se cambia el estado
				} 
				else if (Estado.COB_PEND_DESAPROPIACION_MANUAL_EXTERNA.equals(estado)) {
					
					// cobros con transacciones pendientes de deshacer
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarEnProcesoACobroPendienteDesapropiacionManualExterna(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), true);
					cobro = cobroDao.modificar(cobro);
				}
				else if (Estado.COB_PARCIALMENTE_EN_ERROR.equals(estado)) {
					
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroEnProcesoACobroParcialmenteEnError(cobro.getWorkflow(),"", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), true);
					cobro = cobroDao.modificar(cobro);					
				}
				
			} else if (Estado.COB_ERROR_CONFIRMACION.equals(cobro.getWorkflow().getEstado())){
				if (Estado.COB_CONFIRMADO_CON_ERROR.equals(estado)) {
					ShvWfWorkflow workflowActualizado = workflowCobros.reintentarConfirmacion(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), true);
					cobro = cobroDao.modificar(cobro);
				}
			}
			else if (Estado.COB_ERROR_DESAPROPIACION.equals(cobro.getWorkflow().getEstado())){
				
				if(Estado.COB_PROCESO.equals(estado)){
					
					ShvWfWorkflow workflowActualizado = workflowCobros.solicitarEnviarDesapropiacion(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
				else if(Estado.COB_PROCESO_APLICACION_EXTERNA.equals(estado)){
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroDeErrorEnDesapropiacionAEnProcesoDeAplicacionExterna(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
				else if(Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA.equals(estado)){
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroDeErrorEnDesapropiacionAPendienteConfirmacionManualYEnProcesoDeAplicacionExterna(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);								
				}				
			}
			else if (Estado.COB_PARCIALMENTE_EN_ERROR.equals(cobro.getWorkflow().getEstado())){
				if(Estado.COB_COBRADO_PARCIALMENTE.equals(estado)){
					
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroParcialmenteEnErrorACobroParcialmenteImputado(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
				else if(Estado.COB_REEDITADO_PARCIAL.equals(estado)){
					
					ShvWfWorkflow workflowActualizado = workflowCobros.registrarCobroParcialmenteEnErrorACobroParcialmenteReeditado(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
			}
			else if (Estado.COB_ERROR_COBRO.equals(cobro.getWorkflow().getEstado())){
				if(Estado.COB_ANULADO.equals(estado)){
					ShvWfWorkflow workflowActualizado = workflowCobros.anularCobroErrorEnCobro(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
				
				else if(Estado.COB_REEDITADO_PARCIAL.equals(estado)){ 
					ShvWfWorkflow workflowActualizado = workflowCobros.reeditarParcialmenteCobroErrorEnCobro(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
				
				else if(Estado.COB_REEDITADO.equals(estado)){
					ShvWfWorkflow workflowActualizado = workflowCobros.reeditarCobroErrorEnCobro(cobro.getWorkflow(), "", usuario);
					cobro.setWorkflow(workflowActualizado);
					cobroOnlineServicio.setearUsuarioYFechaImputacionYUltimaMdoficiacion(cobro.getOperacion().getIdOperacion(), workflowActualizado.getFechaUltimaModificacion(), false);
					cobro = cobroDao.modificar(cobro);
				}
			}else {
					// Reached only when the current state is none of the five handled above; the
					// cobro is neither changed nor saved.
					Traza.advertencia(getClass(), "Se quizo avanzar en el workflow de cobros a un estado incorrecto. Id cobro: " + cobro.getOperacion().getIdOperacion() + "pero el cobro no esta en estado 'En Proceso'. ");
				}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion (e.getMessage(), e);
		}
	}

	@Override
	public void cambiarEstadoSegunEstadoDeTareas(Long idCobro, String usuario) throws NegocioExcepcion{
		// Loads the cobro by id and delegates to the overload that takes the entity; persistence
		// errors are wrapped with their cause.
		try {
			ShvCobCobro cobro = this.cobroDao.buscarCobro(idCobro);
			
			this.cambiarEstadoSegunEstadoDeTareas(cobro, usuario);
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}
	
	/**
	 * Cambia estado según estado de tareas
	 * 
	 * @param cobro
	 * @param usuario
	 * @throws NegocioExcepcion
	 */
	@Override
	public void cambiarEstadoSegunEstadoDeTareas(ShvCobCobro cobro, String usuario) throws NegocioExcepcion{
		// Chooses the final state from the workflow's tasks and applies it through
		// cambiarEstadoCobro, but only when no task is pending. Tasks with action types other than
		// ANULADA and REEDICION_COMPLETADA count toward the total without being counted as either.
		try {
			
			List<ShvWfTareaSimplificado> listaTareas = new ArrayList<ShvWfTareaSimplificado>();
	
			TareaFiltro filtro ;
			filtro = new TareaFiltro();
			filtro.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
			
			Estado estado = null;
			listaTareas = tareaDaoImpl.listarTareasParaEstadoFinalDeCobro(filtro);
			
			boolean hayTareasPendientes = false;
			boolean hayTareasReeditadas = false;
			boolean todasAnuladas = false;
			boolean todasReeditadas = false;
			boolean existenTransaccionesConfirmadas = false;
			
			int cantidadDeTareas = listaTareas.size();
			int cantidadAnulados = 0;
			int cantidadReeditados = 0;
			
			// The scan stops at the first PENDIENTE task, which is enough because any pending task
			// cancels the change.
			for(ShvWfTareaSimplificado shvWfTarea : listaTareas){
				if(!TipoTareaEstadoEnum.PENDIENTE.equals(shvWfTarea.getEstado())){
					
					switch (shvWfTarea.getTipoAccion()) {
						case ANULADA:
							cantidadAnulados++;
							break;
						case REEDICION_COMPLETADA:
							cantidadReeditados++;
							hayTareasReeditadas = true;
							break;	
					}
				}else{
					hayTareasPendientes = true;
					break;
				}
			}//Fin for
			
			if(!hayTareasPendientes){
				existenTransaccionesConfirmadas = hayTransaccionesConfirmadas(cobro);
				
				// An empty task list makes todasAnuladas true, since 0 equals 0, so it leads to
				// ANULADO or COBRADO_PARCIALMENTE.
				if(cantidadDeTareas == cantidadAnulados ){
					todasAnuladas = true;
				}else if(cantidadDeTareas == cantidadReeditados){
					todasReeditadas=true;
				}
				 
				// With confirmed transactions the results can only be COBRADO_PARCIALMENTE or
				// REEDITADO_PARCIAL. Example: three tasks, two ANULADA and one
				// REEDICION_COMPLETADA, and no confirmed transaction. Neither total matches, but
				// hayTareasReeditadas gives REEDITADO_PARCIAL.
				if(existenTransaccionesConfirmadas){
					if(todasAnuladas){
						estado = Estado.COB_COBRADO_PARCIALMENTE;
					}else if(todasReeditadas || hayTareasReeditadas){
						estado = Estado.COB_REEDITADO_PARCIAL;
					}
				}
				else{
					if(todasAnuladas){
						estado = Estado.COB_ANULADO;
					}else if(todasReeditadas){
						estado = Estado.COB_REEDITADO;
					}else if(hayTareasReeditadas){
						// Hay tareas reeditadas junto con otras que no lo son: el cobro queda en reeditado parcial.
						estado = Estado.COB_REEDITADO_PARCIAL;
					}
				}
				
				// When no rule matched, estado is still null and is passed on. cambiarEstadoCobro
				// then changes nothing, since null equals none of its requested states.
				Traza.advertencia(getClass(), "El cobro " + cobro.getIdCobro() + " que esta en estado " + cobro.getWorkflow().getEstado() + " pasara al estado " + estado);
				this.cambiarEstadoCobro(cobro, estado,usuario);

				// Logged after the call because cambiarEstadoCobro replaces the cobro's workflow,
				// so this line shows the resulting state.
				Traza.advertencia(getClass(), "El cobro " + cobro.getIdCobro() + " se encuentra en el estado " + cobro.getWorkflow().getEstado());
			}
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e); 
		}
	}

	@Override
	public boolean verificarTareasParaAnularCobro(Long idCobro,String usuario,Long idTarea) throws NegocioExcepcion{
		// Answers whether the given task is the only pending one, with the tasks before it all
		// anuladas and none reeditada. Persistence errors are wrapped with their cause.
		try {
			ShvCobCobro cobro = this.cobroDao.buscarCobro(idCobro);
			List<ShvWfTareaSimplificado> listaTareas = new ArrayList<ShvWfTareaSimplificado>();
	
			TareaFiltro filtro ;
			filtro = new TareaFiltro();
			filtro.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
			
			listaTareas = tareaDaoImpl.listarTareasParaEstadoFinalDeCobro(filtro);
			int cantidadReeditados = 0;
			int cantidadPendientes = 0;
			int cantidadAnulados = 0;
			Long idTareaPendiente = 0L;
			
			// As in cambiarEstadoSegunEstadoDeTareas, the scan stops at the first pending task, so
			// tasks after it are not counted.
			for(ShvWfTareaSimplificado shvWfTarea : listaTareas){
				if(!TipoTareaEstadoEnum.PENDIENTE.equals(shvWfTarea.getEstado())){
					switch (shvWfTarea.getTipoAccion()) {
						case ANULADA:
							cantidadAnulados++;
							break;
						case REEDICION_COMPLETADA:
							cantidadReeditados++;
							break;	
					}
				}else{ 
					idTareaPendiente = shvWfTarea.getIdTarea();
					cantidadPendientes++;
					break;
				}
			}
			boolean salida=false;
			// Because later tasks are not counted, anulados reaches size minus one only when the
			// pending task is last in the list. Example: ANULADA, ANULADA, then PENDIENTE with id
			// 7, and idTarea 7: 0 reeditados, 2 anulados of 3, 1 pending and a matching id give
			// true. With no pending task, cantidadPendientes stays 0 and the result is false.
			if(cantidadReeditados == 0 && cantidadAnulados == listaTareas.size()-1 && cantidadPendientes == 1  && idTareaPendiente.equals(idTarea)){
				salida = true;
				return salida;
			}
			salida = false;
			return salida;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void actualizarReferenciaMediosDePagoCTA(Long idCobro, SistemaEnum sistemaDestino, SociedadEnum sociedad, Long grupo) throws NegocioExcepcion{
		// recorrer las transacciones sin operacion del cobro
		List<ShvCobTransaccionSinOperacion> listaTransacciones = new ArrayList<ShvCobTransaccionSinOperacion>();
		
		// Copies the Calipso id from each original CTA payment method to the new CTA methods
		// derived from it, transaction by transaction. Persistence errors are wrapped with their
		// cause.
		try {
			ShvCobEdCobroSimplificado cobro = cobroOnlineDao.buscarCobroSimplificadoPorIdCobro(idCobro);
			
			// A null grupo selects the operation's transactions by destination system and
			// sociedad; a grupo of 0 selects them by grupo. Any other value leaves the list empty,
			// so nothing is updated.
			if(Validaciones.isObjectNull(grupo)){
				listaTransacciones = cobroDao.buscarTransaccionSinOperacionPorIdOperacionYSistemaYSociedad(cobro.getIdOperacion(), sistemaDestino, sociedad);
			}else if(grupo==0L){
				listaTransacciones = cobroDao.buscarTransaccionSinOperacionPorIdOperacionYGrupo(cobro.getIdOperacion(), grupo);
			}
			
			for(ShvCobTransaccionSinOperacion transaccion:listaTransacciones){
				Set<ShvCobMedioPagoSinOperacion> listaMpCalipso = transaccion.getMediosPagoCta();
				
				// Each transaction is traced before and after its payment methods are updated.
				cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(transaccion.getIdOperacion(), transaccion, false);
				
				List<ShvCobMedioPagoCTASinOperacion> listaMPCtaOriginal = new ArrayList<ShvCobMedioPagoCTASinOperacion>();
				List<ShvCobMedioPagoCTASinOperacion> listaMPCtaNuevoValor = new ArrayList<ShvCobMedioPagoCTASinOperacion>();
				
				for(ShvCobMedioPagoSinOperacion shvCobMedioPagoCalipsoSinOperacion:listaMpCalipso){
					// Only CTA payment methods take part. Those in NUEVO state are the new values
					// and all others are the originals, each kept once as judged by contains and
					// equals.
					if(shvCobMedioPagoCalipsoSinOperacion instanceof ShvCobMedioPagoCTASinOperacion){
						
						if(EstadoFacturaMedioPagoEnum.NUEVO.equals(shvCobMedioPagoCalipsoSinOperacion.getEstado())){
							if(!listaMPCtaNuevoValor.contains((ShvCobMedioPagoCTASinOperacion) shvCobMedioPagoCalipsoSinOperacion)){
								listaMPCtaNuevoValor.add((ShvCobMedioPagoCTASinOperacion) shvCobMedioPagoCalipsoSinOperacion);
							}
						}else{
							if(!listaMPCtaOriginal.contains((ShvCobMedioPagoCTASinOperacion) shvCobMedioPagoCalipsoSinOperacion)){
								listaMPCtaOriginal.add((ShvCobMedioPagoCTASinOperacion) shvCobMedioPagoCalipsoSinOperacion);
							}	
						}
					} 
				}
				// Cada medio de pago CTA nuevo toma el id Calipso de su medio de pago original (padre)
				for(ShvCobMedioPagoCTASinOperacion mpCtaNuevo:listaMPCtaNuevoValor){
					// A new method is paired with each original whose idMedioPago equals its
					// parent's idMedioPago. The Calipso service receives the operation id, the
					// transaction number and both methods.
					for(ShvCobMedioPagoCTASinOperacion mpCtaOriginal:listaMPCtaOriginal){
						if(mpCtaOriginal.getIdMedioPago().equals(mpCtaNuevo.getMedioPagoPadre().getIdMedioPago())){
							cobroBatchSoporteImputacionCalipsoServicio.setearIdCalipsoALosDemasMediosPago(transaccion.getIdOperacion(), 
																										   transaccion.getNumeroTransaccion(), 
																										   mpCtaNuevo,
																										   mpCtaOriginal);
						}
					}
				}
				cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(transaccion.getIdOperacion(), transaccion, false);
			}      
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion (e.getMessage(),e); 
		}
		
		
		
	}
	
	public Boolean hayTransaccionesConfirmadas(ShvCobCobro cobro) {
		// Returns true at the first CONFIRMADA transaction from getTransaccionesOrdenadas; a cobro
		// without transactions gives false.
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) { 
			if(EstadoTransaccionEnum.CONFIRMADA.equals(transaccion.getEstadoProcesamiento())){
				return true;
			}
		}
		
		return false;
	}
	
/***********************************************
 * Getters & Setters                           * 
 ***********************************************/
	
	/**
	 * @return the cobroOnlineTransaccionesMapeador
	 */
	public CobroOnlineTransaccionesMapeador getCobroOnlineTransaccionesMapeador() {
		return cobroOnlineTransaccionesMapeador;
	}

	/**
	 * @param cobroOnlineTransaccionesMapeador the cobroOnlineTransaccionesMapeador to set
	 */
	public void setCobroOnlineTransaccionesMapeador(
			CobroOnlineTransaccionesMapeador cobroOnlineTransaccionesMapeador) {
		// Replaces the mapper that modificarTransaccionesConIntereses uses to copy DTO interest
		// values onto transactions.
		this.cobroOnlineTransaccionesMapeador = cobroOnlineTransaccionesMapeador;
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		// Returns null for any id; this service does no lookup through the generic DTO contract.
		return null;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		// Returns null for any filter instead of a collection.
		return null;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public Long crear(DTO dto) throws NegocioExcepcion {
		// Returns null and creates nothing.
		return null;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void anular(DTO dto) throws NegocioExcepcion {
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {
		// Returns null for any DTO.
		return null;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
	}

	/**
	 * @return the cobroDao
	 */
	public ICobroDao getCobroDao() {
		return cobroDao;
	}

	/**
	 * @param cobroDao the cobroDao to set
	 */
	public void setCobroDao(ICobroDao cobroDao) {
		// Replaces the DAO used here to load, save and query cobros and their transactions.
		this.cobroDao = cobroDao;
	}
}
