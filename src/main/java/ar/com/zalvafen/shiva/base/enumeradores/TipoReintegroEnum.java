/*
 * Refund types of a mass operation, keyed by short constant names. Each carries only the text
 * returned by getDescripcion, and there is no lookup helper.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de reintegro de una operacion masiva.
 */
public enum TipoReintegroEnum {

	PF("Crédito en próxima factura"),
	CH("Reintegro por cheque"),
	CBU("Reintegro por transferencia bancaria"),
	PCT("Reintegro pago a cuenta de terceros"),
	RI("Reintegro crédito Red Inteligente");

	final String descripcion;

	TipoReintegroEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
