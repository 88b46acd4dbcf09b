package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Documento relacionado a un descobro (su id es el del documento).
 */
public class DescobroDocumentoRelacionadoDto extends DTO {

	private static final long serialVersionUID = 1L;

}
