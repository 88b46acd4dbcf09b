/*
 * Contract for creating a workflow by name and moving an existing one to a given state; each call
 * takes the acting user and can throw WorkflowExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

public interface IWorkflow {
	public ShvWfWorkflow crearWorkflow(String nombreWorkflow, String usuarioOperacion)
			throws WorkflowExcepcion;

	public ShvWfWorkflow actualizarWorkflow(ShvWfWorkflow workflow,
			String idEstadoWorkflow, String usuarioOperacion) throws WorkflowExcepcion;
}
