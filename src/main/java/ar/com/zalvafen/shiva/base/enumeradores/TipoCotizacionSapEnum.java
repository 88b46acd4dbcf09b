/*
 * Single-letter rate-type constants with editable descriptions and a case-insensitive lookup by
 * name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoCotizacionSapEnum {
	
	B("Conversión normal según T/C vendedor"), 
	G("Conversión normal según T/C comprador"), 
	I ("Tipo de cotización IntraStat"), 
	M ("Conversión normal según T/C estándar"), 
	P ("Conversión estándar para planif.costes"), 
	;
	
	String descripcion;

	private TipoCotizacionSapEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Replaces the description on the shared constant, so every caller sees the new text for as
	 * long as the enum stays loaded.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	/**
	 * Ignores case, so "m" returns M; null or an unknown letter returns null.
	 */
	public static TipoCotizacionSapEnum getEnumByName (String name) {
		for (TipoCotizacionSapEnum enumerador : TipoCotizacionSapEnum.values()) {
			if (enumerador.name().equalsIgnoreCase(name)) {
				return enumerador;
			}
		}
		return null;
	}

}
