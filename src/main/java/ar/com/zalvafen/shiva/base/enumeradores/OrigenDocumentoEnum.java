/*
 * Names the two document origins, each with a readable description, and resolves a constant from
 * its exact name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum OrigenDocumentoEnum {

	DC("Diferencia de Cambio"),
	CDC("Contradocumento Diferencia de Cambio");
	;

	String descripcion;
	
	private OrigenDocumentoEnum(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String descripcion () {
		return descripcion;
	}
	
	/**
	 * The match is case-sensitive: "CDC" returns CDC, but "cdc" or null returns null.
	 */
	public static OrigenDocumentoEnum getEnumByName(String name) {
		for (OrigenDocumentoEnum enumAbuscar : OrigenDocumentoEnum.values()) {
			if (enumAbuscar.name().equals(name)) {
				return enumAbuscar;
			}
		}
		return null;
	}

}
