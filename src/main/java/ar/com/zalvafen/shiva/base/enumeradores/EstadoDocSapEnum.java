package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de un documento en SAP.
 */
public enum EstadoDocSapEnum {

	BLANCO(" ", "Sin estado"),
	PRELIMINAR("P", "Preliminar"),
	CONTABILIZADO("C", "Contabilizado"),
	ANULADO("A", "Anulado");

	final String codigo;
	final String descripcion;

	EstadoDocSapEnum(String codigo, String descripcion) {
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
	public static EstadoDocSapEnum getEnumByCodigo(String codigo) {
		for (EstadoDocSapEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
