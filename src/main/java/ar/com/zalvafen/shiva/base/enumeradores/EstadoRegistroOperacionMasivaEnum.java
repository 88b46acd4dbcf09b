/*
 * Lists the states a mass-operation record can move through, each carrying a fixed human-readable
 * description for display.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de un registro de una operacion masiva.
 */
public enum EstadoRegistroOperacionMasivaEnum {

	PENDIENTE_DATOS_SIEBEL("Pendiente de datos de Siebel"),
	PROCESO_IMPUTACION("En proceso de imputación"),
	PROCESADO("Procesado"),
	ERROR("Error"),
	ERROR_SHIVA("Error Shiva"),
	ERROR_MIC("Error MIC"),
	ERROR_SIEBEL("Error Siebel");

	/**
	 * Set once by the constructor and returned unchanged by getDescripcion.
	 */
	final String descripcion;

	EstadoRegistroOperacionMasivaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
