/*
 * Extra data for a MIC document: a tariff code, a default due date and a cut-request indicator.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import java.util.Date;

/**
 * Datos Dacota de un documento MIC.
 */
public class MicInformacionAdicionalDacota extends JMS {

	private static final long serialVersionUID = 1L;

	private String codigoTarifa;
	/**
	 * Date is mutable and stored by reference, so a caller changing it after the set also changes
	 * this object.
	 */
	private Date fechaVencimientoMora;
	/**
	 * Text rather than SiNoEnum, so any string value is accepted as given.
	 */
	private String indicadorPeticionCorte;

	public String getCodigoTarifa() {
		return codigoTarifa;
	}

	public void setCodigoTarifa(String codigoTarifa) {
		this.codigoTarifa = codigoTarifa;
	}

	public Date getFechaVencimientoMora() {
		return fechaVencimientoMora;
	}

	public void setFechaVencimientoMora(Date fechaVencimientoMora) {
		this.fechaVencimientoMora = fechaVencimientoMora;
	}

	public String getIndicadorPeticionCorte() {
		return indicadorPeticionCorte;
	}

	public void setIndicadorPeticionCorte(String indicadorPeticionCorte) {
		this.indicadorPeticionCorte = indicadorPeticionCorte;
	}
}
