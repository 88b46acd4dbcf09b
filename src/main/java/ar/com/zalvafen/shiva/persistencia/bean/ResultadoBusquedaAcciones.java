/*
 * Holds one row of the audit profile-actions report: a user, an action id and its description, and
 * two profile ids. It has getters and setters only and no logic.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Accion de un perfil para el reporte de perfiles de auditoria.
 */
public class ResultadoBusquedaAcciones {

	private String usuario;
	private Long idAccion;
	private String descripcionAccion;
	/**
	 * Kept as a String, unlike idAccion, which is a Long. No numeric conversion is applied to
	 * profile ids.
	 */
	private String idPerfilAplicativo;
	private String idPerfil;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Long getIdAccion() {
		return idAccion;
	}

	public void setIdAccion(Long idAccion) {
		this.idAccion = idAccion;
	}

	public String getDescripcionAccion() {
		return descripcionAccion;
	}

	public void setDescripcionAccion(String descripcionAccion) {
		this.descripcionAccion = descripcionAccion;
	}

	public String getIdPerfilAplicativo() {
		return idPerfilAplicativo;
	}

	public void setIdPerfilAplicativo(String idPerfilAplicativo) {
		this.idPerfilAplicativo = idPerfilAplicativo;
	}

	public String getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(String idPerfil) {
		this.idPerfil = idPerfil;
	}
}
