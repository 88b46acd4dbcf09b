/*
 * Drives the workflow for legajos of rejected cheques. crearWorkflow opens a workflow typed
 * TipoWorkflow.LEGAJOS_CHEQUES_RECHAZADOS, and every other method requests one named transition on
 * an existing workflow. The transition methods take operador before sector, which is the reverse
 * order of the fields they set. Each one writes both values onto the received entity, replacing
 * what those fields held, and then calls the inherited actualizarWorkflow with the method's own
 * name. Nothing is validated here, and the caller's entity is changed even if the update fails.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowLegajosChequesRechazados;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Workflow de los legajos de cheques rechazados: el operador queda como usuario de la modificacion y el sector como dato.
 * Cada metodo es una transicion: su nombre es el de la transicion definida para el workflow.
 */
public class WorkflowLegajosChequesRechazadosImpl extends WorkflowServiceImpl implements IWorkflowLegajosChequesRechazados {

	/**
	 * Unlike the transitions, creation takes datosOriginales and usuarioModificacion. The first
	 * datosModificados value is therefore whatever the caller passes, not necessarily a sector.
	 */
	@Override
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		wf.setTipoWorkflow(TipoWorkflow.LEGAJOS_CHEQUES_RECHAZADOS);
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		return crearWorkflow(wf);
	}

	/**
	 * Both setters must run before actualizarWorkflow so the update reads them. The transition
	 * name comes from Utilidad.getMethodName(), so this method's name has to stay equal to the
	 * transition it stands for.
	 */
	@Override
	public ShvWfWorkflow solicitarAperturaDeLegajo(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		// Each transition overwrites this field, so it holds only the sector given in the latest
		// transition.
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow anularLegajoAbierto(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * The name is sent verbatim as the transition name. Its exact spelling, including the
	 * lowercase r, is part of what is requested.
	 */
	@Override
	public ShvWfWorkflow solicitarReversionDeCobrosrelacionados(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This method and the one ending in PendienteDeEntrega have identical bodies. Which one is
	 * called decides the only thing that differs: the transition name sent.
	 */
	@Override
	public ShvWfWorkflow solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoAbierto(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow anularLegajoEnProcesoDeReversion(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarInicioProcesodeReembolso(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This method pairs with the one ending in ChequeRechazadoEntregado. The two send different
	 * transition names through the same body.
	 */
	@Override
	public ShvWfWorkflow solicitarFinalizarProcesodeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This is one of four cheque-delivery transitions; the others end in LegajoCerrado,
	 * LegajoReembolsado and LegajoAbierto. They are separate methods only so that each sends its
	 * own transition name.
	 */
	@Override
	public ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoEnProcesoDeReembolso(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This method and solicitarEnvioALegalesParaLegajoAbierto differ only in the transition name
	 * requested.
	 */
	@Override
	public ShvWfWorkflow solicitarEnvioALegalesParaLegajoEnProcesoDeReembolso(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * Same pattern. An empty or null sector is accepted and stored as it is.
	 */
	@Override
	public ShvWfWorkflow solicitarDesistir(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * This method pairs with the one ending in ParaLegajoAbierto. The bodies are identical, and
	 * the transition name is the whole difference.
	 */
	@Override
	public ShvWfWorkflow solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoReembolsado(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoCerrado(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoReembolsado(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarFinalizarProcesoDeReembolsoParaLegajoConChequeRechazadoEntregado(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * Two close-for-delivered-cheque methods exist, this one and
	 * solicitarCierreDeLegajoParaChequeRechazadoEntregado. Each sends its own transition name, so
	 * they are not interchangeable.
	 */
	@Override
	public ShvWfWorkflow solicitarCierreParaLegajoConChequeRechazadoEntregado(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoAbierto(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarEntregaDeChequeRechazadoParaLegajoAbierto(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarCierreDeLegajoParaChequeRechazadoEntregado(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	/**
	 * Same pattern; the caller's entity is mutated before the update is attempted.
	 */
	@Override
	public ShvWfWorkflow solicitarEnvioALegalesParaLegajoAbierto(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}

	@Override
	public ShvWfWorkflow solicitarOmitirProcesoDeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega(ShvWfWorkflow wf, String operador, String sector) throws WorkflowExcepcion {
		wf.setDatosModificados(sector);
		wf.setUsuarioModificacion(operador);
		return actualizarWorkflow(wf, Utilidad.getMethodName());
	}
}

