/*
 * Lists procedure states, each with a short code and a readable description. Three linear scans
 * over values() map a constant name, a code or a description back to its constant, and each
 * returns null when nothing matches. Every code equals its constant's name, so the name lookup and
 * the code lookup accept the same strings.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estados posibles de los tramites de los documentos en DEIMOS
 * 
 */
public enum EstadoTramiteDeimosEnum {
	
	/**
     * Caso No Asignado
     */
	NA("NA", "No Asignado"),
	EGSA("EGSA", "En Gestion Sin Acuerdo"),
	EGCA("EGCA", "En Gestion Con Acuerdo"),
	CO("CO", "Cobrado"),
	IC("IC", "Incobrable"),
	CC("CC", "Convenio Caido"),
	NED("NED", "No Existe Documento");

	String codigo;
	String descripcion;

	/**
	 * Constructor
	 * 
	 * @param codigo
	 * @param descripcion
	 */
	private EstadoTramiteDeimosEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	/**
	 * @return the codigo
	 */
	public String codigo() {
		return codigo;
	}

	/**
	 * @return the descripcion
	 */
	public String descripcion() {
		return descripcion;
	}

	public static EstadoTramiteDeimosEnum getEnumtByName(String name) {
		for (EstadoTramiteDeimosEnum enumerador : EstadoTramiteDeimosEnum.values()) {
			if (enumerador.name().equals(name)) {
				return enumerador;
			}
		}
		return null;
	}

	/**
	 * Matching is exact and case-sensitive: "EGCA" gives EGCA, but "egca" gives null.
	 */
	public static EstadoTramiteDeimosEnum getEnumtByCodigo(String codigo) {
		for (EstadoTramiteDeimosEnum enumerador : EstadoTramiteDeimosEnum.values()) {
			if (enumerador.codigo().equals(codigo)){
				return enumerador;
			}
		}
		return null;
	}

	/**
	 * Needs the full description text, for example "Convenio Caido" for CC. A null argument
	 * returns null, since equals(null) is false.
	 */
	public static EstadoTramiteDeimosEnum getEnumtByDescripcion(String descripcion) {
		for (EstadoTramiteDeimosEnum enumerador : EstadoTramiteDeimosEnum.values()) {
			if (enumerador.descripcion().equals(descripcion))
				return enumerador;
		}
		return null;
	}
	
}
