/*
 * Holds the description of one menu level entry.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.menu;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Entrada de un nivel del menu.
 */
public class MenuNivelDto extends DTO {

	/**
	 * Explicit serialization id; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = 1L;

	private String descripcion;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
