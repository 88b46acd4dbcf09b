/*
 * Three-state processing status (EN_CURSO, FINALIZADO, ERROR) with a display text and a lookup by
 * name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoProcesamientoHilosEnum {	
	EN_CURSO("En curso"), FINALIZADO("Finalizado"), ERROR("Error");
	
	String descripcion;
	
	EstadoProcesamientoHilosEnum(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String descripcion() {
		return descripcion;
	}
	
	/**
	 * Case-insensitive, so "error" returns ERROR. Unknown or null names return null.
	 */
	public static EstadoProcesamientoHilosEnum getEnumByName(String name){
		for(EstadoProcesamientoHilosEnum estadoProcesamiento: EstadoProcesamientoHilosEnum.values()){
			if(estadoProcesamiento.name().equalsIgnoreCase(name)) return estadoProcesamiento;
		}
		return null;
	}
}
