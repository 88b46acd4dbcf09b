/*
 * Reads security profile and action data for an audit report and stores ShvArcArchivo records.
 * Entity lists come from queries run through the inherited buscarUsandoQueryConParametros. The
 * action and profile-identifier lookups use native SQL through buscarUsandoSQL, which returns each
 * row as a map that is read here by upper-case column name. listarAcciones, buscarSegPerfil,
 * buscarSegPerfilAplicativo and buscarAccionesPorPerfil turn PersistenciaExcepcion into
 * RuntimeException and declare no checked exception, while the remaining methods throw
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaAcciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IReportePerfilesAuditoriaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfilAplicativo;
import ar.com.zalvafen.shiva.persistencia.repository.ReportePerfilesAuditoriaRepositorio;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ReportePerfilesAuditoriaDaoImpl extends Dao implements IReportePerfilesAuditoriaDao {


	/**
	 * Repository used only by insertarArcArchivo to save and flush archive records.
	 */
	@Autowired
	ReportePerfilesAuditoriaRepositorio reportePerfilesAuditoriaRepositorio;
	
	  /**
	   * Native SQL. Columns are read back by their upper-case alias. If the query throws
	   * PersistenciaExcepcion, it is rethrown wrapped in a RuntimeException.
	   */
	  @Override
	  public List<ResultadoBusquedaAcciones> listarAcciones() {
		  
		  QueryParametrosUtil qp = new QueryParametrosUtil();
		  List<ResultadoBusquedaAcciones> listaResultado = new ArrayList <ResultadoBusquedaAcciones>();
		  
		  try {
		  
			  String query = "SELECT DISTINCT ID_ACCION AS ID_ACCION, DESCRIPCION_ACCION AS DESCRIPCION_ACCION FROM SHV_SEG_ACCION";
			  qp.setSql(query);
			  List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);	
			  
			  if( Validaciones.isCollectionNotEmpty(listaResultadoQuery) ){
				  for(Map<String, Object> registro : listaResultadoQuery){
					  ResultadoBusquedaAcciones resultado = new ResultadoBusquedaAcciones();
					  // Each column is copied only when present, so a row with a null ID_ACCION
					  // still yields a result, with idAccion left unset. Going through toString
					  // before Long.valueOf accepts whatever numeric type the driver returns.
					  if( !Validaciones.isObjectNull(registro.get("ID_ACCION")) ){
						  resultado.setIdAccion( Long.valueOf( registro.get("ID_ACCION").toString()) );
					  }
					  if( !Validaciones.isObjectNull(registro.get("DESCRIPCION_ACCION")) ){
						  resultado.setDescripcionAccion( registro.get("DESCRIPCION_ACCION").toString() );
					  }
					  listaResultado.add(resultado);
				  }
			  }
		  } catch(PersistenciaExcepcion e){
			  throw new RuntimeException(e);
		  } 
		  return listaResultado;
	  }

	@Override
	public ShvArcArchivo insertarArcArchivo(ShvArcArchivo archivo) throws PersistenciaExcepcion {
		try {

			// Saves and flushes at once, returning the instance the repository gives back. Any
			// failure is wrapped in PersistenciaExcepcion.
			ShvArcArchivo modeloNuevo = reportePerfilesAuditoriaRepositorio.save(archivo);

			reportePerfilesAuditoriaRepositorio.flush();

			return modeloNuevo;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	/**
	 * Returns every profile. If the query throws PersistenciaExcepcion, it is rethrown wrapped in
	 * a RuntimeException.
	 */
	@Override
	public List<ShvSegPerfil> buscarSegPerfil() {
		QueryParametrosUtil qp = new QueryParametrosUtil ("from ShvSegPerfil");
		List<ShvSegPerfil> listaPerfil = new ArrayList<ShvSegPerfil>();
		try {
			listaPerfil = buscarUsandoQueryConParametros(qp);
		} catch (PersistenciaExcepcion e) {
			throw new RuntimeException(e);
		}
		return listaPerfil;
	}

	@Override
	public List<ShvSegPerfilAplicativo> buscarSegPerfilAplicativo() {
		// Returns every ShvSegPerfilAplicativo with no filter. The empty list created above is
		// replaced by the query result.
		QueryParametrosUtil qp = new QueryParametrosUtil ("from ShvSegPerfilAplicativo");
		List<ShvSegPerfilAplicativo> listaPerfil = new ArrayList<ShvSegPerfilAplicativo>();
		try {
			listaPerfil = buscarUsandoQueryConParametros(qp);
		} catch (PersistenciaExcepcion e) {
			throw new RuntimeException(e);
		}
		return listaPerfil;
	}

	@Override
	public ShvSegPerfil buscarPerfil(String perfil) throws PersistenciaExcepcion {
		try {
			// Looks a profile up by its nombre. It returns the first row, or null when none
			// matches.
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvSegPerfil where nombre=?");
			qp.addParametro(perfil);
			List<ShvSegPerfil> list = buscarUsandoQueryConParametros(qp);
			return (list.size() > 0) ? list.get(0) : null;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public List<ResultadoBusquedaAcciones> buscarAccionesPorPerfil(TipoPerfilEnum tipoPerfil, String empresa, String segmento) {
		
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		List<ResultadoBusquedaAcciones> listaResultado = new ArrayList <ResultadoBusquedaAcciones> ();
				
		 try {
			 
			 	// Native query joining each action to its application profile and to the profiles
			 	// of that application, filtered by the description of the given profile type.
			 	String query = "select distinct accs.id_perfil_aplicativo as id_perfil_aplicativo ,accs.id_accion as id_accion, perfil.id_perfil as id_perfil "
			 			+ "from shv_seg_accion accs join shv_seg_perfil_aplicativo aplicativo on aplicativo.id_perfil_aplicativo = accs.id_perfil_aplicativo "
			 			+ "inner join shv_seg_perfil perfil on perfil.id_perfil_aplicativo = aplicativo.id_perfil_aplicativo "
			 			+ " where aplicativo.descripcion = ?";
			 			
				parametros.addCampoAlQuery(tipoPerfil.descripcion(), Types.VARCHAR);
				
				// Empresa and segmento each add a filter only when they are non-null and
				// non-empty. The placeholder and its value are appended together, so binding order
				// stays aligned.
				if(!Validaciones.isNullOrEmpty(empresa)) {
					query = query+ " and perfil.id_empresa = ? ";
					parametros.addCampoAlQuery(empresa, Types.VARCHAR);
				}
				
				if(!Validaciones.isNullOrEmpty(segmento)) {
					query = query+ "and perfil.id_segmento = ?";
					parametros.addCampoAlQuery(segmento, Types.VARCHAR);
				}
				
			    parametros.setSql(query);
				
				List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
			
				
				if( Validaciones.isCollectionNotEmpty(listaResultadoQuery) ){
					  for(Map<String, Object> registro : listaResultadoQuery){
						  ResultadoBusquedaAcciones resultado = new ResultadoBusquedaAcciones();
						  // Columns are copied one by one and only when non-null, so a partly
						  // empty row still produces a result object.
						  if( !Validaciones.isObjectNull(registro.get("ID_PERFIL_APLICATIVO")) ){
							  resultado.setIdPerfilAplicativo( registro.get("ID_PERFIL_APLICATIVO").toString() );
						  }
						  if( !Validaciones.isObjectNull(registro.get("ID_ACCION")) ){
							  resultado.setIdAccion(Long.valueOf(registro.get("ID_ACCION").toString()));
						  }
						  if( !Validaciones.isObjectNull(registro.get("ID_PERFIl")) ){
							  resultado.setIdPerfil( registro.get("ID_PERFIl").toString());
						  }
						  listaResultado.add(resultado);
					  }
				  }
			 	
		 	} catch(PersistenciaExcepcion e){
		 		throw new RuntimeException(e);
		 	} 
		return listaResultado;
	}
	
	@Override
	public String buscarValor(String valor) throws PersistenciaExcepcion {
		
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		String resultado =  new String();
				
		 try {
			 
			 	// The inner query builds one identifier per profile: "SHIVA_PROD_" plus the
			 	// upper-cased application description. Depending on id_segmento and on one
			 	// application id named in the query, empresa and segmento ids are joined on with
			 	// underscores. A description "admin", empresa "A1" and segmento "S2" give
			 	// SHIVA_PROD_ADMIN_A1_S2. The outer query keeps those equal to the bound value.
			 	String query = "select perfil_tu_id as perfil_tu_id from (select decode (ssp.id_segmento, null, decode(ssp.id_perfil_aplicativo,8,'SHIVA_PROD_'||upper(sspa.descripcion)||'_'||ssp.id_empresa, 'SHIVA_PROD_'||upper(sspa.descripcion)), 'SHIVA_PROD_'||upper(sspa.descripcion)||'_'||ssp.id_empresa||'_'||ssp.id_segmento) "
			 			+ "perfil_tu_id from shv_seg_perfil ssp,shv_seg_perfil_aplicativo sspa"
			 			+ " where ssp.id_perfil_aplicativo = sspa.id_perfil_aplicativo)"
			 			+ " where perfil_tu_id = ? ";
		
				// Upper-casing lets lowercase input match the upper-cased prefix and description.
				// A null valor throws NullPointerException, which the catch below does not handle.
				parametros.addCampoAlQuery(valor.toUpperCase(), Types.VARCHAR);
				parametros.setSql(query);
				
				List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);
			
				
				if( Validaciones.isCollectionNotEmpty(listaResultadoQuery) ){
					  // If several rows match, the last one with a non-null value is kept. With no
					  // match, the new empty String is returned.
					  for(Map<String, Object> registro : listaResultadoQuery){
						  if( !Validaciones.isObjectNull(registro.get("PERFIL_TU_ID")) ){
							  resultado = registro.get("PERFIL_TU_ID").toString();
						  }
					  }
				  }
		 	} catch(PersistenciaExcepcion e){
		 		// Rethrown unchanged, so callers receive the original PersistenciaExcepcion.
		 		throw e;
		 	} 
		return resultado;
	}
	  
	
}
