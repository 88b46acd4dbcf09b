/*
 * Billing status of a generated charge. Each constant carries a code, an upper-case spaced name, a
 * display text and a SiNoEnum billed flag, and there is one static lookup for each of these and
 * for the constant name. Every lookup walks values() in declaration order and returns null when
 * nothing matches.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum EstadoCargoGeneradoEnum {

	PENDIENTE_FACTURAR("01", "PENDIENTE DE FACTURAR", "Pendiente de Facturar", SiNoEnum.NO),
	FACTURADO("02", "FACTURADO", "Facturado", SiNoEnum.SI);

	EstadoCargoGeneradoEnum(String codigo, String nameConEspacios, String descripcion, SiNoEnum facturado) {
		this.codigo = codigo;
		this.nameConEspacios = nameConEspacios;
		this.descripcion = descripcion;
		this.facturado = facturado;
	}

	String codigo;
	String nameConEspacios;
	String descripcion;
	SiNoEnum facturado;

	public String codigo() {
		return this.codigo;
	}

	public String nameConEspacios() {
		return this.nameConEspacios;
	}

	public String descripcion() {
		return this.descripcion;
	}

	public SiNoEnum facturado() {
		return this.facturado;
	}

	/**
	 * Case-insensitive, so "facturado" returns FACTURADO. A null name matches nothing and returns
	 * null.
	 */
	public static EstadoCargoGeneradoEnum getEnumByName(String name) {
		for (EstadoCargoGeneradoEnum estadoAcuerdo : EstadoCargoGeneradoEnum.values()) {
			if (estadoAcuerdo.name().equalsIgnoreCase(name))
				return estadoAcuerdo;
		}
		return null;
	}
	
	/**
	 * Matches the spaced form regardless of case, so "pendiente de facturar" returns
	 * PENDIENTE_FACTURAR.
	 */
	public static EstadoCargoGeneradoEnum getEnumByNameConEspacios(String nameConEspacios) {
		for (EstadoCargoGeneradoEnum estadoAcuerdo : EstadoCargoGeneradoEnum.values()) {
			if (estadoAcuerdo.nameConEspacios().equalsIgnoreCase(nameConEspacios))
				return estadoAcuerdo;
		}
		return null;
	}

	/**
	 * The code is compared as text, so "01" finds PENDIENTE_FACTURAR but "1" returns null.
	 */
	public static EstadoCargoGeneradoEnum getEnumByCodigo(String codigo) {
		for (EstadoCargoGeneradoEnum estadoAcuerdo : EstadoCargoGeneradoEnum.values()) {
			if (estadoAcuerdo.codigo().equalsIgnoreCase(codigo))
				return estadoAcuerdo;
		}
		return null;
	}
	
	/**
	 * Each constant has a distinct flag, so SiNoEnum.SI maps to FACTURADO and SiNoEnum.NO to
	 * PENDIENTE_FACTURAR. Null returns null.
	 */
	public static EstadoCargoGeneradoEnum getEnumByFacturado(SiNoEnum facturado) {
		for (EstadoCargoGeneradoEnum estadoAcuerdo : EstadoCargoGeneradoEnum.values()) {
			if (estadoAcuerdo.facturado().equals(facturado))
				return estadoAcuerdo;
		}
		return null;
	}
	
	/**
	 * Unlike the other lookups, this one is case-sensitive: "Facturado" matches but "FACTURADO"
	 * does not.
	 */
	public static EstadoCargoGeneradoEnum getEnumByDescripcion(String descripcion) {
		for (EstadoCargoGeneradoEnum estadoAcuerdo : EstadoCargoGeneradoEnum.values()) {
			if (estadoAcuerdo.descripcion().equals(descripcion))
				return estadoAcuerdo;
		}
		return null;
	}

}
