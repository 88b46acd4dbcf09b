package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvWfTareaSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TareaFiltro;

import java.util.List;

/**
 * Acceso a las tareas del workflow.
 */
public interface ITareaDao {

	/** Tarea pendiente del tipo dado en el workflow; null si no hay. */
	ShvWfTarea buscarTareaPendiente(TipoTareaEnum tipoTarea, Integer idWorkflow) throws PersistenciaExcepcion;

	/** Tareas del workflow del filtro, restringidas por tipo y estado cuando vienen. */
	List<ShvWfTarea> listarTareas(TareaFiltro filtro) throws PersistenciaExcepcion;

	/** Tareas (simplificadas) del workflow del filtro, en orden de creacion. */
	List<ShvWfTareaSimplificado> listarTareasParaEstadoFinalDeCobro(TareaFiltro filtro) throws PersistenciaExcepcion;

	/** Alta o modificacion de la tarea; devuelve la instancia guardada. */
	ShvWfTarea guardarTarea(ShvWfTarea tarea) throws PersistenciaExcepcion;

	/** Tarea por id; null si no existe. */
	ShvWfTarea buscarTarea(Long idTarea) throws PersistenciaExcepcion;
}
