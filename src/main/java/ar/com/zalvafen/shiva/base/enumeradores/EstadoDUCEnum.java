package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de un DUC en MIC; los nombres coinciden con los de EstadoOrigenEnum.
 */
public enum EstadoDUCEnum {

	GENERADO("01", "GENERADO"),
	ENVIADO("02", "ENVIADO"),
	VENCIDO("03", "VENCIDO"),
	COBRADO("04", "COBRADO"),
	ANULADO("05", "ANULADO"),
	CONV_BAJA_INEX("06", "CONV. BAJA INEX.");

	final String codigo;
	final String descripcion;

	EstadoDUCEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static EstadoDUCEnum getEnumByCodigo(String codigo) {
		for (EstadoDUCEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static EstadoDUCEnum getEnumByDescripcion(String descripcion) {
		for (EstadoDUCEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}

	public String descripcion() {
		return descripcion;
	}
}
