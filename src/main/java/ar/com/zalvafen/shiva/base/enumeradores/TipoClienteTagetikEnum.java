package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de cliente Tagetik informado por MIC.
 */
public enum TipoClienteTagetikEnum {

	RESIDENCIAL("R", "Residencial"),
	NEGOCIOS("N", "Negocios"),
	CORPORATIVO("C", "Corporativo"),
	GOBIERNO("G", "Gobierno");

	final String codigo;
	final String descripcion;

	TipoClienteTagetikEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String codigo() {
		return codigo;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static TipoClienteTagetikEnum getEnumByCodigo(String codigo) {
		for (TipoClienteTagetikEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
