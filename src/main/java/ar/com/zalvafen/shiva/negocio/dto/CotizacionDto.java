/*
 * Holds one rate entry: an id, a rate type, source and target MonedaEnum currencies, the date from
 * which it applies, the rate itself and a record number. It has no logic, so nothing here checks
 * that the currencies differ, that the rate is set or that it is positive.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCotizacionSapEnum;

import java.math.BigDecimal;
import java.util.Date;

public class CotizacionDto extends DTO {
	
	private static final long serialVersionUID = 1L;
	
	private Long idCotizacion;
	private TipoCotizacionSapEnum tipoCotizacion;
	private MonedaEnum monedaProcedencia;
	private MonedaEnum monedaDestino;
	/**
	 * Date is mutable and is stored by reference, so a caller who later modifies the Date it
	 * passed in also changes this object.
	 */
	private Date fechaValidezDesde;
	/**
	 * BigDecimal keeps the decimal digits exactly, unlike double; the scale is whatever the setter
	 * received.
	 */
	private BigDecimal tipoDeCambio;
	private Long nroRegistro;
	
	public Long getIdCotizacion() {
		return idCotizacion;
	}
	public void setIdCotizacion(Long idCotizacion) {
		this.idCotizacion = idCotizacion;
	}
	public TipoCotizacionSapEnum getTipoCotizacion() {
		return tipoCotizacion;
	}
	public void setTipoCotizacion(TipoCotizacionSapEnum tipoCotizacion) {
		this.tipoCotizacion = tipoCotizacion;
	}
	public MonedaEnum getMonedaProcedencia() {
		return monedaProcedencia;
	}
	public void setMonedaProcedencia(MonedaEnum monedaProcedencia) {
		this.monedaProcedencia = monedaProcedencia;
	}
	public MonedaEnum getMonedaDestino() {
		return monedaDestino;
	}
	public void setMonedaDestino(MonedaEnum monedaDestino) {
		this.monedaDestino = monedaDestino;
	}
	public Date getFechaValidezDesde() {
		return fechaValidezDesde;
	}
	public void setFechaValidezDesde(Date fechaValidezDesde) {
		this.fechaValidezDesde = fechaValidezDesde;
	}
	public BigDecimal getTipoDeCambio() {
		return tipoDeCambio;
	}
	public void setTipoDeCambio(BigDecimal tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
	}
	public Long getNroRegistro() {
		return nroRegistro;
	}
	public void setNroRegistro(Long nroRegistro) {
		this.nroRegistro = nroRegistro;
	}
	
}
