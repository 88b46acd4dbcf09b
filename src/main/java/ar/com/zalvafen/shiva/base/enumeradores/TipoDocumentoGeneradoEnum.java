/*
 * Lists the two kinds of generated document. Each constant carries a readable description and a
 * two-letter Scard code, and getEnumByName resolves a constant from its name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoDocumentoGeneradoEnum {
	
	RECIBO("Recibo", "RC"),
	NOTA_REEMBOLSO("Nota de Reembolso", "NR");
	
	String descripcion;
	String tipoDocumentoGeneradoScard;
	
	private TipoDocumentoGeneradoEnum(String descripcion, String tipoDocumentoGeneradoScard) {
		this.descripcion = descripcion;
		this.tipoDocumentoGeneradoScard = tipoDocumentoGeneradoScard;
	}
	
	/**
	 * The constant name is matched ignoring case, so "recibo" yields RECIBO. An unknown string, or
	 * null (equalsIgnoreCase is false for null), falls through to null.
	 */
	public static TipoDocumentoGeneradoEnum getEnumByName( String cadena ) {
		for ( TipoDocumentoGeneradoEnum en : TipoDocumentoGeneradoEnum.values() ) {
			if (en.name().equalsIgnoreCase(cadena))
				return en;
		}
		return null;
	}
	
	public String getDescripcion() {
		return this.descripcion;
	}
	
	public String getTipoDocumentoGeneradoScard() {
		return this.tipoDocumentoGeneradoScard;
	}
}
