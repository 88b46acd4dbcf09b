package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjEnvioReversionesIce;

import java.util.List;

/**
 * Acceso a los legajos de cheques rechazados para el envio de reversiones a ICE.
 */
public interface ILegajoChequeRechazadoDao {

	/** Cobros de legajos pendientes de enviar a ICE, ordenados por banco de cobro. */
	List<ShvLgjChequeRechazadoDetalleCobro> listarDetalleCobrosPendientesDeEnviarIceOrdenadoPorBanco() throws PersistenciaExcepcion;

	ShvLgjEnvioReversionesIce grabarShvLgjEnvioReversionesIce(ShvLgjEnvioReversionesIce reversionIce) throws PersistenciaExcepcion;

	void actualizarRegistrosDetalleCobroPorEnvioIce(List<ShvLgjChequeRechazadoDetalleCobro> registros) throws PersistenciaExcepcion;
}
