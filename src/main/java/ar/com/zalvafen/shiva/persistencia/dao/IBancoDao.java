package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;

/**
 * Acceso a los bancos.
 */
public interface IBancoDao {

	/** Banco por su codigo; null si no existe. */
	ShvParamBanco buscarBanco(String idBanco) throws PersistenciaExcepcion;
}
