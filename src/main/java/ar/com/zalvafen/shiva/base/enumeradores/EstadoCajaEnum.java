package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de una caja.
 */
public enum EstadoCajaEnum {

	HABILITADA("Habilitada"),
	DESHABILITADA("Deshabilitada");

	final String descripcion;

	EstadoCajaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoCajaEnum getEnumByName(String name) {
		for (EstadoCajaEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
