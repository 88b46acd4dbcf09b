/*
 * Records transitions of the descobro workflow. crearWorkflow opens a new workflow typed
 * TipoWorkflow.DESCOBRO. Every other method follows one pattern: it stamps the caller's data and
 * user on an existing ShvWfWorkflow, then hands it to the inherited actualizarWorkflow together
 * with a transition name. This class does no state checking of its own. Because the received
 * entity is changed in place before the update, the caller's object holds the new values even if
 * WorkflowExcepcion is thrown.
 */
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

	/**
	 * Builds a new ShvWfWorkflow and passes it to the inherited crearWorkflow(ShvWfWorkflow)
	 * overload. The initial data goes into datosModificados, the same field that each later
	 * transition overwrites.
	 */
	@Override
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		// The type has to be set before delegating, because it is the only thing set here that
		// tells the shared base class which workflow this record belongs to.
		wf.setTipoWorkflow(TipoWorkflow.DESCOBRO);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		return crearWorkflow(wf);
	}

	/**
	 * The shared transition pattern: set datosModificados and usuarioModificacion, then call
	 * actualizarWorkflow with the name returned by Utilidad.getMethodName(). The setters must run
	 * first so the update reads the new values. Renaming this method changes the transition name
	 * it sends.
	 */
	@Override
	public ShvWfWorkflow registrarDescobroPendienteConfirmacionManualAEnProceso(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		// The result is whatever actualizarWorkflow returns; no copy is made here.
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow guardarDescobroEnEdicion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarImputacionDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * No argument is checked. A null datosModificados or usuarioModificacion is written to the
	 * entity as it is.
	 */
	@Override
	public ShvWfWorkflow anularDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow iniciarDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarDescobroDescobrado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This method and registrarErrorPrimerDescobro have identical bodies. They differ only in the
	 * transition name they send, so the caller chooses the transition by choosing the method.
	 */
	@Override
	public ShvWfWorkflow registrarErrorDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarErrorPrimerDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * Same pattern. Each call requests exactly one transition; any retry count or limit is not
	 * kept in this class.
	 */
	@Override
	public ShvWfWorkflow reintentarDescobro(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarDescobroEnProcesoAPendienteConfirmacionManual(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * The three Mic transitions below are separate calls. Nothing here moves the workflow more
	 * than one transition per call, so chaining them is up to the caller.
	 */
	@Override
	public ShvWfWorkflow registrarDescobroDeEnProcesoAPendienteMic(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarDescobroDePendienteMicAPendienteProcesarMic(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * Same pattern as the other transitions; only the transition name differs.
	 */
	@Override
	public ShvWfWorkflow registrarDescobroPendienteProcesarMicAEnProceso(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}
}
