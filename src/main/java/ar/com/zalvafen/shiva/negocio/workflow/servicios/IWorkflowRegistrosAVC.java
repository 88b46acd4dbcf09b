/*
 * Declares the transitions of the AVC record workflow. crearWorkflow starts one from the original
 * data and the user. Every other method takes the current workflow, the modified data and the
 * modifying user, returns a ShvWfWorkflow and throws WorkflowExcepcion on failure. The names
 * follow three strands of the AVC_ states in Estado: conciliation (suggested, with differences,
 * without boleta), the value confirmation and its rejection, and annulment.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Transiciones del workflow de RegistrosAVC.
 */
public interface IWorkflowRegistrosAVC extends IWorkflow {

	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * Requesting, confirming and rejecting an annulment are three separate calls, in line with the
	 * AVC_PENDIENTE_CONFIRMAR_ANULACION and AVC_ANULADO states.
	 */
	public ShvWfWorkflow solicitarRegistroAnulacion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow confirmarAnulacion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow rechazarPedidoDeAnulacion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * Two calls share the conciliation-without-boleta name: one carries Pendiente in its name, the
	 * other does not, while Estado has only AVC_CONCILIADO_SIN_BOLETA for it.
	 */
	public ShvWfWorkflow establecerRegistroPendienteConciliadoSinBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerRegistroConciliadoSinBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow conciliarRegistroConDiferencias(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerRegistroConciliado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow deshacerRegistroConciliacionSugerida(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * rechazarAltaValor, solicitarReconfirmacionAltaValor and solicitarConfirmacionAltaValor are
	 * named for AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR and AVC_ALTA_VALOR_RECHAZADA.
	 */
	public ShvWfWorkflow rechazarAltaValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarReconfirmacionAltaValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow establecerRegistroConciliacionSugerida(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarConfirmacionAltaValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	/**
	 * The last three methods name annulment requests made from the pending-value-confirmation and
	 * rejected-value states, separate from the general solicitarRegistroAnulacion.
	 */
	public ShvWfWorkflow rechazarSolicitudAnulacionRegistroPendienteConfirmarValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarAnulacionRegistroPendienteConfirmarValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

	public ShvWfWorkflow solicitarAnulacionAltaValorRechazada(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion;

}
