/*
 * Moves a bulk operation through its workflow. Its transitions cover processing outcomes (in
 * imputation, processed, partially processed, error) and an approval cycle (request, approve,
 * reject, re-approval). Further exits cancel or annul the operation, or return it to pending
 * processing. Implementing classes decide which transitions are valid from each state, since the
 * interface fixes only the signatures.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transitions of the bulk-operation workflow. It extends only IWorkflow, not IWorkflowService.
 * Every method takes the workflow, the data to record and the acting user, and may throw the
 * checked WorkflowExcepcion.
 */
public interface IWorkflowOperacionesMasivas extends IWorkflow {

		/**
		 * The datos string is passed through untyped, so its format is an agreement between caller
		 * and implementation that this signature does not enforce.
		 */
		public abstract ShvWfWorkflow registrarOperacionMasivaEnProcesoDeImputacion(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
	
		public abstract ShvWfWorkflow procesarOperacionMasiva(ShvWfWorkflow wf,	String datos, String usuario) throws WorkflowExcepcion;

		public abstract ShvWfWorkflow registrarOperacionMasivaEnError(ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;

		public abstract ShvWfWorkflow registrarOperacionMasivaProcesada(ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;

		public abstract ShvWfWorkflow registrarOperacionMasivaProcesadaParcialmente(ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;

		
		/**
		 * The approval, rejection and re-approval methods share one signature, so nothing in the
		 * types stops a caller from invoking them out of order; any ordering rule lives in the
		 * implementation.
		 */
		public abstract ShvWfWorkflow solicitarAprobacionDeAltaDeOperacionMasiva(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		public abstract ShvWfWorkflow aprobarAltaDeOperacionMasiva(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;

		public abstract ShvWfWorkflow rechazarAltaDeOperacionMasiva(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;

		public abstract ShvWfWorkflow solicitarReaprobacionAltaDeOperacionMasiva(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;

		public abstract ShvWfWorkflow cancelarOperacionMasivaPendienteDeProcesar(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		public abstract ShvWfWorkflow solicitarOperacionMasivaPedidoAutorizacionReferente(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		public abstract ShvWfWorkflow anularOperacionMasivaRechazada(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		public abstract ShvWfWorkflow anularOperacionMasivaEnError(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		public abstract ShvWfWorkflow solicitarReaprobacionDeOperacionMasivaEnError(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		/**
		 * These two return paths pair with the annul methods above: for a rejected or errored
		 * operation, the caller either annuls it or sends it back to pending processing.
		 */
		public abstract ShvWfWorkflow regresarOperacionMasivaRechazadaAPendienteProcesar(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
		
		public abstract ShvWfWorkflow regresarOperacionMasivaEnErrorAPendienteProcesar(
				ShvWfWorkflow wf, String datos, String usuario) throws WorkflowExcepcion;
}
