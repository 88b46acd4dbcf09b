package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Resultado OK / NOK informado por MIC.
 */
public enum OkNokEnum {

	OK("OK"),
	NOK("NOK");

	final String descripcion;

	OkNokEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static OkNokEnum getEnumByName(String name) {
		for (OkNokEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static OkNokEnum getEnumByDescripcion(String descripcion) {
		for (OkNokEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}
}
