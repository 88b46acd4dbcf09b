package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Registro del historial de un cobro.
 */
public class CobroHistoricoDto extends DTO {

	private static final long serialVersionUID = 1L;

}
