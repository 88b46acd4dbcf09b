package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;

import java.util.List;

/**
 * Lookups and bulk updates of banks and bank accounts, keyed by acuerdo, cuenta, origen or
 * segmento.
 */
public interface IBancoCuentaDao {

	public ShvParamBancoCuenta buscarBancoCuentaPorIdAcuerdo (String anIdAcuerdo) throws PersistenciaExcepcion;
	
	public ShvParamBancoCuenta buscarBancoCuentaPorIdCuenta (String anIdCuenta) throws PersistenciaExcepcion;

	public ShvParamBanco buscarBancoPorIdCuenta(String anIdCuenta) throws PersistenciaExcepcion;
	public List<ShvParamBancoCuenta> listarCuentaPorIdBanco(String anIdBanco, String anValor) throws PersistenciaExcepcion;
	
	/**
	 * The update methods return entity lists, not row counts.
	 */
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigen (String anValorAnterior, String anIdOrigen, String anIdNuevo) throws PersistenciaExcepcion;
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdSegmento (String anIdCuentaAnterior, String anIdCuentaNuevo) throws PersistenciaExcepcion;

	public List<ShvParamBanco> actualizarBancoPorIdOrigen (String anValorAnterior, String anIdOrigen, String anIdNuevo) throws PersistenciaExcepcion;
	
	/**
	 * The four String arguments run acuerdo, origen, old value, new value. A swapped order still
	 * compiles.
	 */
	public List<ShvParamBanco> actualizarBancoPorIdOrigenValor (String anCodigoAcuerdo, String anCodigoOrigen, String anValorAnterior, String anValorNuevo) throws PersistenciaExcepcion;
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigenValor (String anCodigoAcuerdo, String anCodigoOrigen, String anValorAnterior, String anIdNuevo) throws PersistenciaExcepcion;

	public List<ShvParamBanco> actualizarBancoPorAcuerdo(String anIdBanco) throws PersistenciaExcepcion;
	/**
	 * The no-conciliables queries take a whole list of acuerdos rather than a single id.
	 */
	public List<ShvParamBanco> listarBancosNoConciliables(List<ShvParamAcuerdo> acuerdos) throws PersistenciaExcepcion;

	public List<ShvParamBancoCuenta> actualizarCuentaPorAcuerdo(String anValor) throws PersistenciaExcepcion;
	public List<ShvParamBancoCuenta> listarCuentaNoConciliables(List<ShvParamAcuerdo> acuerdos) throws PersistenciaExcepcion;
	public List<ShvParamBanco> actualizarBancoPorIdSegmento(String anValorAnterior, String anValorNuevo) throws PersistenciaExcepcion;
	
}
