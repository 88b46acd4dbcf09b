/*
 * Reads and saves workflow tasks. It finds the newest pending task of a type in a workflow, lists
 * tasks by filter into either the full or the simplified entity, and loads a task by id through
 * the entity manager. Both listings share armarConsulta, so they apply the same conditions,
 * parameter order and sort.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ITareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvWfTareaSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TareaFiltro;

import java.util.List;

/**
 * Consultas HQL sobre las tareas del workflow.
 */
public class TareaDaoImpl extends Dao implements ITareaDao {

	@Override
	public ShvWfTarea buscarTareaPendiente(TipoTareaEnum tipoTarea, Integer idWorkflow) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvWfTarea where tipoTarea = ? and idWorkflow = ? and estado = ? order by fechaCreacion desc");
		qp.addParametro(tipoTarea);
		qp.addParametro(idWorkflow);
		qp.addParametro(TipoTareaEstadoEnum.PENDIENTE);
		List<ShvWfTarea> lista = buscarUsandoQueryConParametros(qp);
		// Ordering by fechaCreacion descending makes the first row the latest pending task; null
		// when none is pending.
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvWfTarea> listarTareas(TareaFiltro filtro) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(armarConsulta("from ShvWfTarea where idWorkflow = ?", filtro));
	}

	@Override
	public List<ShvWfTareaSimplificado> listarTareasParaEstadoFinalDeCobro(TareaFiltro filtro) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(armarConsulta("from ShvWfTareaSimplificado where idWorkflow = ?", filtro));
	}

	/**
	 * The base query must end with the idWorkflow placeholder, which is bound first here. Type and
	 * state conditions are added only when set, and rows are sorted by idTarea.
	 */
	private QueryParametrosUtil armarConsulta(String consulta, TareaFiltro filtro) {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder hql = new StringBuilder(consulta);
		qp.addParametro(filtro.getIdWorkflow());
		if (!Validaciones.isObjectNull(filtro.getTipoTarea())) {
			hql.append(" and tipoTarea = ?");
			qp.addParametro(filtro.getTipoTarea());
		}
		if (!Validaciones.isObjectNull(filtro.getEstadoTarea())) {
			hql.append(" and estado = ?");
			qp.addParametro(filtro.getEstadoTarea());
		}
		hql.append(" order by idTarea");
		qp.setSql(hql.toString());
		return qp;
	}

	@Override
	public ShvWfTarea guardarTarea(ShvWfTarea tarea) throws PersistenciaExcepcion {
		// Una tarea nueva se inserta: su detalle (talonario, valor ...) toma el id de la tarea
		return tarea.getIdTarea() == null ? insertar(tarea) : guardar(tarea);
	}

	/**
	 * JPA find returns null for an unknown id; runtime failures are wrapped as in the other DAOs.
	 */
	@Override
	public ShvWfTarea buscarTarea(Long idTarea) throws PersistenciaExcepcion {
		try {
			return entityManager.find(ShvWfTarea.class, idTarea);
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
}
