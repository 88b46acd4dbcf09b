package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroHistorial;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroTransaccionFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	/**
	 * Obtenemos el historial de cobro que cumple con el filtro pasado en el parametro.
	 * 
	 * @param filtro Filtro utilizado para la busqueda.
	 * @return El Historial de cobro que cumplen con el filtro pasado.
	 * @throws PersistenciaExcepcion en caso de producirse algun error al acceder a la base de datos.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaCobroHistorial> obtenerHistorialCobro(final VistaSoporteBusquedaCobroHistorialFiltro filtro) throws PersistenciaExcepcion {

		try {
			final QueryParametrosUtil qp = this.obtenerSQLConsultaCobroHistorial(filtro);
			List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaCobroHistorial> resultado = new ArrayList<VistaSoporteResultadoBusquedaCobroHistorial>();
			for (Map<String, Object> archivoQuery : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaCobroHistorial reg = new VistaSoporteResultadoBusquedaCobroHistorial();
				// id_operacion must come back non-null and as a BigDecimal; otherwise the cast or
				// longValue throws, and the catch below wraps it.
				reg.setIdOperacion(((BigDecimal) archivoQuery.get("id_operacion")).longValue());
				reg.setIdOperacionFormateado(archivoQuery.get("id_operacion").toString());
				// Null columns skip their setter, so those fields keep whatever default the bean
				// has.
				if (!Validaciones.isObjectNull(archivoQuery.get("estado"))) {
					reg.setEstadoModificacion(archivoQuery.get("estado").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("subestado"))) {
					reg.setMarcaModificacion(archivoQuery.get("subestado").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("usuario_modificacion"))) {
					reg.setIdUsuarioModificacion(archivoQuery.get("usuario_modificacion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("fecha_modificacion"))) {
					reg.setFechaModificacion(archivoQuery.get("fecha_modificacion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("observacion"))) {
					reg.setObservaciones(archivoQuery.get("observacion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("mensaje_estado"))) {
					reg.setMensajeError(archivoQuery.get("mensaje_estado").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("numero_transaccion"))) {
					reg.setNumeroTransaccion(archivoQuery.get("numero_transaccion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("numero_transaccion"))) {
					reg.setNumeroTransaccion(archivoQuery.get("numero_transaccion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("numero_transaccion_ficticio"))) {
					reg.setNumeroTransaccionFicticio(archivoQuery.get("numero_transaccion_ficticio").toString());
				}
				// The debit document text is built only when both the type and the number are
				// present.
				if (!Validaciones.isObjectNull(archivoQuery.get("tipo_comprobante")) &&
						!Validaciones.isObjectNull(archivoQuery.get("numero_documento"))) {
					// If the name matches no enum constant, the raw tipo_comprobante text is used
					// in place of the description.
					TipoComprobanteEnum tipoComprobante = TipoComprobanteEnum.getEnumByName(archivoQuery.get("tipo_comprobante").toString());
					String numeroDocumento = "";
					// "--" means there is no number, so only the type text is shown. A single
					// leading "-" is stripped, so "-123" becomes "<type> 123".
					if (!"--".equals(archivoQuery.get("numero_documento").toString())) {
						if (archivoQuery.get("numero_documento").toString().startsWith("-")) {
							numeroDocumento = " " + archivoQuery.get("numero_documento").toString().substring(1);
						} else {
							numeroDocumento = " " + archivoQuery.get("numero_documento").toString();
						}
					}
					reg.setNumeroDocumentoDebito((!Validaciones.isObjectNull(tipoComprobante)?tipoComprobante.getDescripcion():archivoQuery.get("tipo_comprobante").toString()) + numeroDocumento);
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("importe_cobrar"))) {
					reg.setImporte(archivoQuery.get("importe_cobrar").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("fecha_valor"))) {
					reg.setFechaCobro(archivoQuery.get("fecha_valor").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("referencia"))) {
					reg.setRefMedioPago(archivoQuery.get("referencia").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("acuerdo_traslado_cargo"))) {
					reg.setAcuerdoTrasladoCargo(archivoQuery.get("acuerdo_traslado_cargo").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("observacion_sist_soc"))) {
					reg.setObservacionSistSoc(archivoQuery.get("observacion_sist_soc").toString());
				}
				resultado.add(reg);
			}
			return resultado;
		}
		catch (Exception e) {
			// Every failure, including cast and null errors from row mapping, reaches callers as
			// PersistenciaExcepcion with the original as cause.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Obtenemos la sentencia SQL para realizar la consulta a la DB.
	 * 
	 * @param filtro Filtro utilizado para la busqueda.
	 * @return El SQL para realizar la consulta.
	 */
	private QueryParametrosUtil obtenerSQLConsultaCobroTransaccion(VistaSoporteCobroTransaccionFiltro filtro) {

		final StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		consulta.append("SELECT * FROM SHV_SOP_COBROS_GRILLA_TRANSAC ");
		// ID_COBRO takes precedence over ID_OPERACION. With neither set, no WHERE is added and the
		// whole view is returned.
		if (!Validaciones.isObjectNull(filtro.getIdCobro())) {
			if (!Validaciones.isObjectNull(filtro.getSistema()) &&
					!Validaciones.isObjectNull(filtro.getSociedad())) {
				// The outer query does not filter by ID_COBRO. It returns every row whose
				// formatted transaction number appears among this cobro's rows for the given
				// SISTEMA and ID_SOCIEDAD.
				consulta.append(" where NUMERO_TRANSACCION_FORMATEADO in ( SELECT NUMERO_TRANSACCION_FORMATEADO FROM SHV_SOP_COBROS_GRILLA_TRANSAC ");
				consulta.append(" where ID_COBRO = ? ");
				// Parameters are added in the same order as their "?" placeholders, and that order
				// must be kept.
				parametros.addCampoAlQuery(filtro.getIdCobro(), Types.NUMERIC);
				consulta.append(" and SISTEMA = ? ");
				parametros.addCampoAlQuery(filtro.getSistema(), Types.VARCHAR);
				consulta.append(" and ID_SOCIEDAD = ? )");
				parametros.addCampoAlQuery(filtro.getSociedad(), Types.VARCHAR);
			} else {
				consulta.append(" where ID_COBRO = ? ");
				parametros.addCampoAlQuery(filtro.getIdCobro(), Types.NUMERIC);
			}
		} else {
			if (!Validaciones.isObjectNull(filtro.getIdOperacion())) {
				consulta.append(" where ID_OPERACION = ? ");
				parametros.addCampoAlQuery(filtro.getIdOperacion(), Types.NUMERIC);
			}
		}
		// Rows of one transaction stay together, ordered by origin system, voucher type and
		// subtype.
		consulta.append(" ORDER BY NUMERO_TRANSACCION_FORMATEADO ASC, SISTEMA_ORIGEN_DOCUMENTO ASC, TIPO_COMPROBANTE ASC, SUBTIPO_DOCUMENTO ASC ");
		parametros.setSql(consulta.toString());
		return parametros;
	}

}
