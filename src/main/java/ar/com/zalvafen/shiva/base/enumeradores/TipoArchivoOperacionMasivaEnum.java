/*
 * Describes the four mass-operation file types, each with a long description, a short description
 * and a two-digit codigo, with lookups by name or by codigo.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoArchivoOperacionMasivaEnum {
	
	/**
	 * The codes do not follow declaration order (GNCIA is "02" but is declared third), so
	 * ordinal() cannot stand in for codigo.
	 */
	DEUDA("Aplicar Deuda", "Deuda", "01"),
	DSIST("Desistimiento", "Desistimiento", "03"),
	GNCIA("Ganancias", "Ganancia", "02"),
	REINT("Reintegro", "Reintegro", "04")
	;
	
	String descripcion;
	String descripcionCorta;
	String codigo;

	private TipoArchivoOperacionMasivaEnum(String descripcion, String descripcionCorta, String codigo) {
		this.descripcion = descripcion;
		this.descripcionCorta = descripcionCorta;
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}
	
	public String getDescripcion() {
		return descripcion;
	}

	public String getDescripcionCorta() {
		return descripcionCorta;
	}
	
	public String getName () {
		return this.name();
	}

	public static TipoArchivoOperacionMasivaEnum getEnumByName(String name) {
		for (TipoArchivoOperacionMasivaEnum tipoArchivo : TipoArchivoOperacionMasivaEnum.values()) {
			if (tipoArchivo.name().equalsIgnoreCase(name)) {
				return tipoArchivo;
			}
		}
		return null;
	}

	/**
	 * The string comparison keeps the leading zero: "02" returns GNCIA, but "2" returns null, as
	 * do unknown codes and null.
	 */
	public static TipoArchivoOperacionMasivaEnum getEnumByCodigo(String codigo) {
		for (TipoArchivoOperacionMasivaEnum tipoArchivo : TipoArchivoOperacionMasivaEnum.values()) {
			if (tipoArchivo.getCodigo().equalsIgnoreCase(codigo)) {
				return tipoArchivo;
			}
		}
		return null;
	}

}
