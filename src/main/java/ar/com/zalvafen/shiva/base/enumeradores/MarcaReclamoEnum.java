package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Marca de reclamo de un documento en su sistema origen.
 */
public enum MarcaReclamoEnum {

	SIN_MARCA("", "Sin marca"),
	PENDIENTE("R", "PENDIENTE"),
	RESUELTO_A("A", "RESUELTO A"),
	RESUELTO_P("P", "RESUELTO P"),
	RESUELTO_T("T", "RESUELTO T"),
	ANULADO("X", "ANULADO"),
	RECLAMADA("S", "SI"),
	NO_RECLAMADA("N", "NO");

	final String codigo;
	final String descripcionAMostrar;

	MarcaReclamoEnum(String codigo, String descripcionAMostrar) {
		this.codigo = codigo;
		this.descripcionAMostrar = descripcionAMostrar;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcionAMostrar() {
		return descripcionAMostrar;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static MarcaReclamoEnum getEnumByName(String name) {
		for (MarcaReclamoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static MarcaReclamoEnum getEnumByCodigo(String codigo) {
		for (MarcaReclamoEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
