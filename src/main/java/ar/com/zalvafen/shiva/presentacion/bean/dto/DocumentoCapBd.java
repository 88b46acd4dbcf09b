package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * TODO
 */
public class DocumentoCapBd extends DTO {

	private static final long serialVersionUID = 1L;

}
