package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de imputacion de un cobro.
 */
public enum TipoImputacionEnum {

	AUTOMATICA("Automática"),
	MANUAL("Manual");

	final String descripcion;

	TipoImputacionEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoImputacionEnum getEnumByName(String name) {
		for (TipoImputacionEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
