/*
 * Maps SHV_SEG_ACCION_ESTADO, which attaches an estado and subestado pair to a ShvSegAccion
 * through the ID_SEG_ACCION foreign key. Several rows may share one action.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_SEG_ACCION_ESTADO")
public class ShvSegAccionEstado extends Modelo {

	
	/** Identificador de serializacion */
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "ID_ACCION_ESTADO")
	private Integer idAccionEstado;
		
	/**
	 * Despite its name, idAccion holds the ShvSegAccion entity itself. With no
	 * referencedColumnName, ID_SEG_ACCION refers to that entity's primary key idSegAccion, not to
	 * its idAccion column. The association is lazy and must not be null on insert.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "ID_SEG_ACCION", nullable=false)
	private ShvSegAccion idAccion;
	
	@Column(name = "ESTADO")
	private String estado;

	@Column(name = "SUBESTADO")
	private String subestado;


	/**
	 * Getters & Setters
	 */
	public Integer getIdAccionEstado() {
		return idAccionEstado;
	}

	public void setIdAccionEstado(Integer idAccionEstado) {
		this.idAccionEstado = idAccionEstado;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getSubestado() {
		return subestado;
	}

	public void setSubestado(String subestado) {
		this.subestado = subestado;
	}

	public ShvSegAccion getIdAccion() {
		return idAccion;
	}

	public void setIdAccion(ShvSegAccion idAccion) {
		this.idAccion = idAccion;
	}
}
