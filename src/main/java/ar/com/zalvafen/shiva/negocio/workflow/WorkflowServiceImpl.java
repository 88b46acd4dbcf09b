package ar.com.zalvafen.shiva.negocio.workflow;

import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.DefinicionWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Motor de workflow: guarda el estado actual de cada workflow y su historial, y mueve el estado
 * según la transición pedida y la definición de su tipo ({@link DefinicionWorkflow}). Una
 * transición desconocida o no permitida desde el estado actual lanza WorkflowExcepcion.
 */
@Transactional
public class WorkflowServiceImpl implements IWorkflowService {

	@PersistenceContext
	protected EntityManager entityManager;

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public ShvWfWorkflow crearWorkflow(ShvWfWorkflow workflow) throws WorkflowExcepcion {
		Estado inicial = DefinicionWorkflow.estadoInicial(workflow.getTipoWorkflow());
		if (inicial == null) {
			throw new WorkflowExcepcion("Tipo de workflow sin definicion: " + workflow.getTipoWorkflow());
		}
		ShvWfWorkflowEstado estado = new ShvWfWorkflowEstado();
		estado.setWorkflow(workflow);
		estado.setEstado(inicial);
		estado.setFechaModificacion(new Date());
		estado.setUsuarioModificacion(workflow.getUsuarioModificacion());
		estado.setDatosModificados(workflow.getDatosModificados());
		workflow.getShvWfWorkflowEstado().add(estado);
		try {
			entityManager.persist(workflow);
			entityManager.flush();
		} catch (RuntimeException e) {
			throw new WorkflowExcepcion(e.getMessage(), e);
		}
		return workflow;
	}

	/**
	 * Ejecuta la transición de nombre dado sobre el workflow, con los datos y el usuario que
	 * trae el workflow. El estado actual pasa al historial con sus marcas.
	 */
	public ShvWfWorkflow actualizarWorkflow(ShvWfWorkflow workflow, String transicion) throws WorkflowExcepcion {
		DefinicionWorkflow.Transicion def = DefinicionWorkflow.buscarTransicion(workflow.getTipoWorkflow(), transicion);
		if (def == null) {
			throw new WorkflowExcepcion("La transicion " + transicion + " no existe en el workflow " + workflow.getTipoWorkflow());
		}
		Estado actual = workflow.getEstado();
		if (!def.permiteOrigen(actual)) {
			throw new WorkflowExcepcion("La transicion " + transicion + " no esta permitida desde el estado " + actual.name()
					+ " (workflow " + workflow.getIdWorkflow() + ")");
		}
		ShvWfWorkflow resultado = mover(workflow, def.destinoDesde(actual), true);
		Traza.debug(getClass(), "Workflow " + workflow.getIdWorkflow() + ": " + transicion + " " + actual.name() + " -> " + resultado.getEstado().name());
		return resultado;
	}

	/**
	 * Registra datos modificados sin cambiar de estado: el estado actual pasa al historial y
	 * queda vigente con los datos nuevos; las marcas se conservan.
	 */
	public ShvWfWorkflow actualizarWorkflow(ShvWfWorkflow workflow, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		workflow.setDatosModificados(datosModificados);
		workflow.setUsuarioModificacion(usuarioModificacion);
		return mover(workflow, workflow.getEstado(), false);
	}

	private ShvWfWorkflow mover(ShvWfWorkflow workflow, Estado destino, boolean pasarMarcas) throws WorkflowExcepcion {
		try {
			ShvWfWorkflow wf = entityManager.contains(workflow) ? workflow : entityManager.merge(workflow);
			wf.setDatosModificados(workflow.getDatosModificados());
			wf.setUsuarioModificacion(workflow.getUsuarioModificacion());
			ShvWfWorkflowEstado actual = wf.getWorkflowEstado();

			ShvWfWorkflowEstadoHist hist = new ShvWfWorkflowEstadoHist();
			hist.setWorkflow(wf);
			hist.setEstado(actual.getEstado());
			hist.setFechaModificacion(actual.getFechaModificacion());
			hist.setUsuarioModificacion(actual.getUsuarioModificacion());
			hist.setDatosModificados(actual.getDatosModificados());
			entityManager.persist(hist);
			wf.getShvWfWorkflowEstadoHist().add(hist);

			if (pasarMarcas && actual.getWorkflowMarcas() != null) {
				// Las marcas quedan con el estado cerrado, en el historial
				for (ShvWfWorkflowMarca marca : actual.getWorkflowMarcas()) {
					ShvWfWorkflowMarca m = entityManager.contains(marca) ? marca : entityManager.merge(marca);
					m.setWorkflowEstado(null);
					m.setWorkflowEstadoHist(hist);
					hist.getWorkflowMarcas().add(m);
				}
				actual.getWorkflowMarcas().clear();
			}
			actual.setEstado(destino);
			// The history keeps the date of the state it closes, so the new one must be later
			Date ahora = new Date();
			if (actual.getFechaModificacion() != null && !ahora.after(actual.getFechaModificacion())) {
				ahora = new Date(actual.getFechaModificacion().getTime() + 1);
			}
			actual.setFechaModificacion(ahora);
			actual.setUsuarioModificacion(wf.getUsuarioModificacion());
			actual.setDatosModificados(wf.getDatosModificados());
			entityManager.flush();
			return wf;
		} catch (RuntimeException e) {
			throw new WorkflowExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvWfWorkflow buscarWorkflow(Integer idWorkflow) throws WorkflowExcepcion {
		try {
			return entityManager.find(ShvWfWorkflow.class, idWorkflow);
		} catch (RuntimeException e) {
			throw new WorkflowExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvWfWorkflow agregarWorkflowMarca(ShvWfWorkflow workflow, String usuario, MarcaEnum marca) throws WorkflowExcepcion {
		ShvWfWorkflowMarca m = new ShvWfWorkflowMarca();
		m.setMarca(marca);
		m.setUsuarioCreacion(usuario);
		m.setFechaCreacion(new Date());
		Set<ShvWfWorkflowMarca> marcas = new HashSet<ShvWfWorkflowMarca>();
		marcas.add(m);
		return agregarWorkflowMarca(workflow, marcas);
	}

	/**
	 * Agrega las marcas al estado actual del workflow.
	 */
	public ShvWfWorkflow agregarWorkflowMarca(ShvWfWorkflow workflow, Set<ShvWfWorkflowMarca> marcas) throws WorkflowExcepcion {
		try {
			ShvWfWorkflow wf = entityManager.contains(workflow) ? workflow : entityManager.merge(workflow);
			ShvWfWorkflowEstado actual = wf.getWorkflowEstado();
			if (actual.getWorkflowMarcas() == null) {
				actual.setWorkflowMarcas(new HashSet<ShvWfWorkflowMarca>());
			}
			for (ShvWfWorkflowMarca marca : marcas) {
				marca.setWorkflowEstado(actual);
				entityManager.persist(marca);
				actual.getWorkflowMarcas().add(marca);
			}
			entityManager.flush();
			return wf;
		} catch (RuntimeException e) {
			throw new WorkflowExcepcion(e.getMessage(), e);
		}
	}
}
