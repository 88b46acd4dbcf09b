package ar.com.zalvafen.shiva.base.excepciones;

/**
 * Error de la capa de negocio; puede llevar un mensaje auxiliar para el usuario.
 */
public class NegocioExcepcion extends Excepcion {
	private static final long serialVersionUID = 1L;

	/** Texto adicional para mostrar o registrar junto al error */
	protected String mensajeAuxiliar;

	public NegocioExcepcion() {
		super();
	}

	public NegocioExcepcion(String message) {
		super(message);
	}

	public NegocioExcepcion(Throwable cause) {
		super(cause);
	}

	public NegocioExcepcion(String message, Throwable cause) {
		super(message, cause);
	}

	public NegocioExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		this.mensajeAuxiliar = mensajeAuxiliar;
	}

	public String getMensajeAuxiliar() {
		return mensajeAuxiliar;
	}
}
