package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementación para workflow de cobros.
 */
public class WorkflowCobrosImpl extends WorkflowServiceImpl implements
		IWorkflowCobros {

	// ##########################################################################
	// Virtual Methods
	// ##########################################################################
	
	/** Método que crea una instancia de un nuevo workflow para cobros */
	@Override
	public ShvWfWorkflow crearWorkflow(String datosOriginales,
									   String usuarioModificacion)
													throws WorkflowExcepcion {

		// Instanciamos un nuevo workflow
		ShvWfWorkflow wf = new ShvWfWorkflow();

		// Setamos los datos necesarios para crear uno nuevo
		wf.setTipoWorkflow(TipoWorkflow.COBRO);
		// A new cobro has no earlier payload, so its initial data goes into the same
		// datosModificados field that every later transition in this class overwrites.
		wf.setDatosModificados(datosOriginales);
		// Only the type, data and user are filled in. This class sets no estado and no marks on a
		// new cobro workflow.
		wf.setUsuarioModificacion(usuarioModificacion);

		// This call resolves to the inherited overload that takes a ShvWfWorkflow, not back to
		// this method, because the argument types differ. Callers should keep the returned
		// instance rather than assume it is the local wf.
		return this.crearWorkflow(wf);
	}

	/**
	 * Método para guardar un cobro en edición en su workflow
	 * @param workflow El workflow a actualizar
	 * @param datosModificados Nuevos datos modificados
	 * @param usuarioModificacion Usuario que realizó los cambios
	 * @return Workflow modificado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow guardarCobroEnEdicion(ShvWfWorkflow workflow,
											   String datosModificados,
											   String usuarioModificacion)
													throws WorkflowExcepcion {

		// Seteamos los datos
		workflow.setDatosModificados(datosModificados);
		// Both setters act on the caller's own instance before actualizarWorkflow runs. If the
		// update then throws WorkflowExcepcion, the caller's object already carries the new data
		// and user, and nothing here restores them.
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**Método para guardar un cobro en edición en su workflow cuando se tiene que pasar por las verificaciones de débitos
	 * 
	 * @param workflow : workflow corriente
	 * @param datosModificados : datos a guardar
	 * @param usuarioModificacion : usuario que realizo la acción
	 * @return ShvWfWorkflow : workflow modificado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow guardarCobroEnEdicionVerificacionDebitos(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
	
		// Agrego los datos para la ejecución final.
		workflow.setDatosModificados(datosModificados);
		// The body is identical to guardarCobroEnEdicion. The only difference visible here is the
		// method name handed to actualizarWorkflow, so the two methods must keep distinct names.
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Realiza el cambio de workflow a estado VERIFICACION_DEBITOS
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarVerificacionDebitos(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
            // Obtengo las marcas del estado actual.
            Set<ShvWfWorkflowMarca> marcas = copiarMarcas(workflow.getWorkflowEstado().getWorkflowMarcas());
            // The marks are read and copied before anything is set. If getWorkflowEstado() returns
            // null, the NullPointerException is raised while the workflow still has its incoming
            // data and user, so nothing here has been changed yet.
            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // The marks were copied before this call, while getWorkflowEstado() still returned the
            // estado the workflow had on entry. Moving copiarMarcas below actualizarWorkflow would
            // read the marks of whatever estado the workflow holds after the update.
            ShvWfWorkflow wfModificado = actualizarWorkflow(workflow, Utilidad.getMethodName());                

            // Reasigno las marcas en el nuevo estado.
            return agregarWorkflowMarca(wfModificado, marcas);                
	}

	/**
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarEdicion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
            // Obtengo las marcas del estado actual.
            Set<ShvWfWorkflowMarca> marcas = copiarMarcas(workflow.getWorkflowEstado().getWorkflowMarcas());
            // As in solicitarVerificacionDebitos, a null estado fails above, before these setters
            // run. The copied marks survive only if agregarWorkflowMarca is reached, so a
            // WorkflowExcepcion from the update loses them.
            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // The marks are attached to wfModificado, the instance returned by actualizarWorkflow,
            // not to the argument. Callers must use the returned workflow to see the reattached
            // marks.
            ShvWfWorkflow wfModificado = actualizarWorkflow(workflow, Utilidad.getMethodName());
            // Reasigno las marcas en el nuevo estado.
            return agregarWorkflowMarca(wfModificado, marcas);
	}

	/**
	 * Realiza el cambio de workflow a estado ENVIADO_A_IMPUTACION
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		// Unlike solicitarVerificacionDebitos and solicitarEdicion, this transition does not copy
		// or reattach the current marks. Adding that step here would change which marks the
		// resulting estado carries.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado Error Cobro
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarErrorCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		// No value is checked before it is stored. A null datosModificados or usuarioModificacion
		// is passed on to actualizarWorkflow exactly as received.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado ERROR APROPIACION
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarErrorApropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado PENDIENTE DE CONFIRMACION.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow reintentarConfirmacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		// The second argument to actualizarWorkflow comes from Utilidad.getMethodName(), not from
		// a literal. Renaming this method, or moving the call into a helper, can change the name
		// that actualizarWorkflow receives.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado EN PROCESO.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow iniciarCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		// The estado named in the Javadoc is not set anywhere in this body. The method only
		// records data and user; any change of estado happens inside actualizarWorkflow.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado COBRADO.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow cobrarCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Registra el workflow con estado ERROR_EN_CONFIRMACION.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarErrorConfirmacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para solicitar la imputación de un cobro que se
	 * encuentra en el estado "PEDIDO AUTORIZACION"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobroConPedidoAutorizacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Método para solicitar la imputación de un cobro que se
	 * encuentra en el estado "PEDIDO AUTORIZACION"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobroConPedidoAutorizacionReferente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            // Same body as solicitarImputacionCobroConPedidoAutorizacion and its supervisor
            // variant. Only the method name passed on tells the three apart, so merging them into
            // one method would pass a single name for all three.
            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Método para solicitar la imputación de un cobro que se
	 * encuentra en el estado "PEDIDO AUTORIZACION"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobroConPedidoAutorizacionSupOperacionesEspeciales(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
        }

	/**
	 * Método para Solicitar una autorización al
	 * referente sobre un cobro que se encontraba rechazado
	 * anteriormente.
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarAutorizacionReferente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para rechazar una autorización solicitada
	 * al referente sobre un cobro rechazado anteriormente
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow rechazarAutorizacionSolicitadaAlReferente(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Método para solicitar la imputación de un cobro que se
	 * encuentra en el estado "RECHAZADO" y que requiere "PEDIDO AUTORIZACION"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobroRechazadoConPedidoAutorizacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Método para rechazar una autorización solicitada al supervisor
	 * sobre un cobro rechazado anteriormente
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow rechazarAutorizacionSolicitadaAlSupervisor(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para Anular un Cobro que se encuentra en estado
	 * "RECHAZADO" y "EL SUPERVISOR" Rechazó
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow anularCobroRechazado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            // A null workflow fails at the first setter with NullPointerException, before
            // actualizarWorkflow is reached.
            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para aprobar según supervisor un cobro rechazado
	 * anteriormente y además se le solicita la imputación
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow aprobarCobroSegunSupervisorSolicitandoImputacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para aprobar según referente un cobro rechazado
	 * anteriormente y además se le solicita la imputación
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow aprobarCobroSegunReferenteSolicitandoImputacion(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Anula un cobro en un workflow determinado.
	 * @param workflow El workflow a actualizar
	 * @param datosModificados Nuevos datos modificados
	 * @param usuarioModificacion Usuario que realizó los cambios
	 * @return Workflow modificado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow anularCobroEnEdicion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		// Actualizamos los datos del cobro
		workflow.setDatosModificados(datosModificados);
		// The cancellation passes data through like every other transition. This class does not
		// clear or validate the stored data before a cobro is cancelled.
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado ERROR EN DESAPROPIACION.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarErrorDesapropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Registra el workflow con estado PENDIENTE DE CONFIRMACION desde ERROR EN APROPIACION.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow reeditarCobroErrorEnApropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Registra el workflow con estado PENDiENTE DE CONFIRMACION desde ERROR EN COBRO.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow reeditarCobroErrorEnCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Registra el workflow con estado PENDIENTE DE CONFIRMACION desde ERROR EN CONFIRMACION PARCIAL.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow workflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow reeditarCobroErrorConfirmacionParcial(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Registra el workflow con estado ANULADO desde ERROR EN APROPIACION.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow anularCobroErrorEnApropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Registra el workflow con estado ANULADO desde ERROR EN COBRO.
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return workflow actualizado con datos modificados y con el nuevo estado
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow anularCobroErrorEnCobro(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Método para aprobar según supervisor un cobro que se encuentra en
	 * el estado "PENDIENTE DE CONFIRMACION MANUAL" y 
	 * "PROCESO APLICACIÓN EXTERNA"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow aprobarCobroSegunSupervisorConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para aprobar según referente un cobro que se encuentra en
	 * el estado "PENDIENTE DE CONFIRMACION MANUAL" y 
	 * "PROCESO APLICACIÓN EXTERNA"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow aprobarCobroSegunReferenteConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para rechazar por tiempo un cobro que se encuentra en
	 * el estado "PENDIENTE DE CONFIRMACION MANUAL" y 
	 * "PROCESO APLICACIÓN EXTERNA"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow rechazarPorTiempoCobroConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para editar un cobro que se encuentra en
	 * el estado "PENDIENTE DE CONFIRMACION" Y 
	 * 	"PROCESO APLICACIÓN EXTERNA"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow editarCobroConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Método para solicitar imputación de un cobro que se 
	 * encuentra en el estado "PROCESO APLICACIÓN EXTENRA" Y 
	 * "MEDIO PAGO DEFINITIVO"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobroConMedioPagoDefinitivo(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para Anular un cobro que se encuentra en
	 * el estado "PENDIENTE DE CONFIRMACION" Y 
	 * 	"PROCESO APLICACIÓN EXTERNA"
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow anularCobroConMedioDePagoEnProceso(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Actualizamos el workflow
            return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Like its neighbours, this body sets no estado of its own. The only thing that distinguishes
	 * it from the other transitions is the method name passed to actualizarWorkflow.
	 */
	@Override
	public ShvWfWorkflow registrarCobroMasivoPendienteCobrado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

			workflow.setDatosModificados(datosModificados);
			workflow.setUsuarioModificacion(usuarioModificacion);
			
			// Actualizamos el workflow
			return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * Same body as registrarCobroMasivoPendienteCobrado. The two differ only in the name passed to
	 * actualizarWorkflow, so that name must stay unique.
	 */
	@Override
	public ShvWfWorkflow registrarCobroMasivoInicioCobrado(
			ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {

			workflow.setDatosModificados(datosModificados);
			workflow.setUsuarioModificacion(usuarioModificacion);
			
			// Actualizamos el workflow
			return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
        @Override
	public ShvWfWorkflow solicitarVerificacionDebitosCobroRechazado(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
            
            // Obtengo las marcas del estado actual.
            Set<ShvWfWorkflowMarca> marcas = copiarMarcas(workflow.getWorkflowEstado().getWorkflowMarcas());

            // The marks were copied from the estado held on entry before this setter runs, so
            // changing the data first does not affect which marks are carried over.
            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);

            // Same copy, update and reattach sequence as solicitarVerificacionDebitos. The copy
            // step must stay above the setters and the update for the marks to come from the
            // estado held on entry.
            ShvWfWorkflow wfModificado = actualizarWorkflow(workflow, Utilidad.getMethodName());

            // Re asigno las marcas en el nuevo estado.
            return agregarWorkflowMarca(wfModificado, marcas);        
	}
	
	/**
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarEdicionCobroRechazado(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
            // Obtengo las marcas del estado actual.
            Set<ShvWfWorkflowMarca> marcas = copiarMarcas(workflow.getWorkflowEstado().getWorkflowMarcas());
            
            // No comment separates the steps here, but the order matches solicitarEdicion: copy
            // the marks, set the data and user, update, then reattach.
            workflow.setDatosModificados(datosModificados);
            workflow.setUsuarioModificacion(usuarioModificacion);
            ShvWfWorkflow wfModificado = actualizarWorkflow(workflow, Utilidad.getMethodName());
            // The reattach step runs on the returned workflow. Dropping it leaves the resulting
            // estado without the marks that were copied above.
            return agregarWorkflowMarca(wfModificado, marcas);  
	}
	
	/**
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarImputacionCobroRechazado(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarAutorizacionCobroRechazadoAlReferente(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * solicitarEnviarDesapropiacion
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow solicitarEnviarDesapropiacion(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {		

		workflow.setDatosModificados(datosModificados);
		// No mark handling here either. Of all the transitions in this class, only the four
		// verification and edition requests carry the marks of the previous estado forward.
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Método para copiar todas las marcas que estaban en el
	 * estado anterior y haya sido borrado
	 * @param marcasEstadoActual
	 * @return
	 */
	private Set<ShvWfWorkflowMarca> copiarMarcas(
									Set<ShvWfWorkflowMarca> marcasEstadoActual) {

		// Inicializando
		Set<ShvWfWorkflowMarca> marcas = new HashSet<ShvWfWorkflowMarca>();

		// A null marcasEstadoActual makes this loop throw NullPointerException. An empty set
		// yields an empty copy, and the caller then hands agregarWorkflowMarca an empty set.
		for (ShvWfWorkflowMarca marca: marcasEstadoActual) {
					// Each mark is rebuilt as a new object instead of being reused. Only
					// fechaCreacion, marca and usuarioCreacion are transferred, so a copy keeps no
					// other field of the original, including any link to the estado it came from.
					ShvWfWorkflowMarca m = new ShvWfWorkflowMarca();
					m.setFechaCreacion(marca.getFechaCreacion());
					m.setMarca(marca.getMarca());
					m.setUsuarioCreacion(marca.getUsuarioCreacion());
					// Two copies with equal fields merge into one here only if ShvWfWorkflowMarca
					// overrides equals and hashCode. With the identity-based defaults, every copy
					// is kept, duplicates included.
					marcas.add(m);
		}

		// The result is a new HashSet that does not share elements with marcasEstadoActual. Later
		// changes to the marks of the earlier estado do not reach it, and changes to it do not
		// reach them.
		return marcas;
	}

	/**
	 * RegistrarCobroDeEnProcesoAPendienteMic
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroDeEnProcesoAPendienteMic(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * RegistrarCobroDePendienteMicAPendienteProcesarMic
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroDePendienteMicAPendienteProcesarMic(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * RegistrarCobroPendienteProcesarMicAEnProceso
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroPendienteProcesarMicAEnProceso(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * No marks are copied or reattached in this transition. WorkflowExcepcion from
	 * actualizarWorkflow propagates to the caller unchanged.
	 */
	@Override
	public ShvWfWorkflow aprobarCobroSegunSupervisorOperacionesEspecialesSolicitandoImputacion(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarAutorizacionCobroRechazadoAlSupervisor(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow rechazarAutorizacionSolicitadaAlSupOperacionesEspeciales(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	@Override
	public ShvWfWorkflow registrarCobroEnProcesoAPendienteDeConfirmacionManual(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarCobroPendienteDeConfirmacionManualAEnProceso(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarCobroEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		// The caller's workflow is modified in place and then handed over. The returned instance
		// is what actualizarWorkflow produced, and it is not required to be the argument itself.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarCobroCobradoParcialmente(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	@Override
	public ShvWfWorkflow registrarCobroEnErrorConfirmacionParcial(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}	

	@Override
	public ShvWfWorkflow registrarCobroDeEnProcesoDeAplicacionExternaAErrorEnDesapropiacion(
			ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarCobroConfirmadoParcialmenteConError(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow deErrorEnDesapropiacionParcialAEnProcesoDeAplicacionExterna(
												ShvWfWorkflow workflow,
												String datosModificados,
												String usuarioModificacion)
													throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * deErrorEnDesapropiacionAEnProcesoDeAplicacionExterna
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow deErrorEnDesapropiacionAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionManualAEnProceso(
												ShvWfWorkflow workflow,
												String datosModificados,
												String usuarioModificacion)
													throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnProcesoAplicacionExternaConRtaPendienteMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManual(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManualYEnProcesoAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaAEnProceso(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteProcesarMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoDeAplicacionExternaPendienteProcesarMICAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualAPendienteConfirmacionManual(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		// Although the name goes from an estado back to one of the same name, the body still
		// replaces the data and user and calls actualizarWorkflow, so the update is not skipped.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManual(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualAEnPendienteConfirmacionManualEnProcesoApliExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnProcesoApliExternaYPendienteProcesarMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAConfirmacionManualEnProcesoApliExternaYPendienteProcesarMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaAPendienteConfirmacionManualEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAPendienteConfirmacionManualEnProcesoDeAplicacionExternaPendienteMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteProcesarMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnPendienteConfirmacionManualYEnProcesoApliExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarConfirmacionManualEnProcesoApliExternaYPendienteMICAEnProcesoAplicExternaYPendienteProcesarMIC(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarProcesoAplicacionExternaYPendienteProcesarMICAEnProcesoAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarErrorConfirmacionParcialAEnConfrimadoParcialmenteConError(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarErrorDesapropiacionParcialAENProcesoAplicacionExterna(
			ShvWfWorkflow workflow, String datosModificados,
			String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow registrarErrorDesapropiacionAEnProcesoAplicacionExterna(ShvWfWorkflow workflow,
			String datosModificados, String usuarioModificacion)
			throws WorkflowExcepcion {
                
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarErrorDesapropiacionAEnCobroProceso
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarErrorDesapropiacionAEnCobroProceso(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarEnProcesoACobroPendienteDesapropiacionManualExterna(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarEnProcesoACobroPendienteDesapropiacionManualExterna(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}


	/**
	 * ShvWfWorkflow registrarCobroPendienteDesapropiacionManualExternaEnProceso(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroPendienteDesapropiacionManualExternaEnProceso(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {

		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarCobroEnProcesoACobroParcialmenteEnError(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroEnProcesoACobroParcialmenteEnError(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarCobroParcialmenteEnErrorACobroParcialmenteImputado(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroParcialmenteEnErrorACobroParcialmenteImputado(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	/**
	 * ShvWfWorkflow registrarCobroParcialmenteEnErrorACobroParcialmenteReeditado(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroParcialmenteEnErrorACobroParcialmenteReeditado(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarCobroParcialmenteReeditadoACobroReeditado(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroParcialmenteReeditadoACobroReeditado(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * 
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow reeditarParcialmenteCobroErrorEnCobro(ShvWfWorkflow workflow,
	                            String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
                // The indentation differs from the rest of the class, but the logic does not: set
                // the data and user, then update under this method's name, with no mark handling.
                workflow.setDatosModificados(datosModificados);
                workflow.setUsuarioModificacion(usuarioModificacion);

                // Actualizamos el workflow
                return actualizarWorkflow(workflow, Utilidad.getMethodName());
        }

	/**
	 * ShvWfWorkflow registrarCobroDePendienteConfirmacionManualYEnProcesoDeAplicacionExternaAErrorEnDesapropiacion(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroDePendienteConfirmacionManualYEnProcesoDeAplicacionExternaAErrorEnDesapropiacion(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * ShvWfWorkflow registrarCobroDeErrorEnDesapropiacionAEnProcesoDeAplicacionExterna(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroDeErrorEnDesapropiacionAEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarCobroDeEnErrorEnDesapropiacionAEnProceso(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroDeEnErrorEnDesapropiacionAEnProceso(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
	
	/**
	 * ShvWfWorkflow registrarCobroDeErrorEnDesapropiacionAPendienteConfirmacionManualYEnProcesoDeAplicacionExterna(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarCobroDeErrorEnDesapropiacionAPendienteConfirmacionManualYEnProcesoDeAplicacionExterna(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * ShvWfWorkflow registrarErrorDesapropiacionAErrorEnDesapropiacion(
	 * @param workflow
	 * @param datosModificados
	 * @param usuarioModificacion
	 * @return ShvWfWorkflow
	 * @throws WorkflowExcepcion
	 */
	@Override
	public ShvWfWorkflow registrarErrorDesapropiacionAErrorEnDesapropiacion(
			ShvWfWorkflow workflow,
			String datosModificados,
			String usuarioModificacion)
					throws WorkflowExcepcion {
		// The source and target estados share a name here. Data and user are still replaced and
		// the update still runs, so repeating this call records another change each time.
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);

		// Actualizamos el workflow
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
}
