package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estados posibles de los valores de las constancias de recepcion en DEIMOS
 * 
 */
public enum EstadoValorConstRecepEnum {
	
	ASIGNADA("Asignada"), ANULADA("Anulada");
	
	String descripcion;
	
	EstadoValorConstRecepEnum(String descripcion){
		this.descripcion = descripcion;
	}

	public String descripcion() {
		return descripcion;
	}
	
	/**
	 * Matches the constant name, not descripcion: "ASIGNADA" works, while "Asignada" returns null.
	 */
	public static EstadoValorConstRecepEnum getEnumByName(String name) {
		for (EstadoValorConstRecepEnum estado : EstadoValorConstRecepEnum.values()){
			if (estado.name().equals(name)){
				return estado;
			}
		}
	    return null;
	}

}
