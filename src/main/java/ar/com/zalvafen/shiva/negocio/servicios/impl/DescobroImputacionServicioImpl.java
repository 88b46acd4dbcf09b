/*
 * Reverses a collection operation in batch and advances its workflow. imputarDescobro walks the
 * original transactions in reverse order and skips those already reversed. For each remaining one
 * it stops on an error state, or sends a MIC transaction through JMS and parks the workflow
 * waiting for MIC, or reverses a Calipso transaction via web service. It then credits Shiva values
 * back and marks the transaction reversed. micRecepcionDescobro records MIC's answer and moves the
 * workflow to pending-processing-MIC, so a later imputarDescobro call resumes from the next
 * transaction. enviarMailyGenerarTarea opens a task with mail for error or manual-confirmation
 * states.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.JmsMonitorMensajeria;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowDescobros;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Imputacion batch de descobros: revierte en orden inverso las transacciones del cobro original
 * (valores Shiva, Calipso por WS, MIC por mensajeria) y mueve el workflow del descobro.
 */
public class DescobroImputacionServicioImpl implements IDescobroImputacionServicio {

	@Autowired
	private IDescobroDao descobroDao;
	@Autowired
	private IWorkflowDescobros workflowDescobros;
	@Autowired
	private IValorServicio valorServicio;
	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private ITareaServicio tareaServicio;
	@Autowired
	private IDescobroServicio descobroServicio;
	@Autowired
	private IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;

	/**
	 * Injected only through the setter; if it is never set, every MIC send fails with a
	 * NegocioExcepcion.
	 */
	private JmsMonitorMensajeria jmsMonitorMensajeria;

	@Override
	public List<Long> listarDescobrosPendientesImputacion() throws NegocioExcepcion {
		try {
			return descobroDao.listarDescobrosPendientes();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<Long> listarDescobrosPendientesProcesarMIC() throws NegocioExcepcion {
		try {
			return descobroDao.listarDescobrosPendientesProcesarMIC();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvCobDescobro imputarDescobro(Long idOperacion, int numeroHilo) throws NegocioExcepcion {
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		try {
			ShvCobDescobro descobro = descobroDao.buscarDescobroPorIdOperacion(idOperacion);
			if (Validaciones.isObjectNull(descobro)) {
				throw new NegocioExcepcion("No existe el descobro de la operacion " + idOperacion);
			}
			ShvWfWorkflow wf = descobro.getWorkflow();
			String comentario = "[Hilo " + numeroHilo + "] Imputacion del descobro " + idOperacion;
			// Three states allow work: pending starts the reversal, pending-processing-MIC returns
			// it to in-process, and in-process continues unchanged. Any other state is logged and
			// returned untouched.
			if (Estado.DES_PENDIENTE.equals(wf.getEstado())) {
				wf = workflowDescobros.iniciarDescobro(wf, comentario, usuario);
			} else if (Estado.DES_PEND_PROCESAR_MIC.equals(wf.getEstado())) {
				wf = workflowDescobros.registrarDescobroPendienteProcesarMicAEnProceso(wf, comentario, usuario);
			} else if (!Estado.DES_DESCOBRO_PROCESO.equals(wf.getEstado())) {
				Traza.advertencia(getClass(), "El descobro " + idOperacion + " esta en " + wf.getEstado().name() + ": no se imputa");
				return descobro;
			}
			descobro.setWorkflow(wf);

			// Stays true until some transaction is found or made reversed, and decides which error
			// transition is used. For example, if the last transaction is already reversed and the
			// next one fails, the generic error is recorded, not the first-reversal error.
			boolean primera = true;
			for (ShvCobTransaccion transaccion : descobro.getTransaccionesOrdenadasInversaSinDiferenciaCambio()) {
				// Skipping already reversed transactions is what lets a run resumed after a MIC
				// reply continue where it stopped.
				if (EstadoTransaccionEnum.DESCOBRO.equals(transaccion.getEstadoProcesamiento())) {
					primera = false;
					continue;
				}
				// A transaction left in one of the reversal error states ends the run here without
				// touching earlier transactions.
				if (EstadoTransaccionEnum.listarEstadosErrorParaDescobro().contains(transaccion.getEstadoProcesamiento())) {
					return registrarError(descobro, primera, transaccion.getMensajeEstado(), usuario);
				}
				// MIC is tested before Calipso, so a transaction with both kinds is sent to MIC.
				// At most one MIC transaction is sent per call, because the method persists and
				// returns right away.
				if (esMic(transaccion)) {
					enviarDescobroMic(descobro, transaccion);
					descobro.setWorkflow(workflowDescobros.registrarDescobroDeEnProcesoAPendienteMic(descobro.getWorkflow(), comentario, usuario));
					return descobroDao.modificar(descobro);
				}
				// On failure, descobrarEnCalipso has already written the error state and message
				// on the transaction, and registrarError uses that message.
				if (esCalipso(transaccion) && !descobrarEnCalipso(descobro, transaccion)) {
					return registrarError(descobro, primera, transaccion.getMensajeEstado(), usuario);
				}
				// Values must be credited before marcarDescobrada, because crediting skips payment
				// media already marked as reversed.
				revertirValoresShiva(transaccion);
				marcarDescobrada(transaccion);
				primera = false;
			}
			// Reached only when every transaction was reversed or skipped; accounting is informed
			// only after the final state is persisted.
			descobro.setFechaReversion(new Date());
			descobro.setUsuarioReversion(usuario);
			descobro.setWorkflow(workflowDescobros.registrarDescobroDescobrado(descobro.getWorkflow(), comentario, usuario));
			descobro = descobroDao.modificar(descobro);
			descobroServicio.informarAContabilidadYScard(descobro);
			return descobro;
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * La transaccion enviada queda descobrada, o en error si MIC no la aplico (REC_ERROR); la
	 * imputacion sigue desde pendiente de procesar MIC.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void micRecepcionDescobro(CobMensajeriaTransaccionDto mensajeria) throws NegocioExcepcion {
		// Any message state other than REC_ERROR counts as success.
		boolean ok = !MensajeEstadoEnum.REC_ERROR.equals(mensajeria.getEstado());
		try {
			ShvCobDescobro descobro = descobroDao.buscarDescobroPorIdOperacion(mensajeria.getIdOperacion());
			// A missing descobro and a missing transaction both end in the same exception.
			ShvCobTransaccion transaccion = descobro == null ? null : descobro.getTransaccionPorIdTransaccion(mensajeria.getIdTransaccion());
			if (transaccion == null) {
				throw new NegocioExcepcion("No existe la transaccion " + mensajeria.getIdTransaccion() + " del descobro de la operacion " + mensajeria.getIdOperacion());
			}
			if (ok) {
				revertirValoresShiva(transaccion);
				marcarDescobrada(transaccion);
			} else {
				transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_DESAPROPIACION);
				transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
				transaccion.setMensajeEstado(mensajeria.getRespuestaRecibida());
			}
			// The workflow moves to pending-processing-MIC on both outcomes, and imputarDescobro
			// resumes from that state.
			descobro.setWorkflow(workflowDescobros.registrarDescobroDePendienteMicAPendienteProcesarMic(descobro.getWorkflow(),
					"Respuesta MIC " + mensajeria.getServicio() + (ok ? " OK" : " con error"), parametroServicio.getValorTexto("usuario.batch.id")));
			descobroDao.modificar(descobro);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The messaging record is marked completed only on success and only after the descobro was
		// saved; on error it is left unchanged.
		if (ok) {
			mensajeria.setEstado(MensajeEstadoEnum.COMPLETADO);
			mensajeriaTransaccionServicio.modificar(mensajeria);
		}
	}

	@Override
	public void enviarMailyGenerarTarea(ShvCobDescobro descobro) throws NegocioExcepcion {
		Estado estado = descobro.getWorkflow().getEstado();
		// Only the first-error, error and manual-confirmation states produce a task; every other
		// state is logged for audit and no task is created.
		TipoTareaEnum tipo = Estado.DES_ERROR_EN_PRIMER_DESCOBRO.equals(estado) ? TipoTareaEnum.DES_IMP_1ER_ERR
				: Estado.DES_EN_ERROR.equals(estado) ? TipoTareaEnum.DES_IMP_ERR
				: Estado.DES_PENDIENTE_CONFIRMACION_MANUAL.equals(estado) ? TipoTareaEnum.DES_CONFIRMA_APL_MAN : null;
		String idOperacion = String.valueOf(descobro.getOperacion().getIdOperacion());
		if (tipo == null) {
			Traza.auditoria(getClass(), "Descobro " + idOperacion + " en " + estado.descripcion() + ": sin tarea");
			return;
		}
		TareaDto tarea = new TareaDto();
		tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
		tarea.setTipoTarea(tipo);
		tarea.setIdWorkflow(descobro.getWorkflow().getIdWorkflow());
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(parametroServicio.getValorTexto("usuario.batch.id"));
		tarea.setGestionaSobre(TipoTareaGestionaEnum.DESCOBRO);
		tarea.setIdDescobro(descobro.getIdDescobro());
		tarea.setIdOperacion(descobro.getOperacion().getIdOperacion());
		// The task is assigned to the descobro's analyst and asks for a mail whose subject and
		// body carry the operation id and state description.
		tarea.setUsuarioAsignacion(descobro.getIdAnalista());
		tarea.setAsuntoMail("Reversion " + idOperacion + ": " + estado.descripcion());
		tarea.setCuerpoMail("La reversion " + idOperacion + " del cobro " + descobro.getIdCobro() + " quedo en estado " + estado.descripcion() + ".");
		tarea.setEnviarMail(true);
		tareaServicio.crearTareaResultadoImputacion(tarea);
	}

	/**
	 * primera selects the first-reversal error transition over the generic one; a null message
	 * becomes an empty suffix in the comment.
	 */
	private ShvCobDescobro registrarError(ShvCobDescobro descobro, boolean primera, String mensaje, String usuario) throws WorkflowExcepcion, PersistenciaExcepcion {
		String comentario = "Error al revertir: " + (mensaje == null ? "" : mensaje);
		descobro.setWorkflow(primera ? workflowDescobros.registrarErrorPrimerDescobro(descobro.getWorkflow(), comentario, usuario)
				: workflowDescobros.registrarErrorDescobro(descobro.getWorkflow(), comentario, usuario));
		return descobroDao.modificar(descobro);
	}

	/**
	 * Calls the Calipso reversal service in non-simulation mode. Returns true only when the result
	 * equals the OK value's Calipso description. Otherwise the transaction is set to a reversal
	 * error with Calipso's error description, or "Sin respuesta de Calipso" when there is no
	 * response or result.
	 */
	private boolean descobrarEnCalipso(ShvCobDescobro descobro, ShvCobTransaccion transaccion) throws NegocioExcepcion {
		EntradaCalipsoDescobroWS entrada = new EntradaCalipsoDescobroWS();
		entrada.setIdOperacion(descobro.getOperacion().getIdOperacion());
		entrada.setIdTransaccion(transaccion.getIdTransaccion());
		entrada.setNumeroTransaccion(transaccion.getNumeroTransaccion());
		entrada.setUsuarioCobrador("SHIVA");
		entrada.setModoOperacion(SiNoEnum.NO);
		entrada.setTipoOperacion(TipoInvocacionEnum.$09);
		// The collection id is sent only when the invoice exists and carries one.
		if (transaccion.getFactura() != null && transaccion.getFactura().getIdCobranza() != null) {
			entrada.setIdCobranza(java.math.BigInteger.valueOf(transaccion.getFactura().getIdCobranza()));
		}
		SalidaCalipsoDescobroWS salida = clienteCalipsoServicio.descobrarCobro(entrada);
		String resultado = salida == null || salida.getResultadoLlamadaServicio() == null ? null : salida.getResultadoLlamadaServicio().getResultado();
		if (TipoResultadoEnum.OK.getDescripcionCalipso().equals(resultado)) {
			return true;
		}
		transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_DESAPROPIACION);
		transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
		transaccion.setMensajeEstado(salida == null || salida.getResultadoLlamadaServicio() == null ? "Sin respuesta de Calipso"
				: salida.getResultadoLlamadaServicio().getDescripcionError());
		return false;
	}

	/**
	 * The message carries two operation ids: the original transaction's operation and the
	 * descobro's operation, which the reply is matched against. The transaction becomes in-process
	 * only after a successful enqueue, so a failed send leaves its state unchanged.
	 */
	private void enviarDescobroMic(ShvCobDescobro descobro, ShvCobTransaccion transaccion) throws NegocioExcepcion {
		MicTransaccionDescobroDto mensaje = new MicDescobroDto();
		mensaje.setIdOperacion(transaccion.getOperacion().getIdOperacion());
		mensaje.setIdOperacionDescobroMensajeria(descobro.getOperacion().getIdOperacion());
		mensaje.setIdTransaccion(transaccion.getIdTransaccion());
		mensaje.setNumeroTransaccion(transaccion.getNumeroTransaccion());
		mensaje.setTipoInvocacion(TipoInvocacionEnum.$09);
		mensaje.setModoEjecucion(SiNoEnum.NO);
		mensaje.setUsuarioCobrador("SHIVA");
		if (jmsMonitorMensajeria == null || jmsMonitorMensajeria.enviarMensaje(mensaje) == null) {
			throw new NegocioExcepcion("No se pudo encolar el descobro MIC de la operacion " + descobro.getOperacion().getIdOperacion());
		}
		transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION);
	}

	/**
	 * Adds each amount back to the available balance of its value, for Shiva payment media not
	 * already reversed. A null balance counts as zero, so a balance of 100 and an amount of 40
	 * give 140. A missing value or a null amount is skipped.
	 */
	private void revertirValoresShiva(ShvCobTransaccion transaccion) throws NegocioExcepcion {
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (medioPago instanceof ShvCobMedioPagoShiva && !EstadoFacturaMedioPagoEnum.DESCOBRO.equals(medioPago.getEstado())) {
				ShvValValorSimplificado valor = valorServicio.buscarValorSimplificado(((ShvCobMedioPagoShiva) medioPago).getIdValor());
				if (valor != null && medioPago.getImporte() != null) {
					valor.setSaldoDisponible((valor.getSaldoDisponible() == null ? java.math.BigDecimal.ZERO : valor.getSaldoDisponible()).add(medioPago.getImporte()));
					valorServicio.actualizarValorSimplificado(valor);
				}
			}
		}
	}

	/**
	 * Marks the transaction, its invoice and every payment medium as reversed. The payment-medium
	 * state is what revertirValoresShiva checks, so a repeated reversal does not credit a value
	 * twice.
	 */
	private void marcarDescobrada(ShvCobTransaccion transaccion) {
		transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.DESCOBRO);
		transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
		if (transaccion.getFactura() != null) {
			transaccion.getFactura().setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
		}
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
		}
	}

	/**
	 * A transaction counts as MIC if its invoice is a MIC invoice or any payment medium is a MIC
	 * medium.
	 */
	private boolean esMic(ShvCobTransaccion transaccion) {
		if (transaccion.getFactura() instanceof ShvCobFacturaMic) {
			return true;
		}
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (medioPago instanceof ShvCobMedioPagoMic) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A transaction counts as Calipso if its invoice comes from Calipso or any payment medium is a
	 * Calipso medium.
	 */
	private boolean esCalipso(ShvCobTransaccion transaccion) {
		ShvCobFactura factura = transaccion.getFactura();
		if (factura != null && ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum.CALIPSO.equals(factura.getSistemaOrigen())) {
			return true;
		}
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (medioPago instanceof ShvCobMedioPagoCalipso) {
				return true;
			}
		}
		return false;
	}

	public void setJmsMonitorMensajeria(JmsMonitorMensajeria jmsMonitorMensajeria) {
		this.jmsMonitorMensajeria = jmsMonitorMensajeria;
	}
}
