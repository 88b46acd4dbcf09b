/*
 * Reads the tables that link configurable fields to rules (SHV_PARAM_CONF_REGLA_CAMPO joined to
 * SHV_PARAM_CONF_REGLA and SHV_PARAM_CONF_CAMPO) and hands the rows to callers as maps, beans,
 * enums or ShvParamConfCampo entities. Each query method builds its SQL in a StringBuffer. It adds
 * the bind values to a QueryParametrosUtil in the same order as the ? placeholders, then runs the
 * SQL through the inherited buscarUsandoSQL, which yields one map per row keyed by column name.
 * The private query helpers throw PersistenciaExcepcion, and the public mapping methods rewrap it
 * as NegocioExcepcion, keeping the message and cause.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.ConfCampoTipoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ConfFormObligatoriedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConfReglaBean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConfReglaCampoValidacionBean;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroConfReglaCampoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConfCampo;
import ar.com.zalvafen.shiva.persistencia.repository.ParametroConfReglaCampoRepositorio;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Most SQL here filters on ACTIVO = SI and on TIPO_CONFIGURACION = CONF_OTROS_DEBITOS. The
 * exceptions are obtnerConfiguracionRegla, which takes the configuration type as a parameter, and
 * obtenerTipoDatoTipoCampoValidacion and tieneMasDeUnTipoDeMoneda, which apply no
 * configuration-type filter.
 */
public class ParametroConfReglaCampoDaoImpl extends Dao implements
		IParametroConfReglaCampoDao {

	/**
	 * Injected repository; only listarCamposImportacion and listarCamposOrden use it, while every
	 * other method goes through buscarUsandoSQL.
	 */
	@Autowired
	ParametroConfReglaCampoRepositorio parametroConfReglaCampoRepositorio;

	/**
	 * Returns raw row maps for one configuration type, optionally narrowed to one operation
	 * currency. Rows come ordered by rule attributes and then by ORDEN, so the fields of each rule
	 * arrive together and in sequence. The rule's own ACTIVO column is not part of this filter,
	 * only the field and rule-field flags.
	 */
	@Override
	public List<Map<String, Object>> obtnerConfiguracionRegla(
			MonedaEnum monedaOperacion, ConfCampoTipoEnum tipoConfiguracion)
					throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select regla.MONEDA_OPERACION, regla.SOCIEDAD, regla.MONEDA, campo.TIPO_CAMPO, ")
		.append("regla.SISTEMA_ORIGEN, regla.TIPO_COMPROBANTE, ")
		.append("campo.NOMBRE,reglaCampo.LONGITUD, reglaCampo.TIPO_DE_DATO, "
				+ "reglaCampo.validacion, reglaCampo.validacion_MSG, reglaCampo.OBLIGATORIEDAD, reglaCampo.ORDEN ")
				.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
				.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) inner join SHV_PARAM_CONF_CAMPO campo ")
				.append("ON(campo.ID_CONF_CAMPO = reglaCampo.ID_CONF_CAMPO) ")
				.append("where reglaCampo.TIPO_CONFIGURACION =? ");

		// Binds the first placeholder; tipoConfiguracion must be non-null because name() is called
		// on it.
		parametros.addCampoAlQuery(tipoConfiguracion.name(), Types.CHAR);

		// With a null currency no clause or parameter is added, so rules of every operation
		// currency are returned.
		if(!Validaciones.isObjectNull(monedaOperacion)){
			sql.append("AND regla.MONEDA_OPERACION = ? ");
			parametros.addCampoAlQuery(
					monedaOperacion.name(), Types.CHAR);
		}

		// These two placeholders come after the optional currency clause, so their SI values must
		// be added after the currency value to keep the positional binding aligned.
		sql.append("and campo.activo = ? AND reglaCampo.activo = ? ")
				.append("order by regla.MONEDA_OPERACION, regla.SOCIEDAD, regla.MONEDA, regla.SISTEMA_ORIGEN, ")
				.append("regla.TIPO_COMPROBANTE, reglaCampo.ORDEN ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);

	}

	/**
	 * Lists the import fields (CAMPO_IMPORTACION = SI) of active rules and rule-fields for the
	 * given currency and CONF_OTROS_DEBITOS. When the list is not empty, it also narrows the
	 * result to the given voucher types. The result also carries the rule and field ids that the
	 * mapped bean needs.
	 */
	private List<Map<String, Object>> obtenerCamposReglaImportacionActivosOrdenados(MonedaEnum monedaCobro, List<TipoComprobanteEnum> listaComprobanteDuplicado) throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select regla.MONEDA_OPERACION, regla.SOCIEDAD, regla.MONEDA, campo.TIPO_CAMPO, ")
		.append("regla.SISTEMA_ORIGEN, regla.TIPO_COMPROBANTE, ")
		.append("campo.NOMBRE, reglaCampo.LONGITUD, reglaCampo.TIPO_DE_DATO, reglaCampo.VALIDACION, "
				+ "reglaCampo.VALIDACION_MSG, reglaCampo.OBLIGATORIEDAD, reglaCampo.ORDEN, reglaCampo.ID_CONF_REGLA, reglaCampo.ID_CONF_CAMPO ")
				.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
				.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) inner join SHV_PARAM_CONF_CAMPO campo ")
				.append("ON(campo.ID_CONF_CAMPO = reglaCampo.ID_CONF_CAMPO) ")
				.append("where campo.CAMPO_IMPORTACION =? ");
		// Binds the CAMPO_IMPORTACION placeholder already in the string; the five placeholders
		// appended next are bound by the five calls that follow, in the same order.
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		sql.append("and reglaCampo.ACTIVO =? ");
		sql.append("and regla.ACTIVO =? ");
		sql.append("and campo.ACTIVO =? ");
		sql.append("AND regla.moneda_operacion =? ");
		sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
		parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

		// A null or empty list adds no IN clause, so every voucher type is returned.
		if(Validaciones.isCollectionNotEmpty(listaComprobanteDuplicado)) {
			sql.append("and regla.tipo_comprobante in ");

			// One "?, " is appended and one VARCHAR value bound per entry, so placeholder and
			// parameter counts stay equal even with repeated entries. For two entries the text is
			// "(?, ?, " (length 7), trimmed below to "(?, ?) ".
			String valores = "(";
			for (TipoComprobanteEnum tipoComprobante : listaComprobanteDuplicado) {
				valores +="?, ";
				parametros.addCampoAlQuery(tipoComprobante.name(), Types.VARCHAR);
			}

			// Drops the trailing ", " and closes the list; with a single entry "(?, " has length
			// 4, so the trim runs for any non-empty list.
			if(valores.length() > 3) {
				valores = valores.substring(0, valores.length()-2) + ") ";
			}

			sql.append(valores);
		}

		// Orders by the field's display order first, then by rule and field id, so rows for the
		// same field across rules come out next to each other.
		sql.append(" order by campo.ORDEN_CAMPOS, reglaCampo.ID_CONF_REGLA, reglaCampo.ID_CONF_CAMPO ");

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);

	}

	/**
	 * Distinct companies that have active rule-fields of type CONF_OTROS_DEBITOS for the given
	 * currency; the field table is not joined, so the field's own ACTIVO flag plays no part.
	 */
	private List<Map<String, Object>> obtenerSociedades(MonedaEnum monedaCobro) throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select DISTINCT regla.SOCIEDAD ")
		.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
		.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) ")
		.append("where reglaCampo.ACTIVO =? ");

		sql.append("and regla.ACTIVO =? ");
		sql.append("AND regla.moneda_operacion =? ");
		sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
		parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);

	}

	/**
	 * Same filter as obtenerSociedades, returning the distinct MONEDA values of the matching rules
	 * instead.
	 */
	private List<Map<String, Object>> obtenerMonedas(MonedaEnum monedaCobro) throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select DISTINCT regla.MONEDA ")
		.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
		.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) ")
		.append("where reglaCampo.ACTIVO =? ");

		sql.append("and regla.ACTIVO =? ");
		sql.append("AND regla.moneda_operacion =? ");
		sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
		parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);

	}

	/**
	 * Same filter as obtenerSociedades, returning the distinct SISTEMA_ORIGEN values.
	 */
	private List<Map<String, Object>> obtenerSistemas(MonedaEnum monedaCobro) throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select DISTINCT regla.SISTEMA_ORIGEN ")
		.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
		.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) ")
		.append("where reglaCampo.ACTIVO =? ");

		sql.append("and regla.ACTIVO =? ");
		sql.append("AND regla.moneda_operacion =? ");
		sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
		parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);

	}

	/**
	 * Same filter as obtenerSociedades, returning the distinct TIPO_COMPROBANTE values.
	 */
	private List<Map<String, Object>> obtenerTipoComprobantes(MonedaEnum monedaCobro) throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select DISTINCT regla.TIPO_COMPROBANTE ")
		.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
		.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) ")
		.append("where reglaCampo.ACTIVO =? ");

		sql.append("and regla.ACTIVO =? ");
		sql.append("AND regla.moneda_operacion =? ");
		sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
		parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);

	}


	/**
	 * Lists every import field with the data type, validation and length used by its rule-fields.
	 * The left join keeps import fields that no rule uses, with those three columns null. GROUP BY
	 * collapses identical combinations, so a field appears once per distinct
	 * type/validation/length set. No ACTIVO filter applies, and the 'SI' literal is inlined, so no
	 * parameters are bound.
	 */
	private List<Map<String, Object>> obtenerTipoDatoTipoCampoValidacion() throws PersistenciaExcepcion {

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select campo.nombre, campo.tipo_campo, orden_campos, regla_campo.tipo_de_Dato, regla_campo.validacion, regla_campo.longitud ");
		sql.append("FROM shv_param_conf_campo campo left join shv_param_conf_regla_campo regla_campo ");
		sql.append("on (campo.id_conf_campo = regla_campo.id_conf_campo) ");
		sql.append("where campo_importacion = 'SI' ");
		sql.append("group by campo.nombre, campo.Tipo_campo, orden_campos, regla_campo.tipo_de_Dato, regla_campo.validacion, regla_campo.longitud ");
		sql.append("order by orden_campos ");

		parametros.setSql(sql.toString());

		return buscarUsandoSQL(parametros);
	}

	/**
	 * Passes SiNoEnum.SI for both repository arguments and wraps any Throwable, Errors included,
	 * in PersistenciaExcepcion.
	 */
	@Override
	public List<ShvParamConfCampo> listarCamposImportacion()
			throws PersistenciaExcepcion {
		try{
			List<ShvParamConfCampo> list = parametroConfReglaCampoRepositorio.listarCamposImportacion(SiNoEnum.SI, SiNoEnum.SI);
			return list;
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Delegates to the repository and wraps any Throwable in PersistenciaExcepcion.
	 */
	@Override
	public List<ShvParamConfCampo> listarCamposOrden()
			throws PersistenciaExcepcion {
		try{
			List<ShvParamConfCampo> list = parametroConfReglaCampoRepositorio.listarCamposOrden();
			return list;
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Turns each row of obtenerCamposReglaImportacionActivosOrdenados into a ConfReglaBean,
	 * keeping the query order. A null column leaves the matching bean property unset rather than
	 * failing. String columns go through each enum's getEnumByName, and numeric ids and order are
	 * cast to BigDecimal.
	 */
	@Override
	public List<ConfReglaBean> obtenerCamposReglaImportacionActivosOrdenadosMapeados(MonedaEnum monedaCobro, List<TipoComprobanteEnum> listaComprobanteDuplicado) throws NegocioExcepcion  {
		List<ConfReglaBean> listaResultado = new ArrayList<ConfReglaBean>();

		List<Map<String,Object>> camposReglaImportacion;
		try {
			camposReglaImportacion = obtenerCamposReglaImportacionActivosOrdenados(monedaCobro, listaComprobanteDuplicado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}

		for (Map<String, Object> registro : camposReglaImportacion) {
			ConfReglaBean confRegla = new ConfReglaBean();

			// MONEDA_OPERACION and MONEDA both feed setMoneda. When MONEDA is present it is
			// applied later and replaces the value set here.
			if(!Validaciones.isObjectNull(registro.get("MONEDA_OPERACION"))
					) {
				confRegla.setMoneda(MonedaEnum.getEnumByName((String)registro.get("MONEDA_OPERACION")));
			}
			if(!Validaciones.isObjectNull(registro.get("SOCIEDAD"))
					) {
				confRegla.setSociedad(SociedadEnum.getEnumByName((String)registro.get("SOCIEDAD")));
			}
			if(!Validaciones.isObjectNull(registro.get("SISTEMA_ORIGEN"))
					) {
				confRegla.setSistema(SistemaEnum.getEnumByName((String)registro.get("SISTEMA_ORIGEN")));
			}
			if(!Validaciones.isObjectNull(registro.get("TIPO_COMPROBANTE"))
					) {
				confRegla.setTipoComprobante(TipoComprobanteEnum.getEnumByName((String)registro.get("TIPO_COMPROBANTE")));
			}
			if(!Validaciones.isObjectNull(registro.get("MONEDA"))
					) {
				confRegla.setMoneda(MonedaEnum.getEnumByName((String)registro.get("MONEDA")));
			}
			if(!Validaciones.isObjectNull(registro.get("NOMBRE"))
					) {
				confRegla.setNombre((String)registro.get("NOMBRE"));
			}
			if(!Validaciones.isObjectNull(registro.get("LONGITUD"))
					) {
				confRegla.setLongitud((String)registro.get("LONGITUD"));
			}
			if(!Validaciones.isObjectNull(registro.get("TIPO_DE_DATO"))
					) {
				confRegla.setTipoDeDato((String)registro.get("TIPO_DE_DATO"));
			}
			if(!Validaciones.isObjectNull(registro.get("VALIDACION"))
					) {
				confRegla.setValidacion((String)registro.get("VALIDACION"));
			}
			if(!Validaciones.isObjectNull(registro.get("VALIDACION_MSG"))
					) {
				confRegla.setValidacionMsg((String)registro.get("VALIDACION_MSG"));
			}
			if(!Validaciones.isObjectNull(registro.get("OBLIGATORIEDAD"))
					) {
				confRegla.setObligatoriedad(ConfFormObligatoriedadEnum.getEnumByName((String)registro.get("OBLIGATORIEDAD")));
			}
			if(!Validaciones.isObjectNull(registro.get("ORDEN"))
					) {
				confRegla.setOrden((BigDecimal)registro.get("ORDEN"));
			}
			if(!Validaciones.isObjectNull(registro.get("ID_CONF_REGLA"))
					) {
				// ID_CONF_REGLA is stored through setIdConfRango.
				confRegla.setIdConfRango((BigDecimal)registro.get("ID_CONF_REGLA"));
			}
			if(!Validaciones.isObjectNull(registro.get("ID_CONF_CAMPO"))
					) {
				confRegla.setIdConfCampo((BigDecimal)registro.get("ID_CONF_CAMPO"));
			}

			listaResultado.add(confRegla);
		}

		return listaResultado;
	}

	/**
	 * Converts each distinct SOCIEDAD into a SociedadEnum through getEnumByName. Rows with a null
	 * SOCIEDAD are skipped, so the list can be shorter than the query result.
	 */
	@Override
	public List<Object> listaSociedadesActivos(MonedaEnum monedaCobro) throws NegocioExcepcion  {
		List<Object> listaSociedades = new ArrayList<Object>();


		List<Map<String,Object>> sociedades;
		try {
			sociedades = obtenerSociedades(monedaCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}

		SociedadEnum sociedad = null;
		for (Map<String, Object> registro : sociedades) {

			if(!Validaciones.isObjectNull(registro.get("SOCIEDAD"))
					) {
				sociedad = SociedadEnum.getEnumByName((String)registro.get("SOCIEDAD"));
				listaSociedades.add(sociedad);
			}
		}

		return listaSociedades;
	}

	/**
	 * Same mapping as listaSociedadesActivos, turning each non-null MONEDA into a MonedaEnum.
	 */
	@Override
	public List<Object> listaMonedaActivos(MonedaEnum monedaCobro) throws NegocioExcepcion  {
		List<Object> listaMonedas = new ArrayList<Object>();


		List<Map<String,Object>> monedas;
		try {
			monedas = obtenerMonedas(monedaCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}

		MonedaEnum moneda = null;
		for (Map<String, Object> registro : monedas) {

			if(!Validaciones.isObjectNull(registro.get("MONEDA"))
					) {
				moneda = MonedaEnum.getEnumByName((String)registro.get("MONEDA"));
				listaMonedas.add(moneda);
			}
		}

		return listaMonedas;
	}

	/**
	 * Same mapping as listaSociedadesActivos, turning each non-null SISTEMA_ORIGEN into a
	 * SistemaEnum.
	 */
	@Override
	public List<Object> listaSistemasActivos(MonedaEnum monedaCobro) throws NegocioExcepcion  {
		List<Object> listaSistemas = new ArrayList<Object>();


		List<Map<String,Object>> sociedades;
		try {
			sociedades = obtenerSistemas(monedaCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}

		SistemaEnum sistema = null;
		for (Map<String, Object> registro : sociedades) {

			if(!Validaciones.isObjectNull(registro.get("SISTEMA_ORIGEN"))
					) {
				sistema = SistemaEnum.getEnumByName((String)registro.get("SISTEMA_ORIGEN"));
				listaSistemas.add(sistema);
			}
		}

		return listaSistemas;
	}

	/**
	 * Same mapping as listaSociedadesActivos, turning each non-null TIPO_COMPROBANTE into a
	 * TipoComprobanteEnum.
	 */
	@Override
	public List<Object> listaTipoComprobanteActivos(MonedaEnum monedaCobro) throws NegocioExcepcion  {
		List<Object> listaTipoComprobante = new ArrayList<Object>();


		List<Map<String,Object>> tipoComprobantes;

		try {
			tipoComprobantes = obtenerTipoComprobantes(monedaCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}

		TipoComprobanteEnum tipoComprobante = null;
		for (Map<String, Object> registro : tipoComprobantes) {

			if(!Validaciones.isObjectNull(registro.get("TIPO_COMPROBANTE"))
					) {
				tipoComprobante = TipoComprobanteEnum.getEnumByName((String)registro.get("TIPO_COMPROBANTE"));
				listaTipoComprobante.add(tipoComprobante);
			}
		}

		return listaTipoComprobante;
	}

	/**
	 * Maps each row of obtenerTipoDatoTipoCampoValidacion to a ConfReglaCampoValidacionBean. Null
	 * columns, which the left join yields for fields with no rule, leave the property unset.
	 */
	@Override
	public List<ConfReglaCampoValidacionBean> obtenerTipoDatoTipoCampoValidacionMapeado()throws NegocioExcepcion {
		List<ConfReglaCampoValidacionBean> listaResultado = new ArrayList<ConfReglaCampoValidacionBean>();

		List<Map<String,Object>> camposReglaImportacion;

		try {
			camposReglaImportacion = obtenerTipoDatoTipoCampoValidacion();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}

		for (Map<String, Object> registro : camposReglaImportacion) {
			ConfReglaCampoValidacionBean confRegla = new ConfReglaCampoValidacionBean();

			if(!Validaciones.isObjectNull(registro.get("NOMBRE"))
					) {
				confRegla.setNombre((String)registro.get("NOMBRE"));
			}
			if(!Validaciones.isObjectNull(registro.get("TIPO_CAMPO"))
					) {
				confRegla.setTipoCampo((String)registro.get("TIPO_CAMPO"));
			}
			if(!Validaciones.isObjectNull(registro.get("TIPO_DE_DATO"))
					) {
				confRegla.setTipoDeDato((String)registro.get("TIPO_DE_DATO"));
			}
			if(!Validaciones.isObjectNull(registro.get("VALIDACION"))
					) {
				confRegla.setValidacion((String)registro.get("VALIDACION"));
			}
			if(!Validaciones.isObjectNull(registro.get("ORDEN_CAMPOS"))
					) {
				confRegla.setOrden((BigDecimal)registro.get("ORDEN_CAMPOS"));
			}
			if(!Validaciones.isObjectNull(registro.get("LONGITUD"))
					) {
				// LONGITUD is read as a String and parsed with Long.valueOf, so a non-numeric
				// value throws NumberFormatException out of this method.
				confRegla.setLongitud(Long.valueOf((String)registro.get("LONGITUD")));
			}
			listaResultado.add(confRegla);
		}

		return listaResultado;
	}

	/**
	 * Returns the import fields a rule set defines for one company, system and currency of
	 * operation, for the CONF_OTROS_DEBITOS type. The voucher type is not filtered in SQL but in
	 * the loop below, by substring match. Rows are mapped into ShvParamConfCampo, and one field
	 * name is held back unless idMotivoCobro is "9".
	 */
	@Override
	public List<ShvParamConfCampo> obtenerCamposDeImportacion(String sociedad, String sistema, String tipoComprobante,
			String moneda, MonedaEnum monedaCobro, String idMotivoCobro) throws NegocioExcepcion, PersistenciaExcepcion{
		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select campo.ID_CONF_CAMPO, campo.NOMBRE, campo.TIPO_CAMPO, campo.CAMPO_IMPORTACION, campo.ACTIVO, campo.ORDEN_CAMPOS, regla.TIPO_COMPROBANTE ")
		.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
		.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) inner join SHV_PARAM_CONF_CAMPO campo ")
		.append("ON(campo.ID_CONF_CAMPO = reglaCampo.ID_CONF_CAMPO) ")
		.append("where campo.CAMPO_IMPORTACION =? ");
		// Binds CAMPO_IMPORTACION. The five following values match the five placeholders appended
		// next, then sociedad and sistema, then the optional moneda, all in string order.
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		sql.append("and reglaCampo.ACTIVO =? ");
		sql.append("and regla.ACTIVO =? ");
		sql.append("and campo.ACTIVO =? ");
		sql.append("AND regla.moneda_operacion =? ");
		sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
		parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

		sql.append("and regla.sociedad=? ");
		sql.append("and regla.sistema_origen=? ");

		parametros.addCampoAlQuery(sociedad, Types.CHAR);
		parametros.addCampoAlQuery(sistema, Types.CHAR);

		if(!Validaciones.isNullOrEmpty(moneda)){
			sql.append("and regla.moneda=? ");
			parametros.addCampoAlQuery(moneda, Types.CHAR);
		} else {
			// Sin moneda informada: si hay varias monedas, solo los campos comunes a mas de una regla
			if (tieneMasDeUnTipoDeMoneda(sociedad, sistema, tipoComprobante, monedaCobro)){
				// The grouping includes regla.TIPO_COMPROBANTE, so COUNT(*) counts the matching
				// rule-fields per field and voucher type across all currencies. For example, a
				// field linked to two matching rules counts 2 and is kept, while one linked to a
				// single rule counts 1 and is dropped.
				sql.append("group by campo.ID_CONF_CAMPO, campo.NOMBRE, campo.TIPO_CAMPO, campo.CAMPO_IMPORTACION, campo.ACTIVO, campo.ORDEN_CAMPOS, regla.TIPO_COMPROBANTE ")
				.append("HAVING COUNT(*) > 1 ");
			}
		}

		// The leading space guards against the clause running into the previous fragment; rows
		// come ordered by field id.
		sql.append(" order by campo.ID_CONF_CAMPO, campo.NOMBRE, campo.TIPO_CAMPO, campo.CAMPO_IMPORTACION, campo.ACTIVO, campo.ORDEN_CAMPOS, regla.TIPO_COMPROBANTE");

		parametros.setSql(sql.toString());

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);

		List<ShvParamConfCampo> listaResultado = new ArrayList<ShvParamConfCampo>();
		if(Validaciones.isCollectionNotEmpty(listaResultadoQuery)) {

			for (Map<String, Object> registro : listaResultadoQuery) {

				// Keeps a row only if its TIPO_COMPROBANTE contains the requested type with
				// underscores removed. For example, a request for "AB_C" looks for "ABC", which
				// also matches longer codes such as "ABC2". tipoComprobante must be non-null
				// whenever the query returns rows, or replaceAll throws NullPointerException.
				if(Validaciones.isObjectNull(registro.get("TIPO_COMPROBANTE")) || !registro.get("TIPO_COMPROBANTE").toString().contains(tipoComprobante.replaceAll("_", ""))) {
					continue;
				}
				ShvParamConfCampo resultado = new ShvParamConfCampo();
				if(!Validaciones.isObjectNull(registro.get("ID_CONF_CAMPO"))) {
					resultado.setIdConfCampo(Long.parseLong(registro.get("ID_CONF_CAMPO").toString()));
				}
				if(!Validaciones.isObjectNull(registro.get("NOMBRE"))) {
					resultado.setNombre(registro.get("NOMBRE").toString());
				}
				if(!Validaciones.isObjectNull(registro.get("TIPO_CAMPO"))) {
					// The TIPO_CAMPO column is stored through setTipoDeDato.
					resultado.setTipoDeDato(registro.get("TIPO_CAMPO").toString());
				}
				if(!Validaciones.isObjectNull(registro.get("CAMPO_IMPORTACION"))) {
					// The SI/NO columns are converted with getEnumByDescripcion, not getEnumByName
					// as elsewhere in this class.
					resultado.setCampoImportacion(SiNoEnum.getEnumByDescripcion(registro.get("CAMPO_IMPORTACION").toString()));
				}
				if(!Validaciones.isObjectNull(registro.get("ACTIVO"))) {
					resultado.setActivo(SiNoEnum.getEnumByDescripcion(registro.get("ACTIVO").toString()));
				}
				if(!Validaciones.isObjectNull(registro.get("ORDEN_CAMPOS"))) {
					resultado.setOrdenCampos(Long.parseLong(registro.get("ORDEN_CAMPOS").toString()));
				}

				// Reduces to: idMotivoCobro is "9", or the field name is not
				// "sinDiferenciaDeCambio". So that one field is only returned for "9", and a null
				// idMotivoCobro excludes it.
				if("9".equals(idMotivoCobro) || !"9".equals(idMotivoCobro) && !"sinDiferenciaDeCambio".equals(resultado.getNombre())) {
					listaResultado.add(resultado);
				}

			}
		}

		return listaResultado;
	}

	/**
	 * Counts the active rules for the given currency of operation, company, system and exact
	 * voucher type, and answers whether there is more than one. obtenerCamposDeImportacion uses it
	 * to decide whether to apply its HAVING filter.
	 */
	@Override
	public boolean tieneMasDeUnTipoDeMoneda(String sociedad, String sistema, String tipoComprobante, MonedaEnum monedaCobro) throws NegocioExcepcion, PersistenciaExcepcion {
		Integer resultado = 0;

		StringBuffer sql = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		sql.append("Select count(*) monedas ")
		.append("FROM SHV_PARAM_CONF_REGLA ")
		.append("where ACTIVO =? ");
		sql.append("AND moneda_operacion =? ");

		parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
		parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);

		sql.append("and sociedad=? ");
		sql.append("and sistema_origen=? ");
		sql.append("and tipo_comprobante=? ");

		parametros.addCampoAlQuery(sociedad, Types.CHAR);
		parametros.addCampoAlQuery(sistema, Types.CHAR);
		parametros.addCampoAlQuery(tipoComprobante, Types.CHAR);

		parametros.setSql(sql.toString());

		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);

		// The count query yields one row. If the row has no "monedas" entry or it is null,
		// resultado stays 0 and the method returns false.
		for (Map<String, Object> archivo : listaResultadoQuery) {
			if(!Validaciones.isObjectNull(archivo.get("monedas"))) {
				resultado = Integer.valueOf(archivo.get("monedas").toString());
			}
		}

		return resultado > 1;
	}


	/**
	 * Builds a map from a simplified voucher-type key to the voucher type as stored, for active
	 * import fields of the given company, system and currency of operation under
	 * CONF_OTROS_DEBITOS. The query has no DISTINCT, so the same type repeats once per rule-field,
	 * and the HashMap collapses those repeats. Any Throwable is wrapped in PersistenciaExcepcion.
	 */
	@Override
	public Map<String, String> obtenerTipoComprobantePorSociedadySistema(String sociedad, String sistema, String moneda, MonedaEnum monedaCobro)
			throws PersistenciaExcepcion {
		try{
			StringBuffer sql = new StringBuffer();
			QueryParametrosUtil parametros = new QueryParametrosUtil();

			sql.append("select tipo_Comprobante ")
			.append("FROM SHV_PARAM_CONF_REGLA_CAMPO reglaCampo inner join SHV_PARAM_CONF_REGLA regla ")
			.append("ON(regla.ID_CONF_REGLA = reglaCampo.ID_CONF_REGLA) inner join SHV_PARAM_CONF_CAMPO campo ")
			.append("ON(campo.ID_CONF_CAMPO = reglaCampo.ID_CONF_CAMPO) ")
			.append("where campo.CAMPO_IMPORTACION =? ");
			parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
			sql.append("and reglaCampo.ACTIVO =? ");
			sql.append("and regla.ACTIVO =? ");
			sql.append("and campo.ACTIVO =? ");
			sql.append("AND regla.moneda_operacion =? ");
			sql.append("AND reglaCampo.TIPO_CONFIGURACION =? ");

			parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
			parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
			parametros.addCampoAlQuery(SiNoEnum.SI.name(), Types.CHAR);
			parametros.addCampoAlQuery(monedaCobro.name(), Types.CHAR);
			parametros.addCampoAlQuery(ConfCampoTipoEnum.CONF_OTROS_DEBITOS.name(), Types.CHAR);

			sql.append("and regla.sociedad=? ");
			sql.append("and regla.sistema_origen=? ");

			parametros.addCampoAlQuery(sociedad, Types.CHAR);
			parametros.addCampoAlQuery(sistema, Types.CHAR);

			parametros.setSql(sql.toString());

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(parametros);

			Map<String, String> listaResultado = new HashMap<String, String>();

			if(Validaciones.isCollectionNotEmpty(listaResultadoQuery)) {
				// Declared outside the loop, so a row with a null TIPO_COMPROBANTE is stored under
				// the key left by the previous row, with an empty value replacing what was there.
				String idTipoComprobante = "";
				for (Map<String, Object> registro : listaResultadoQuery) {

					String resultado = "";

					if(!Validaciones.isObjectNull(registro.get("TIPO_COMPROBANTE"))) {
						resultado = registro.get("TIPO_COMPROBANTE").toString();
						if(TipoComprobanteEnum.C_C.equals(resultado)) {
							idTipoComprobante = resultado.replace("_", "/");
						}

						// Strips every digit and then every underscore to form the key. For
						// example, "AB_1" becomes "AB", so types that differ only in digits or
						// underscores share one key, and the last row read wins.
						idTipoComprobante = resultado.replaceAll("[\\d]", "").replace("_", "");
					}	

					listaResultado.put(idTipoComprobante, resultado);
				}
			}
			return listaResultado;

		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

}
