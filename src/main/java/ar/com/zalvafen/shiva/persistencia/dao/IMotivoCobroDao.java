/*
 * Declares lookups of ShvParamMotivoCobro records: a single record by code, and a list filtered by
 * a MotivoCobroUsoEnum value.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoCobroUsoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;

import java.util.List;

public interface IMotivoCobroDao {

	ShvParamMotivoCobro buscarMotivoCobro(String cod) throws PersistenciaExcepcion;

	/**
	 * The enum argument decides which records come back, and data-access failures surface as
	 * PersistenciaExcepcion.
	 */
	List<ShvParamMotivoCobro> listarMotivosCobrosPorUso(MotivoCobroUsoEnum descripcionUso) throws PersistenciaExcepcion;

}
