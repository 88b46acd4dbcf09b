/*
 * Holds two string inputs, a client code and a payment-method type, as a mutable bean built on
 * DTO; the setters store values exactly as given, without checks, so either field may be null.
 */
package ar.com.zalvafen.shiva.base.ws.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

public class ConsultaValoresDisponiblesEntradaDto extends DTO{
	
	private static final long serialVersionUID = 1L;
	
	private String codigoCliente;
	private String tipoMedioDePago;
	
	public String getCodigoCliente() {
		return codigoCliente;
	}
	
	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	
	public String getTipoMedioDePago() {
		return tipoMedioDePago;
	}
	
	public void setTipoMedioDePago(String tipoMedioDePago) {
		this.tipoMedioDePago = tipoMedioDePago;
	}
	

}
