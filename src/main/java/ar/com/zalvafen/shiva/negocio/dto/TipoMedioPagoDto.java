/*
 * Carries one payment-method type: its id and description, its imputation order and whether it
 * generates interest. The data is held in plain accessors on top of ParametroDto.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

public class TipoMedioPagoDto extends ParametroDto {

	private static final long serialVersionUID = 1L;
	
	private String  idTipoMedioPago;
	private String descripcion;
	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int ordenImputacion;
	/**
	 * Reads null until set, not SI or NO.
	 */
	private SiNoEnum generaIntereses;
	
	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}
	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public int getOrdenImputacion() {
		return ordenImputacion;
	}
	public void setOrdenImputacion(int ordenImputacion) {
		this.ordenImputacion = ordenImputacion;
	}
	public SiNoEnum getGeneraIntereses() {
		return generaIntereses;
	}
	public void setGeneraIntereses(SiNoEnum generaIntereses) {
		this.generaIntereses = generaIntereses;
	}
}
