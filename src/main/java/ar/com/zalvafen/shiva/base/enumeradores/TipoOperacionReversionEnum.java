/*
 * Enum of reversion operation types, each with a CamelCase description. getEnumByDescripcion maps
 * a description back to its constant, ignoring case. esTipoOperacionValor splits the types into
 * the five REVERSION_VALORES_* payment-value types and the rest, which are the invoice, remanente,
 * credit note and CTA types.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoOperacionReversionEnum {
	REVERSION_FACTURA("ReversionFactura"), REVERSION_REMANENTE("ReversionRemanente"), REVERSION_NOTA_CREDITO(
			"ReversionNotaCredito"), REVERSION_CTA("ReversionCTA"), REVERSION_VALORES_CHEQUE(
			"ReversionValoresCheque"), REVERSION_VALORES_CHEQUE_DIFERIDO(
			"ReversionValoresChequeDiferido"), 
			REVERSION_VALORES_EFECTIVO(
			"ReversionValoresEfectivo"), 
			REVERSION_VALORES_TRANSFERENCIA(
			"ReversionValoresTransferencia"),
			REVERSION_VALORES_INTERDEPOSITO(
			"ReversionValoresInterdeposito");


	String descripcion;

	TipoOperacionReversionEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String descripcion() {
		return this.descripcion;
	}

	/**
	 * Matching ignores case, so "reversioncta" returns REVERSION_CTA; text with spaces, such as
	 * "Reversion CTA", returns null.
	 */
	public static TipoOperacionReversionEnum getEnumByDescripcion(String descripcion) {
		for(TipoOperacionReversionEnum tipoOperacion: TipoOperacionReversionEnum.values()) {
			if(tipoOperacion.descripcion().equalsIgnoreCase(descripcion)) {
				return tipoOperacion;
			}
		}
		return null;
	}
	
	/**
	 * Returns true for the five REVERSION_VALORES_* constants and false for the other four. equals
	 * is called on the argument itself, so passing null throws a NullPointerException rather than
	 * returning false.
	 */
	public static boolean esTipoOperacionValor(TipoOperacionReversionEnum tipoOperacion) {
		if(tipoOperacion.equals(REVERSION_VALORES_CHEQUE) || tipoOperacion.equals(REVERSION_VALORES_CHEQUE_DIFERIDO)
				|| tipoOperacion.equals(REVERSION_VALORES_EFECTIVO) || tipoOperacion.equals(REVERSION_VALORES_INTERDEPOSITO)
				|| tipoOperacion.equals(REVERSION_VALORES_TRANSFERENCIA))
			return true;
		return false;
	}

}
