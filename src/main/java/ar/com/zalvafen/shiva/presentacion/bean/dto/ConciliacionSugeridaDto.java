package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Conciliacion sugerida entre un registro AVC y un valor.
 */
public class ConciliacionSugeridaDto extends DTO {

	private static final long serialVersionUID = 1L;

}
