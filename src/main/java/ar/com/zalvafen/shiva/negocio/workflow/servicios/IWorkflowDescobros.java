/*
 * Declares the transitions of the descobro workflow. Every method has the same shape: it receives
 * an existing workflow, the modified data and the modifying user, returns a ShvWfWorkflow and
 * signals failure with WorkflowExcepcion. The method names echo the first group of DES_ states in
 * Estado, from En Edición through Descobrado, Anulado and the error states.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transiciones del workflow de descobros.
 */
public interface IWorkflowDescobros extends IWorkflow {

	public ShvWfWorkflow registrarDescobroPendienteConfirmacionManualAEnProceso(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow guardarDescobroEnEdicion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarImputacionDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow anularDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow iniciarDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarDescobroDescobrado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarErrorDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * Declared apart from registrarErrorDescobro; Estado likewise has two error states,
	 * DES_EN_ERROR and DES_ERROR_EN_PRIMER_DESCOBRO.
	 */
	public ShvWfWorkflow registrarErrorPrimerDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow reintentarDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarDescobroEnProcesoAPendienteConfirmacionManual(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * This method and the two after it are named for a MIC round trip: from in process to
	 * Pendiente MIC, then to Pendiente Procesar MIC, then back to in process, matching
	 * DES_PENDIENTE_MIC and DES_PEND_PROCESAR_MIC.
	 */
	public ShvWfWorkflow registrarDescobroDeEnProcesoAPendienteMic(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarDescobroDePendienteMicAPendienteProcesarMic(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow registrarDescobroPendienteProcesarMicAEnProceso(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
}
