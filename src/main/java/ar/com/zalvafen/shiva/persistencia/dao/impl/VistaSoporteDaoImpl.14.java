package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSopExcepcionMorosidad;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ExcepcionMorosidadFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reads support views and cobro CAP tables and maps each result row into PDF beans. Absent columns
 * leave the bean field unset.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	@Override
	public List<VistaSoporteConsultaDeudaPdfCap> obtenerRegistrosDeudaPdf(Long idOperacion) throws PersistenciaExcepcion {
		try {
			List<Map<String, Object>> listaResultadoQuery = null;
	        StringBuffer consulta = new StringBuffer();	
			QueryParametrosUtil qp = new QueryParametrosUtil();
			List<VistaSoporteConsultaDeudaPdfCap> lista = new ArrayList<>();	
			consulta.append(" select * from SHV_SOP_BUSQ_REGIS_DEUDA_PDF where id_operacion =? ");
			qp.setSql(consulta.toString());
			qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
			listaResultadoQuery = this.buscarUsandoSQL(qp);
	        // A null result yields an empty list rather than null.
	        if (!Validaciones.isObjectNull(listaResultadoQuery)) {					       
		        for (Map<String, Object> resultado : listaResultadoQuery) {
		        	VistaSoporteConsultaDeudaPdfCap registro = new VistaSoporteConsultaDeudaPdfCap();			        	
		        	if(!Validaciones.isObjectNull(resultado.get("Sistema"))) {
		        		// Looks the system up by its short description first and falls back to the
		        		// enum name.
		        		if(!Validaciones.isObjectNull(SistemaEnum.getEnumByDescripcionCorta(resultado.get("Sistema").toString()))) {
		        			registro.setSistema(SistemaEnum.getEnumByDescripcionCorta(resultado.get("Sistema").toString())); 
		        		} else {
		        			registro.setSistema(SistemaEnum.getEnumByName(resultado.get("Sistema").toString()));
		        		}
		        		
		        	}		        	
		        	if(!Validaciones.isObjectNull(resultado.get("sociedad"))) {
		        		registro.setSociedad(SociedadEnum.getEnumByName(resultado.get("sociedad").toString()));
		        	}
		        	if(!Validaciones.isObjectNull(resultado.get("id_cliente_legado"))) {
		        		registro.setCliente(resultado.get("id_cliente_legado").toString());
		        	}
					if(!Validaciones.isObjectNull(resultado.get("tipo_comprobante"))) {
						registro.setTipo(resultado.get("tipo_comprobante").toString());
					}
					if(!Validaciones.isObjectNull(resultado.get("numero_documento"))) {
						registro.setNroDeComprobante(resultado.get("numero_documento").toString());
					}
					if(!Validaciones.isObjectNull(resultado.get("numero_referencia"))) {
						registro.setNroReferencia(resultado.get("numero_referencia").toString());
					}	
					if(!Validaciones.isObjectNull(resultado.get("razon_social"))) {
						registro.setRazonSocial(resultado.get("razon_social").toString());
					}	
					if(!Validaciones.isObjectNull(resultado.get("fecha_vencimiento"))) {
						registro.setFechaDateVto((Date) resultado.get("fecha_vencimiento"));
					}
					if(!Validaciones.isObjectNull(resultado.get("fecha_emision"))) {
						registro.setFechaEmision((Date) resultado.get("fecha_emision"));
					}
					if(!Validaciones.isObjectNull(resultado.get("moneda"))) {
						registro.setMoneda(MonedaEnum.getEnumByName(resultado.get("moneda").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("moneda_importe"))) {
						registro.setMonedaImporte(MonedaEnum.getEnumByName(resultado.get("moneda_importe").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("importe_original"))) {
						registro.setImporteOrigen(new BigDecimal(resultado.get("importe_original").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("importe_a_cobrar"))) {
						registro.setImporteACobrar(new BigDecimal(resultado.get("importe_a_cobrar").toString()));
						// The same amount to collect also fills the pesos-to-compensate field.
						registro.setaCompensarEnPesos(new BigDecimal(resultado.get("importe_a_cobrar").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("monto_reclamado"))) {
						// Rounded half up to two decimals, so 10.005 becomes 10.01.
						registro.setMontoReclamado(new BigDecimal(resultado.get("monto_reclamado").toString()).setScale(2, BigDecimal.ROUND_HALF_UP));
					}
															
					// Moneda must be set by this point. A null "moneda" column makes this call
					// throw, and the catch turns that into a PersistenciaExcepcion for the whole
					// list.
					if(registro.getMoneda().equals(registro.getMonedaImporte())) {
						if(!Validaciones.isObjectNull(resultado.get("tipo_de_cambio"))) {
							// When the debt and the amount share a currency, no exchange rate is
							// kept, even if the view supplies one.
							registro.setTipoCambio(null);
						}		
						
						if(!Validaciones.isObjectNull(resultado.get("saldo"))) {
							registro.setSaldo(new BigDecimal(resultado.get("saldo").toString())); 	
						}						
					} else {
						if(!Validaciones.isObjectNull(resultado.get("saldo_actual_origen"))) {
							registro.setSaldoActual(new BigDecimal(resultado.get("saldo_actual_origen").toString())); 	
						}
						if(!Validaciones.isObjectNull(resultado.get("tipo_de_cambio"))) {
							registro.setTipoCambio(new BigDecimal(resultado.get("tipo_de_cambio").toString())); 	
						}

						if(!Validaciones.isObjectNull(resultado.get("saldo_origen"))) {
							registro.setSaldo(new BigDecimal(resultado.get("saldo_origen").toString())); 	
						}						
					}
				
					lista.add(registro);					 
		        }
			}			
	        return lista;
		} catch (Exception e) {
			// Any failure while mapping rows discards the partial list and rethrows as
			// PersistenciaExcepcion.
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}


	@Override
	public List<VistaSoporteConsultaCapPdfCap> obtenerRegistrosCapPdf(Long idCobro) throws PersistenciaExcepcion {
		try {
		List<Map<String, Object>> listaResultadoQuery = null;
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil qp = new QueryParametrosUtil();
		List<VistaSoporteConsultaCapPdfCap> lista = new ArrayList<>();	
		consulta.append("Select ");
		consulta.append("scmpdcd.id_sociedad AS COD_SOCIEDAD, ");
		consulta.append("scmpdcd.numero_doc_sap    AS NUMERO_DOC_SAP, ");
		consulta.append("sum (scmpdcd.importe_reglon_mon_origen_emis)    AS monto_reclamado, ");
		consulta.append("scmpdcd.FECHA_EMISION    AS FECHA_EMISION, ");
		consulta.append("scmpdcd.numero_legal_doc_proveedor AS NUMERO_LEGAL, ");
		consulta.append("scmpdcd.moneda_doc_proveedor AS MONEDA, ");
		consulta.append("scmpdcd.IMPORTE_TOTAL_MON_ORIGEN_EMIS AS IMPORTE_ORIGEN, ");
		// NVL counts a missing blocked amount as zero, so a total of 1000 with no block gives
		// 1000. The same expression is repeated in the GROUP BY because it is not aggregated.
		consulta.append("scmpdcd.importe_total_mon_origen_emis -  NVL(imp_tot_mon_ori_doc_blo_pesos,0) AS SALDO_ACTUAL, ");
		consulta.append("scmpdcd.tipo_cambio_registrado_sap AS TIPO_CAMBIO_EMISION, ");
		consulta.append("scmpdcd.TIPO_CAMBIO_A_FECH_TIPO_CAMBIO AS TIPO_CAMBIO_SHIVA, ");
		// A_COMPENSAR is the line sum in origin currency when the document and the payment share a
		// currency. Otherwise it sums the pesos lines at the SHIVA-date rate when
		// CHECK_SIN_DIFERENCIA_CAMBIO is 'NO', and at the emission-date rate for any other value.
		consulta.append("CASE ");
		consulta.append("WHEN scmpdcd.moneda_doc_proveedor = scmpdc.moneda ");
		consulta.append("THEN sum(scmpdcd.importe_reglon_mon_origen_emis) ");

		consulta.append("ELSE CASE ");
		consulta.append("WHEN scmpdcd.CHECK_SIN_DIFERENCIA_CAMBIO = 'NO' ");
		consulta.append("THEN sum(scmpdcd.IMPORTE_REGLON_PESOS_FEC_SHIVA) ");
		consulta.append("ELSE ");
		consulta.append("sum(scmpdcd.IMPORTE_REGLON_PESOS_FEC_EMIS) ");
		consulta.append("END ");
		consulta.append("END as A_COMPENSAR, ");
		consulta.append("scmpdcd.CHECK_SIN_DIFERENCIA_CAMBIO AS SIN_DIFERECIA_CAMBIO, ");
		consulta.append("scmpdcd.SALDO_PES_EMI_DOC_NO_PESOS AS SALDO, ");
		consulta.append("scmpdcd.SALDO_PES_COBRO_DOC_NO_PESOS AS SALDO_PES_COBRO, ");
		consulta.append("scmpdc.moneda AS MONEDA_COBRO ");
		consulta.append("From shv_cob_med_pag_doc_cap_detall scmpdcd left join ");
		consulta.append("shv_cob_med_pag_doc_cap scmpdc ON (scmpdcd.id_medio_pago_doc_cap = scmpdc.id_medio_pago_doc_cap) ");
		consulta.append("where scmpdc.id_cobro = ? ");
		consulta.append("group by scmpdcd.id_sociedad, scmpdcd.numero_doc_sap, scmpdcd.FECHA_EMISION, scmpdcd.numero_legal_doc_proveedor, scmpdcd.moneda_doc_proveedor, ");
		consulta.append("scmpdcd.IMPORTE_TOTAL_MON_ORIGEN_EMIS, scmpdcd.tipo_cambio_registrado_sap, scmpdcd.TIPO_CAMBIO_A_FECH_TIPO_CAMBIO, ");
		consulta.append("scmpdcd.CHECK_SIN_DIFERENCIA_CAMBIO, ");
		consulta.append("scmpdcd.SALDO_PES_EMI_DOC_NO_PESOS, scmpdcd.SALDO_PES_COBRO_DOC_NO_PESOS, scmpdc.moneda, scmpdcd.importe_total_mon_origen_emis -  NVL(imp_tot_mon_ori_doc_blo_pesos,0) ");

		qp.addCampoAlQuery(idCobro, Types.VARCHAR);
		qp.setSql(consulta.toString());
		listaResultadoQuery = this.buscarUsandoSQL(qp);
        if (!Validaciones.isObjectNull(listaResultadoQuery)) {					       
	        for (Map<String, Object> resultado : listaResultadoQuery) {
	        	// Each grouped row becomes one CAP record. Exchange rate and claimed amount depend
	        	// on whether the document and payment currencies match.
	        	VistaSoporteConsultaCapPdfCap registro = new VistaSoporteConsultaCapPdfCap();	
				if(!Validaciones.isObjectNull(resultado.get("COD_SOCIEDAD"))) {
					registro.setCodigoSociedad(resultado.get("COD_SOCIEDAD").toString());
				}
				if(!Validaciones.isObjectNull(resultado.get("NUMERO_DOC_SAP"))) {
					registro.setNumeroDocumentoSap(resultado.get("NUMERO_DOC_SAP").toString());
				}
				if(!Validaciones.isObjectNull(resultado.get("NUMERO_LEGAL"))) {
					registro.setNroDeComprobante(resultado.get("NUMERO_LEGAL").toString());
				}
				if(!Validaciones.isObjectNull(resultado.get("FECHA_EMISION"))) {
					registro.setFechaEmision((Date) resultado.get("FECHA_EMISION"));
				}
				if(!Validaciones.isObjectNull(resultado.get("MONEDA"))) {
					registro.setMoneda(MonedaEnum.getEnumByName(resultado.get("MONEDA").toString()));
				}
				if(!Validaciones.isObjectNull(resultado.get("IMPORTE_ORIGEN"))) {
					registro.setImporteOrigen(new BigDecimal(resultado.get("IMPORTE_ORIGEN").toString()));
				}
				if(!Validaciones.isObjectNull(resultado.get("SALDO_ACTUAL"))) {
					registro.setSaldoActual(new BigDecimal(resultado.get("SALDO_ACTUAL").toString()));
				}
				if(!Validaciones.isObjectNull(resultado.get("A_COMPENSAR"))) {
					registro.setaCompensarEnPesos(new BigDecimal(resultado.get("A_COMPENSAR").toString()));
				}
				
				if(!Validaciones.isObjectNull(resultado.get("MONEDA_COBRO")) 
						&& !Validaciones.isObjectNull(resultado.get("MONEDA"))) {
					MonedaEnum monedaCobro = MonedaEnum.getEnumByName(resultado.get("MONEDA_COBRO").toString());
					// Moneda is set again from the same column as above.
					registro.setMoneda(MonedaEnum.getEnumByName(resultado.get("MONEDA").toString()));
					
					if(registro.getMoneda().equals(monedaCobro)) {
						registro.setTipoCambio(null);
						if(!Validaciones.isObjectNull(resultado.get("SALDO"))) {
								// Same currency: claimed amount is SALDO minus A_COMPENSAR, e.g.
								// 500 - 200 = 300. A_COMPENSAR must be present here, or the
								// subtraction throws.
								registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(registro.getaCompensarEnPesos()));
						}
						 					
					} else {
						
						// SIN_DIFERECIA_CAMBIO must be non-null here. "SI" uses the emission
						// exchange rate and any other value uses the SHIVA rate.
						if(SiNoEnum.SI.name().equals(resultado.get("SIN_DIFERECIA_CAMBIO").toString())) {
							if(!Validaciones.isObjectNull(resultado.get("TIPO_CAMBIO_EMISION"))) {
								registro.setTipoCambio(new BigDecimal(resultado.get("TIPO_CAMBIO_EMISION").toString()));
							}	
															
								if(!Validaciones.isObjectNull(resultado.get("SALDO"))) {
									// Without a summed claimed amount, A_COMPENSAR is subtracted
									// from SALDO instead.
									if(Validaciones.isObjectNull(resultado.get("monto_reclamado"))) {										
										registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(registro.getaCompensarEnPesos()));
									} else {
										registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(new BigDecimal(resultado.get("monto_reclamado").toString())));
									}
								}
								
								
						} else {
							if(!Validaciones.isObjectNull(resultado.get("TIPO_CAMBIO_SHIVA"))) {
								registro.setTipoCambio(new BigDecimal(resultado.get("TIPO_CAMBIO_SHIVA").toString()));
							}	
								
								if(!Validaciones.isObjectNull(resultado.get("SALDO")) 
										&& !Validaciones.isObjectNull(resultado.get("Monto_reclamado")) ) {
									registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(new BigDecimal(resultado.get("monto_reclamado").toString())));									
								}	
								
		
							
						}
					}
				}
	        	lista.add(registro);				
	        }
		}
        return lista;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	@Override
	public List<ShvSopExcepcionMorosidad> obtenerRegistrosExcepcionMorosidad(ExcepcionMorosidadFiltro filtro) throws PersistenciaExcepcion {
		StringBuilder consulta = new StringBuilder("from ShvSopExcepcionMorosidad excepcionMorosidad");
		consulta.append(" where not exists (");
		consulta.append(" from ShvParamCliente As cli");
		consulta.append(" where cli.idClienteLegado = excepcionMorosidad.cliente");
		// Drops exceptions whose client has a parameter row with any company other than TA.
		// Clients with no parameter row at all are kept.
		consulta.append(" and cli.empresa.idEmpresa != ? )");
		// BETWEEN includes both the start and the end date.
		consulta.append(" and excepcionMorosidad.fechaModificacionUltimoEstado BETWEEN ? AND ? ");
		// Fixed order so rows of the same transaction and invoice appear together.
		consulta.append(" ORDER BY excepcionMorosidad.numeroTransaccionFormateado ASC, excepcionMorosidad.idFactura ASC, ");
		consulta.append(" excepcionMorosidad.sistemaOrigen DESC, excepcionMorosidad.tipoDocumento DESC, excepcionMorosidad.numeroLegalComprobante DESC, ");
		consulta.append(" excepcionMorosidad.numeroReferencia DESC ");
	    
	    QueryParametrosUtil qp = new QueryParametrosUtil(consulta.toString());

	    try {
	      // Parameters are bound in placeholder order: company first, then from and to dates.
	      qp.addCampoAlQuery(EmpresaEnum.TA.toString(),Types.VARCHAR);

	      // Both filter dates are parsed with this pattern, and a parse failure ends the query
	      // with "Error en formato de fecha".
	      qp.addParametro(Utilidad.deserializeAndFormatDate(filtro.getFechaDesde(), "dd/MM/yyyy HH:mm:ss"));
	      qp.addParametro(Utilidad.deserializeAndFormatDate(filtro.getFechaHasta(), "dd/MM/yyyy HH:mm:ss"));
	      
	      return buscarUsandoQueryConParametros(qp);
	    } catch (ParseException e) {
	      throw new PersistenciaExcepcion("Error en formato de fecha", e);
	    }
	}
}
