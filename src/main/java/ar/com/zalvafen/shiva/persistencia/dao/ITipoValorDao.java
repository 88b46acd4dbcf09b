/*
 * Declares the lookups of value types: one by id, the types that fit a boleta or a payment notice
 * described by a ValorDto, and the types of a company of a given kind. That last lookup returns
 * TipoValorBean objects rather than entities.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.bean.TipoValorBean;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import java.util.List;

/**
 * Acceso a los tipos de valor.
 */
public interface ITipoValorDao {

	ShvParamTipoValor buscarTipoValor(String idTipoValor) throws PersistenciaExcepcion;

	/**
	 * The same ValorDto type describes the value for both this lookup and buscarTipoValorAvisoPag.
	 */
	List<ShvParamTipoValor> buscarTipoValorBoletaCV(ValorDto boletaDto) throws PersistenciaExcepcion;

	List<ShvParamTipoValor> buscarTipoValorAvisoPag(ValorDto boletaDto) throws PersistenciaExcepcion;

	List<TipoValorBean> buscarTiposValor(String idEmpresa, String tipoTipoValor) throws PersistenciaExcepcion;
}
