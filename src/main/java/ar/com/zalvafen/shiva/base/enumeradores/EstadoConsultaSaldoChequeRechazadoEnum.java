package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de la consulta de saldo de un documento de legajo de cheque rechazado.
 */
public enum EstadoConsultaSaldoChequeRechazadoEnum {

	PENDIENTE("Pendiente"),
	CONSULTADO("Consultado"),
	ERROR("Error");

	final String descripcion;

	EstadoConsultaSaldoChequeRechazadoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
