/*
 * Looks up voucher-type parameters: voucher types, their letters, withholding tax types and usage
 * rows per company and system. Single lookups run a parameterised query through the inherited
 * helper and return the first row or null. The list methods load a whole table with a fixed query.
 * buscarComprobante converts a PersistenciaExcepcion into the unchecked PersistenceException, and
 * the other methods wrap any Throwable, runtime errors included, into PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoComprobanteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobanteUso;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoLetraComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoRetencionImpuesto;

import java.sql.Types;
import java.util.List;

import javax.persistence.PersistenceException;

public class TipoComprobanteDaoImpl extends Dao implements ITipoComprobanteDao {
	@Override
	public ShvParamTipoComprobante buscarComprobante(TipoComprobanteEnum tipoComprobante) throws PersistenceException {
		try{
			String query =
					"select tipoComprobante " +
					"from ShvParamTipoComprobante as tipoComprobante " +
					"where tipoComprobante.idTipoComprobante= ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);


			// The enum constant's name is used as the stored id. A null tipoComprobante throws
			// NullPointerException here, which the catch below does not intercept because it takes
			// only PersistenciaExcepcion.
			qp.addCampoAlQuery(tipoComprobante.name(), Types.VARCHAR);
			List<ShvParamTipoComprobante> resultado = buscarUsandoQueryConParametros(qp);
			if(!Validaciones.isCollectionNotEmpty(resultado)){
				return null;
			}else{
				return resultado.get(0);
			}
		}catch(PersistenciaExcepcion e){
			// Rewrapped as unchecked to match the PersistenceException signature, keeping the
			// original exception as the cause.
			throw new PersistenceException(e.getMessage(), e); 
		}
	}
	
	@Override
	public List<ShvParamTipoComprobante> listarTipoComprobante()  throws PersistenciaExcepcion {
		try {
			List<ShvParamTipoComprobante> listaTipoComprobante = buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamTipoComprobante"));
			return listaTipoComprobante;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public ShvParamTipoComprobanteUso listarTipoComprobanteUso(SociedadEnum sociedad, SistemaEnum sistema, TipoComprobanteEnum tipoComprobante)  throws PersistenciaExcepcion {
		try {
			// Parameters bind by position, so the addParametro calls below must follow the order
			// tipoComprobante, sociedad, sistema used in the query.
			String query = "from ShvParamTipoComprobanteUso where tipoComprobante.idTipoComprobante =? and sociedad =? and sistema =?" ;
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(tipoComprobante.name());
			// Sociedad and sistema are bound as enum values, while the voucher type is bound as
			// its name string.
			qp.addParametro(sociedad);
			qp.addParametro(sistema);
			List<ShvParamTipoComprobanteUso> lista = buscarUsandoQueryConParametros(qp);
			// If several rows match the three keys, only the first is returned.
			if(lista.isEmpty()){
				return null;
			}else{
				return lista.get(0);
			}
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public  List<ShvParamTipoLetraComprobante> listarTipoLetraComprobante() throws PersistenciaExcepcion {
		try {
			List<ShvParamTipoLetraComprobante> listaTipoLetraComprobante = buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamTipoLetraComprobante"));
			return listaTipoLetraComprobante;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public List<ShvParamTipoRetencionImpuesto> listarTipoImpuesto()  throws PersistenciaExcepcion {
		try {
			List<ShvParamTipoRetencionImpuesto> listaTipoImpuesto = buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamTipoRetencionImpuesto"));
			return listaTipoImpuesto;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public ShvParamTipoComprobante listarTipoComprobanteClase(String idTipoComprobante ) throws PersistenciaExcepcion {
		try {
			// Same lookup as buscarComprobante but takes a raw string id and wraps errors in
			// PersistenciaExcepcion rather than PersistenceException.
			String query = "from ShvParamTipoComprobante where idTipoComprobante=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idTipoComprobante);
			List<ShvParamTipoComprobante> lista = buscarUsandoQueryConParametros(qp);
			if(lista.isEmpty()){
				return null;
			}else{
				return lista.get(0);
			}
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public ShvParamTipoLetraComprobante listarTipoLetraComprobanteClase(String letraComprobante ) throws PersistenciaExcepcion {
		try {
			// The letter is matched against idTipoLetraComprobante, and no match gives null.
			String query = "from ShvParamTipoLetraComprobante where idTipoLetraComprobante=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(letraComprobante);
			List<ShvParamTipoLetraComprobante> lista = buscarUsandoQueryConParametros(qp);
			if(lista.isEmpty()){
				return null;
			}else{
				return lista.get(0);
			}
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
}
