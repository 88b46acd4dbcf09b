package ar.com.zalvafen.shiva.persistencia.dao.impl;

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
		qp.addCampoAlQuery(nombreArchivo, Types.VARCHAR);
		List<ShvAvcArchivoAvc> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public ShvAvcArchivoAvc crear(ShvAvcArchivoAvc archivoAvc) throws PersistenciaExcepcion {
		return insertar(archivoAvc);
	}
}
