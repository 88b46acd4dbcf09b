/*
 * Declares the Boletas workflow transitions. crearWorkflow starts a workflow from the original
 * data and the modifying user. Every other method takes an existing workflow, the new data and the
 * user, and returns a ShvWfWorkflow, with failures reported through WorkflowExcepcion. The method
 * names line up with the BOL_ states of Estado.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transiciones del workflow de Boletas.
 */
public interface IWorkflowBoletas extends IWorkflow {

	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarBoletaAnulacion(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerBoletaConciliado(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow deshacerBoletaConciliacionSugerida(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerBoletaConciliacionSugerida(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow conciliarBoletaConDiferencias(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

}
