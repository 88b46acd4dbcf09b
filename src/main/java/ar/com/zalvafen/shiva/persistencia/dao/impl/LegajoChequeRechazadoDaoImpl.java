package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoChequeRechazadoDetalleCobroEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjEnvioReversionesIce;

import java.util.List;

/**
 * Detalle de cobros de legajos y envios de reversion a ICE, por HQL.
 */
public class LegajoChequeRechazadoDaoImpl extends Dao implements ILegajoChequeRechazadoDao {

	@Override
	public List<ShvLgjChequeRechazadoDetalleCobro> listarDetalleCobrosPendientesDeEnviarIceOrdenadoPorBanco() throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvLgjChequeRechazadoDetalleCobro where estado = ? order by codigoBancoCobro, idChequeRechazadoCobro");
		qp.addParametro(EstadoChequeRechazadoDetalleCobroEnum.PEND_ENVIAR_ICE);
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public ShvLgjEnvioReversionesIce grabarShvLgjEnvioReversionesIce(ShvLgjEnvioReversionesIce reversionIce) throws PersistenciaExcepcion {
		return insertar(reversionIce);
	}

	@Override
	public void actualizarRegistrosDetalleCobroPorEnvioIce(List<ShvLgjChequeRechazadoDetalleCobro> registros) throws PersistenciaExcepcion {
		for (ShvLgjChequeRechazadoDetalleCobro registro : registros) {
			guardar(registro);
		}
	}
}
