package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de renglon de un documento CAP consultado en SAP.
 */
public enum TipoRenglonSapEnum {

	AGRUPADOR("RENGLON_AGRUPADOR", "Agrupador"),
	CAP("RENGLON_CAP", "CAP"),
	CAP_FIN("RENGLON_CAP_FIN", "CAP financiero"),
	REF("RENGLON_REF", "Referencia"),
	REF_FIN("RENGLON_REF_FIN", "Referencia financiera");

	final String codigo;
	final String descripcion;

	TipoRenglonSapEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoRenglonSapEnum getEnumByName(String name) {
		for (TipoRenglonSapEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
