package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Acciones que una regla de cobro aplica sobre el cobro.
 */
public enum AccionesReglaCobroEnum {

	PERMITIR("Permitir"),
	NO_PERMITIR("No permitir");

	final String descripcion;

	AccionesReglaCobroEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static AccionesReglaCobroEnum getEnumByName(String name) {
		for (AccionesReglaCobroEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
