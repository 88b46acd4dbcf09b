package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Accion con la que se cerro una tarea del workflow.
 */
public enum TipoAccionEnum {

	ANULADA("Anulada"),
	REEDICION_COMPLETADA("Reedición completada");

	final String descripcion;

	TipoAccionEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
