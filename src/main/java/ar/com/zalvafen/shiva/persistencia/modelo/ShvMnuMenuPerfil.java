/*
 * Link entity in SHV_MNU_MENU_PERFIL that connects one ShvMnuMenu to one ShvSegPerfil. Each
 * menu-to-profile assignment is therefore a row with its own key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Modelo Menu Perfil
 *
 */
@Entity
@Table(name = "SHV_MNU_MENU_PERFIL")
public class ShvMnuMenuPerfil extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key has no generator, so the caller supplies it before persisting.
	 */
	@Id
	@Column ( name = "ID_MENU_PERFIL" )
	private Integer idMenuPerfil;

	/**
	 * The menu is loaded together with the link. Only DETACH cascades, so saving or removing a
	 * link never writes the menu. nullable=false requires each link to name a menu.
	 */
	@ManyToOne ( fetch = FetchType.EAGER, cascade = CascadeType.DETACH )
	@JoinColumn ( name = "ID_MENU", nullable = false )
	private ShvMnuMenu menu;

	/**
	 * The profile is loaded lazily. Reading its fields after the persistence session closes can
	 * fail unless it was already initialized.
	 */
	@ManyToOne ( fetch = FetchType.LAZY )
	@JoinColumn ( name = "ID_PERFIL", nullable = false )
	private ShvSegPerfil perfil;

	public Integer getIdMenuPerfil() {
		return idMenuPerfil;
	}

	public void setIdMenuPerfil( Integer idMenuPerfil ) {
		this.idMenuPerfil = idMenuPerfil;
	}

	public ShvMnuMenu getMenu() {
		return menu;
	}

	public void setMenu( ShvMnuMenu menu ) {
		this.menu = menu;
	}

	public ShvSegPerfil getPerfil() {
		return perfil;
	}

	public void setPerfil( ShvSegPerfil perfil ) {
		this.perfil = perfil;
	}
}
