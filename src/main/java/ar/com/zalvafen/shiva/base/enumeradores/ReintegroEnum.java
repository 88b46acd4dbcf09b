/*
 * Distinguishes the two refund kinds and converts to and from either their constant names or their
 * descriptions.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum ReintegroEnum {

	REINTEGRO ("Reintegro"),
	
	REINTEGRO_PROX_FACT ("Reintegro a próxima factura")
	
	;
	
	String descripcion;

	private ReintegroEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Tests each constant explicitly and ignores case, so "reintegro" returns REINTEGRO, and null
	 * or unknown text returns null. A new constant must be added to this method and to
	 * getEnumByName by hand.
	 */
	public static ReintegroEnum getEnumByDescripcion(String descripcion) {
		
		if (REINTEGRO.descripcion.equalsIgnoreCase(descripcion)) {
			return REINTEGRO;
		} else if (REINTEGRO_PROX_FACT.descripcion.equalsIgnoreCase(descripcion)) {
			return REINTEGRO_PROX_FACT;
		}
		
		return null;
	}

	public static ReintegroEnum getEnumByName(String nombre) {
		if (REINTEGRO.name().equalsIgnoreCase(nombre)) {
			return REINTEGRO;
		} else if (REINTEGRO_PROX_FACT.name().equalsIgnoreCase(nombre)) {
			return REINTEGRO_PROX_FACT;
		}
		return null;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getName () {
		return this.name();
	}
	
}
