package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de un acuerdo de facturacion en MIC (codigo de dos digitos).
 */
public enum EstadoAcuerdoFacturacionEnum {

	ACTIVO("01", "ACTIVO"),
	INCOMUNICADO("02", "INCOMUNICADO"),
	SUSPENDIDO("03", "SUSPENDIDO"),
	BAJA("04", "BAJA"),
	PENDIENTE_BAJA("05", "PENDIENTE DE BAJA");

	final String codigo;
	final String descripcion;

	EstadoAcuerdoFacturacionEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoAcuerdoFacturacionEnum getEnumByName(String name) {
		for (EstadoAcuerdoFacturacionEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static EstadoAcuerdoFacturacionEnum getEnumByCodigo(String codigo) {
		for (EstadoAcuerdoFacturacionEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el estado por su codigo sin ceros a la izquierda ("1" da ACTIVO); null si no existe. */
	public static EstadoAcuerdoFacturacionEnum getEnumByCodigoSinCero(String codigo) {
		for (EstadoAcuerdoFacturacionEnum e : values()) {
			if (String.valueOf(Integer.parseInt(e.codigo)).equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
