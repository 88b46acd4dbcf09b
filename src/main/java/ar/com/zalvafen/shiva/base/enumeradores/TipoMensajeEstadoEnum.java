package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo del mensaje de estado de una transaccion, debito o credito.
 */
public enum TipoMensajeEstadoEnum {

	OK("OK"),
	WRN("Advertencia"),
	ERR("Error");

	final String descripcion;

	TipoMensajeEstadoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoMensajeEstadoEnum getEnumByName(String name) {
		for (TipoMensajeEstadoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
