/*
 * Runs the imputation of a cobro, keyed by its operation id, and handles the retry exceptions
 * raised when an external system cancels. imputarCobro reloads the operation's next transaction on
 * each pass, appropriates Shiva balances, then Calipso and MIC means and invoices through the
 * support services, and saves it. It stops on error, on a state that cannot advance, after a MIC
 * call or at the batch cut-off. When nothing is left it registers SAP compensations and verifies
 * the cobro. setearEstadoCobroPorCancelacion marks failed parts ERROR, sets the workflow error
 * state and stores the exception in ControlVariablesSingleton, which imputarCobro clears first.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.ResultadoApropiacionDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Proveedor;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSapServicio;
import ar.com.zalvafen.shiva.negocio.batch.bean.SubdiarioBatch;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IContabilidadServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProcesamientoHilosCobrosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IScardServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITransaccionCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoCapDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrganismoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.impl.TareaDaoImpl;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TareaFiltro;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose collaborators are all field-injected; most per-transaction
 * appropriation work is delegated to the three cobroBatchSoporteImputacion services declared at
 * the end of the field list.
 */
@Service
public class CobroBatchImputacionServicioImpl extends Servicio implements ICobroImputacionServicio {

	@Autowired
	IWorkflowCobros workflowCobros;

	@Autowired
	IValorServicio valorServicio;

	@Autowired
	ICobroDao cobroDao;
		
	@Autowired
	IGenericoDao genericoDao;

	@Autowired
	IContabilidadServicio contabilidadServicio;

	@Autowired
	IScardServicio scardServicio;
	
	@Autowired
	ITareaServicio tareaServicio;
	
	@Autowired
	ILdapServicio ldapServicio;
	
	@Autowired
	ICobroOnlineDao cobroOnlineDao;

	@Autowired
	private IParametroServicio parametroServicio;	

	@Autowired
	private IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;

	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;
	
	@Autowired
	ITransaccionCobroServicio transaccionCobroServicio;
	
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	
	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;
	
	@Autowired
	IOrganismoDao organismoDao;
	
	@Autowired
	private IMensajeriaTransaccionDao mensajeriaTransaccionDao;
	
	@Autowired
	IProcesamientoHilosCobrosServicio procesamientoHilosCobrosServicio;
	
	@Autowired
	private ICobroBatchSoporteServicio cobroBatchSoporteServicio;
	
	/**
	 * Used here to change the cobro's workflow state and to build the compensation summary PDF
	 * sent to SAP.
	 */
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;

	@Autowired
	private IDocumentoCapDao documentoCapDao;

	@Autowired
	private IMotivoCobroDao motivoCobroDao;

	@Autowired
	private IProveedorCapServicio proveedorCapServicio;
	
	/**
	 * Central support service: lists payment means per system, reports their aggregate states,
	 * appropriates Shiva balances, recomputes transaction and cobro states, desappropriates groups
	 * and decides whether a message may be sent.
	 */
	@Autowired
	private ICobroBatchSoporteImputacionServicio cobroBatchSoporteImputacionServicio;
	
	/**
	 * Sends Calipso appropriations; its boolean result gates the MIC step when a MIC invoice is
	 * also paid with Calipso means.
	 */
	@Autowired
	private ICobroBatchSoporteImputacionCalipsoServicio cobroBatchSoporteImputacionCalipsoServicio;
	
	/**
	 * Sends MIC appropriations; every call to it in imputarCobro is followed by a break out of the
	 * transaction loop.
	 */
	@Autowired
	private ICobroBatchSoporteImputacionMicServicio cobroBatchSoporteImputacionMicServicio;
	
	/**
	 * Concrete DAO used only by evaluarEstadoCobroParaDesapropiar to list the cobro's pending
	 * manual-confirmation tasks.
	 */
	@Autowired
	private TareaDaoImpl tareaDaoImpl;

	/**
	 * The generic DTO operations are empty in this class: buscar, listar, getDatosModificados and
	 * crear return null, and modificar, anular and verificarConcurrencia do nothing.
	 */
	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {	
		return null;
	}

	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		return null;
	}

	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {			
	}
	
	@Override
	public void anular(DTO dto) throws NegocioExcepcion {			
	}

	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {		
		return null;
	}

	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {		
	}

	/**
	 * Processes the operation's transactions in order until none is left, one fails, one cannot
	 * advance yet, a MIC step is started, or the cut-off (time window plus per-thread quota) is
	 * reached. Each pass reloads the next transaction from cobroDao instead of walking an
	 * in-memory list. Afterwards a pending MIC step gets its transaction state recomputed, a
	 * finished operation goes through SAP compensation and cobro verification, and an error leads
	 * either to partial desappropriation for manual applications or to a cobro state check.
	 */
	@Override
	public void imputarCobro(ImputacionCobroRto datosEntrada) throws NegocioExcepcion {

		// Clears the retry exception that setearEstadoCobroPorCancelacion stores in the singleton,
		// so after this run it reflects only a cancellation raised while processing this
		// operation.
		ControlVariablesSingleton.setReintentoExcepcion(null);
		
		// Batch user id from the parameter table; it is passed as the acting user to the workflow
		// transitions, state checks and cancellations below.
		String usuarioBatchCobroImputacion = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");

		// Declared outside the try so the cancellation handler and the post-loop steps can still
		// reach the last transaction read.
		ShvCobTransaccionSinOperacion transaccion = null;
	
		try {
			
			// Start time in nanoseconds, read only by the timing trace at the point where an
			// appropriation is about to begin.
			double fechaHoraInicioNanoTime = System.nanoTime();
			
			// Outcome flags read after the loop: ocurrioError when a saved transaction ends in an
			// error state, enviarConfirmacion when no transaction is left to process, and
			// cobroPendienteMic when the loop stopped right after a MIC call.
			Boolean ocurrioError = false;
			Boolean enviarConfirmacion = false;
			Boolean cobroPendienteMic = false;
			// Counts transactions taken in this run; compared with the per-thread quota only when
			// cut-off validations are enabled.
			int cantTransaccionesProcesadasConsecutivas = 0;
			
			Long idOperacion = datosEntrada.getCobroAProcesar().getIdOperacion();
			// Only the transaction loop is covered by this catch; retry exceptions from the SAP
			// and verification steps further down have their own handlers.
			try {
				// Se procesa mientras no haya que ejecutar validaciones de corte, o bien
				// mientras se este dentro del rango horario y no se haya alcanzado la cantidad de transacciones por hilo
				while (!datosEntrada.hayQueEjecutarValidacionesDeCorte() ||
						(Utilidad.verificarRangoHorarioBatchCobros(parametroServicio) &&
								cantTransaccionesProcesadasConsecutivas < datosEntrada.getCantidadTransaccionesAProcesarPorHilo())) 
				{

					// Reloads the next transaction still to process for the operation; a null
					// result means nothing remains.
					transaccion = cobroDao.buscarTransaccionAProcesarPorIdOperacion(idOperacion);
					if (Validaciones.isObjectNull(transaccion))	{
						// With no transaction left, a cobro flagged with manual application that
						// still has such transactions pending does not go to confirmation: its
						// workflow is advanced, each helper acting only from COB_PENDIENTE and
						// COB_PROCESO respectively, and the run ends. Otherwise the operation is
						// ready for the SAP compensation and cobro verification after the loop.
						if (SiNoEnum.SI.equals(datosEntrada.getCobroAProcesar().getContieneAplicacionManual())
								&& cobroBatchSoporteImputacionServicio.tieneTransaccionesConAplicacionManualPendienteDeProcesar(idOperacion)) {
							pasarWorkflowPendienteAProceso(idOperacion, usuarioBatchCobroImputacion);
							pasarWorkflowPendienteAProcesoAplicacionManual(idOperacion, usuarioBatchCobroImputacion);
							break;
						} else {
							enviarConfirmacion = true;
							break;
						}
					}
					
					// Counted before the transaction is worked on, so a transaction that stops the
					// loop still uses one slot of the quota.
					cantTransaccionesProcesadasConsecutivas++;
					cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, true);
				
					// Pasar workflow de pendientes a procesamiento con la primer transaccion
					if ((transaccion.getNumeroTransaccion().intValue() == 1)) {
						// Within the loop only the transaction numbered 1 triggers the start; the
						// helper also checks for COB_PENDIENTE itself, so a call on an already
						// started workflow changes nothing but the audit trace.
						pasarWorkflowPendienteAProceso(idOperacion, usuarioBatchCobroImputacion);
					}
				
					// A fresh PENDIENTE transaction is promoted in memory so it falls into the
					// appropriation branch together with transactions resumed mid-appropriation;
					// the new state reaches the database when the transaction is saved later.
					if (EstadoTransaccionEnum.PENDIENTE.equals(transaccion.getEstadoProcesamiento())) {
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_APROPIACION);
					}
					// Checked separately from the promotion above so a transaction read already in
					// EN_PROCESO_APROPIACION takes the same path.
					if (EstadoTransaccionEnum.EN_PROCESO_APROPIACION.equals(transaccion.getEstadoProcesamiento())) {
						
						// Null when the transaction carries no invoice; the branches below treat
						// that case separately.
						ShvCobFacturaSinOperacion factura = transaccion.getFactura();

						// Payment means are split by origin system and each system's aggregate
						// state is read once here; these captured Calipso and MIC states, not
						// fresh reads, decide the branches below even after the Shiva step saves
						// the transaction.
						List<ShvCobMedioPagoSinOperacion> listaMediosPagoMIC = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.MIC);
						List<ShvCobMedioPagoSinOperacion> listaMediosPagoCalipso = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.CALIPSO);
						List<ShvCobMedioPagoSinOperacion> listaMediosPagoShiva = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.SHIVA);

						EstadoFacturaMedioPagoEnum estadoMedioPagoMIC = cobroBatchSoporteImputacionServicio.getEstadoMedioPagoMIC(transaccion);
						EstadoFacturaMedioPagoEnum estadoMedioPagoCalipso = cobroBatchSoporteImputacionServicio.getEstadoMedioPagoCalipso(transaccion);
						EstadoFacturaMedioPagoEnum estadoMedioPagoShiva = cobroBatchSoporteImputacionServicio.getEstadoMedioPagoShiva(transaccion);
						
						// Logs the time elapsed since fechaHoraInicioNanoTime on every pass that
						// reaches this point, not only the first.
						Utilidad.tracearTiempo(getClass(), "Tiempo en comenzar alguna apropiacion", fechaHoraInicioNanoTime);
						
						// Verificar si tiene transaccion(es) con  Saldo a Cobrar
						if (haySaldoACobrar(transaccion)) {
							// A transaction carrying a SALDO_A_COBRAR payment means gets its
							// invoice marked APROPIADA with OK right away, with no Shiva, Calipso
							// or MIC appropriation call.
							factura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
							factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
						} else { // NO tiene Saldo a Cobrar

							// PRIMERO SALDO
							// Procesar apropiacion Shiva
							if (Validaciones.isCollectionNotEmpty(listaMediosPagoShiva)
									&& EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoShiva)) {
								// Shiva balances go first: the Calipso and MIC steps below run
								// only when the Shiva state re-read after this step is APROPIADA
								// or the transaction had no Shiva state at all. The saved instance
								// replaces the local reference.
								cobroBatchSoporteImputacionServicio.apropiacionShiva(listaMediosPagoShiva, transaccion, usuarioBatchCobroImputacion);
								// Actualizo la transaccion
								transaccion = guardarTransaccionSinOperacion(transaccion);
							} 

							// La fecha y moneda de la factura tienen prioridad sobre las del tratamiento de diferencia
							Date fechaCobranza = null;
							// Default date and currency come from the difference treatment; when
							// an invoice exists its value date and collection currency replace
							// them. Example: a treatment in DOL with an invoice to collect in PES
							// gives monedaOperacion PES.
							MonedaEnum monedaOperacion = null;
							if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
								fechaCobranza = transaccion.getTratamientoDiferencia().getFechaValor();
								monedaOperacion = transaccion.getTratamientoDiferencia().getMoneda();
							}
							if (!Validaciones.isObjectNull(factura)) {
								monedaOperacion = factura.getMonedaImporteCobrar();
								fechaCobranza = factura.getFechaValor();
							}

							// PROCESAR MEDIOS DE PAGO
							// Si la aplicacion de saldo no esta apropiada no se intenta con los otros medios de pago
							if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(cobroBatchSoporteImputacionServicio.getEstadoMedioPagoShiva(transaccion))
									|| Validaciones.isObjectNull(estadoMedioPagoShiva)) {

								// Reached only when the re-read Shiva state is APROPIADA or there
								// was no Shiva state. With no invoice, Calipso means are
								// appropriated first and MIC means second, and the loop exits
								// right after the MIC call, leaving the state update to the block
								// after the loop.
								if (Validaciones.isObjectNull(factura)) {
									//no tengo factura
									//medios de pago calipso
										if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoCalipso)) {
											// The boolean result is ignored here; MIC is still
											// tried below whenever its means are PENDIENTE.
											cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(listaMediosPagoCalipso, null, transaccion, fechaCobranza, monedaOperacion);
										}
									//no tengo factura
									//medios de pago mic
									if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoMIC)) {
										cobroBatchSoporteImputacionMicServicio.apropiacionMic(listaMediosPagoMIC, null, transaccion);
										cobroPendienteMic = true;
										break;
									}
								} else { // FACTURA
									// MIC invoice: when Calipso means exist they are appropriated
									// before MIC. MIC means, or the bare invoice when there are
									// none and it is still PENDIENTE, go to MIC only after
									// apropiacionCalipso returns true in this pass or when the
									// Calipso state was already APROPIADA. The MIC call receives
									// the invoice and a null transaction here, unlike the
									// no-invoice case.
									if (factura instanceof ShvCobFacturaMicSinOperacion) {
										// Tengo factura mic 
										if (cobroBatchSoporteImputacionServicio.existenMediosPagoCalipso(transaccion)) { // Tengo mic - calipso
											//tengo mic - calipso
											if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoCalipso)) { // Primero se apropian los medios de pago calipso
												// A false result leaves the MIC side untouched; the
												// transaction state check further down then decides
												// whether the loop stops.
												if (cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(listaMediosPagoCalipso, null, transaccion, fechaCobranza, monedaOperacion)) {
													// Calipso apropiada o marcada
													if (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC)) { 
														// Tengo medios de pago
														if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoMIC)) {
															cobroBatchSoporteImputacionMicServicio.apropiacionMic(listaMediosPagoMIC, factura, null);
															cobroPendienteMic = true;
															break;
														}
													} else { 
														// No tengo ningun medio de pago
														// Si la factura esta pendiente, significa que nunca entro o no tiene saldo a cobrar
														if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
															// No MIC means at all: the invoice is sent alone,
															// and only while it is still PENDIENTE, so an
															// invoice already moved to another state is not sent
															// again.
															cobroBatchSoporteImputacionMicServicio.apropiacionMic(null, factura, null);
															cobroPendienteMic = true;
															break;
														}
													}
												} 	
											} else {
												// Calipso means already APROPIADA from an earlier
												// pass go straight to the MIC step with the same
												// rules as above; any other Calipso state, such as
												// ERROR, skips MIC entirely.
												if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(estadoMedioPagoCalipso)) {
													if (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC)) { 
														// Tengo medios de pago
														if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoMIC)) {
															cobroBatchSoporteImputacionMicServicio.apropiacionMic(listaMediosPagoMIC, factura, null);
															cobroPendienteMic = true;
															break;
														}
													} else { 
														// No tengo ningun medio de pago
														// Si la factura esta pendiente, significa que no entro o no tiene saldo a cobrar
														if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
															cobroBatchSoporteImputacionMicServicio.apropiacionMic(null, factura, null);
															cobroPendienteMic = true;
															break;
														}
													}
												}
											}
										} else { // No tengo calipso
											//Tengo factura mic - no tengo calipso
											if (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC)) { 
												// Tengo medios de pago
												if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoMIC)) {
													// MIC invoice without Calipso means: the same MIC
													// rules apply with no Calipso precondition.
													cobroBatchSoporteImputacionMicServicio.apropiacionMic(listaMediosPagoMIC, factura, null);
													cobroPendienteMic = true;
													break;
												}
											} else { 
												// No tengo ningun medio de pago
												// Si la factura esta pendiente, significa que no entro o no tiene saldo a cobrar
												if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
													cobroBatchSoporteImputacionMicServicio.apropiacionMic(null, factura, null);
													cobroPendienteMic = true;
													break;
												}
											}
										}
									} else {
											// Calipso invoice: its original-currency balance is
											// first adjusted from the preceding transaction on the
											// same document. With MIC means present, MIC goes
											// first and the loop exits; the Calipso step runs only
											// when the MIC state read at the start of a pass is
											// APROPIADA. Without MIC means, Calipso means, or the
											// bare invoice when still PENDIENTE, are appropriated
											// now.
											if (factura instanceof ShvCobFacturaCalipsoSinOperacion) {
												// tengo calipso
												factura = calcularSaldoActualMonedaOrigen(factura, transaccion);
												
												if (cobroBatchSoporteImputacionServicio.existenMediosPagoMic(transaccion)) { // Tengo medio de pago mic
													//Tengo calipso y tengo mic
													if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoMIC)) { // Primero se apropian los medios de pago mic
														// MIC first for a Calipso invoice: the invoice
														// adjusted above is passed along, and the loop exits
														// after the call.
														cobroBatchSoporteImputacionMicServicio.apropiacionMic(listaMediosPagoMIC, factura, null);
														cobroPendienteMic = true;
														break;
													} else { // Mic apropiado y calipso pendiente
														if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(estadoMedioPagoMIC)) {
															if (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso)) { // Tengo medios de pago
																// Procesar calipso
																if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoCalipso)) {
																	// Calipso means are appropriated against the
																	// adjusted invoice using the date and currency
																	// chosen above.
																	cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(listaMediosPagoCalipso, factura, transaccion, fechaCobranza, monedaOperacion);
																}
															} else  { // Sin medios de pago calipso
																if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
																	cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(null, factura, transaccion, fechaCobranza, monedaOperacion); 
																}
															}
														}
													}
												} else { // No tengo medio de pago mic
													if (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso)) { // Tengo medios de pago
														// Procesar calipso
														if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoCalipso)) {
															cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(listaMediosPagoCalipso, factura, transaccion, fechaCobranza, monedaOperacion);
														}
													} else  { // Sin medios de pago calipso
														if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
															// factura is non-null on this path, so its value
															// date equals fechaCobranza as computed above.
															cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(null, factura, transaccion, factura.getFechaValor(), monedaOperacion); 
														}
													}
												}
										}
									}
								}
							}				
						}  
						
						// el debito a la proxima factura de MIC se envia como cargo una vez apropiada la factura MIC
						boolean cargoMicPendiente = false;
						// The |= accumulates over all next-invoice MIC means, so a single
						// PENDIENTE entry among several is enough to mark the charge as pending.
						for (ShvCobMedioPagoSinOperacion medioPago : cobroBatchSoporteImputacionServicio.listarMediosPagoProxFactura(transaccion, SistemaEnum.MIC)) {
							cargoMicPendiente |= EstadoFacturaMedioPagoEnum.PENDIENTE.equals(medioPago.getEstado());
						}
						// All three conditions are required: a pending next-invoice MIC means, a
						// MIC invoice, and that invoice already APROPIADA in this pass or an
						// earlier one.
						if (cargoMicPendiente && factura instanceof ShvCobFacturaMicSinOperacion && EstadoFacturaMedioPagoEnum.APROPIADA.equals(factura.getEstado())) {
							// Charges are generated against the cobro's workflow, loaded fresh by
							// operation id; as with the other MIC calls the loop exits and the
							// post-loop block saves the state.
							cobroBatchSoporteImputacionServicio.generarCargosOReintegro(transaccion, cobroDao.buscarCobroPorIdOperacion(idOperacion).getWorkflow());
							cobroPendienteMic = true;
							break;
						}
						
						// Actualizarla y reacomodarla
						transaccion = cobroBatchSoporteImputacionServicio.verificarEstadoTransaccion(transaccion, usuarioBatchCobroImputacion);	
						// verificarEstadoTransaccion derives the transaction state from its parts;
						// the result is saved and the saved instance replaces the local one before
						// the state is tested.
						transaccion = guardarTransaccionSinOperacion(transaccion);
						
						// Trace after the state check, matching the one written when the
						// transaction was picked up.
						cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, false);
						
						// Any error state ends the run with ocurrioError set, which after the loop
						// triggers either partial desappropiation or a cobro state check.
						if (EstadoTransaccionEnum.listarEstadosError().contains(transaccion.getEstadoProcesamiento())){
							ocurrioError = true;
							break;
						}
						
						// Only fully appropriated transactions, with or without pending SAP
						// compensation, let the loop take the next one; any other state, for
						// example EN_PROCESO_APROPIACION, ends this run.
						if (!(EstadoTransaccionEnum.APROPIADA.equals(transaccion.getEstadoProcesamiento())
								|| EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP.equals(transaccion.getEstadoProcesamiento()))) {
							//No puede seguir con el proximo
							break;
						}
					} else if (EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {

						// A transaction found in desappropiation is desappropriated together with
						// its group; the loop then reloads the next transaction, still subject to
						// the cut-off condition.
						cobroBatchSoporteImputacionServicio.desapropiarTransaccionesPorGrupo(
								idOperacion, datosEntrada.getCobroAProcesar().getIdCobro(), transaccion.getGrupo(), usuarioBatchCobroImputacion, false);
					}
					
				} // Fin WHILE
			} catch (ReintentoExcepcion e) {
				// A retry exception raised anywhere in the loop is handled as an appropriation
				// error on the transaction being processed; the flags keep their values, so the
				// steps below still run according to them.
				setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, e, true, transaccion);
			}

			// Each MIC branch breaks before the save at the end of the loop body, so the
			// transaction state is recomputed and saved here instead.
			if (cobroPendienteMic) {
				transaccion = cobroBatchSoporteImputacionServicio.verificarEstadoTransaccion(transaccion, usuarioBatchCobroImputacion);	
				transaccion = guardarTransaccionSinOperacion(transaccion);
				
				cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, false);
			} 
			
			try {
				
				ShvCobCobro cobro = null;
				// Only a fully processed operation reaches SAP: compensations are registered
				// first, then the cobro state is verified and the partial amount computed.
				if (enviarConfirmacion){
					
					// Verificar si no hubo error, enviar y verificar las Compensaciones con SAP
					cobro = cobroDao.buscarCobroPorIdOperacion(idOperacion);

					try {
						apropiacionCompensacionesSap(cobro, usuarioBatchCobroImputacion);
					} catch (ReintentoExcepcion e) {
						// The exception rethrown by apropiacionCompensacionesSap carries the id of
						// the last compensation transaction, which is loaded so the cancellation
						// can mark that transaction; the cobro the handler returns replaces the
						// one loaded before.
						ShvCobTransaccionSinOperacion transacSinOperacion =  cobroDao.buscarTransaccionSinOperacionPorIdTransaccion(e.getIdTransaccion());
						cobro = setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, e, true, transacSinOperacion);
					}
					
					// The cobro state check runs even when the SAP compensation failed and its
					// cancellation was already handled, on the cobro the cancellation left.
					try {
						cobroBatchSoporteImputacionServicio.verificarEstadoCobro(cobro, usuarioBatchCobroImputacion, false);

						cobroBatchSoporteImputacionServicio.calcularImporteParcial(cobro);

					} catch (ReintentoExcepcion e) {
						// A retry exception from the state check is handled as a confirmation-side
						// failure, which marks every transaction still in confirmation,
						// desappropiation or an error state.
						setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, e, false, null);
					}
				} 
			
				if (ocurrioError) {
					// After an error, a cobro with manual applications still pending and no
					// supplier or liquid-product compensation means on the failing transaction
					// undoes only that transaction's group and moves the workflow toward external
					// application; any other case re-verifies the freshly loaded cobro.
					if (SiNoEnum.SI.equals(datosEntrada.getCobroAProcesar().getContieneAplicacionManual())
							&& cobroBatchSoporteImputacionServicio.tieneTransaccionesConAplicacionManualPendienteDeProcesar(idOperacion)
							&& !cobroBatchSoporteImputacionServicio.hayMedioPagoComProveedoresOLiquidoProducto(transaccion)) {
						// Desapropiar parcialmente lo procesado del registro actual como las PSF
						cobroBatchSoporteImputacionServicio.desapropiarTransaccionesPorGrupo(idOperacion, datosEntrada.getCobroAProcesar().getIdCobro()
								, transaccion.getGrupo(), usuarioBatchCobroImputacion, false);
						
						// Same order as when no transaction is left: the start acts only from
						// COB_PENDIENTE, then the move to external application acts only from
						// COB_PROCESO.
						pasarWorkflowPendienteAProceso(idOperacion, usuarioBatchCobroImputacion);
						pasarWorkflowPendienteAProcesoAplicacionManual(idOperacion, usuarioBatchCobroImputacion);
					} else {
						cobro = cobroDao.buscarCobroPorIdOperacion(idOperacion);
						cobroBatchSoporteImputacionServicio.verificarEstadoCobro(cobro, usuarioBatchCobroImputacion, false);
					}
				}
			} catch (ReintentoExcepcion excepcionReverso) {
				// Retry exceptions raised in the confirmation or error-handling steps carry no
				// single failing transaction, so none is passed to the handler.
				setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, excepcionReverso, false, null);
			}			
			
			// Audit separator that closes this operation's log block.
			Traza.auditoria(getClass(), "-------------------------------------------------------------------------------------");
			
			transaccion = null;
			
		} catch (PersistenciaExcepcion e) {
			// PersistenciaExcepcion, ReintentoExcepcion and ShivaExcepcion escaping the steps
			// above all surface as NegocioExcepcion with the same message and cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ReintentoExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} finally {

			transaccion = null;
		}
	}
	
	/**
	 * Adjusts a Calipso invoice collected in PES but issued in DOL when the transaction right
	 * before it, number n-1, already appropriated the same document. The new original-currency
	 * balance is that previous invoice's balance minus the amount it applied at issue date; for
	 * example 1000 minus 300 gives 700. The cobro's ordered transactions are walked until the
	 * first Calipso invoice still PENDIENTE. In any other case the invoice is unchanged; the same
	 * instance is returned either way.
	 */
	private ShvCobFacturaSinOperacion calcularSaldoActualMonedaOrigen(ShvCobFacturaSinOperacion facturaActual, ShvCobTransaccionSinOperacion transaccion) 
			throws PersistenciaExcepcion {

		String numDocumentoFacturaClp = "";
		BigDecimal saldoActualFacturaMonedaOrigen = null;
		BigDecimal importeAplicadoMonedaOrigen = null;
		BigDecimal totalSaldoActual = null;

		// The cast to the Calipso type holds because the only caller reaches this method after its
		// instanceof check.
		if (MonedaEnum.PES.equals(facturaActual.getMonedaImporteCobrar())
				&& MonedaEnum.DOL.equals(((ShvCobFacturaCalipsoSinOperacion) facturaActual).getMoneda())) {

			// Documents are matched by concatenating class, branch and number into one key; for
			// example class A, branch 0001 and number 123 give A0001123.
			String numDocumentoFacturaActual = facturaActual.getClaseComprobante() + 
					facturaActual.getSucursalComprobante() + facturaActual.getNumeroComprobante();

			// The full cobro is loaded because it holds the ordered list of all the operation's
			// transactions with their invoices.
			ShvCobCobro cobro = cobroDao.buscarCobroPorIdOperacion(transaccion.getIdOperacion());

			for (ShvCobTransaccion trans: cobro.getTransaccionesOrdenadas()){
				ShvCobFactura factura = trans.getFactura();
				if (!Validaciones.isObjectNull(factura)) {
					if (factura instanceof ShvCobFacturaCalipso) {
						// Todavia no se apropiaron
						if (EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
							// Las facturas calipso siguientes tampoco fueron apropiadas
							break;
						}
						numDocumentoFacturaClp = factura.getClaseComprobante()
								+ factura.getSucursalComprobante()
								+ factura.getNumeroComprobante();

						// Read for every appropriated Calipso invoice, but used only when both the
						// document key and the position match.
						saldoActualFacturaMonedaOrigen = ((ShvCobFacturaCalipso) factura).getSaldoActualMonedaOrigen();
						importeAplicadoMonedaOrigen = ((ShvCobFacturaCalipso) factura).getImporteAplicadoAFechaEmisionMonedaOrigen();

						if (numDocumentoFacturaClp.equals(numDocumentoFacturaActual)) {
							// Only the immediately preceding transaction counts; a matching
							// invoice two positions back is ignored.
							if (trans.getNumeroTransaccion().intValue() == transaccion.getNumeroTransaccion().intValue() - 1) {
								if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(factura.getEstado())) {

									totalSaldoActual = saldoActualFacturaMonedaOrigen.subtract(importeAplicadoMonedaOrigen);
								}
							}
						}
					}
				}
			}
		}

		// Left unchanged when no preceding match was found or the currencies do not qualify.
		if (!Validaciones.isObjectNull(totalSaldoActual)) {
			((ShvCobFacturaCalipsoSinOperacion) facturaActual).setSaldoActualMonedaOrigen(totalSaldoActual);
		}

		return facturaActual;
	}

	/**
	 * Procesa los errores marcados en las transacciones y avanza el wf del cobro por cancelacion de mensajeria
	 * @param idOperacion
	 * @param usuario
	 * @param e
	 * @param errorEnApropiacion
	 * @param transaccion
	 * @return
	 * @throws NegocioExcepcion
	 */
	@Override
	public ShvCobCobro setearEstadoCobroPorCancelacion(Long idOperacion, String usuario, ReintentoExcepcion e, boolean errorEnApropiacion, ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion {
		// Kept outside the try so the fallback catch can still use the cobro loaded before a
		// second failure.
		ShvCobCobro cobro = null;
		try {
			
			cobro = cobroDao.buscarCobroPorIdOperacion(idOperacion);
			// Taken from the first load and used by the confirmation-side branch; the
			// appropriation branch reloads the cobro after marking the transaction.
			List<ShvCobTransaccion> listaTransaccionesOrdenadas = cobro.getTransaccionesOrdenadas();
			// Appropriation failure: only the given transaction is marked, through the overload
			// that saves each change, and the cobro is reloaded so the checks that follow read
			// those saved states.
			if (errorEnApropiacion) {
				// Procesar error y revisar si hay Aplicaciones Manuales de PSF
				verificarErrorPorCancelacion(transaccion, e);
				
				cobro = cobroDao.buscarCobroPorIdOperacion(idOperacion);
				// Manual applications still pending and no compensation means on the failing
				// transaction: its group is desappropriated and the workflow moved to external
				// application; otherwise the cobro state is verified as usual.
				if (SiNoEnum.SI.equals(cobro.getContieneAplicacionManual())
						&& cobroBatchSoporteImputacionServicio.tieneTransaccionesConAplicacionManualPendienteDeProcesar(idOperacion)
						&& !cobroBatchSoporteImputacionServicio.hayMedioPagoComProveedoresOLiquidoProducto(transaccion)) {
					
					Traza.advertencia(getClass(), "Se envia la desapropiacion parcial por cancelacion de mensajeria");

					// Desapropiar parcialmente lo procesado del registro actual como las PSF
					cobroBatchSoporteImputacionServicio.desapropiarTransaccionesPorGrupo(idOperacion, cobro.getIdCobro(), transaccion.getGrupo(), usuario, false);
					
					pasarWorkflowPendienteAProcesoAplicacionManual(idOperacion, usuario);
				} else {
					cobroBatchSoporteImputacionServicio.verificarEstadoCobro(cobro, usuario, false);
				}

			} else {
			
				// Confirmation or desappropiation failure: every transaction in confirmation,
				// desappropiation or an error state is marked in memory, then the workflow error
				// state is chosen from the invocation type. Types $01, $02, $03, $12 and $13 give
				// COB_ERROR_APROPIACION when verificarErrorEnApropiacion finds an appropriation
				// error and COB_ERROR_COBRO otherwise; $04 gives COB_ERROR_DESAPROPIACION, $05
				// COB_ERROR_CONFIRMACION, and any other type leaves the workflow state as it is.
				procesarErrorEnConfirmacionODesapropiacionPorCancelacion(listaTransaccionesOrdenadas, e);
				if (TipoInvocacionEnum.$01.equals(e.getTipoInvocacion()) ||
						TipoInvocacionEnum.$02.equals(e.getTipoInvocacion()) ||
						TipoInvocacionEnum.$03.equals(e.getTipoInvocacion()) ||
						TipoInvocacionEnum.$12.equals(e.getTipoInvocacion()) ||
						TipoInvocacionEnum.$13.equals(e.getTipoInvocacion())) {
					
					if (cobroBatchSoporteImputacionServicio.verificarErrorEnApropiacion(listaTransaccionesOrdenadas)) {
						cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_APROPIACION, usuario);
					} else {
						// Debe avanzarlo a COB_ERROR_COBRO automaticamente
						cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_COBRO, usuario);
					}
				} else if (TipoInvocacionEnum.$04.equals(e.getTipoInvocacion())) {
					cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_DESAPROPIACION, usuario);
				} else if (TipoInvocacionEnum.$05.equals(e.getTipoInvocacion())) {
					cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_CONFIRMACION, usuario);
				}
				
				// Runs before the save, so whatever realizarReversionMedioPagoValor changes on the
				// cobro is included in it.
				cobroBatchSoporteImputacionServicio.realizarReversionMedioPagoValor(cobro);
				
				// Persists the in-memory marks; the returned instance is the one traced and
				// reported below.
				cobro = cobroDao.modificar(cobro);
				
				// Stores the exception for later readers of the singleton; imputarCobro clears it
				// at its start.
				ControlVariablesSingleton.setReintentoExcepcion(e);
				
				cobroBatchSoporteImputacionServicio.tracearDatosImputacionCobro(cobro.getIdCobro(), cobro.getWorkflow(), cobro.getTransaccionesOrdenadas(), false, 0);
				
				Traza.auditoria(getClass(), "-------------------------------------------------------------------------------------");
				
				// Evaluates mail notification and task generation for the cobro now in its error
				// state.
				cobroBatchSoporteImputacionServicio.evaluarEnvioMailYGenerarTarea(cobro, null);
				 
			}
			
			return cobro;
		} catch (PersistenciaExcepcion exc) {
			throw new NegocioExcepcion(exc.getMessage(), exc);
		} catch (ReintentoExcepcion e1) {
			
			// Fallback when the handling itself raises a retry exception: the new exception's type
			// drives the same marking and the same state choice for $01 to $03, $04 and $05,
			// followed by the trace and the mail and task evaluation.
			List<ShvCobTransaccion> listaTransaccionesOrdenadas = cobro.getTransaccionesOrdenadas();
			procesarErrorEnConfirmacionODesapropiacionPorCancelacion(listaTransaccionesOrdenadas, e1);
			if (TipoInvocacionEnum.$01.equals(e1.getTipoInvocacion()) ||
					TipoInvocacionEnum.$02.equals(e1.getTipoInvocacion()) ||
					TipoInvocacionEnum.$03.equals(e1.getTipoInvocacion())){
				
				if (cobroBatchSoporteImputacionServicio.verificarErrorEnApropiacion(listaTransaccionesOrdenadas)){
					cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_APROPIACION, usuario);
				} else {
					cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_COBRO, usuario);
				}
			} else if (TipoInvocacionEnum.$04.equals(e1.getTipoInvocacion())) {
				cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_DESAPROPIACION, usuario);
			} else if (TipoInvocacionEnum.$05.equals(e1.getTipoInvocacion())) {
				cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_CONFIRMACION, usuario);
			}
			
			cobroBatchSoporteImputacionServicio.tracearDatosImputacionCobro(cobro.getIdCobro(), cobro.getWorkflow(), cobro.getTransaccionesOrdenadas(), false, 0);
			
			Traza.auditoria(getClass(), "-------------------------------------------------------------------------------------");
			
			cobroBatchSoporteImputacionServicio.evaluarEnvioMailYGenerarTarea(cobro, null);
			
		}
		return cobro;
	}
	
	
	/**
	 * True when the document appropriation result equals the OK description, or when it is the
	 * ERROR code paired with error code S031, which this method also counts as appropriated.
	 */
	public boolean estadoApropiacionDocumentoDeimos(ResultadoApropiacionDocumento resultado){
		if (OkNokEnum.OK.getDescripcion().equals(resultado.getResultadoApropiacion())||
				(TipoResultadoSimulacionEnum.ERROR.codigoDeimos().equals(resultado.getResultadoApropiacion()) && "S031".equals(resultado.getCodigoError())) ) {
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Determina transacciones en proceso de desapropiacion o confirmacion para marcar su cobro con el error correspondiente.
	 * @param listaTransaccionesOrdenada
	 */
	private void procesarErrorEnConfirmacionODesapropiacionPorCancelacion(List<ShvCobTransaccion> listaTransaccionesOrdenada, ReintentoExcepcion e) {
		// The boolean returned by verificarErrorPorCancelacion is ignored; each matching
		// transaction is marked independently of the others.
		for (ShvCobTransaccion transaccion : listaTransaccionesOrdenada) {
			
			if (EstadoTransaccionEnum.EN_PROCESO_CONFIRMACION.equals(transaccion.getEstadoProcesamiento()) ||
					EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento()) ||
					EstadoTransaccionEnum.listarEstadosError().contains(transaccion.getEstadoProcesamiento())){
				verificarErrorPorCancelacion(transaccion, e);
			}
		}
	}

	/**
	 * Marks the parts of a transaction that belong to the cancelling system. The invocation type
	 * sets a done state, meaning nothing is left to mark, and an in-flight state that gets marked
	 * ERROR: APROPIADA/PENDIENTE by default, DESAPROPIADA/EN_PROCESO_DESAPROPIACION for $04,
	 * CONFIRMADA/APROPIADA for $05. Returns false as soon as the invoice, treatment or a payment
	 * means is in the done state, true otherwise. This overload saves the transaction after each
	 * change.
	 */
	private boolean verificarErrorPorCancelacion(
			ShvCobTransaccionSinOperacion transaccion, ReintentoExcepcion e)
			throws PersistenciaExcepcion {

				EstadoFacturaMedioPagoEnum estadoFacturaTratamientoMp = EstadoFacturaMedioPagoEnum.APROPIADA;
				EstadoFacturaMedioPagoEnum estadoFacturaTratamientoMpElse = EstadoFacturaMedioPagoEnum.PENDIENTE;
				EstadoTransaccionEnum estadoTransaccion = null;

				// $12 and $13 set and save ERROR_MEDIO_PAGO immediately, before any part is
				// inspected, so that state sticks even when the method returns false below; the
				// other mapped types set the transaction state later.
				switch (e.getTipoInvocacion()) {
				case $01:
					estadoTransaccion = EstadoTransaccionEnum.ERROR_DEUDA;
					break;
				case $02:
					estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO;
					break;
				case $03:
					estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO_DEUDA;
					break;
				case $04:
					estadoFacturaTratamientoMp = EstadoFacturaMedioPagoEnum.DESAPROPIADA;
					estadoFacturaTratamientoMpElse = EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION;
					estadoTransaccion = EstadoTransaccionEnum.ERROR_DESAPROPIACION;
					break;
				case $05:
					estadoFacturaTratamientoMp = EstadoFacturaMedioPagoEnum.CONFIRMADA;
					estadoFacturaTratamientoMpElse = EstadoFacturaMedioPagoEnum.APROPIADA;
					estadoTransaccion = EstadoTransaccionEnum.ERROR_CONFIRMACION;
					break;
				case $07:
					estadoTransaccion = EstadoTransaccionEnum.ERROR_TRATAMIENTO;
					break;
				case $12:
					estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO;
					transaccion.setEstadoProcesamiento(estadoTransaccion);
					transaccion = cobroDao.guardarTransaccionSinOperacion(transaccion);
					break;
				case $13:
					estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO;
					transaccion.setEstadoProcesamiento(estadoTransaccion);
					transaccion = cobroDao.guardarTransaccionSinOperacion(transaccion);
					break;
				default:
					break;
				}

				// Invoice first, and only when it belongs to the cancelling system: a MIC
				// cancellation leaves a Calipso invoice untouched and vice versa.
				ShvCobFacturaSinOperacion factura = transaccion.getFactura();
				if (!Validaciones.isObjectNull(factura)) {
					// Si ya fue procesada, no interesa
					if (estadoFacturaTratamientoMp.equals(factura.getEstado())) {
						return false;
					}
					if (estadoFacturaTratamientoMpElse.equals(factura.getEstado())) {
						// Example: a $05 cancellation from Calipso on a Calipso invoice still
						// APROPIADA turns it to ERROR with the exception message, and the
						// transaction becomes ERROR_CONFIRMACION.
						if ((SistemaEnum.CALIPSO.equals(e.getCobrador())
								&& factura instanceof ShvCobFacturaCalipsoSinOperacion)
								|| (SistemaEnum.MIC.equals(e.getCobrador()) 
										&& factura instanceof ShvCobFacturaMicSinOperacion)) {
							factura.setMensajeEstado(e.getMessage());
							factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
							factura.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
							
							if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
								transaccion.setEstadoProcesamiento(estadoTransaccion);
								transaccion = cobroDao.guardarTransaccionSinOperacion(transaccion);
							}
						}
					}
				} else {
					// Without an invoice, only credit-to-next-invoice reintegro treatments of the
					// cancelling system are marked: REINTEGRO_CRED_PROX_FAC_CLP for Calipso,
					// REINTEGRO_CRED_PROX_FAC_MIC for MIC.
					ShvCobTratamientoDiferenciaSinOperacion tratamiento = transaccion.getTratamientoDiferencia();
					if (!Validaciones.isObjectNull(tratamiento)) {
						if (estadoFacturaTratamientoMp.equals(tratamiento.getEstado())) {
							return false;
						}
						if (estadoFacturaTratamientoMpElse.equals(tratamiento.getEstado())) {
							if ((SistemaEnum.CALIPSO.equals(e.getCobrador()) 
									&& TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamiento.getTipoTratamientoDiferencia()))
									|| (SistemaEnum.MIC.equals(e.getCobrador()) 
									&& TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratamiento.getTipoTratamientoDiferencia()))) {
								tratamiento.setMensajeEstado(e.getMessage());
								tratamiento.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								tratamiento.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
								if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
									transaccion.setEstadoProcesamiento(estadoTransaccion);
									transaccion = cobroDao.guardarTransaccionSinOperacion(transaccion);
								}
							}
						}
					}
				}
				// Payment means are checked in order; the first one in the done state ends the
				// method with false, so means after it are not marked.
				for (ShvCobMedioPagoSinOperacion mp : transaccion.getMediosPago()) {
					// Si ya fue procesada, no interesa
					if (estadoFacturaTratamientoMp.equals(mp.getEstado())) {
						return false;
					}
					if (estadoFacturaTratamientoMpElse.equals(mp.getEstado())) {
						if ((SistemaEnum.CALIPSO.equals(e.getCobrador()) && mp instanceof ShvCobMedioPagoCalipsoSinOperacion)
								|| (SistemaEnum.MIC.equals(e.getCobrador()) && mp instanceof ShvCobMedioPagoMicSinOperacion)) {
							mp.setMensajeEstado(e.getMessage());
							mp.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
							mp.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
							
							if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
								transaccion.setEstadoProcesamiento(estadoTransaccion);
								transaccion = cobroDao.guardarTransaccionSinOperacion(transaccion);
							}
						}
					}
				}
				
				// Final write: unless the method returned false earlier, an error-type state is
				// set on the transaction even if no part matched the cancelling system.
				if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
					transaccion.setEstadoProcesamiento(estadoTransaccion);
					transaccion = cobroDao.guardarTransaccionSinOperacion(transaccion);
				} 
				return true;
			}	
	
	/**
	 * Same marking rules on a full transaction entity, changing it in memory only;
	 * setearEstadoCobroPorCancelacion saves the cobro after marking. Type $13 has no case here and
	 * falls to default, so the switch leaves the transaction state unchanged for it.
	 */
	private boolean verificarErrorPorCancelacion(ShvCobTransaccion transaccion, ReintentoExcepcion e) {
		
		EstadoFacturaMedioPagoEnum estadoFacturaTratamientoMp = EstadoFacturaMedioPagoEnum.APROPIADA;
		EstadoFacturaMedioPagoEnum estadoFacturaTratamientoMpElse = EstadoFacturaMedioPagoEnum.PENDIENTE;
		EstadoTransaccionEnum estadoTransaccion = null;
		
		switch(e.getTipoInvocacion()) {
			case $01:
				estadoTransaccion = EstadoTransaccionEnum.ERROR_DEUDA;
				break;
			case $02:
				estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO;
				break;
			case $03:
				estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO_DEUDA;
				break;
			case $04:
				estadoFacturaTratamientoMp = EstadoFacturaMedioPagoEnum.DESAPROPIADA;
				estadoFacturaTratamientoMpElse = EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION;
				estadoTransaccion = EstadoTransaccionEnum.ERROR_DESAPROPIACION;
				break;
			case $05:
				estadoFacturaTratamientoMp = EstadoFacturaMedioPagoEnum.CONFIRMADA;
				estadoFacturaTratamientoMpElse = EstadoFacturaMedioPagoEnum.APROPIADA;
				estadoTransaccion = EstadoTransaccionEnum.ERROR_CONFIRMACION;
				break;
			case $07:
				estadoTransaccion = EstadoTransaccionEnum.ERROR_TRATAMIENTO;
				break;
			case $12:
				estadoTransaccion = EstadoTransaccionEnum.ERROR_MEDIO_PAGO;
				transaccion.setEstadoProcesamiento(estadoTransaccion);
				break;
			default:
				break;	
		}
		
		ShvCobFactura factura = transaccion.getFactura();
		if (!Validaciones.isObjectNull(factura)) {
			// Si ya fue procesada, no interesa
			if (estadoFacturaTratamientoMp.equals(factura.getEstado())){
				return false;
			} 
			if (estadoFacturaTratamientoMpElse.equals(factura.getEstado())) {
				if ((SistemaEnum.CALIPSO.equals(e.getCobrador()) && factura instanceof ShvCobFacturaCalipso)
						|| (SistemaEnum.MIC.equals(e.getCobrador()) && factura instanceof ShvCobFacturaMic)) {
					factura.setMensajeEstado(e.getMessage());
					factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					factura.setEstado(EstadoFacturaMedioPagoEnum.ERROR);

					if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
						transaccion.setEstadoProcesamiento(estadoTransaccion);
					}
				}
			}
		} else {
			ShvCobTratamientoDiferencia tratamiento = transaccion.getTratamientoDiferencia();
			if (!Validaciones.isObjectNull(tratamiento)) {
				if (estadoFacturaTratamientoMp.equals(tratamiento.getEstado())) {
					return false;
				} 
				if (estadoFacturaTratamientoMpElse.equals(tratamiento.getEstado())){
					if ((SistemaEnum.CALIPSO.equals(e.getCobrador()) && TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamiento.getTipoTratamientoDiferencia()))
							|| (SistemaEnum.MIC.equals(e.getCobrador()) && TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratamiento.getTipoTratamientoDiferencia()))){
						tratamiento.setMensajeEstado(e.getMessage());				
						tratamiento.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						tratamiento.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
						if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
							transaccion.setEstadoProcesamiento(estadoTransaccion);
						}
					}
				}
			}
		}
		for (ShvCobMedioPago mp : transaccion.getMediosPago()) {
			// Si ya fue procesada, no interesa
			if (estadoFacturaTratamientoMp.equals(mp.getEstado())) {
				return false;
			} 
			if (estadoFacturaTratamientoMpElse.equals(mp.getEstado())) {
				if ((SistemaEnum.CALIPSO.equals(e.getCobrador()) && mp instanceof ShvCobMedioPagoCalipso)
						|| (SistemaEnum.MIC.equals(e.getCobrador()) && mp instanceof ShvCobMedioPagoMic)){
					mp.setMensajeEstado(e.getMessage());
					mp.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					mp.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
					
					if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
						transaccion.setEstadoProcesamiento(estadoTransaccion);
					}
				}
			}
		}
		if (EstadoTransaccionEnum.listarEstadosError().contains(estadoTransaccion)) {
			transaccion.setEstadoProcesamiento(estadoTransaccion);
		}
		return true;
	}
	
	/**
	 * Retries confirmation for an operation whose cobro is in confirmation error: the cobro is
	 * reset by revivirCobro, then verificarEstadoCobro runs, and a new retry exception is routed
	 * to the cancellation handler as a confirmation-side failure. Traces are written before and
	 * after. When no cobro is found the message goes to standard output and the warning log, and
	 * nothing else happens.
	 */
	@Override
	public void reenviarConfirmacionCobros(Long idOperacion) throws NegocioExcepcion {
		
		String usuarioBatchCobroImputacion = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");
		try { 
			
			List<ShvCobCobro> listaCobrosErrorConfirmacion = cobroDao.listarCobrosErrorConfirmacion(idOperacion);
			if (Validaciones.isCollectionNotEmpty(listaCobrosErrorConfirmacion)) {
				// Only the first cobro of the list is processed, even if the DAO returns more than
				// one.
				ShvCobCobro cobro = listaCobrosErrorConfirmacion.get(0);
				
				cobroBatchSoporteImputacionServicio.tracearDatosImputacionCobro(cobro.getIdCobro(), cobro.getWorkflow(), cobro.getTransaccionesOrdenadas(), true, 1);
				
				// Poner en estado APROPIADA todas las que retornaron error de confirmacion
				revivirCobro(cobro);

				try {
					// Here the third argument is true; imputarCobro and the cancellation handler
					// pass false.
					cobroBatchSoporteImputacionServicio.verificarEstadoCobro(cobro, usuarioBatchCobroImputacion, true);
				} catch (ReintentoExcepcion e) {
					setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, e, false, null);
				}
				
				cobroBatchSoporteImputacionServicio.tracearDatosImputacionCobro(cobro.getIdCobro(), cobro.getWorkflow(), cobro.getTransaccionesOrdenadas(), false, 1);
				
			} else {
				String mensaje = "No se ha encontrado el cobro con el id de operacion " + idOperacion + " en estado Error en confirmacion.";
				System.out.println(mensaje);
				Traza.advertencia(getClass(), mensaje);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} 
	}


	/**
	 * Cambia el estado de las transacciones que tengan error en confirmacion y lo resetea a apropiada. Sirve para poder verificar el estado de las mismas.
	 * @param cobro
	 * @throws NegocioExcepcion 
	 */
	private void revivirCobro(ShvCobCobro cobro) throws NegocioExcepcion {
		try {
			
			// Only transactions in ERROR_CONFIRMACION are touched: the transaction goes back to
			// APROPIADA, non-Shiva payment means in ERROR go back to APROPIADA, and the invoice
			// or, without one, the difference treatment goes from ERROR to APROPIADA. The changes
			// stay on the passed cobro, which the caller hands to verificarEstadoCobro next.
			for (ShvCobTransaccion transac : cobro.getTransaccionesOrdenadas()) {
				if (EstadoTransaccionEnum.ERROR_CONFIRMACION.equals(transac.getEstadoProcesamiento())) {
					transac.setEstadoProcesamiento(EstadoTransaccionEnum.APROPIADA);
					
					for (ShvCobMedioPago med : transac.getMediosPago()) {
						// Shiva means keep their ERROR state; only means from other systems are
						// revived.
						if (EstadoFacturaMedioPagoEnum.ERROR.equals(med.getEstado()) && !SistemaEnum.SHIVA.equals(med.getSistemaOrigen())) {
							med.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
						}
					}
					if (!Validaciones.isObjectNull(transac.getFactura())) {
						if (EstadoFacturaMedioPagoEnum.ERROR.equals(transac.getFactura().getEstado())) {
							transac.getFactura().setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
						}
					} else if (!Validaciones.isObjectNull(transac.getTratamientoDiferencia())) {
						if (EstadoFacturaMedioPagoEnum.ERROR.equals(transac.getTratamientoDiferencia().getEstado())) {
							transac.getTratamientoDiferencia().setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
						}
					} 
				}
			}
			// After the states are reset, the stored messaging detail of each failed confirmation
			// for the operation is deleted.
			List<ShvCobTransaccionMensajeriaDetalle> mensajesConfirmacion = cobroDao.buscarConfirmacionFallida(cobro.getOperacion().getIdOperacion());
			
			for (ShvCobTransaccionMensajeriaDetalle mensaje : mensajesConfirmacion) {
				mensajeriaTransaccionServicio.borrarMensajesPorIdTransaccionMensajeria(mensaje);
			}
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
			
	}
	
	
	/**
	 * Thin wrappers over cobroDao follow; each rethrows PersistenciaExcepcion as NegocioExcepcion
	 * with the same message and cause.
	 */
	@Override
	public ShvCobCobroSimple modificar(ShvCobCobroSimple cobroModelo) throws NegocioExcepcion {
		try {
			return cobroDao.modificar(cobroModelo);
		} catch (PersistenciaExcepcion e) {	
			throw new NegocioExcepcion(e.getMessage(), e);
		} 
	}
	
	@Override
	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
		try {
			return cobroDao.buscarCobroPorIdOperacion(idOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	@Override
	public ShvCobCobroSimple buscarCobroSimplePorIdOperacion(Long idOperacion) throws  NegocioExcepcion { 
		try {
			return cobroDao.buscarCobroSimplePorIdOperacion(idOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	@Override
	public ShvCobCobroSimpleSinWorkflow buscarCobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws  NegocioExcepcion { 
		try {
			return cobroDao.buscarCobroSimpleSinWorkflowPorIdOperacion(idOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvCobFactura> buscarFacturaParaReporteRetencion(List<String> idRetenciones) throws NegocioExcepcion {
		try {
			return cobroDao.buscarFacturaParaReporteRetencion(idRetenciones);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Each row map returned by the DAO becomes one SubdiarioBatch in the DAO's order; no rows
	 * gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SubdiarioBatch> listarCobrosParaSubdiario(GregorianCalendar fechaUltimoDiaMes) throws NegocioExcepcion {
		try {
			List<Map<String, Object>> listaResultado = cobroDao.buscarCobrosParaSubdiario(fechaUltimoDiaMes);
			List<SubdiarioBatch> listaSubdiario = new ArrayList<SubdiarioBatch>();
			
			for (Map<String, Object> map : listaResultado) {
				SubdiarioBatch subdiario = new SubdiarioBatch (map);
				listaSubdiario.add(subdiario);
			}
			
			return listaSubdiario;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);	
		}
	}
	
	@Override
	public List<ResultadoBusquedaCobrosPendientes> listarCobrosPendientesImputacionManual(TipoImputacionEnum tipoImputacion) throws NegocioExcepcion {
		List<ResultadoBusquedaCobrosPendientes> lista;
		try {
			lista = cobroDao.listarCobrosImputacionManualPendientes(tipoImputacion);
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);	
		}
	}
	
	/**
	 * Read-only, joining a surrounding transaction when there is one and running without a
	 * transaction otherwise.
	 */
	@Override
	@Transactional( readOnly = true, propagation = Propagation.SUPPORTS)
	public ShvCobCobro buscarCobro(Long idCobro) throws NegocioExcepcion {
		try {
			ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);
			return cobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Walks every transaction of the cobro's operation and returns the first Shiva payment means
	 * whose non-null idValor equals the given one, or null when none matches.
	 */
	@Override
	public ShvCobMedioPago getMedioPagoShivaPorIdValor(ShvCobCobro cobro, Long idValor) {

		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if (medioPago instanceof ShvCobMedioPagoShiva) {
					ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) medioPago;
					if (!Validaciones.isObjectNull(medioPagoShiva.getIdValor())) {
						if (medioPagoShiva.getIdValor().equals(idValor)) {
							
							return medioPago;
						}
					}
				}
			}
		}
		
		return null;
	}

	@Override
	public Long crear(DTO dto) throws NegocioExcepcion, ValidacionExcepcion {	
		return null;
	}
	
	/**
	 * Each id is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException.
	 * Desappropiation is reset only for cobros in COB_ERROR_DESAPROPIACION, yet the
	 * COB_REV_COB_DES task is finalized for every cobro in the list. The rollbackFor setting
	 * covers any exception thrown while processing the ids.
	 */
	@Transactional( readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED )
	@Override
	public void solicitarEnviarDesapropiar (List<String> idCobrosADesapropiar, String usuarioId) throws NegocioExcepcion {

		for (String id : idCobrosADesapropiar) {
	
			ShvCobCobro modeloCobro = buscarCobro(Long.valueOf(id));

			setearDesapropiarEnProceso(modeloCobro);
	
			tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.COB_REV_COB_DES, modeloCobro.getWorkflow().getIdWorkflow(), new Date(), usuarioId, null);
		}
	}
	
	/**
	 * Only a cobro in COB_ERROR_DESAPROPIACION is changed; any other cobro is left as is. The
	 * workflow moves first, then transaction states are reset, the cobro is saved and the stored
	 * desappropiation messages are deleted.
	 */
	private void setearDesapropiarEnProceso(ShvCobCobro modeloCobro) throws NegocioExcepcion {

		if (Estado.COB_ERROR_DESAPROPIACION.equals(modeloCobro.getWorkflow().getEstado())) {

			String usuarioBatchCobroImputacion = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");

			// Evaluated before the transaction loop below, because it reads the
			// ERROR_DESAPROPIACION states that the loop then overwrites.
			Estado estadoAAvanzar = evaluarEstadoCobroParaDesapropiar(modeloCobro);
			cobroBatchServicio.cambiarEstadoCobro(modeloCobro, estadoAAvanzar, usuarioBatchCobroImputacion);

			List<ShvCobTransaccion> listaTransaccionesOrdenadas = modeloCobro.getTransaccionesOrdenadas();
			for (ShvCobTransaccion transaccion : listaTransaccionesOrdenadas) {
				// A transaction that failed desappropiation restarts it when its group is above 0
				// and otherwise returns to APROPIADA; its invoice, payment means and treatment in
				// ERROR all go back to APROPIADA.
				if (EstadoTransaccionEnum.ERROR_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {
					if (transaccion.getGrupo().intValue() > 0) {
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION_POR_ERROR_DESAPROPIACION);
					} else {
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.APROPIADA);
					}
					// Alcanza con cambiar el estado de factura y medios de pagos
					cambiarEstadoTransaccionesADesapropiar(transaccion, false, false, false);

				} else if (EstadoTransaccionEnum.listarEstadosError().contains(transaccion.getEstadoProcesamiento())) {
					// Other error states keep the part named by the error in ERROR and revive the
					// rest: ERROR_DEUDA keeps the invoice, ERROR_MEDIO_PAGO the payment means,
					// ERROR_MEDIO_PAGO_DEUDA both, ERROR_TRATAMIENTO the treatment.
					switch (transaccion.getEstadoProcesamiento()) {
					case ERROR_DEUDA:
						cambiarEstadoTransaccionesADesapropiar(transaccion, true, false, false);
						break;
					case ERROR_MEDIO_PAGO:
						cambiarEstadoTransaccionesADesapropiar(transaccion, false, true, false);
						break;
					case ERROR_MEDIO_PAGO_DEUDA:
						cambiarEstadoTransaccionesADesapropiar(transaccion, true, true, false);
						break;
					case ERROR_TRATAMIENTO:
						cambiarEstadoTransaccionesADesapropiar(transaccion, false, false, true);
						break;
					default:
						break;
					}
					// This break leaves the transaction loop after the first transaction found in
					// one of those error states, so transactions after it keep their states.
					break;	
				}
			}
			try {
				// After the save, the three desappropiation message kinds stored for the operation
				// (MIC, Calipso and MIC response) are deleted.
				modeloCobro = cobroDao.modificar(modeloCobro);
				// Borrar todos los mensajes desapropiacion
				mensajeriaTransaccionDao.borrarMensajesPorIdOperacionServicios(modeloCobro.getOperacion().getIdOperacion(), 
						MensajeServicioEnum.MIC_DESAPROPIACION, 
						MensajeServicioEnum.CLP_DESAPROPIACION, 
						MensajeServicioEnum.MIC_RESPUESTA_DESAPROPIACION);
			} catch (PersistenciaExcepcion e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
			
		}
	}
	
	/**
	 * Picks the workflow state to return to. Without manual applications it is COB_PROCESO. With
	 * them, a pending COB_CONF_APLIC_MANUAL task gives
	 * COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA; otherwise the last
	 * ERROR_DESAPROPIACION transaction decides: group above 0 gives
	 * COB_PROCESO_APLICACION_EXTERNA, else COB_PROCESO. Example: groups 0 then 2 in error give
	 * COB_PROCESO_APLICACION_EXTERNA. With no such transaction the result is null.
	 */
	private Estado evaluarEstadoCobroParaDesapropiar(ShvCobCobro cobro) throws NegocioExcepcion {
		
		Estado estado = null;
		
		try { 
			List<ShvWfTarea> listaTareas = new ArrayList<ShvWfTarea>();
			
			// Determinar estado
			TareaFiltro filtro = new TareaFiltro();
			
			if (SiNoEnum.SI.equals(cobro.getContieneAplicacionManual())) {
				filtro.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
				filtro.setTipoTarea(TipoTareaEnum.COB_CONF_APLIC_MANUAL);
				filtro.setEstadoTarea(TipoTareaEstadoEnum.PENDIENTE);
				
				listaTareas = tareaDaoImpl.listarTareas(filtro);
				if (Validaciones.isCollectionNotEmpty(listaTareas)) {
					estado = Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA;
				} else {
					for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
						if (EstadoTransaccionEnum.ERROR_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {
							if (transaccion.getGrupo().intValue() > 0) {
								estado = Estado.COB_PROCESO_APLICACION_EXTERNA;
							} else {
								estado = Estado.COB_PROCESO;
							}
						}
					}
				}
			} else {
				estado = Estado.COB_PROCESO;
			}
	
			return estado;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Turns ERROR back to APROPIADA on the invoice, payment means and difference treatment; each
	 * true flag skips one of those parts so its error is kept. Parts in any other state are left
	 * alone.
	 */
	private void cambiarEstadoTransaccionesADesapropiar(ShvCobTransaccion transaccion, 
			boolean ignorarDeuda, boolean ignorarMedioPago, boolean ignorarTratamiento) {
		
		if (!ignorarDeuda) {
			ShvCobFactura factura = transaccion.getFactura();
			if (!Validaciones.isObjectNull(factura)) {
				if (EstadoFacturaMedioPagoEnum.ERROR.equals(factura.getEstado())) {
					factura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
				}
			}
		}
		
		if (!ignorarMedioPago) {
			if (!Validaciones.isObjectNull(transaccion.getMediosPago())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					if (EstadoFacturaMedioPagoEnum.ERROR.equals(medioPago.getEstado())) {
						medioPago.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
					}
				}
			}
		}
		
		if (!ignorarTratamiento) {
			ShvCobTratamientoDiferencia tratamiento = transaccion.getTratamientoDiferencia();
			if (!Validaciones.isObjectNull(tratamiento)) {
				if (EstadoFacturaMedioPagoEnum.ERROR.equals(tratamiento.getEstado())) {
					tratamiento.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
				}
			}
		}
		
	}

	/**
	 * True as soon as one transaction has MIC payment means, a MIC invoice or a
	 * DEBITO_PROX_FAC_MIC treatment; false otherwise, including for a cobro with no transactions.
	 */
	@Override
	public boolean contieneTransaccionesMic(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			if (cobroBatchSoporteImputacionServicio.existenMediosPagoMic(transaccion)
					|| (!Validaciones.isObjectNull(transaccion.getFactura()) && transaccion.getFactura() instanceof ShvCobFacturaMic) 
					|| (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
							&& TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Avanza el workflow de pendiente a en proceso
	 * @param idOperacion
	 * @param usuario
	 */
	@Transactional( readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	private void pasarWorkflowPendienteAProceso(Long idOperacion, String usuario) throws NegocioExcepcion {
		
		ShvWfWorkflow workflow = null;
		
		try {
			// Starts the cobro only when the workflow is still COB_PENDIENTE; the audit trace is
			// written in either case.
			workflow = cobroDao.buscarWorkflowPorIdOperacion(idOperacion);

			if (Estado.COB_PENDIENTE.equals(workflow.getEstado())) {
				workflowCobros.iniciarCobro(workflow, " ", usuario);
			}
			
			Traza.auditoria(getClass(), "Se inicia la imputacion de la operaci\u00f3n (" + idOperacion + ")"); 
		
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} finally {
			workflow = null;
		}
	}

	/**
	 * Avanza el workflow de en proceso a en proceso de aplicacion externa
	 * @param idOperacion
	 * @param usuario
	 */
	@Transactional( readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	private void pasarWorkflowPendienteAProcesoAplicacionManual(Long idOperacion, String usuario) throws NegocioExcepcion {
		
		ShvWfWorkflow workflow = null;
		
		try {
			workflow = cobroDao.buscarWorkflowPorIdOperacion(idOperacion);

			// Moves to external application only from COB_PROCESO; in any other state only the
			// audit trace is written.
			if (Estado.COB_PROCESO.equals(workflow.getEstado())) {
				workflowCobros.registrarCobroEnProcesoDeAplicacionExterna(workflow, " ", usuario);
			}
			
			Traza.auditoria(getClass(), "Se avanza el cobro(" + idOperacion + ") a En Proceso Aplicacion Externa");
		
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} finally {
			workflow = null;
		}
	}
	
	/**
	 * Guarda los cambios en la transaccion
	 * @param transaccion
	 * @return
	 */
	@Transactional( readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	private ShvCobTransaccionSinOperacion guardarTransaccionSinOperacion(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion {
		
		try {
		
			// Callers replace their reference with the returned instance and keep working on that
			// one.
			return cobroDao.guardarTransaccionSinOperacion(transaccion);
						
		
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} 
	}
	
	@Override
	public ShvCobCobroSimpleSinWorkflow modificar(ShvCobCobroSimpleSinWorkflow cobroModelo) throws NegocioExcepcion {
		try {
			return cobroDao.modificar(cobroModelo);
		} catch (PersistenciaExcepcion e) {	
			throw new NegocioExcepcion(e.getMessage(), e);
		} 
	}
	
	/**
	 * Returns the number the DAO reports for the given imputation type.
	 */
	@Override
	public Integer hayHilosCobrosVivos(TipoImputacionEnum tipoImputacionEnum) throws NegocioExcepcion {
		Integer resultado = 0;
		try {
			resultado = cobroDao.hayHilosCobrosVivos(tipoImputacionEnum);
			return resultado;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	public Integer obtenerEstadoDelHilo(Long idOperacion) throws NegocioExcepcion {
		Integer resultado = 0;
		try {
			resultado = cobroDao.obtenerEstadoDelHilo(idOperacion);
			return resultado;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Registers in SAP the supplier and liquid-product compensations of transactions left
	 * APROPIADA_SIN_COMP_SAP or APL_MANUAL_APROBADA_SIN_COMP_SAP. It first queries the supplier by
	 * the client's CUIT, then registers the compensation with the CAP detail items and a PDF
	 * summary. Every problem becomes a result entry on the CAP document; any entry sets the
	 * compensation means to ERROR and their transactions to ERROR_MEDIO_PAGO, while a clean run
	 * sets every transaction of the cobro to APROPIADA. Each SAP call goes out only if
	 * puedeEnviarMensaje allows it.
	 */
	private void apropiacionCompensacionesSap(ShvCobCobro cobro, String usuario) throws NegocioExcepcion, ReintentoExcepcion {
		Integer idTransaccion = null;
		try {
			Long idOperacion = cobro.getOperacion().getIdOperacion();
			List<ShvCobMedioPago> listaMediosPagoCompensacion = new ArrayList<ShvCobMedioPago>();
			List<ShvCobTransaccion> listaTransacciones = new ArrayList<ShvCobTransaccion>();
			
			SalidaSapConsultaProveedoresWS respuestaProveedor = null;
			
			/* 2 - OBTENER LISTA DE MEDIOS DE PAGO */
			// Recorrer transacciones y si tiene algun medio de pago compensacion lo guarda en la lista.
			for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()){
				// Every transaction is collected, not only those awaiting compensation, because a
				// clean registration marks all of them APROPIADA.
				listaTransacciones.add(transaccion);
				if (EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP.equals(transaccion.getEstadoProcesamiento())
						|| EstadoTransaccionEnum.APL_MANUAL_APROBADA_SIN_COMP_SAP.equals(transaccion.getEstadoProcesamiento())) {
					listaMediosPagoCompensacion = listarMediosPagoCompensacion(transaccion, listaMediosPagoCompensacion);
				}
			}
			
			if (Validaciones.isCollectionNotEmpty(listaMediosPagoCompensacion)){
				// Id of the transaction owning the last compensation means, attached to any retry
				// exception rethrown at the end so the caller can load that transaction.
				idTransaccion = listaMediosPagoCompensacion.get(listaMediosPagoCompensacion.size() - 1).getTransaccion().getIdTransaccion();
			}
			
			/* 3 - ACCEDER A DATOS DE DOCUMENTO CAP DE LA LISTA DE MEDIOS DE PAGO */
			ShvCobMedioPagoDocumentoCap documentoCap = obtenerDocumentoCap(listaMediosPagoCompensacion);
			
				// Built from the first compensation means only; null when no transaction has
				// compensation means, in which case nothing is sent.
				if (!Validaciones.isObjectNull(documentoCap)) {
					/* 4 - INSTANCIAR VARIABLES NECESARIAS PARA INVOCAR AL SERVICIO 03 **/
					List<ShvCobMedioPagoDocumentoCapResultado> listaCapResultado = new ArrayList<ShvCobMedioPagoDocumentoCapResultado>();
					
					// The SAP client is fetched from the Spring context by bean name rather than
					// injected.
					IClienteSapServicio clienteSapServicio = (IClienteSapServicio) Configuracion.ctx.getBean("clienteSapServicio");
					
					// Evaluar si el mensaje puede ser enviado
					if (cobroBatchSoporteImputacionServicio.puedeEnviarMensaje(idOperacion, null, null, SistemaEnum.SAP, 
							TipoInvocacionEnum.$13)) {
					
						/* 5 - PREPARAR ENTRADA Y INVOCAR AL SERVICIO 03 **/
						Long idCliente = new Long(0);
						// The client id comes from the first client of the first compensation
						// means, cast to ShvCobMedioPagoUsuario; it stays 0 when that client has
						// no legacy id.
						Set<ShvCobMedioPagoCliente> setClientesmp = ((ShvCobMedioPagoUsuario) listaMediosPagoCompensacion.get(0)).getListaMedioPagoClientes();
						
						if (!Validaciones.isObjectNull(setClientesmp.iterator().next())) {
							if (!Validaciones.isObjectNull(setClientesmp.iterator().next().getIdClienteLegado())) {
								idCliente = new Long((setClientesmp.iterator().next()).getIdClienteLegado());
							}
						}
						EntradaSapConsultaProveedoresWS entrada = new EntradaSapConsultaProveedoresWS();
						
						
						// Buscar el CUIT del cliente a partir del id cliente legado
						String cuit = cobroDao.obtenerCuit(cobro.getIdCobro(), idCliente);
						
						// The CUIT list is set only when a CUIT was found; otherwise the query
						// goes out with the list the input object starts with.
						if (!Validaciones.isNullOrEmpty(cuit)) {
							List<String> listaCuit =  new ArrayList<String>(); 
							listaCuit.add(cuit);
							entrada.setListaCuits(listaCuit);
							entrada.setListaCuits(entrada.getListaCuits());
						}
						
						respuestaProveedor = clienteSapServicio.consultarProveedoresParaImputacion(entrada, idOperacion);
						
						// A null response adds no result entry and skips registration, so the
						// compensation means keep their state.
						if (!Validaciones.isObjectNull(respuestaProveedor)) {
							
							// Si la invocacion tuvo un resultado distinto de OK
							if (!TipoResultadoEnum.OK.equals(TipoResultadoEnum.getEnumByDescripcionSap(respuestaProveedor.getResultadoInvocacion().getResultadoInvocacion()))) {
								// setear error en los medios de pago.
								listaCapResultado = agregarDocumentoCapResultadoError(listaCapResultado, null, documentoCap);
							}
							
							// The supplier check runs only when the result maps to OK under
							// TipoResultadoSimulacionEnum; a blocked first supplier adds an ERROR
							// entry naming it.
							ResultadoInvocacion resultado = respuestaProveedor.getResultadoInvocacion();
							/* 6 - EVALUAR EL ESTADO DE LA TRANSACCION DE RESPUESTA AL PROVEEDOR */
							if (TipoResultadoSimulacionEnum.OK.equals(TipoResultadoSimulacionEnum.getEnumByCodigoSap(resultado.getResultadoInvocacion()))) {
								
							    Proveedor proveedor = respuestaProveedor.getListaProveedores().get(0);
								
								// Si el proveedor esta inhabilitado, guardar documentos CAP con el resultado invocacion como ERROR.
								if (proveedorCapServicio.esProveedorInhabilitado(proveedor.getIdBloqueo())) {
									
									ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
									
									documentoCapResultado.setTipo(TipoResultadoEnum.ERROR);
									documentoCapResultado.setCodigo("");
									documentoCapResultado.setDescripcion("El proveedor ( " + proveedor.getIdProveedor() + " ) se encuentra inhabilitado."); 
									documentoCapResultado.setFecha(new Date());
									documentoCapResultado.setDocumentoCap(documentoCap);
									
									listaCapResultado.add(documentoCapResultado);
								}
							}
							
							// A result that does not map to OK under TipoResultadoSimulacionEnum
							// adds an entry with SAP's own type, code and description.
							if (!TipoResultadoSimulacionEnum.OK.equals(TipoResultadoSimulacionEnum.getEnumByCodigoSap(resultado.getResultadoInvocacion()))) {
					
								ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
								
								documentoCapResultado.setTipo(TipoResultadoEnum.getEnumByDescripcionSap(respuestaProveedor.getResultadoInvocacion().getResultadoInvocacion()));
								documentoCapResultado.setCodigo(respuestaProveedor.getResultadoInvocacion().getCodigoError());
								documentoCapResultado.setDescripcion(respuestaProveedor.getResultadoInvocacion().getDescripcionError());
								documentoCapResultado.setFecha(new Date());
								documentoCapResultado.setDocumentoCap(documentoCap);
								
								listaCapResultado.add(documentoCapResultado);
							}

							// Si no hubo errores, se registra la compensacion en SAP
							if (!Validaciones.isCollectionNotEmpty(listaCapResultado)) {
								// Evaluar si el mensaje puede ser enviado
								if (cobroBatchSoporteImputacionServicio.puedeEnviarMensaje(idOperacion, null, null, SistemaEnum.SAP, 
										TipoInvocacionEnum.$12)) {
									
									// Registration runs only with no entries so far and when the
									// $12 message may be sent; the input carries one Partida per
									// CAP detail and the PDF summary.
									EntradaSapRegistrarCompensacionWS entradaCompensacion = prepararImputacionPartidasSap(documentoCap, idOperacion);
							
									SalidaSapRegistrarCompensacionWS respuesta = clienteSapServicio.registrarCompensacion(entradaCompensacion);

									if (!Validaciones.isObjectNull(respuesta)) {

										if (!Validaciones.isObjectNull(respuesta.getListaverificaciones())) {
											
											// Every verification returned by SAP is added as an
											// entry, whatever its type, so any verification in the
											// list makes the compensation fail.
											for (ResultadoInvocacion resultado2 : respuesta.getListaverificaciones()) {
												 listaCapResultado = agregarDocumentoCapResultadoError(listaCapResultado, resultado2, documentoCap);
											}
											
											if (!TipoResultadoEnum.OK.equals(TipoResultadoEnum.getEnumByDescripcionSap(respuesta.getResultadoInvocacion().getResultadoInvocacion()))){
												listaCapResultado = agregarDocumentoCapResultadoError(listaCapResultado, null, documentoCap);
													
											}
											
											// Id Documento CAP
											if (!Validaciones.isObjectNull(respuesta.getIdDocumentoCap().getIdDocumento())
												&& !Validaciones.isNullOrEmpty(respuesta.getIdDocumentoCap().getIdSociedad())
												&& !Validaciones.isObjectNull(respuesta.getIdDocumentoCap().getFiscyear())
												&&  !new Long(0).equals(respuesta.getIdDocumentoCap().getFiscyear())) {
												
												// A complete document id (id, company and a non-zero
												// fiscal year) is copied to the CAP document with
												// today's creation and derivation dates and the
												// order from obtenerOrdenCap; an incomplete one adds
												// a generic error entry instead.
												documentoCap.setIdDocumento(respuesta.getIdDocumentoCap().getIdDocumento());
												// The company returned by SAP is used only when the
												// CAP document has none of its own.
												if(Validaciones.isObjectNull(documentoCap.getIdSociedad())) {
													documentoCap.setIdSociedad(respuesta.getIdDocumentoCap().getIdSociedad());
												}
												documentoCap.setAnioFiscal(respuesta.getIdDocumentoCap().getFiscyear());
												
												documentoCap.setFechaCreacion(Utilidad.obtenerFechaActual());
												documentoCap.setFechaDerivacionCap(Utilidad.obtenerFechaActual());
												documentoCap.setOrden(cobroDao.obtenerOrdenCap(documentoCap.getIdProveedor()));
											} else if (Validaciones.isObjectNull(respuesta.getIdDocumentoCap().getIdDocumento())
												   || Validaciones.isNullOrEmpty(respuesta.getIdDocumentoCap().getIdSociedad())
												   || Validaciones.isObjectNull(respuesta.getIdDocumentoCap().getFiscyear())
												   ||  new Long(0).equals(respuesta.getIdDocumentoCap().getFiscyear()) ) {
												
												// El idDocumentoCap llega incompleto sin codigo de error.
												listaCapResultado = agregarDocumentoCapResultadoError(listaCapResultado, null, documentoCap);
											} 
											
											// The result entries are attached to the CAP document
											// of each compensation means; the state of the means
											// and of its transaction follows from whether any
											// entry exists.
											for (ShvCobMedioPago mp : listaMediosPagoCompensacion) {
												// Actualizar medios de pagos con errores
												if (mp instanceof ShvCobMedioPagoCompensacionProveedor) { 
													ShvCobMedioPagoCompensacionProveedor mpProveedor = (ShvCobMedioPagoCompensacionProveedor) mp;
													mpProveedor.getDocumentoCap().getResultado().addAll(listaCapResultado);
													
													if (Validaciones.isCollectionNotEmpty(listaCapResultado)) {
														mpProveedor.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
														mpProveedor.setMensajeEstado(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.registrarCompensacionSap.detalle.verObservacionesDocumentosCap"));
														mp.getTransaccion().setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
													} else {
														mpProveedor.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
														mpProveedor.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
													}
												} else if (mp instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
											
													ShvCobMedioPagoCompensacionLiquidoProducto mpLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto) mp;
													mpLiquidoProducto.getDocumentoCap().getResultado().addAll(listaCapResultado);
													
													if (Validaciones.isCollectionNotEmpty(listaCapResultado)) {
														mpLiquidoProducto.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
																mpLiquidoProducto.setMensajeEstado(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.registrarCompensacionSap.detalle.verObservacionesDocumentosCap"));
														mp.getTransaccion().setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
													} else {
														mpLiquidoProducto.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
														mpLiquidoProducto.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
													}
												}
											}
											
											// Actualizar transacciones
											if (!Validaciones.isCollectionNotEmpty(listaCapResultado)) {
												// Clean registration: every transaction collected
												// above becomes APROPIADA with OK, and those with a
												// saldo a pagar or saldo a cobrar get those parts
												// appropriated first.
												for (ShvCobTransaccion transaccion : listaTransacciones) {
													
													if (transaccion.haySaldoAPagarOSaldoACobrar()) {
														apropiarSaldoAPagar(transaccion);
														apropiarSaldoACobrar(transaccion);
													}
													transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.APROPIADA);
													transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);	
												}
											}
										}
									}
								
									// Saves the cobro with the states set above; reached only when
									// the registration message was allowed to be sent.
									cobro = cobroDao.modificar(cobro);
								} 
							} else {
								// Supplier-check errors mark the compensation means and their
								// transactions ERROR on the loaded entities; registration is not
								// attempted and this branch issues no save of its own.
								for (ShvCobMedioPago mp : listaMediosPagoCompensacion) {
									// Actualizar medios de pagos con errores
									if (mp instanceof ShvCobMedioPagoCompensacionProveedor) { 
										ShvCobMedioPagoCompensacionProveedor mpProveedor = (ShvCobMedioPagoCompensacionProveedor) mp;
										mpProveedor.getDocumentoCap().getResultado().addAll(listaCapResultado);
										
										if (Validaciones.isCollectionNotEmpty(listaCapResultado)) {
											mpProveedor.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
											mpProveedor.setMensajeEstado(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.registrarCompensacionSap.detalle.verObservacionesDocumentosCap"));
											mp.getTransaccion().setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
										}
									} else if (mp instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
								
										ShvCobMedioPagoCompensacionLiquidoProducto mpLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto) mp;
										mpLiquidoProducto.getDocumentoCap().getResultado().addAll(listaCapResultado);

										if (Validaciones.isCollectionNotEmpty(listaCapResultado)) {
											mpLiquidoProducto.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
											mpLiquidoProducto.setMensajeEstado(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.registrarCompensacionSap.detalle.verObservacionesDocumentosCap"));
											mp.getTransaccion().setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
										}
									}
								}
							}
						}
					}
				}
		} catch (NegocioExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ReintentoExcepcion e) {
			// The rethrown exception keeps the original operation, system, invocation type and
			// message but carries idTransaccion, which is null when no compensation means existed.
			throw new ReintentoExcepcion(e.getIdOperacion(), idTransaccion, e.getCobrador(), e.getTipoInvocacion(), e.getMessage());
		}
	}
	
	/**
	 * Matches by tipo medio pago id, while haySaldoACobrar matches by description.
	 */
	private void apropiarSaldoACobrar(ShvCobTransaccion transaccion) {
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (TipoMedioPagoEnum.SALDO_A_COBRAR.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago()))
			{
				medioPago.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
				medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
			}
		}
	}

	/**
	 * Only a SALDO_A_PAGAR difference treatment is appropriated; other treatments are untouched.
	 */
	private void apropiarSaldoAPagar(ShvCobTransaccion transaccion) {
		if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
				&& TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			
			transaccion.getTratamientoDiferencia().setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
			transaccion.getTratamientoDiferencia().setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
		}
	}
	
	/**
	 * True as soon as one payment means has the SALDO_A_COBRAR description; a transaction with no
	 * means gives false.
	 */
	private boolean haySaldoACobrar(ShvCobTransaccionSinOperacion transaccion) {
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			if (TipoMedioPagoEnum.SALDO_A_COBRAR.getDescripcion().equals(medioPago.getTipoMedioPago().getDescripcion())){
				return true;
			}
		}
		return false;
	}



	/**
	 * With a null resultado the entry is ERROR_SERVICIO with the error.ws.formato.imputacion.sap
	 * message; otherwise type, code and description are copied from the SAP result. The entry is
	 * appended to the given list, which is also returned.
	 */
	private List<ShvCobMedioPagoDocumentoCapResultado> agregarDocumentoCapResultadoError(List<ShvCobMedioPagoDocumentoCapResultado> listaCapResultado,
			ResultadoInvocacion resultado, ShvCobMedioPagoDocumentoCap documentoCap) {
		
		ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
		
		if (Validaciones.isObjectNull(resultado)) {
			documentoCapResultado.setTipo(TipoResultadoEnum.ERROR_SERVICIO);
			documentoCapResultado.setDescripcion(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.formato.imputacion.sap"));
		} else {
			documentoCapResultado.setTipo(TipoResultadoEnum.getEnumByDescripcionSap(resultado.getResultadoInvocacion()));
			documentoCapResultado.setCodigo(resultado.getCodigoError());
			documentoCapResultado.setDescripcion(resultado.getDescripcionError());
		}
		documentoCapResultado.setFecha(new Date());
		documentoCapResultado.setDocumentoCap(documentoCap);
		
		listaCapResultado.add(documentoCapResultado);
		
		return listaCapResultado;
	}

	/**
	 * Builds the SAP compensation input. The position text comes from the parameter named after
	 * the cobro's segment, e.g. segment 05 reads cobros.compensacion.rav.05, followed by " - " and
	 * the full name of the approving supervisor from the LDAP in-memory lookup. The cobrador is
	 * the literal upper-cased to SHIVA, each CAP detail becomes one Partida with numeric SAP
	 * fields turned into strings, and the compensation summary PDF of the CAP document's cobro is
	 * attached.
	 */
	private EntradaSapRegistrarCompensacionWS prepararImputacionPartidasSap(ShvCobMedioPagoDocumentoCap documentoCap, Long idOperacion) 
			throws NegocioExcepcion, PersistenciaExcepcion {
		
		EntradaSapRegistrarCompensacionWS entrada = new EntradaSapRegistrarCompensacionWS();
		ShvCobEdCobroSimplificado cobroSimplificado = cobroOnlineDao.buscarCobroSimplificado(idOperacion);
		String textoPosicion = parametroServicio.getValorTexto("cobros.compensacion.rav." + cobroSimplificado.getIdSegmento());
		
		UsuarioLdapDto usuarioAprob = ldapServicio.buscarUsuarioPorUidEnMemoria(cobroSimplificado.getUsuarioAprobadorSupervisorOperacEspeciales());
		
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
			partida.setImporteAplicadoMonedaDolar(documentoCapDetalle.getImporteAplicadoMonedaDolar());
			partida.setImporteAplicadoMonedaPesos(documentoCapDetalle.getImporteAplicadoMonedaPesos());
			partida.setMonedaCompensacion(documentoCap.getMoneda().getSigla());
			partida.setBloqueoPago(documentoCapDetalle.getBloqueoPago().getCodigo());
			partida.setNumeroDocSAPVinculado(documentoCapDetalle.getNumeroDocSAPVinculado());
			if (!Validaciones.isObjectNull(documentoCapDetalle.getEjercicioFiscalDocSAPVinculado())){
				partida.setEjercicioFiscalDocSAPVinculado(documentoCapDetalle.getEjercicioFiscalDocSAPVinculado().toString());
			}
			partida.setPosicionDocSAPVinculado(documentoCapDetalle.getPosicionDocSAPVinculado().toString());
			partida.setClaveRef2(documentoCapDetalle.getClaveRef2());
			partida.setImporteRenglonMonedaOrigenAFechaEmision(documentoCapDetalle.getImporteRenglonMonedaOrigenAFechaEmision());
			partida.setTextoPosicion(textoPosicion + " - " + usuarioAprob.getNombreCompleto());
			partida.setFechaEmision(documentoCapDetalle.getFechaEmision());

			entrada.getListaPartidas().add(partida);
		}
		
		try {
			entrada.setPdfFlie(cobroBatchServicio.generarPdfResumenCompensacion(documentoCap.getIdCobro()).getByteArray());

		} catch (NegocioExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
		return entrada;
	}

	/**
	 * Returns the CAP document of the first compensation means, or null for an empty list; a first
	 * means of another type would yield a new empty document, but the caller's list holds only the
	 * two compensation types.
	 */
	private ShvCobMedioPagoDocumentoCap obtenerDocumentoCap(List<ShvCobMedioPago> listaMediosPagoCompensacion) {
		
		ShvCobMedioPagoDocumentoCap documentoCap = null;
		Iterator iterator = listaMediosPagoCompensacion.iterator();
		if (iterator.hasNext()){
			ShvCobMedioPago medioPago = (ShvCobMedioPago) iterator.next();
			documentoCap = new ShvCobMedioPagoDocumentoCap();
			if (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto){
				documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto) medioPago).getDocumentoCap(); 
			}else if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor){
				documentoCap = ((ShvCobMedioPagoCompensacionProveedor) medioPago).getDocumentoCap();	
			}
		}
		return documentoCap;
	}

	/**
	 * Appends the supplier and liquid-product compensation means of the transaction to the given
	 * list and returns that same list, so calls accumulate across transactions.
	 */
	public List<ShvCobMedioPago> listarMediosPagoCompensacion(ShvCobTransaccion transaccion, List<ShvCobMedioPago> listaMp) throws NegocioExcepcion {

		for (ShvCobMedioPago mp : transaccion.getMediosPago()) {
			if (mp instanceof ShvCobMedioPagoCompensacionProveedor || mp instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {	
				listaMp.add(mp);
			}
		}
		return listaMp;
	}
	
	/**
	 * Plain accessors over the injected fields; a setter replaces the collaborator used by every
	 * method that reads that field.
	 */
	public IWorkflowCobros getWorkflowCobros() {
		return workflowCobros;
	}

	public void setWorkflowCobros(IWorkflowCobros workflowCobros) {
		this.workflowCobros = workflowCobros;
	}

	public ICobroDao getCobroDao() {
		return cobroDao;
	}

	public void setCobroDao(ICobroDao cobroDao) {
		this.cobroDao = cobroDao;
	}

	public IValorServicio getValorServicio() {
		return valorServicio;
	}

	public void setValorServicio(IValorServicio valorServicio) {
		this.valorServicio = valorServicio;
	}
	
	public IParametroServicio getParametroServicio() {
		return parametroServicio;
	}

	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}

	public IGenericoDao getGenericoDao() {
		return genericoDao;
	}

	public void setGenericoDao(IGenericoDao genericoDao) {
		this.genericoDao = genericoDao;
	}

	public IContabilidadServicio getContabilidadServicio() {
		return contabilidadServicio;
	}

	public void setContabilidadServicio(IContabilidadServicio contabilidadServicio) {
		this.contabilidadServicio = contabilidadServicio;
	}

	public IClienteCalipsoServicio getClienteCalipsoServicio() {
		return clienteCalipsoServicio;
	}

	public void setClienteCalipsoServicio(
			IClienteCalipsoServicio clienteCalipsoServicio) {
		this.clienteCalipsoServicio = clienteCalipsoServicio;
	}

	public IMensajeriaTransaccionServicio getMensajeriaTransaccionServicio() {
		return mensajeriaTransaccionServicio;
	}

	public void setMensajeriaTransaccionServicio(
			IMensajeriaTransaccionServicio mensajeriaTransaccionServicio) {
		this.mensajeriaTransaccionServicio = mensajeriaTransaccionServicio;
	}

	public ITransaccionCobroServicio getTransaccionCobroServicio() {
		return transaccionCobroServicio;
	}

	public void setTransaccionCobroServicio(
			ITransaccionCobroServicio transaccionCobroServicio) {
		this.transaccionCobroServicio = transaccionCobroServicio;
	}
	
	public IScardServicio getScardServicio() {
		return scardServicio;
	}

	public void setScardServicio(IScardServicio scardServicio) {
		this.scardServicio = scardServicio;
	}

	public IVistaSoporteServicio getVistaSoporteServicio() {
		return vistaSoporteServicio;
	}

	public void setVistaSoporteServicio(IVistaSoporteServicio vistaSoporteServicio) {
		this.vistaSoporteServicio = vistaSoporteServicio;
	}

	public ITipoMedioPagoDao getTipoMedioPagoDao() {
		return tipoMedioPagoDao;
	}

	public void setTipoMedioPagoDao(ITipoMedioPagoDao tipoMedioPagoDao) {
		this.tipoMedioPagoDao = tipoMedioPagoDao;
	}

	public IOrganismoDao getOrganismoDao() {
		return organismoDao;
	}

	public void setOrganismoDao(IOrganismoDao organismoDao) {
		this.organismoDao = organismoDao;
	}
	
}
