/*
 * Checks how CobroSimulacionExecutor.respuestaInvocacion maps a MIC result to a simulation result
 * type, and that a simulation without requests returns no results.
 */
package ar.com.zalvafen.shiva.negocio.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicResultado;

import org.junit.Test;

/**
 * Traducción de los resultados de MIC y ejecución sin pedidos.
 */
public class CobroSimulacionExecutorTest {

	@Test
	public void unWarningDeMicEsWarningYSinRespuestaEsErrorDeServicio() {
		MicResultado resultado = new MicResultado();
		resultado.setResultadoInvocacion(TipoResultadoEnum.WRN);
		// A WRN result maps to WARNING even though it carries an error code.
		resultado.setCodigoError("8101");
		assertEquals(TipoResultadoSimulacionEnum.WARNING, CobroSimulacionExecutor.respuestaInvocacion(resultado).getResultado());
		// A null result, meaning MIC gave no answer, maps to ERROR_SERVICIO.
		assertEquals(TipoResultadoSimulacionEnum.ERROR_SERVICIO, CobroSimulacionExecutor.respuestaInvocacion(null).getResultado());
	}

	@Test
	public void sinPedidosNoHayResultados() {
		CobroSimulacionExecutor executor = new CobroSimulacionExecutor("u", "0000001");
		// All seven lists are null, and ejecutarSimulacion then returns an empty collection
		// instead of failing.
		executor.inicializarListas(null, null, null, null, null, null, null);
		assertTrue(executor.ejecutarSimulacion().isEmpty());
	}
}
