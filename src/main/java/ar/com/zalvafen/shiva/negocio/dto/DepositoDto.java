/*
 * AVC deposit record that adds the payment date, the slip number and two preformatted texts to
 * RegistroAVCDto.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import java.util.Date;

/**
 * Registro AVC de depósito.
 */
public class DepositoDto extends RegistroAVCDto {

	private static final long serialVersionUID = 1L;

	private Date fechaPago;
	/**
	 * Long wrapper, so an unset slip number is null.
	 */
	private Long nroBoleta;
	/**
	 * Bank and due date are already formatted text; nothing here formats them.
	 */
	private String bancoOrigenFormateado;
	private String fechaVencimientoFormateado;

	public Date getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public Long getNroBoleta() {
		return nroBoleta;
	}

	public void setNroBoleta(Long nroBoleta) {
		this.nroBoleta = nroBoleta;
	}

	public String getBancoOrigenFormateado() {
		return bancoOrigenFormateado;
	}

	public void setBancoOrigenFormateado(String bancoOrigenFormateado) {
		this.bancoOrigenFormateado = bancoOrigenFormateado;
	}

	public String getFechaVencimientoFormateado() {
		return fechaVencimientoFormateado;
	}

	public void setFechaVencimientoFormateado(String fechaVencimientoFormateado) {
		this.fechaVencimientoFormateado = fechaVencimientoFormateado;
	}
}
