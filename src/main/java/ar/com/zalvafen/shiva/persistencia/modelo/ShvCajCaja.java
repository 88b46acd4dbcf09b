/*
 * Maps each row of the SHV_CAJ_CAJA table to one object holding its id, state and description,
 * through plain getters and setters; the inherited Modelo supplies whatever is shared with the
 * other entities.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoCajaEnum;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_CAJ_CAJA database table.
 * 
 */
@Entity
@Table(name="SHV_CAJ_CAJA")
public class ShvCajCaja extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ID_CAJA")
	private Long idCaja;

	/**
	 * Stored as the enum constant's name, so renaming a constant of EstadoCajaEnum leaves existing
	 * rows that no longer map to any value.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="ESTADO")
	private EstadoCajaEnum estado;

	@Column(name="DESCRIPCION")
	private String descripcion;

	public Long getIdCaja() {
		return idCaja;
	}

	public void setIdCaja(Long id_caja) {
		idCaja = id_caja;
	}

	public EstadoCajaEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoCajaEnum estado) {
		this.estado = estado;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
