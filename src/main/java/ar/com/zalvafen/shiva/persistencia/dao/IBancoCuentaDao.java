/*
 * Persistence contract for bank parameter data. Banks and bank accounts are looked up by
 * agreement, account or bank, and narrowed by company, segment, origin, value type or a list of
 * agreements. Every method reports failure as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;

import java.util.List;

public interface IBancoCuentaDao {

	public ShvParamBancoCuenta buscarBancoCuentaPorIdAcuerdo (String anIdAcuerdo) throws PersistenciaExcepcion;
	
	public ShvParamBancoCuenta buscarBancoCuentaPorIdCuenta (String anIdCuenta) throws PersistenciaExcepcion;

	public ShvParamBanco buscarBancoPorIdCuenta(String anIdCuenta) throws PersistenciaExcepcion;
	/**
	 * The second String works as a value filter alongside the bank id.
	 */
	public List<ShvParamBancoCuenta> listarCuentaPorIdBanco(String anIdBanco, String anValor) throws PersistenciaExcepcion;
	
	/**
	 * Despite the actualizar prefix, these methods return lists of accounts or banks for the given
	 * filters. In this method origen comes before segmento, the reverse of the OrigenValor
	 * variants.
	 */
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigen (String idEmpresa, String idOrigen, String idSegmento) throws PersistenciaExcepcion;
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdSegmento (String idEmpresa, String idSegmento) throws PersistenciaExcepcion;

	public List<ShvParamBanco> actualizarBancoPorIdOrigen (String idEmpresa, String idOrigen, String idSegmento) throws PersistenciaExcepcion;
	
	/**
	 * The four String arguments run empresa, segmento, origen, tipo de valor. A swapped order still
	 * compiles.
	 */
	public List<ShvParamBanco> actualizarBancoPorIdOrigenValor (String idEmpresa, String idSegmento, String idOrigen, String idTipoValor) throws PersistenciaExcepcion;
	/**
	 * Uses the same argument order as the bank variant above: empresa, segmento, origen, tipo de
	 * valor.
	 */
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigenValor (String idEmpresa, String idSegmento, String idOrigen, String idTipoValor) throws PersistenciaExcepcion;

	public List<ShvParamBanco> actualizarBancoPorAcuerdo(String idAcuerdo) throws PersistenciaExcepcion;
	/**
	 * Takes a list of agreements rather than the single id used by actualizarBancoPorAcuerdo.
	 */
	public List<ShvParamBanco> listarBancosNoConciliables(List<ShvParamAcuerdo> acuerdos) throws PersistenciaExcepcion;

	public List<ShvParamBancoCuenta> actualizarCuentaPorAcuerdo(String idAcuerdo) throws PersistenciaExcepcion;
	public List<ShvParamBancoCuenta> listarCuentaNoConciliables(List<ShvParamAcuerdo> acuerdos) throws PersistenciaExcepcion;
	/**
	 * Filters banks by segment only, matching actualizarCuentaPorIdSegmento for accounts.
	 */
	public List<ShvParamBanco> actualizarBancoPorIdSegmento(String idEmpresa, String idSegmento) throws PersistenciaExcepcion;
	
}
