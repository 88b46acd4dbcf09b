/*
 * Notification status, either active or deleted. It offers lookups by display text or by constant
 * name, both ignoring case and returning null when nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoNotificacionEnum {
    
    ACTIVA ("Activa"),
    ELIMINADA ("Eliminada");
    
    String descripcion;
    
    public String getDescripcion() {
        return descripcion;
    }
    
    EstadoNotificacionEnum(String descripcion){
        this.descripcion = descripcion;
    }
    
    /**
     * Reads the field directly. "activa" and "ACTIVA" both return ACTIVA, and null input returns
     * null because equalsIgnoreCase(null) is false.
     */
    public static EstadoNotificacionEnum getEnumByDescripcion(String descripcion){
        for(EstadoNotificacionEnum enumumerado: EstadoNotificacionEnum.values()){
            if(enumumerado.descripcion.equalsIgnoreCase(descripcion)) return enumumerado;
        }
        return null;
    }
    
    /**
     * "eliminada" returns ELIMINADA, since case is ignored.
     */
    public static EstadoNotificacionEnum getEnumByName(String name){
    	for(EstadoNotificacionEnum enumumerado: EstadoNotificacionEnum.values()){
    		if(enumumerado.name().equalsIgnoreCase(name)) return enumumerado;
    	}
    	return null;
    }

}
