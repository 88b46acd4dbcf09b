package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de una apertura de caja en su historial.
 */
public enum EstadoCajaHistorialEnum {

	ABIERTA("Abierta"),
	CERRADA("Cerrada");

	final String descripcion;

	EstadoCajaHistorialEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoCajaHistorialEnum getEnumByName(String name) {
		for (EstadoCajaHistorialEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
