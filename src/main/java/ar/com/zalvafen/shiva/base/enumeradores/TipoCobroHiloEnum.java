/*
 * Two size categories, CHICO and GRANDE, each with a description, resolvable by name ignoring
 * case; "grande" returns GRANDE, and any other text or null returns null.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoCobroHiloEnum {

	CHICO ("Chico"),
	GRANDE ("Grande")
	;
	
	String descripcion;

	private TipoCobroHiloEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String descripcion() {
		return descripcion;
	}
	
	public static TipoCobroHiloEnum getEnumByName(String name) {
		for (TipoCobroHiloEnum tipo : TipoCobroHiloEnum.values()) {
			if (tipo.name().equalsIgnoreCase(name)) {
				return tipo;
			}
		}
		return null;
	}

}
