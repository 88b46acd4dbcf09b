/*
 * Mutable holder for a balance to deduct, together with the invoice and operation it belongs to,
 * the modifying user, and the invoice origin and description. It has no logic or validation, so
 * every field starts null and keeps whatever a setter last stored.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean;

import java.math.BigDecimal;

public class SaldoADescontarImputacionBatch {
	
	/**
	 * Exact decimal amount; BigDecimal.equals also compares scale, so 1.0 and 1.00 differ unless
	 * compareTo is used.
	 */
	private BigDecimal saldoADescontar;
	private String usuarioModificacion;
	private String idOperacionIdTransaccion;
	private String idFactura;
	/**
	 * Boxed Long, so an unknown operation stays null instead of 0.
	 */
	private Long idOperacion;
	private String origenFactura;
	private String descFactura;
	
	public BigDecimal getSaldoADescontar() {
		return saldoADescontar;
	}
	public void setSaldoADescontar(BigDecimal saldoADescontar) {
		this.saldoADescontar = saldoADescontar;
	}
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
	public String getIdFactura() {
		return idFactura;
	}
	public void setIdFactura(String idFactura) {
		this.idFactura = idFactura;
	}
	public Long getIdOperacion() {
		return idOperacion;
	}
	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}
	public String getOrigenFactura() {
		return origenFactura;
	}
	public void setOrigenFactura(String origenFactura) {
		this.origenFactura = origenFactura;
	}
	public String getIdOperacionIdTransaccion() {
		return idOperacionIdTransaccion;
	}
	public void setIdOperacionIdTransaccion(String idOperacionIdTransaccion) {
		this.idOperacionIdTransaccion = idOperacionIdTransaccion;
	}
	public String getDescFactura() {
		return descFactura;
	}
	public void setDescFactura(String descFactura) {
		this.descFactura = descFactura;
	}
	
	

}
