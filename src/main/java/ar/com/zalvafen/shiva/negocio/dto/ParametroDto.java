/*
 * Adds one audit field, auditoriaRequerimientoOrigen, to the base DTO. It is a plain string with
 * no validation and stays null until set.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

public class ParametroDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String auditoriaRequerimientoOrigen;

	public String getAuditoriaRequerimientoOrigen() {
		return auditoriaRequerimientoOrigen;
	}

	public void setAuditoriaRequerimientoOrigen(String auditoriaRequerimientoOrigen) {
		this.auditoriaRequerimientoOrigen = auditoriaRequerimientoOrigen;
	}
}
