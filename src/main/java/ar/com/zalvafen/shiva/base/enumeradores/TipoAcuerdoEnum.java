/*
 * Maps agreement types to numeric codes stored as strings in descripcion, with lookups by that
 * code or by constant name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoAcuerdoEnum {
	ACUERDO_28("28"),
	ACUERDO_29("29"),
	ACUERDO_33("33"),
	ACUERDO_34("34"),
	
	TRANSFERENCIA("125"),
	
	INTERDEPOSITO_6("6"),
	
	INTERDEPOSITO_87("87"),
	INTERDEPOSITO_94("94"),

	;

	String descripcion;
	
	private TipoAcuerdoEnum(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String descripcion() {
		return descripcion;
	}
	
	/**
	 * Scans in declaration order and ignores case. The whole string must match, so "125" returns
	 * TRANSFERENCIA, while "0125", an unknown code or null returns null.
	 */
	public static TipoAcuerdoEnum getEnumByDescripcionTipoAcuerdo(String tipoAcuerdoDesc) {
		for (TipoAcuerdoEnum tipoAcuerdo : TipoAcuerdoEnum.values()) {
			if (tipoAcuerdo.descripcion.equalsIgnoreCase(tipoAcuerdoDesc)) {
				return tipoAcuerdo;
			}
		}
		return null;
	}
	
	public static TipoAcuerdoEnum getEnumByName (String name) {
		for (TipoAcuerdoEnum tipoDoc : TipoAcuerdoEnum.values()) {
			if (tipoDoc.name().equalsIgnoreCase(name)) {
				return tipoDoc;
			}
		}
		return null;
	}

}
