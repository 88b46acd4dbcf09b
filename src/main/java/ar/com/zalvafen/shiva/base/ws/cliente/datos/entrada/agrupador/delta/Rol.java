/*
 * Holds one commercial-team member of a client: the role code and description, plus the member's
 * legajo and name, all as plain strings.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.delta;

/**
 * Rol de un integrante del team comercial de un cliente.
 */
public class Rol {

	private String codigoRol;
	private String descripcionRol;
	private String legajo;
	private String nombre;

	/**
	 * No no-argument constructor is declared, so every instance must be built with these four
	 * values; null is accepted for any of them, and the setters can change them afterwards.
	 */
	public Rol(String codigoRol, String descripcionRol, String legajo, String nombre) {
		this.codigoRol = codigoRol;
		this.descripcionRol = descripcionRol;
		this.legajo = legajo;
		this.nombre = nombre;
	}

	public String getCodigoRol() {
		return codigoRol;
	}

	public void setCodigoRol(String codigoRol) {
		this.codigoRol = codigoRol;
	}

	public String getDescripcionRol() {
		return descripcionRol;
	}

	public void setDescripcionRol(String descripcionRol) {
		this.descripcionRol = descripcionRol;
	}

	public String getLegajo() {
		return legajo;
	}

	public void setLegajo(String legajo) {
		this.legajo = legajo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
