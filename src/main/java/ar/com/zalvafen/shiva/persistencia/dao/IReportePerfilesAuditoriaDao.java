/*
 * Declares the data for the profile audit report: every action, or the actions narrowed by profile
 * type, company and segment; the profiles and their application links; single lookups of a profile
 * and of a value; and storage of the generated report file as a ShvArcArchivo.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaAcciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfilAplicativo;
import java.util.List;

/**
 * Acceso a los datos del reporte de perfiles para auditoria.
 */
public interface IReportePerfilesAuditoriaDao {

	/**
	 * No checked exception is declared here, and none is declared for buscarSegPerfil,
	 * buscarSegPerfilAplicativo or buscarAccionesPorPerfil, so callers have no
	 * PersistenciaExcepcion to catch from these four.
	 */
	List<ResultadoBusquedaAcciones> listarAcciones();

	ShvArcArchivo insertarArcArchivo(ShvArcArchivo archivo) throws PersistenciaExcepcion;

	List<ShvSegPerfil> buscarSegPerfil();

	List<ShvSegPerfilAplicativo> buscarSegPerfilAplicativo();

	ShvSegPerfil buscarPerfil(String perfil) throws PersistenciaExcepcion;

	List<ResultadoBusquedaAcciones> buscarAccionesPorPerfil(TipoPerfilEnum tipoPerfil, String empresa, String segmento);

	String buscarValor(String valor) throws PersistenciaExcepcion;
}
