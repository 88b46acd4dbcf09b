/*
 * Enum of the two kinds of collection rule, each with a description. getEnumByName ignores case.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoReglaCobroEnum {
	CARGO("Cargo"), COMPROBANTE("Comprobante");

	TipoReglaCobroEnum(String descripcion) {
		Descripcion = descripcion;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	/**
	 * Declared after the constructor that assigns it; Java allows a field to be declared after the
	 * code that uses it.
	 */
	String Descripcion;

	public static TipoReglaCobroEnum getEnumByName(String name) {
		for (TipoReglaCobroEnum regla : TipoReglaCobroEnum.values()) {
			if (regla.name().equalsIgnoreCase(name)) {
				return regla;
			}
		}
		return null;
	}

}
