/*
 * Records transitions of the talonario workflow. crearWorkflow opens a workflow typed
 * TipoWorkflow.TALONARIO. Each other method sets the given data and user on an existing
 * ShvWfWorkflow and passes it to the inherited actualizarWorkflow, using its own method name as
 * the transition. The methods hold no state and check nothing themselves.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowTalonarios;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Workflow de talonarios.
 * Cada metodo es una transicion: su nombre es el de la transicion definida para el workflow.
 */
public class WorkflowTalonariosImpl extends WorkflowServiceImpl implements IWorkflowTalonarios {

	/**
	 * Builds a new entity and delegates to the inherited crearWorkflow(ShvWfWorkflow) overload.
	 * The initial data is stored in datosModificados.
	 */
	@Override
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		wf.setTipoWorkflow(TipoWorkflow.TALONARIO);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		return crearWorkflow(wf);
	}

	/**
	 * The setters run first so actualizarWorkflow sees the new values. The transition name is this
	 * method's name from Utilidad.getMethodName(), so renaming the method changes the request.
	 */
	@Override
	public ShvWfWorkflow asignarGestor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * Same pattern. Whatever identifies the new supervisor travels only inside datosModificados;
	 * no field here holds it separately.
	 */
	@Override
	public ShvWfWorkflow reasignarSupervisor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow asignarAdministrador(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow reasignarAdministrador(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow aceptarRendicion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This method and rechazarErrorRango have identical bodies and differ only in the transition
	 * name sent.
	 */
	@Override
	public ShvWfWorkflow rechazarRendicion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow rechazarErrorRango(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * The user recorded is whatever the caller passes; nothing here marks the call as automatic.
	 */
	@Override
	public ShvWfWorkflow dispararAnulacionAutomatica(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}
}

