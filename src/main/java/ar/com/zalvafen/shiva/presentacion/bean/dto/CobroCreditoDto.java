/*
 * Holds the detail of one collection credit for the presentation layer, mostly as display-ready
 * strings plus enums and nullable numeric ids. Beyond plain accessors, getFechaValorShiva picks
 * one of four stored dates by a credit type passed in, getMonedaImporteUtilizarEnum resolves
 * monedaImporteUtilizar to a MonedaEnum by name then by second sign, the description getters
 * derive text from an enum or boolean, and the IDatosComunesEntrada methods build an IdDocumento
 * from the four voucher fields or return the screen id. Derived values are recomputed from current
 * fields on every read, so no call order is needed.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTramiteDeimosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoShivaEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * DTO infomacion de detalle de un credito de cobranza.<br/>
 *
 * Proyecto shiva
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CobroCreditoDto extends DocumentoGestionableDTO implements IDatosComunesEntrada {

    /**
     * Fixed serialization version; changing it makes instances written with the current value
     * unreadable by Java serialization, and the class-level Jackson annotation separately lets
     * JSON payloads carry unknown keys without failing the mapping.
     */
    private static final long serialVersionUID = 1L;
    private String idCredito;//identificador del credito
    /**
     * Screen identifier returned by getIdPantalla, so the interface's display id comes from this
     * field and not from idCredito; the two are set independently and nothing here keeps them in
     * step.
     */
    private String idCreditoPantalla;
    private String idClienteLegado;
    private String cuenta;
    /**
     * tipoCredito and tipoCreditoEnum are both plain strings despite the second name, and
     * getFechaValorShiva reads neither of them, because it receives its TipoCreditoEnum as a
     * parameter.
     */
    private String tipoCredito;
    private String tipoCreditoEnum;//tipo de credito
    /**
     * Three independent representations of the voucher type follow: this free string, the
     * TipoComprobanteEnum copied into getIdDocumentoCalipso, and a TipoShivaEnum; setting one
     * never updates the others.
     */
    private String tipoComprobante;
    private TipoComprobanteEnum tipoComprobanteEnum;
    private TipoShivaEnum tipoComprobanteEnumShiva;
    private String idTipoMedioPago;
    private String subtipoDocumentoDesc;
    private String nroDoc;
    /**
     * Stored value date, separate from the date getFechaValorShiva selects; that method never
     * reads or writes this field.
     */
    private String fechaValor;
    /**
     * Balances and amounts are kept as strings with no parsing or formatting here, so any
     * arithmetic or number format is the caller's responsibility.
     */
    private String saldoMonOrigen;
    /**
     * Currency is held three ways that are set independently: this string, monedaEnum, and
     * monedaImporteUtilizar, which is the one resolved to an enum by getMonedaImporteUtilizarEnum.
     */
    private String moneda;
    private String impMonOrigen;
    private String impPesificado;
    private String saldoPesificado;
    private String fechaAltaCredito;
    private String fechaIngresoRecibo;
    /**
     * fechaDeposito, fechaTrans, fechaEmision and fechaVenc are the four candidates
     * getFechaValorShiva chooses between; the other dates here are never selected by it.
     */
    private String fechaDeposito;
    private String fechaTrans;
    private String fechaEmision;
    private String fechaVenc;
    private String fechaUltimoMov;
    private String tipoCambio;
    private String provincia;
    private String cuit;
    /**
     * Origin state is kept both as this string and as estadoOrigenEnum; they are separate fields
     * and setting one leaves the other as it was.
     */
    private String estadoOrigen;
    private String descripcionErrorValidacion;

    private String importeAUtilizar;//importe a utilizar de aplicacion credito
    private Long idValor;//id valor de credito
    /**
     * marcaReclamo and marcaReclamoDescripcion are independent, unlike the migration and
     * compensation marks whose description getters derive text from their enum.
     */
    private MarcaReclamoEnum marcaReclamo;
    private String marcaReclamoDescripcion;//descripcion marca reclamo
    /**
     * Source of getMarcaMigradoDeimosDesc, which yields this enum's description or an empty string
     * when it is absent.
     */
    private SiNoEnum marcaMigradoDeimos;
    private String marcaMigradoDeimosDesc;
    /**
     * claseComprobante, sucursalComprobante and numeroComprobante, together with
     * tipoComprobanteEnum, are the four values copied into each IdDocumento built by
     * getIdDocumentoCalipso.
     */
    private TipoClaseComprobanteEnum claseComprobante;
    private String sucursalComprobante;
    private String numeroComprobante;
    /**
     * Boxed numeric fields such as this one and the ids below may be null; unboxing them in a
     * caller without a check throws NullPointerException.
     */
    private Integer cicloFacturacion;
    private String codigoTarifa;
    private String fechaVencimientoMora;
    private String holding;
    private Long idDocumentoCuentaCobranza;
    private String indicadorPeticionCorte;
    private String marketingCustomerGroup;
    private Long numeroAcuerdo;
    private String razonSocialCliente;
    private String subtipo;
    private String tipoCliente;
    private String unidadOperativa;
    private String origen;

    /**
     * Primitive flag, so a fresh instance starts as false and it can never be null.
     */
    private boolean seleccionado;

    private String estadoDeimos;
    private EstadoTramiteDeimosEnum dmosEstadoTramite;
    private SiNoEnum dmosApropiacionEnDeimos;
    /**
     * Instalment counts and agreement number are boxed Longs and stay null until set.
     */
    private Long dmosCantidadDeCuotas;
    private Long dmosCantidadDeCuotasPagas;
    private Long dmosNroConvenio;

    private EstadoDebitoImportadoEnum resultadoValidacionEstado; //Resultado de validar el estado del debito automatico en deimos
    private String resultadoValidacionCodigoError; //Codigo de error(si lo hubo) del resultado de validar estado en deimos
    private String resultadoValidacionDescripcionError; //Descripcion del codigo de error(si lo hubo) del resultado de validar estado en deimos

    private String referenciaValor;
    private String descripcionTipoRetencion;

    /**
     * tipoFacturaShiva has the TipoCreditoEnum type that getFechaValorShiva accepts, but that
     * method does not read it; a caller wanting the value date for this credit passes the type
     * explicitly.
     */
    private TipoFacturaEnum tipoFactura;
    private Long codigoTipoRemanente;
    private TipoRemanenteEnum tipoFacturaMicRem;
    private TipoCreditoEnum tipoFacturaShiva;
    /**
     * Enum counterpart of the estadoOrigen string; both are stored and returned without
     * cross-checking.
     */
    private EstadoOrigenEnum estadoOrigenEnum;
    /**
     * motivoDescripcion and motivo are set independently; no getter derives one from the other.
     */
    private String motivoDescripcion;
    private MotivoShivaEnum motivo;
    private MonedaEnum monedaEnum;
    /**
     * Returned by the overriding getSistemaOrigen, so this is the system value the shared input
     * interface sees.
     */
    private SistemaEnum sistemaOrigen;
    private SiNoEnum marcaMigradaOrigenEnum;
    /**
     * Source of getMarcaPagoCompensacionEnProcesoShivaDesc, which yields this enum's description
     * or an empty string when it is absent.
     */
    private SiNoEnum marcaPagoCompensacionEnProcesoShiva;
    private String marcaPagoCompensacionEnProcesoShivaDesc;//descripcion marca pago compensacion en proceso shiva
    private String opeAsocAnalista;
    /**
     * Primitive flag, false by default, which getSinDifDeCambiodesc turns into "SI" or "NO".
     */
    private boolean sinDifDeCambio;
    private String sinDifDeCambiodesc;//descripcion SI/NO de sin diferencia de cambio
    private SiNoEnum documentoIncluidoEnOtraOperacionShivaEnEdicionEnum;
    private SiNoEnum marcaReversionDeCobroProcesoPendiente;
    private SiNoEnum marcaReversionDeCobroEdicion;
    private MarcaCyQEnum marcaCyq;

    private String numeroReferenciaMic; //Numero de referencia de mic

    private String sistemaDescripcion;

    private String orderByFecha; // Variable que se utiliza para realizar el ordenamiento por fecha
    private String orderByIdClienteLegado; // Variable que se utiliza para realizar el ordenamiento por id
    private String orderByNumeroIdentificatorio; // Variable que se utiliza para realizar el ordenamiento por id

    private String monedaImporteUtilizar;//representa la moneda del importe a utilizar de aplicacion credito


    /**
     * Chooses the value date by credit type: deposit slips, cheques, inter-deposits and cash use
     * fechaDeposito, transfers use fechaTrans, deferred cheques and their deposit slips use
     * fechaVenc, and withholdings use fechaEmision. For example, passing TRANSFERENCIA returns
     * whatever string fechaTrans holds, even if it is null.
     */
    public String getFechaValorShiva(TipoCreditoEnum tipoCredito) {
        // A null type skips every branch and falls through to the null return instead of throwing.
        if (tipoCredito != null) {
            // Comparisons use the constant's equals on the argument, so the order of the branches
            // does not matter; each listed constant maps to exactly one date.
            if (TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUE.equals(tipoCredito)
                    || TipoCreditoEnum.CHEQUE.equals(tipoCredito)
                    || TipoCreditoEnum.INTERDEPOSITO.equals(tipoCredito)
                    || TipoCreditoEnum.BOLETA_DEPOSITO_EFECTIVO.equals(tipoCredito)
                    || TipoCreditoEnum.EFECTIVO.equals(tipoCredito)) {
                return this.fechaDeposito;
            } else if (TipoCreditoEnum.TRANSFERENCIA.equals(tipoCredito)) {
                return this.fechaTrans;
            } else if (TipoCreditoEnum.BOLETA_DEPOSITO_CHEQUEDIF.equals(tipoCredito) || TipoCreditoEnum.CHEQUEDIF.equals(tipoCredito)) {
                return this.fechaVenc;
            } else if (TipoCreditoEnum.RETENCION.equals(tipoCredito)) {
                return this.fechaEmision;
            }
        }
        // Reached for a null type or for any TipoCreditoEnum constant not named above, so callers
        // must handle a null value date.
        return null;
    }

    /**
     * Starts as the string "none" rather than null; nothing in this class interprets the value, it
     * is only stored and returned.
     */
    private String importeMaxDefault = "none";

    public String getIdCredito() {
        return idCredito;
    }

    public void setIdCredito(String idCredito) {
        this.idCredito = idCredito;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }

    public String getFechaValor() {
        return fechaValor;
    }

    public void setFechaValor(String fechaValor) {
        this.fechaValor = fechaValor;
    }

    public String getSaldoMonOrigen() {
        return saldoMonOrigen;
    }

    public void setSaldoMonOrigen(String saldoMonOrigen) {
        this.saldoMonOrigen = saldoMonOrigen;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public String getImpMonOrigen() {
        return impMonOrigen;
    }

    public void setImpMonOrigen(String impMonOrigen) {
        this.impMonOrigen = impMonOrigen;
    }

    public String getImpPesificado() {
        return impPesificado;
    }

    public void setImpPesificado(String impPesificado) {
        this.impPesificado = impPesificado;
    }

    public String getSaldoPesificado() {
        return saldoPesificado;
    }

    public void setSaldoPesificado(String saldoPesificado) {
        this.saldoPesificado = saldoPesificado;
    }

    public String getFechaAltaCredito() {
        return fechaAltaCredito;
    }

    public void setFechaAltaCredito(String fechaAltaCredito) {
        this.fechaAltaCredito = fechaAltaCredito;
    }

    public String getFechaIngresoRecibo() {
        return fechaIngresoRecibo;
    }

    public void setFechaIngresoRecibo(String fechaIngresoRecibo) {
        this.fechaIngresoRecibo = fechaIngresoRecibo;
    }

    public String getFechaDeposito() {
        return fechaDeposito;
    }

    public void setFechaDeposito(String fechaDeposito) {
        this.fechaDeposito = fechaDeposito;
    }

    public String getFechaTrans() {
        return fechaTrans;
    }

    public void setFechaTrans(String fechaTrans) {
        this.fechaTrans = fechaTrans;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getFechaVenc() {
        return fechaVenc;
    }

    public void setFechaVenc(String fechaVenc) {
        this.fechaVenc = fechaVenc;
    }

    public String getFechaUltimoMov() {
        return fechaUltimoMov;
    }

    public void setFechaUltimoMov(String fechaUltimoMov) {
        this.fechaUltimoMov = fechaUltimoMov;
    }

    public String getTipoCambio() {
        return tipoCambio;
    }

    public void setTipoCambio(String tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getCuit() {
        return cuit;
    }

    public void setCuit(String cuit) {
        this.cuit = cuit;
    }

    public String getEstadoOrigen() {
        return estadoOrigen;
    }

    public void setEstadoOrigen(String estadoOrigen) {
        this.estadoOrigen = estadoOrigen;
    }

    /**
     * Amount to apply as a string; its currency is given separately by monedaImporteUtilizar.
     */
    public String getImporteAUtilizar() {
        return importeAUtilizar;
    }

    public void setImporteAUtilizar(String importeAUtilizar) {
        this.importeAUtilizar = importeAUtilizar;
    }

    public Long getIdValor() {
        return idValor;
    }

    public void setIdValor(Long idValor) {
        this.idValor = idValor;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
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

    public String getNumeroComprobante() {
        return numeroComprobante;
    }

    public void setNumeroComprobante(String numeroComprobante) {
        this.numeroComprobante = numeroComprobante;
    }

    public Integer getCicloFacturacion() {
        return cicloFacturacion;
    }

    public void setCicloFacturacion(Integer cicloFacturacion) {
        this.cicloFacturacion = cicloFacturacion;
    }

    public String getCodigoTarifa() {
        return codigoTarifa;
    }

    public void setCodigoTarifa(String codigoTarifa) {
        this.codigoTarifa = codigoTarifa;
    }

    public String getFechaVencimientoMora() {
        return fechaVencimientoMora;
    }

    public void setFechaVencimientoMora(String fechaVencimientoMora) {
        this.fechaVencimientoMora = fechaVencimientoMora;
    }

    public String getHolding() {
        return holding;
    }

    public void setHolding(String holding) {
        this.holding = holding;
    }

    public Long getIdDocumentoCuentaCobranza() {
        return idDocumentoCuentaCobranza;
    }

    public void setIdDocumentoCuentaCobranza(Long idDocumentoCuentaCobranza) {
        this.idDocumentoCuentaCobranza = idDocumentoCuentaCobranza;
    }

    public String getIndicadorPeticionCorte() {
        return indicadorPeticionCorte;
    }

    public void setIndicadorPeticionCorte(String indicadorPeticionCorte) {
        this.indicadorPeticionCorte = indicadorPeticionCorte;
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

    public Long getNumeroAcuerdo() {
        return numeroAcuerdo;
    }

    public void setNumeroAcuerdo(Long numeroAcuerdo) {
        this.numeroAcuerdo = numeroAcuerdo;
    }

    public String getRazonSocialCliente() {
        return razonSocialCliente;
    }

    public void setRazonSocialCliente(String razonSocialCliente) {
        this.razonSocialCliente = razonSocialCliente;
    }

    public String getSubtipo() {
        return subtipo;
    }

    public void setSubtipo(String subtipo) {
        this.subtipo = subtipo;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getTipoCredito() {
        return tipoCredito;
    }

    public void setTipoCredito(String tipoCredito) {
        this.tipoCredito = tipoCredito;
    }

    public String getUnidadOperativa() {
        return unidadOperativa;
    }

    public void setUnidadOperativa(String unidadOperativa) {
        this.unidadOperativa = unidadOperativa;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public Long getDmosCantidadDeCuotasPagas() {
        return dmosCantidadDeCuotasPagas;
    }

    public void setDmosCantidadDeCuotasPagas(Long dmosCantidadDeCuotasPagas) {
        this.dmosCantidadDeCuotasPagas = dmosCantidadDeCuotasPagas;
    }

    public EstadoDebitoImportadoEnum getResultadoValidacionEstado() {
        return resultadoValidacionEstado;
    }

    public void setResultadoValidacionEstado(EstadoDebitoImportadoEnum resultadoValidacionEstado) {
        this.resultadoValidacionEstado = resultadoValidacionEstado;
    }

    public String getResultadoValidacionCodigoError() {
        return resultadoValidacionCodigoError;
    }

    public void setResultadoValidacionCodigoError(String resultadoValidacionCodigoError) {
        this.resultadoValidacionCodigoError = resultadoValidacionCodigoError;
    }

    public String getResultadoValidacionDescripcionError() {
        return resultadoValidacionDescripcionError;
    }

    public void setResultadoValidacionDescripcionError(String resultadoValidacionDescripcionError) {
        this.resultadoValidacionDescripcionError = resultadoValidacionDescripcionError;
    }

    public TipoRemanenteEnum getTipoFacturaMicRem() {

        return tipoFacturaMicRem;
    }

    public void setTipoFacturaMicRem(TipoRemanenteEnum tipoFacturaMicRem) {

        this.tipoFacturaMicRem = tipoFacturaMicRem;
    }

    public TipoCreditoEnum getTipoFacturaShiva() {

        return tipoFacturaShiva;
    }

    public void setTipoFacturaShiva(TipoCreditoEnum tipoFacturaShiva) {

        this.tipoFacturaShiva = tipoFacturaShiva;
    }

    public MotivoShivaEnum getMotivo() {
        return motivo;
    }

    public void setMotivo(MotivoShivaEnum motivo) {
        this.motivo = motivo;
    }

    public MonedaEnum getMonedaEnum() {

        return monedaEnum;
    }

    public void setMonedaEnum(MonedaEnum monedaEnum) {

        this.monedaEnum = monedaEnum;
    }

    /**
     * Devuelve la moneda enum del DTO a partir del nombre o el signo.
     *
     * @return la {@link MonedaEnum} relacionada
     */
    public MonedaEnum getMonedaImporteUtilizarEnum() {
        //intenta matchear con el nombre.
        MonedaEnum monedaOperacion = MonedaEnum.getEnumByName(monedaImporteUtilizar);
        // The name lookup runs first; when Validaciones.isObjectNull reports its result as
        // present, that constant is returned and the second-sign lookup is never tried, so a value
        // matching both a name and a sign always resolves by name.
        if (!Validaciones.isObjectNull(monedaOperacion)) {
            // Otherwise the result is whatever MonedaEnum.getEnumBySigno2 returns for the same raw
            // string, recomputed on every call with nothing cached.
            return monedaOperacion;
        }
        //si no matchea, por el signo2
        return MonedaEnum.getEnumBySigno2(monedaImporteUtilizar);
    }

    /**
     * Alias de {@link #getMonedaImporteUtilizarEnum()}.
     *
     * @return la {@link MonedaEnum} relacionada
     */
    public MonedaEnum getMonedaImporteEnum() {
        // Same lookup as getMonedaImporteUtilizarEnum with no extra logic, so both names always
        // return the same result for the same field value.
        return this.getMonedaImporteUtilizarEnum();
    }

    /**
     * Returns the stored enum unchanged; no default is substituted when it was never set.
     */
    @Override
    public SistemaEnum getSistemaOrigen() {
        return sistemaOrigen;
    }

    public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
        this.sistemaOrigen = sistemaOrigen;
    }

    public TipoComprobanteEnum getTipoComprobanteEnum() {
        return tipoComprobanteEnum;
    }

    public void setTipoComprobanteEnum(TipoComprobanteEnum tipoComprobanteEnum) {
        this.tipoComprobanteEnum = tipoComprobanteEnum;
    }

    public TipoFacturaEnum getTipoFactura() {
        return tipoFactura;
    }

    public void setTipoFactura(TipoFacturaEnum tipoFactura) {
        this.tipoFactura = tipoFactura;
    }

    public MarcaReclamoEnum getMarcaReclamo() {
        return marcaReclamo;
    }

    public void setMarcaReclamo(MarcaReclamoEnum marcaReclamo) {
        this.marcaReclamo = marcaReclamo;
    }

    public SiNoEnum getMarcaMigradaOrigenEnum() {
        return marcaMigradaOrigenEnum;
    }

    public void setMarcaMigradaOrigenEnum(SiNoEnum marcaMigradaOrigenEnum) {
        this.marcaMigradaOrigenEnum = marcaMigradaOrigenEnum;
    }

    public SiNoEnum getMarcaPagoCompensacionEnProcesoShiva() {
        return marcaPagoCompensacionEnProcesoShiva;
    }

    public void setMarcaPagoCompensacionEnProcesoShiva(SiNoEnum marcaPagoCompensacionEnProcesoShiva) {
        this.marcaPagoCompensacionEnProcesoShiva = marcaPagoCompensacionEnProcesoShiva;
    }

    public SiNoEnum getDocumentoIncluidoEnOtraOperacionShivaEnEdicionEnum() {
        return documentoIncluidoEnOtraOperacionShivaEnEdicionEnum;
    }

    public void setDocumentoIncluidoEnOtraOperacionShivaEnEdicionEnum(SiNoEnum documentoIncluidoEnOtraOperacionShivaEnEdicionEnum) {
        this.documentoIncluidoEnOtraOperacionShivaEnEdicionEnum = documentoIncluidoEnOtraOperacionShivaEnEdicionEnum;
    }

    public EstadoTramiteDeimosEnum getDmosEstadoTramite() {
        return dmosEstadoTramite;
    }

    public void setDmosEstadoTramite(EstadoTramiteDeimosEnum dmosEstadoTramite) {
        this.dmosEstadoTramite = dmosEstadoTramite;
    }

    public MarcaCyQEnum getMarcaCyq() {
        return marcaCyq;
    }

    public void setMarcaCyq(MarcaCyQEnum marcaCyq) {
        this.marcaCyq = marcaCyq;
    }

    public TipoShivaEnum getTipoComprobanteEnumShiva() {
        return tipoComprobanteEnumShiva;
    }

    public void setTipoComprobanteEnumShiva(TipoShivaEnum tipoComprobanteEnumShiva) {
        this.tipoComprobanteEnumShiva = tipoComprobanteEnumShiva;
    }

    public String getSistemaDescripcion() {
        return sistemaDescripcion;
    }

    public void setSistemaDescripcion(String sistemaDescripcion) {
        this.sistemaDescripcion = sistemaDescripcion;
    }

    public String getIdClienteLegado() {
        return idClienteLegado;
    }

    public void setIdClienteLegado(String idClienteLegado) {
        this.idClienteLegado = idClienteLegado;
    }

    public String getReferenciaValor() {
        return referenciaValor;
    }

    public void setReferenciaValor(String referenciaValor) {
        this.referenciaValor = referenciaValor;
    }

    public String getDescripcionTipoRetencion() {
        return descripcionTipoRetencion;
    }

    public void setDescripcionTipoRetencion(String descripcionTipoRetencion) {
        this.descripcionTipoRetencion = descripcionTipoRetencion;
    }

    /**
     * Overrides the shared input contract by returning the stored MIC reference as-is.
     */
    @Override
    public String getNumeroReferenciaMic() {
        return numeroReferenciaMic;
    }

    public void setNumeroReferenciaMic(String numeroReferenciaMic) {
        this.numeroReferenciaMic = numeroReferenciaMic;
    }

    /**
     * Builds a new IdDocumento on each call from the four voucher fields, so changing the returned
     * object does not alter this DTO and later field changes are not reflected in an earlier
     * result.
     */
    @Override
    public IdDocumento getIdDocumentoCalipso() {
        // Null fields are copied as null; no validation is done before the identifier is
        // assembled.
        IdDocumento idDocumentoEntrada = new IdDocumento();
        idDocumentoEntrada.setClaseComprobante(this.getClaseComprobante());
        idDocumentoEntrada.setTipoComprobante(this.getTipoComprobanteEnum());
        idDocumentoEntrada.setSucursalComprobante(this.getSucursalComprobante());
        idDocumentoEntrada.setNumeroComprobante(this.getNumeroComprobante());
        return idDocumentoEntrada;
    }

    /**
     * Devuelve el id del cobro crédito para mostrar en pantalla.
     */
    @Override
    public String getIdPantalla() {
        // Delegates to getIdCreditoPantalla, so a DTO whose screen id was never set reports null
        // here even when idCredito is filled.
        return this.getIdCreditoPantalla();
    }

    public String getDescripcionErrorValidacion() {
        return descripcionErrorValidacion;
    }

    public void setDescripcionErrorValidacion(String descripcionErrorValidacion) {
        this.descripcionErrorValidacion = descripcionErrorValidacion;
    }

    /**
     * Devuelve el nombre simple de la clase.
     */
    @Override
    public String getClaseString() {
        // Uses the runtime class, so an instance of a subclass reports the subclass's simple name
        // rather than CobroCreditoDto.
        return this.getClass().getSimpleName();
    }

    public String getIdCreditoPantalla() {
        return idCreditoPantalla;
    }

    public void setIdCreditoPantalla(String idCreditoPantalla) {
        this.idCreditoPantalla = idCreditoPantalla;
    }

    public String getEstadoDeimos() {
        return estadoDeimos;
    }

    public void setEstadoDeimos(String estadoDeimos) {
        this.estadoDeimos = estadoDeimos;
    }

    public String getSubtipoDocumentoDesc() {
        return subtipoDocumentoDesc;
    }

    public void setSubtipoDocumentoDesc(String subtipoDocumentoDesc) {
        this.subtipoDocumentoDesc = subtipoDocumentoDesc;
    }

    public String getOpeAsocAnalista() {
        return opeAsocAnalista;
    }

    public void setOpeAsocAnalista(String opeAsocAnalista) {
        this.opeAsocAnalista = opeAsocAnalista;
    }

    public boolean isSinDifDeCambio() {
        return sinDifDeCambio;
    }

    public void setSinDifDeCambio(boolean sinDifDeCambio) {
        this.sinDifDeCambio = sinDifDeCambio;
    }

    public Long getCodigoTipoRemanente() {
        return codigoTipoRemanente;
    }

    public void setCodigoTipoRemanente(Long codigoTipoRemanente) {
        this.codigoTipoRemanente = codigoTipoRemanente;
    }

    public EstadoOrigenEnum getEstadoOrigenEnum() {
        return estadoOrigenEnum;
    }

    public void setEstadoOrigenEnum(EstadoOrigenEnum estadoOrigenEnum) {
        this.estadoOrigenEnum = estadoOrigenEnum;
    }

    /**
     * Returns "none" unless a setter call has replaced the initial value.
     */
    public String getImporteMaxDefault() {
        return importeMaxDefault;
    }

    public void setImporteMaxDefault(String importeMaxDefault) {
        this.importeMaxDefault = importeMaxDefault;
    }

    public String getTipoCreditoEnum() {
        return tipoCreditoEnum;
    }

    public void setTipoCreditoEnum(String tipoCreditoEnum) {
        this.tipoCreditoEnum = tipoCreditoEnum;
    }

    public String getMotivoDescripcion() {
        return motivoDescripcion;
    }

    public void setMotivoDescripcion(String motivoDescripcion) {
        this.motivoDescripcion = motivoDescripcion;
    }

    public SiNoEnum getDmosApropiacionEnDeimos() {
        return dmosApropiacionEnDeimos;
    }

    public void setDmosApropiacionEnDeimos(SiNoEnum dmosApropiacionEnDeimos) {
        this.dmosApropiacionEnDeimos = dmosApropiacionEnDeimos;
    }

    public Long getDmosCantidadDeCuotas() {
        return dmosCantidadDeCuotas;
    }

    public void setDmosCantidadDeCuotas(Long dmosCantidadDeCuotas) {
        this.dmosCantidadDeCuotas = dmosCantidadDeCuotas;
    }

    public Long getDmosNroConvenio() {
        return dmosNroConvenio;
    }

    public void setDmosNroConvenio(Long dmosNroConvenio) {
        this.dmosNroConvenio = dmosNroConvenio;
    }

    public String getMarcaReclamoDescripcion() {
        return marcaReclamoDescripcion;
    }

    public void setMarcaReclamoDescripcion(String marcaReclamoDescripcion) {
        this.marcaReclamoDescripcion = marcaReclamoDescripcion;
    }

    public String getOrderByFecha() {
        return orderByFecha;
    }

    public void setOrderByFecha(String orderByFecha) {
        this.orderByFecha = orderByFecha;
    }

    public String getOrderByIdClienteLegado() {
        return orderByIdClienteLegado;
    }

    public void setOrderByIdClienteLegado(String orderByIdClienteLegado) {
        this.orderByIdClienteLegado = orderByIdClienteLegado;
    }

    public String getOrderByNumeroIdentificatorio() {
        return orderByNumeroIdentificatorio;
    }

    public void setOrderByNumeroIdentificatorio(String orderByNumeroIdentificatorio) {
        this.orderByNumeroIdentificatorio = orderByNumeroIdentificatorio;
    }

    public String getIdTipoMedioPago() {
        return idTipoMedioPago;
    }

    public void setIdTipoMedioPago(String idTipoMedioPago) {
        this.idTipoMedioPago = idTipoMedioPago;
    }

    public String getMarcaMigradoDeimosDesc() {
        // Starts empty so that an absent mark yields an empty string rather than null.
        String desc = "";
        // The result comes solely from marcaMigradoDeimos; the string given to
        // setMarcaMigradoDeimosDesc does not affect this getter.
        if (!Validaciones.isObjectNull(this.marcaMigradoDeimos)) {
            desc = this.marcaMigradoDeimos.getDescripcion();
        }
        return desc;
    }

    /**
     * Stores into marcaMigradoDeimosDesc, which the matching getter does not read, since it
     * derives its text from the enum.
     */
    public void setMarcaMigradoDeimosDesc(String marcaMigradoDeimosDesc) {
        this.marcaMigradoDeimosDesc = marcaMigradoDeimosDesc;
    }

    public String getMarcaPagoCompensacionEnProcesoShivaDesc() {
        // Empty string when the compensation mark is absent, otherwise that enum's description; no
        // field holding a description is consulted.
        String desc = "";
        if (!Validaciones.isObjectNull(this.marcaPagoCompensacionEnProcesoShiva)) {
            desc = this.marcaPagoCompensacionEnProcesoShiva.getDescripcion();
        }
        return desc;
    }

    public String getSinDifDeCambiodesc() {
        String desc = "";
        // Derived from the primitive flag: true gives "SI" and false, including a never-set
        // instance, gives "NO"; the result is never null or empty.
        if (this.isSinDifDeCambio()) {
            desc = "SI";
        } else {
            desc = "NO";
        }
        return desc;
    }

    /**
     * Stores into sinDifDeCambiodesc, while the getter always recomputes from sinDifDeCambio.
     */
    public void setSinDifDeCambiodesc(String sinDifDeCambiodesc) {
        this.sinDifDeCambiodesc = sinDifDeCambiodesc;
    }

    public SiNoEnum getMarcaReversionDeCobroProcesoPendiente() {
        return marcaReversionDeCobroProcesoPendiente;
    }

    public void setMarcaReversionDeCobroProcesoPendiente(SiNoEnum marcaReversionDeCobroProcesoPendiente) {
        this.marcaReversionDeCobroProcesoPendiente = marcaReversionDeCobroProcesoPendiente;
    }

    public SiNoEnum getMarcaReversionDeCobroEdicion() {
        return marcaReversionDeCobroEdicion;
    }

    public void setMarcaReversionDeCobroEdicion(SiNoEnum marcaReversionDeCobroEdicion) {
        this.marcaReversionDeCobroEdicion = marcaReversionDeCobroEdicion;
    }

    /**
     * Raw currency string as received; getMonedaImporteUtilizarEnum turns it into an enum on each
     * read.
     */
    public String getMonedaImporteUtilizar() {
        return monedaImporteUtilizar;
    }

    /**
     * Changing this value changes what getMonedaImporteUtilizarEnum and getMonedaImporteEnum
     * return on their next call, since neither keeps a cached enum.
     */
    public void setMonedaImporteUtilizar(String monedaImporteUtilizar) {
        this.monedaImporteUtilizar = monedaImporteUtilizar;
    }
}
