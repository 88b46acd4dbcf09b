/*
 * Each result constant carries its own code for each external system (MIC, Calipso, SAP) and a
 * general description. One lookup per column, plus one by constant name, turns an incoming code
 * back into a constant. Every lookup ignores case, scans in declaration order and returns null
 * when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enumerador que contiene el equivalente de las distintas descripciones de los resultados.
 *
 */
public enum TipoResultadoEnum {


	OK("OK", "OK", "S","Ok"),
	NOK("NOK", "NOK", "A",""),
	ERROR("ER", "ERR", "E","Error"), // error interno de Shiva.
	ERROR_SERVICIO("ER","ERX","X","Error de servicio"), //error al invocar un servicio
	WRN("WR","WRN","W","Warning");

	/**
	 * The MIC code is not unique: ERROR and ERROR_SERVICIO both use "ER".
	 */
	String descripcionMic;
	String descripcionCalipso;
	String descripcionSap;
	String descripcion;

	TipoResultadoEnum(String descripcionMic, String descripcionCalipso, String descripcionSap, String descripcion) {
		this.descripcionMic = descripcionMic;
		this.descripcionCalipso = descripcionCalipso;
		this.descripcionSap = descripcionSap;
		this.descripcion = descripcion;
	}

	/**
	 * Returns the first constant in declaration order whose MIC code matches, so "ER" always
	 * resolves to ERROR, never ERROR_SERVICIO; "wr" resolves to WRN.
	 */
	public static TipoResultadoEnum getEnumByDescripcionMic(String descripcion) {
		for (TipoResultadoEnum enumerador: TipoResultadoEnum.values()) {
			if (enumerador.descripcionMic.equalsIgnoreCase(descripcion)) {
				return enumerador;
			}
		}
		return null;
	}

	/**
	 * The Calipso codes are all different, so "ERX" returns ERROR_SERVICIO and "ERR" returns
	 * ERROR.
	 */
	public static TipoResultadoEnum getEnumByDescripcionCalipso(String descripcion) {
		for (TipoResultadoEnum enumerador: TipoResultadoEnum.values()) {
			if (enumerador.descripcionCalipso.equalsIgnoreCase(descripcion)) {
				return enumerador;
			}
		}
		return null;
	}

	/**
	 * Each constant has its own one-letter SAP code, so "x" returns ERROR_SERVICIO and "a" returns
	 * NOK.
	 */
	public static TipoResultadoEnum getEnumByDescripcionSap(String descripcion) {
		for (TipoResultadoEnum enumerador: TipoResultadoEnum.values()) {
			if (enumerador.descripcionSap.equalsIgnoreCase(descripcion)) {
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * Compares against the general description, so "error de servicio" returns ERROR_SERVICIO and
	 * "warning" returns WRN.
	 */
	public static TipoResultadoEnum getEnumByDescripcion(String descripcion) {
		for (TipoResultadoEnum enumerador: TipoResultadoEnum.values()) {
			if (enumerador.descripcion.equalsIgnoreCase(descripcion)) {
				return enumerador;
			}
		}
		return null;
	}

	public static TipoResultadoEnum getEnumByName(String name) {
		for (TipoResultadoEnum enumerador: TipoResultadoEnum.values()) {
			if (enumerador.name().equalsIgnoreCase(name)) {
				return enumerador;
			}
		}
		return null;
	}

	public String getDescripcionMic() {
		return descripcionMic;
	}

	public String getDescripcionCalipso() {
		return descripcionCalipso;
	}

	public String getDescripcionSap() {
		return descripcionSap;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
}
