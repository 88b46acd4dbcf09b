package ar.com.zalvafen.shiva.batch.springbatch.launcher;

import org.springframework.batch.core.ExitStatus;

/**
 * Resultado de la ejecución de un job: su estado de salida, un mensaje y el error que lo hizo
 * fallar, si lo hubo.
 */
public class ExitStatusBatchService {

	private final ExitStatus exitStatus;
	private final String mensaje;
	private final Throwable throwable;

	public ExitStatusBatchService(ExitStatus exitStatus, String mensaje, Throwable throwable) {
		this.exitStatus = exitStatus;
		this.mensaje = mensaje;
		this.throwable = throwable;
	}

	public ExitStatus getExitStatus() {
		return exitStatus;
	}

	public String getMensaje() {
		return mensaje;
	}

	public Throwable getThrowable() {
		return throwable;
	}
}
