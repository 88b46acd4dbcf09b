package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de los conceptos de terceros de una factura MIC.
 */
public enum EstadoConceptoTercerosEnum {

	NO_TRANSFERIDOS("N", "No transferidos"),
	PARCIALMENTE_TRANSFERIDOS("P", "Parcialmente transferidos"),
	TRANSFERIDOS("T", "Transferidos");

	final String codigoMic;
	final String descripcion;

	EstadoConceptoTercerosEnum(String codigoMic, String descripcion) {
		this.codigoMic = codigoMic;
		this.descripcion = descripcion;
	}

	public String getCodigoMic() {
		return codigoMic;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por codigoMic; null si no existe. */
	public static EstadoConceptoTercerosEnum getEnumByCodigoMic(String codigoMic) {
		for (EstadoConceptoTercerosEnum e : values()) {
			if (e.codigoMic.equals(codigoMic)) {
				return e;
			}
		}
		return null;
	}
}
