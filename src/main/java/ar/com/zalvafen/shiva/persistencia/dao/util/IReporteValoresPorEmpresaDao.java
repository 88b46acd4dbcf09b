/*
 * Declares one lookup, taking no arguments, that returns a list of VistaSoporteHistoricoDeValores
 * rows or throws PersistenciaExcepcion when persistence fails.
 */
package ar.com.zalvafen.shiva.persistencia.dao.util;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteHistoricoDeValores;

import java.util.List;

public interface IReporteValoresPorEmpresaDao {

	public List<VistaSoporteHistoricoDeValores> buscarValores() throws PersistenciaExcepcion;

}
