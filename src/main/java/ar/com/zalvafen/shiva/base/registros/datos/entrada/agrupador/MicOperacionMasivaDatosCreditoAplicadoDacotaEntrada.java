/*
 * Holds three values of the applied credit: a late-payment due date and two codes kept as plain
 * text.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import java.util.Date;

/**
 * Datos Dacota del credito aplicado.
 */
public class MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * The setter keeps the Date reference it receives, so changing that object afterwards also
	 * changes what the getter returns.
	 */
	private Date fechaVencimientoMora;
	/**
	 * Kept as a raw String with no parsing or checking in this class, the same as codigoTarifa.
	 */
	private String indicadorPeticionCorte;
	private String codigoTarifa;

	public void setFechaVencimientoMora(Date fechaVencimientoMora) {
		this.fechaVencimientoMora = fechaVencimientoMora;
	}

	public void setIndicadorPeticionCorte(String indicadorPeticionCorte) {
		this.indicadorPeticionCorte = indicadorPeticionCorte;
	}

	public void setCodigoTarifa(String codigoTarifa) {
		this.codigoTarifa = codigoTarifa;
	}

	public Date getFechaVencimientoMora() {
		return fechaVencimientoMora;
	}

	public String getIndicadorPeticionCorte() {
		return indicadorPeticionCorte;
	}

	public String getCodigoTarifa() {
		return codigoTarifa;
	}
}
