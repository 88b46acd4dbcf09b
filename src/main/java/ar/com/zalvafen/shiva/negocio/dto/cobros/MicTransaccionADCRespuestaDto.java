/*
 * Extends DTO with two identifiers that are read and written through plain accessors, with no
 * check that they match each other.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Respuesta de MIC a una apropiación, desapropiación o confirmación.
 */
public class MicTransaccionADCRespuestaDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Operation identifier as text; the transaction identifier below is a boxed Long that stays
	 * null until set.
	 */
	private String idOperacionTransaccion;
	private Long idTransaccion;

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}
}
