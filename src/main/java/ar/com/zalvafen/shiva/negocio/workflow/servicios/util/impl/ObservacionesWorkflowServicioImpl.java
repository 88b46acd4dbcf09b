/*
 * Stores and reads free-text observations on workflow states through two repositories: one for the
 * current state and one for earlier states. insertarHistorialObservacion saves a new observation
 * stamped with the state's user and the present time. The corriente methods work on the first row
 * the repository returns for a state. listarObservacionesHistoricasYActuales merges both sources
 * into two display strings. Under the class-level transaction, any exception rolls the work back,
 * while the read methods mark themselves read-only.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.util.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.util.IObservacionesWorkflowServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacionHist;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.repository.HistorialObservacionHistorialRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.HistorialObservacionRepositorio;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Observaciones de los estados de un workflow. La corriente es la ultima cargada en el estado actual;
 * las historicas son las de los estados anteriores. Los textos se unen con "&lt;br&gt;" para la vista.
 */
@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
public class ObservacionesWorkflowServicioImpl implements IObservacionesWorkflowServicio {

	/**
	 * Placed only between non-blank entries, never before the first one.
	 */
	static final String SEPARADOR = "<br>";

	@Autowired
	private HistorialObservacionRepositorio historialObservacionRepositorio;

	@Autowired
	private HistorialObservacionHistorialRepositorio historialObservacionHistorialRepositorio;

	/**
	 * The user comes from the state's usuarioModificacion rather than from a parameter, so the
	 * state must already carry its user. A null workflowEstado fails with NullPointerException
	 * before anything is saved.
	 */
	@Override
	public ShvWfHistorialObservacion insertarHistorialObservacion(ShvWfWorkflowEstado workflowEstado, String descripcion)
			throws NegocioExcepcion {
		ShvWfHistorialObservacion observacion = new ShvWfHistorialObservacion();
		observacion.setWorkflowEstado(workflowEstado);
		observacion.setObservacion(descripcion);
		observacion.setUsuario(workflowEstado.getUsuarioModificacion());
		observacion.setFechaCreacion(new Date());
		return historialObservacionRepositorio.save(observacion);
	}

	@Override
	@Transactional(readOnly = true)
	public ShvWfHistorialObservacion obtenerObservacionCorrienteBy(ShvWfWorkflowEstado workflowEstado) throws NegocioExcepcion {
		// The repository's ordering decides which row counts as current. This takes the first and
		// returns null, not an exception, when the state has none.
		List<ShvWfHistorialObservacion> observaciones = historialObservacionRepositorio.obtenerObservacionesEstadoCorrienteBy(workflowEstado);
		return observaciones.isEmpty() ? null : observaciones.get(0);
	}

	@Override
	public void borrarObservacionCorrienteBy(ShvWfWorkflowEstado workflowEstado) throws NegocioExcepcion {
		// With no current observation this does nothing, so repeating the call deletes nothing
		// more.
		ShvWfHistorialObservacion corriente = obtenerObservacionCorrienteBy(workflowEstado);
		if (corriente != null) {
			// Deletes by the id of the row the lookup picked, not by entity.
			historialObservacionRepositorio.borrarObservacionCorrienteBy(corriente.getIdHistorialObservacion());
		}
	}

	@Override
	public ShvWfHistorialObservacion modificarObservacionCorrienteBy(ShvWfHistorialObservacion historialObservacion)
			throws NegocioExcepcion {
		// Saves the given entity as it is. Nothing checks that it really is the current
		// observation of its state.
		return historialObservacionRepositorio.save(historialObservacion);
	}

	/**
	 * Claves "current" (observacion corriente) e "historicos" (las anteriores, de la mas antigua a la
	 * mas reciente). Con formatoMsgRespuesta cada historica lleva fecha y usuario delante.
	 */
	@Override
	@Transactional(readOnly = true)
	public Map<String, String> listarObservacionesHistoricasYActuales(Integer idWorkflow, boolean formatoMsgRespuesta)
			throws NegocioExcepcion {
		Map<String, String> resultado = new HashMap<String, String>();
		List<ShvWfHistorialObservacion> actuales = historialObservacionRepositorio.listarPorIdWorkflow(idWorkflow);
		// Key "current" gets the first row's text, or "" when the list is empty. That row is then
		// left out of "historicos".
		resultado.put("current", actuales.isEmpty() ? "" : actuales.get(0).getObservacion());
		StringBuilder historicos = new StringBuilder();
		// Entries from earlier states are appended first, in the order the historical repository
		// returns them.
		for (ShvWfHistorialObservacionHist observacion : historialObservacionHistorialRepositorio.listarPorIdWorkflow(idWorkflow)) {
			agregar(historicos, observacion.getFechaCreacion(), observacion.getUsuario(), observacion.getObservacion(), formatoMsgRespuesta);
		}
		// Las observaciones anteriores del estado actual tambien son historia.
		for (int i = actuales.size() - 1; i > 0; i--) {
			// Walking backwards reverses the repository order and stops before index 0. For
			// example, with rows [c, b, a], a and then b are appended, and c stays as current.
			ShvWfHistorialObservacion observacion = actuales.get(i);
			agregar(historicos, observacion.getFechaCreacion(), observacion.getUsuario(), observacion.getObservacion(), formatoMsgRespuesta);
		}
		// An empty builder gives "", so both keys are present in every result.
		resultado.put("historicos", historicos.toString());
		return resultado;
	}

	/**
	 * Null or blank observations are skipped entirely, adding neither text nor separator. With
	 * conDatos, each entry gets a "fecha - usuario: " prefix in which a null date or user becomes
	 * empty text. For example, a null user gives "<date> - : text".
	 */
	static void agregar(StringBuilder texto, Date fecha, String usuario, String observacion, boolean conDatos) {
		if (observacion == null || observacion.trim().isEmpty()) {
			return;
		}
		if (texto.length() > 0) {
			texto.append(SEPARADOR);
		}
		if (conDatos) {
			texto.append(fecha == null ? "" : Utilidad.formatDate(fecha)).append(" - ").append(usuario == null ? "" : usuario).append(": ");
		}
		texto.append(observacion);
	}

	@Override
	@Transactional(readOnly = true)
	public Map<String, String> listarObservacionesHistoricasYActuales(Integer idWorkflow) throws NegocioExcepcion {
		// Plain variant with no date or user prefix on historical entries.
		return listarObservacionesHistoricasYActuales(idWorkflow, false);
	}

	@Override
	@Transactional(readOnly = true)
	public List<ShvWfHistorialObservacion> listarObservacionesActualesByIdWorkflowOrdenadoPorFecha(Integer idWorkflow)
			throws NegocioExcepcion {
		// Returns the same list the combined listing reads for current observations, with blank
		// texts included.
		return historialObservacionRepositorio.listarPorIdWorkflow(idWorkflow);
	}
}
