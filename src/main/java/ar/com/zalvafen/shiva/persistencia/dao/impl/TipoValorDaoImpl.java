/*
 * Reads value-type parameters and finds which value types a company and segment may use. The two
 * boleta lookups first collect the distinct value-type ids from the simple management table for
 * the given company and segment. They then build an IN list with one placeholder per id and load
 * the matching ShvParamTipoValor rows of a fixed kind, BCV or AVS. buscarTiposValor runs native
 * SQL and maps each row into a TipoValorBean. Every method wraps any Throwable into
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.bean.TipoValorBean;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoValorDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TipoValorDaoImpl extends Dao implements ITipoValorDao {

	@Override
	public ShvParamTipoValor buscarTipoValor(String idTipoValor) throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamTipoValor where idTipoValor=?");
			// The id text is converted to Long before binding. Non-numeric text throws
			// NumberFormatException, and no match makes get(0) throw IndexOutOfBoundsException;
			// both are wrapped below.
			qp.addParametro(new Long(idTipoValor));
			List<ShvParamTipoValor> listaTipoValor = buscarUsandoQueryConParametros(qp);
			return listaTipoValor.get(0);
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public List<ShvParamTipoValor> buscarTipoValorBoletaCV(ValorDto boletaDto) throws PersistenciaExcepcion {
		try{
			String query =" select distinct tg.idTipoValor from ShvParamTipoGestionSimple As tg " +
				" join tg.segmentoEmpresa as se " +
				" join se.empresa as e " +
				" join se.segmento as s " +
				" where e.idEmpresa = ? " +
				" and s.idSegmento = ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(boletaDto.getIdEmpresa());
			qp.addParametro(boletaDto.getIdSegmento());
			// Distinct ids of the value types assigned to the DTO's company and segment, joined
			// through segmentoEmpresa.
			List<Integer> listaIdTipoValor = buscarUsandoQueryConParametros(qp);
        	
        	//buscar tipo tipo_valor (BCV) 
        	QueryParametrosUtil qp1 = new QueryParametrosUtil();    
        	int i =0;
        	String coma="";
        	StringBuilder concatenarId = new StringBuilder();
        	// One placeholder is added per id, comma-separated after the first. For ids 3 and 7
        	// this gives "?,?", with 3L and 7L bound in that order.
        	for(Integer idTipoValor:listaIdTipoValor){
        		coma = i==0?"":",";
        		concatenarId.append(coma+"?");
    			qp1.addParametro(new Long(idTipoValor.toString()));
        		i++;
        	}
        	
        	query = " from ShvParamTipoValor  where tipoTipoValor = 'BCV'  and idTipoValor in ("+concatenarId.toString()+")";
        	// The parameters were added before the query text existed, which works because they
        	// are bound by position when the query runs.
        	qp1.setSql(query);
        	List<ShvParamTipoValor> listaTipoValor = new ArrayList<>();
        	// With no ids the IN list would be empty, so the query is skipped and an empty list is
        	// returned.
        	if( concatenarId.length()>0 ){
        		listaTipoValor = buscarUsandoQueryConParametros( qp1 );
        	}
    		
    		return listaTipoValor;
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}		
	}
	
	@Override
	public List<ShvParamTipoValor> buscarTipoValorAvisoPag(ValorDto boletaDto) throws PersistenciaExcepcion {
		try{
		
			
			String query =" select distinct tg.idTipoValor from ShvParamTipoGestionSimple As tg " +
					" join tg.segmentoEmpresa as se " + 
					" join se.empresa as e " + 
					" join se.segmento as s " + 
					" where e.idEmpresa = ? " + 
					" and s.idSegmento = ? ";
    		QueryParametrosUtil qp = new QueryParametrosUtil(query);
    		qp.addParametro( boletaDto.getIdEmpresa() );
    		qp.addParametro( boletaDto.getIdSegmento() );
    		// Same first step as buscarTipoValorBoletaCV; only the kind filtered below differs.
    		List<Integer> listaIdTipoValor = buscarUsandoQueryConParametros(qp);  
        	
        	//buscar tipo tipo_valor (AVS) 
        	QueryParametrosUtil qp1 = new QueryParametrosUtil();    
        	int i =0;
        	String coma="";
        	StringBuilder concatenarId = new StringBuilder();
        	for(Integer idTipoValor:listaIdTipoValor){
        		coma = i==0?"":",";
        		concatenarId.append(coma+"?");
    			qp1.addParametro(new Long(idTipoValor.toString()));
        		i++;
        	}
        	
        	// Identical to the BCV lookup except for the fixed kind 'AVS'.
        	query = " from ShvParamTipoValor  where tipoTipoValor = 'AVS'  and idTipoValor in ("+concatenarId.toString()+")";
        	qp1.setSql(query);
        	List<ShvParamTipoValor> listaTipoValor = new ArrayList<>();
			if(concatenarId.length()>0){
				listaTipoValor = buscarUsandoQueryConParametros(qp1);
			}
    		
    		return listaTipoValor;
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}		
	}
	
	@Override
	public List<TipoValorBean> buscarTiposValor(String idEmpresa, String tipoTipoValor) throws PersistenciaExcepcion {
		try {
			StringBuilder query= new StringBuilder();
			QueryParametrosUtil parametros = new QueryParametrosUtil();
			List<TipoValorBean> beans = new ArrayList<>();
			
			query.append("Select se.id_empresa, ptg.id_tipo_valor, se.id_segmento, tv.descripcion from SHV_PARAM_TIPO_GESTION ptg ");
			query.append("left join Shv_Param_Tipo_Valor tv ON (ptg.id_tipo_valor = tv.id_tipo_valor) left join shv_param_segmento_empresa se ");
			query.append("ON (ptg.id_segmento_empresa = se.id_segmento_empresa) where tv.TIPO_TIPO_VALOR = ? ");
			// The company filter and its parameter are added under the same condition, so
			// placeholders and values stay aligned: value kind, then the optional company, then
			// the excluded id.
			if(!Validaciones.isNullEmptyOrDash(idEmpresa)) {
				query.append("And se.id_empresa = ? ");
			}
			query.append("AND tv.id_tipo_valor != ? ");
			query.append("group by ptg.id_tipo_valor, se.id_segmento, tv.descripcion, se.id_empresa order by se.id_segmento ");
			
			parametros.addCampoAlQuery(tipoTipoValor, Types.VARCHAR);
			if(!Validaciones.isNullEmptyOrDash(idEmpresa)) {
				parametros.addCampoAlQuery(idEmpresa, Types.VARCHAR);
			}
			// Bound as NUMERIC, this id removes the INTERDEPÓSITO value type from the result.
			parametros.addCampoAlQuery(TipoValorEnum.INTERDEPÓSITO.getIdTipoValor(), Types.NUMERIC);
			parametros.setSql(query.toString());
			
			List<Map<String, Object>> result = buscarUsandoSQL(parametros);
			if (Validaciones.isCollectionNotEmpty(result)) {
				for(Map<String, Object> reg: result) {
					TipoValorBean bean = new TipoValorBean();
					
					// Column keys are read in upper case. A null id leaves the bean's id unset,
					// but a null description, segment or company makes the toString calls below
					// throw, and that error is wrapped.
					if(!Validaciones.isObjectNull(reg.get("ID_TIPO_VALOR"))) {
						bean.setIdTipoValor(((BigDecimal) reg.get("ID_TIPO_VALOR")).intValue());
					}
					bean.setDescripcion(reg.get("DESCRIPCION").toString());
					bean.setIdSegmento(reg.get("ID_SEGMENTO").toString());
					bean.setIdEmpresa(reg.get("ID_EMPRESA").toString());
					beans.add(bean);
					
				}
			}
			return beans;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
}
