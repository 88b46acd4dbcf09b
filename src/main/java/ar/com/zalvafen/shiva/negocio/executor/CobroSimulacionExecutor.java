/*
 * Runs the simulation of one cobro against the external systems in parallel and merges what each
 * request returns. inicializarListas turns every request into a Callable, in a fixed order, and
 * stores it in the shared task list. ejecutarSimulacion then submits all of them to a bounded pool
 * and gathers each task's result list in that same order. MIC requests run as anonymous callables
 * over simularApropiacionMic and simularCargoMic, which turn MIC's answer, or any exception, into
 * result objects through respuestaInvocacion. inicializarListas must come before
 * ejecutarSimulacion, and nothing here clears the list, so a second call adds further tasks.
 */
package ar.com.zalvafen.shiva.negocio.executor;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicResultado;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaADCSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoCreditoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoDebitoMic;
import ar.com.zalvafen.shiva.negocio.executor.callable.ApropiacionCalipsoCallable;
import ar.com.zalvafen.shiva.negocio.executor.callable.ApropiacionDeimosCallable;
import ar.com.zalvafen.shiva.negocio.executor.callable.ConsultarProveedorSapCallable;
import ar.com.zalvafen.shiva.negocio.executor.callable.GeneracionCargoCalipsoCallable;
import ar.com.zalvafen.shiva.negocio.executor.callable.VerificarPartidasSapCallable;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionCalipsoRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionDeimosRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionMicRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ConsultarProveedoresSapRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoCalipsoRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoMicRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.VerificarPartidasSapRto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Ejecuta en paralelo las simulaciones de un cobro contra los sistemas externos (Calipso, MIC,
 * Deimos y SAP) y junta sus resultados. Cada pedido corre en su hilo; un pedido MIC que falla
 * devuelve resultados ERROR_SERVICIO para sus documentos, como hacen los de Calipso.
 */
public class CobroSimulacionExecutor {

	/** Máximo de pedidos simultáneos a los sistemas externos por simulación. */
	private static final int MAX_HILOS = 10;

	/**
	 * usuario feeds only thread names, and idOperacion feeds only thread names and log messages.
	 */
	private final String usuario;
	private final String idOperacion;
	/**
	 * Tasks kept in load order; each task's position numbers the thread names and fixes where its
	 * results land in the merged list.
	 */
	private final List<Callable<List<ResultadoSimulacion>>> tareas = new ArrayList<Callable<List<ResultadoSimulacion>>>();

	/**
	 * @param usuario usuario con que se nombran los hilos
	 * @param idOperacion operación formateada, para nombrar los hilos
	 */
	public CobroSimulacionExecutor(String usuario, String idOperacion) {
		this.usuario = usuario;
		this.idOperacion = idOperacion;
	}

	/** Arma una tarea por cada pedido; las listas null se ignoran. */
	public void inicializarListas(List<ApropiacionCalipsoRto> apropiacionesCalipso, List<ApropiacionMicRto> apropiacionesMic,
			List<GeneracionCargoCalipsoRto> cargosCalipso, List<GeneracionCargoMicRto> cargosMic, List<ApropiacionDeimosRto> apropiacionesDeimos,
			List<VerificarPartidasSapRto> partidasSap, List<ConsultarProveedoresSapRto> proveedoresSap) {
		// Types load in this fixed order: Calipso appropriations, MIC appropriations, Calipso
		// charges, MIC charges, Deimos, SAP items, SAP suppliers. Results come back in the same
		// order, and within a type in list order.
		if (apropiacionesCalipso != null) {
			for (ApropiacionCalipsoRto rto : apropiacionesCalipso) {
				tareas.add(new ApropiacionCalipsoCallable(nombreHilo("ApropCalipso"), rto));
			}
		}
		if (apropiacionesMic != null) {
			for (final ApropiacionMicRto rto : apropiacionesMic) {
				// MIC tasks get no thread name but still take a position in tareas, so the names
				// of later tasks count them; the captured rto is passed back into this executor on
				// a pool thread.
				tareas.add(new Callable<List<ResultadoSimulacion>>() {
					public List<ResultadoSimulacion> call() {
						return simularApropiacionMic(rto);
					}
				});
			}
		}
		if (cargosCalipso != null) {
			for (GeneracionCargoCalipsoRto rto : cargosCalipso) {
				tareas.add(new GeneracionCargoCalipsoCallable(nombreHilo("CargoCalipso"), rto));
			}
		}
		if (cargosMic != null) {
			for (final GeneracionCargoMicRto rto : cargosMic) {
				tareas.add(new Callable<List<ResultadoSimulacion>>() {
					public List<ResultadoSimulacion> call() {
						return simularCargoMic(rto);
					}
				});
			}
		}
		if (apropiacionesDeimos != null) {
			for (ApropiacionDeimosRto rto : apropiacionesDeimos) {
				tareas.add(new ApropiacionDeimosCallable(nombreHilo("ApropDeimos"), rto));
			}
		}
		if (partidasSap != null) {
			for (VerificarPartidasSapRto rto : partidasSap) {
				tareas.add(new VerificarPartidasSapCallable(nombreHilo("PartidasSap"), rto));
			}
		}
		if (proveedoresSap != null) {
			for (ConsultarProveedoresSapRto rto : proveedoresSap) {
				tareas.add(new ConsultarProveedorSapCallable(nombreHilo("ProveedoresSap"), rto));
			}
		}
	}

	/**
	 * Numbers the name with the position the new task will take, counted from 1 before it is
	 * added. Example: with usuario "u1" and idOperacion "OP-5", if one Calipso appropriation and
	 * one MIC appropriation are already loaded, the next Calipso charge is named
	 * u1-OP-5-CargoCalipso-3.
	 */
	private String nombreHilo(String tipo) {
		return usuario + "-" + idOperacion + "-" + tipo + "-" + (tareas.size() + 1);
	}

	/**
	 * Corre todas las tareas y espera a que terminen.
	 * @return los resultados, en el orden en que se cargaron los pedidos
	 */
	public List<ResultadoSimulacion> ejecutarSimulacion() {
		List<ResultadoSimulacion> resultados = new ArrayList<ResultadoSimulacion>();
		// With no tasks, an empty list is returned and no pool is created.
		if (tareas.isEmpty()) {
			return resultados;
		}
		// One thread per task up to MAX_HILOS: 3 tasks get 3 threads, while 25 tasks get 10 and
		// the other 15 wait in the pool's queue.
		ExecutorService pool = Executors.newFixedThreadPool(Math.min(tareas.size(), MAX_HILOS));
		try {
			List<Future<List<ResultadoSimulacion>>> futuros = new ArrayList<Future<List<ResultadoSimulacion>>>();
			for (Callable<List<ResultadoSimulacion>> tarea : tareas) {
				futuros.add(pool.submit(tarea));
			}
			// Waits in submit order, not completion order, which keeps results ordered like
			// tareas; a slow early task delays collecting the rest but not their execution.
			for (Future<List<ResultadoSimulacion>> futuro : futuros) {
				try {
					resultados.addAll(futuro.get());
				} catch (ExecutionException e) {
					// A task that threw is logged with its cause and adds no results; the loop
					// goes on with the next future.
					Traza.error(getClass(), "Error en un hilo de simulacion de la operacion " + idOperacion, e.getCause());
				}
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag and stops waiting; the results gathered so far are still
			// returned.
			Thread.currentThread().interrupt();
			Traza.error(getClass(), "Se interrumpio la simulacion de la operacion " + idOperacion, e);
		} finally {
			// Stops new work without waiting for or interrupting tasks already submitted, so after
			// an interrupt the remaining tasks still run to their end.
			pool.shutdown();
		}
		return resultados;
	}

	/**
	 * Fetches the MIC sync service by bean name on every call rather than holding a reference.
	 */
	private IMicJmsSyncServicio micServicio() {
		return (IMicJmsSyncServicio) Configuracion.getBeanBatch("micJmsSyncServicio");
	}

	/**
	 * Sends one MIC appropriation simulation and fans its single answer out to a result for the
	 * invoice, if any, plus one per payment method sent. Example: an invoice and two payment
	 * methods give three results sharing the same RespuestaInvocacion object.
	 */
	List<ResultadoSimulacion> simularApropiacionMic(ApropiacionMicRto rto) {
		MicTransaccionADCDto entrada = rto.getEntradaMicApropiacionJms();
		List<ResultadoSimulacion> resultados = new ArrayList<ResultadoSimulacion>();
		String idOperacionShiva = null;
		RespuestaInvocacion invocacion;
		try {
			MicRespuestaADCSalida respuesta;
			// The entry's runtime type picks the MIC call: a debt dto, a payment-method dto, or
			// otherwise the combined call, which is also taken when the entry is null.
			if (entrada instanceof MicApropiacionDeudaDto) {
				respuesta = micServicio().simularApropiarDeuda(entrada);
			} else if (entrada instanceof MicApropiacionMPDto) {
				respuesta = micServicio().simularApropiarMedioPago(entrada);
			} else {
				respuesta = micServicio().simularApropiarDeudaYMedioPago(entrada);
			}
			// Set only when the call returns; after a failure it stays null.
			idOperacionShiva = respuesta.getIdOperacionTransaccion();
			invocacion = respuestaInvocacion(respuesta.getResultado());
		} catch (Exception e) {
			Traza.error(getClass(), "Error simulando la apropiacion MIC de la operacion " + idOperacion, e);
			// Any exception, a null response included, becomes one ERROR_SERVICIO response with
			// the exception message, and the invoice and payment-method results are still built
			// from it.
			invocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, e.getMessage());
		}
		if (rto.getFactura() != null) {
			ResultadoSimulacionApropiacionFacturaMic resultado = new ResultadoSimulacionApropiacionFacturaMic();
			// The id returned by MIC wins; without it, as after a failure, the invoice's own
			// transaction supplies the formatted operation.
			resultado.setIdOperacionShiva(idOperacionShiva != null ? idOperacionShiva
					: rto.getFactura().getTransaccion().getOperacionTransaccionFormateado());
			resultado.setNumeroReferenciaMic(rto.getFactura().getIdReferenciaFactura());
			resultado.getListaRespuestasInvocacion().add(invocacion);
			resultados.add(resultado);
		}
		if (rto.getListaMediosPagoAEnviar() != null) {
			for (ShvCobMedioPago medioPago : rto.getListaMediosPagoAEnviar()) {
				ResultadoSimulacionApropiacionMedioPagoMic resultado = new ResultadoSimulacionApropiacionMedioPagoMic();
				// Payment methods always take their own transaction's id, never the one MIC
				// returned.
				resultado.setIdOperacionShiva(medioPago.getTransaccion().getOperacionTransaccionFormateado());
				resultado.setNumeroTransaccion(medioPago.getTransaccion().getNumeroTransaccion());
				resultado.setIdBusquedaRespuestaCobrador(medioPago.getIdBusquedaRespuestaCobrador());
				resultado.getListaRespuestasInvocacion().add(invocacion);
				resultados.add(resultado);
			}
		}
		return resultados;
	}

	/**
	 * Always returns exactly one result, typed debit or credit by the request flag; the operation
	 * id is set before the call so it is present even when MIC fails.
	 */
	List<ResultadoSimulacion> simularCargoMic(GeneracionCargoMicRto rto) {
		ResultadoSimulacion resultado;
		if (rto.isTipoDebito()) {
			resultado = new ResultadoSimulacionGeneracionCargoDebitoMic();
		} else {
			resultado = new ResultadoSimulacionGeneracionCargoCreditoMic();
		}
		resultado.setIdOperacionShiva(rto.getOperacionTransaccionFormateado());
		try {
			MicRespuestaGeneracionCargoSalida respuesta = rto.isTipoDebito()
					? micServicio().simularCargoDebito(rto.getEntradaMicGeneracionCargosJms())
					: micServicio().simularCargoCredito(rto.getEntradaMicGeneracionCargosJms());
			// If reading the interest detail throws after this response is added, the catch adds
			// an ERROR_SERVICIO entry as well, so the list then holds two responses.
			resultado.getListaRespuestasInvocacion().add(respuestaInvocacion(respuesta.getResultado()));
			// Interest is copied only when MIC sends its detail; the instanceof branch matches the
			// type chosen above from the same flag.
			if (respuesta.getDetalleInteresesGenerados() != null) {
				if (resultado instanceof ResultadoSimulacionGeneracionCargoDebitoMic) {
					((ResultadoSimulacionGeneracionCargoDebitoMic) resultado)
							.setInteresesTrasladados(respuesta.getDetalleInteresesGenerados().getInteresesGeneradosRegulados());
				} else {
					((ResultadoSimulacionGeneracionCargoCreditoMic) resultado)
							.setInteresesTrasladados(respuesta.getDetalleInteresesGenerados().getInteresesGeneradosRegulados());
				}
			}
		} catch (Exception e) {
			Traza.error(getClass(), "Error simulando el cargo MIC de " + rto.getOperacionTransaccionFormateado(), e);
			resultado.getListaRespuestasInvocacion().add(new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, e.getMessage()));
		}
		List<ResultadoSimulacion> resultados = new ArrayList<ResultadoSimulacion>();
		resultados.add(resultado);
		return resultados;
	}

	/** Pasa el resultado de MIC a la respuesta de simulación (WRN de MIC es WARNING). */
	static RespuestaInvocacion respuestaInvocacion(MicResultado resultado) {
		// Stays ERROR_SERVICIO when the result or its invocation type is missing. WRN becomes
		// WARNING, and any other type maps to the simulation constant of the same name; a name
		// with no such constant makes valueOf throw IllegalArgumentException, which both simulate
		// methods catch and record as ERROR_SERVICIO.
		TipoResultadoSimulacionEnum tipo = TipoResultadoSimulacionEnum.ERROR_SERVICIO;
		if (resultado != null && resultado.getResultadoInvocacion() != null) {
			TipoResultadoEnum r = resultado.getResultadoInvocacion();
			tipo = TipoResultadoEnum.WRN.equals(r) ? TipoResultadoSimulacionEnum.WARNING : TipoResultadoSimulacionEnum.valueOf(r.name());
		}
		// Error code and description are copied whenever the result exists, even when the type
		// stayed ERROR_SERVICIO because the invocation type was null.
		return new RespuestaInvocacion(tipo, resultado != null ? resultado.getCodigoError() : null,
				resultado != null ? resultado.getDescripcionError() : null);
	}
}
