/*
 * Declares access to ShvParamConfCampo configuration for import rules, mostly keyed by MonedaEnum.
 * It covers raw rule rows as maps, field lists, lists of active sociedad, sistema, tipo de
 * comprobante and moneda values, and lookups filtered by those values. Methods differ in what they
 * declare: some throw only PersistenciaExcepcion, others only NegocioExcepcion, and
 * obtenerCamposDeImportacion and tieneMasDeUnTipoDeMoneda declare both.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.ConfCampoTipoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConfReglaBean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConfReglaCampoValidacionBean;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConfCampo;

import java.util.List;
import java.util.Map;

/** Interface de la clase de acceso a datos de ShvParamConfCampo
 * 
 */
public interface IParametroConfReglaCampoDao {
	/**
	 * Obtiene la lista de REglas ordenada por campo de ordenamiento (columnas).
	 * 
	 * @param moneda:
	 *            Pesos o Dolar
	 * @param tipoCampo:
	 *            Columna o Regla
	 * 
	 * @return List<Map<String, Object>>
	 * @throws PersistenciaExcepcion
	 */
	public List<Map<String, Object>> obtnerConfiguracionRegla(MonedaEnum moneda, ConfCampoTipoEnum tipoCampo)
			throws PersistenciaExcepcion;

	public List<ShvParamConfCampo> listarCamposImportacion()throws PersistenciaExcepcion;
	
	public List<ShvParamConfCampo> listarCamposOrden()throws PersistenciaExcepcion;
	
	/**
	 * Unlike the map-returning obtnerConfiguracionRegla, this returns ConfReglaBean objects and
	 * also narrows the result by a list of comprobante types, not only by currency.
	 */
	public List<ConfReglaBean> obtenerCamposReglaImportacionActivosOrdenadosMapeados(MonedaEnum moneda, List<TipoComprobanteEnum> tipoComprobante)throws NegocioExcepcion;

	/**
	 * The four listaXActivos methods return an untyped List<Object>, so each element has to be
	 * cast to the type the implementation stores.
	 */
	public List<Object> listaSociedadesActivos(MonedaEnum moneda)throws NegocioExcepcion;
	
	public List<Object> listaSistemasActivos(MonedaEnum moneda)throws NegocioExcepcion;
	
	public List<Object> listaTipoComprobanteActivos(MonedaEnum moneda)throws NegocioExcepcion;
	
	public List<Object> listaMonedaActivos(MonedaEnum moneda)throws NegocioExcepcion;
	
	public List<ConfReglaCampoValidacionBean> obtenerTipoDatoTipoCampoValidacionMapeado()throws NegocioExcepcion;

	public List<ShvParamConfCampo> obtenerCamposDeImportacion(String sociedad, String sistema, String tipoComprobante, String regla, MonedaEnum moneda,
			String columna) throws NegocioExcepcion, PersistenciaExcepcion;
	
	public boolean tieneMasDeUnTipoDeMoneda(String sociedad, String sistema, String tipoComprobante,MonedaEnum dolarPesos)throws NegocioExcepcion, PersistenciaExcepcion ;
	
	/**
	 * Returns a String-to-String map for the given sociedad, sistema, tipo de comprobante and
	 * moneda, and throws only PersistenciaExcepcion.
	 */
	public Map<String, String> obtenerTipoComprobantePorSociedadySistema(String sociedad, String sistema,
			String tipoComprobante,MonedaEnum moneda) throws PersistenciaExcepcion ;
}
