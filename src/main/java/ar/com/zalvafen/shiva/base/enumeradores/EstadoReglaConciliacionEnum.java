/*
 * Defines the ACTIVO and INACTIVO states, each holding a description equal to its own name, and
 * maps a description string back to its constant.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoReglaConciliacionEnum {
	
	ACTIVO("ACTIVO"), 
	INACTIVO("INACTIVO");
		
	int id;
	String descripcion;
	
	private EstadoReglaConciliacionEnum(String descripcion){
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
	
	/**
	 * Compares without regard to case, so "activo" gives ACTIVO. Unmatched text, null included,
	 * gives null, because equalsIgnoreCase(null) is false.
	 */
	public static EstadoReglaConciliacionEnum getEnumByDescripcionEstadoReglaConciliacion(String estadoReglaConciliacionDesc){
		for (EstadoReglaConciliacionEnum estadoReglaConciliacion : EstadoReglaConciliacionEnum.values()) {
			if(estadoReglaConciliacion.getDescripcion().equalsIgnoreCase(estadoReglaConciliacionDesc)){
				return estadoReglaConciliacion;
			}
		}
		return null;
	}
	
}
