/*
 * Two-value active/inactive status with a display text and a lookup by name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoActivoInactivoEnum {
	ACTIVO("Activo"), INACTIVO("Inactivo");
	
	String descripcion;
	
	EstadoActivoInactivoEnum(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String descripcion() {
		return descripcion;
	}
	
	/**
	 * Matches the constant name exactly and case-sensitively: "ACTIVO" finds ACTIVO, while
	 * "activo" or null returns null.
	 */
	public static EstadoActivoInactivoEnum getEnumByName(String name){
		for(EstadoActivoInactivoEnum estado: EstadoActivoInactivoEnum.values()){
			if(estado.name().equals(name)) return estado;
		}
		return null;
	}
}
