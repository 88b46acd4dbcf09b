/*
 * Records, for one application profile, whether a given user action is permitted. Each row pairs
 * one action constant with a yes/no flag, and the collection of these rows on
 * ShvSegPerfilAplicativo forms that profile's permission table.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.AccionesDeUsuarioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_SEG_PERFIL_APLIC_ACCIONES.
 */
@Entity
@Table(name = "SHV_SEG_PERFIL_APLIC_ACCIONES")
public class ShvSegPerfilAplicativoAcciones extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned by the caller; no generator is declared.
	 */
	@Id
	@Column(name = "ID_PERFIL_APLIC_ACCIONES")
	private Integer idPerfilAplicativoAcciones;

	/**
	 * This is the owning side of ShvSegPerfilAplicativo.acciones, so this field alone decides the
	 * ID_PERFIL_APLICATIVO value written. It is fetched lazily, so the profile is loaded on first
	 * access rather than with the row when the provider honours the hint.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_PERFIL_APLICATIVO")
	private ShvSegPerfilAplicativo perfilAplicativo;

	/**
	 * The column stores the enum constant's name, not its ordinal. Renaming a constant in
	 * AccionesDeUsuarioEnum makes existing rows unreadable, while reordering constants is
	 * harmless.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ACCION")
	private AccionesDeUsuarioEnum accion;

	/**
	 * The permission is also stored by constant name. A null here persists as a null column, which
	 * is neither of the SiNoEnum values.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIENE_PERMISO")
	private SiNoEnum tienePermiso;

	public Integer getIdPerfilAplicativoAcciones() {
		return idPerfilAplicativoAcciones;
	}

	public void setIdPerfilAplicativoAcciones(Integer idPerfilAplicativoAcciones) {
		this.idPerfilAplicativoAcciones = idPerfilAplicativoAcciones;
	}

	public ShvSegPerfilAplicativo getPerfilAplicativo() {
		return perfilAplicativo;
	}

	public void setPerfilAplicativo(ShvSegPerfilAplicativo perfilAplicativo) {
		this.perfilAplicativo = perfilAplicativo;
	}

	public AccionesDeUsuarioEnum getAccion() {
		return accion;
	}

	public void setAccion(AccionesDeUsuarioEnum accion) {
		this.accion = accion;
	}

	public SiNoEnum getTienePermiso() {
		return tienePermiso;
	}

	public void setTienePermiso(SiNoEnum tienePermiso) {
		this.tienePermiso = tienePermiso;
	}
}
