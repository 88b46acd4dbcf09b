/*
 * Both public entry points list pending collections for one imputation type and pass them,
 * together with the service call to make for each item, to a shared loop. That loop reads the
 * concurrency and per-thread transaction limits from parameters, saves a thread row for each item
 * before building its task, and hands the task to ControlThreadSingleton. This class never calls
 * start() itself. Each task saves the same row again when it ends, whatever the outcome.
 */
package ar.com.zalvafen.shiva.negocio.executor;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionManualServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProcesamientoHilosCobrosServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;

import java.util.Date;
import java.util.List;

/**
 * Lanza un hilo de imputación por cada cobro pendiente (automático o manual). Cada hilo queda
 * registrado EN_CURSO en los hilos de cobros mientras dura, de modo que una corrida siguiente no
 * vuelva a tomar la misma operación; al terminar queda FINALIZADO o ERROR. Los hilos corren en
 * ControlThreadSingleton, cuyo fin espera el batch.
 */
public class CobroImputacionExecutor {

	/** Parámetro con la cantidad de hilos de imputación simultáneos. */
	static final String PARAM_CONCURRENCIAS = "cant.concurrencias.imputacion.cobros";
	/** Parámetro con la cantidad de transacciones que un hilo procesa antes de ceder el cobro. */
	static final String PARAM_TRANSACCIONES_POR_HILO = "cant.transacciones.por.hilo.imputacion.cobros";

	/**
	 * Automatic imputation: lists AUTOMATICA pending collections and imputes each one through
	 * cobroServicio.imputarCobro; both entry points use the same listing method and differ only in
	 * the type argument.
	 */
	public void ejecutarImputacionesCobros() throws NegocioExcepcion {
		// Final because the anonymous Imputador captures it; the bean is looked up again on every
		// call.
		final ICobroImputacionServicio cobroServicio = (ICobroImputacionServicio) Configuracion.getBeanBatch("cobroServicio");
		ejecutar(TipoImputacionEnum.AUTOMATICA, cobroServicio.listarCobrosPendientesImputacionManual(TipoImputacionEnum.AUTOMATICA),
				new Imputador() {
					public void imputar(ImputacionCobroRto rto) throws NegocioExcepcion {
						cobroServicio.imputarCobro(rto);
					}
				});
	}

	/**
	 * Manual imputation: the same listing call with MANUAL, but each item goes to
	 * cobroImputacionManualServicio instead.
	 */
	public void ejecutarImputacionesManualesCobros() throws NegocioExcepcion {
		ICobroImputacionServicio cobroServicio = (ICobroImputacionServicio) Configuracion.getBeanBatch("cobroServicio");
		final ICobroImputacionManualServicio manualServicio = (ICobroImputacionManualServicio) Configuracion.getBeanBatch("cobroImputacionManualServicio");
		ejecutar(TipoImputacionEnum.MANUAL, cobroServicio.listarCobrosPendientesImputacionManual(TipoImputacionEnum.MANUAL),
				new Imputador() {
					public void imputar(ImputacionCobroRto rto) throws NegocioExcepcion {
						manualServicio.imputarCobroManual(rto);
					}
				});
	}

	/**
	 * Per-item call that lets ejecutar stay the same for both types; any NegocioExcepcion it
	 * throws is caught inside the task.
	 */
	private interface Imputador {
		void imputar(ImputacionCobroRto rto) throws NegocioExcepcion;
	}

	private void ejecutar(TipoImputacionEnum tipo, List<ResultadoBusquedaCobrosPendientes> pendientes, final Imputador imputador)
			throws NegocioExcepcion {
		IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
		final IProcesamientoHilosCobrosServicio hilosServicio = (IProcesamientoHilosCobrosServicio) Configuracion
				.getBeanBatch("procesamientoHilosCobrosServicio");
		// Each value is turned into text and parsed with Integer.parseInt, so a value whose text
		// is not a plain integer throws NumberFormatException before any row is written.
		int concurrencias = Integer.parseInt(parametroServicio.getValorNumerico(PARAM_CONCURRENCIAS).toString());
		int transaccionesPorHilo = Integer.parseInt(parametroServicio.getValorNumerico(PARAM_TRANSACCIONES_POR_HILO).toString());
		Traza.auditoria(getClass(), "Cobros pendientes de imputacion " + tipo.name() + ": " + pendientes.size());
		// With nothing pending, the method returns before the concurrency setting is touched; the
		// count is still logged, even when it is zero.
		if (pendientes.isEmpty()) {
			return;
		}
		// Concurrency is set once per run, before any task is added.
		ControlThreadSingleton.setConcurrencias(concurrencias);
		// count becomes the 1-based position of each item passed to the RTO, so the third pending
		// item gets 3.
		int count = 0;
		for (ResultadoBusquedaCobrosPendientes pendiente : pendientes) {
			count++;
			final ShvCobProcHilosCobros hilo = new ShvCobProcHilosCobros();
			hilo.setIdCobro(pendiente.getIdCobro());
			hilo.setIdOperacion(pendiente.getIdOperacion());
			hilo.setCantTransacciones(pendiente.getCantidadTransacciones());
			hilo.setContieneAplicacionManual(pendiente.getContieneAplicacionManual());
			hilo.setEstadoCobro(pendiente.getEstadoCobro());
			hilo.setTipoImputacion(tipo);
			hilo.setEstado(EstadoProcesamientoHilosEnum.EN_CURSO);
			hilo.setFechaInicio(new Date());
			// The row is saved before the task is built; if saving fails the loop stops with
			// NegocioExcepcion, and tasks already added for earlier items stay in place.
			try {
				hilosServicio.insertarActualizarHilo(hilo);
			} catch (PersistenciaExcepcion e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
			// The RTO carries the row, the item's position and the per-thread limit; the last
			// argument is always true here.
			final ImputacionCobroRto rto = new ImputacionCobroRto(hilo, count, transaccionesPorHilo, true);
			// The thread name joins the type and the operation id, e.g. "imputacion-MANUAL-"
			// followed by the id, which lets logs be matched to rows.
			Thread tarea = new Thread("imputacion-" + tipo.name() + "-" + pendiente.getIdOperacion()) {
				@Override
				public void run() {
					// Starts as success; only a Throwable from imputar switches it to ERROR.
					EstadoProcesamientoHilosEnum fin = EstadoProcesamientoHilosEnum.FINALIZADO;
					try {
						imputador.imputar(rto);
					} catch (Throwable e) {
						fin = EstadoProcesamientoHilosEnum.ERROR;
						Traza.error(CobroImputacionExecutor.class, "Error imputando la operacion " + hilo.getIdOperacion(), e);
					} finally {
						// The same hilo object captured from the loop is updated with its final
						// state and end date, then saved again.
						hilo.setEstado(fin);
						hilo.setFechaFin(new Date());
						try {
							hilosServicio.insertarActualizarHilo(hilo);
						} catch (PersistenciaExcepcion e) {
							Traza.error(CobroImputacionExecutor.class, "No se pudo cerrar el hilo de la operacion " + hilo.getIdOperacion(), e);
						}
					}
				}
			};
			// The task is not started here; running it and waiting for it are left to
			// ControlThreadSingleton.
			ControlThreadSingleton.agregarHilo(tarea);
		}
	}
}
