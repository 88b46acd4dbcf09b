/*
 * Extends PartidaDto with pesified amounts, balances in origin currency and in pesos, manageable
 * amounts as of the Shiva and Emision dates, totals for blocked documents split into pesos and
 * non-pesos, and a second currency text. The copy constructor runs PartidaDto's copy constructor
 * first, then copies all fourteen fields declared here one by one. BigDecimal and String are
 * immutable, so the copy and the source can share these references. A later setter on either
 * object swaps only that object's reference.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.math.BigDecimal;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

/**
 * Datos de un documento CAP (proveedor) tal como se guardan en la base: importes en BigDecimal,
 * fechas y monedas tipados. DocumentoCapDto agrega los datos de pantalla.
 */
public class DocumentoCapBd extends PartidaDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field declared here null; the inherited fields get whatever PartidaDto's
	 * no-argument constructor sets.
	 */
	public DocumentoCapBd() {
	}

	/**
	 * Copia los datos de base y de la partida del documento indicado.
	 */
	public DocumentoCapBd(DocumentoCapBd dto) {
		// Must be the first statement, as Java requires. The inherited fields are filled by
		// PartidaDto's own copy constructor, and this class copies only what it declares.
		super(dto);
		// Copies references field by field. Any field added to this class must also be copied
		// here, or copies will carry null for it.
		this.importePesificadoDocAsociadoBd = dto.importePesificadoDocAsociadoBd;
		this.importePesificadoDocAsociadoEmisionBd = dto.importePesificadoDocAsociadoEmisionBd;
		this.saldoMonedaOrigenBd = dto.saldoMonedaOrigenBd;
		this.saldoPesificadoTotalAFechaShivaBd = dto.saldoPesificadoTotalAFechaShivaBd;
		this.saldoPesificadoTotalAFechaEmisionBd = dto.saldoPesificadoTotalAFechaEmisionBd;
		this.importeGestionableTotalBd = dto.importeGestionableTotalBd;
		this.importeGestionableAFechaShivaTotalBd = dto.importeGestionableAFechaShivaTotalBd;
		this.importeGestionableBg = dto.importeGestionableBg;
		this.monedaDocProveedorSigno2 = dto.monedaDocProveedorSigno2;
		this.importeGestionableEmisionBd = dto.importeGestionableEmisionBd;
		this.importeGestionableAFechaEmisionTotalBd = dto.importeGestionableAFechaEmisionTotalBd;
		this.importeTotalMonedaOrigenDocumentosBloqueoPesos = dto.importeTotalMonedaOrigenDocumentosBloqueoPesos;
		this.saldoPesificadoEmisionDocumentosBloqueoNoPesos = dto.saldoPesificadoEmisionDocumentosBloqueoNoPesos;
		this.saldoPesificadoCobroDocumentosBloqueoNoPesos = dto.saldoPesificadoCobroDocumentosBloqueoNoPesos;
	}


	/**
	 * Every amount here may be null, and none is defaulted to zero or derived from another field.
	 */
	private BigDecimal importePesificadoDocAsociadoBd;
	private BigDecimal importePesificadoDocAsociadoEmisionBd;
	private BigDecimal saldoMonedaOrigenBd;
	private BigDecimal saldoPesificadoTotalAFechaShivaBd;
	private BigDecimal saldoPesificadoTotalAFechaEmisionBd;
	private BigDecimal importeGestionableTotalBd;
	private BigDecimal importeGestionableAFechaShivaTotalBd;
	/**
	 * Ends in Bg rather than Bd like its neighbours, but it is copied and accessed the same way.
	 */
	private BigDecimal importeGestionableBg;
	/**
	 * The only String among the fields declared here; all the others are BigDecimal.
	 */
	private String monedaDocProveedorSigno2;

	public BigDecimal getImportePesificadoDocAsociadoBd() {
		return importePesificadoDocAsociadoBd;
	}

	public void setImportePesificadoDocAsociadoBd(BigDecimal importePesificadoDocAsociadoBd) {
		this.importePesificadoDocAsociadoBd = importePesificadoDocAsociadoBd;
	}

	public BigDecimal getImportePesificadoDocAsociadoEmisionBd() {
		return importePesificadoDocAsociadoEmisionBd;
	}

	public void setImportePesificadoDocAsociadoEmisionBd(BigDecimal importePesificadoDocAsociadoEmisionBd) {
		this.importePesificadoDocAsociadoEmisionBd = importePesificadoDocAsociadoEmisionBd;
	}

	public BigDecimal getSaldoMonedaOrigenBd() {
		return saldoMonedaOrigenBd;
	}

	public void setSaldoMonedaOrigenBd(BigDecimal saldoMonedaOrigenBd) {
		this.saldoMonedaOrigenBd = saldoMonedaOrigenBd;
	}

	public BigDecimal getSaldoPesificadoTotalAFechaShivaBd() {
		return saldoPesificadoTotalAFechaShivaBd;
	}

	public void setSaldoPesificadoTotalAFechaShivaBd(BigDecimal saldoPesificadoTotalAFechaShivaBd) {
		this.saldoPesificadoTotalAFechaShivaBd = saldoPesificadoTotalAFechaShivaBd;
	}

	public BigDecimal getSaldoPesificadoTotalAFechaEmisionBd() {
		return saldoPesificadoTotalAFechaEmisionBd;
	}

	public void setSaldoPesificadoTotalAFechaEmisionBd(BigDecimal saldoPesificadoTotalAFechaEmisionBd) {
		this.saldoPesificadoTotalAFechaEmisionBd = saldoPesificadoTotalAFechaEmisionBd;
	}

	public BigDecimal getImporteGestionableTotalBd() {
		return importeGestionableTotalBd;
	}

	public void setImporteGestionableTotalBd(BigDecimal importeGestionableTotalBd) {
		this.importeGestionableTotalBd = importeGestionableTotalBd;
	}

	public BigDecimal getImporteGestionableAFechaShivaTotalBd() {
		return importeGestionableAFechaShivaTotalBd;
	}

	public void setImporteGestionableAFechaShivaTotalBd(BigDecimal importeGestionableAFechaShivaTotalBd) {
		this.importeGestionableAFechaShivaTotalBd = importeGestionableAFechaShivaTotalBd;
	}

	public BigDecimal getImporteGestionableBg() {
		return importeGestionableBg;
	}

	public void setImporteGestionableBg(BigDecimal importeGestionableBg) {
		this.importeGestionableBg = importeGestionableBg;
	}

	public String getMonedaDocProveedorSigno2() {
		return monedaDocProveedorSigno2;
	}

	public void setMonedaDocProveedorSigno2(String monedaDocProveedorSigno2) {
		this.monedaDocProveedorSigno2 = monedaDocProveedorSigno2;
	}

	/**
	 * These two pair with the AFechaShiva amounts above for the Emision date. Each is set on its
	 * own, and no total is computed from the parts.
	 */
	private BigDecimal importeGestionableEmisionBd;
	private BigDecimal importeGestionableAFechaEmisionTotalBd;

	public BigDecimal getImporteGestionableEmisionBd() {
		return importeGestionableEmisionBd;
	}

	public void setImporteGestionableEmisionBd(BigDecimal importeGestionableEmisionBd) {
		this.importeGestionableEmisionBd = importeGestionableEmisionBd;
	}

	public BigDecimal getImporteGestionableAFechaEmisionTotalBd() {
		return importeGestionableAFechaEmisionTotalBd;
	}

	public void setImporteGestionableAFechaEmisionTotalBd(BigDecimal importeGestionableAFechaEmisionTotalBd) {
		this.importeGestionableAFechaEmisionTotalBd = importeGestionableAFechaEmisionTotalBd;
	}

	/**
	 * Totals for blocked documents: one for pesos and two for non-pesos. Each is stored as given,
	 * with no sum computed from other fields.
	 */
	private BigDecimal importeTotalMonedaOrigenDocumentosBloqueoPesos;
	private BigDecimal saldoPesificadoEmisionDocumentosBloqueoNoPesos;
	private BigDecimal saldoPesificadoCobroDocumentosBloqueoNoPesos;

	public BigDecimal getImporteTotalMonedaOrigenDocumentosBloqueoPesos() {
		return importeTotalMonedaOrigenDocumentosBloqueoPesos;
	}

	public void setImporteTotalMonedaOrigenDocumentosBloqueoPesos(BigDecimal importeTotalMonedaOrigenDocumentosBloqueoPesos) {
		this.importeTotalMonedaOrigenDocumentosBloqueoPesos = importeTotalMonedaOrigenDocumentosBloqueoPesos;
	}

	public BigDecimal getSaldoPesificadoEmisionDocumentosBloqueoNoPesos() {
		return saldoPesificadoEmisionDocumentosBloqueoNoPesos;
	}

	public void setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(BigDecimal saldoPesificadoEmisionDocumentosBloqueoNoPesos) {
		this.saldoPesificadoEmisionDocumentosBloqueoNoPesos = saldoPesificadoEmisionDocumentosBloqueoNoPesos;
	}

	public BigDecimal getSaldoPesificadoCobroDocumentosBloqueoNoPesos() {
		return saldoPesificadoCobroDocumentosBloqueoNoPesos;
	}

	public void setSaldoPesificadoCobroDocumentosBloqueoNoPesos(BigDecimal saldoPesificadoCobroDocumentosBloqueoNoPesos) {
		this.saldoPesificadoCobroDocumentosBloqueoNoPesos = saldoPesificadoCobroDocumentosBloqueoNoPesos;
	}
}
