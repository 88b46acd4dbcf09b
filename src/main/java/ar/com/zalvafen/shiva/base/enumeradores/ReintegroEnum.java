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
	 * Matches the description ignoring case. "reintegro a PRÓXIMA factura" returns
	 * REINTEGRO_PROX_FACT. Other text or null returns null.
	 */
	public static ReintegroEnum getEnumByDescripcion(String descripcion) {
		
		if (REINTEGRO.descripcion.equalsIgnoreCase(descripcion)) {
			return REINTEGRO;
		} else if (REINTEGRO_PROX_FACT.descripcion.equalsIgnoreCase(descripcion)) {
			return REINTEGRO_PROX_FACT;
		}
		
		return null;
	}

	/**
	 * Despite the parameter name, this compares against the constant name, not the description.
	 */
	public static ReintegroEnum getEnumByName(String descripcion) {
		if (REINTEGRO.name().equalsIgnoreCase(descripcion)) {
			return REINTEGRO;
		} else if (REINTEGRO_PROX_FACT.name().equalsIgnoreCase(descripcion)) {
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
