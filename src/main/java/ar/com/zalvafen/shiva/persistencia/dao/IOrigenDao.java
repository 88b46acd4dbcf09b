/*
 * Declares the lookups of value origins: a single origin by its id, the origins of a company and
 * segment, the same narrowed further by value type, and the list used for analysts. All four
 * report failures through PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import java.util.List;

/**
 * Acceso a los origenes de valores.
 */
public interface IOrigenDao {

	ShvParamOrigen buscarOrigen(String idOrigen) throws PersistenciaExcepcion;

	List<ShvParamOrigen> listarOrigenPorIdEmpresaYIdSegmento(String idEmpresa, String idSegmento) throws PersistenciaExcepcion;

	/**
	 * tipoValor is the third filter and adds to the company and segment pair; it does not replace
	 * it.
	 */
	List<ShvParamOrigen> listarOrigenPorIdEmpresaYIdSegmentoIdTipoValor(String idEmpresa, String idSegmento, String tipoValor) throws PersistenciaExcepcion;

	List<ShvParamOrigen> listarOrigenAnalista() throws PersistenciaExcepcion;
}
