/*
 * Holds one history entry of a mass operation for the support search: the operation's numeric id,
 * its state, who modified it, when, and notes, each stored and returned unchanged by its setter
 * and getter.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Fila del resultado de la busqueda de soporte (OperacionMasivaHistorial).
 */
public class VistaSoporteResultadoBusquedaOperacionMasivaHistorial extends VistaSoporteResultadoBusqueda {

	private Long idOperacionMasiva;
	private String estado;
	private String idUsuarioModificacion;
	/**
	 * Modification time kept as text rather than a Date, so ordering entries by it sorts by
	 * characters, not by time, unless the text format happens to sort the same way.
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
}
