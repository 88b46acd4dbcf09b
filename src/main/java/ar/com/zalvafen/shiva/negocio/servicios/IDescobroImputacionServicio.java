package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;

import java.util.List;

/**
 * Imputacion batch de descobros en los sistemas cobradores.
 */
public interface IDescobroImputacionServicio {

	/** Ids de operacion de los descobros pendientes de imputar. */
	public List<Long> listarDescobrosPendientesImputacion() throws NegocioExcepcion;

	/** Ids de operacion de los descobros con respuestas de MIC pendientes de procesar. */
	public List<Long> listarDescobrosPendientesProcesarMIC() throws NegocioExcepcion;

	public ShvCobDescobro imputarDescobro(Long idOperacion, int numeroHilo) throws NegocioExcepcion;

	/** Aplica la respuesta de MIC registrada en la mensajeria: el descobro pasa a pendiente de procesar MIC. */
	public void micRecepcionDescobro(CobMensajeriaTransaccionDto mensajeria) throws NegocioExcepcion;

	public void enviarMailyGenerarTarea(ShvCobDescobro descobro) throws NegocioExcepcion;
}
