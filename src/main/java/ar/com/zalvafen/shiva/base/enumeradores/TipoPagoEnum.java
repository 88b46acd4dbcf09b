/*
 * Enum of payment types, each with a long description and a one-letter short code. Lookups by
 * description, short code or constant name all ignore case and return null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum  TipoPagoEnum {
	
	/**
	 * PAGO_PARCIAL and PAGO_PARCIAL_CANCELATORIO share the short code "P".
	 */
	PAGO_TOTAL("Pago Total","T"), PAGO_PARCIAL("Pago Parcial","P"), PAGO_PARCIAL_CANCELATORIO("Pago Parcial Cancelatorio","P"), NO_APLICA("No aplica","N");
	
	String descripcion;
	String descripcionCorta;
	
	public String getDescripcionCorta() {
		return descripcionCorta;
	}
 
	TipoPagoEnum(String descripcion, String descripcionCorta) {
		this.descripcion = descripcion;
		this.descripcionCorta=descripcionCorta;
	}
	
	public String descripcion() {
		return this.descripcion;
	}  
	
	public static TipoPagoEnum getEnumByDescripcion(String descripcion) {
		for (TipoPagoEnum tipoCob : TipoPagoEnum.values()) {
			if (tipoCob.descripcion().equalsIgnoreCase(descripcion)) {
				return tipoCob;
			}
		}
		return null;
	}
	
	/**
	 * Scans in declaration order and returns the first match. Because the code "P" is shared, "P"
	 * or "p" always returns PAGO_PARCIAL and never PAGO_PARCIAL_CANCELATORIO.
	 */
	public static TipoPagoEnum getEnumByDescripcionCorta(String descripcionCorta) {
		for (TipoPagoEnum tipoPag : TipoPagoEnum.values()) {
			if (tipoPag.getDescripcionCorta().equalsIgnoreCase(descripcionCorta)) {
				return tipoPag;
			}
		}
		return null;
	}
	
	public static TipoPagoEnum getEnumByName(String name) {
		for (TipoPagoEnum tipoPag : TipoPagoEnum.values()) {
			if (tipoPag.name().equalsIgnoreCase(name)) {
				return tipoPag;
			}
		}
		return null;
	}
}
