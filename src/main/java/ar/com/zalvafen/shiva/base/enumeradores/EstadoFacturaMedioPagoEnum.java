package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de un debito o medio de pago dentro de una transaccion de cobro.
 */
public enum EstadoFacturaMedioPagoEnum {

	NUEVO("Nuevo"),
	NUEVO_POR_DIFERENCIA_DE_CAMBIO("Nuevo por diferencia de cambio"),
	PENDIENTE("Pendiente"),
	APROPIADA("Apropiada"),
	CONFIRMADA("Confirmada"),
	ERROR("Error"),
	NO_APLICA("No aplica"),
	PENDIENTE_DESCOBRO("Pendiente de descobro"),
	EN_PROCESO_DESAPROPIACION("En proceso de desapropiación"),
	DESAPROPIADA("Desapropiada"),
	DESCOBRO("Descobro");

	final String descripcion;

	EstadoFacturaMedioPagoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoFacturaMedioPagoEnum getEnumByName(String name) {
		for (EstadoFacturaMedioPagoEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	public String descripcion() {
		return descripcion;
	}
}
