/*
 * Two reconciliation types whose descriptions equal their constant names, with a lookup by
 * description.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoConciliacionEnum {
	
	TOTAL("TOTAL"),
	SUGERIDA("SUGERIDA"),
	
	;
	String descripcion;
	
	
	private TipoConciliacionEnum(String descripcion) {
		this.descripcion = descripcion;
	}


	public String getDescripcion() {
		return descripcion;
	}


	/**
	 * Matches the whole description ignoring case, so "sugerida" returns SUGERIDA; null or any
	 * other text returns null.
	 */
	public static TipoConciliacionEnum getEnumByDescripcionTipoConciliacion(String tipoConciliacionDescripion) {
		for (TipoConciliacionEnum tipoConciliacion : TipoConciliacionEnum.values()) {
			if (tipoConciliacion.getDescripcion().equalsIgnoreCase(tipoConciliacionDescripion)) {
				return tipoConciliacion;
			}
		}
		return null;
	}

}
