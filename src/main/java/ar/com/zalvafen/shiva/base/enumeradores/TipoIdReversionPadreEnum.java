/*
 * Lists the two ways a parent reversal id can be supplied. Each constant has an uppercase
 * description and a capitalized short description, and a constant can be resolved from either text
 * or from its name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoIdReversionPadreEnum {
	SUGERIDO("SUGERIDO", "Sugerido"),
	OTRO("OTRO", "Otro");
	
	String descripcion;
	String descripcionCorta;
	
	private TipoIdReversionPadreEnum(String descripcion, String descripcionCorta) {
		this.descripcion = descripcion;
		this.descripcionCorta = descripcionCorta;
	}
	
	public String getDescripcion() {
		return this.descripcion;
	}
	
	public String getDescripcionCorta() {
		return this.descripcionCorta;
	}
	
	/**
	 * This is an exact, case-sensitive match. "Sugerido" returns SUGERIDO, but "SUGERIDO" returns
	 * null here, even though getEnumByDescripcion accepts it.
	 */
	public static TipoIdReversionPadreEnum getEnumByDescripcionCorta(String descripcionCorta) {
		for (TipoIdReversionPadreEnum item : TipoIdReversionPadreEnum.values()) {
			if ( item.getDescripcionCorta().equals(descripcionCorta) ) {
				return item;
			}
		}
		
		return null;
	}
	
	public static TipoIdReversionPadreEnum getEnumByDescripcion(String descripcion) {
		for (TipoIdReversionPadreEnum item : TipoIdReversionPadreEnum.values()) {
			if ( item.getDescripcion().equals(descripcion) ) {
				return item;
			}
		}
		
		return null;
	}
	
	/**
	 * Unlike most lookups in this package, this name match is case-sensitive, so "otro" yields
	 * null.
	 */
	public static TipoIdReversionPadreEnum getEnumByName(String name) {
		for (TipoIdReversionPadreEnum item : TipoIdReversionPadreEnum.values()) {
			if ( item.name().equals(name)) {
				return item;
			}
		}
		return null;
	}

}
