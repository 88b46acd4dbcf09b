/*
 * Holds additional data for a MIC document as nullable properties, set and read through plain
 * accessors with no validation.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import java.math.BigDecimal;

/**
 * Datos Tagetik de un documento MIC.
 */
public class MicInformacionAdicionalTagetik extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * This is Integer rather than int, so a missing value stays null instead of reading as zero.
	 * The same holds for tipoFactura.
	 */
	private Integer cicloFacturacion;
	/**
	 * Kept as text, so leading zeros and any separators stay exactly as given.
	 */
	private String cuit;
	private String descripcionTipoFactura;
	/**
	 * BigDecimal keeps the exact decimal amount, with none of the binary rounding a double would
	 * add.
	 */
	private BigDecimal importeOriginal;
	private String marketingCustomerGroup;
	private String razonSocialCliente;
	private String tipoCliente;
	private Integer tipoFactura;

	public Integer getCicloFacturacion() {
		return cicloFacturacion;
	}

	public void setCicloFacturacion(Integer cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getDescripcionTipoFactura() {
		return descripcionTipoFactura;
	}

	public void setDescripcionTipoFactura(String descripcionTipoFactura) {
		this.descripcionTipoFactura = descripcionTipoFactura;
	}

	public void setImporteOriginal(BigDecimal importeOriginal) {
		this.importeOriginal = importeOriginal;
	}

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public Integer getTipoFactura() {
		return tipoFactura;
	}

	public void setTipoFactura(Integer tipoFactura) {
		this.tipoFactura = tipoFactura;
	}
}
