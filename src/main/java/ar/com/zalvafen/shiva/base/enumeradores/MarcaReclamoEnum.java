package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Marca de reclamo de un documento en su sistema origen: codigo, descripcion y texto que se muestra.
 */
public enum MarcaReclamoEnum {

	SIN_MARCA("", "Sin marca", "-"),
	PENDIENTE("R", "Reclamo pendiente", "PENDIENTE"),
	RESUELTO_A("A", "Reclamo resuelto (A)", "RESUELTO A"),
	RESUELTO_P("P", "Reclamo resuelto (P)", "RESUELTO P"),
	RESUELTO_T("T", "Reclamo resuelto (T)", "RESUELTO T"),
	ANULADO("X", "Reclamo anulado", "ANULADO"),
	RECLAMADA("S", "Reclamada", "SI"),
	NO_RECLAMADA("N", "No reclamada", "NO");

	final String codigo;
	final String descripcion;
	final String descripcionAMostrar;

	MarcaReclamoEnum(String codigo, String descripcion, String descripcionAMostrar) {
		this.codigo = codigo;
		this.descripcion = descripcion;
		this.descripcionAMostrar = descripcionAMostrar;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcion() {
		return descripcion;
	}

	public String descripcionAMostrar() {
		return descripcionAMostrar;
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
