/*
 * Nine single-letter constants looked up by name, ignoring case; "b" returns B, and an unknown
 * letter or null returns null.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoClaseComprobanteEnum {
	A,
	B,
	C,
	E,
	D,
	M,
	S,
	X,
	U;

	public static TipoClaseComprobanteEnum getEnumByName(String name) {
		for (TipoClaseComprobanteEnum tipo : TipoClaseComprobanteEnum.values()) {
			if (tipo.name().equalsIgnoreCase(name)) {
				return tipo;
			}
		}
		return null;
	}

}
