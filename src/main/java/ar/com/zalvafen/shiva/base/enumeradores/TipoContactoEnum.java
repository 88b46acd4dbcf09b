package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Medio de contacto de una notificacion de legajo de cheque rechazado.
 */
public enum TipoContactoEnum {

	TELEFONO(1, "Teléfono"),
	MAIL(2, "Mail"),
	CARTA_DOCUMENTO(3, "Carta documento"),
	PRESENCIAL(4, "Presencial");

	final int indice;
	final String descripcion;

	TipoContactoEnum(int indice, String descripcion) {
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
	public static TipoContactoEnum getEnumByIndice(int indice) {
		for (TipoContactoEnum e : values()) {
			if (e.indice == indice) {
				return e;
			}
		}
		return null;
	}
}
