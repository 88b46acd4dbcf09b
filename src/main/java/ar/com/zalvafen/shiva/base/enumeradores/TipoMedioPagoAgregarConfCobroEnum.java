/*
 * Lists payment-method types that can be added when confirming a collection. Each has a two-digit
 * string code and a description, and getEnumByValor maps a code back to its constant.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoMedioPagoAgregarConfCobroEnum {
	OTRAS_COMPENSACIONES("31", "Otras Compensaciones"), LIQUIDOPRODUCTO("33", "Liquido Producto"), INTERCOMPANY("32",
			"Intercompany"), DESISTIMIENTO("16", "Desistimiento"), PLANPAGO("25", "Plan de Pago"),
			IIBB("39", "IIBB"), CESION_CREDITOS("40", "Cesión Créditos"), PROVEEDORES("41", "Proveedores");

	String valor;
	String descripcion;

	private TipoMedioPagoAgregarConfCobroEnum(String valor, String descripcion) {
		this.valor = valor;
		this.descripcion = descripcion;
	}

	public String getValor() {
		return this.valor;
	}

	public String getDescripcion() {
		return this.descripcion;
	}

	/**
	 * The stored code is the receiver of equalsIgnoreCase, so a null argument returns null rather
	 * than throwing. For example, "25" gives PLANPAGO, and an unknown code returns null.
	 */
	public static TipoMedioPagoAgregarConfCobroEnum getEnumByValor(String valor) {
		for (TipoMedioPagoAgregarConfCobroEnum item : TipoMedioPagoAgregarConfCobroEnum.values()) {
			if (item.getValor().equalsIgnoreCase(valor)) {
				return item;
			}
		}

		return null;
	}
}
