/*
 * Tracks cobro processing threads in two ways: it counts the threads in a given state for a given
 * batch process, grouped by thread type, and it saves thread records. The count runs as native SQL
 * through the inherited buscarUsandoSQL, and each row map is turned into a
 * ResultadoBusquedaCantidadHilosEnCurso. Saving goes through the Spring Data
 * ProcesamientoHilosCobrosRepositorio and flushes at once.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroHiloEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCantidadHilosEnCurso;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IProcesamientoHilosCobrosDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;
import ar.com.zalvafen.shiva.persistencia.repository.ProcesamientoHilosCobrosRepositorio;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ProcesamientoHilosCobrosDaoImpl extends Dao implements IProcesamientoHilosCobrosDao {

	@Autowired
	ProcesamientoHilosCobrosRepositorio procesamientoHilosCobrosRepositorio;
	
	@Override
	public List<ResultadoBusquedaCantidadHilosEnCurso> obtenerCantidadHilosEnCurso(final EstadoProcesamientoHilosEnum estado, final TipoImputacionEnum tipoImputacion) throws PersistenciaExcepcion {
		
		StringBuffer query = new StringBuffer();

		// The query yields one row per thread type with its count, ordered by type descending.
		// Types with no threads in that state produce no row.
		query.append("select count(*) as cantidad_Hilos_En_Curso, tipo_hilo_por_cant_trans  from shv_cob_proc_hilos_cobros ");
		query.append("where estado =? and proceso_batch=? GROUP BY tipo_hilo_por_cant_trans ORDER BY tipo_hilo_por_cant_trans DESC ");

		QueryParametrosUtil parametros = new QueryParametrosUtil(query.toString());

		// Both enums are bound as VARCHAR in placeholder order: the state first, then the
		// imputation type, which is compared with proceso_batch.
		parametros.addCampoAlQuery(estado, Types.VARCHAR);
		parametros.addCampoAlQuery(tipoImputacion, Types.VARCHAR);
		List<ResultadoBusquedaCantidadHilosEnCurso> listaResultado = new ArrayList<ResultadoBusquedaCantidadHilosEnCurso>();
		
		try {
			// Only PersistenciaExcepcion is caught here, so a runtime error while mapping rows
			// passes through unwrapped.
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
			for (Map<String, Object> archivo : listaResultadoQuery) {
				
				ResultadoBusquedaCantidadHilosEnCurso resultado = new ResultadoBusquedaCantidadHilosEnCurso();
				
				// The map is read with the exact alias spelling. The count goes through toString
				// and Integer.valueOf, so any numeric column type works as long as its text is a
				// plain integer: a count of 3 becomes 3.
				if (!Validaciones.isObjectNull(archivo.get("cantidad_Hilos_En_Curso"))) {
					resultado.setCantidadHilosEnCurso(Integer.valueOf(archivo.get("cantidad_Hilos_En_Curso").toString()));
				}
				// A null column leaves that field unset instead of failing, and the type text is
				// turned into an enum with TipoCobroHiloEnum.getEnumByName.
				if (!Validaciones.isObjectNull(archivo.get("tipo_hilo_por_cant_trans"))) {
					resultado.setTipoHilo(TipoCobroHiloEnum.getEnumByName(archivo.get("tipo_hilo_por_cant_trans").toString()));
				}
				listaResultado.add(resultado);
			}
			return listaResultado;
			
			} catch (PersistenciaExcepcion e) {
				throw new PersistenciaExcepcion(e.getMessage(), e);
			}
	}
	
	@Override
	public ShvCobProcHilosCobros insertarActualizarHilo(final ShvCobProcHilosCobros hilo) throws PersistenciaExcepcion {

		try {
			// The entity returned is the one save gives back, which can be a different instance
			// from the argument. Flushing makes database errors appear inside this call, where
			// they are wrapped as PersistenciaExcepcion.
			ShvCobProcHilosCobros hiloDB = procesamientoHilosCobrosRepositorio.save(hilo);
			procesamientoHilosCobrosRepositorio.flush();
			return hiloDB;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
}
