/*
 * Stores and looks up mass-operation file records. Writes go through the injected Spring Data
 * repository and are flushed at once. Each lookup builds an HQL string with positional "?"
 * markers, binds values into a QueryParametrosUtil in marker order, and runs it through the
 * inherited buscarUsandoQueryConParametros. The two duplicate checks join through the operation's
 * workflow state and ignore files whose operation is in Estado.MAS_ANULADA. Any failure, including
 * reading an empty result with get(0), reaches the caller as a PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.persistencia.repository.ArchivoOperacionMasivaRepositorio;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ArchivoOperacionMasivaDaoImpl extends Dao implements IArchivoOperacionMasivaDao {

	/**
	 * Used only for save, delete and flush; every query goes through the base Dao instead.
	 */
	@Autowired
	ArchivoOperacionMasivaRepositorio archivoOperacionMasivaRepositorio;

	/**
	 * Funcionalidad Alta de una imagen archivo de AVC
	 * @param archivo
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo crear(ShvMasOperacionMasivaArchivo archivo)	throws PersistenciaExcepcion 
	{
		try {
			
			ShvMasOperacionMasivaArchivo archivoAVCBD = archivoOperacionMasivaRepositorio.save((ShvMasOperacionMasivaArchivo)archivo);
			// Flushing right after save sends the insert now, so constraint errors are raised
			// inside this try and get wrapped; the returned instance, not the argument, is the
			// stored one.
			archivoOperacionMasivaRepositorio.flush();
			return archivoAVCBD;

		} catch (Exception e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Funcionalidad eliminar un Archivo de AVC
	 * @param archivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public void eliminar(ShvMasOperacionMasivaArchivo archivo) throws PersistenciaExcepcion 
	{
		try 
		{
			archivoOperacionMasivaRepositorio.delete(archivo);	
			// Flush forces the delete to run here, so a failing delete surfaces from this method
			// as PersistenciaExcepcion.
			archivoOperacionMasivaRepositorio.flush();

		} catch (Exception e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Funcionalidad buscar un Archivo de AVC por numero de archivo
	 * @param id
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo buscarArchivoPorIdArchivo(Integer id) throws PersistenciaExcepcion 
	{
		try 
		{
			String query = "from ShvMasOperacionMasivaArchivo where idOperacionMasivaArchivo=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(id);
			List<ShvMasOperacionMasivaArchivo> archivo = buscarUsandoQueryConParametros(qp);
			// When no row matches, get(0) throws IndexOutOfBoundsException, which the catch turns
			// into PersistenciaExcepcion.
			return archivo.get(0);
		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Funcionalidad buscar un Archivo de AVC por Nombre. Utilizado para funcionalidad alta de una imagen de AVC.
	 * @param name
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo buscarArchivoAvcPorNombreArchivo(String name) throws PersistenciaExcepcion 
	{
		try 
		{
			String query = "from ShvMasOperacionMasivaArchivo as a where a.nombreArchivo=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(name);
			List<ShvMasOperacionMasivaArchivo> lista = buscarUsandoQueryConParametros(qp);

			// An empty result yields null; otherwise the first match is returned even if several
			// files share the name.
			if (!Validaciones.isCollectionNotEmpty(lista))
			{
				return null;
			}
			return lista.get(0);
		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Funcionalidad buscar un Archivo de AVC por numero de Operación Masiva. 
	 * @param idOperacion
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo buscarListaComprobantesPorIdArchivo(String idOperacion) throws PersistenciaExcepcion 
	{
		try 
		{
			String query = "select a from ShvMasOperacionMasivaArchivo as a join a.operacionMasiva as b where b.idOperacionMasiva=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			// Long.parseLong throws NumberFormatException for a null or non-numeric id, which ends
			// up wrapped in PersistenciaExcepcion.
			qp.addParametro(Long.parseLong(idOperacion));
			List<ShvMasOperacionMasivaArchivo> lista = buscarUsandoQueryConParametros(qp);
			if (!Validaciones.isCollectionNotEmpty(lista)  )
			{
				return null;
			}
			return lista.get(0);

		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Validar duplicidad del nombre del archivo
	 * @param nombreArchivo
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo validarDuplicidadNombre(String nombreArchivo) throws PersistenciaExcepcion 
	{
		try 
		{
			// Matches the exact file name only among files whose operation's workflow state is not
			// MAS_ANULADA, so a name used only by annulled operations makes this return null.
			String query = "select a from ShvMasOperacionMasivaArchivo as a "
					+ " join a.operacionMasiva.workFlow as w "
					+ " join w.shvWfWorkflowEstado as we "
					+ " where a.nombreArchivo=? "
					+ " and we.estado <> ?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(nombreArchivo);
			qp.addParametro(Estado.MAS_ANULADA);

			List<ShvMasOperacionMasivaArchivo> lista = buscarUsandoQueryConParametros(qp);

			if (!Validaciones.isCollectionNotEmpty(lista))
			{
				return null;
			}
			return lista.get(0);
		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	
	/**
	 * Retorna la ultima secuencia de la duplicidad del nombre del archivo
	 * @param nombreArchivo
	 * @return String
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public String ultimaSecuenciaDuplicidadNombre(String nombreArchivo) throws PersistenciaExcepcion 
	{
		try 
		{
			// substr is 1-based, so this takes characters 16 to 18 of each matching name, and max
			// compares them as text.
			String query = "Select max(substr(a.nombreArchivo, 16, 3)) from ShvMasOperacionMasivaArchivo as a  where upper(a.nombreArchivo) like ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			
			// The pattern is the first 14 characters, uppercased, plus "_%". In LIKE the
			// underscore matches any single character, so the pattern selects names that start
			// with those 14 characters and have at least one more. A name shorter than 14
			// characters makes substring throw, and the exception is wrapped below. Example: if
			// the stored names are "ABCDEFGHIJKLMN_001.TXT" and "ABCDEFGHIJKLMN_002.TXT", the
			// query returns "002".
			String condicionNombre = nombreArchivo.toUpperCase().substring(0, 14) + "_%";
			
			qp.addParametro(condicionNombre);
			
			List<String> resultado = buscarUsandoQueryConParametros(qp);

			// When no name matches, the SQL max yields a null value, so the method can return null
			// either way.
			if (!Validaciones.isCollectionNotEmpty(resultado))
			{
				return null;
			}
			return resultado.get(0);
		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}
	
	/**
	 * Validar duplicidad del contenido(importe total y cantidad de registro) del archivo
	 * @param tipoArchivo, cantRegistros, importeTotal
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo validarDuplicidadContenido(TipoArchivoOperacionMasivaEnum tipoArchivo, int cantRegistros, BigDecimal importeTotal) throws PersistenciaExcepcion 
	{
		try 
		{
			// A file counts as a content duplicate of an earlier one when both are of the same
			// type and have the same total amount and record count, and the earlier file's
			// operation is not annulled; the first such file is returned.
			String query = "select a from ShvMasOperacionMasivaArchivo as a " +
					" join a.operacionMasiva as op "+
					" join op.workFlow as w " + 
					"\tjoin w.shvWfWorkflowEstado as we " + 
					" where a.importeTotal = ? and a.cantidadRegistros = ? and a.nombreArchivo like ? " +
					" and we.estado <> ?";
					

			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(importeTotal);
			// The int count is bound as a Long (120 becomes 120L) rather than as an Integer.
			qp.addParametro(Long.valueOf(String.valueOf(cantRegistros))); 
			// The enum constant name plus "_%" limits matches to files whose name starts with that
			// type name followed by at least one more character.
			String condicionNombre = tipoArchivo.name() + "_%";
			qp.addParametro(condicionNombre);
			qp.addParametro(Estado.MAS_ANULADA);

			List<ShvMasOperacionMasivaArchivo> lista = buscarUsandoQueryConParametros(qp);
			// Runs only after the query has returned normally; a query failure skips it and goes
			// straight to the catch.
			ControlVariablesSingleton.quitarTraceoSQL();
			if (!Validaciones.isCollectionNotEmpty(lista))
			{
				return null;
			}
			return lista.get(0);
		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	
	/**
	 * Funcionalidad buscar un Archivo de AVC por numero de Operación Masiva. 
	 * @param id
	 * @return ShvMasOperacionMasivaArchivo
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvMasOperacionMasivaArchivo buscarArchivoPorIdOperacionMasiva(Long id) throws PersistenciaExcepcion 
	{
		try 
		{
			String query = "from ShvMasOperacionMasivaArchivo where id_operacion_masiva=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(id);
			List<ShvMasOperacionMasivaArchivo> archivo = buscarUsandoQueryConParametros(qp);
			// An operation with no file makes get(0) throw, and the exception surfaces as
			// PersistenciaExcepcion.
			return archivo.get(0);
		}
		catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

}
