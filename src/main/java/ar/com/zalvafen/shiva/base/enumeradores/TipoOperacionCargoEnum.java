package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de operacion de una generacion de cargo en MIC.
 */
public enum TipoOperacionCargoEnum {

	CARGO("C", "Cargo"),
	DESCUENTO("D", "Descuento");

	final String codigo;
	final String descripcion;

	TipoOperacionCargoEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
