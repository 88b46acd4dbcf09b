package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Cobro relacionado a un legajo de cheque rechazado.
 */
public class LegajoChequeRechazadoCobroRelacionadoDto extends DTO {

	private static final long serialVersionUID = 1L;

}
