/*
 * Lists SAP company codes with display text; 3200 gets an underscore-prefixed constant name
 * because a Java identifier cannot start with a digit.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Codigos de sociedad SAP.
 */
public enum CodigoSociedadSapEnum {

	_3200("3200", "Sociedad 3200"),
	M650("M650", "Sociedad M650"),
	M660("M660", "Sociedad M660");

	final String codigo;
	final String descripcion;

	CodigoSociedadSapEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
