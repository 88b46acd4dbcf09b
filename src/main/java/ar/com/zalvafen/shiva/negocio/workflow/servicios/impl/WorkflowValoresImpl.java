/*
 * Keeps the lifecycle of a value as a stored workflow of type VALOR. crearWorkflow builds a fresh
 * ShvWfWorkflow holding the starting JSON and user and passes it to the inherited creation
 * routine. Every later step is a method that overwrites the data and user on the caller's workflow
 * object, then calls the inherited actualizarWorkflow with the name obtained from
 * Utilidad.getMethodName(). No state lives in this class; callers carry the ShvWfWorkflow from one
 * call to the next and keep the one each call returns.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowValores;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Because all transition bodies are identical, adding a step means copying one of them under a new
 * method name; that name is what identifies the step.
 */
public class WorkflowValoresImpl extends WorkflowServiceImpl implements IWorkflowValores{

	/**
	 * No fields are initialised here; persistence comes from WorkflowServiceImpl.
	 */
	public WorkflowValoresImpl() {
		super();
	}

	/** Genera un registro en la base de datos del wf con los datos iniciales del mismo, equivalente al pedido de creacion en un workflow diagramado.
     * @param datosOriginales JSON con el estado inicial de los datos
     * @param usuarioModificacion User id
     * @return DTO de ShvWfWorkflow generado
	 */
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		// The type is fixed to VALOR, so this overload cannot start a workflow of any other type.
		wf.setTipoWorkflow(TipoWorkflow.VALOR);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		// The single-argument call resolves to the inherited overload, not to this method, so
		// there is no recursion.
		return crearWorkflow(wf);
	}

	/** Definicion de transiciones
	 * 
	 *   Estos metodos corresponden a cada transicion definida; actualizan el workflow en la bd con los datos modificados
	 *   y el usuario de modificacion, usando el nombre del metodo como transicion.
	 */
	
	public ShvWfWorkflow disponibilizarValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		// The whole JSON string replaces the previous one and nothing here merges it. A caller
		// that sends only the changed fields leaves just those on this object.
		wf.setDatosModificados(datosModificados);
		// The user is overwritten on each step, so the object carries only the user of the latest
		// transition.
		wf.setUsuarioModificacion(usuarioModificacion);
		// The step name comes from Utilidad.getMethodName() inside this method. Because the data
		// was set first, a WorkflowExcepcion from this call leaves the caller's object already
		// changed.
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarConfirmacionAvisoDePago(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow habilitarBoletaParaConciliar(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/**
	 * Like every transition here, this method checks neither the current state nor the JSON. Any
	 * rule on which step may follow which is left to the inherited code or to callers.
	 */
	public ShvWfWorkflow solicitarAutorizacionBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow rechazarConfirmacionAvisoDePago(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarReconfirmacionAvisoDePago(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow confirmarAvisoDePago(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow rechazarAutorizacionBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/**
	 * solicitarReautorizacionBoleta and solicitarReconfirmacionAvisoDePago share the same body and
	 * differ only in name, which alone decides whether the boleta or the aviso de pago step is
	 * requested.
	 */
	public ShvWfWorkflow solicitarReautorizacionBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow autorizarBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow anularBoletaPendienteDeConciliar(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow anularAvisoDePagoRechazado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow disponibilizarBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow suspenderValorDisponible(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow disponibilizarValorSuspendido(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow revertirSuspensionValorUsado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/**
	 * The short name anular is what reaches actualizarWorkflow, which is distinct from
	 * anularBoletaRechazada and the other specific anulations that share this body.
	 */
	public ShvWfWorkflow anular(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow usarValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow disponibilizarValorUsado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow suspenderValorUsado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow anularBoletaRechazada(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/**
	 * usarValorSuspendido and suspenderValorUsado are built from the same words but are different
	 * names, and therefore different transitions.
	 */
	public ShvWfWorkflow usarValorSuspendido(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
}
