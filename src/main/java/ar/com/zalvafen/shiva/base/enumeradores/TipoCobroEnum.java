/*
 * Classifies how a collection is processed, resolving constants by exact name or by exact
 * description.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoCobroEnum {
	
	SHIVA("Shiva"),
	MIXTO("Mixto"),
	APLICACION_MANUAL("Externo")
	;
	String descripcion;
	
	private TipoCobroEnum (String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * The match is case-sensitive. APLICACION_MANUAL's description is "Externo", so "Externo"
	 * resolves here but returns null from getEnumByName.
	 */
	public static TipoCobroEnum getEnumByDescripcion(String descripcion) {
		for (TipoCobroEnum item : TipoCobroEnum.values()) {
			if (item.getDescripcion().equals(descripcion)) {
				return item;
			}
		}
		
		return null;
	}

	public static TipoCobroEnum getEnumByName(String name) {
		for (TipoCobroEnum item : TipoCobroEnum.values()) {
			if (item.name().equals(name)) {
				return item;
			}
		}
		
		return null;
	}
	
}
