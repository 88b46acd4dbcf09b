/*
 * Maps a MIC credit-note payment method, extending ShvCobMedioPagoMic with voucher identity, a
 * credit-note number, client and billing data and dates. Unlike the Calipso credit note, both
 * overrides rely on numeroNotaCredito alone: getReferencia returns it directly and
 * getIdBusquedaRespuestaCobrador prefixes it with the NC payment-type name. Rows join the MIC and
 * base payment tables on ID_MEDIO_PAGO.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_NOTA_CRED_MIC.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_NOTA_CRED_MIC")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoNotaCreditoMic extends ShvCobMedioPagoMic {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored by enum constant name, so renaming a constant breaks existing rows; unlike in the
	 * Calipso entity, these voucher fields take no part in getReferencia or the lookup key.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NRO_COMPROBANTE")
	private String nroComprobante;

	/**
	 * The only field that both overrides read, so it must be set for the reference and the lookup
	 * key to identify the note.
	 */
	@Column(name = "NUMERO_NOTA_CREDITO")
	private String numeroNotaCredito;

	@Column(name = "RAZON_SOCIAL_CLIENTE_LEGADO")
	private String razonSocialClienteLegado;

	@Column(name = "TIPO_CLIENTE")
	private String tipoCliente;

	/**
	 * Kept as text rather than a number, so any formatting stored in the column is preserved.
	 */
	@Column(name = "CUIT")
	private String cuit;

	/**
	 * A Long wrapper, so an unset billing cycle stays null instead of becoming zero.
	 */
	@Column(name = "CICLO_FACTURACION")
	private Long cicloFacturacion;

	@Column(name = "MARKETING_CUSTOMER_GROUP")
	private String marketingCustomerGroup;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNroComprobante() {
		return nroComprobante;
	}

	public void setNroComprobante(String nroComprobante) {
		this.nroComprobante = nroComprobante;
	}

	public String getNumeroNotaCredito() {
		return numeroNotaCredito;
	}

	public void setNumeroNotaCredito(String numeroNotaCredito) {
		this.numeroNotaCredito = numeroNotaCredito;
	}

	public String getRazonSocialClienteLegado() {
		return razonSocialClienteLegado;
	}

	public void setRazonSocialClienteLegado(String razonSocialClienteLegado) {
		this.razonSocialClienteLegado = razonSocialClienteLegado;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Long getCicloFacturacion() {
		return cicloFacturacion;
	}

	public void setCicloFacturacion(Long cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	@Override
	public String getReferencia() {
		// Returns the number unchanged, so a null numeroNotaCredito yields a null reference.
		return numeroNotaCredito;
	}

	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// Prepends TipoMedioPagoEnum.NC.name() to the credit-note number with no separator; a null
		// number is appended as the text "null".
		return TipoMedioPagoEnum.NC.name() + this.numeroNotaCredito;
	}
}
