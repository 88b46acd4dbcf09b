/*
 * Workflow state or transition failure. Each constructor forwards only the message and cause, so
 * the inherited mensajeAuxiliar stays null.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Error en el manejo del workflow (estados, transiciones).
 */
public class WorkflowExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public WorkflowExcepcion() {
		super();
	}

	public WorkflowExcepcion(String message) {
		super(message);
	}

	public WorkflowExcepcion(Throwable cause) {
		super(cause);
	}

	public WorkflowExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
