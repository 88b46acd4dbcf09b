/*
 * Declares the transitions of the pre-printed receipt workflow. crearWorkflow starts one from the
 * original data and the user. Every other method takes the current workflow, the new data and the
 * user, returns a ShvWfWorkflow and throws WorkflowExcepcion on failure. The names refer to the
 * REC_ states of Estado: Pendiente, valores pendientes, con compensaciones, conciliado and
 * anulado.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transiciones del workflow de RecibosPreImpresos.
 */
public interface IWorkflowRecibosPreImpresos extends IWorkflow {

	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * asociarCompensacion and eliminarCompensacion form a pair named after REC_COMPENSACION.
	 */
	public ShvWfWorkflow asociarCompensacion(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow eliminarCompensacion(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerReciboPendiente(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerReciboConciliado(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow eliminarConciliado(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow eliminarPendiente(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	/**
	 * The eliminar and act methods from here on each name a pair of the Pendiente, Compensaciones
	 * and Conciliado states rather than a single state, so the choice of method depends on which
	 * two states are involved.
	 */
	public ShvWfWorkflow eliminarConciliadoCompensaciones(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow eliminarPendienteCompensaciones(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow eliminarPendienteConciliado(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow actCompensacionesConciliado(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow actConciliadoPendiente(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow actCompensacionesPendiente(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

	public ShvWfWorkflow anularRecibo(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario) throws WorkflowExcepcion;

}
