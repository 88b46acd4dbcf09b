/*
 * Lists four late-payment handling modes as bare constants. A mode is resolved from a name by
 * case-insensitive match, which returns null when none fits.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoMoraEnum {
	PROXIMO_PERIODO,
	BONIFICA_VTO,
	COBRO,
	SIMULAR;
	
	public static TipoMoraEnum getEnumByName(String name) {
		for (TipoMoraEnum enumerador : TipoMoraEnum.values()) {
			if (enumerador.name().equalsIgnoreCase(name)) {
				return enumerador;
			}
		}
		return null;
	}
}
