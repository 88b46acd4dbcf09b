/*
 * Declares the steps of a workflow for values raised by reversion: requesting, confirming,
 * rejecting and requesting again the confirmation of the value's creation, plus a balance update.
 * Each step takes the current workflow, a data string and a user, and returns a ShvWfWorkflow or
 * throws WorkflowExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

public interface IWorkflowValoresPorReversion extends IWorkflow {
  ShvWfWorkflow solicitarConfirmacionAltaValorPorReversion(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  ShvWfWorkflow confirmarAltaValorPorReversion(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  ShvWfWorkflow rechazarAltaValorPorReversion(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  ShvWfWorkflow solicitarReconfirmacionAltaValorPorReversion(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  ShvWfWorkflow actualizarSaldo(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion;
}
