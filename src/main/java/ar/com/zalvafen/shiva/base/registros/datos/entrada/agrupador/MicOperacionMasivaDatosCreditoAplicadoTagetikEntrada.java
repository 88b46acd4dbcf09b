/*
 * Holds client and invoice data for an applied credit: business name, client type, cuit, billing
 * cycle, customer group, invoice type and original amount.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import java.math.BigDecimal;

/**
 * Datos Tagetik del credito aplicado.
 */
public class MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private String razonSocialCliente;
	private String tipoCliente;
	/**
	 * Kept as a String, so any separators or leading zeros stay as they were given.
	 */
	private String cuit;
	/**
	 * An Integer wrapper rather than an int, so an unset cycle reads as null, not 0.
	 */
	private Integer cicloFacturacion;
	private String marketingCustomerGroup;
	private TipoFacturaEnum tipoFactura;
	private BigDecimal importeOriginal;

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public void setCicloFacturacion(Integer cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public void setTipoFactura(TipoFacturaEnum tipoFactura) {
		this.tipoFactura = tipoFactura;
	}

	public void setImporteOriginal(BigDecimal importeOriginal) {
		this.importeOriginal = importeOriginal;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public String getCuit() {
		return cuit;
	}

	public Integer getCicloFacturacion() {
		return cicloFacturacion;
	}

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public TipoFacturaEnum getTipoFactura() {
		return tipoFactura;
	}
}
