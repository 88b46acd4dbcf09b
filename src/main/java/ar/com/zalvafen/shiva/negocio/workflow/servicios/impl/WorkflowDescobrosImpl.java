package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowDescobros;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Workflow de descobros.
 * Cada metodo es una transicion: su nombre es el de la transicion definida para el workflow.
 */
public class WorkflowDescobrosImpl extends WorkflowServiceImpl implements IWorkflowDescobros {

	@Override
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		wf.setTipoWorkflow(TipoWorkflow.DESCOBRO);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		return crearWorkflow(wf);
	}

	@Override
	public ShvWfWorkflow registrarDescobroPendienteConfirmacionManualAEnProceso(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}
}

