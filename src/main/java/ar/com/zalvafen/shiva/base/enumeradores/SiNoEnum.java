package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Valores Si / No.
 */
public enum SiNoEnum {

	SI("SI", "S", "Y"),
	NO("NO", "N", "N");

	final String descripcion;
	final String descripcionCorta;
	final String descripcionCortaIngles;

	SiNoEnum(String descripcion, String descripcionCorta, String descripcionCortaIngles) {
		this.descripcion = descripcion;
		this.descripcionCorta = descripcionCorta;
		this.descripcionCortaIngles = descripcionCortaIngles;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getDescripcionCorta() {
		return descripcionCorta;
	}

	public String getDescripcionCortaIngles() {
		return descripcionCortaIngles;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static SiNoEnum getEnumByName(String name) {
		for (SiNoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion ("SI"/"NO", sin distinguir mayusculas); null si no existe. */
	public static SiNoEnum getEnumByDescripcion(String descripcion) {
		for (SiNoEnum e : values()) {
			if (e.descripcion.equalsIgnoreCase(descripcion)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion corta ("S"/"N", sin distinguir mayusculas); null si no existe. */
	public static SiNoEnum getEnumByDescripcionCorta(String descripcionCorta) {
		for (SiNoEnum e : values()) {
			if (e.descripcionCorta.equalsIgnoreCase(descripcionCorta)) {
				return e;
			}
		}
		return null;
	}

	/** Valor booleano: true para SI. */
	public boolean getEnum() {
		return this == SI;
	}
}
