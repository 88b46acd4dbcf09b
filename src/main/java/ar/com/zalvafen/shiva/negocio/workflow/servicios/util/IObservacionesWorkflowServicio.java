package ar.com.zalvafen.shiva.negocio.workflow.servicios.util;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;

import java.util.List;
import java.util.Map;

/**
 * Operations on the observation history kept for a workflow state. The "corriente" methods act on
 * the current observation of the given state.
 */
public interface IObservacionesWorkflowServicio
{
	public ShvWfHistorialObservacion insertarHistorialObservacion(ShvWfWorkflowEstado workflowEstado, String descripcion) throws NegocioExcepcion;
	
	public ShvWfHistorialObservacion obtenerObservacionCorrienteBy(ShvWfWorkflowEstado workflowEstado) throws NegocioExcepcion;
	
	public void borrarObservacionCorrienteBy(ShvWfWorkflowEstado workflowEstado) throws NegocioExcepcion;
	
	public ShvWfHistorialObservacion modificarObservacionCorrienteBy(ShvWfHistorialObservacion historialObservacion) throws NegocioExcepcion;
	
	/**
	 * Overload of the listing below with an extra formatoMsgRespuesta flag. The result maps text
	 * keys to text values.
	 */
	public Map<String, String> listarObservacionesHistoricasYActuales(Integer idWorkflow, boolean formatoMsgRespuesta) throws NegocioExcepcion;
	
	/**
	 * M&eacute;todo que retorna las Observaciones Hist&oacute;ricas y Actuales 
	 * @param idWorkflow
	 * @return 
	 * @throws NegocioExcepcion
	 */
	public Map<String, String> listarObservacionesHistoricasYActuales(Integer idWorkflow) throws NegocioExcepcion;
	
	/**
	 * M&eacute;todo que retorna la lista de Observaciones Actuales ordenadas por Fecha de Alta
	 * @param idWorkflow
	 * @return
	 * @throws NegocioExcepcion
	 */
	public List<ShvWfHistorialObservacion> listarObservacionesActualesByIdWorkflowOrdenadoPorFecha(Integer idWorkflow) throws NegocioExcepcion;
}
