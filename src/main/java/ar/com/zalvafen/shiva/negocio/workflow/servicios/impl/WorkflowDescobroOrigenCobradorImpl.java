/*
 * Implements the cobrador-originated descobro workflow by delegating to two inherited
 * WorkflowServiceImpl methods. crearWorkflow builds a new ShvWfWorkflow of type
 * DESCOBRO_ORIGEN_COBRADOR and passes it to the inherited crearWorkflow(wf). Each of the other 28
 * methods has the same body: it writes two fields on the workflow it receives and hands that
 * object to actualizarWorkflow together with the value of Utilidad.getMethodName(), so the methods
 * differ only in name. They are iniciarDescobroOrigenCobrador, descobrarCobro, and a reg set and a
 * proc set of thirteen each.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowDescobroOrigenCobrador;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Workflow de los descobros originados por los cobradores (reversion batch). Los llamadores pasan el texto como segundo argumento y el usuario como tercero.
 * Cada metodo es una transicion: su nombre es el de la transicion definida para el workflow.
 */
public class WorkflowDescobroOrigenCobradorImpl extends WorkflowServiceImpl implements IWorkflowDescobroOrigenCobrador {

	/**
	 * The original data are stored in datosModificados, the same field that later transitions
	 * overwrite; the type is set here because the one-argument crearWorkflow receives only this
	 * object.
	 */
	@Override
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		wf.setTipoWorkflow(TipoWorkflow.DESCOBRO_ORIGEN_COBRADOR);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		return crearWorkflow(wf);
	}

	/**
	 * The second argument (userId) is stored as datosModificados and the third (comentario) as
	 * usuarioModificacion, so values are assigned by position, not by parameter name; every method
	 * below assigns them the same way.
	 */
	@Override
	public ShvWfWorkflow iniciarDescobroOrigenCobrador(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		// The setters are called on the caller's own object, not a copy, and before
		// actualizarWorkflow, so they have already run even when that call throws
		// WorkflowExcepcion.
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		// The transition argument comes from Utilidad.getMethodName(); since each method name is
		// its transition's name, renaming a method also means renaming that transition in the
		// workflow definition.
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * Same two assignments and update as iniciarDescobroOrigenCobrador; only the method name, and
	 * so the transition, differs.
	 */
	@Override
	public ShvWfWorkflow descobrarCobro(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		// A null workflow fails here with a NullPointerException before actualizarWorkflow is
		// reached; the same holds in every transition of this class.
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * First of thirteen reg methods, one for each combination of where documents and medios sit
	 * (cobradores, Calipso, MIC). They match in count the thirteen Pendiente Reverso DES_ states
	 * of Estado, e.g. DocCobradoresMedioMic against DES_DOCUMENTOS_COBRADORES_MEDIOS_MIC.
	 */
	@Override
	public ShvWfWorkflow regPendReversoDocMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocCobradoresMedioCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocCobradoresMedioMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocCalipsoMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocMicMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * The Calipso-only trio follows, both first, then document only, then medios only, in the same
	 * order as DES_AMBOS_CALIPSO, DES_DOCUMENTO_CALIPSO and DES_MEDIOS_CALIPSO.
	 */
	@Override
	public ShvWfWorkflow regPendReversoDocMedioCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoMedioCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * The MIC-only trio repeats that order, matching DES_AMBOS_MIC, DES_DOCUMENTO_MIC and
	 * DES_MEDIOS_MIC.
	 */
	@Override
	public ShvWfWorkflow regPendReversoDocMedioMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoDocMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow regPendReversoMedioMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	/**
	 * First of the thirteen proc methods, which repeat the reg combinations one for one; the body
	 * is identical, so only the method name tells a proc transition from its reg counterpart.
	 */
	@Override
	public ShvWfWorkflow procPendReversoDocMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocCobradoresMedioCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocCobradoresMedioMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocCalipsoMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocMicMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoMedioCobradores(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocMedioCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoMedioCalipso(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocMedioMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoDocMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow procPendReversoMedioMic(ShvWfWorkflow workflow, String userId, String comentario) throws WorkflowExcepcion {
		workflow.setDatosModificados(userId);
		workflow.setUsuarioModificacion(comentario);
		return actualizarWorkflow(workflow, Utilidad.getMethodName());
	}
}

