/*
 * Lists the states of a bulk operation with display labels; only the built-in valueOf(String) maps
 * a name back, throwing IllegalArgumentException on unknown names.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estados de una operacion masiva.
 */
public enum EstadoOperacionMasivaEnum {

	PENDIENTE_APROBACION("Pendiente de aprobación"),
	RECHAZADO("Rechazado"),
	EN_PROCESO("En proceso"),
	EN_ERROR("En error"),
	FINALIZADA("Finalizada"),
	ANULADA("Anulada");

	final String descripcion;

	EstadoOperacionMasivaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
