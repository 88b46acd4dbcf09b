/*
 * Lists the payment methods used when confirming a collection. Each carries a short code, a
 * description and idTipoValor, which is either a comma-separated list of ids or an empty string.
 * Four linear, case-insensitive lookups resolve a constant from its name, code, description or
 * idTipoValor, and each returns the first declared match or null.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoMedioPagoConfCobroEnum {
	CHEQUE("CHEQ", "Cheque", "2,5"),
	CHEQUEDIF("CHEQDIF", "Cheque Diferido", "3,6"),
	EFECTIVO("EFE", "Efectivo", "4,7"),
	INTERDEPOSITO("INTER", "Interdepósito", "9"),
	NOTACREDITO("CRE", "Nota de Crédito", ""),
	PAGOACUENTA("CTA", "Pago a Cuenta", ""),
	REMANENTE("REM", "Remanente", ""),
	RETENCION("RET", "Retencion/Impuesto", "10"),
	TRANSFERENCIA("TRANS", "Transferencia", "8");

	String valor;
	String descripcion;
	String idTipoValor;

	private TipoMedioPagoConfCobroEnum(String valor, String descripcion, String idTipoValor) {
		this.valor = valor;
		this.descripcion = descripcion;
		this.idTipoValor = idTipoValor;
	}

	public String getValor() {
		return this.valor;
	}

	public String getDescripcion() {
		return this.descripcion;
	}

	public String getIdTipoValor() {
		return this.idTipoValor;
	}

	public static TipoMedioPagoConfCobroEnum getEnumByName(String name) {
		for (TipoMedioPagoConfCobroEnum enumerador : TipoMedioPagoConfCobroEnum.values()) {
			if (enumerador.name().equalsIgnoreCase(name)) {
				return enumerador;
			}
		}
		return null;
	}

	/**
	 * Codes are matched ignoring case, so "cheqdif" yields CHEQUEDIF. The whole code must be
	 * equal, so "CHEQ" matches CHEQUE only, never CHEQUEDIF.
	 */
	public static TipoMedioPagoConfCobroEnum getEnumByValor(String valor) {
		for (TipoMedioPagoConfCobroEnum enumerador : TipoMedioPagoConfCobroEnum.values()) {
			if (enumerador.getValor().equalsIgnoreCase(valor)) {
				return enumerador;
			}
		}

		return null;
	}

	public static TipoMedioPagoConfCobroEnum getEnumByDescripcion(String descripcion) {
		for (TipoMedioPagoConfCobroEnum enumerador : TipoMedioPagoConfCobroEnum.values()) {
			if (enumerador.getDescripcion().equalsIgnoreCase(descripcion)) {
				return enumerador;
			}
		}

		return null;
	}

	/**
	 * The whole idTipoValor string is compared, not each id inside it. So "2,5" returns CHEQUE,
	 * but "2" or "5" alone returns null. Constants sharing the same idTipoValor resolve to
	 * whichever is declared first.
	 */
	public static TipoMedioPagoConfCobroEnum getEnumByIdTipoValor(String idTipoValor) {
		for (TipoMedioPagoConfCobroEnum enumerador : TipoMedioPagoConfCobroEnum.values()) {
			if (enumerador.getIdTipoValor().equalsIgnoreCase(idTipoValor)) {
				return enumerador;
			}
		}

		return null;
	}

}
