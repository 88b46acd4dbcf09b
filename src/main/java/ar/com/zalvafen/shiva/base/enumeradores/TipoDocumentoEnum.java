package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de documento de deuda.
 */
public enum TipoDocumentoEnum {

	FACTURA_NOTA_DEBITO("Factura / Nota de débito"),
	DUC("DUC");

	private final String descripcion;

	TipoDocumentoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoDocumentoEnum getEnumByName(String name) {
		for (TipoDocumentoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
