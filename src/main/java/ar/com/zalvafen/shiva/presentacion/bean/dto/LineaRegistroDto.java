package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Linea de un reporte de operaciones: el id de la operacion y el detalle de su estado.
 */
public class LineaRegistroDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String descripcionDetalle;

	public LineaRegistroDto(String idOperacion) {
		super(idOperacion);
	}

	public String getDescripcionDetalle() {
		return descripcionDetalle;
	}

	public void setDescripcionDetalle(String descripcionDetalle) {
		this.descripcionDetalle = descripcionDetalle;
	}
}
