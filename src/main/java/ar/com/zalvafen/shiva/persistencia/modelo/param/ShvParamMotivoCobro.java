/*
 * Lookup row of SHV_PARAM_MOTIVO_COBRO holding a caller-assigned Integer key, a description and
 * the use it applies to.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoCobroUsoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_MOTIVO_COBRO.
 */
@Entity
@Table(name = "SHV_PARAM_MOTIVO_COBRO")
public class ShvParamMotivoCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator, so set the key before persisting.
	 */
	@Id
	@Column(name = "ID_MOTIVO_COBRO")
	private Integer idMotivoCobro;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Stored as the MotivoCobroUsoEnum constant name, so the column holds text and renaming a
	 * constant breaks reading existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "USO")
	private MotivoCobroUsoEnum uso;

	public Integer getIdMotivoCobro() {
		return idMotivoCobro;
	}

	public void setIdMotivoCobro(Integer idMotivoCobro) {
		this.idMotivoCobro = idMotivoCobro;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public MotivoCobroUsoEnum getUso() {
		return uso;
	}

	public void setUso(MotivoCobroUsoEnum uso) {
		this.uso = uso;
	}
}
