package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Acciones que una regla de cobro aplica sobre el cobro.
 */
public enum AccionesReglaCobroEnum {

	PERMITIR("Permitir"),
	NO_PERMITIR("No permitir");

	final String descripcion;

	AccionesReglaCobroEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
