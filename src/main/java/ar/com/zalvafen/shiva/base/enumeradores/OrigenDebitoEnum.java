package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Origen del alta de un debito en un cobro.
 */
public enum OrigenDebitoEnum {

	ONLINE("Online"),
	IMPORTACION("Importación");

	final String descripcion;

	OrigenDebitoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
