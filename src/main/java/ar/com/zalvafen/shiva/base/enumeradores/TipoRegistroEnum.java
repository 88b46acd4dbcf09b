/*
 * Enum of record types, each tagged with a description and a two-digit code. The constants are
 * declared C, P, D, but the codes run C "00", D "01" and P "02". Both lookups use exact,
 * case-sensitive comparison and return null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoRegistroEnum {
	C("Cabecera", "00"), 
	P("Pie", "02"), 
	D("Detalle", "01");

	String descripcion;
	String codigo;

	TipoRegistroEnum(String descripcion, String codigo) {
		this.descripcion = descripcion;
		this.codigo = codigo;
	}

	public String descripcion() {
		return this.descripcion;
	}

	public String codigo() {
		return this.codigo;
	}

	
	public static TipoRegistroEnum getEnumByName(String name) {
		for (TipoRegistroEnum enumerador: TipoRegistroEnum.values()) {
			if (enumerador.name().equals(name)) {
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * Compares the whole string, so "01" returns D while "1" or "001" returns null.
	 */
	public static TipoRegistroEnum getEnumByCodigo(String codigo) {
		for (TipoRegistroEnum enumerador: TipoRegistroEnum.values()) {
			if (enumerador.codigo().equals(codigo)) {
				return enumerador;
			}
		}
		return null;
	}
}
