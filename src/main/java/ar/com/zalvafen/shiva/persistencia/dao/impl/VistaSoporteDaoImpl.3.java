package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	private QueryParametrosUtil obtenerSQLBuscarValoresParametros(VistaSoporteBusquedaValoresFiltro filtro) {

		// armado de la consulta para la busqueda
		StringBuffer consulta = new StringBuffer();
		StringBuffer condicion = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("SELECT * FROM SHV_SOP_BUSQUEDA_VALORES WHERE ");

		if (!Validaciones.isNullOrEmpty(filtro.getIdValor())
				&& Validaciones.isNullOrEmpty(filtro.getNroBoletaFiltro())
				&& Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltro()) 
				&& Validaciones.isNullOrEmpty(filtro.getIdCobroShivaFiltro()) ) {

			condicion.append(" ID_VALOR = ? ");

			parametros.addCampoAlQuery(filtro.getIdValor(), Types.NUMERIC);

		} else if (Validaciones.isCollectionNotEmpty(filtro.getIdValores())) {

			String queryValores = " ID_VALOR in ";
			String valores = "(";

			for (Long idValores : filtro.getIdValores()) {
				valores += "?, ";
				parametros.addCampoAlQuery(idValores, Types.NUMERIC);
			}

			if (valores.length() > 3) {
				valores = valores.substring(0, valores.length() - 2) + ")";
			}

			queryValores += valores;
			condicion.append(queryValores);

		} else if (Validaciones.isCollectionNotEmpty(filtro.getListaBoletas())) {

			String queryBoletas = " ID_BOLETA in (";
			String boletas = "";

			for (String idBoleta : filtro.getListaBoletas()) {
				boletas += "?, ";
				parametros.addCampoAlQuery(idBoleta, Types.VARCHAR);
			}

			queryBoletas += boletas.substring(0, boletas.length() - 2) + ")";

			condicion.append(queryBoletas);

		} else if (filtro.isCobroOnlineCreditosShiva() && Validaciones.isCollectionNotEmpty(filtro.getIdClientesLegado())) {

			condicion.append(" ID_ESTADO_VALOR <> ? ");

			parametros.addCampoAlQuery(Estado.VAL_NO_DISPONIBLE, Types.VARCHAR);

			// id de cliente en lagado
			String queryClientes = "  AND ID_CLIENTE_LEGADO in (";
			String clientes = "";

			for (String idCliente : filtro.getIdClientesLegado()) {
				clientes += "?, ";
				parametros.addCampoAlQuery(idCliente, Types.VARCHAR);
			}

			queryClientes += clientes.substring(0, clientes.length() - 2) + ")";

			condicion.append(queryClientes);

			// id de estado
			String queryEstados = " AND ID_ESTADO_VALOR in (";
			String estados = "";

			for (String idEstado : filtro.getIdEstados()) {
				estados += "?, ";
				parametros.addCampoAlQuery(idEstado, Types.VARCHAR);
			}

			queryEstados += estados.substring(0, estados.length() - 2) + ")";

			condicion.append(queryEstados);

			// fecha de busqueda
			if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_BUSQUEDA, ?) BETWEEN TO_DATE(?,? )  AND TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_BUSQUEDA, ?) >= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);

			} else if (Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_BUSQUEDA, ?) <= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				
			}
			
			
			if (Validaciones.isCollectionNotEmpty(filtro.getListaTipoValor())) {
				// id del tipo de valor 
				String query = " AND ID_TIPO_VALOR in (";
				String datos = "";

				for (String id : filtro.getListaTipoValor()) {
					datos += "?, ";
					parametros.addCampoAlQuery(id, Types.VARCHAR);
				}

				query += datos.substring(0, datos.length() - 2) + ")";
				condicion.append(query);
				
			
			}

		} else {

			// por defecto siempre se excluyen los valores no disponibles
			condicion.append(" ID_ESTADO_VALOR <> ? ");

			parametros.addCampoAlQuery(Estado.VAL_NO_DISPONIBLE, Types.VARCHAR);

			// *Agregamos las condiciones de Numero de documento contable, acuerdo, el estado del valor y el tiempo en que se dio de alta.
			if (!Validaciones.isNullEmptyOrDash(filtro.getNumeroDocumentoContable())) {
				condicion.append(" AND NUMERO_DOCUMENTO_CONTABLE = ? ");
				parametros.addCampoAlQuery(filtro.getNumeroDocumentoContable(), Types.VARCHAR);
			}

			if (!Validaciones.isNullEmptyOrDash(filtro.getAcuerdo())) {
				condicion.append(" AND ACUERDO = ? ");
				parametros.addCampoAlQuery(filtro.getAcuerdo(), Types.NUMERIC);
			}

			if (Validaciones.isCollectionNotEmpty(filtro.getIdEstados())) {

				String queryEstados = " AND ID_ESTADO_VALOR in (";
				String estados = "";

				for (String idEstado : filtro.getIdEstados()) {
					estados += "?, ";
					parametros.addCampoAlQuery(idEstado, Types.VARCHAR);
				}

				queryEstados += estados.substring(0, estados.length() - 2) + ")";

				condicion.append(queryEstados);
			}

			if (Validaciones.isCollectionNotEmpty(filtro.getIdClientesLegado())) {

				String queryClientes = " AND ID_CLIENTE_LEGADO in (";
				String clientes = "";

				for (String idCliente : filtro.getIdClientesLegado()) {
					clientes += "?, ";
					parametros.addCampoAlQuery(idCliente, Types.VARCHAR);
				}

				queryClientes += clientes.substring(0, clientes.length() - 2) + ")";

				condicion.append(queryClientes);
			}

			// Fecha en que se dio de alta.
			if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {

				condicion.append(" AND TO_DATE(FECHA_ALTA, ?) BETWEEN TO_DATE(?,? )  AND TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_ALTA, ?) >= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);

			} else if (Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_ALTA, ?) <= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
				condicion.append(" AND ID_EMPRESA = ? ");
				parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())
					&& !filtro.getIdSegmento().equals("TODOS_LOS_SEGMENTOS")) {
				condicion.append(" AND ID_SEGMENTO = ? ");
				parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getIdEstado())) {
				condicion.append(" AND ID_ESTADO_VALOR = ? ");
				parametros.addCampoAlQuery(filtro.getIdEstado(), Types.VARCHAR);

			}

			if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde()) && !Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
				condicion.append(" AND IMPORTE BETWEEN ? AND ? ");
				// Parseo y seteo el ImporteDesde
				BigDecimal importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteDesde());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
				// Parseo y seteo el ImporteHasta.
				importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteHasta());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);

			} else {
				if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
					condicion.append(" AND IMPORTE >= ? ");
					// Parseo y seteo el ImporteDesde
					BigDecimal importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteDesde());
					parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
				}

				if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
					condicion.append(" AND IMPORTE <= ? ");
					// Parseo y seteo el ImporteHasta.
					BigDecimal importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteHasta());
					parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);

				}
			}

			if (!"TODOS_LOS_SEGMENTOS".equals(filtro.getIdSegmento())
					&& !Validaciones.isObjectNull(filtro.getUsuarioLogeado()) && filtro.getUsuarioLogeado().esAnalista()) {
				// cuando es un analista, solo trae los valores donde es analista o copropietario
				condicion.append(" AND (UPPER(ID_ANALISTA) = ? OR UPPER(ID_COPROPIETARIO) = ? ) ");
				parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getIdUsuario().toUpperCase(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getIdUsuario().toUpperCase(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getAnalistaFiltro())) {
				condicion.append(" AND (UPPER(ID_ANALISTA) = ? OR UPPER(ID_COPROPIETARIO) = ? OR UPPER(ID_ANALISTA_TEAM_COMERCIAL) = ?) ");
				parametros.addCampoAlQuery(filtro.getAnalistaFiltro().toUpperCase(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getAnalistaFiltro().toUpperCase(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getAnalistaFiltro().toUpperCase(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getNroBoletaFiltro())) {
				condicion.append(" AND NRO_BOLETA = ? ");
				parametros.addCampoAlQuery(filtro.getNroBoletaFiltro(), Types.NUMERIC);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltro())) {
				condicion.append(" AND REFERENCIA_VALOR = ? ");
				parametros.addCampoAlQuery(filtro.getReferenciaDelValorFiltro(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltroLike())) {
				condicion.append(" AND REFERENCIA_VALOR LIKE ? ");
				parametros.addCampoAlQuery(filtro.getReferenciaDelValorFiltroLike(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getIdValor())) {
				condicion.append(" AND ID_VALOR = ? ");
				parametros.addCampoAlQuery(filtro.getIdValor(), Types.NUMERIC);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getIdBanco())) {

				// id de banco
				condicion.append(" AND ID_BANCO_ORIGEN = ? ");
				parametros.addCampoAlQuery(filtro.getIdBanco(), Types.VARCHAR);

			} else if (!Validaciones.isNullEmptyOrDash(filtro.getIdBancos())) {

				StringBuffer query = new StringBuffer();

				if (!Validaciones.isObjectNull(condicion)) {
					query.append(" AND ID_BANCO_ORIGEN in (");
				} else {
					query.append(" ID_BANCO_ORIGEN in (");
				}

				StringBuffer datos = new StringBuffer();
				String[] vectorIdBancos = filtro.getIdBancos().split("-");

				for (String idBanco : vectorIdBancos) {
					datos.append("?, ");
					parametros.addCampoAlQuery(idBanco, Types.VARCHAR);
				}
				query.append(datos.toString().substring(0, datos.length() - 2) + ")");

				condicion.append(query.toString());

			}

			if (Validaciones.isCollectionNotEmpty(filtro.getIdValorDeBusqueraPorFiltroCobro())) {

				String query = "";

				if (!Validaciones.isObjectNull(condicion)) {
					query = " AND ID_VALOR in (";
				} else {
					query = " ID_VALOR in (";
				}

				String datos = "";

				for (Long idValorDeBusquedaPorFiltroCobro : filtro.getIdValorDeBusqueraPorFiltroCobro()) {
					datos += "?, ";
					parametros.addCampoAlQuery(idValorDeBusquedaPorFiltroCobro, Types.NUMERIC);
				}

				query += datos.substring(0, datos.length() - 2) + ")";
				condicion.append(query);
			}

			if (Validaciones.isCollectionNotEmpty(filtro.getListaTipoValor())) {
				// id del tipo de valor 
				String query = "";

				if (!Validaciones.isObjectNull(condicion)) {
					query = " AND ID_TIPO_VALOR in (";
				} else {
					query = " ID_TIPO_VALOR in (";
				}
				
				String datos = "";

				for (String id : filtro.getListaTipoValor()) {
					datos += "?, ";
					parametros.addCampoAlQuery(id, Types.VARCHAR);
				}

				query += datos.substring(0, datos.length() - 2) + ")";
				condicion.append(query);
				
			
			}

			if (!Validaciones.isNullOrEmpty(filtro.getFechaVencimiento())) {
				condicion.append(" AND FECHA_VENCIMIENTO = TO_DATE(?, 'dd/mm/yyyy hh24:mi:ss') ");
				parametros.addCampoAlQuery(filtro.getFechaVencimiento() + " 00:00:00", Types.VARCHAR);
			}


			if (!Validaciones.isNullOrEmpty(filtro.getSqlOrder())) {
				condicion.append(filtro.getSqlOrder());
			}

		}

		parametros.setSql(consulta.append(condicion).toString());

		return parametros;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao#buscarTalonarios(ar.
	 * com.telecom.shiva.presentacion.bean.filtro.TalonarioFiltro)
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaTalonarios> buscarTalonarios(TalonarioFiltro filtro) throws PersistenciaExcepcion {

		try {

			QueryParametrosUtil qp = obtenerSQLBuscarTalonariosParametros(filtro);

			List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaTalonarios> resultado = new ArrayList<VistaSoporteResultadoBusquedaTalonarios>();

			for (Map<String, Object> archivo : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaTalonarios reg = new VistaSoporteResultadoBusquedaTalonarios();
				if (!Validaciones.isObjectNull(archivo.get("ID_TALONARIO"))) {
					reg.setIdTalonario(((BigDecimal) archivo.get("ID_TALONARIO")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))) {
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))) {
					reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("EMPRESA"))) {
					reg.setEmpresa(archivo.get("EMPRESA").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("SEGMENTO"))) {
					reg.setSegmento(archivo.get("SEGMENTO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_ESTADO"))) {
					reg.setIdEstado(archivo.get("ID_ESTADO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
					reg.setEstado(archivo.get("ESTADO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("NUMERO_SERIE"))) {
					reg.setNumeroSerie(((BigDecimal) archivo.get("NUMERO_SERIE")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("RANGO_DESDE"))) {
					reg.setRangoDesde(((BigDecimal) archivo.get("RANGO_DESDE")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("RANGO_HASTA"))) {
					reg.setRangoHasta(((BigDecimal) archivo.get("RANGO_HASTA")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))) {
					reg.setFechaAlta((Date) archivo.get("FECHA_ALTA"));
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_ALTA"))) {
					reg.setUsuarioAlta(archivo.get("USUARIO_ALTA").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_ASIGNACION"))) {
					reg.setFechaAsignacion(archivo.get("FECHA_ASIGNACION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_ASIGNACION"))) {
					reg.setUsuarioAsignacion(archivo.get("USUARIO_ASIGNACION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("GESTOR_ASIGNADO"))) {
					reg.setGestorAsignado(archivo.get("GESTOR_ASIGNADO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_RENDICION"))) {
					reg.setFechaRendicion(archivo.get("FECHA_RENDICION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_RENDICION"))) {
					reg.setUsuarioRendicion(archivo.get("USUARIO_RENDICION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_APROBACION_RENDICION"))) {
					reg.setFechaAprobacionRendicion(archivo.get("FECHA_APROBACION_RENDICION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_APROBACION_RENDICION"))) {
					reg.setUsuarioAprobacionRendicion(archivo.get("USUARIO_APROBACION_RENDICION").toString());
				}

				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}

	}
}
