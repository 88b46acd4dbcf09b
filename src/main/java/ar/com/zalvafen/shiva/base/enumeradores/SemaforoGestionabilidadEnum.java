package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Colores del semaforo de gestionabilidad de un documento.
 */
public enum SemaforoGestionabilidadEnum {

	VERDE("Verde"),
	AMARILLO("Amarillo"),
	NARANJA("Naranja"),
	ROJO("Rojo");

	final String descripcion;

	SemaforoGestionabilidadEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static SemaforoGestionabilidadEnum getEnumByDescripcion(String descripcion) {
		for (SemaforoGestionabilidadEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}
}
