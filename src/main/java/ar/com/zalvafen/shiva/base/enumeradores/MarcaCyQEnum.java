package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Marca de concurso y quiebra de un documento MIC.
 */
public enum MarcaCyQEnum {

	VACIO("", "Sin marca"),
	CONCURSO("C", "Concurso"),
	QUIEBRA("Q", "Quiebra");

	final String codigo;
	final String descripcion;

	MarcaCyQEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static MarcaCyQEnum getEnumByCodigo(String codigo) {
		for (MarcaCyQEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
