/*
 * Two-state flag for a cash box, each constant paired with the label from getDescripcion().
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de una caja.
 */
public enum EstadoCajaEnum {

	HABILITADA("Habilitada"),
	DESHABILITADA("Deshabilitada");

	final String descripcion;

	EstadoCajaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
