/*
 * Maps a row of SHV_COB_ED_CREDITO, a credit recorded within a cobro, together with the data of
 * its source document. That data covers the origin system, comprobante type, class, branch and
 * number, client, account and dates, plus the origin amount and balance, the amount and currency
 * to use, the exchange rate, the retention type and the validation state. Identity is the
 * composite ShvCobEdCreditoPk, and ShvCobEdCobro.creditos is mapped by that key's cobro field, so
 * saving the link depends on the key. Apart from the eager payment-type parameter, every member is
 * a plain column with a getter and setter and no logic.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRetencionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_CREDITO.
 */
@Entity
@Table(name = "SHV_COB_ED_CREDITO")
public class ShvCobEdCredito extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is not generated, so the whole key must be set before persisting and should not
	 * change once the entity is managed.
	 */
	@EmbeddedId
	private ShvCobEdCreditoPk pk;

	/**
	 * The billing cycle is a nullable Integer, so an empty column reads as null, not zero.
	 */
	@Column(name = "CICLO_FACTURACION")
	private Integer cicloFacturacion;

	/**
	 * Every enum column in this entity uses EnumType.STRING and stores the constant name. A column
	 * value that matches no constant fails the load, and renaming a constant has the same effect
	 * on old rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	@Column(name = "CODIGO_TIPO_REMAMENTE")
	private Long codigoTipoRemamente;

	/**
	 * The account number is stored as a Long, so leading zeros are not kept.
	 */
	@Column(name = "CUENTA")
	private Long cuenta;

	@Column(name = "CUIT")
	private String cuit;

	/**
	 * The date fields are java.util.Date, and their getters return the stored object, so a caller
	 * that changes a returned Date changes the entity.
	 */
	@Column(name = "FECHA_ALTA")
	private Date fechaAlta;

	/**
	 * Emission, value and due dates are separate columns, and no ordering between them is enforced
	 * here.
	 */
	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	/**
	 * The client, document, value and MIC reference ids are bare numbers, not associations, so
	 * loading a credit does not load those records.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "ID_DOCUMENTO_CUENTA_COBRANZA")
	private Long idDocumentoCuentaCobranza;

	@Column(name = "ID_VALOR")
	private Long idValor;

	/**
	 * The amount to use has its own currency column, monedaImporteAUtilizar, separate from moneda.
	 * No field here is computed from another, including through tipoDeCambio.
	 */
	@Column(name = "IMPORTE_A_UTILIZAR")
	private BigDecimal importeAUtilizar;

	@Column(name = "IMPORTE_MONEDA_ORIGEN")
	private BigDecimal importeMonedaOrigen;

	/**
	 * This Si/No marker is stored by constant name and is null when the column is empty.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MARCA_MIGRADO_DEIMOS")
	private SiNoEnum marcaMigradoDeimos;

	@Column(name = "MARKETING_CUSTOMER_GROUP")
	private String marketingCustomerGroup;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE_A_UTILIZAR")
	private MonedaEnum monedaImporteAUtilizar;

	@Column(name = "NRO_REFERENCIA_MIC")
	private Long nroReferenciaMic;

	/**
	 * The comprobante number and branch are strings, so any leading zeros in them are preserved.
	 */
	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	@Column(name = "RAZON_SOCIAL_CLIENTE")
	private String razonSocialCliente;

	@Column(name = "REFERENCIA_VALOR")
	private String referenciaValor;

	/**
	 * saldoMonedaOrigen and importeMonedaOrigen are separate columns, and the balance is not
	 * derived from the amount here.
	 */
	@Column(name = "SALDO_MONEDA_ORIGEN")
	private BigDecimal saldoMonedaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Column(name = "SUBTIPO")
	private String subtipo;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "TIPO_CLIENTE")
	private String tipoCliente;

	/**
	 * The comprobante type and the credit type are separate enums stored independently; nothing
	 * here checks that they agree.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_CREDITO")
	private TipoCreditoEnum tipoCredito;

	/**
	 * The exchange rate is kept as a BigDecimal, so the rate is not subject to binary
	 * floating-point rounding.
	 */
	@Column(name = "TIPO_DE_CAMBIO")
	private BigDecimal tipoDeCambio;

	/**
	 * The payment type is a parameter row loaded with the credit. Only detach cascades, so it must
	 * already exist when the credit is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	private ShvParamTipoMedioPago tipoMedioPago;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_RETENCION")
	private TipoRetencionEnum tipoRetencion;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ORIGEN")
	private EstadoOrigenEnum estadoOrigen;

	@Column(name = "FECHA_DEPOSITO")
	private Date fechaDeposito;

	@Column(name = "FECHA_INGRESO_RECIBO")
	private Date fechaIngresoRecibo;

	@Column(name = "FECHA_TRANSFERENCIA")
	private Date fechaTransferencia;

	@Column(name = "FECHA_ULTIMO_MOVIMIENTO")
	private Date fechaUltimoMovimiento;

	/**
	 * The reference to another credit is held as a string id, with no association or check here.
	 */
	@Column(name = "ID_CREDITO_REFERENCIA")
	private String idCreditoReferencia;

	@Enumerated(EnumType.STRING)
	@Column(name = "MOTIVO")
	private MotivoShivaEnum motivo;

	/**
	 * The province is a plain string, and the mapping does not link it to ShvCobEdCliente's
	 * idProvincia.
	 */
	@Column(name = "PROVINCIA")
	private String provincia;

	/**
	 * The validation result is stored by the constant name of EstadoDebitoImportadoEnum and is
	 * null when no result was stored.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "RESULTADO_VALIDACION_ESTADO")
	private EstadoDebitoImportadoEnum resultadoValidacionEstado;

	/**
	 * Returns the key object itself; changing its fields on a managed credit changes its identity,
	 * which JPA does not allow.
	 */
	public ShvCobEdCreditoPk getPk() {
		return pk;
	}

	public void setPk(ShvCobEdCreditoPk pk) {
		this.pk = pk;
	}

	public Integer getCicloFacturacion() {
		return cicloFacturacion;
	}

	public void setCicloFacturacion(Integer cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public Long getCodigoTipoRemamente() {
		return codigoTipoRemamente;
	}

	public void setCodigoTipoRemamente(Long codigoTipoRemamente) {
		this.codigoTipoRemamente = codigoTipoRemamente;
	}

	public Long getCuenta() {
		return cuenta;
	}

	public void setCuenta(Long cuenta) {
		this.cuenta = cuenta;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Long getIdDocumentoCuentaCobranza() {
		return idDocumentoCuentaCobranza;
	}

	public void setIdDocumentoCuentaCobranza(Long idDocumentoCuentaCobranza) {
		this.idDocumentoCuentaCobranza = idDocumentoCuentaCobranza;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	/**
	 * BigDecimal is immutable, so the returned amount can be shared without copying.
	 */
	public BigDecimal getImporteAUtilizar() {
		return importeAUtilizar;
	}

	/**
	 * Accepts null, which is stored as an empty column; no sign or scale check is made.
	 */
	public void setImporteAUtilizar(BigDecimal importeAUtilizar) {
		this.importeAUtilizar = importeAUtilizar;
	}

	public BigDecimal getImporteMonedaOrigen() {
		return importeMonedaOrigen;
	}

	public void setImporteMonedaOrigen(BigDecimal importeMonedaOrigen) {
		this.importeMonedaOrigen = importeMonedaOrigen;
	}

	public SiNoEnum getMarcaMigradoDeimos() {
		return marcaMigradoDeimos;
	}

	public void setMarcaMigradoDeimos(SiNoEnum marcaMigradoDeimos) {
		this.marcaMigradoDeimos = marcaMigradoDeimos;
	}

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public MonedaEnum getMonedaImporteAUtilizar() {
		return monedaImporteAUtilizar;
	}

	public void setMonedaImporteAUtilizar(MonedaEnum monedaImporteAUtilizar) {
		this.monedaImporteAUtilizar = monedaImporteAUtilizar;
	}

	public Long getNroReferenciaMic() {
		return nroReferenciaMic;
	}

	public void setNroReferenciaMic(Long nroReferenciaMic) {
		this.nroReferenciaMic = nroReferenciaMic;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public String getReferenciaValor() {
		return referenciaValor;
	}

	public void setReferenciaValor(String referenciaValor) {
		this.referenciaValor = referenciaValor;
	}

	public BigDecimal getSaldoMonedaOrigen() {
		return saldoMonedaOrigen;
	}

	public void setSaldoMonedaOrigen(BigDecimal saldoMonedaOrigen) {
		this.saldoMonedaOrigen = saldoMonedaOrigen;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getSubtipo() {
		return subtipo;
	}

	public void setSubtipo(String subtipo) {
		this.subtipo = subtipo;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoCreditoEnum getTipoCredito() {
		return tipoCredito;
	}

	public void setTipoCredito(TipoCreditoEnum tipoCredito) {
		this.tipoCredito = tipoCredito;
	}

	/**
	 * Returns the stored rate as is; no default applies when the column is null.
	 */
	public BigDecimal getTipoDeCambio() {
		return tipoDeCambio;
	}

	public void setTipoDeCambio(BigDecimal tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
	}

	public ShvParamTipoMedioPago getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(ShvParamTipoMedioPago tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public TipoRetencionEnum getTipoRetencion() {
		return tipoRetencion;
	}

	public void setTipoRetencion(TipoRetencionEnum tipoRetencion) {
		this.tipoRetencion = tipoRetencion;
	}

	public EstadoOrigenEnum getEstadoOrigen() {
		return estadoOrigen;
	}

	public void setEstadoOrigen(EstadoOrigenEnum estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Date getFechaIngresoRecibo() {
		return fechaIngresoRecibo;
	}

	public void setFechaIngresoRecibo(Date fechaIngresoRecibo) {
		this.fechaIngresoRecibo = fechaIngresoRecibo;
	}

	public Date getFechaTransferencia() {
		return fechaTransferencia;
	}

	public void setFechaTransferencia(Date fechaTransferencia) {
		this.fechaTransferencia = fechaTransferencia;
	}

	public Date getFechaUltimoMovimiento() {
		return fechaUltimoMovimiento;
	}

	public void setFechaUltimoMovimiento(Date fechaUltimoMovimiento) {
		this.fechaUltimoMovimiento = fechaUltimoMovimiento;
	}

	public String getIdCreditoReferencia() {
		return idCreditoReferencia;
	}

	public void setIdCreditoReferencia(String idCreditoReferencia) {
		this.idCreditoReferencia = idCreditoReferencia;
	}

	public MotivoShivaEnum getMotivo() {
		return motivo;
	}

	public void setMotivo(MotivoShivaEnum motivo) {
		this.motivo = motivo;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public EstadoDebitoImportadoEnum getResultadoValidacionEstado() {
		return resultadoValidacionEstado;
	}

	/**
	 * Accepts null, which clears the stored result when a managed entity is next flushed.
	 */
	public void setResultadoValidacionEstado(EstadoDebitoImportadoEnum resultadoValidacionEstado) {
		this.resultadoValidacionEstado = resultadoValidacionEstado;
	}
}
