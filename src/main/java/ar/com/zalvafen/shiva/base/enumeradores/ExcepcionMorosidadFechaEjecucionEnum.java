/*
 * Defines two constants, each holding a description string read through getDescripcion, and a
 * case-insensitive lookup by constant name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum ExcepcionMorosidadFechaEjecucionEnum {
	
	/**
	 * Fecha Derivacion
	 */
	FECHA_DERIVACION("fecha_derivacion"), 
	
	/**
	 * Fecha Vencimiento
	 */
	FECHA_VENCIMIENTO("fecha vencimiento");
	
	String descripcion;
	
	private ExcepcionMorosidadFechaEjecucionEnum(String descripcion){
		this.descripcion = descripcion;
	}
	
	public String getDescripcion(){
		return this.descripcion;
	}
	
	/**
	 * Matches the constant name, not the description. "fecha_vencimiento" gives FECHA_VENCIMIENTO,
	 * but that constant's description, "fecha vencimiento", gives null.
	 */
	public static ExcepcionMorosidadFechaEjecucionEnum getEnumByName(String name){
		for (ExcepcionMorosidadFechaEjecucionEnum elemento : values()){
			if (elemento.name().equalsIgnoreCase(name)){
				return elemento;
			}
		}
		return null;
	}
}
