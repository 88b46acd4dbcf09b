package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRetencionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobro;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {


	// *****************************************************************************************************
	// *****************************************************************************************************
	// ****************************** RESULTADOS DE BUSQUEDA DE DESCOBROS **********************************
	// *****************************************************************************************************
	// *****************************************************************************************************	
	/**
	 * Realiza las consultas a las Operaciones de Descobros y retorna los
	 * resultados para mostrarlo en la grilla de resultados
	 * 
	 * @param descobroFiltro
	 * @return
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaDescobro> listarDescobros(VistaSoporteDescobroFiltro descobroFiltro)
			throws PersistenciaExcepcion {
		// Builds one result row per query row. A null column leaves its field unset, and any
		// failure is rethrown as PersistenciaExcepcion.
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaDescobros(descobroFiltro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobro> resultado = new ArrayList<VistaSoporteResultadoBusquedaDescobro>();
			VistaSoporteResultadoBusquedaDescobro reg;
			for (Map<String, Object> archivo : listaResultadoQuery) {
				
				reg = new VistaSoporteResultadoBusquedaDescobro();

				if (!Validaciones.isObjectNull(archivo.get("ID_EMPRESA")))
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO")))
					reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());
				
				// Numeric columns are read as BigDecimal. A different type fails the cast and ends
				// in the catch below.
				if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_COBRO")))
					reg.setIdOperacionCobro(((BigDecimal)archivo.get("ID_OPERACION_COBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_MOTIVO_DESCOBRO")))
					reg.setIdMotivo(((BigDecimal)archivo.get("ID_MOTIVO_DESCOBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION")))
					reg.setDescripcionMotivo(archivo.get("DESCRIPCION").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO")))
					reg.setIdReversion(((BigDecimal)archivo.get("ID_DESCOBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_COBRO")))
					reg.setIdCobro(((BigDecimal)archivo.get("ID_COBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO_PADRE")))
					reg.setIdReversionPadre(((BigDecimal)archivo.get("ID_DESCOBRO_PADRE")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION")))
					reg.setIdOperacionReversion(((BigDecimal)archivo.get("ID_OPERACION")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("FECHA_MODIFICACION")))
					reg.setFechaUltimoEstado(archivo.get("FECHA_MODIFICACION").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA")))
					reg.setAnalista(archivo.get("ID_ANALISTA").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO")))
					reg.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL")))
					reg.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());

				if (!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL")))
					reg.setImporteTotal((BigDecimal) archivo.get("IMPORTE_TOTAL"));

				if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA")))
					reg.setFechaAlta(archivo.get("FECHA_ALTA").toString());

				if (!Validaciones.isObjectNull(archivo.get("FECHA_DERIVACION")))
					reg.setFechaDerivacion(archivo.get("FECHA_DERIVACION").toString());

				if (!Validaciones.isObjectNull(archivo.get("FECHA_REVERSION")))
					reg.setFechaReversion(archivo.get("FECHA_REVERSION").toString());

				if (!Validaciones.isObjectNull(archivo.get("ESTADO")))
					reg.setEstado(archivo.get("ESTADO").toString());

				if (!Validaciones.isObjectNull(archivo.get("subEstado")))
					reg.setSubEstado(archivo.get("subEstado").toString());

				if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION")))
					reg.setDescripcionMotivo(archivo.get("DESCRIPCION").toString());

				if (!Validaciones.isObjectNull(archivo.get("CLIENTE")))
					reg.setCliente(archivo.get("CLIENTE").toString());

				if (!Validaciones.isObjectNull(archivo.get("MONEDA_OPERACION")))
					reg.setMonedaImporte(archivo.get("MONEDA_OPERACION").toString());

				if (!Validaciones.isObjectNull(archivo.get("CODIGO_OPERACION_EXTERNA")))
					reg.setCodigoOperacionExterna(archivo.get("CODIGO_OPERACION_EXTERNA").toString());
				
				// The stored name is shown as the enum's description.
				if (!Validaciones.isObjectNull(archivo.get("TIPO_COBRO")))
					reg.setTipoCobro(TipoCobroEnum.getEnumByName(archivo.get("TIPO_COBRO").toString()).getDescripcion());

				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			// Every exception, including cast and enum lookup failures, is wrapped so callers only
			// handle PersistenciaExcepcion.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Aplica Filtro por Tipo de Medio de Pago, Efectivo, Notas de Credito y Retenciones
	 * @param query
	 * @param parametros
	 * @param filtro
	 * @return
	 */
	private String filtroConsultaCobrosTipoMedioPago(String query, QueryParametrosUtil parametros, VistaSoporteCobroOnlineFiltro filtro) {
		// Every condition appended here adds its values to parametros in the same order as its ?
		// placeholders. Changing one without the other shifts every later binding. When the filter
		// has no medio de pago type, idTipoMedioPago stays empty and the first branch is skipped.
		String idTipoMedioPago = "";
		if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())) {
			// The filter holds the enum's valor, not its id. Only this converted id is used in the
			// first branch and the final else. The branches below compare the raw filter value
			// against getValor for retención and remanente, and against getIdTipoMedioPago for the
			// other groups.
			TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());
			idTipoMedioPago = enumByValor.getIdTipoMedioPago();
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())
				&&( TipoCreditoEnum.CHEQUE.getIdTipoMedioPago().equals(idTipoMedioPago)
				|| TipoCreditoEnum.CHEQUEDIF.getIdTipoMedioPago().equals(idTipoMedioPago) ||
					TipoCreditoEnum.EFECTIVO.getIdTipoMedioPago().equals(idTipoMedioPago) ||
					TipoCreditoEnum.TRANSFERENCIA.getIdTipoMedioPago().equals(idTipoMedioPago) ||
					TipoCreditoEnum.INTERDEPOSITO.getIdTipoMedioPago().equals(idTipoMedioPago))) {
			
			if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? ) ";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);

			} else {
				//Si usuario ingreso nro de cheque o transferencia se incluye el filtro
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? and REFERENCIA_VALOR = ? ) ";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
			}
			
		} else if((!TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago().equals(idTipoMedioPago)) &&
				!TipoCreditoEnum.PAGOACUENTA.getIdTipoMedioPago().equals(idTipoMedioPago)) {
			
			if (TipoCreditoEnum.RETENCION.getValor().equals(filtro.getIdTipoMedioPago())) {
					if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
						query = query + 
								" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO in (?, ?, ?, ?, ?, ?, ?, ? )) ";
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_AL_SELLO.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_SEGURIDAD_SOCIAL.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_GANANCIA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IIBB.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA_RG3349.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_TASAS_MUNICIPALES.getIdTipoMedioPago(), Types.VARCHAR);
					} else {
						query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO "
							+ "in (?, ?, ?, ?, ?, ?, ?, ? ) and REFERENCIA_VALOR = ? ) ";
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_AL_SELLO.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_SEGURIDAD_SOCIAL.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_GANANCIA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IIBB.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA_RG3349.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_TASAS_MUNICIPALES.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
					}

			} else if (TipoCreditoEnum.REMANENTE.getValor().equals(filtro.getIdTipoMedioPago())) {
									
					// Both remanente ids are bound as NUMERIC, unlike the VARCHAR ids used by the
					// other credit types.
					if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
						query = query + 
								" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO in (?, ?))";
						parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_Actualizable(), Types.NUMERIC);
						parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_NO_Actualizable(), Types.NUMERIC);
					} else {
					// With a reference, the remanente must also match the client, account and type
					// code derived from it.
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO "
							+ "in (?, ?) and ID_CLIENTE_LEGADO = ? and CUENTA = ? and CODIGO_TIPO_REMANENTE = ? )";
					parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_Actualizable(), Types.NUMERIC);
					parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_NO_Actualizable(), Types.NUMERIC);
					if (Validaciones.isNumeric(filtro.getRefMP())) {
						//se ase el split de la referencia para mostrar los remanentes que cumplen
						Long nroRefMic = Long.valueOf(filtro.getRefMP());
						String nroRefMicString = nroRefMic.toString();
						// The reference is split from the right: the last digit is the remanente
						// type code, the three before it are the account, and the rest is the
						// client. For example, 1234567890 gives client 123456, account 789 and
						// code 0. The value goes through Long first, so leading zeros are dropped:
						// 0012345678 splits as 1234 / 567 / 8. The reference needs at least four
						// digits.
						String cliente = nroRefMicString.substring(0, nroRefMicString.length() - 4);
						String cuenta = nroRefMicString.substring(nroRefMicString.length() - 4, nroRefMicString.length() - 1);
						String codigoTipoRemanente = nroRefMicString.substring(nroRefMicString.length() - 1);
						parametros.addCampoAlQuery(cliente, Types.NUMERIC);
						parametros.addCampoAlQuery(cuenta, Types.NUMERIC);
						parametros.addCampoAlQuery(codigoTipoRemanente, Types.NUMERIC);
					} else {						
						// A non-numeric reference still binds three nulls so the parameter count
						// matches the three placeholders. A comparison with NULL is never true in
						// SQL, so such a search returns no remanentes.
						parametros.addCampoAlQuery(null, Types.NUMERIC);
						parametros.addCampoAlQuery(null, Types.NUMERIC);
						parametros.addCampoAlQuery(null, Types.NUMERIC);
					  }
					}
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago()) && 
					(TipoCreditoEnum.DESISTIMIENTO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
				|| TipoCreditoEnum.IIBB.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
					|| TipoCreditoEnum.CESION_CREDITOS.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
					|| TipoCreditoEnum.OTRAS_COMPENSACIONES.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago()) 
					|| TipoCreditoEnum.INTERCOMPANY.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
					|| TipoCreditoEnum.PLANPAGO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago()))) {
				
				// Without a reference only the type is filtered. With one, plan de pago matches
				// the client of the medio de pago, and the other types match the acta number.
				if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
					query = query + 
							" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? ) ";
					TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());
					parametros.addCampoAlQuery(enumByValor.getIdTipoMedioPago(), Types.VARCHAR);
				} else if (TipoCreditoEnum.PLANPAGO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago()) && !Validaciones.isNullOrEmpty(filtro.getRefMP())) {
					// Placeholder order is client first, then type, and the bindings below follow
					// it.
					query = query + " and cobro.ID_COBRO in (select cl.id_cobro from shv_cob_ed_medio_pago_cliente cl, SHV_COB_ED_OTROS_MEDIO_PAGO mp where cl.ID_CLIENTE_LEGADO = ? and mp.id_tipo_medio_pago = ? and mp.id_cobro=cl.id_cobro and mp.id_medio_pago = cl.id_medio_pago ) ";
					TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());					
					if (Validaciones.isNumeric(filtro.getRefMP())) {
						Long nroRefMic = Long.valueOf(filtro.getRefMP());
						parametros.addCampoAlQuery(nroRefMic, Types.NUMERIC);
					} else {
						// A null is bound instead of skipping the parameter so that the client
						// placeholder stays first and the type placeholder second. A non-numeric
						// reference then matches no plan de pago.
						parametros.addCampoAlQuery(null, Types.NUMERIC);
					}
					parametros.addCampoAlQuery(enumByValor.getIdTipoMedioPago(), Types.VARCHAR);					
				} else if(!Validaciones.isNullOrEmpty(filtro.getRefMP())) {									
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? and NRO_ACTA = ? ) ";
					TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());
					parametros.addCampoAlQuery(enumByValor.getIdTipoMedioPago(), Types.VARCHAR);
					parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
				}
			} else if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago()) && 
					TipoCreditoEnum.PROVEEDORES.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())) {

				// The subquery is left open so the optional acta condition can be added inside it.
				// It is closed below.
				query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? ";
				// Here the raw filter value is bound, not an id converted through getEnumByValor.
				parametros.addCampoAlQuery(filtro.getIdTipoMedioPago(), Types.VARCHAR);
				if (!Validaciones.isNullOrEmpty(filtro.getRefMP())) {										
					query = query + " and NRO_ACTA = ? ";
					parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);					
				} 
				query = query + ")";
				// The SAP document filter is applied only for proveedores and, below, for líquido
				// producto.
				if (!Validaciones.isNullOrEmpty(filtro.getNroSAP())) {
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_MED_PAG_DOC_CAP where ID_DOCUMENTO = ? )";
					parametros.addCampoAlQuery(filtro.getNroSAP(), Types.VARCHAR);
				}
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago()) && 
					TipoCreditoEnum.LIQUIDOPRODUCTO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())) {
				
				// Left open for the optional subtype and acta conditions, and closed after them.
				query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? ";
				parametros.addCampoAlQuery(filtro.getIdTipoMedioPago(), Types.VARCHAR);
				if (!Validaciones.isNullOrEmpty(filtro.getIdSubtipoCompensacion())) {
					query = query + " and ID_SUBTIPO_OTROS_MEDIO_PAGO = ? ";
					parametros.addCampoAlQuery(filtro.getIdSubtipoCompensacion(), Types.VARCHAR);									
				}
				if (!Validaciones.isNullOrEmpty(filtro.getRefMP())) {										
					query = query + " and NRO_ACTA = ? ";
					parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);					
				} 
				query = query + ")";

				//con DOCUMENTO SAP
				if (!Validaciones.isNullOrEmpty(filtro.getNroSAP())) {
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_MED_PAG_DOC_CAP where ID_DOCUMENTO = ? )";
					parametros.addCampoAlQuery(filtro.getNroSAP(), Types.VARCHAR);
				}
			}

		} else {
			// Reached only when the id is nota de crédito or pago a cuenta. Without a reference
			// only the type is filtered.
			if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? ) ";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);
			} else if ((TipoCreditoEnum.PAGOACUENTA.getIdTipoMedioPago().equals(idTipoMedioPago)
					|| TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago().equals(idTipoMedioPago))
					&& !Validaciones.isNullOrEmpty(filtro.getRefMP())) {
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? and (NRO_REFERENCIA_MIC = ?  or CLASE_COMPROBANTE || '-'|| SUCURSAL_COMPROBANTE || '-' || NUMERO_COMPROBANTE = ?  or (SUCURSAL_COMPROBANTE || '-' || NUMERO_COMPROBANTE = ? and (CLASE_COMPROBANTE <> 'A' or CLASE_COMPROBANTE <> 'B' or CLASE_COMPROBANTE <> 'X' ))) )";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);
				if (Validaciones.isNumeric(filtro.getRefMP())) {
					Long nroRefMic = Long.valueOf(filtro.getRefMP());
					parametros.addCampoAlQuery(nroRefMic, Types.NUMERIC);
				} else {
					// A non-numeric reference cannot match NRO_REFERENCIA_MIC, so that slot gets
					// null. The same text is still bound to the two comprobante comparisons below.
					parametros.addCampoAlQuery(null, Types.NUMERIC);
				}
				parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
			}
		}

		// The caller must pass the same parametros to the search so the added values line up with
		// the returned query.
		return query;
	}

}
