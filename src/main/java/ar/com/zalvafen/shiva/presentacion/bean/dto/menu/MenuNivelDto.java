package ar.com.zalvafen.shiva.presentacion.bean.dto.menu;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * TODO
 */
public class MenuNivelDto extends DTO {

	private static final long serialVersionUID = 1L;

}
