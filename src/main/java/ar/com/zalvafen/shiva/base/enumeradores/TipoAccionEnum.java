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

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoAccionEnum getEnumByName(String name) {
		for (TipoAccionEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
