package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de la consulta de saldo de un documento de legajo de cheque rechazado.
 */
public enum EstadoConsultaSaldoChequeRechazadoEnum {

	PENDIENTE("Pendiente"),
	CONSULTADO("Consultado"),
	ERROR("Error");

	final String descripcion;

	EstadoConsultaSaldoChequeRechazadoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoConsultaSaldoChequeRechazadoEnum getEnumByName(String name) {
		for (EstadoConsultaSaldoChequeRechazadoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
