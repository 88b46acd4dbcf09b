/*
 * Declares the booklet workflow transitions. Every method receives an existing workflow, the
 * modified data and the modifying user, returns a ShvWfWorkflow and throws WorkflowExcepcion on
 * failure. The names follow the TAL_ states in Estado: assignment to supervisor, gestor or
 * administrator, acceptance or rejection of the rendición, and annulment.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transiciones del workflow de talonarios (asignacion, rendicion, anulacion).
 */
public interface IWorkflowTalonarios extends IWorkflow {

	public ShvWfWorkflow asignarGestor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow reasignarSupervisor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow asignarAdministrador(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow reasignarAdministrador(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow aceptarRendicion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow rechazarRendicion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * Named after the range error that TAL_DERIVADO_ADMINISTRADOR describes, a separate rejection
	 * from rechazarRendicion.
	 */
	public ShvWfWorkflow rechazarErrorRango(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow dispararAnulacionAutomatica(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;
}
