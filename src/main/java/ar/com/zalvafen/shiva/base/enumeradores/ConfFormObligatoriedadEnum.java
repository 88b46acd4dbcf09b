package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Obligatoriedad de un campo de la configuracion de reglas de formulario.
 */
public enum ConfFormObligatoriedadEnum {

	OBLIGATORIO("Obligatorio"),
	OPCIONAL("Opcional"),
	NO_APLICA("No aplica");

	final String descripcion;

	ConfFormObligatoriedadEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static ConfFormObligatoriedadEnum getEnumByName(String name) {
		for (ConfFormObligatoriedadEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
