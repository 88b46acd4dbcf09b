/*
 * Two-value ACTIVO/INACTIVO status with a display text and a lookup by name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoGestorEnum {
	ACTIVO("Activo"), INACTIVO("Inactivo");
	
	String descripcion;
	
	EstadoGestorEnum(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String descripcion() {
		return descripcion;
	}
	
	/**
	 * Exact, case-sensitive name match, so a lowercase or null name returns null.
	 */
	public static EstadoGestorEnum getEnumByName(String name){
		for(EstadoGestorEnum estado: EstadoGestorEnum.values()){
			if(estado.name().equals(name)) return estado;
		}
		return null;
	}
}
