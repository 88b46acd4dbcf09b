package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Registro del historial de un valor.
 */
public class ValorHistoricoDto extends DTO {

	private static final long serialVersionUID = 1L;

}
