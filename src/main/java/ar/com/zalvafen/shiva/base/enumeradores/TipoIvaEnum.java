/*
 * Lists VAT category codes as bare constants. A constant is resolved from text by an exact,
 * case-sensitive name match that returns null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoIvaEnum {
	
	CF,
	NC,
	NR,
	EX,
	RI,
	IC,
	RN,
	RM,
	CN,
	RS;
	
	public static TipoIvaEnum getEnumByName( String name ) {
		TipoIvaEnum[] tiposIva = TipoIvaEnum.values();

		for (TipoIvaEnum tipoIva : tiposIva) {
			if ( tipoIva.name().equals( name )) {
				return tipoIva;
			}
		}

		return null;
	}

}
