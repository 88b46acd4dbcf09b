/*
 * Declares the full set of cobro workflow transitions as separate abstract methods, none with a
 * default body, so each concrete implementing class must supply every one of them, and adding a
 * member breaks all such classes until they do. The interface holds no state and fixes no order of
 * calls, so any rule about which transition may follow another is not expressed in these
 * declarations. Both string parameters are plain String, with the modified data before the user,
 * so swapping them compiles. IWorkflowDescobroOrigenCobrador puts the user first and a comment
 * second, so a call copied between the two contracts is easy to get wrong.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transitions of a cobro workflow. Every member takes the workflow, the modified data and the
 * acting user, and returns a ShvWfWorkflow. This contract does not say whether the returned object is
 * the one passed in, so callers should carry on with the returned reference. All members share one
 * signature, so calling the wrong transition still compiles; only the method name picks it.
 * WorkflowExcepcion is the only checked exception a member may throw, so every caller must catch
 * or declare it.
 */
public interface IWorkflowCobros extends IWorkflow {

	/**
	 * guardarCobroEnEdicion and the member after it share both their opening words and their
	 * signature. The longer name adds VerificacionDebitos, so a call that stops at the shorter
	 * name still compiles but selects a different transition.
	 */
	public ShvWfWorkflow guardarCobroEnEdicion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow guardarCobroEnEdicionVerificacionDebitos(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * solicitarVerificacionDebitos, solicitarEdicion and solicitarImputacionCobro each have a
	 * counterpart ending in CobroRechazado further down. Each pair is two independent members, and
	 * no declaration here routes one to the other.
	 */
	public ShvWfWorkflow solicitarVerificacionDebitos(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarEdicion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * Seven members start with solicitarImputacionCobro and differ only in what follows, such as
	 * ConPedidoAutorizacion, ConPedidoAutorizacionReferente or ConMedioPagoDefinitivo. A search on
	 * this prefix lists the whole group, while a call must spell the full name.
	 */
	public ShvWfWorkflow solicitarImputacionCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * registrarErrorCobro, registrarErrorApropiacion, registrarErrorConfirmacion and
	 * registrarErrorDesapropiacion take the same arguments. The kind of error is carried only by
	 * the method chosen and by no parameter, so a caller cannot pass the error kind as data.
	 */
	public ShvWfWorkflow registrarErrorCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarErrorApropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow reintentarConfirmacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow iniciarCobro(ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow cobrarCobro(ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarErrorConfirmacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * This member and the next differ only by the trailing Referente, and a third variant ending
	 * in SupOperacionesEspeciales appears further down. The parameters carry nothing that tells
	 * these apart, so choosing among them rests on the caller.
	 */
	public ShvWfWorkflow solicitarImputacionCobroConPedidoAutorizacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarImputacionCobroConPedidoAutorizacionReferente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarAutorizacionReferente(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * The rechazarAutorizacionSolicitadaAl members come in three, ending in Referente, Supervisor
	 * and SupOperacionesEspeciales. They are declared apart, so code that handles one of these
	 * rejections must be extended separately for each.
	 */
	public ShvWfWorkflow rechazarAutorizacionSolicitadaAlReferente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarImputacionCobroRechazadoConPedidoAutorizacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow rechazarAutorizacionSolicitadaAlSupervisor(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow anularCobroRechazado(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * aprobarCobroSegun members come in two shapes, ending in SolicitandoImputacion or in
	 * ConMedioDePagoEnProceso. Supervisor and Referente variants exist for both shapes, and only
	 * the SolicitandoImputacion shape has an OperacionesEspeciales variant.
	 */
	public ShvWfWorkflow aprobarCobroSegunSupervisorSolicitandoImputacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow aprobarCobroSegunReferenteSolicitandoImputacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow anularCobroEnEdicion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * registrarErrorDesapropiacion is also the opening of four longer names further down, each
	 * with a different ending after A. A lookup on this name alone may land on any of them, so
	 * match the complete identifier.
	 */
	public ShvWfWorkflow registrarErrorDesapropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow reeditarCobroErrorEnApropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * reeditarCobroErrorEnCobro has a partial variant, reeditarParcialmenteCobroErrorEnCobro, near
	 * the end. There, Parcialmente sits right after reeditar rather than at the end, so a search
	 * on the full name here does not find it.
	 */
	public ShvWfWorkflow reeditarCobroErrorEnCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow reeditarCobroErrorConfirmacionParcial(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow anularCobroErrorEnApropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow anularCobroErrorEnCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarAutorizacionCobroRechazadoAlReferente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarVerificacionDebitosCobroRechazado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarEdicionCobroRechazado(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarImputacionCobroRechazado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * Five members in this group spell MedioDePago, while
	 * solicitarImputacionCobroConMedioPagoDefinitivo spells MedioPago. A text search for one
	 * spelling misses the other.
	 */
	public ShvWfWorkflow aprobarCobroSegunSupervisorConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow aprobarCobroSegunReferenteConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow rechazarPorTiempoCobroConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow editarCobroConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarImputacionCobroConMedioPagoDefinitivo(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow anularCobroConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * The two registrarCobroMasivo members differ only in Pendiente versus Inicio before Cobrado.
	 * No parameter marks a call as Masivo; only these names do.
	 */
	public ShvWfWorkflow registrarCobroMasivoPendienteCobrado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarCobroMasivoInicioCobrado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarEnviarDesapropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * Read as from-A-to names, these three join end to start: EnProceso to PendienteMic,
	 * PendienteMic to PendienteProcesarMic, then PendienteProcesarMic back to EnProceso. The
	 * interface itself does not restrict which one is called next.
	 */
	public ShvWfWorkflow registrarCobroDeEnProcesoAPendienteMic(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarCobroDePendienteMicAPendienteProcesarMic(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarCobroPendienteProcesarMicAEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * This name uses SupOperacionesEspeciales, while the next member uses
	 * SupervisorOperacionesEspeciales. A search for either spelling finds only part of the
	 * OperacionesEspeciales group.
	 */
	public ShvWfWorkflow solicitarImputacionCobroConPedidoAutorizacionSupOperacionesEspeciales(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow aprobarCobroSegunSupervisorOperacionesEspecialesSolicitandoImputacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarAutorizacionCobroRechazadoAlSupervisor(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow rechazarAutorizacionSolicitadaAlSupOperacionesEspeciales(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * This pair has mirrored names, PendienteDeConfirmacionManual to EnProceso and back. They
	 * remain two separate methods, so changing one implementation leaves the other as it was.
	 */
	public ShvWfWorkflow registrarCobroPendienteDeConfirmacionManualAEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroEnProcesoAPendienteDeConfirmacionManual(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarCobroEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarCobroCobradoParcialmente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * registrarCobroEnErrorConfirmacionParcial, registrarCobroConfirmadoParcialmenteConError and,
	 * further down, registrarErrorConfirmacionParcialAEnConfrimadoParcialmenteConError are
	 * distinct members with the same argument shape. A caller reaches only the one it names.
	 */
	public ShvWfWorkflow registrarCobroEnErrorConfirmacionParcial(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarCobroConfirmadoParcialmenteConError(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * deErrorEnDesapropiacionParcialAEnProcesoDeAplicacionExterna here and
	 * registrarErrorDesapropiacionParcialAENProcesoAplicacionExterna further down have close names
	 * but are two members. Each needs its own body.
	 */
	public ShvWfWorkflow deErrorEnDesapropiacionParcialAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * Three names are close to this one: this member,
	 * registrarErrorDesapropiacionAEnProcesoAplicacionExterna and
	 * registrarCobroDeErrorEnDesapropiacionAEnProcesoDeAplicacionExterna. They share a signature,
	 * so the compiler accepts any of them where another was meant.
	 */
	public ShvWfWorkflow deErrorEnDesapropiacionAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow registrarProcesoDeAplicacionManualAEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion;

	/**
	 * From here on, names write AplicacionExterna in several forms: Apli, Aplic and the full word.
	 * A text search needs all three forms to find every such transition.
	 */
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnProcesoAplicacionExternaConRtaPendienteMIC(ShvWfWorkflow workflow,String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManual(ShvWfWorkflow workflow,String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManualYEnProcesoAplicacionExterna(ShvWfWorkflow workflow,String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnProceso(ShvWfWorkflow workflow,String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarProcesoDeAplicacionExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteProcesarMIC(ShvWfWorkflow workflow,String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaPendienteProcesarMICAEnProcesoDeAplicacionExterna(ShvWfWorkflow workflow,String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarPendienteConfirmacionManualAEnProcesoDeAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManual(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAEnProcesoDeAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteProcesarMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	/**
	 * This name and two further down match up to ProcesarMICA. Only the rest differs:
	 * EnPendienteConfirmacionManualYEnProcesoApliExterna,
	 * EnProcesoApliExternaYPendienteProcesarMIC and
	 * ConfirmacionManualEnProcesoApliExternaYPendienteProcesarMIC. Read each name to its end
	 * before calling it.
	 */
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnPendienteConfirmacionManualYEnProcesoApliExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteMICAEnProcesoAplicExternaYPendienteProcesarMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarProcesoAplicacionExternaYPendienteProcesarMICAEnProcesoAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarErrorConfirmacionParcialAEnConfrimadoParcialmenteConError(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarErrorDesapropiacionParcialAENProcesoAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarErrorDesapropiacionAEnProcesoAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarErrorDesapropiacionAEnCobroProceso(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAPendienteConfirmacionManualEnProcesoDeAplicacionExternaPendienteMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	/**
	 * This name has PendienteConfirmacionManual on both sides of the joining A. It is a separate
	 * member from the one a few lines below that goes on to
	 * EnPendienteConfirmacionManualEnProcesoApliExterna.
	 */
	public ShvWfWorkflow registrarPendienteConfirmacionManualAPendienteConfirmacionManual(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAPendienteConfirmacionManualEnProcesoDeAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnProcesoApliExternaYPendienteProcesarMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAConfirmacionManualEnProcesoApliExternaYPendienteProcesarMIC(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarPendienteConfirmacionManualAEnPendienteConfirmacionManualEnProcesoApliExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarEnProcesoACobroPendienteDesapropiacionManualExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroPendienteDesapropiacionManualExternaEnProceso(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	/**
	 * These four names chain by their parts: EnProceso to ParcialmenteEnError, then
	 * ParcialmenteEnError to ParcialmenteImputado or to ParcialmenteReeditado, then
	 * ParcialmenteReeditado to Reeditado. No declaration in the interface ties these calls
	 * together.
	 */
	public ShvWfWorkflow registrarCobroEnProcesoACobroParcialmenteEnError(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroParcialmenteEnErrorACobroParcialmenteImputado(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroParcialmenteEnErrorACobroParcialmenteReeditado(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroParcialmenteReeditadoACobroReeditado(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow reeditarParcialmenteCobroErrorEnCobro(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	/**
	 * Six members from here all involve ErrorEnDesapropiacion: two name it after the joining A,
	 * three before it, and the last goes from ErrorDesapropiacion to ErrorEnDesapropiacion.
	 */
	public ShvWfWorkflow registrarCobroDeEnProcesoDeAplicacionExternaAErrorEnDesapropiacion(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroDePendienteConfirmacionManualYEnProcesoDeAplicacionExternaAErrorEnDesapropiacion(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroDeErrorEnDesapropiacionAEnProcesoDeAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	/**
	 * This name has an extra En after De. registrarErrorDesapropiacionAEnCobroProceso, declared
	 * earlier, reads as a similar move but is another member.
	 */
	public ShvWfWorkflow registrarCobroDeEnErrorEnDesapropiacionAEnProceso(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarCobroDeErrorEnDesapropiacionAPendienteConfirmacionManualYEnProcesoDeAplicacionExterna(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
	
	public ShvWfWorkflow registrarErrorDesapropiacionAErrorEnDesapropiacion(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

}
