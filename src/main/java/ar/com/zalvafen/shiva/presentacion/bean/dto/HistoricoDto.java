/*
 * Carries a single java.util.Date. Date is mutable and the getter and setter pass the same object,
 * so changing it outside also changes this DTO.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.Date;

/**
 * Datos de historico.
 */
public class HistoricoDto extends DTO {

	private static final long serialVersionUID = 1L;

	private Date fecha;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
}
