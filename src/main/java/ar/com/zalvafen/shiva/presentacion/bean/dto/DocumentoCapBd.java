package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.math.BigDecimal;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

/**
 * Datos de documento cap bd.
 */
public class DocumentoCapBd extends DTO {

	private static final long serialVersionUID = 1L;

	private EstadoBloqueoSapEnum bloqueoPago;
	private String nroDocumentoSap;
	private BigDecimal importeDocMonedaDoc;
	private BigDecimal impDocPES;
	private String semaforo;
	private BigDecimal importePesificadoDocAsociadoBd;
	private BigDecimal importePesificadoDocAsociadoEmisionBd;
	private Date fechaDocProveedor;
	private BigDecimal saldoMonedaOrigenBd;
	private BigDecimal saldoPesificadoTotalAFechaShivaBd;
	private BigDecimal saldoPesificadoTotalAFechaEmisionBd;
	private MonedaEnum monedaDocProveedor;
	private BigDecimal importeGestionableTotalBd;
	private BigDecimal importeGestionableAFechaShivaTotalBd;
	private BigDecimal importeGestionableBg;
	private BigDecimal tipoCambioRegistradoSAP;
	private BigDecimal importeDoc;
	private String monedaDocProveedorSigno2;

	public EstadoBloqueoSapEnum getBloqueoPago() {
		return bloqueoPago;
	}

	public void setBloqueoPago(EstadoBloqueoSapEnum bloqueoPago) {
		this.bloqueoPago = bloqueoPago;
	}

	public String getNroDocumentoSap() {
		return nroDocumentoSap;
	}

	public void setNroDocumentoSap(String nroDocumentoSap) {
		this.nroDocumentoSap = nroDocumentoSap;
	}

	public BigDecimal getImporteDocMonedaDoc() {
		return importeDocMonedaDoc;
	}

	public void setImporteDocMonedaDoc(BigDecimal importeDocMonedaDoc) {
		this.importeDocMonedaDoc = importeDocMonedaDoc;
	}

	public BigDecimal getImpDocPES() {
		return impDocPES;
	}

	public void setImpDocPES(BigDecimal impDocPES) {
		this.impDocPES = impDocPES;
	}

	public String getSemaforo() {
		return semaforo;
	}

	public void setSemaforo(String semaforo) {
		this.semaforo = semaforo;
	}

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

	public Date getFechaDocProveedor() {
		return fechaDocProveedor;
	}

	public void setFechaDocProveedor(Date fechaDocProveedor) {
		this.fechaDocProveedor = fechaDocProveedor;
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

	public MonedaEnum getMonedaDocProveedor() {
		return monedaDocProveedor;
	}

	public void setMonedaDocProveedor(MonedaEnum monedaDocProveedor) {
		this.monedaDocProveedor = monedaDocProveedor;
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

	public BigDecimal getTipoCambioRegistradoSAP() {
		return tipoCambioRegistradoSAP;
	}

	public void setTipoCambioRegistradoSAP(BigDecimal tipoCambioRegistradoSAP) {
		this.tipoCambioRegistradoSAP = tipoCambioRegistradoSAP;
	}

	public BigDecimal getImporteDoc() {
		return importeDoc;
	}

	public void setImporteDoc(BigDecimal importeDoc) {
		this.importeDoc = importeDoc;
	}

	public String getMonedaDocProveedorSigno2() {
		return monedaDocProveedorSigno2;
	}

	public void setMonedaDocProveedorSigno2(String monedaDocProveedorSigno2) {
		this.monedaDocProveedorSigno2 = monedaDocProveedorSigno2;
	}

	private String codigoSociedad;
	private int ejercicioFiscalDocSAP;
	private String numeroDocSAPVinculado;
	private int posicionDocSAPVinculado;
	private Integer posicionDocSAP;
	private String idNumeroProveedor;
	private TipoDocumentoCapEnum claseDocSAP;
	private String numeroLegalDocProveedor;
	private BigDecimal impTotalDocMonedaDoc;
	private BigDecimal tipoCambioAFechaTipoCambio;
	private BigDecimal importeGestionableEmisionBd;
	private BigDecimal importeGestionableAFechaEmisionTotalBd;
	private int ejercicioFiscalDocSAPVinculado;

	public String getCodigoSociedad() {
		return codigoSociedad;
	}

	public void setCodigoSociedad(String codigoSociedad) {
		this.codigoSociedad = codigoSociedad;
	}

	public int getEjercicioFiscalDocSAP() {
		return ejercicioFiscalDocSAP;
	}

	public void setEjercicioFiscalDocSAP(int ejercicioFiscalDocSAP) {
		this.ejercicioFiscalDocSAP = ejercicioFiscalDocSAP;
	}

	public String getNumeroDocSAPVinculado() {
		return numeroDocSAPVinculado;
	}

	public void setNumeroDocSAPVinculado(String numeroDocSAPVinculado) {
		this.numeroDocSAPVinculado = numeroDocSAPVinculado;
	}

	public int getPosicionDocSAPVinculado() {
		return posicionDocSAPVinculado;
	}

	public void setPosicionDocSAPVinculado(int posicionDocSAPVinculado) {
		this.posicionDocSAPVinculado = posicionDocSAPVinculado;
	}

	public Integer getPosicionDocSAP() {
		return posicionDocSAP;
	}

	public void setPosicionDocSAP(Integer posicionDocSAP) {
		this.posicionDocSAP = posicionDocSAP;
	}

	public String getIdNumeroProveedor() {
		return idNumeroProveedor;
	}

	public void setIdNumeroProveedor(String idNumeroProveedor) {
		this.idNumeroProveedor = idNumeroProveedor;
	}

	public TipoDocumentoCapEnum getClaseDocSAP() {
		return claseDocSAP;
	}

	public void setClaseDocSAP(TipoDocumentoCapEnum claseDocSAP) {
		this.claseDocSAP = claseDocSAP;
	}

	public String getNumeroLegalDocProveedor() {
		return numeroLegalDocProveedor;
	}

	public void setNumeroLegalDocProveedor(String numeroLegalDocProveedor) {
		this.numeroLegalDocProveedor = numeroLegalDocProveedor;
	}

	public BigDecimal getImpTotalDocMonedaDoc() {
		return impTotalDocMonedaDoc;
	}

	public void setImpTotalDocMonedaDoc(BigDecimal impTotalDocMonedaDoc) {
		this.impTotalDocMonedaDoc = impTotalDocMonedaDoc;
	}

	public BigDecimal getTipoCambioAFechaTipoCambio() {
		return tipoCambioAFechaTipoCambio;
	}

	public void setTipoCambioAFechaTipoCambio(BigDecimal tipoCambioAFechaTipoCambio) {
		this.tipoCambioAFechaTipoCambio = tipoCambioAFechaTipoCambio;
	}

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

	public int getEjercicioFiscalDocSAPVinculado() {
		return ejercicioFiscalDocSAPVinculado;
	}

	public void setEjercicioFiscalDocSAPVinculado(int ejercicioFiscalDocSAPVinculado) {
		this.ejercicioFiscalDocSAPVinculado = ejercicioFiscalDocSAPVinculado;
	}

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
