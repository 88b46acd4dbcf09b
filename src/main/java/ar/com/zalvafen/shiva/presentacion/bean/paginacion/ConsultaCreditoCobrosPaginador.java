/*
 * Carries paging state for a credit collections query. The id of the last value, the last date and
 * the last client id are kept as strings, next to how many records to return.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.math.BigInteger;

public class ConsultaCreditoCobrosPaginador { 
	/**
	 * Protected, so subclasses may set the page size directly. It stays null unless set, since
	 * neither constructor fills it.
	 */
	protected BigInteger cantidadDeRegistrosARetornar;
	private String idUltimoValor;
	private String ultimaFecha;
	private String idUltimoCliente;

	public ConsultaCreditoCobrosPaginador() {
	}
	
	/**
	 * Constructor con parámetros.
	 * @param idUltimoValor: String id Valor.
	 * @param ultimaFecha: String Fecha.
	 * @param idUltimoCliente: String idUltimoCliente.
	 */
	public ConsultaCreditoCobrosPaginador(String idUltimoValor, String ultimaFecha, String idUltimoCliente) {
		this.idUltimoValor = idUltimoValor;
		this.ultimaFecha = ultimaFecha;
		this.idUltimoCliente = idUltimoCliente;
	}

	public String getIdUltimoValor() {
		return idUltimoValor;
	}

	public void setIdUltimoValor(String idUltimoValor) {
		this.idUltimoValor = idUltimoValor;
	}

	public String getUltimaFecha() {
		return ultimaFecha;
	}

	public void setUltimaFecha(String ultimaFecha) {
		this.ultimaFecha = ultimaFecha;
	}

	public String getIdUltimoCliente() {
		return idUltimoCliente;
	}

	public void setIdUltimoCliente(String idUltimoCliente) {
		this.idUltimoCliente = idUltimoCliente;
	}

	public BigInteger getCantidadDeRegistrosARetornar() {
		return cantidadDeRegistrosARetornar;
	}

	public void setCantidadDeRegistrosARetornar(
			BigInteger cantidadDeRegistrosARetornar) {
		this.cantidadDeRegistrosARetornar = cantidadDeRegistrosARetornar;
	}

}
