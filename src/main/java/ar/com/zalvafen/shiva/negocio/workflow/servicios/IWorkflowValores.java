/*
 * Declares the operations a values workflow offers on top of IWorkflow. Each operation is a named
 * step that takes the workflow in its current form, a data string and the acting user, and hands
 * back a ShvWfWorkflow. Because every step shares that signature, callers choose a step by which
 * method they call, not by which arguments they pass, and any step may fail with
 * WorkflowExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Interfaz del servicio para workflow de Valores
 * 
 */
public interface IWorkflowValores extends IWorkflow {

  /**
   * The argument is the workflow before this step and the returned ShvWfWorkflow is the step's
   * declared result, so callers work with the return value afterwards.
   */
  ShvWfWorkflow disponibilizarValor(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  /**
   * The payment-notice steps (request confirmation, reject, request reconfirmation, confirm) and
   * the boleta authorization steps are declared side by side; nothing in the interface enforces
   * which step may follow which.
   */
  ShvWfWorkflow solicitarConfirmacionAvisoDePago(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow habilitarBoletaParaConciliar(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow solicitarAutorizacionBoleta(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow rechazarConfirmacionAvisoDePago(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow solicitarReconfirmacionAvisoDePago(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow confirmarAvisoDePago(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow rechazarAutorizacionBoleta(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow solicitarReautorizacionBoleta(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow autorizarBoleta(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow anularBoletaPendienteDeConciliar(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  ShvWfWorkflow disponibilizarBoleta(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow suspenderValorDisponible(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow disponibilizarValorSuspendido(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  ShvWfWorkflow revertirSuspensionValorUsado(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion;

  /**
   * Unlike anularBoletaPendienteDeConciliar, anularBoletaRechazada and anularAvisoDePagoRechazado,
   * this step names no prior state, so its signature alone does not say which states it applies
   * to.
   */
  ShvWfWorkflow anular(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow usarValor(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow disponibilizarValorUsado(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow suspenderValorUsado(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow anularBoletaRechazada(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow anularAvisoDePagoRechazado(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

  ShvWfWorkflow usarValorSuspendido(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion;

}
