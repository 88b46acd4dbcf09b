/*
 * Declares the rejected-cheque case-file workflow as a set of named transitions. Each one takes
 * the workflow plus the operator and sector acting on it, and returns a ShvWfWorkflow. The
 * interface fixes only these signatures, so what state each transition checks or records belongs
 * to the implementing class. Many transitions come in variants whose name suffix gives the
 * starting state, and a caller picks the variant that matches where the case file currently is.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.IWorkflowService;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Because it extends both IWorkflowService and IWorkflow, an implementation must also supply every
 * member of those two interfaces, and a reference of this type can be passed wherever either one
 * is expected.
 */
public interface IWorkflowLegajosChequesRechazados extends IWorkflowService,
		IWorkflow {

	/**
	 * The returned ShvWfWorkflow is the value to continue with; whether it is the same object as
	 * the argument is left to the implementation.
	 */
	public abstract ShvWfWorkflow solicitarAperturaDeLegajo(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;

	public abstract ShvWfWorkflow anularLegajoAbierto(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarReversionDeCobrosrelacionados(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	/**
	 * This method and
	 * solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega differ only
	 * in the starting state named in their suffixes (open versus pending delivery), so the caller
	 * chooses between them by the case file's current state.
	 */
	public abstract ShvWfWorkflow solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoAbierto(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow anularLegajoEnProcesoDeReversion(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;


	public abstract ShvWfWorkflow solicitarInicioProcesodeReembolso(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarFinalizarProcesodeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	/**
	 * Cheque delivery likewise has one method per starting state: in reimbursement here, then
	 * closed, reimbursed and open in the later declarations.
	 */
	public abstract ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoEnProcesoDeReembolso(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarEnvioALegalesParaLegajoEnProcesoDeReembolso(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarDesistir(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoReembolsado(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoCerrado(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoReembolsado(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarFinalizarProcesoDeReembolsoParaLegajoConChequeRechazadoEntregado(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarCierreParaLegajoConChequeRechazadoEntregado(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	
	public abstract ShvWfWorkflow solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoAbierto(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoAbierto(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarCierreDeLegajoParaChequeRechazadoEntregado(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarEnvioALegalesParaLegajoAbierto(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
	public abstract ShvWfWorkflow solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega(ShvWfWorkflow wf,
			String operador, String sector)
			throws WorkflowExcepcion;
	
}
