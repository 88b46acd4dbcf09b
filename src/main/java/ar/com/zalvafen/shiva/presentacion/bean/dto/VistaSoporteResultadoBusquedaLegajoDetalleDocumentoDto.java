/*
 * Describes one document in the detail of a rejected cheque's legajo as eight String properties,
 * each declared next to its own getter and setter. Accessors store and return values unchanged,
 * fields start as null, and there is no cross-field logic.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Documento del detalle de un legajo de cheque rechazado.
 */
public class VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String sistemaOrigen;

	public String getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(String sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	private String tipoComprobante;

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	private String numeroLegal;

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	private String numeroReferenciaMic;

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	/**
	 * The legacy client id is kept as a String, unlike the Long codigoClienteLegado in
	 * ValorVistaDto, so numeric operations need parsing first.
	 */
	private String idClienteLegado;

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	/**
	 * The three amounts are text with no arithmetic between them. saldoActualDocumento is stored
	 * as supplied rather than derived from importeTotalDocumento and importeAplicadoDelCheque.
	 */
	private String importeTotalDocumento;

	public String getImporteTotalDocumento() {
		return importeTotalDocumento;
	}

	public void setImporteTotalDocumento(String importeTotalDocumento) {
		this.importeTotalDocumento = importeTotalDocumento;
	}

	private String importeAplicadoDelCheque;

	public String getImporteAplicadoDelCheque() {
		return importeAplicadoDelCheque;
	}

	public void setImporteAplicadoDelCheque(String importeAplicadoDelCheque) {
		this.importeAplicadoDelCheque = importeAplicadoDelCheque;
	}

	private String saldoActualDocumento;

	public String getSaldoActualDocumento() {
		return saldoActualDocumento;
	}

	public void setSaldoActualDocumento(String saldoActualDocumento) {
		this.saldoActualDocumento = saldoActualDocumento;
	}
}
