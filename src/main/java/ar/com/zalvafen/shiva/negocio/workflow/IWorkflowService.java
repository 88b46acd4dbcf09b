package ar.com.zalvafen.shiva.negocio.workflow;

import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Operaciones comunes a todos los workflows: alta, búsqueda y marcas del estado actual.
 */
public interface IWorkflowService {

	/** Da de alta el workflow en el estado inicial de su tipo. */
	ShvWfWorkflow crearWorkflow(ShvWfWorkflow workflow) throws WorkflowExcepcion;

	ShvWfWorkflow buscarWorkflow(Integer idWorkflow) throws WorkflowExcepcion;

	/** Agrega una marca al estado actual del workflow. */
	ShvWfWorkflow agregarWorkflowMarca(ShvWfWorkflow workflow, String usuario, MarcaEnum marca) throws WorkflowExcepcion;
}
