/*
 * Wraps the single value idClienteLegado as one element of the client list held by
 * CobroMedioDePagoDto, with nothing beyond its getter and setter.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de cobro medio pago cliente.
 */
public class CobroMedioPagoClienteDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String idClienteLegado;

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}
}
