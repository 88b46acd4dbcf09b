/*
 * Builds a native SQL query that joins values to client parameters and keeps only clients enabled
 * for the filter's company, values in the filter's states and values of the configured types. It
 * then copies each returned row into a VistaSoporteResultadoValoresClientesPuros. buscarValores
 * asks obtenerSQLValores for the SQL and its bound parameters, packed together in a
 * QueryParametrosUtil, and runs them with the inherited buscarUsandoSQL. Parameters must be added
 * in the same order as their placeholders: first the five company flags, then the states, then the
 * value types.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoValoresClientesPuros;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IImputacionValoresClientesPurosDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/** 
 * Clase que implementa la interfaz IImputacionValoresClientesPurosDao.
 * 
 */
public class ImputacionValoresClientesPurosDaoImpl extends Dao implements IImputacionValoresClientesPurosDao {

	/**
	 * Injected by Spring and read only in obtenerSQLValores, to get the configured list of value
	 * types. If it is not set, building the query throws, and buscarValores reports that as a
	 * PersistenciaExcepcion.
	 */
	@Autowired
	private IParametroServicio parametroServicio;

	/**
	 * @param filtro Filtro de Valores.
	 */
	@Override
	public List<VistaSoporteResultadoValoresClientesPuros> buscarValores(
			VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro filtro) throws PersistenciaExcepcion {
		// The try covers both building and running the query. A NegocioExcepcion from the
		// parameter lookup, a ClassCastException from a column of an unexpected type, or a
		// database error all leave as PersistenciaExcepcion, with the original exception as the
		// cause.
		try {
			QueryParametrosUtil qp = obtenerSQLValores(filtro);

			// Each row is read by the upper-case names of the columns and aliases in the select.
			// Renaming a column there means renaming its key below.
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			// The list is created before the check, so no rows gives an empty list rather than
			// null.
			List<VistaSoporteResultadoValoresClientesPuros> listaResultado = new ArrayList<VistaSoporteResultadoValoresClientesPuros>();

			if (Validaciones.isCollectionNotEmpty(listaResultadoQuery)) {

				for (Map<String, Object> registro : listaResultadoQuery) {
					VistaSoporteResultadoValoresClientesPuros resultado = new VistaSoporteResultadoValoresClientesPuros();

					// Each column is copied only when it is not null, so a missing value leaves
					// the bean's default. Numeric ids arrive as BigDecimal and are narrowed with
					// longValue(), which drops any fraction; for example 12.0 becomes 12.
					if (!Validaciones.isObjectNull(registro.get("ID_VALOR"))) {
						resultado.setIdValor(((BigDecimal) registro.get("ID_VALOR")).longValue());
					}

					if (!Validaciones.isObjectNull(registro.get("ID_CLIENTE_LEGADO"))) {
						resultado.setIdClienteLegado(((BigDecimal) registro.get("ID_CLIENTE_LEGADO")).longValue());
					}

					// Text columns go through toString(), so they work whatever type the driver
					// returns for them.
					if (!Validaciones.isObjectNull(registro.get("NRO_VALOR"))) { //CampoMagico
						resultado.setNroValor(registro.get("NRO_VALOR").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("IMPORTE"))) {
						resultado.setImporte((BigDecimal) registro.get("IMPORTE"));
					}

					// Unlike the other dates, FECHA_ALTA is stored as text through String.valueOf.
					// It keeps whatever form the driver's date object prints.
					if (!Validaciones.isObjectNull(registro.get("FECHA_ALTA"))) { 
						resultado.setFechaAlta(String.valueOf(registro.get("FECHA_ALTA")));
					}

					if (!Validaciones.isObjectNull(registro.get("ID_MOTIVO"))) {
						resultado.setIdMotivo(((BigDecimal) registro.get("ID_MOTIVO")).longValue());
					}

					if (!Validaciones.isObjectNull(registro.get("SALDO_DISPONIBLE"))) {
						resultado.setSaldoDisponible((BigDecimal) registro.get("SALDO_DISPONIBLE"));
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_INGRESO_RECIBO"))) {
						// Dates are cast to java.util.Date, which java.sql.Date and Timestamp
						// extend. Any other type throws ClassCastException, which the outer catch
						// wraps.
						resultado.setFechaIngresoRecibo((Date) registro.get("FECHA_INGRESO_RECIBO"));
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_EMISION"))) {
						resultado.setFechaEmision((Date) registro.get("FECHA_EMISION"));
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_TRANSFERENCIA"))) {
						resultado.setFechaTransferencia((Date) registro.get("FECHA_TRANSFERENCIA"));
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_DEPOSITO"))) {
						resultado.setFechaDeposito((Date) registro.get("FECHA_DEPOSITO"));
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_ULTIMO_ESTADO"))) {
						resultado.setFechaUltimoEstado((Date) registro.get("FECHA_ULTIMO_ESTADO"));
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_VENCIMIENTO"))) {
						resultado.setFechaVencimiento((Date) registro.get("FECHA_VENCIMIENTO"));
					}

					if (!Validaciones.isObjectNull(registro.get("ID_TIPO_RETENCION"))) {
						resultado.setIdTipoRetencion(((BigDecimal) registro.get("ID_TIPO_RETENCION")).longValue());
					}

					if (!Validaciones.isObjectNull(registro.get("NRO_CUIT_RETENCION"))) { //CampoMagico
						resultado.setNroCuitRetencion(registro.get("NRO_CUIT_RETENCION").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("PROVINCIA_RETENCION"))) { //CampoMagico
						resultado.setProvinciaRetencion(registro.get("PROVINCIA_RETENCION").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("REFERENCIA_VALOR"))) {
						resultado.setReferenciaValor(registro.get("REFERENCIA_VALOR").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("ID_TIPO_VALOR"))) {
						resultado.setIdTipoValor(((BigDecimal) registro.get("ID_TIPO_VALOR")).longValue());
					}

					if (!Validaciones.isObjectNull(registro.get("ID_EMPRESA"))) { //CampoMagico
						resultado.setIdEmpresa(registro.get("ID_EMPRESA").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("ID_SEGMENTO"))) { //CampoMagico
						resultado.setIdSegmento(registro.get("ID_SEGMENTO").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("FECHA_VALOR"))) {
						resultado.setFechaValor((Date) registro.get("FECHA_VALOR"));
					}

					if (!Validaciones.isObjectNull(registro.get("ID_SEGMENTO_CLIENTE"))) { //CampoMagico
						resultado.setIdSegmentoCliente(registro.get("ID_SEGMENTO_CLIENTE").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("RAZON_SOCIAL_CLIENTE"))) { //CampoMagico
						resultado.setRazonSocialCliente(registro.get("RAZON_SOCIAL_CLIENTE").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("CUIT_CLIENTE"))) { //CampoMagico
						resultado.setCuitCliente(registro.get("CUIT_CLIENTE").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("NUMERO_HOLDING_CLIENTE"))) {
						resultado.setNumHoldingCliente(((BigDecimal) registro.get("NUMERO_HOLDING_CLIENTE"))
								.longValue());
					}

					if (!Validaciones.isObjectNull(registro.get("DESCRIPCION_HOLDING_CLIENTE"))) { //CampoMagico
						resultado.setDescripcionHoldingCliente(registro.get("DESCRIPCION_HOLDING_CLIENTE").toString());
					}

					if (!Validaciones.isObjectNull(registro.get("ID_AGENCIA_NEGOCIO_CLIENTE"))) {
						resultado.setIdAgenciaNegocioCliente(((BigDecimal) registro.get("ID_AGENCIA_NEGOCIO_CLIENTE"))
								.longValue());
					}

					if (!Validaciones.isObjectNull(registro.get("DESCR_AGENCIA_NEGOCIO_CLIENTE"))) { //CampoMagico
						resultado.setDescripcionAgenciaNegocioCliente(registro.get("DESCR_AGENCIA_NEGOCIO_CLIENTE")
								.toString());
					}

					if (!Validaciones.isObjectNull(registro.get("ID_PROVINCIA_CLIENTE"))) { //CampoMagico
						resultado.setIdProvinciaCliente(registro.get("ID_PROVINCIA_CLIENTE").toString());
					}

					// One bean is added per row, in the order the rows arrive. The query has no
					// ORDER BY, so that order is not fixed.
					listaResultado.add(resultado);
				}

			}

			return listaResultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * @param filtro Filtro para VistaSoporteImputacionAutomaticaValoresClientesPuros
	 */
	private QueryParametrosUtil obtenerSQLValores(
			VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro filtro) throws NegocioExcepcion {

		// The SQL is assembled piece by piece. Each placeholder added to it must get its value
		// through qp in the same order.
		StringBuffer consulta = new StringBuffer("");
		QueryParametrosUtil qp = new QueryParametrosUtil();

		// Columns from cliente take a _cliente alias. This keeps them apart from valor columns of
		// the same name, such as id_segmento, and gives the keys that buscarValores reads.
		consulta.append("select valor.id_valor");
		consulta.append("	 , valor.id_cliente_legado");
		consulta.append("	 , valor.nro_valor"); //CampoMagico
		consulta.append("	 , valor.importe");
		consulta.append("	 , valor.fecha_alta");
		consulta.append("	 , valor.id_motivo");
		consulta.append("	 , valor.saldo_disponible");
		consulta.append("	 , valor.fecha_ingreso_recibo");
		consulta.append("	 , valor.fecha_emision");
		consulta.append("	 , valor.fecha_transferencia");
		consulta.append("	 , valor.fecha_deposito");
		consulta.append("	 , valor.fecha_ultimo_estado");
		consulta.append("	 , valor.fecha_vencimiento");
		consulta.append("	 , valor.id_tipo_retencion");
		consulta.append("	 , valor.referencia_valor");
		consulta.append("	 , valor.nro_cuit_retencion"); //CampoMagico
		consulta.append("	 , valor.provincia_retencion"); //CampoMagico
		consulta.append("	 , valor.id_tipo_valor");
		consulta.append("	 , valor.id_empresa"); //CampoMagico
		consulta.append("	 , valor.id_segmento"); //CampoMagico
		consulta.append("	 , valor.fecha_valor");
		consulta.append("	 , cliente.id_segmento as id_segmento_cliente"); //CampoMagico
		consulta.append("	 , cliente.razon_social as razon_social_cliente"); //CampoMagico
		consulta.append("	 , cliente.CUIT as cuit_cliente"); //CampoMagico
		consulta.append("	 , cliente.numero_holding as numero_holding_cliente");
		consulta.append("	 , cliente.descripcion_holding as descripcion_holding_cliente"); //CampoMagico
		consulta.append("	 , cliente.id_agencia_negocio as id_agencia_negocio_cliente");
		consulta.append("	 , cliente.descripcion_agencia_negocio as descr_agencia_negocio_cliente");
		consulta.append("	 , cliente.id_provincia as id_provincia_cliente"); //CampoMagico
		consulta.append(" from shv_sop_busqueda_valores valor");
		// Although the join is a full outer join, the where clause compares cliente columns with
		// bound values. Rows with no matching client have nulls there, so they do not pass.
		consulta.append(" full outer join shv_param_cliente cliente");
		consulta.append(" on cliente.id_cliente_legado = valor.id_cliente_legado");
		// These five placeholders are bound, in this order, by the five if/else blocks below.
		consulta.append(" where cliente.permite_uso_ta = ? ");
		consulta.append("   and cliente.permite_uso_tp = ? ");
		consulta.append("   and cliente.permite_uso_cv = ? ");
		consulta.append("   and cliente.permite_uso_ft = ? ");
		consulta.append("   and cliente.permite_uso_nx = ? ");

		//Solo la empresa del filtro se marca como permitida, el resto como no permitida
		if (EmpresaEnum.TA.equals(filtro.getEmpresaCliente())) {
			qp.addCampoAlQuery(SiNoEnum.SI.name(), Types.VARCHAR);
		} else {
			qp.addCampoAlQuery(SiNoEnum.NO.name(), Types.VARCHAR);
		}

		if (EmpresaEnum.TP.equals(filtro.getEmpresaCliente())) {
			qp.addCampoAlQuery(SiNoEnum.SI.name(), Types.VARCHAR);
		} else {
			qp.addCampoAlQuery(SiNoEnum.NO.name(), Types.VARCHAR);
		}

		if (EmpresaEnum.CV.equals(filtro.getEmpresaCliente())) {
			qp.addCampoAlQuery(SiNoEnum.SI.name(), Types.VARCHAR);
		} else {
			qp.addCampoAlQuery(SiNoEnum.NO.name(), Types.VARCHAR);
		}

		if (EmpresaEnum.FT.equals(filtro.getEmpresaCliente())) {
			qp.addCampoAlQuery(SiNoEnum.SI.name(), Types.VARCHAR);
		} else {
			qp.addCampoAlQuery(SiNoEnum.NO.name(), Types.VARCHAR);
		}

		if (EmpresaEnum.NX.equals(filtro.getEmpresaCliente())) {
			qp.addCampoAlQuery(SiNoEnum.SI.name(), Types.VARCHAR);
		} else {
			qp.addCampoAlQuery(SiNoEnum.NO.name(), Types.VARCHAR);
		}

		//Se arma el filtro para estados
		if (Validaciones.isCollectionNotEmpty(filtro.getListaEstados())) {
			consulta.append(" and valor.id_estado_valor in (");
			String estadoDeValoresString = "";
			for (Estado estadoDeValor : filtro.getListaEstados()) {
				// One "?, " is added per state, and the substring removes the trailing comma and
				// space. For example, two states build "?, ?, ", which becomes "?, ?)". The list
				// is not empty here, so the substring never gets a negative length.
				estadoDeValoresString += "?, ";
				// Each state is bound by its enum name as VARCHAR, in the same order as its
				// placeholder.
				qp.addCampoAlQuery(estadoDeValor.name(), Types.VARCHAR);
			}
			consulta.append(estadoDeValoresString.substring(0, estadoDeValoresString.length() - 2) + ")");
		}

		//Se arma el filtro para los tipos de valores
		String tipoDeValoresEnum = parametroServicio
				.getValorTexto("imputacionAutomaticaValoresClientesPuros.listTipoValorBatch");
		List<TipoValorEnum> tipoDeValores = TipoValorEnum.obtenerListaDeTipoDeValores(tipoDeValoresEnum);
		if (Validaciones.isCollectionNotEmpty(tipoDeValores)) {
			consulta.append(" and valor.id_tipo_valor in (");
			String tipoDeValoresString = "";
			for (TipoValorEnum tipoDeValor : tipoDeValores) {
				tipoDeValoresString += "?, ";
				// The placeholders are built the same way as for states, but each type is bound by
				// its numeric id as INTEGER.
				qp.addCampoAlQuery(tipoDeValor.getIdTipoValor(), Types.INTEGER);
			}
			consulta.append(tipoDeValoresString.substring(0, tipoDeValoresString.length() - 2) + ")");
		}

		// The SQL is set only after all appends, once every parameter has already been added in
		// placeholder order.
		qp.setSql(consulta.toString());

		return qp;
	}
}
