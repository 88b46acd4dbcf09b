/*
 * Single-constant enumeration of exception types, pairing SHV with its description and offering
 * lookup by name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoExcepcionEnum{
	SHV("SHIVA");
	
	String descripcion;
	
	private TipoExcepcionEnum(String descripcion){
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
	
	/**
	 * The name is matched ignoring case; any other string, or null, returns null.
	 */
	public static TipoExcepcionEnum getEnumByName(String name) {
		for (TipoExcepcionEnum enumerado : TipoExcepcionEnum.values()) {
			if (enumerado.name().equalsIgnoreCase(name)) {
				return enumerado;
			}
		}
		return null;
	}	
}
