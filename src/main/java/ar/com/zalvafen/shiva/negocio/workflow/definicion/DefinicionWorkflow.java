/*
 * Holds, for each workflow type, the state a new workflow starts in and the named transitions it
 * may take, in two EnumMaps that are filled once while the class initializes and only read
 * afterwards through estadoInicial and buscarTransicion. Every transition is registered by t,
 * which files it under its type by name, with a set of allowed origin states and a destination,
 * where null means staying in the current state. WorkflowServiceImpl calls estadoInicial when it
 * creates a workflow, and buscarTransicion, permiteOrigen and destinoDesde when it moves one. A
 * null from either lookup, or an origin that is not allowed, becomes a WorkflowExcepcion there.
 */
package ar.com.zalvafen.shiva.negocio.workflow.definicion;

import static ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado.*;
import static ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow.*;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Definición de los workflows: estado inicial de cada tipo y sus transiciones. Cada transición
 * lleva el nombre del método del servicio de workflow que la dispara, los estados desde los que
 * se permite y el estado al que lleva (null: queda en el mismo estado).
 */
public final class DefinicionWorkflow {

	/** Transición de un workflow. */
	public static final class Transicion {
		/**
		 * Same string that t uses as the map key, so it must match exactly the transition name the
		 * caller passes to WorkflowServiceImpl.actualizarWorkflow; a different spelling makes that
		 * call throw WorkflowExcepcion because the transition is not found.
		 */
		private final String nombre;
		/**
		 * Destination state, or null for transitions that leave the workflow in whatever state it
		 * is in (see destinoDesde); actualizarSaldo in VALORES_REVERSION is registered that way.
		 */
		private final Estado destino;
		/**
		 * States from which the transition is accepted, kept as an EnumSet so permiteOrigen is a
		 * plain membership test.
		 */
		private final Set<Estado> origenes;

		/**
		 * Being private, only code in DefinicionWorkflow can build a transition, and t is where
		 * that happens, so every instance ends up in TRANSICIONES.
		 */
		private Transicion(String nombre, Estado destino, Estado... origenes) {
			this.nombre = nombre;
			this.destino = destino;
			// EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not
			// an EnumSet, so every call to t must list at least one origin or class initialization
			// fails; an origin listed twice is kept once.
			this.origenes = EnumSet.copyOf(Arrays.asList(origenes));
		}

		/**
		 * The service checks this before moving; false means the name exists for the type but not
		 * from the current state, e.g. confirmarAnulacion asked of a REGISTRO_AVC workflow in
		 * AVC_PENDIENTE.
		 */
		public boolean permiteOrigen(Estado estado) {
			return origenes.contains(estado);
		}

		/** @return el estado al que lleva la transición desde el estado dado */
		public Estado destinoDesde(Estado actual) {
			// A null destination resolves to the state passed in: actualizarSaldo from
			// REV_RECHAZADA gives REV_RECHAZADA, and the service still closes the current state
			// into history, moves its marks there and reopens it with a new date.
			return destino == null ? actual : destino;
		}

		public String getNombre() {
			return nombre;
		}
	}

	/**
	 * Start state per type; a type missing here makes estadoInicial return null, which
	 * crearWorkflow turns into a WorkflowExcepcion.
	 */
	private static final Map<TipoWorkflow, Estado> INICIALES = new EnumMap<TipoWorkflow, Estado>(TipoWorkflow.class);
	/**
	 * Per-type map from transition name to Transicion, created lazily by t. Both maps are declared
	 * above the static block and static initializers run in text order, so they exist before t
	 * first writes to them; moving them below the block would make t fail on a null map.
	 */
	private static final Map<TipoWorkflow, Map<String, Transicion>> TRANSICIONES = new EnumMap<TipoWorkflow, Map<String, Transicion>>(TipoWorkflow.class);

	private DefinicionWorkflow() {
	}

	/**
	 * Registers one transition; the varargs are the allowed origins, and destino may be null to
	 * mean staying in the current state.
	 */
	private static void t(TipoWorkflow tipo, String nombre, Estado destino, Estado... origenes) {
		Map<String, Transicion> mapa = TRANSICIONES.get(tipo);
		if (mapa == null) {
			mapa = new HashMap<String, Transicion>();
			TRANSICIONES.put(tipo, mapa);
		}
		// HashMap.put replaces any earlier entry with the same name in the same type, so a
		// repeated name silently overrides the earlier definition and the order of calls in the
		// static block decides which one survives.
		mapa.put(nombre, new Transicion(nombre, destino, origenes));
	}

	/** @return estado con que nace un workflow del tipo dado */
	public static Estado estadoInicial(TipoWorkflow tipo) {
		return INICIALES.get(tipo);
	}

	/** @return la transición de ese nombre en el tipo de workflow, o null si no existe */
	public static Transicion buscarTransicion(TipoWorkflow tipo, String nombre) {
		// Two-level lookup: an unknown type and an unknown name in a known type both return null,
		// which the service reports as a transition that does not exist.
		Map<String, Transicion> mapa = TRANSICIONES.get(tipo);
		return mapa == null ? null : mapa.get(nombre);
	}

	static {
		// Start states for the eleven types given transitions below; crearWorkflow writes this
		// state into the first ShvWfWorkflowEstado of a new workflow.
		INICIALES.put(VALOR, VAL_NO_DISPONIBLE);
		INICIALES.put(BOLETA, BOL_PENDIENTE);
		INICIALES.put(REGISTRO_AVC, AVC_PENDIENTE);
		INICIALES.put(TALONARIO, TAL_ASIGNADO_SUPERVISOR);
		INICIALES.put(RECIBO_PRE_IMPRESO, REC_PENDIENTE);
		INICIALES.put(VALORES_REVERSION, REV_PENDIENTE);
		INICIALES.put(COBRO, COB_EN_EDICION);
		INICIALES.put(DESCOBRO, DES_EN_EDICION);
		INICIALES.put(DESCOBRO_ORIGEN_COBRADOR, DES_IMPUTAR);
		INICIALES.put(OPERACION_MASIVA, MAS_ALTA);
		INICIALES.put(LEGAJOS_CHEQUES_RECHAZADOS, LGJ_ABIERTO);

		// Valores
		t(VALOR, "disponibilizarValor", VAL_DISPONIBLE, VAL_NO_DISPONIBLE);
		t(VALOR, "solicitarConfirmacionAvisoDePago", VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR, VAL_NO_DISPONIBLE);
		t(VALOR, "habilitarBoletaParaConciliar", VAL_BOLETA_PENDIENTE_CONCILIACION, VAL_NO_DISPONIBLE);
		t(VALOR, "solicitarAutorizacionBoleta", VAL_BOLETA_PENDIENTE_AUTORIZAR, VAL_NO_DISPONIBLE);
		t(VALOR, "rechazarConfirmacionAvisoDePago", VAL_AVISO_PAGO_RECHAZADO, VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR);
		t(VALOR, "solicitarReconfirmacionAvisoDePago", VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR, VAL_AVISO_PAGO_RECHAZADO);
		t(VALOR, "confirmarAvisoDePago", VAL_DISPONIBLE, VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR);
		t(VALOR, "rechazarAutorizacionBoleta", VAL_BOLETA_RECHAZADA, VAL_BOLETA_PENDIENTE_AUTORIZAR);
		t(VALOR, "solicitarReautorizacionBoleta", VAL_BOLETA_PENDIENTE_AUTORIZAR, VAL_BOLETA_RECHAZADA);
		t(VALOR, "autorizarBoleta", VAL_BOLETA_PENDIENTE_CONCILIACION, VAL_BOLETA_PENDIENTE_AUTORIZAR);
		t(VALOR, "anularBoletaPendienteDeConciliar", VAL_ANULADO, VAL_BOLETA_PENDIENTE_CONCILIACION);
		t(VALOR, "anularAvisoDePagoRechazado", VAL_ANULADO, VAL_AVISO_PAGO_RECHAZADO);
		t(VALOR, "anularBoletaRechazada", VAL_ANULADO, VAL_BOLETA_RECHAZADA);
		t(VALOR, "disponibilizarBoleta", VAL_DISPONIBLE, VAL_BOLETA_PENDIENTE_CONCILIACION);
		t(VALOR, "suspenderValorDisponible", VAL_SUSPENDIDO, VAL_DISPONIBLE);
		t(VALOR, "disponibilizarValorSuspendido", VAL_DISPONIBLE, VAL_SUSPENDIDO);
		t(VALOR, "revertirSuspensionValorUsado", VAL_USADO, VAL_SUSPENDIDO);
		t(VALOR, "usarValorSuspendido", VAL_USADO, VAL_SUSPENDIDO);
		t(VALOR, "usarValor", VAL_USADO, VAL_DISPONIBLE);
		t(VALOR, "disponibilizarValorUsado", VAL_DISPONIBLE, VAL_USADO);
		t(VALOR, "suspenderValorUsado", VAL_SUSPENDIDO, VAL_USADO);
		// A transition may accept several origins: anular reaches VAL_ANULADO from VAL_DISPONIBLE,
		// VAL_NO_DISPONIBLE or VAL_SUSPENDIDO, but not from VAL_USADO, where the service would
		// throw.
		t(VALOR, "anular", VAL_ANULADO, VAL_DISPONIBLE, VAL_NO_DISPONIBLE, VAL_SUSPENDIDO);

		// Boletas
		t(BOLETA, "solicitarBoletaAnulacion", BOL_ANULADA, BOL_PENDIENTE);
		t(BOLETA, "establecerBoletaConciliacionSugerida", BOL_CONCILIACION_SUGERIDA, BOL_PENDIENTE);
		t(BOLETA, "deshacerBoletaConciliacionSugerida", BOL_PENDIENTE, BOL_CONCILIACION_SUGERIDA);
		// Both BOL_PENDIENTE and BOL_CONCILIACION_SUGERIDA are listed, so a boleta can be
		// conciliated with or without passing through the suggested state first; the same holds
		// for the transition below.
		t(BOLETA, "establecerBoletaConciliado", BOL_CONCILIADA, BOL_PENDIENTE, BOL_CONCILIACION_SUGERIDA);
		t(BOLETA, "conciliarBoletaConDiferencias", BOL_CONCILIADA_CON_DIFERENCIAS, BOL_PENDIENTE, BOL_CONCILIACION_SUGERIDA);

		// Registros AVC
		t(REGISTRO_AVC, "solicitarRegistroAnulacion", AVC_PENDIENTE_CONFIRMAR_ANULACION, AVC_PENDIENTE);
		t(REGISTRO_AVC, "confirmarAnulacion", AVC_ANULADO, AVC_PENDIENTE_CONFIRMAR_ANULACION);
		t(REGISTRO_AVC, "rechazarPedidoDeAnulacion", AVC_PENDIENTE, AVC_PENDIENTE_CONFIRMAR_ANULACION);
		t(REGISTRO_AVC, "solicitarAnulacionRegistroPendienteConfirmarValor", AVC_PENDIENTE_CONFIRMAR_ANULACION, AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR);
		t(REGISTRO_AVC, "rechazarSolicitudAnulacionRegistroPendienteConfirmarValor", AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR, AVC_PENDIENTE_CONFIRMAR_ANULACION);
		t(REGISTRO_AVC, "solicitarAnulacionAltaValorRechazada", AVC_PENDIENTE_CONFIRMAR_ANULACION, AVC_ALTA_VALOR_RECHAZADA);
		t(REGISTRO_AVC, "solicitarConfirmacionAltaValor", AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR, AVC_PENDIENTE);
		// This name and the one above describe the same move, AVC_PENDIENTE to
		// AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR, under two separate keys, so callers may use either.
		t(REGISTRO_AVC, "establecerRegistroPendienteConciliadoSinBoleta", AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR, AVC_PENDIENTE);
		t(REGISTRO_AVC, "establecerRegistroConciliadoSinBoleta", AVC_CONCILIADO_SIN_BOLETA, AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR);
		t(REGISTRO_AVC, "rechazarAltaValor", AVC_ALTA_VALOR_RECHAZADA, AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR);
		t(REGISTRO_AVC, "solicitarReconfirmacionAltaValor", AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR, AVC_ALTA_VALOR_RECHAZADA);
		t(REGISTRO_AVC, "establecerRegistroConciliacionSugerida", AVC_CONCILIACION_SUGERIDA, AVC_PENDIENTE);
		t(REGISTRO_AVC, "deshacerRegistroConciliacionSugerida", AVC_PENDIENTE, AVC_CONCILIACION_SUGERIDA);
		t(REGISTRO_AVC, "establecerRegistroConciliado", AVC_CONCILIADO, AVC_PENDIENTE, AVC_CONCILIACION_SUGERIDA);
		t(REGISTRO_AVC, "conciliarRegistroConDiferencias", AVC_CONCILIADO_CON_DIFERENCIAS, AVC_PENDIENTE, AVC_CONCILIACION_SUGERIDA);

		// Talonarios
		t(TALONARIO, "asignarGestor", TAL_ASIGNADO_GESTOR, TAL_ASIGNADO_SUPERVISOR);
		t(TALONARIO, "rechazarErrorRango", TAL_DERIVADO_ADMINISTRADOR, TAL_ASIGNADO_SUPERVISOR);
		t(TALONARIO, "reasignarSupervisor", TAL_ASIGNADO_SUPERVISOR, TAL_DERIVADO_ADMINISTRADOR);
		t(TALONARIO, "asignarAdministrador", TAL_ASIGNADO_ADMINISTRADOR, TAL_ASIGNADO_GESTOR);
		t(TALONARIO, "rechazarRendicion", TAL_RENDICION_RECHAZADA, TAL_ASIGNADO_ADMINISTRADOR);
		t(TALONARIO, "reasignarAdministrador", TAL_ASIGNADO_ADMINISTRADOR, TAL_RENDICION_RECHAZADA);
		t(TALONARIO, "aceptarRendicion", TAL_RENDIDO, TAL_ASIGNADO_ADMINISTRADOR);
		// The only talonario transition with several origins: it lists every other talonario state
		// used here, including TAL_RENDIDO, so the automatic annulment is accepted from any of
		// them except TAL_ANULADO itself.
		t(TALONARIO, "dispararAnulacionAutomatica", TAL_ANULADO, TAL_ASIGNADO_SUPERVISOR, TAL_DERIVADO_ADMINISTRADOR,
				TAL_ASIGNADO_GESTOR, TAL_ASIGNADO_ADMINISTRADOR, TAL_RENDICION_RECHAZADA, TAL_RENDIDO);

		// Recibos preimpresos
		t(RECIBO_PRE_IMPRESO, "asociarCompensacion", REC_COMPENSACION, REC_PENDIENTE);
		t(RECIBO_PRE_IMPRESO, "eliminarCompensacion", REC_PENDIENTE, REC_COMPENSACION);
		t(RECIBO_PRE_IMPRESO, "establecerReciboPendiente", REC_VALORES_PENDIENTE, REC_PENDIENTE);
		t(RECIBO_PRE_IMPRESO, "establecerReciboConciliado", REC_CONCILIADO, REC_PENDIENTE, REC_VALORES_PENDIENTE);
		t(RECIBO_PRE_IMPRESO, "eliminarConciliado", REC_PENDIENTE, REC_CONCILIADO);
		t(RECIBO_PRE_IMPRESO, "eliminarPendiente", REC_PENDIENTE, REC_VALORES_PENDIENTE);
		t(RECIBO_PRE_IMPRESO, "eliminarConciliadoCompensaciones", REC_COMPENSACION, REC_CONCILIADO);
		t(RECIBO_PRE_IMPRESO, "eliminarPendienteCompensaciones", REC_COMPENSACION, REC_VALORES_PENDIENTE);
		t(RECIBO_PRE_IMPRESO, "eliminarPendienteConciliado", REC_CONCILIADO, REC_VALORES_PENDIENTE);
		t(RECIBO_PRE_IMPRESO, "actCompensacionesConciliado", REC_CONCILIADO, REC_COMPENSACION);
		t(RECIBO_PRE_IMPRESO, "actConciliadoPendiente", REC_VALORES_PENDIENTE, REC_CONCILIADO);
		t(RECIBO_PRE_IMPRESO, "actCompensacionesPendiente", REC_VALORES_PENDIENTE, REC_COMPENSACION);
		t(RECIBO_PRE_IMPRESO, "anularRecibo", REC_ANULADO, REC_PENDIENTE);

		// Valores por reversión
		t(VALORES_REVERSION, "solicitarConfirmacionAltaValorPorReversion", REV_PENDIENTE_CONFIRMAR, REV_PENDIENTE);
		t(VALORES_REVERSION, "confirmarAltaValorPorReversion", REV_CONFIRMADA, REV_PENDIENTE_CONFIRMAR);
		t(VALORES_REVERSION, "rechazarAltaValorPorReversion", REV_RECHAZADA, REV_PENDIENTE_CONFIRMAR);
		t(VALORES_REVERSION, "solicitarReconfirmacionAltaValorPorReversion", REV_PENDIENTE_CONFIRMAR, REV_RECHAZADA);
		// Null destination: the saldo update is accepted from all four reversion states and keeps
		// whichever one is current, leaving a history row behind each time.
		t(VALORES_REVERSION, "actualizarSaldo", null, REV_PENDIENTE, REV_PENDIENTE_CONFIRMAR, REV_RECHAZADA, REV_CONFIRMADA);

		// Cobros and descobros are registered in their own methods; each type has its own map, so
		// where these calls sit among the other types does not change any lookup.
		definirCobros();
		definirDescobros();

		// Operaciones masivas
		t(OPERACION_MASIVA, "procesarOperacionMasiva", MAS_PENDIENTE_PROCESAR, MAS_ALTA);
		t(OPERACION_MASIVA, "solicitarAprobacionDeAltaDeOperacionMasiva", MAS_PENDIENTE_APROBACION, MAS_ALTA);
		// Same move as the line above, MAS_ALTA to MAS_PENDIENTE_APROBACION, under a second name;
		// each name is a separate key.
		t(OPERACION_MASIVA, "solicitarOperacionMasivaPedidoAutorizacionReferente", MAS_PENDIENTE_APROBACION, MAS_ALTA);
		t(OPERACION_MASIVA, "aprobarAltaDeOperacionMasiva", MAS_PENDIENTE_PROCESAR, MAS_PENDIENTE_APROBACION);
		t(OPERACION_MASIVA, "rechazarAltaDeOperacionMasiva", MAS_RECHAZADA, MAS_PENDIENTE_APROBACION);
		t(OPERACION_MASIVA, "solicitarReaprobacionAltaDeOperacionMasiva", MAS_PENDIENTE_APROBACION, MAS_RECHAZADA);
		t(OPERACION_MASIVA, "anularOperacionMasivaRechazada", MAS_ANULADA, MAS_RECHAZADA);
		t(OPERACION_MASIVA, "regresarOperacionMasivaRechazadaAPendienteProcesar", MAS_PENDIENTE_PROCESAR, MAS_RECHAZADA);
		// Accepting MAS_ALTA as an origin lets an operation be annulled before it is ever sent to
		// MAS_PENDIENTE_PROCESAR.
		t(OPERACION_MASIVA, "cancelarOperacionMasivaPendienteDeProcesar", MAS_ANULADA, MAS_PENDIENTE_PROCESAR, MAS_ALTA);
		t(OPERACION_MASIVA, "registrarOperacionMasivaEnProcesoDeImputacion", MAS_PROCESO_IMPUTACION, MAS_PENDIENTE_PROCESAR);
		t(OPERACION_MASIVA, "registrarOperacionMasivaProcesada", MAS_IMPUTADA, MAS_PROCESO_IMPUTACION);
		t(OPERACION_MASIVA, "registrarOperacionMasivaProcesadaParcialmente", MAS_PARCIALMENTE_IMPUTADA, MAS_PROCESO_IMPUTACION);
		// The error can be recorded both during imputation and while still pending processing;
		// from MAS_ERROR the operation can be annulled, sent to reapproval or returned to pending
		// processing.
		t(OPERACION_MASIVA, "registrarOperacionMasivaEnError", MAS_ERROR, MAS_PROCESO_IMPUTACION, MAS_PENDIENTE_PROCESAR);
		t(OPERACION_MASIVA, "anularOperacionMasivaEnError", MAS_ANULADA, MAS_ERROR);
		t(OPERACION_MASIVA, "solicitarReaprobacionDeOperacionMasivaEnError", MAS_PENDIENTE_APROBACION, MAS_ERROR);
		t(OPERACION_MASIVA, "regresarOperacionMasivaEnErrorAPendienteProcesar", MAS_PENDIENTE_PROCESAR, MAS_ERROR);

		// Legajos de cheques rechazados
		TipoWorkflow l = LEGAJOS_CHEQUES_RECHAZADOS;
		// Origin and destination are the same state: the transition is valid only from LGJ_ABIERTO
		// and leaves it there, yet the service still writes a history row and moves the current
		// marks to it.
		t(l, "solicitarAperturaDeLegajo", LGJ_ABIERTO, LGJ_ABIERTO);
		t(l, "anularLegajoAbierto", LGJ_ANULADO, LGJ_ABIERTO);
		t(l, "solicitarReversionDeCobrosrelacionados", LGJ_EN_PROCESO_REVERSION, LGJ_ABIERTO);
		t(l, "anularLegajoEnProcesoDeReversion", LGJ_ANULADO, LGJ_EN_PROCESO_REVERSION);
		t(l, "solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoAbierto", LGJ_CERRADO_PENDIENTE_ENTREGA, LGJ_ABIERTO, LGJ_EN_PROCESO_REVERSION);
		t(l, "solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega", LGJ_CERRADO_PENDIENTE_ENTREGA, LGJ_EN_PROCESO_REVERSION, LGJ_EN_PROCESO_REEMBOLSO);
		t(l, "solicitarInicioProcesodeReembolso", LGJ_EN_PROCESO_REEMBOLSO, LGJ_EN_PROCESO_REVERSION, LGJ_ABIERTO);
		t(l, "solicitarFinalizarProcesodeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega", LGJ_REEMBOLSADO, LGJ_EN_PROCESO_REEMBOLSO);
		t(l, "solicitarEntregaDeChequeRechazadoParaLegajoEnProcesoDeReembolso", LGJ_EN_PROCESO_REEMBOLSO_CHEQUE_ENTREGADO, LGJ_EN_PROCESO_REEMBOLSO);
		t(l, "solicitarFinalizarProcesoDeReembolsoParaLegajoConChequeRechazadoEntregado", LGJ_CERRADO, LGJ_EN_PROCESO_REEMBOLSO_CHEQUE_ENTREGADO);
		t(l, "solicitarEnvioALegalesParaLegajoEnProcesoDeReembolso", LGJ_EN_LEGALES, LGJ_EN_PROCESO_REEMBOLSO, LGJ_EN_PROCESO_REEMBOLSO_CHEQUE_ENTREGADO);
		t(l, "solicitarEnvioALegalesParaLegajoAbierto", LGJ_EN_LEGALES, LGJ_ABIERTO);
		t(l, "solicitarDesistir", LGJ_DESISTIDO, LGJ_EN_LEGALES);
		t(l, "solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoReembolsado", LGJ_CERRADO_PENDIENTE_ENTREGA, LGJ_REEMBOLSADO);
		t(l, "solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoAbierto", LGJ_CERRADO_PENDIENTE_ENTREGA, LGJ_ABIERTO);
		t(l, "solicitarEntregaDeChequeRechazadoParaLegajoCerrado", LGJ_CERRADO, LGJ_CERRADO_PENDIENTE_ENTREGA);
		t(l, "solicitarEntregaDeChequeRechazadoParaLegajoReembolsado", LGJ_CHEQUE_ENTREGADO, LGJ_REEMBOLSADO);
		t(l, "solicitarEntregaDeChequeRechazadoParaLegajoAbierto", LGJ_CHEQUE_ENTREGADO, LGJ_ABIERTO);
		t(l, "solicitarCierreParaLegajoConChequeRechazadoEntregado", LGJ_CERRADO, LGJ_CHEQUE_ENTREGADO);
		// Same move as the line above, LGJ_CHEQUE_ENTREGADO to LGJ_CERRADO, under a different
		// name; both keys stay valid.
		t(l, "solicitarCierreDeLegajoParaChequeRechazadoEntregado", LGJ_CERRADO, LGJ_CHEQUE_ENTREGADO);
	}

	private static void definirCobros() {
		// Short local aliases for the cobro states that recur in many transitions below; other
		// states are written out in full.
		Estado ed = COB_EN_EDICION, verif = COB_EN_EDICION_VERIFCANDO_DEBITOS, ref = COB_PEND_REFERENTE_COBRANZA,
				sup = COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES, mp = COB_MEDIO_PAGO_EN_PROCESO, rech = COB_RECHAZADO,
				pend = COB_PENDIENTE, proc = COB_PROCESO, pae = COB_PROCESO_APLICACION_EXTERNA,
				paeMic = COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_MIC, paeProcMic = COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_PROCESAR_MIC,
				pcm = COB_PENDIENTE_CONFIRMACION_MANUAL, pcmPae = COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA,
				pcmPaeMic = COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_MIC,
				pcmPaeProcMic = COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_PROC_MIC,
				errDes = COB_ERROR_DESAPROPIACION, errDesParc = COB_ERROR_DESAPROPIACION_PARCIAL;
		TipoWorkflow c = COBRO;
		// Saving is accepted from both editing states and always lands in COB_EN_EDICION, so
		// saving from COB_EN_EDICION_VERIFCANDO_DEBITOS leaves debit verification; the next line
		// is the variant that lands in verification instead.
		t(c, "guardarCobroEnEdicion", ed, ed, verif);
		t(c, "guardarCobroEnEdicionVerificacionDebitos", verif, ed, verif);
		t(c, "solicitarVerificacionDebitos", verif, ed);
		t(c, "solicitarEdicion", ed, verif);
		t(c, "anularCobroEnEdicion", COB_ANULADO, ed, verif);
		t(c, "solicitarImputacionCobro", pend, ed, verif);
		t(c, "solicitarImputacionCobroConPedidoAutorizacion", ref, ed, verif);
		t(c, "solicitarImputacionCobroConPedidoAutorizacionReferente", ref, ed, verif);
		t(c, "solicitarImputacionCobroConPedidoAutorizacionSupOperacionesEspeciales", sup, ed, verif);
		t(c, "solicitarAutorizacionReferente", ref, sup);
		t(c, "rechazarAutorizacionSolicitadaAlReferente", rech, ref);
		t(c, "rechazarAutorizacionSolicitadaAlSupervisor", rech, sup);
		t(c, "rechazarAutorizacionSolicitadaAlSupOperacionesEspeciales", rech, sup);
		t(c, "aprobarCobroSegunReferenteSolicitandoImputacion", pend, ref);
		t(c, "aprobarCobroSegunSupervisorSolicitandoImputacion", pend, sup);
		t(c, "aprobarCobroSegunSupervisorOperacionesEspecialesSolicitandoImputacion", pend, sup);
		t(c, "aprobarCobroSegunReferenteConMedioDePagoEnProceso", mp, ref);
		t(c, "aprobarCobroSegunSupervisorConMedioDePagoEnProceso", mp, sup);
		t(c, "rechazarPorTiempoCobroConMedioDePagoEnProceso", rech, mp);
		t(c, "editarCobroConMedioDePagoEnProceso", ed, mp);
		t(c, "solicitarImputacionCobroConMedioPagoDefinitivo", pend, mp);
		t(c, "anularCobroConMedioDePagoEnProceso", COB_ANULADO, mp);
		t(c, "solicitarImputacionCobroRechazadoConPedidoAutorizacion", ref, rech);
		t(c, "solicitarAutorizacionCobroRechazadoAlReferente", ref, rech);
		t(c, "solicitarAutorizacionCobroRechazadoAlSupervisor", sup, rech);
		t(c, "solicitarVerificacionDebitosCobroRechazado", verif, rech);
		t(c, "solicitarEdicionCobroRechazado", ed, rech);
		t(c, "solicitarImputacionCobroRechazado", pend, rech);
		t(c, "anularCobroRechazado", COB_ANULADO, rech);
		// Mass cobros can go straight from editing to COB_COBRADO, skipping COB_PENDIENTE and
		// COB_PROCESO that the other paths pass through.
		t(c, "registrarCobroMasivoInicioCobrado", COB_COBRADO, ed);
		t(c, "registrarCobroMasivoPendienteCobrado", COB_COBRADO, pend);
		t(c, "iniciarCobro", proc, pend);
		t(c, "cobrarCobro", COB_COBRADO, proc);
		t(c, "registrarCobroCobradoParcialmente", COB_COBRADO_PARCIALMENTE, proc);
		t(c, "registrarErrorCobro", COB_ERROR_COBRO, proc);
		t(c, "registrarErrorApropiacion", COB_ERROR_APROPIACION, proc);
		t(c, "registrarErrorConfirmacion", COB_ERROR_CONFIRMACION, proc);
		t(c, "reintentarConfirmacion", COB_CONFIRMADO_CON_ERROR, COB_ERROR_CONFIRMACION);
		t(c, "registrarCobroEnErrorConfirmacionParcial", COB_ERROR_CONFIRMACION_PARCIAL, proc);
		t(c, "registrarCobroConfirmadoParcialmenteConError", COB_CONFIRMADO_CON_ERROR, proc);
		t(c, "registrarErrorConfirmacionParcialAEnConfrimadoParcialmenteConError", COB_CONFIRMADO_CON_ERROR, COB_ERROR_CONFIRMACION_PARCIAL);
		t(c, "registrarErrorDesapropiacion", errDes, proc, pae);
		// Sends the desapropiacion back to COB_PROCESO from any of four error states,
		// COB_ERROR_DESAPROPIACION among them.
		t(c, "solicitarEnviarDesapropiacion", proc, COB_ERROR_COBRO, COB_ERROR_APROPIACION, COB_ERROR_CONFIRMACION, errDes);
		t(c, "reeditarCobroErrorEnApropiacion", COB_REEDITADO, COB_ERROR_APROPIACION);
		t(c, "reeditarCobroErrorEnCobro", COB_REEDITADO, COB_ERROR_COBRO);
		t(c, "reeditarParcialmenteCobroErrorEnCobro", COB_REEDITADO_PARCIAL, COB_ERROR_COBRO);
		t(c, "reeditarCobroErrorConfirmacionParcial", COB_REEDITADO_PARCIAL, COB_ERROR_CONFIRMACION_PARCIAL);
		t(c, "anularCobroErrorEnApropiacion", COB_ANULADO, COB_ERROR_APROPIACION);
		t(c, "anularCobroErrorEnCobro", COB_ANULADO, COB_ERROR_COBRO);
		t(c, "registrarCobroEnProcesoACobroParcialmenteEnError", COB_PARCIALMENTE_EN_ERROR, proc);
		t(c, "registrarCobroParcialmenteEnErrorACobroParcialmenteImputado", COB_COBRADO_PARCIALMENTE, COB_PARCIALMENTE_EN_ERROR);
		t(c, "registrarCobroParcialmenteEnErrorACobroParcialmenteReeditado", COB_REEDITADO_PARCIAL, COB_PARCIALMENTE_EN_ERROR);
		t(c, "registrarCobroParcialmenteReeditadoACobroReeditado", COB_REEDITADO, COB_REEDITADO_PARCIAL);
		t(c, "registrarCobroDeEnProcesoAPendienteMic", COB_PENDIENTE_MIC, proc);
		t(c, "registrarCobroDePendienteMicAPendienteProcesarMic", COB_PEND_PROCESAR_MIC, COB_PENDIENTE_MIC);
		t(c, "registrarCobroPendienteProcesarMicAEnProceso", proc, COB_PEND_PROCESAR_MIC);
		t(c, "registrarCobroEnProcesoAPendienteDeConfirmacionManual", pcm, proc);
		t(c, "registrarCobroPendienteDeConfirmacionManualAEnProceso", proc, pcm);
		t(c, "registrarEnProcesoACobroPendienteDesapropiacionManualExterna", COB_PEND_DESAPROPIACION_MANUAL_EXTERNA, proc);
		t(c, "registrarCobroPendienteDesapropiacionManualExternaEnProceso", proc, COB_PEND_DESAPROPIACION_MANUAL_EXTERNA);
		t(c, "registrarCobroEnProcesoDeAplicacionExterna", pae, proc);
		t(c, "registrarCobroDeEnProcesoDeAplicacionExternaAErrorEnDesapropiacion", errDes, pae);
		t(c, "deErrorEnDesapropiacionParcialAEnProcesoDeAplicacionExterna", pae, errDesParc);
		t(c, "deErrorEnDesapropiacionAEnProcesoDeAplicacionExterna", pae, errDes);
		t(c, "registrarErrorDesapropiacionParcialAENProcesoAplicacionExterna", pae, errDesParc);
		t(c, "registrarErrorDesapropiacionAEnProcesoAplicacionExterna", pae, errDes);
		t(c, "registrarCobroDeErrorEnDesapropiacionAEnProcesoDeAplicacionExterna", pae, errDes);
		t(c, "registrarErrorDesapropiacionAEnCobroProceso", proc, errDes);
		t(c, "registrarCobroDeEnErrorEnDesapropiacionAEnProceso", proc, errDes);
		// Same-state transitions like this one, from COB_ERROR_DESAPROPIACION to itself, still run
		// the full move in the service: the current state goes to history with its marks and is
		// reopened with a later date.
		t(c, "registrarErrorDesapropiacionAErrorEnDesapropiacion", errDes, errDes);
		t(c, "registrarCobroDeErrorEnDesapropiacionAPendienteConfirmacionManualYEnProcesoDeAplicacionExterna", pcmPae, errDes);
		t(c, "registrarCobroDePendienteConfirmacionManualYEnProcesoDeAplicacionExternaAErrorEnDesapropiacion", errDes, pcmPae);
		t(c, "registrarProcesoDeAplicacionManualAEnProceso", proc, pae);
		// Same move as the line above, COB_PROCESO_APLICACION_EXTERNA to COB_PROCESO, under a
		// second name.
		t(c, "registrarProcesoDeAplicacionExternaAEnProceso", proc, pae);
		t(c, "registrarProcesoDeAplicacionExternaAEnProcesoAplicacionExternaConRtaPendienteMIC", paeMic, pae);
		t(c, "registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManual", pcm, pae);
		t(c, "registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManualYEnProcesoAplicacionExterna", pcmPae, pae);
		t(c, "registrarProcesoDeAplicacionExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteProcesarMIC", paeProcMic, paeMic);
		t(c, "registrarProcesoDeAplicacionExternaPendienteProcesarMICAEnProcesoDeAplicacionExterna", pae, paeProcMic);
		t(c, "registrarProcesoAplicacionExternaYPendienteProcesarMICAEnProcesoAplicacionExterna", pae, paeProcMic);
		t(c, "registrarPendienteConfirmacionManualAEnProcesoDeAplicacionExterna", pae, pcm);
		t(c, "registrarPendienteConfirmacionManualAPendienteConfirmacionManual", pcm, pcm);
		t(c, "registrarPendienteConfirmacionManualAEnPendienteConfirmacionManualEnProcesoApliExterna", pcmPae, pcm);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManual", pcm, pcmPae);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaAEnProcesoDeAplicacionExterna", pae, pcmPae);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaAPendienteConfirmacionManualEnProcesoDeAplicacionExterna", pcmPae, pcmPae);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteMIC", pcmPaeMic, pcmPae);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteMIC", paeMic, pcmPaeMic);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAPendienteConfirmacionManualEnProcesoDeAplicacionExternaPendienteMIC", pcmPaeMic, pcmPaeMic);
		t(c, "registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteProcesarMIC", pcmPaeProcMic, pcmPaeMic);
		t(c, "registrarConfirmacionManualEnProcesoApliExternaYPendienteMICAEnProcesoAplicExternaYPendienteProcesarMIC", paeProcMic, pcmPaeMic);
		t(c, "registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnProcesoApliExternaYPendienteProcesarMIC", paeProcMic, pcmPaeProcMic);
		t(c, "registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAConfirmacionManualEnProcesoApliExternaYPendienteProcesarMIC", pcmPaeProcMic, pcmPaeProcMic);
		t(c, "registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnPendienteConfirmacionManualYEnProcesoApliExterna", pcmPae, pcmPaeProcMic);
	}

	private static void definirDescobros() {
		TipoWorkflow d = DESCOBRO;
		t(d, "guardarDescobroEnEdicion", DES_EN_EDICION, DES_EN_EDICION);
		t(d, "solicitarImputacionDescobro", DES_PENDIENTE, DES_EN_EDICION);
		// Annulment is accepted from editing and from DES_ERROR_EN_PRIMER_DESCOBRO but not from
		// DES_EN_ERROR; the only transition out of DES_EN_ERROR defined here is
		// reintentarDescobro.
		t(d, "anularDescobro", DES_ANULADO, DES_EN_EDICION, DES_ERROR_EN_PRIMER_DESCOBRO);
		t(d, "iniciarDescobro", DES_DESCOBRO_PROCESO, DES_PENDIENTE);
		t(d, "registrarDescobroDeEnProcesoAPendienteMic", DES_PENDIENTE_MIC, DES_DESCOBRO_PROCESO);
		t(d, "registrarDescobroDePendienteMicAPendienteProcesarMic", DES_PEND_PROCESAR_MIC, DES_PENDIENTE_MIC);
		t(d, "registrarDescobroPendienteProcesarMicAEnProceso", DES_DESCOBRO_PROCESO, DES_PEND_PROCESAR_MIC);
		t(d, "registrarDescobroEnProcesoAPendienteConfirmacionManual", DES_PENDIENTE_CONFIRMACION_MANUAL, DES_DESCOBRO_PROCESO);
		t(d, "registrarDescobroPendienteConfirmacionManualAEnProceso", DES_DESCOBRO_PROCESO, DES_PENDIENTE_CONFIRMACION_MANUAL);
		t(d, "registrarDescobroDescobrado", DES_DESCOBRADO, DES_DESCOBRO_PROCESO);
		t(d, "registrarErrorDescobro", DES_EN_ERROR, DES_DESCOBRO_PROCESO);
		t(d, "registrarErrorPrimerDescobro", DES_ERROR_EN_PRIMER_DESCOBRO, DES_DESCOBRO_PROCESO);
		t(d, "reintentarDescobro", DES_PENDIENTE, DES_EN_ERROR, DES_ERROR_EN_PRIMER_DESCOBRO);

		// DESCOBRO_ORIGEN_COBRADOR starts at DES_IMPUTAR and reuses DES_ states, but its
		// transitions live in their own map, so names registered under DESCOBRO are not found for
		// this type.
		TipoWorkflow o = DESCOBRO_ORIGEN_COBRADOR;
		t(o, "iniciarDescobroOrigenCobrador", DES_DESCOBRO_PROCESO, DES_IMPUTAR);
		t(o, "descobrarCobro", DES_DESCOBRADO, DES_DESCOBRO_PROCESO);
		// Each row pairs a name suffix with a pending-reversal state; the loop below turns every
		// row into a transition into that state and one back out, so adding a row adds both
		// directions.
		Object[][] reversos = { { "DocMedioCobradores", DES_AMBOS_COBRADORES },
				{ "DocCobradoresMedioCalipso", DES_DOCUMENTOS_COBRADORES_MEDIOS_CALIPSO },
				{ "DocCobradoresMedioMic", DES_DOCUMENTOS_COBRADORES_MEDIOS_MIC },
				{ "DocCalipsoMedioCobradores", DES_DOCUMENTO_CALIPSO_MEDIOS_COBRADORES },
				{ "DocMicMedioCobradores", DES_DOCUMENTO_MIC_MEDIOS_COBRADORES },
				{ "DocCobradores", DES_DOCUMENTO_COBRADORES }, { "MedioCobradores", DES_MEDIOS_COBRADORES },
				{ "DocMedioCalipso", DES_AMBOS_CALIPSO }, { "DocCalipso", DES_DOCUMENTO_CALIPSO },
				{ "MedioCalipso", DES_MEDIOS_CALIPSO }, { "DocMedioMic", DES_AMBOS_MIC },
				{ "DocMic", DES_DOCUMENTO_MIC }, { "MedioMic", DES_MEDIOS_MIC } };
		// For the row DocMic this registers regPendReversoDocMic, from DES_DESCOBRO_PROCESO to
		// DES_DOCUMENTO_MIC, and procPendReversoDocMic, back to DES_DESCOBRO_PROCESO; the thirteen
		// rows give twenty-six transitions.
		for (Object[] r : reversos) {
			// The cast requires the second cell of each row to be an Estado; any other type throws
			// ClassCastException while the class initializes.
			t(o, "regPendReverso" + r[0], (Estado) r[1], DES_DESCOBRO_PROCESO);
			t(o, "procPendReverso" + r[0], DES_DESCOBRO_PROCESO, (Estado) r[1]);
		}
	}
}
