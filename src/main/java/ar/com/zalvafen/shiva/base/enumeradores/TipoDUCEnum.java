/*
 * Maps two-digit DUC type codes to fixed descriptions. getEnumByCodigo and getEnumByDescripcion
 * both scan values() in declaration order and return the first exact, case-sensitive match, or
 * null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de DUC de MIC (codigo de dos digitos).
 */
public enum TipoDUCEnum {

	ADELANTOS("01", "ADELANTOS"),
	ANTICIPO_DE_FINANCIA("02", "ANTICIPO DE FINANCIA."),
	ANTIC_FINANCIACION("03", "ANTIC. FINANCIACION"),
	ANTIC_FINAN_CONDOR("04", "ANTIC. FINAN. CONDOR"),
	ANTIC_FINAN_SUR("05", "ANTIC. FINAN. SUR"),
	CBIO_DATOS_CLIENTE("06", "CBIO. DATOS CLIENTE"),
	CBIO_DOMICILIO("07", "CBIO. DOMICILIO"),
	CBIO_NUMERO("08", "CBIO. NUMERO"),
	CBIO_TITULARIDAD("09", "CBIO. TITULARIDAD"),
	CUOTAS_FINANCIACION("10", "CUOTAS FINANCIACION"),
	CUOTA_PLAN_FINAN_OYP("11", "CUOTA PLAN FINAN. OYP"),
	DESVIO_CONSULMO("12", "DESVIO CONSUMO"),
	PAGO_ANTICIPO_OYP("13", "PAGO ANTICIPO OYP"),
	PAGO_ANTIC_TX_OYP("14", "PAGO ANTIC. TX OYP"),
	PAGO_CTA_FACT("15", "PAGO CTA. FACT."),
	PAGO_GARANTIA_OYP("16", "PAGO GARANTIA OYP"),
	SERV_TEMPORARIOS("17", "SERV. TEMPORARIOS"),
	USO_INDEBIDO("18", "USO INDEBIDO"),
	VENTA_LINEAS("19", "VENTA LINEAS"),
	VENTA_TP_CAB_MINI("20", "VENTA TP CAB. MINI");

	/**
	 * Codes are zero-padded two-character strings: "01" finds ADELANTOS, but "1" matches no
	 * constant and the lookup returns null.
	 */
	final String codigo;
	final String descripcion;

	TipoDUCEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcion() {
		return descripcion;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static TipoDUCEnum getEnumByCodigo(String codigo) {
		for (TipoDUCEnum e : values()) {
			// The stored code is the receiver of equals, so a null argument fails every comparison
			// and the method returns null instead of throwing.
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static TipoDUCEnum getEnumByDescripcion(String descripcion) {
		for (TipoDUCEnum e : values()) {
			// Descriptions keep their abbreviation dots, so "ANTICIPO DE FINANCIA" without the
			// final dot returns null.
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}
}
