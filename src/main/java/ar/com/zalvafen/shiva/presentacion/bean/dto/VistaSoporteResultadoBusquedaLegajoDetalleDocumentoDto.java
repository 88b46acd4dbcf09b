package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Documento del detalle de un legajo de cheque rechazado.
 */
public class VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto extends DTO {

	private static final long serialVersionUID = 1L;

}
