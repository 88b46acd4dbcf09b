/*
 * Holds one line of a profiles file for an audit report: its number, the raw line text, the user's
 * name fields, system, application, profile, value and an error description. Unlike the sibling
 * records it does not extend REG. Setters store values without validation.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

/**
 * Linea del archivo de perfiles para el reporte de auditoria: usuario, sistema, aplicacion, perfil y valor.
 */
public class ReportePerfilesAuditoriaEntrada {

	/**
	 * Primitive int, so an unset line number reads as 0 rather than null; a 0 cannot tell a
	 * missing number apart from one explicitly set to 0.
	 */
	private int nroRegistro;
	private String registroArchivo;
	private String usuario;
	private String nombre;
	private String apellido;
	private String sistema;
	private String aplicacion;
	private String perfil;
	private String valor;
	/**
	 * Set independently of the data fields; nothing here clears it when those fields change.
	 */
	private String descripcionError;

	public int getNroRegistro() {
		return nroRegistro;
	}

	public void setNroRegistro(int nroRegistro) {
		this.nroRegistro = nroRegistro;
	}

	public void setRegistroArchivo(String registroArchivo) {
		this.registroArchivo = registroArchivo;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public String getPerfil() {
		return perfil;
	}

	public void setPerfil(String perfil) {
		this.perfil = perfil;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}
}
