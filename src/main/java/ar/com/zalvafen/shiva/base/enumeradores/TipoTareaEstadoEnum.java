/*
 * Names the two lifecycle states of a task, Pendiente and Finalizada, and looks one up by exact
 * constant name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipos de Tareas, manejan el ciclo de la tarea
 * 
 */
public enum TipoTareaEstadoEnum {
	
	PENDIENTE("Pendiente"),
	FINALIZADA("Finalizada");

	String descripcion;

	private TipoTareaEstadoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String descripcion() {
		return descripcion;
	}
	
	/**
	 * Case-sensitive: "PENDIENTE" matches, while "pendiente" and null give null.
	 */
	public static TipoTareaEstadoEnum getEnumByName(String name){
		TipoTareaEstadoEnum rtn=null;
		for(TipoTareaEstadoEnum aEst:TipoTareaEstadoEnum.values()){
			if(aEst.name().equals(name)){
				rtn=aEst;
				break;
			}
		}
		return rtn;
	}
}
