package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transiciones del workflow de descobros.
 */
public interface IWorkflowDescobros extends IWorkflow {

	public ShvWfWorkflow registrarDescobroPendienteConfirmacionManualAEnProceso(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
}
