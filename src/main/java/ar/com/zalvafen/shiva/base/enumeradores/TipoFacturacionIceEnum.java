package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de facturacion ICE: codigo y sistema en el que se imputa.
 */
public enum TipoFacturacionIceEnum {

	MIC("M", "Mic"),
	CALIPSO("C", "Calipso");

	final String codigo;
	final String sistema;

	TipoFacturacionIceEnum(String codigo, String sistema) {
		this.codigo = codigo;
		this.sistema = sistema;
	}

	public String codigo() {
		return codigo;
	}

	public String sistema() {
		return sistema;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static TipoFacturacionIceEnum getEnumByCodigo(String codigo) {
		for (TipoFacturacionIceEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
