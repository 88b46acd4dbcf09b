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

	final String descripcion;

	EstadoRegistroOperacionMasivaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoRegistroOperacionMasivaEnum getEnumByName(String name) {
		for (EstadoRegistroOperacionMasivaEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
