package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de una apertura de caja en su historial.
 */
public enum EstadoCajaHistorialEnum {

	ABIERTA("Abierta"),
	CERRADA("Cerrada");

	final String descripcion;

	EstadoCajaHistorialEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
