/*
 * Maps a suspension reason row in SHV_PARAM_MOTIVO_SUSPENSION, keyed by an assigned string id and
 * carrying a description.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_MOTIVO_SUSPENSION database table.
 * 
 */
@Entity
@Table(name="SHV_PARAM_MOTIVO_SUSPENSION")
public class ShvParamMotivoSuspension extends Modelo {
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other reason tables, the key here is text rather than a number.
	 */
	@Id
	@Column(name = "ID_MOTIVO_SUSPENSION")
	private String idMotivoSuspension;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public String getIdMotivoSuspension() {
		return idMotivoSuspension;
	}

	public void setIdMotivoSuspension(String idMotivoSuspension) {
		this.idMotivoSuspension = idMotivoSuspension;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
