/*
 * Maps simulation results between codes used by several systems (MIC, Calipso, Deimos, Shiva, SAP)
 * and a description. Each code column has its own lookup that ignores case and returns the first
 * constant in declaration order that matches, or null. Several constants share a code in some
 * columns, so the order of the constants decides which one a shared code resolves to.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enumerador que contiene el equivalente de las distintas descripciones de los
 * resultados.
 *
 */
public enum TipoResultadoSimulacionEnum {
	
	/**
	 * Constructor arguments come in this order: description first, then the MIC, Calipso, Deimos,
	 * Shiva and SAP codes. For example, ERROR has the description "Error", the MIC code "ER" and
	 * the SAP code "E".
	 */
	OK("", "OK", "OK", "OK", "OK", "S"),
	NOK("", "", "NOK", "NOK", "", "A"),
	ERROR("Error", "ER", "ERR", "ERR", "ERROR", "E"),
	WARNING("Warning", "WR", "WRN", "", "", "W"),
	ERROR_SERVICIO("Error de servicio", "", "", "", "", "X");
	
	private String codigoMic;
	private String codigoCalipso;
	private String codigoDeimos;
	private String codigoShiva;
	private String descripcion;
	private String codigoSap;
	
	
	/**
	 * The parameter order differs from the order in which the fields are declared above. When
	 * adding a constant, follow this signature rather than the field list.
	 */
	TipoResultadoSimulacionEnum(String descripcion, String codigoMic, String codigoCalipso, String codigoDeimos, String codigoShiva, String codigoSap){
		this.descripcion=descripcion;
		this.codigoMic=codigoMic;
		this.codigoCalipso=codigoCalipso;
		this.codigoDeimos=codigoDeimos;
		this.codigoShiva=codigoShiva;
		this.codigoSap=codigoSap;
	}
	
	/**
	 * "er" returns ERROR and "wr" returns WARNING; "NOK" returns null, because NOK has no MIC code
	 * of its own.
	 */
	public static TipoResultadoSimulacionEnum getEnumByCodigoMic(String resultadoInvocacion) {
		for (TipoResultadoSimulacionEnum enumerador: TipoResultadoSimulacionEnum.values()) {
			if (enumerador.codigoMic.equalsIgnoreCase(resultadoInvocacion)) {
				return enumerador;
			}
		}
		return null;
	}
	
	public static TipoResultadoSimulacionEnum getEnumByCodigoCalipso(String resultadoInvocacion) {
		for (TipoResultadoSimulacionEnum enumerador: TipoResultadoSimulacionEnum.values()) {
			if (enumerador.codigoCalipso.equalsIgnoreCase(resultadoInvocacion)) {
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * ERROR's Deimos code matches its Calipso code, "ERR", while WARNING and ERROR_SERVICIO have
	 * no Deimos code.
	 */
	public static TipoResultadoSimulacionEnum getEnumByCodigoDeimos(String resultadoInvocacion) {
		for (TipoResultadoSimulacionEnum enumerador: TipoResultadoSimulacionEnum.values()) {
			if (enumerador.codigoDeimos.equalsIgnoreCase(resultadoInvocacion)) {
				return enumerador;
			}
		}
		return null;
	}
	
	public static TipoResultadoSimulacionEnum getEnumByCodigoShiva(String resultadoInvocacion) {
		for (TipoResultadoSimulacionEnum enumerador: TipoResultadoSimulacionEnum.values()) {
			if (enumerador.codigoShiva.equalsIgnoreCase(resultadoInvocacion)) {
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * The SAP column is the only one where each of the five constants has its own code: "S", "A",
	 * "E", "W" and "X". For example, "w" returns WARNING.
	 */
	public static TipoResultadoSimulacionEnum getEnumByCodigoSap(String resultadoInvocacion) {
		for (TipoResultadoSimulacionEnum enumerador: TipoResultadoSimulacionEnum.values()) {
			if (enumerador.codigoSap.equalsIgnoreCase(resultadoInvocacion)) {
				return enumerador;
			}
		}
		return null;
	}

	
	public String descripcion() {
		return this.descripcion;
	}
	
	public String codigoCalipso() {
		return this.codigoCalipso;
	}
	
	public String codigoMic() {
		return this.codigoMic;
	}
	
	public String codigoDeimos() {
		return this.codigoDeimos;
	}
	
	public String codigoShiva() {
		return this.codigoShiva;
	}
	public String codigoSap() {
		return this.codigoSap;
	}

}
