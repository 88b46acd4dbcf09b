package ar.com.zalvafen.shiva.negocio.executor.runnable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRespuestaRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

/**
 * Hilo que retoma una operación cuyas respuestas de MIC ya llegaron (pendiente de procesar MIC).
 * Un cobro vuelve a "en proceso" para que la imputación siga con sus transacciones; un descobro
 * sigue su imputación desde ese estado. Un error queda en la traza y no corta a los demás hilos.
 */
public class ImputacionRespuestaRunnable implements Runnable {

	private final ImputacionRespuestaRto rto;

	public ImputacionRespuestaRunnable(ImputacionRespuestaRto rto) {
		this.rto = rto;
	}

	@Override
	public void run() {
		String nombreOriginal = Thread.currentThread().getName();
		Thread.currentThread().setName("respuesta-mic-" + rto.getCount());
		try {
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			if (TipoProcesoEnum.DESCOBRO.equals(rto.getTipoProceso())) {
				IDescobroImputacionServicio descobroImputacionServicio = (IDescobroImputacionServicio) Configuracion
						.getBeanBatch("descobroImputacionServicio");
				descobroImputacionServicio.imputarDescobro(rto.getIdOperacionDescobro(), rto.getCount());
			} else {
				ICobroBatchSoporteImputacionMicServicio micServicio = (ICobroBatchSoporteImputacionMicServicio) Configuracion
						.getBeanBatch("cobroSoporteMicServicio");
				String usuario = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");
				micServicio.pasarWorkflowPendienteProcesarMicAEnProceso(rto.getIdOperacion(), null,
						"[Batch imputacion de cobros] Se procesaron las respuestas de MIC", usuario);
			}
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Hilo {0}: respuestas MIC procesadas ({1})",
					String.valueOf(rto.getCount()), String.valueOf(rto.getTipoProceso())));
		} catch (Throwable e) {
			Traza.error(getClass(), "Hilo " + rto.getCount() + ": error procesando respuestas MIC de la operacion "
					+ (rto.getIdOperacion() != null ? rto.getIdOperacion() : rto.getIdOperacionDescobro()), e);
		} finally {
			Thread.currentThread().setName(nombreOriginal);
		}
	}
}
