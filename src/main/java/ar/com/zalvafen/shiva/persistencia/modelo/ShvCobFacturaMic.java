/*
 * Maps the SHV_COB_FACTURA_MIC columns that extend a ShvCobFactura, whose key this table's
 * ID_FACTURA column shares, so persisting writes a row to each table and loading joins them. The
 * fields are stored as given: strings, Integer codes, dates, SiNoEnum and
 * EstadoConceptoTercerosEnum flags written by constant name, and BigDecimal amounts. No method
 * computes or checks anything, so keeping fields consistent with each other is left to callers.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_FACTURA_MIC.
 */
@Entity
@Table(name = "SHV_COB_FACTURA_MIC")
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaMic extends ShvCobFactura {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a String column distinct from the inherited key held in ID_FACTURA.
	 */
	@Column(name = "ID_REFERENCIA_FACTURA")
	private String idReferenciaFactura;

	/**
	 * This is an Integer wrapper, so a null TIPO_FACTURA reaches callers as null, and unboxing it
	 * into an int throws NullPointerException.
	 */
	@Column(name = "TIPO_FACTURA")
	private Integer tipoFactura;

	@Column(name = "TIPO_DUC")
	private String tipoDuc;

	@Column(name = "RAZON_SOCIAL_CLIENTE_LEGADO")
	private String razonSocialClienteLegado;

	/**
	 * tipoCliente and marketingCustomerGroup are free strings with no length or value check in
	 * this mapping, so any limit comes from the column.
	 */
	@Column(name = "TIPO_CLIENTE")
	private String tipoCliente;

	@Column(name = "MARKETING_CUSTOMER_GROUP")
	private String marketingCustomerGroup;

	/**
	 * The same null rule as tipoFactura applies to cicloFacturacion.
	 */
	@Column(name = "CICLO_FACTURACION")
	private Integer cicloFacturacion;

	/**
	 * Each Date setter below keeps the caller's object, so mutating that Date afterwards also
	 * changes the entity's value.
	 */
	@Column(name = "FECHA_PUESTA_COBRO")
	private Date fechaPuestaCobro;

	@Column(name = "FECHA_ULTIMO_PAGO_PARCIAL")
	private Date fechaUltimoPagoParcial;

	@Column(name = "FECHA_SEGUNDO_VENCIMIENTO")
	private Date fechaSegundoVencimiento;

	/**
	 * The value is stored as the SiNoEnum constant name. Renaming a constant breaks reading rows
	 * already written with the old name, while reordering constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "COBRAR_SEGUNDO_VENCIMIENTO")
	private SiNoEnum cobrarSegundoVencimiento;

	/**
	 * destransferirTerceros and posibilidadDestransferencia are separate columns. Nothing in this
	 * class keeps them in step with each other or with estadoConceptoTerceros.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DESTRANSFERIR_TERCEROS")
	private SiNoEnum destransferirTerceros;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_CONCEPTO_TERCEROS")
	private EstadoConceptoTercerosEnum estadoConceptoTerceros;

	@Enumerated(EnumType.STRING)
	@Column(name = "POSIBILIDAD_DESTRANSFERENCIA")
	private SiNoEnum posibilidadDestransferencia;

	/**
	 * BigDecimal equals also compares scale: 5.0 and 5.00 are unequal by equals but compareTo
	 * returns 0. Test these amounts with compareTo or signum.
	 */
	@Column(name = "IMPORTE_TERCEROS_TRANSFERIDOS")
	private BigDecimal importeTercerosTransferidos;

	/**
	 * Field and column names differ here. JPQL uses the field name
	 * (saldoTerceroFinanciableNOTransferible), while native SQL uses the column name
	 * (SALDO_TERC_FINAN_NO_TRANSF).
	 */
	@Column(name = "SALDO_TERC_FINAN_NO_TRANSF")
	private BigDecimal saldoTerceroFinanciableNOTransferible;

	@Column(name = "SALDO_TERC_FINAN_TRANSF")
	private BigDecimal saldoTerceroFinanciableTransferible;

	@Column(name = "SALDO_TERC_NO_FINAN_TRANSF")
	private BigDecimal saldoTerceroNOFinanciableTransferible;

	/**
	 * The four amounts from here on are independent columns, and this class keeps no total of
	 * them. A null in any of them makes a caller's BigDecimal.add with that value throw
	 * NullPointerException.
	 */
	@Column(name = "COBRADOR_INT_BONIF_REGU")
	private BigDecimal cobradorInteresesBonificadosRegulados;

	@Column(name = "COBRADOR_INT_BONIF_NO_REGU")
	private BigDecimal cobradorInteresesBonificadosNoRegulados;

	@Column(name = "COBRADOR_INT_TRASLA_REGU")
	private BigDecimal cobradorInteresesTrasladadosRegulados;

	@Column(name = "COBRADOR_INT_TRASLA_NO_REGU")
	private BigDecimal cobradorInteresesTrasladadosNoRegulados;

	public String getIdReferenciaFactura() {
		return idReferenciaFactura;
	}

	public void setIdReferenciaFactura(String idReferenciaFactura) {
		this.idReferenciaFactura = idReferenciaFactura;
	}

	public Integer getTipoFactura() {
		return tipoFactura;
	}

	public void setTipoFactura(Integer tipoFactura) {
		this.tipoFactura = tipoFactura;
	}

	public String getTipoDuc() {
		return tipoDuc;
	}

	public void setTipoDuc(String tipoDuc) {
		this.tipoDuc = tipoDuc;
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

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public Integer getCicloFacturacion() {
		return cicloFacturacion;
	}

	public void setCicloFacturacion(Integer cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public Date getFechaPuestaCobro() {
		return fechaPuestaCobro;
	}

	public void setFechaPuestaCobro(Date fechaPuestaCobro) {
		this.fechaPuestaCobro = fechaPuestaCobro;
	}

	public Date getFechaUltimoPagoParcial() {
		return fechaUltimoPagoParcial;
	}

	public void setFechaUltimoPagoParcial(Date fechaUltimoPagoParcial) {
		this.fechaUltimoPagoParcial = fechaUltimoPagoParcial;
	}

	public Date getFechaSegundoVencimiento() {
		return fechaSegundoVencimiento;
	}

	public void setFechaSegundoVencimiento(Date fechaSegundoVencimiento) {
		this.fechaSegundoVencimiento = fechaSegundoVencimiento;
	}

	public SiNoEnum getCobrarSegundoVencimiento() {
		return cobrarSegundoVencimiento;
	}

	public void setCobrarSegundoVencimiento(SiNoEnum cobrarSegundoVencimiento) {
		this.cobrarSegundoVencimiento = cobrarSegundoVencimiento;
	}

	public SiNoEnum getDestransferirTerceros() {
		return destransferirTerceros;
	}

	public void setDestransferirTerceros(SiNoEnum destransferirTerceros) {
		this.destransferirTerceros = destransferirTerceros;
	}

	public EstadoConceptoTercerosEnum getEstadoConceptoTerceros() {
		return estadoConceptoTerceros;
	}

	public void setEstadoConceptoTerceros(EstadoConceptoTercerosEnum estadoConceptoTerceros) {
		this.estadoConceptoTerceros = estadoConceptoTerceros;
	}

	public SiNoEnum getPosibilidadDestransferencia() {
		return posibilidadDestransferencia;
	}

	public void setPosibilidadDestransferencia(SiNoEnum posibilidadDestransferencia) {
		this.posibilidadDestransferencia = posibilidadDestransferencia;
	}

	public BigDecimal getImporteTercerosTransferidos() {
		return importeTercerosTransferidos;
	}

	public void setImporteTercerosTransferidos(BigDecimal importeTercerosTransferidos) {
		this.importeTercerosTransferidos = importeTercerosTransferidos;
	}

	/**
	 * The mapping annotations sit on fields, so JPA uses field access. Renaming this getter leaves
	 * the mapping unchanged, but renaming the field changes the path used in JPQL queries.
	 */
	public BigDecimal getSaldoTerceroFinanciableNOTransferible() {
		return saldoTerceroFinanciableNOTransferible;
	}

	public void setSaldoTerceroFinanciableNOTransferible(BigDecimal saldoTerceroFinanciableNOTransferible) {
		this.saldoTerceroFinanciableNOTransferible = saldoTerceroFinanciableNOTransferible;
	}

	public BigDecimal getSaldoTerceroFinanciableTransferible() {
		return saldoTerceroFinanciableTransferible;
	}

	public void setSaldoTerceroFinanciableTransferible(BigDecimal saldoTerceroFinanciableTransferible) {
		this.saldoTerceroFinanciableTransferible = saldoTerceroFinanciableTransferible;
	}

	public BigDecimal getSaldoTerceroNOFinanciableTransferible() {
		return saldoTerceroNOFinanciableTransferible;
	}

	public void setSaldoTerceroNOFinanciableTransferible(BigDecimal saldoTerceroNOFinanciableTransferible) {
		this.saldoTerceroNOFinanciableTransferible = saldoTerceroNOFinanciableTransferible;
	}

	public BigDecimal getCobradorInteresesBonificadosRegulados() {
		return cobradorInteresesBonificadosRegulados;
	}

	public void setCobradorInteresesBonificadosRegulados(BigDecimal cobradorInteresesBonificadosRegulados) {
		this.cobradorInteresesBonificadosRegulados = cobradorInteresesBonificadosRegulados;
	}

	public BigDecimal getCobradorInteresesBonificadosNoRegulados() {
		return cobradorInteresesBonificadosNoRegulados;
	}

	public void setCobradorInteresesBonificadosNoRegulados(BigDecimal cobradorInteresesBonificadosNoRegulados) {
		this.cobradorInteresesBonificadosNoRegulados = cobradorInteresesBonificadosNoRegulados;
	}

	public BigDecimal getCobradorInteresesTrasladadosRegulados() {
		return cobradorInteresesTrasladadosRegulados;
	}

	public void setCobradorInteresesTrasladadosRegulados(BigDecimal cobradorInteresesTrasladadosRegulados) {
		this.cobradorInteresesTrasladadosRegulados = cobradorInteresesTrasladadosRegulados;
	}

	public BigDecimal getCobradorInteresesTrasladadosNoRegulados() {
		return cobradorInteresesTrasladadosNoRegulados;
	}

	/**
	 * Like each setter here, this accepts null, which is written as NULL on the next flush of a
	 * managed entity.
	 */
	public void setCobradorInteresesTrasladadosNoRegulados(BigDecimal cobradorInteresesTrasladadosNoRegulados) {
		this.cobradorInteresesTrasladadosNoRegulados = cobradorInteresesTrasladadosNoRegulados;
	}
}
