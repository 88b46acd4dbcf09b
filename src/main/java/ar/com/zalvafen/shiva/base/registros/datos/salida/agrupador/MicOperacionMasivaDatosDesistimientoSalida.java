/*
 * Holds the two fields of a withdrawal attached to a mass-operation record for MIC: the act number
 * and the date the act was signed.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import java.util.Date;

/**
 * Datos de un desistimiento a enviar a MIC.
 */
public class MicOperacionMasivaDatosDesistimientoSalida extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a String, so leading zeros or letters in the act number pass through unchanged.
	 */
	private String numeroActaDesistimiento;
	private Date fechaFirmaActaDesistimiento;

	public String getNumeroActaDesistimiento() {
		return numeroActaDesistimiento;
	}

	public void setNumeroActaDesistimiento(String numeroActaDesistimiento) {
		this.numeroActaDesistimiento = numeroActaDesistimiento;
	}

	public Date getFechaFirmaActaDesistimiento() {
		return fechaFirmaActaDesistimiento;
	}

	public void setFechaFirmaActaDesistimiento(Date fechaFirmaActaDesistimiento) {
		this.fechaFirmaActaDesistimiento = fechaFirmaActaDesistimiento;
	}
}
