/*
 * Holds one history entry of a mass operation: its state, the modifying user's id, full name, mail
 * and photo URL, the modification date and observations. Only the operation id is not a String,
 * and there are no derived values. The date is stored as text, so any formatting happens before it
 * is set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

public class OperacionMasivaHistoricaDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A Long wrapper, so it stays null until set.
	 */
	private Long idOperacionMasiva;
	/**
	 * Free text, and nothing here checks it against a set of allowed states.
	 */
	private String estado;
	private String idUsuarioModificacion;
	/**
	 * These user fields are set one by one, and nothing keeps them matched to
	 * idUsuarioModificacion.
	 */
	private String nombreCompletoUsuarioMod;
	private String mailUsuarioModificacion;
	private String urlFotoUsuarioModificacion;
	/**
	 * Kept as a String, so comparing two values orders them by characters: "10/01" sorts before
	 * "9/01" because '1' comes before '9'.
	 */
	private String fechaModificacion;
	private String observaciones;

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getIdUsuarioModificacion() {
		return idUsuarioModificacion;
	}

	public void setIdUsuarioModificacion(String idUsuarioModificacion) {
		this.idUsuarioModificacion = idUsuarioModificacion;
	}

	public String getNombreCompletoUsuarioMod() {
		return nombreCompletoUsuarioMod;
	}

	public void setNombreCompletoUsuarioMod(String nombreCompletoUsuarioMod) {
		this.nombreCompletoUsuarioMod = nombreCompletoUsuarioMod;
	}

	public String getMailUsuarioModificacion() {
		return mailUsuarioModificacion;
	}

	public void setMailUsuarioModificacion(String mailUsuarioModificacion) {
		this.mailUsuarioModificacion = mailUsuarioModificacion;
	}

	public String getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(String fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getUrlFotoUsuarioModificacion() {
		return urlFotoUsuarioModificacion;
	}

	public void setUrlFotoUsuarioModificacion(String urlFotoUsuarioModificacion) {
		this.urlFotoUsuarioModificacion = urlFotoUsuarioModificacion;
	}	
}
