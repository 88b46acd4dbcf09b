/*
 * Carries a flat record of values on top of VistaSoporteResultadoBusqueda, and every field is
 * private and reached only through its own getter and setter. No method computes, formats,
 * converts or checks anything: every setter stores its argument as given, null included, and every
 * getter returns that same reference. Many fields come in mirrored groups, such as a document-side
 * amount, two rates and applied amount repeated with a MedioPago suffix, or raw numbers kept
 * beside formatted strings. Keeping each group consistent is left to whoever fills the bean.
 * Setters may be called in any order, and only esTrasladarInteresesObligatorio starts out
 * non-null.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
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
 * No constructor is declared, so Java supplies the implicit public no-argument one. An instance
 * therefore starts empty and is filled one setter call at a time.
 */
public class VistaSoporteResultadoBusquedaCobroTransaccion extends VistaSoporteResultadoBusqueda {
    
    /**
     * Text form of the number, held apart from the Long in numeroTransaccion. The bean never
     * derives one from the other, so a caller that changes one must also set the other, or the two
     * will disagree.
     */
    private String                              numeroTransaccionFormateado;
    /**
     * Formatted companion of numeroTransaccionFicticio. Nothing here keeps the string and the Long
     * in step.
     */
    private String numeroTransaccionFicticioFormateado;
    private EstadoTransaccionEnum               estadoTransaccion;
    /**
     * sistemaOrigenDocumento and sistemaMedioPago share the SistemaEnum type but are independent
     * fields, so assigning one leaves the other untouched.
     */
    private SistemaEnum                         sistemaOrigenDocumento;
    private TipoComprobanteEnum                 tipoComprobante;
    /**
     * Unlike tipoComprobante, which is an enum, this is a plain String and accepts any text.
     * descripcionSubTipoDocumento is stored separately and is not looked up from it.
     */
    private String subTipoDocumento;
    private String descripcionSubTipoDocumento;
    private String numeroDocumento;
    
    private String     numeroReferencia;
    private OrigenDocumentoEnum origenDocumento;
    /**
     * The two due dates are separate fields and nothing compares them. The bean keeps a second
     * date that falls before the first, or a second date with no first.
     */
    private Date                                fechaVencimiento;
    private Date fechaSegundoVencimiento;
    /**
     * Document-side currency. monedaMedioPago holds its payment-side counterpart, and no code here
     * relates the two, so they may differ.
     */
    private MonedaEnum                          moneda;
    private Date                                fechaCobro;
    /**
     * BigDecimal values are immutable, so sharing one instance between beans cannot let one bean's
     * amount change through another. Scale and rounding are whatever the caller supplied.
     */
    private BigDecimal                          importe;
    /**
     * The two rates named for fechaCobro and fechaEmision are held side by side and never applied
     * here. importeAplicadoFechaEmisionMonedaOrigen is set directly, not computed from importe and
     * a rate.
     */
    private BigDecimal                          tipoDeCambioFechaCobro;
    private BigDecimal                          tipoDeCambioFechaEmision;
    private BigDecimal                          importeAplicadoFechaEmisionMonedaOrigen;
    private SistemaEnum                         sistemaMedioPago;
    private SociedadEnum sociedad;
    /**
     * Stored independently of the two subtype fields below, and nothing checks that a subtype
     * matches the chosen type.
     */
    private TipoMedioPagoEnum                   tipoMedioPago;
    /**
     * The retencion subtype is a TipoRetencionEnum and the remanente subtype is a
     * TipoRemanenteEnum, so each field accepts only its own enum's constants.
     */
    private TipoRetencionEnum                   subTipoMedioPagoRetencion;
    private TipoRemanenteEnum subTipoMedioPagoRemanente;
    private String                              referenciaMedioPago;
    private Date                                fechaMedioPago;
    private MonedaEnum monedaMedioPago;
    /**
     * From here through importeAplicadoFechaEmisionMonedaOrigenMedioPago, the fields repeat the
     * document-side amount, two rates and applied amount for the payment side. Each has the same
     * BigDecimal type as its document-side twin.
     */
    private BigDecimal                          importeMedioPago;
    private BigDecimal                          tipoDeCambioFechaCobroMedioPago;
    private BigDecimal                          tipoDeCambioFechaEmisionMedioPago;
    private BigDecimal                          importeAplicadoFechaEmisionMonedaOrigenMedioPago;
    /**
     * queHacerConIntereses is an enum, trasladarIntereses a SiNoEnum and
     * esTrasladarInteresesObligatorio a Boolean. The three are set by separate calls, and no
     * method here makes them agree.
     */
    private TratamientoInteresesEnum queHacerConIntereses;
    /**
     * This value is only stored and returned; it is never added into intereses or any other
     * amount.
     */
    private BigDecimal cobradorInteresesTrasladados;
    private BigDecimal                          intereses;
    /**
     * Yes/no choices use SiNoEnum rather than Boolean, so each can read as any SiNoEnum constant,
     * or as null when never set.
     */
    private SiNoEnum cobrarSegundoVencimiento;
    private SiNoEnum                            trasladarIntereses;
    private SiNoEnum generaInteresesParamUso;
    /**
     * Neither of the percentage and the amount is derived from the other. For example, a bean can
     * carry 10 here and an importeABonificar unrelated to 10 percent of importe, because nothing
     * computes it.
     */
    private Integer                             porcentajeABonificar;
    private BigDecimal                          importeABonificar;
    /**
     * This id and acuerdoDestinoCargosOriginal are independent nullable Longs; neither is filled
     * from the other.
     */
    private Long                                acuerdoDestinoCargos;
    private Long acuerdoDestinoCargosOriginal;
    private EstadoAcuerdoFacturacionEnum        estadoAcuerdoDestinoCargos;
    private Long idClienteLegadoAcuerdoTrasladoCargo;
    /**
     * The three message texts, each paired with a TipoMensajeEstadoEnum below, are set by calls
     * separate from their types. A message can therefore exist with a null type, or the reverse.
     */
    private String                              mensajeTransaccion;
    private String                              mensajeDebito;
    private String                              mensajeCredito;
    private TipoMensajeEstadoEnum tipoMensajeTransaccion;
    private TipoMensajeEstadoEnum tipoMensajeDebito;
    private TipoMensajeEstadoEnum tipoMensajeCredito;
    private EstadoFacturaMedioPagoEnum          estadoDebito;
    private EstadoFacturaMedioPagoEnum          estadoCredito;
    /**
     * Ids are Long, not long, so an unset id reads as null rather than 0. Comparisons should use
     * equals, because == on Long compares references outside the small cached range.
     */
    private Long                                idCobro;
    private Long                                idOperacion;
    private Long                                idTransaccion;
    /**
     * numeroTransaccion and numeroTransaccionFicticio are separate numbers, and no link is kept
     * between them.
     */
    private Long                                numeroTransaccion;
    private Long numeroTransaccionFicticio;
    private Long numeroTransaccionOriginal;
    private String                              segmentoAgenciaNegocio;
    /**
     * The only field with an initializer, so a new bean reads false here while every other field
     * reads null.
     */
    private Boolean             esTrasladarInteresesObligatorio  = false;
    
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String                              grupo;
    
    /**
     * Both, one or neither of idFactura and idMedioPago may be set, and the bean does not check
     * the combination.
     */
    private Long                                idFactura;
    private Long                                idMedioPago;
    private Long idTratamientoDiferencia;

    /**
     * The parent link is kept as three separate values. Setting idTransaccionPadre does not fill
     * numeroTransaccionPadre or numeroTransaccionPadreFicticio.
     */
    private Long idTransaccionPadre;
    
    private Long numeroTransaccionPadre;
    private Long numeroTransaccionPadreFicticio;
    private String apocope;

    public Long getNumeroTransaccionOriginal() {
        return numeroTransaccionOriginal;
    }

    /**
     * Only assigns this field and is not filled when numeroTransaccion changes. A caller who wants
     * the earlier number kept must pass it here before calling setNumeroTransaccion.
     */
    public void setNumeroTransaccionOriginal(Long numeroTransaccionOriginal) {
        this.numeroTransaccionOriginal = numeroTransaccionOriginal;
    }

    public String getNumeroTransaccionFormateado() {
        return numeroTransaccionFormateado;
    }
    /**
     * Stores the text exactly as passed. No formatting is applied, and numeroTransaccion is left
     * unchanged.
     */
    public void setNumeroTransaccionFormateado(
            String numeroTransaccionFormateado) {
        this.numeroTransaccionFormateado = numeroTransaccionFormateado;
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
    public String getNumeroDocumento() {
        return numeroDocumento;
    }
    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }
    public String getNumeroReferencia() {
        return numeroReferencia;
    }
    public void setNumeroReferencia(String numeroReferencia) {
        this.numeroReferencia = numeroReferencia;
    }
    /**
     * Returns the stored Date itself, not a copy. A caller that mutates it, for example with
     * setTime, changes this bean's value too.
     */
    public Date getFechaVencimiento() {
        return fechaVencimiento;
    }
    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object appear
     * here. The same holds for every Date setter in this class.
     */
    public void setFechaVencimiento(Date fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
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
    /**
     * Stores the amount with no check on sign or scale, so a zero or negative value is kept as
     * given.
     */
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
    public void setImporteAplicadoFechaEmisionMonedaOrigen(
            BigDecimal importeAplicadoFechaEmisionMonedaOrigen) {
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
    public TipoRetencionEnum getSubTipoMedioPagoRetencion() {
        return subTipoMedioPagoRetencion;
    }
    /**
     * The remanente subtype has its own setter further down.
     */
    public void setSubTipoMedioPagoRetencion(TipoRetencionEnum subTipoMedioPagoRetencion) {
        this.subTipoMedioPagoRetencion = subTipoMedioPagoRetencion;
    }
    public String getReferenciaMedioPago() {
        return referenciaMedioPago;
    }
    public void setReferenciaMedioPago(String referenciaMedioPago) {
        this.referenciaMedioPago = referenciaMedioPago;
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
    public Integer getPorcentajeABonificar() {
        return porcentajeABonificar;
    }
    /**
     * Any Integer is accepted, including null, negatives and values above 100, and
     * importeABonificar is not recalculated.
     */
    public void setPorcentajeABonificar(Integer porcentajeABonificar) {
        this.porcentajeABonificar = porcentajeABonificar;
    }
    public BigDecimal getImporteABonificar() {
        return importeABonificar;
    }
    public void setImporteABonificar(BigDecimal importeABonificar) {
        this.importeABonificar = importeABonificar;
    }
    public Long getAcuerdoDestinoCargos() {
        return acuerdoDestinoCargos;
    }
    /**
     * Replaces the id without copying the old value into acuerdoDestinoCargosOriginal and without
     * changing estadoAcuerdoDestinoCargos.
     */
    public void setAcuerdoDestinoCargos(Long acuerdoDestinoCargos) {
        this.acuerdoDestinoCargos = acuerdoDestinoCargos;
    }
    public Long getAcuerdoDestinoCargosOriginal() {
        return acuerdoDestinoCargosOriginal;
    }

    public void setAcuerdoDestinoCargosOriginal(Long acuerdoDestinoCargosOriginal) {
        this.acuerdoDestinoCargosOriginal = acuerdoDestinoCargosOriginal;
    }

    public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoDestinoCargos() {
        return estadoAcuerdoDestinoCargos;
    }
    public void setEstadoAcuerdoDestinoCargos(
            EstadoAcuerdoFacturacionEnum estadoAcuerdoDestinoCargos) {
        this.estadoAcuerdoDestinoCargos = estadoAcuerdoDestinoCargos;
    }
    public String getMensajeTransaccion() {
        return mensajeTransaccion;
    }
    public void setMensajeTransaccion(String mensajeTransaccion) {
        this.mensajeTransaccion = mensajeTransaccion;
    }
    public String getMensajeDebito() {
        return mensajeDebito;
    }
    public void setMensajeDebito(String mensajeDebito) {
        this.mensajeDebito = mensajeDebito;
    }
    public String getMensajeCredito() {
        return mensajeCredito;
    }
    public void setMensajeCredito(String mensajeCredito) {
        this.mensajeCredito = mensajeCredito;
    }
    public EstadoFacturaMedioPagoEnum getEstadoDebito() {
        return estadoDebito;
    }
    /**
     * Sets only the status; mensajeDebito and tipoMensajeDebito are assigned by their own calls,
     * and setEstadoCredito follows the same rule.
     */
    public void setEstadoDebito(EstadoFacturaMedioPagoEnum estadoDebito) {
        this.estadoDebito = estadoDebito;
    }
    public EstadoFacturaMedioPagoEnum getEstadoCredito() {
        return estadoCredito;
    }
    public void setEstadoCredito(EstadoFacturaMedioPagoEnum estadoCredito) {
        this.estadoCredito = estadoCredito;
    }
    public Long getIdCobro() {
        return idCobro;
    }
    public void setIdCobro(Long idCobro) {
        this.idCobro = idCobro;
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
    /**
     * Updates only the Long; numeroTransaccionFormateado keeps its old text until its own setter
     * runs.
     */
    public void setNumeroTransaccion(Long numeroTransaccion) {
        this.numeroTransaccion = numeroTransaccion;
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

    public Long getIdTratamientoDiferencia() {
        return idTratamientoDiferencia;
    }

    /**
     * Stored as given; nothing here reads this id or checks it against any other field.
     */
    public void setIdTratamientoDiferencia(Long idTratamientoDiferencia) {
        this.idTratamientoDiferencia = idTratamientoDiferencia;
    }

    public Long getIdClienteLegadoAcuerdoTrasladoCargo() {
        return idClienteLegadoAcuerdoTrasladoCargo;
    }

    
    public void setIdClienteLegadoAcuerdoTrasladoCargo(
            Long idClienteLegadoAcuerdoTrasladoCargo) {
        this.idClienteLegadoAcuerdoTrasladoCargo = idClienteLegadoAcuerdoTrasladoCargo;
    }

    public Long getIdTransaccionPadre() {
        return idTransaccionPadre;
    }


    public void setIdTransaccionPadre(Long idTransaccionPadre) {
        this.idTransaccionPadre = idTransaccionPadre;
    }

    public TipoMensajeEstadoEnum getTipoMensajeTransaccion() {
        return tipoMensajeTransaccion;
    }

    public void setTipoMensajeTransaccion(
            TipoMensajeEstadoEnum tipoMensajeTransaccion) {
        this.tipoMensajeTransaccion = tipoMensajeTransaccion;
    }

    public TipoMensajeEstadoEnum getTipoMensajeDebito() {
        return tipoMensajeDebito;
    }

    public void setTipoMensajeDebito(
            TipoMensajeEstadoEnum tipoMensajeDebito) {
        this.tipoMensajeDebito = tipoMensajeDebito;
    }

    public TipoMensajeEstadoEnum getTipoMensajeCredito() {
        return tipoMensajeCredito;
    }

    public void setTipoMensajeCredito(
            TipoMensajeEstadoEnum tipoMensajeCredito) {
        this.tipoMensajeCredito = tipoMensajeCredito;
    }

	public OrigenDocumentoEnum getOrigenDocumento() {
		return origenDocumento;
	}

	public void setOrigenDocumento(OrigenDocumentoEnum origenDocumento) {
		this.origenDocumento = origenDocumento;
	}

	public Date getFechaSegundoVencimiento() {
		return fechaSegundoVencimiento;
	}

	/**
	 * Like the other date setters, this shares the caller's Date object. No check ties the value
	 * to fechaVencimiento.
	 */
	public void setFechaSegundoVencimiento(Date fechaSegundoVencimiento) {
		this.fechaSegundoVencimiento = fechaSegundoVencimiento;
	}

	public TratamientoInteresesEnum getQueHacerConIntereses() {
		return queHacerConIntereses;
	}

	public void setQueHacerConIntereses(
			TratamientoInteresesEnum queHacerConIntereses) {
		this.queHacerConIntereses = queHacerConIntereses;
	}

	public SiNoEnum getCobrarSegundoVencimiento() {
		return cobrarSegundoVencimiento;
	}

	public void setCobrarSegundoVencimiento(SiNoEnum cobrarSegundoVencimiento) {
		this.cobrarSegundoVencimiento = cobrarSegundoVencimiento;
	}

    public TipoRemanenteEnum getSubTipoMedioPagoRemanente() {
        return subTipoMedioPagoRemanente;
    }

    /**
     * Does not touch subTipoMedioPagoRetencion, so a row can carry both subtypes at once unless
     * the caller clears the other one.
     */
    public void setSubTipoMedioPagoRemanente(
            TipoRemanenteEnum subTipoMedioPagoRemanente) {
        this.subTipoMedioPagoRemanente = subTipoMedioPagoRemanente;
    }

    public BigDecimal getCobradorInteresesTrasladados() {
        return cobradorInteresesTrasladados;
    }

    public void setCobradorInteresesTrasladados(
            BigDecimal cobradorInteresesTrasladados) {
        this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
    }

    public Long getNumeroTransaccionPadre() {
        return numeroTransaccionPadre;
    }

    public void setNumeroTransaccionPadre(Long numeroTransaccionPadre) {
        this.numeroTransaccionPadre = numeroTransaccionPadre;
    }

    public BigDecimal getTipoDeCambioFechaCobroMedioPago() {
        return tipoDeCambioFechaCobroMedioPago;
    }

	public void setTipoDeCambioFechaCobroMedioPago(
			BigDecimal tipoDeCambioFechaCobroMedioPago) {
		this.tipoDeCambioFechaCobroMedioPago = tipoDeCambioFechaCobroMedioPago;
	}

	public BigDecimal getTipoDeCambioFechaEmisionMedioPago() {
		return tipoDeCambioFechaEmisionMedioPago;
	}

	public void setTipoDeCambioFechaEmisionMedioPago(
			BigDecimal tipoDeCambioFechaEmisionMedioPago) {
		this.tipoDeCambioFechaEmisionMedioPago = tipoDeCambioFechaEmisionMedioPago;
	}

	/**
	 * Returns the stored value. It is not recomputed from importeMedioPago and the two MedioPago
	 * rates, even after those change.
	 */
	public BigDecimal getImporteAplicadoFechaEmisionMonedaOrigenMedioPago() {
		return importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	}

	public void setImporteAplicadoFechaEmisionMonedaOrigenMedioPago(
			BigDecimal importeAplicadoFechaEmisionMonedaOrigenMedioPago) {
		this.importeAplicadoFechaEmisionMonedaOrigenMedioPago = importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	}

	/**
	 * Returns the value as set, or null if it was never assigned; it does not fall back to moneda.
	 */
	public MonedaEnum getMonedaMedioPago() {
		return monedaMedioPago;
	}

	public void setMonedaMedioPago(MonedaEnum monedaMedioPago) {
		this.monedaMedioPago = monedaMedioPago;
	}

    public String getSegmentoAgenciaNegocio() {
        return segmentoAgenciaNegocio;
    }

    public void setSegmentoAgenciaNegocio(String segmentoAgenciaNegocio) {
        this.segmentoAgenciaNegocio = segmentoAgenciaNegocio;
    }

    /**
     * Returns the stored Boolean object. Boolean.TRUE.equals on the result treats null as false
     * without unboxing it.
     */
    public Boolean getEsTrasladarInteresesObligatorio() {
        return esTrasladarInteresesObligatorio;
    }

    /**
     * Accepts null and replaces the false default. Unboxing a null result afterwards, as in an if
     * test, throws NullPointerException.
     */
    public void setEsTrasladarInteresesObligatorio(
            Boolean esTrasladarInteresesObligatorio) {
        this.esTrasladarInteresesObligatorio = esTrasladarInteresesObligatorio;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public SociedadEnum getSociedad() {
        return sociedad;
    }

    public void setSociedad(SociedadEnum sociedad) {
        this.sociedad = sociedad;
    }

    public SiNoEnum getGeneraInteresesParamUso() {
        return generaInteresesParamUso;
    }

    public void setGeneraInteresesParamUso(SiNoEnum generaInteresesParamUso) {
        this.generaInteresesParamUso = generaInteresesParamUso;
    }

    public String getApocope() {
        return apocope;
    }

    public void setApocope(String apocope) {
        this.apocope = apocope;
    }

    /**
     * Returns the stored text, which is never built from numeroTransaccionFicticio. A bean with
     * that Long set but this field unset returns null here.
     */
    public String getNumeroTransaccionFicticioFormateado() {
        return numeroTransaccionFicticioFormateado;
    }

    public void setNumeroTransaccionFicticioFormateado(
            String numeroTransaccionFicticioFormateado) {
        this.numeroTransaccionFicticioFormateado = numeroTransaccionFicticioFormateado;
    }

    public Long getNumeroTransaccionFicticio() {
        return numeroTransaccionFicticio;
    }

    public void setNumeroTransaccionFicticio(Long numeroTransaccionFicticio) {
        this.numeroTransaccionFicticio = numeroTransaccionFicticio;
    }

    public Long getNumeroTransaccionPadreFicticio() {
        return numeroTransaccionPadreFicticio;
    }

    /**
     * Assigns only this field; numeroTransaccionPadre and idTransaccionPadre keep their own
     * values.
     */
    public void setNumeroTransaccionPadreFicticio(
            Long numeroTransaccionPadreFicticio) {
        this.numeroTransaccionPadreFicticio = numeroTransaccionPadreFicticio;
    }
}
