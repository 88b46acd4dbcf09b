package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionRuntimeException;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReglaCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITipoMedioPagoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.IWorkflowService;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDebitoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoComprobanteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Simulates a cobro online or in batch. Each run ends by saving a checksum and adding a workflow
 * mark that records success or error.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

	/**
	 * Atributo parametroServicio.
	 */
	@Autowired
	private IParametroServicio parametroServicio;

	@Autowired
	private ITipoMedioPagoServicio tipoMedioPagoServicio;
	/**
	 * Atributo valorServicio.
	 */
	@Autowired
	private IValorServicio valorServicio;

	/**
	 * Atributo cobroOnlineDao.
	 */
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;

	/**
	 * Atributo cobroDao.
	 */
	@Autowired
	private ICobroDao cobroDao;

	/**
	 * Atributo cobroOnlineClienteDao.
	 */
	@Autowired
	private ICobroOnlineClienteDao cobroOnlineClienteDao;

	@Autowired
	private ITareaServicio tareaServicio;

	@Autowired
	private MailServicio mailServicio;

	@Autowired
	private ILdapServicio ldapServicio;

	@Autowired
	private ExportacionDetalleCobroImpl exportacionDetalleCobro;

	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	@Autowired
	private IWorkflowService workflowService;

	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;

	@Autowired
	private ICobroBatchServicio cobroBatchServicio;

	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;

	@Autowired
	private IClienteDeimosServicio clienteDeimosServicio;

	@Autowired
	private IMicJmsSyncServicio micJmsSyncServicio;

	@Autowired
	private IMensajeriaTransaccionDao mensajeriaTransaccionDao;

	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;

	@Autowired
	private ICobroBatchSoporteServicio cobroBatchSoporteServicio;
	
	@Autowired
	ICobroOnlineDebitoDao cobroOnlineDebitoDao;

	@Autowired
	ITipoComprobanteDao tipoComprobanteDao;

	@Autowired
	IReglaCobroServicio reglaCobroServicio;

	private static final String EXTENSION_ARCHIVO_ADJUNTO = "xls";

	/**
	 * Simula los cobros online
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	public ShvCobEdCobro simularCobroOnline(Long idCobro) throws SimulacionCobroExcepcion, NegocioExcepcion {
		// Kept outside the try so the same instance that was simulated is the one returned.
		ShvCobEdCobro edCobro = null;
		try {
			edCobro = cobroOnlineDao.buscarCobro(idCobro);
			this.simularCobroOnline(edCobro);
			return edCobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	public void simularCobroOnline(ShvCobEdCobro edCobro) throws SimulacionCobroExcepcion, NegocioExcepcion {
		try {
			// The edit-mode cobro is converted and validated first. Transactions are built only
			// from a consistent set of components.
			ComponentesCobroBatch componentesCobroBatch = cobroBatchSoporteServicio.convertirCobroEnEdicionEnComponentesCobroBatch(edCobro);
			
			validarConsistenciaCobroOnline(componentesCobroBatch);
			
			Set<ShvCobTransaccion> listaTransacciones = armarTransacciones(componentesCobroBatch);

			ShvCobCobro cobro = cobroBatchSoporteServicio.armarCobro(componentesCobroBatch);
			// The transactions are attached before validarConsistenciaCobroBatch so that the
			// validation sees them.
			cobro.getOperacion().setTransacciones(listaTransacciones);
			validarConsistenciaCobroBatch(cobro);

			this.cobroBatchServicio.actualizarTratamientoIntereses(cobro);

			this.verificarSiContieneAplicacionManual(cobro);

			// The instance returned by insertarCobro replaces the local one and is used from here
			// on, including for the dependency check and the workflow.
			cobro = cobroDao.insertarCobro(cobro);
			
			this.verificarDependenciaTransaccion(cobro);
									
			
			int cantidadTransaccionesMaximoOnlinePermitido = parametroServicio.getValorNumerico(Mensajes.COBROS_VALIDACION_CANTIDAD_TRANSACCIONES_MAXIMO_ONLINE_PERMITIDO)
					.intValue();
			// Above the configured maximum, nothing is simulated now; the cobro only gets
			// SIMULACION_BATCH_EN_PROCESO. With a maximum of 50, 51 transactions go batch and 50
			// are simulated online.
			if (cobro.getOperacion().getTransacciones().size() > cantidadTransaccionesMaximoOnlinePermitido) {
				workflowService.agregarWorkflowMarca(cobro.getWorkflow(), componentesCobroBatch.getUsuarioCreacion(), MarcaEnum.SIMULACION_BATCH_EN_PROCESO);
			} else {
				this.simularCobroProcesamientoOnline(cobro, componentesCobroBatch.getUsuarioCreacion());	
			}
		} catch (SimulacionRuntimeException e) {
			// The unchecked simulation error is turned into the checked one, keeping its cause and
			// message.
			throw new SimulacionCobroExcepcion("", e.getCause(), e.getMessage());
		}catch (SimulacionCobroExcepcion e) {
			throw e;
		} catch (Exception e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	public void simularCobroProcesamientoOnline(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion {
		cobro = simularCobroEnCobradores(cobro);
		// Runs after simularCobroEnCobradores, so the interest values copied are the ones left on
		// the entities by that call.
		cobro = actualizarCalculoIntereses(cobro);
		
		MarcaEnum marcaResultadoSimulacion = MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO;
		
		// Any error found in the cobro changes the mark to the error variant. The checksum and the
		// mark are still written in both cases.
		if (!esSimulacionExitosa(cobro)) {
			marcaResultadoSimulacion = MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_ERROR;
		}

		// The checksum is generated after the interest update and before the mark is added.
		String hash = this.cobroOnlineServicio.generarCheckSum(cobro.getIdCobro());
		this.cobroOnlineServicio.persistirCheckSum(cobro.getIdCobro(), hash, usuarioModificacion, Utilidad.obtenerFechaActual());

		workflowService.agregarWorkflowMarca(cobro.getWorkflow(), usuarioModificacion, marcaResultadoSimulacion);
	}

	/**
	 * Simula los cobros batch y envia un mail cuando finaliza.
	 */
	@Override
	public void simularCobroBatch(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion {
		try {
			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Comienza simulacion batch.", String.valueOf(cobro.getOperacion().getIdOperacion())));
			this.simularCobroProcesamientoBatch(cobro, usuarioModificacion);

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Levanto una foto actualizada del cobro.", String.valueOf(cobro.getOperacion().getIdOperacion())));
			// Se recupera una foto fresca del cobro.
			cobro = cobroDao.buscarCobro(cobro.getIdCobro());

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Envio correo y genero tareas.", String.valueOf(cobro.getOperacion().getIdOperacion())));
			this.enviarMailyGenerarTareaSimulacionBatchFinalizada(cobro);
			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Finaliza simulacion batch.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	private void simularCobroProcesamientoBatch(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion {
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Comienzo a simular en cobradores.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		cobro = simularCobroEnCobradores(cobro);
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Termino de simular en cobradores.", String.valueOf(cobro.getOperacion().getIdOperacion())));

		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Ejecuto actualizacion de calculo de intereses.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		cobro = actualizarCalculoIntereses(cobro);
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Actualizo el cobro en la base de datos.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		try {

			// The batch path saves the cobro explicitly before the checksum is generated from its
			// id.
			cobro = cobroDao.modificar(cobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}

		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Defino marca y actualizo workflow.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		MarcaEnum marcaResultadoSimulacion = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO;

		if (!esSimulacionExitosa(cobro)) {
			marcaResultadoSimulacion = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR;
		}
	
		String hash = this.cobroOnlineServicio.generarCheckSum(cobro.getIdCobro());
		this.cobroOnlineServicio.persistirCheckSum(cobro.getIdCobro(), hash, usuarioModificacion, Utilidad.obtenerFechaActual());

		workflowService.agregarWorkflowMarca(cobro.getWorkflow(), usuarioModificacion, marcaResultadoSimulacion);
	}

	/**
	 * Returns false as soon as any part of any transaction is marked ERR. This covers the factura,
	 * the difference treatment, a medio de pago and the transaction itself. A CAP document with
	 * any resultado entry also counts. A null factura, treatment or CAP document is skipped, not
	 * treated as an error.
	 */
	private boolean esSimulacionExitosa(ShvCobCobro cobro) {
		// Se controla que la simulacion haya sido exitosa
		boolean simulacionExitosa = true;

		for (ShvCobTransaccion transaccion: cobro.getTransaccionesOrdenadas()) {

			if (!Validaciones.isObjectNull(transaccion.getFactura()) &&  TipoMensajeEstadoEnum.ERR.equals(transaccion.getFactura().getTipoMensajeEstado())) {
				simulacionExitosa = false;
				break;
			}

			
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia()) &&  TipoMensajeEstadoEnum.ERR.equals(transaccion.getTratamientoDiferencia().getTipoMensajeEstado())) {
				simulacionExitosa = false;
				break;
			}

			
			for (ShvCobMedioPago medioPago: transaccion.getMediosPago()) {

				if (TipoMensajeEstadoEnum.ERR.equals(medioPago.getTipoMensajeEstado())) {
					simulacionExitosa = false;
					// This break only leaves the medios de pago loop. The result is never set back
					// to true, so the method still returns false.
					break;
				}
			}

			if (TipoMensajeEstadoEnum.ERR.equals(transaccion.getTipoMensajeEstado())) {
				simulacionExitosa = false;
				break;
			}
			
			for (ShvCobMedioPago medioPago: transaccion.getMediosPago()) {
				
				ShvCobMedioPagoDocumentoCap documentoCap = null;
				
				if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor) {
					documentoCap = ((ShvCobMedioPagoCompensacionProveedor)medioPago).getDocumentoCap();
				} else if (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
					documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto)medioPago).getDocumentoCap();
				}

				// Only compensation by proveedor or by liquido producto carries a CAP document.
				// For other medios de pago documentoCap stays null and the check is skipped.
				if (!Validaciones.isObjectNull(documentoCap) && documentoCap.getResultado().size() != 0) {
					simulacionExitosa = false;
					break;
				}
			}
		}
		
		return simulacionExitosa;
	}

	/**
	 * Actualiza el calculo de intereses: los intereses generados por el cobrador quedan bonificados al 100%<br/>
	 * y los tratamientos TM y TV pasan a BM y BV respectivamente.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private ShvCobCobro actualizarCalculoIntereses(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			ShvCobFactura factura = transaccion.getFactura();
			if (!Validaciones.isObjectNull(factura)) {
				// The whole amount generated by the cobrador becomes the bonification. For
				// example, 120.50 generated gives a bonification of 120.50 at 100%.
				factura.setImporteBonificacionIntereses(factura.getCobradorInteresesGenerados());
				factura.setPorcentajeBonifIntereses(100);
				// Only TM and TV are remapped; any other value is kept as it is. The two checks
				// cannot both apply, because TM becomes BM and not TV.
				if (TratamientoInteresesEnum.TM.equals(factura.getQueHacerConIntereses())) {
					factura.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
				}
				if (TratamientoInteresesEnum.TV.equals(factura.getQueHacerConIntereses())) {
					factura.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
				}
			}
			
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia()) && 
					(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())
							|| TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
				
				ShvCobTratamientoDiferencia tratamientoDiferencia = transaccion.getTratamientoDiferencia();
				tratamientoDiferencia.setImporteBonificacionIntereses(tratamientoDiferencia.getCobradorInteresesGenerados());
				tratamientoDiferencia.setPorcentajeBonifIntereses(100);
				if (TratamientoInteresesEnum.TM.equals(tratamientoDiferencia.getQueHacerConIntereses())) {
					tratamientoDiferencia.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
				}
				if (TratamientoInteresesEnum.TV.equals(tratamientoDiferencia.getQueHacerConIntereses())) {
					tratamientoDiferencia.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
				}
			}
			// The loop has no braces, so the if/else chain below is its whole body.
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago())
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					ShvCobMedioPagoDebitoProximaFacturaCalipso debitoProximaFacturaCalipso = (ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPago;
					debitoProximaFacturaCalipso.setImporteBonificacionIntereses(debitoProximaFacturaCalipso.getCobradorIntereseGenerados());
					debitoProximaFacturaCalipso.setPorcentajeBonifIntereses(100);
					if (TratamientoInteresesEnum.TM.equals(debitoProximaFacturaCalipso.getQueHacerConIntereses())) {
						debitoProximaFacturaCalipso.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
					}
					if (TratamientoInteresesEnum.TV.equals(debitoProximaFacturaCalipso.getQueHacerConIntereses())) {
						debitoProximaFacturaCalipso.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
					}
				} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
					ShvCobMedioPagoDebitoProximaFacturaMic debitoProximaFacturaMic = (ShvCobMedioPagoDebitoProximaFacturaMic) medioPago;
					debitoProximaFacturaMic.setImporteBonificacionIntereses(debitoProximaFacturaMic.getCobradorInteresesGenerados());
					debitoProximaFacturaMic.setPorcentajeBonifIntereses(100);
					if (TratamientoInteresesEnum.TM.equals(debitoProximaFacturaMic.getQueHacerConIntereses())) {
						debitoProximaFacturaMic.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
					}
					if (TratamientoInteresesEnum.TV.equals(debitoProximaFacturaMic.getQueHacerConIntereses())) {
						debitoProximaFacturaMic.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
					}
				}
		}
		return cobro;
	}

}
