package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Acuse de recibo de una notificacion de legajo de cheque rechazado.
 */
public enum AcuseReciboEnum {

	SI(1, "Si"),
	NO(2, "No");

	final int indice;
	final String descripcion;

	AcuseReciboEnum(int indice, String descripcion) {
		this.indice = indice;
		this.descripcion = descripcion;
	}

	public int getIndice() {
		return indice;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por indice; null si no existe. */
	public static AcuseReciboEnum getEnumByIndice(int indice) {
		for (AcuseReciboEnum e : values()) {
			if (e.indice == indice) {
				return e;
			}
		}
		return null;
	}
}
