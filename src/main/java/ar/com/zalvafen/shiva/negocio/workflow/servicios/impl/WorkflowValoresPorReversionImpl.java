package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowValoresPorReversion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Workflow service for type VALORES_REVERSION. It follows the same pattern as the other workflow
 * services: the method name is the transition name.
 */
public class WorkflowValoresPorReversionImpl extends WorkflowServiceImpl implements IWorkflowValoresPorReversion {

	public WorkflowValoresPorReversionImpl() {
		super();
	}

	/** Genera un registro en la base de datos del wf con los datos iniciales del mismo, equivalente al pedido de creacion en un workflow diagramado.
     * @param datosOriginales JSON con el estado inicial de los datos
     * @param usuarioModificacion User id
     * @return DTO de ShvWfWorkflow generado
	 */
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		// Only the type differs from the other crearWorkflow implementations. The initial JSON is
		// stored as datosModificados.
		wf.setTipoWorkflow(TipoWorkflow.VALORES_REVERSION);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		return crearWorkflow(wf);
	}

	/** Definicion de transiciones
	 * 
	 *   Estos metodos corresponden a cada transicion definida; actualizan el workflow en la bd con los datos modificados
	 *   y el usuario de modificacion, usando el nombre del metodo como transicion.
	 */
	
	public ShvWfWorkflow solicitarConfirmacionAltaValorPorReversion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow confirmarAltaValorPorReversion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow rechazarAltaValorPorReversion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarReconfirmacionAltaValorPorReversion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/**
	 * actualizarSaldo is handled like any other transition. It records the new data and user
	 * through actualizarWorkflow under the name "actualizarSaldo".
	 */
	public ShvWfWorkflow actualizarSaldo(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
}
