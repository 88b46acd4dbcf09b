/*
 * Holds the values of one transaction as mutable, nullable fields on top of those its superclass
 * provides, grouped roughly into document data, payment data mirroring it with a MedioPago suffix,
 * interest and bonus settings, agreement data for charges and chargebacks, three message groups,
 * and identifiers. Every accessor only stores or returns its field: nothing is computed, converted
 * or checked, so a formatted number, an exchange rate or an applied amount agrees with related
 * fields only as far as the code that fills the bean makes it.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRetencionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fila del resultado de la busqueda de soporte (DescobroTransaccion).
 */
public class VistaSoporteResultadoBusquedaDescobroTransaccion extends VistaSoporteResultadoBusqueda {

	/**
	 * Formatted text kept apart from the numeric numeroTransaccion; setting either leaves the
	 * other unchanged, so both must be set for them to agree.
	 */
	private String numeroTransaccionFormateado;
	/**
	 * Text counterpart of numeroTransaccionFicticio, with the same independence from its numeric
	 * field.
	 */
	private String numeroTransaccionFicticioFormateado;
	/**
	 * Enum state that is null until set, so switches or comparisons on it must allow null.
	 */
	private EstadoTransaccionEnum estadoTransaccion;
	/**
	 * System that originated the document, distinct from sistemaMedioPago and the two agreement
	 * systems further down.
	 */
	private SistemaEnum sistemaOrigenDocumento;
	/**
	 * Comprobante type as an enum, while the subtype and its description below are free Strings.
	 */
	private TipoComprobanteEnum tipoComprobante;
	private String subTipoDocumento;
	/**
	 * Description stored separately from the subtype code; nothing derives one from the other.
	 */
	private String descripcionSubTipoDocumento;
	/**
	 * Document origin as an enum, separate from the originating system above.
	 */
	private OrigenDocumentoEnum origenDocumento;
	/**
	 * Document number and MIC reference are Strings, so leading zeros and any separators are kept
	 * exactly as set.
	 */
	private String numeroDocumento;
	private String numeroReferenciaMic;
	/**
	 * Both due dates are stored by reference, with no check that the second falls after the first.
	 */
	private Date fechaVencimiento;
	private Date fechaSegundoVencimiento;
	/**
	 * Currency of the document side; the payment side has its own monedaMedioPago, and nothing
	 * requires the two to match.
	 */
	private MonedaEnum moneda;
	/**
	 * Collection date, stored by reference like the other Date fields.
	 */
	private Date fechaCobro;
	/**
	 * Amounts are BigDecimal with their incoming scale; compare with compareTo, since equals
	 * separates 50.0 from 50.00.
	 */
	private BigDecimal importe;
	/**
	 * Two exchange rates, at collection date and at issue date, are kept side by side; neither is
	 * applied to any amount inside this class.
	 */
	private BigDecimal tipoDeCambioFechaCobro;
	private BigDecimal tipoDeCambioFechaEmision;
	/**
	 * Applied amount at the issue-date rate in the original currency, set from outside; it is not
	 * recalculated from importe or the rates here.
	 */
	private BigDecimal importeAplicadoFechaEmisionMonedaOrigen;
	/**
	 * Payment-side fields start here and mirror the document-side ones with a MedioPago suffix.
	 */
	private SistemaEnum sistemaMedioPago;
	private TipoMedioPagoEnum tipoMedioPago;
	/**
	 * The payment subtype is held in two fields of different enum types, this TipoRetencionEnum
	 * one and subTipoMedioPagoRemanente; nothing here forces only one of them to be set.
	 */
	private TipoRetencionEnum subTipoMedioPago;
	private TipoRemanenteEnum subTipoMedioPagoRemanente;
	private String referenciaMedioPago;
	private MonedaEnum monedaMedioPago;
	/**
	 * Payment date and amount for the payment side; the amount has no link to the document
	 * importe.
	 */
	private Date fechaMedioPago;
	private BigDecimal importeMedioPago;
	/**
	 * Payment-side exchange rates and applied amount, like their document-side twins, are stored
	 * and never derived.
	 */
	private BigDecimal tipoDeCambioFechaCobroMedioPago;
	private BigDecimal tipoDeCambioFechaEmisionMedioPago;
	private BigDecimal importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	/**
	 * Interest treatment as an enum, set independently of the SiNoEnum flags below; it may be null
	 * besides its constants.
	 */
	private TratamientoInteresesEnum queHacerConIntereses;
	/**
	 * Two interest amounts kept independently; neither setter touches the other or the treatment
	 * enum.
	 */
	private BigDecimal cobradorInteresesTrasladados;
	private BigDecimal intereses;
	/**
	 * SiNoEnum flags are nullable objects, so a check must handle null as well as the enum's
	 * constants.
	 */
	private SiNoEnum trasladarIntereses;
	private SiNoEnum cobrarSegundoVencimiento;
	/**
	 * Percentage as Integer and amount as BigDecimal are independent: setting porcentajeABonificar
	 * to 10 leaves importeABonificar as it was, and unboxing a null percentage throws
	 * NullPointerException.
	 */
	private Integer porcentajeABonificar;
	private BigDecimal importeABonificar;
	/**
	 * Charge-destination agreement: its system, number, billing state and the legacy client for
	 * the charge transfer are four separate nullable fields.
	 */
	private SistemaEnum sistemaAcuerdo;
	/**
	 * Agreement number as Long, while VistaSoporteMotorConciliacion keeps agreements as Strings;
	 * comparing across the two needs a conversion.
	 */
	private Long acuerdoDestinoCargos;
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoDestinoCargos;
	private Long idClienteLegadoAcuerdoTrasladoCargo;
	/**
	 * State of the generated charge, kept apart from the agreement's own billing state.
	 */
	private EstadoCargoGeneradoEnum estadoCargoGenerado;
	/**
	 * Chargeback agreement fields mirror the charge-destination group; its client field is named
	 * idClienteAcuerdoContracargo, without Legado.
	 */
	private SistemaEnum sistemaAcuerdoContracargo;
	private Long acuerdoContracargo;
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo;
	/**
	 * Boxed client id for the chargeback agreement; unboxing it when null throws
	 * NullPointerException.
	 */
	private Long idClienteAcuerdoContracargo;
	/**
	 * Transaction, debit and credit each get a message type and text; debit and credit also carry
	 * an EstadoFacturaMedioPagoEnum state, the transaction group does not.
	 */
	private TipoMensajeEstadoEnum tipoMensajeTransaccion;
	/**
	 * Message text as a free String, paired with tipoMensajeTransaccion; neither is set from the
	 * other.
	 */
	private String mensajeTransaccion;
	private TipoMensajeEstadoEnum tipoMensajeDebito;
	private String mensajeDebito;
	private EstadoFacturaMedioPagoEnum estadoDebito;
	private TipoMensajeEstadoEnum tipoMensajeCredito;
	private String mensajeCredito;
	private EstadoFacturaMedioPagoEnum estadoCredito;
	/**
	 * Identifiers are boxed Longs, null until set; compare them with equals, since == on Long
	 * objects only matches reliably within the cached range -128 to 127.
	 */
	private Long idDescobro;
	/**
	 * Operation and transaction ids are separate from the formatted and numeric transaction
	 * numbers above.
	 */
	private Long idOperacion;
	private Long idTransaccion;
	/**
	 * Current, original, fictitious, parent and parent fictitious numbers are independent fields;
	 * none is derived from another here.
	 */
	private Long numeroTransaccion;
	/**
	 * The original number stays as set even when numeroTransaccion changes; the setters never copy
	 * one into the other.
	 */
	private Long numeroTransaccionOriginal;
	private Long numeroTransaccionFicticio;
	/**
	 * Parent numbers are plain Longs; nothing here checks that they differ from the row's own
	 * number.
	 */
	private Long numeroTransaccionPadre;
	private Long numeroTransaccionPadreFicticio;
	/**
	 * Invoice, payment and difference-treatment ids may each be null independently.
	 */
	private Long idFactura;
	private Long idMedioPago;
	private Long idTratamientoDiferencia;
	private SociedadEnum sociedad;
	/**
	 * Group held as a String here, while ResultadoBusquedaEstadoGrupos holds grupo as a Long;
	 * "7".equals(Long.valueOf(7)) is false, so matching the two needs an explicit conversion.
	 */
	private String grupo;

	public String getNumeroTransaccionFormateado() {
		return numeroTransaccionFormateado;
	}

	public void setNumeroTransaccionFormateado(String numeroTransaccionFormateado) {
		this.numeroTransaccionFormateado = numeroTransaccionFormateado;
	}

	public String getNumeroTransaccionFicticioFormateado() {
		return numeroTransaccionFicticioFormateado;
	}

	public void setNumeroTransaccionFicticioFormateado(String numeroTransaccionFicticioFormateado) {
		this.numeroTransaccionFicticioFormateado = numeroTransaccionFicticioFormateado;
	}

	public EstadoTransaccionEnum getEstadoTransaccion() {
		return estadoTransaccion;
	}

	public void setEstadoTransaccion(EstadoTransaccionEnum estadoTransaccion) {
		this.estadoTransaccion = estadoTransaccion;
	}

	public SistemaEnum getSistemaOrigenDocumento() {
		return sistemaOrigenDocumento;
	}

	public void setSistemaOrigenDocumento(SistemaEnum sistemaOrigenDocumento) {
		this.sistemaOrigenDocumento = sistemaOrigenDocumento;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getSubTipoDocumento() {
		return subTipoDocumento;
	}

	public void setSubTipoDocumento(String subTipoDocumento) {
		this.subTipoDocumento = subTipoDocumento;
	}

	public String getDescripcionSubTipoDocumento() {
		return descripcionSubTipoDocumento;
	}

	public void setDescripcionSubTipoDocumento(String descripcionSubTipoDocumento) {
		this.descripcionSubTipoDocumento = descripcionSubTipoDocumento;
	}

	public OrigenDocumentoEnum getOrigenDocumento() {
		return origenDocumento;
	}

	public void setOrigenDocumento(OrigenDocumentoEnum origenDocumento) {
		this.origenDocumento = origenDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Date getFechaSegundoVencimiento() {
		return fechaSegundoVencimiento;
	}

	public void setFechaSegundoVencimiento(Date fechaSegundoVencimiento) {
		this.fechaSegundoVencimiento = fechaSegundoVencimiento;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public Date getFechaCobro() {
		return fechaCobro;
	}

	public void setFechaCobro(Date fechaCobro) {
		this.fechaCobro = fechaCobro;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getTipoDeCambioFechaCobro() {
		return tipoDeCambioFechaCobro;
	}

	public void setTipoDeCambioFechaCobro(BigDecimal tipoDeCambioFechaCobro) {
		this.tipoDeCambioFechaCobro = tipoDeCambioFechaCobro;
	}

	public BigDecimal getTipoDeCambioFechaEmision() {
		return tipoDeCambioFechaEmision;
	}

	public void setTipoDeCambioFechaEmision(BigDecimal tipoDeCambioFechaEmision) {
		this.tipoDeCambioFechaEmision = tipoDeCambioFechaEmision;
	}

	public BigDecimal getImporteAplicadoFechaEmisionMonedaOrigen() {
		return importeAplicadoFechaEmisionMonedaOrigen;
	}

	public void setImporteAplicadoFechaEmisionMonedaOrigen(BigDecimal importeAplicadoFechaEmisionMonedaOrigen) {
		this.importeAplicadoFechaEmisionMonedaOrigen = importeAplicadoFechaEmisionMonedaOrigen;
	}

	public SistemaEnum getSistemaMedioPago() {
		return sistemaMedioPago;
	}

	public void setSistemaMedioPago(SistemaEnum sistemaMedioPago) {
		this.sistemaMedioPago = sistemaMedioPago;
	}

	public TipoMedioPagoEnum getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(TipoMedioPagoEnum tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public TipoRetencionEnum getSubTipoMedioPago() {
		return subTipoMedioPago;
	}

	public void setSubTipoMedioPago(TipoRetencionEnum subTipoMedioPago) {
		this.subTipoMedioPago = subTipoMedioPago;
	}

	public TipoRemanenteEnum getSubTipoMedioPagoRemanente() {
		return subTipoMedioPagoRemanente;
	}

	public void setSubTipoMedioPagoRemanente(TipoRemanenteEnum subTipoMedioPagoRemanente) {
		this.subTipoMedioPagoRemanente = subTipoMedioPagoRemanente;
	}

	public String getReferenciaMedioPago() {
		return referenciaMedioPago;
	}

	public void setReferenciaMedioPago(String referenciaMedioPago) {
		this.referenciaMedioPago = referenciaMedioPago;
	}

	public MonedaEnum getMonedaMedioPago() {
		return monedaMedioPago;
	}

	public void setMonedaMedioPago(MonedaEnum monedaMedioPago) {
		this.monedaMedioPago = monedaMedioPago;
	}

	public Date getFechaMedioPago() {
		return fechaMedioPago;
	}

	public void setFechaMedioPago(Date fechaMedioPago) {
		this.fechaMedioPago = fechaMedioPago;
	}

	public BigDecimal getImporteMedioPago() {
		return importeMedioPago;
	}

	public void setImporteMedioPago(BigDecimal importeMedioPago) {
		this.importeMedioPago = importeMedioPago;
	}

	public BigDecimal getTipoDeCambioFechaCobroMedioPago() {
		return tipoDeCambioFechaCobroMedioPago;
	}

	public void setTipoDeCambioFechaCobroMedioPago(BigDecimal tipoDeCambioFechaCobroMedioPago) {
		this.tipoDeCambioFechaCobroMedioPago = tipoDeCambioFechaCobroMedioPago;
	}

	public BigDecimal getTipoDeCambioFechaEmisionMedioPago() {
		return tipoDeCambioFechaEmisionMedioPago;
	}

	public void setTipoDeCambioFechaEmisionMedioPago(BigDecimal tipoDeCambioFechaEmisionMedioPago) {
		this.tipoDeCambioFechaEmisionMedioPago = tipoDeCambioFechaEmisionMedioPago;
	}

	public BigDecimal getImporteAplicadoFechaEmisionMonedaOrigenMedioPago() {
		return importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	}

	public void setImporteAplicadoFechaEmisionMonedaOrigenMedioPago(BigDecimal importeAplicadoFechaEmisionMonedaOrigenMedioPago) {
		this.importeAplicadoFechaEmisionMonedaOrigenMedioPago = importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	}

	public TratamientoInteresesEnum getQueHacerConIntereses() {
		return queHacerConIntereses;
	}

	public void setQueHacerConIntereses(TratamientoInteresesEnum queHacerConIntereses) {
		this.queHacerConIntereses = queHacerConIntereses;
	}

	public BigDecimal getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	public void setCobradorInteresesTrasladados(BigDecimal cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
	}

	public BigDecimal getIntereses() {
		return intereses;
	}

	public void setIntereses(BigDecimal intereses) {
		this.intereses = intereses;
	}

	public SiNoEnum getTrasladarIntereses() {
		return trasladarIntereses;
	}

	public void setTrasladarIntereses(SiNoEnum trasladarIntereses) {
		this.trasladarIntereses = trasladarIntereses;
	}

	public SiNoEnum getCobrarSegundoVencimiento() {
		return cobrarSegundoVencimiento;
	}

	public void setCobrarSegundoVencimiento(SiNoEnum cobrarSegundoVencimiento) {
		this.cobrarSegundoVencimiento = cobrarSegundoVencimiento;
	}

	public Integer getPorcentajeABonificar() {
		return porcentajeABonificar;
	}

	public void setPorcentajeABonificar(Integer porcentajeABonificar) {
		this.porcentajeABonificar = porcentajeABonificar;
	}

	public BigDecimal getImporteABonificar() {
		return importeABonificar;
	}

	public void setImporteABonificar(BigDecimal importeABonificar) {
		this.importeABonificar = importeABonificar;
	}

	public SistemaEnum getSistemaAcuerdo() {
		return sistemaAcuerdo;
	}

	public void setSistemaAcuerdo(SistemaEnum sistemaAcuerdo) {
		this.sistemaAcuerdo = sistemaAcuerdo;
	}

	public Long getAcuerdoDestinoCargos() {
		return acuerdoDestinoCargos;
	}

	public void setAcuerdoDestinoCargos(Long acuerdoDestinoCargos) {
		this.acuerdoDestinoCargos = acuerdoDestinoCargos;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoDestinoCargos() {
		return estadoAcuerdoDestinoCargos;
	}

	public void setEstadoAcuerdoDestinoCargos(EstadoAcuerdoFacturacionEnum estadoAcuerdoDestinoCargos) {
		this.estadoAcuerdoDestinoCargos = estadoAcuerdoDestinoCargos;
	}

	public Long getIdClienteLegadoAcuerdoTrasladoCargo() {
		return idClienteLegadoAcuerdoTrasladoCargo;
	}

	public void setIdClienteLegadoAcuerdoTrasladoCargo(Long idClienteLegadoAcuerdoTrasladoCargo) {
		this.idClienteLegadoAcuerdoTrasladoCargo = idClienteLegadoAcuerdoTrasladoCargo;
	}

	public EstadoCargoGeneradoEnum getEstadoCargoGenerado() {
		return estadoCargoGenerado;
	}

	public void setEstadoCargoGenerado(EstadoCargoGeneradoEnum estadoCargoGenerado) {
		this.estadoCargoGenerado = estadoCargoGenerado;
	}

	public SistemaEnum getSistemaAcuerdoContracargo() {
		return sistemaAcuerdoContracargo;
	}

	public void setSistemaAcuerdoContracargo(SistemaEnum sistemaAcuerdoContracargo) {
		this.sistemaAcuerdoContracargo = sistemaAcuerdoContracargo;
	}

	public Long getAcuerdoContracargo() {
		return acuerdoContracargo;
	}

	public void setAcuerdoContracargo(Long acuerdoContracargo) {
		this.acuerdoContracargo = acuerdoContracargo;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoContracargo() {
		return estadoAcuerdoContracargo;
	}

	public void setEstadoAcuerdoContracargo(EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo) {
		this.estadoAcuerdoContracargo = estadoAcuerdoContracargo;
	}

	public Long getIdClienteAcuerdoContracargo() {
		return idClienteAcuerdoContracargo;
	}

	public void setIdClienteAcuerdoContracargo(Long idClienteAcuerdoContracargo) {
		this.idClienteAcuerdoContracargo = idClienteAcuerdoContracargo;
	}

	public TipoMensajeEstadoEnum getTipoMensajeTransaccion() {
		return tipoMensajeTransaccion;
	}

	public void setTipoMensajeTransaccion(TipoMensajeEstadoEnum tipoMensajeTransaccion) {
		this.tipoMensajeTransaccion = tipoMensajeTransaccion;
	}

	public String getMensajeTransaccion() {
		return mensajeTransaccion;
	}

	public void setMensajeTransaccion(String mensajeTransaccion) {
		this.mensajeTransaccion = mensajeTransaccion;
	}

	public TipoMensajeEstadoEnum getTipoMensajeDebito() {
		return tipoMensajeDebito;
	}

	public void setTipoMensajeDebito(TipoMensajeEstadoEnum tipoMensajeDebito) {
		this.tipoMensajeDebito = tipoMensajeDebito;
	}

	public String getMensajeDebito() {
		return mensajeDebito;
	}

	public void setMensajeDebito(String mensajeDebito) {
		this.mensajeDebito = mensajeDebito;
	}

	public EstadoFacturaMedioPagoEnum getEstadoDebito() {
		return estadoDebito;
	}

	public void setEstadoDebito(EstadoFacturaMedioPagoEnum estadoDebito) {
		this.estadoDebito = estadoDebito;
	}

	public TipoMensajeEstadoEnum getTipoMensajeCredito() {
		return tipoMensajeCredito;
	}

	public void setTipoMensajeCredito(TipoMensajeEstadoEnum tipoMensajeCredito) {
		this.tipoMensajeCredito = tipoMensajeCredito;
	}

	public String getMensajeCredito() {
		return mensajeCredito;
	}

	public void setMensajeCredito(String mensajeCredito) {
		this.mensajeCredito = mensajeCredito;
	}

	public EstadoFacturaMedioPagoEnum getEstadoCredito() {
		return estadoCredito;
	}

	public void setEstadoCredito(EstadoFacturaMedioPagoEnum estadoCredito) {
		this.estadoCredito = estadoCredito;
	}

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Long getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Long numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Long getNumeroTransaccionOriginal() {
		return numeroTransaccionOriginal;
	}

	public void setNumeroTransaccionOriginal(Long numeroTransaccionOriginal) {
		this.numeroTransaccionOriginal = numeroTransaccionOriginal;
	}

	public Long getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	public void setNumeroTransaccionFicticio(Long numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}

	public Long getNumeroTransaccionPadre() {
		return numeroTransaccionPadre;
	}

	public void setNumeroTransaccionPadre(Long numeroTransaccionPadre) {
		this.numeroTransaccionPadre = numeroTransaccionPadre;
	}

	public Long getNumeroTransaccionPadreFicticio() {
		return numeroTransaccionPadreFicticio;
	}

	public void setNumeroTransaccionPadreFicticio(Long numeroTransaccionPadreFicticio) {
		this.numeroTransaccionPadreFicticio = numeroTransaccionPadreFicticio;
	}

	public Long getIdFactura() {
		return idFactura;
	}

	public void setIdFactura(Long idFactura) {
		this.idFactura = idFactura;
	}

	public Long getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Long idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public Long getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Long idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}
}
