package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvMnuMenu.
 */
@Entity
public class ShvMnuMenu extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvMnuMenu;

	public Long getIdShvMnuMenu() {
		return idShvMnuMenu;
	}

	public void setIdShvMnuMenu(Long idShvMnuMenu) {
		this.idShvMnuMenu = idShvMnuMenu;
	}
}
