/*
 * Company catalogue row from SHV_PARAM_EMPRESA with a text key, a description and an active or
 * inactive state. ShvParamBanco, ShvParamCliente and ShvParamReglaCobro load it eagerly, so it
 * sits at the end of several eager chains.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoActivoInactivoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_EMPRESA.
 */
@Entity
@Table(name = "SHV_PARAM_EMPRESA")
public class ShvParamEmpresa extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_EMPRESA")
	private String idEmpresa;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Stored as the EstadoActivoInactivoEnum constant name; loading does not filter on it, so
	 * inactive companies still come through references.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoActivoInactivoEnum estado;

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public EstadoActivoInactivoEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoActivoInactivoEnum estado) {
		this.estado = estado;
	}
}
