package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * TODO
 */
public class Filtro extends DTO {

	private static final long serialVersionUID = 1L;

}
