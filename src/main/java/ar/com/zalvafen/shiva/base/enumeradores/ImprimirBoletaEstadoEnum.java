package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enum que define los estados de impresion de la boleta de intereses
 * 
 */
public enum ImprimirBoletaEstadoEnum {

	/**
	 * SI
	 */
	SI("SI"),

	/**
	 * NO
	 */
	NO("NO"),

	/**
	 * ERROR
	 */
	ERR("ERROR"),

	/**
	 * VACIO
	 */
	VACIO("-");

	String descripcion;

	private ImprimirBoletaEstadoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Never returns null. Any text other than "SI", "NO" or "-" (ignoring case) maps to ERR,
	 * including null and "ERROR" itself.
	 */
	public static ImprimirBoletaEstadoEnum getEnum(String descripcion) {
		if (SI.descripcion.equalsIgnoreCase(descripcion)) {
			return SI;
		} else if (NO.descripcion.equalsIgnoreCase(descripcion)) {
			return NO;
		} else if (VACIO.descripcion.equalsIgnoreCase(descripcion)) {
			return VACIO;
		} else {
			return ERR;
		}
	}

}
