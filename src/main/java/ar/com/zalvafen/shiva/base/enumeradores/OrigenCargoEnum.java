package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Origen del saldo trasladado en un cargo a proxima factura: codigo informado al sistema de facturacion y descripcion; su nombre arma las claves de las leyendas.
 */
public enum OrigenCargoEnum {

	TRASLADO_NC("NC", "Traslado de nota de crédito"),
	TRASLADO_REMANENTE("RM", "Traslado de remanente"),
	TRASLADO_SALDO_PAGO_CUENTA("PC", "Traslado de saldo de pago a cuenta"),
	TRASLADO_SALDO_CHEQUE("CH", "Traslado de saldo de cheque"),
	TRASLADO_SALDO_DEPOSITO("DP", "Traslado de saldo de depósito"),
	TRASLADO_SALDO_TRANSFERENCIA("TR", "Traslado de saldo de transferencia"),
	TRASLADO_SALDO_INTERDEPOSITO("ID", "Traslado de saldo de interdepósito"),
	TRASLADO_SALDO_FACTURA("FA", "Traslado de saldo de factura"),
	TRASLADO_SALDO_COMPENSACION("CO", "Traslado de saldo de compensación");

	final String codigo;
	final String descripcion;

	OrigenCargoEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcion() {
		return descripcion;
	}
}
