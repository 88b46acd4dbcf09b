/*
 * Lookup contract for billing agreements (ShvParamAcuerdo) by id, account, bank, company, segment,
 * origin and value type, plus the management-type parameters for a company and origin. It only
 * declares methods, and each one may throw PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoGestion;
import java.util.List;
import java.util.Map;

/**
 * Acceso a los acuerdos de facturacion.
 */
public interface IAcuerdoDao {

	ShvParamAcuerdo buscarAcuerdo(String id) throws PersistenciaExcepcion;

	ShvParamAcuerdo buscarAcuerdoConciliablePorIdCuenta(String idCuenta) throws PersistenciaExcepcion;

	ShvParamAcuerdo buscarAcuerdoPorIdCuenta(String idCuenta) throws PersistenciaExcepcion;

	/**
	 * The conciliable flag is passed as a String here, while listarParamTipoGestion takes a
	 * SiNoEnum for the same idea.
	 */
	ShvParamAcuerdo buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta( String idCuenta, String esConciliable) throws PersistenciaExcepcion;

	List<ShvParamAcuerdo> listarAcuerdoPorIdBanco(String idBanco) throws PersistenciaExcepcion;

	List<ShvParamAcuerdo> listarAcuerdoNoConciliableYconciliablePorIdBanco( String idBanco, String esConcialiable) throws PersistenciaExcepcion;

	/**
	 * The signature returns a list of agreements filtered by company, segment and origin; none of
	 * its parameters carries values to write.
	 */
	List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws PersistenciaExcepcion;

	List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigenValor( String idEmpresa, String idSegmento, String idOrigen, String tipoValor) throws PersistenciaExcepcion;

	List<ShvParamAcuerdo> actualizarAcuerdoPorIdSegmento( String idEmpresa, String idSegmento) throws PersistenciaExcepcion;

	List<ShvParamAcuerdo> listarAcuerdoNoConciliables(String idEmpresa, String idSegmento, String tipoValor) throws PersistenciaExcepcion;

	/**
	 * Two overloads, one filtered by company only and one by company plus segment.
	 */
	List<ShvParamAcuerdo> listarAcuerdo(String idEmpresa) throws PersistenciaExcepcion;

	List<ShvParamAcuerdo> listarAcuerdo(String idEmpresa, String idSegmento) throws PersistenciaExcepcion;

	List<ShvParamTipoGestion> listarParamTipoGestion(String idEmpresa, Integer idOrigen, List<TipoValorEnum> listaValores, SiNoEnum consiliable) throws PersistenciaExcepcion;

	/**
	 * Same filters as listarParamTipoGestion, but each row comes back as an untyped map instead of
	 * a ShvParamTipoGestion entity.
	 */
	List<Map<String, Object>> listarParamTipoGestionDb(String idEmpresa, Integer idOrigen, List<TipoValorEnum> listaValores, SiNoEnum consiliable) throws PersistenciaExcepcion;
}
