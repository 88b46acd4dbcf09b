package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de validacion de un debito importado desde archivo.
 */
public enum EstadoDebitoImportadoEnum {

	PENDIENTE("Pendiente"),
	VALIDACION_OK("Validación OK"),
	VALIDACION_ERROR("Validación con error");

	final String descripcion;

	EstadoDebitoImportadoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
