package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Origen del alta de un debito en un cobro.
 */
public enum OrigenDebitoEnum {

	ONLINE("Online"),
	IMPORTACION("Importación");

	final String descripcion;

	OrigenDebitoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static OrigenDebitoEnum getEnumByName(String name) {
		for (OrigenDebitoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
