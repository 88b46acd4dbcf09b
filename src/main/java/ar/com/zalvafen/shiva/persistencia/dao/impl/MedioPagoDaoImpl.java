/*
 * Finds the Calipso and MIC debit-next-invoice payment records that belong to one payment method
 * id, each with a single HQL query and one NUMERIC parameter.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;

import java.sql.Types;
import java.util.List;

public class MedioPagoDaoImpl extends Dao implements IMedioPagoDao {

	@SuppressWarnings("unchecked")
	@Override
	public List<ShvCobMedioPagoDebitoProximaFacturaCalipso> buscarMedioPagoDebProxCalipsoPorIdMedioPago(Integer idMedioPago) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("FROM ShvCobMedioPagoDebitoProximaFacturaCalipso WHERE idMedioPago = ?");
		// The Integer id is bound as NUMERIC; every matching row is returned, with no ordering.
		qp.addCampoAlQuery(idMedioPago, Types.NUMERIC);
		return buscarUsandoQueryConParametros(qp);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ShvCobMedioPagoDebitoProximaFacturaMic> buscarMedioPagoDebProxMicPorIdMedioPago(Integer idMedioPago) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("FROM ShvCobMedioPagoDebitoProximaFacturaMic WHERE idMedioPago = ?");
		// Same query shape as the Calipso lookup, against the MIC entity.
		qp.addCampoAlQuery(idMedioPago, Types.NUMERIC);
		return buscarUsandoQueryConParametros(qp);
	}
}
