/*
 * Status of a rejected cheque within a collection detail, with a display text and lookups by that
 * text or by name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoChequeRechazadoDetalleCobroEnum {
	
	COBRADO("Cobrado"), PEND_ENVIAR_ICE("Pendiente de enviar a ICE"), ENVIADO_ICE("Enviado a ICE"), REVERTIDO("Revertido");
	
	String descripcion;
	
	EstadoChequeRechazadoDetalleCobroEnum(String descripcion){
		this.descripcion = descripcion;
	}
	
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Changes the text on the shared constant for the whole application, so later getDescripcion
	 * calls and getEnumByDescripcion lookups see the new value.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	/**
	 * Exact, case-sensitive match on the current text: "Enviado a ICE" returns ENVIADO_ICE, and
	 * any other casing returns null.
	 */
	public static EstadoChequeRechazadoDetalleCobroEnum getEnumByDescripcion(String descripcion){
		for(EstadoChequeRechazadoDetalleCobroEnum estadoCheque: EstadoChequeRechazadoDetalleCobroEnum.values()){
			if(estadoCheque.getDescripcion().equals(descripcion)) return estadoCheque;
		}
		return null;
	}
	
	/**
	 * Case-insensitive name match, so "pend_enviar_ice" returns PEND_ENVIAR_ICE.
	 */
	public static EstadoChequeRechazadoDetalleCobroEnum getEnumByName(String name){
		for(EstadoChequeRechazadoDetalleCobroEnum estadoCheque: EstadoChequeRechazadoDetalleCobroEnum.values()){
			if(estadoCheque.name().equalsIgnoreCase(name)) return estadoCheque;
		}
		return null;
	}

}
