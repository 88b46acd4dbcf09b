/*
 * Maps one row of SHV_MNU_MENU to an entity with an id, description, URL, parent id and ordering
 * value, exposed through plain getters and setters.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MNU_MENU.
 */
@Entity
@Table(name = "SHV_MNU_MENU")
public class ShvMnuMenu extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_MENU")
	private Integer idMenu;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	@Column(name = "URL")
	private String url;

	/**
	 * The parent is kept as a bare Integer id rather than a mapped relationship, so loading the
	 * parent menu takes a separate lookup by this value.
	 */
	@Column(name = "ID_MENU_PADRE")
	private Integer idMenuPadre;

	@Column(name = "ORDEN")
	private Long orden;

	public Integer getIdMenu() {
		return idMenu;
	}

	public void setIdMenu(Integer idMenu) {
		this.idMenu = idMenu;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getIdMenuPadre() {
		return idMenuPadre;
	}

	public void setIdMenuPadre(Integer idMenuPadre) {
		this.idMenuPadre = idMenuPadre;
	}

	public Long getOrden() {
		return orden;
	}

	public void setOrden(Long orden) {
		this.orden = orden;
	}
}
