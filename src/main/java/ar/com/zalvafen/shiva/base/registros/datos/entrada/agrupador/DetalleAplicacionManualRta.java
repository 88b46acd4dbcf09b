/*
 * Carries one response for a line of the manual applications file: sistema, referente and the
 * external operation id as text, and the applied amount in both text and BigDecimal form.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import java.math.BigDecimal;

/**
 * Respuesta (sistema, referente, operacion externa e importe) de una linea del archivo de aplicaciones manuales.
 */
public class DetalleAplicacionManualRta {

	private String sistema;
	private String referente;
	private String idOperacionExterna;
	private String importeAplicadoString;
	/**
	 * Set independently of importeAplicadoString; only this BigDecimal is summed by
	 * DetalleAplicacionManualEntrada.getImporteTotalRta, which skips it when it is null.
	 */
	private BigDecimal importeAplicado;

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getReferente() {
		return referente;
	}

	public void setReferente(String referente) {
		this.referente = referente;
	}

	public String getIdOperacionExterna() {
		return idOperacionExterna;
	}

	public void setIdOperacionExterna(String idOperacionExterna) {
		this.idOperacionExterna = idOperacionExterna;
	}

	public String getImporteAplicadoString() {
		return importeAplicadoString;
	}

	public void setImporteAplicadoString(String importeAplicadoString) {
		this.importeAplicadoString = importeAplicadoString;
	}

	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	public void setImporteAplicado(BigDecimal importeAplicado) {
		this.importeAplicado = importeAplicado;
	}
}
