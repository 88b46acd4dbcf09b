/*
 * Reads and stores AVC files with HQL built by QueryParametrosUtil and run by the inherited Dao
 * helpers. The single lookups take the first row of the result, or null when no row matches.
 * listarArchivos adds a date clause only for each filter bound that is filled in.
 * contarRegistrosPorEstado groups the file's registers by their workflow state and returns the
 * counts in a map.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;

import java.util.HashMap;
import java.util.Map;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;

import java.sql.Types;
import java.util.List;

/**
 * Archivos AVC por HQL.
 */
public class ArchivoAVCDaoImpl extends Dao implements IArchivoAVCDao {

	@Override
	public ShvAvcArchivoAvc buscarArchivoAvcPorNombreArchivo(String nombreArchivo) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvAvcArchivoAvc where nombreArchivo = ?");
		// The name is bound explicitly as VARCHAR. If several files share the name, only the first
		// row returned is kept.
		qp.addCampoAlQuery(nombreArchivo, Types.VARCHAR);
		List<ShvAvcArchivoAvc> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public ShvAvcArchivoAvc crear(ShvAvcArchivoAvc archivoAvc) throws PersistenciaExcepcion {
		return insertar(archivoAvc);
	}

	@Override
	public ShvAvcArchivoAvc buscar(Long idArchivoAvc) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvAvcArchivoAvc where idArchivoAvc = ?");
		qp.addParametro(idArchivoAvc);
		List<ShvAvcArchivoAvc> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvAvcArchivoAvc> listarArchivos(ArchivoAVCFiltro filtro) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// The always-true 1 = 1 lets every optional condition start with "and", whichever filters
		// are present. Each parameter is added right after its ? marker is appended, which keeps
		// markers and values aligned.
		StringBuilder hql = new StringBuilder("from ShvAvcArchivoAvc where 1 = 1");
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			hql.append(" and fechaProcesamiento >= TO_DATE(?, 'dd/mm/yyyy')");
			qp.addParametro(filtro.getFechaDesde());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			// Adding 1 to the upper date makes that whole day count. For a fechaHasta of day D,
			// rows are kept up to just before midnight that starts day D+1.
			hql.append(" and fechaProcesamiento < TO_DATE(?, 'dd/mm/yyyy') + 1");
			qp.addParametro(filtro.getFechaHasta());
		}
		hql.append(" order by fechaProcesamiento desc");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public Map<Estado, Long> contarRegistrosPorEstado(Long idArchivoAvc) throws PersistenciaExcepcion {
		// The join goes from each register to its workflow's state, so the count is per state for
		// this one file.
		QueryParametrosUtil qp = new QueryParametrosUtil("select we.estado, count(r) from ShvAvcRegistroAvc r join r.workFlow.shvWfWorkflowEstado we"
				+ " where r.archivoAvc.idArchivoAvc = ? group by we.estado");
		qp.addParametro(idArchivoAvc);
		Map<Estado, Long> cantidades = new HashMap<Estado, Long>();
		// Each row is an Object[] holding the state and its count. A state with no registers does
		// not appear in the map at all, rather than appearing with zero.
		for (Object[] fila : (List<Object[]>) buscarUsandoQueryConParametros(qp)) {
			cantidades.put((Estado) fila[0], (Long) fila[1]);
		}
		return cantidades;
	}
}
