/*
 * Extends MicTransaccionDto with two independent flag-and-agreement pairs, one for invoice
 * chargebacks and one for charge chargebacks. Each value is read and written through plain
 * accessors with no validation.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

/**
 * Mensaje de descobro a MIC: indica si facturar los contracargos de factura y de cargo y con qué acuerdo.
 */
public class MicTransaccionDescobroDto extends MicTransaccionDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Each SiNoEnum flag is paired with the agreement String after it; nothing here requires an
	 * agreement when the flag is set or clears it when the flag is not.
	 */
	private SiNoEnum facturarContracargoFactura;
	private String acuerdoFacturacionContracargoFactura;
	/**
	 * Second pair, handled like the invoice pair but stored independently, so the two flags can
	 * differ.
	 */
	private SiNoEnum facturarContracargoCargo;
	private String acuerdoFacturacionContracargoCargo;

	public SiNoEnum getFacturarContracargoFactura() {
		return facturarContracargoFactura;
	}

	public void setFacturarContracargoFactura(SiNoEnum facturarContracargoFactura) {
		this.facturarContracargoFactura = facturarContracargoFactura;
	}

	public String getAcuerdoFacturacionContracargoFactura() {
		return acuerdoFacturacionContracargoFactura;
	}

	public void setAcuerdoFacturacionContracargoFactura(String acuerdoFacturacionContracargoFactura) {
		this.acuerdoFacturacionContracargoFactura = acuerdoFacturacionContracargoFactura;
	}

	public SiNoEnum getFacturarContracargoCargo() {
		return facturarContracargoCargo;
	}

	public void setFacturarContracargoCargo(SiNoEnum facturarContracargoCargo) {
		this.facturarContracargoCargo = facturarContracargoCargo;
	}

	public String getAcuerdoFacturacionContracargoCargo() {
		return acuerdoFacturacionContracargoCargo;
	}

	public void setAcuerdoFacturacionContracargoCargo(String acuerdoFacturacionContracargoCargo) {
		this.acuerdoFacturacionContracargoCargo = acuerdoFacturacionContracargoCargo;
	}
}
