/*
 * Enum of operation types, each carrying a description and three external codes: one for
 * tipoScard, one for tipoSubdiario and one for tipoOperacionesExternas. Only COBRO and DESCOBRO
 * have non-empty tipoScard and tipoOperacionesExternas codes. Every constant has its own
 * three-letter subdiario code. Lookups exist only by constant name and by tipoOperacionesExternas;
 * both ignore case and return null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoOperacionEnum {
	/**
	 * COBRO uses "COB" for both the subdiario and the external code, while DESCOBRO uses two
	 * different ones: "REV" and "RCO".
	 */
	COBRO("Cobro", "RC", "COB","COB"),
	DESCOBRO("Descobro", "NR", "REV","RCO"),
	REINTEGRO("Reintegro", "", "REI", ""),
	GANANCIA("Ganancia", "", "GAN", ""),
	SALDO_A_PAGAR("Saldo a Pagar", "", "SAP", ""),
	REVERSION_REINTEGRO("Reversión de Reintegro", "", "RRE", ""),
	REVERSION_GANANCIA("Reversión de Ganacia", "", "RGA", "");

	String descripcion;
	String tipoScard;
	String tipoSubdiario;
	String tipoOperacionesExternas;

	TipoOperacionEnum(String descripcion, String tipoScard, String tipoSubdiario, String tipoOperacionesExternas) {
		this.descripcion = descripcion;
		this.tipoScard = tipoScard;
		this.tipoSubdiario = tipoSubdiario;
		this.tipoOperacionesExternas = tipoOperacionesExternas;
	}

	public String descripcion() {
		return this.descripcion;
	}
	public String tipoSubdiario() {
		return this.tipoSubdiario;
	}
	public String tipoScard() {
		return this.tipoScard;
	}
	public String tipoOperacionesExternas() {
		return this.tipoOperacionesExternas;
	}

	public static TipoOperacionEnum getEnumByName(String cadena) {
		for(TipoOperacionEnum en:TipoOperacionEnum.values()) {
			if(en.name().equalsIgnoreCase(cadena)) {
				return en;
			}
		}
		return null;
	}
	
	/**
	 * Compares against the external code and ignores case, so "rco" returns DESCOBRO and "cob"
	 * returns COBRO.
	 */
	public static TipoOperacionEnum getEnumByTipoOperacionesExternas(String cadena) {
		for(TipoOperacionEnum en:TipoOperacionEnum.values()) {
			if(en.tipoOperacionesExternas() .equalsIgnoreCase(cadena)) {
				return en;
			}
		}
		return null;
	}



}
