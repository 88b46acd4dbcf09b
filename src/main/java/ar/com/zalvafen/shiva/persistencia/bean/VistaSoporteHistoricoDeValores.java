package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A flat, mutable row of the historical values support view, extending Modelo. Every field other
 * than moneda starts null. Fields are read and written only through plain accessors, with no
 * validation, conversion or derived values between them.
 */
public class VistaSoporteHistoricoDeValores extends Modelo {
    private String empresa;
    private String segmento;
    private String idClienteLegado;
    private String razonSocialClienteAgrupador;
    private String tipoValor;
    private String estadoValor;
    private String origen;
    private String idAcuerdo;
    private String nroValor;
    /**
     * importe and saldoDisponible have no default and stay null until set. Nothing here relates
     * the available balance to the amount or checks the sign or scale of either.
     */
    private BigDecimal importe;
    private String bdImpresa;
    private String bdEnviadaMail;
    /**
     * fechaAlta, fechaEmision and fechaBusqueda are held as String, while the other dates in this
     * class are Date. No parsing or formatting happens here, so the text a caller sets is returned
     * unchanged. Treating them as dates is left to the caller.
     */
    private String fechaAlta;
    private String idAnalista;
    private String nroRecibo;
    private String idConstanciaRecepcion;
    private String operacionAsociada;
    private String facturaRelacionada;
    private String documentacionOrigRecibida;
    private String motivo;
    /**
     * idMotivo is independent of motivo. The same holds for idBancoDeposito and bancoDeposito.
     */
    private String idMotivo;
    private String bancoDeposito;
    private String idBancoDeposito;
    private String idCopropietario;
    private String usuarioAutorizacion;
    private String numeroDocumentoContable;
    private String motivoSuspension;
    private String idLegajoChequeRechazado;
    /**
     * Each Date setter stores the reference it is given, and the getter returns that same
     * reference. Because Date is mutable, changing the object afterwards also changes what this
     * view holds.
     */
    private Date fechaNotificacionRechazo;
    private Date fechaRechazo;
    private String ejecutivo;
    private String asistente;
    private BigDecimal saldoDisponible;
    private Date fechaIngresoRecibo;
    private String fechaEmision;
    private Date fechaVencimiento;
    private Date fechaTransferencia;
    private String valorPadre;
    private String archivoDeValoresAConciliar;
    private Date fechaDeposito;
    private Date fechaUltimoEstado;
    private Date fechaDisponible;
    /**
     * Each id field is stored apart from its like-named text field (estadoValor, tipoValor,
     * origen, empresa, segmento). Setting one never changes the other, so the caller has to keep
     * each pair consistent.
     */
    private String idEstadoValor;
    private String idTipoValor;
    /**
     * idValor, holding, numHolding and idAgenciaNegocio are wrapper Longs, so null means not set.
     * Unboxing one into a primitive long without a null check throws NullPointerException.
     */
    private Long idValor;
    private String idOrigen;
    private String idEmpresa;
    private String idSegmento;
    private Date fechaValor;

    /*Campos de Retencion*/
    private String idTipoRetencion;
    private String cuentaDeposito;
    private String idAnalistaTeamComercial;
    private String codigoOrganismo;
    private String descripcionBancoOrigen;
    private String idBancoOrigen;
    private String nroBoleta;
    private String nroCuitRetencion;
    private String provinciaRetencion;
    /**
     * idProvinciaRetencion and provinciaRetencion are set separately, as are idBancoOrigen and
     * descripcionBancoOrigen. Neither value of a pair is filled from the other.
     */
    private String idProvinciaRetencion;
    private String referenciaValor;
    private String idSupervisorTeamComercial;
    private String idGerenteRegionalTeamComercial;
    private String descripcionTipoRetencion;
    private String observaciones;


    /**
     * cobroFormateado is stored as already formatted text. It is not built from idCobro and does
     * not follow later changes to it.
     */
    private String cobroFormateado;
    private String idBoleta;

    private String fechaBusqueda;
    private String idCobro;

    
    private String nroCuitTransaccion;
    
    /**
     * Every new instance starts with PES as its currency, so getMoneda never returns null unless
     * setMoneda is later called with null. Code that fills this view without setting a currency
     * gets PES, not an empty value.
     */
    private MonedaEnum moneda = MonedaEnum.PES;

	/**
	 * The aplica fields are plain Strings with no default, so each is null until set. No set of
	 * allowed values is enforced here.
	 */
	private String aplicaTA;
	private String aplicaTP;
	private String aplicaCV;
	private String aplicaFT;
	private String aplicaNX;

	/**
	 * cuit is kept apart from nroCuitRetencion and nroCuitTransaccion. None of the three is copied
	 * from or checked against another.
	 */
	private String cuit;
	/**
	 * holding and numHolding are separate Longs, and descripcionHolding is separate text. Setting
	 * any one leaves the others untouched.
	 */
	private Long holding;
	private String descripcionHolding;
	private Long numHolding;
	/**
	 * idAgenciaNegocio is a Long while idUnidadNegocio is a String. Comparing or looking up one by
	 * the other's value needs an explicit conversion.
	 */
	private Long idAgenciaNegocio;
	private String descripcionAgenciaNegocio;
	private String idUnidadNegocio;
	private String descripcionUnidadNegocio;

    /**
     * @return the empresa
     */
    public String getEmpresa() {
        return empresa;
    }

    /**
     * @param empresa the empresa to set
     */
    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    /**
     * @return the segmento
     */
    public String getSegmento() {
        return segmento;
    }

    /**
     * @param segmento the segmento to set
     */
    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    /**
     * @return the idClienteLegado
     */
    public String getIdClienteLegado() {
        return idClienteLegado;
    }

    /**
     * @param idClienteLegado the idClienteLegado to set
     */
    public void setIdClienteLegado(String idClienteLegado) {
        this.idClienteLegado = idClienteLegado;
    }

    /**
     * @return the razonSocialClienteAgrupador
     */
    public String getRazonSocialClienteAgrupador() {
        return razonSocialClienteAgrupador;
    }

    /**
     * @param razonSocialClienteAgrupador the razonSocialClienteAgrupador to
     * set
     */
    public void setRazonSocialClienteAgrupador(
            String razonSocialClienteAgrupador) {
        this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
    }

    /**
     * @return the tipoValor
     */
    public String getTipoValor() {
        return tipoValor;
    }

    /**
     * @param tipoValor the tipoValor to set
     */
    public void setTipoValor(String tipoValor) {
        this.tipoValor = tipoValor;
    }

    /**
     * @return the estadoValor
     */
    public String getEstadoValor() {
        return estadoValor;
    }

    /**
     * @param estadoValor the estadoValor to set
     */
    public void setEstadoValor(String estadoValor) {
        this.estadoValor = estadoValor;
    }

    /**
     * @return the origen
     */
    public String getOrigen() {
        return origen;
    }

    /**
     * @param origen the origen to set
     */
    public void setOrigen(String origen) {
        this.origen = origen;
    }

    /**
     * @return the idAcuerdo
     */
    public String getIdAcuerdo() {
        return idAcuerdo;
    }

    /**
     * @param idAcuerdo the idAcuerdo to set
     */
    public void setIdAcuerdo(String idAcuerdo) {
        this.idAcuerdo = idAcuerdo;
    }

    /**
     * @return the nroValor
     */
    public String getNroValor() {
        return nroValor;
    }

    /**
     * @param nroValor the nroValor to set
     */
    public void setNroValor(String nroValor) {
        this.nroValor = nroValor;
    }

    /**
     * @return the importe
     */
    public BigDecimal getImporte() {
        return importe;
    }

    /**
     * @param importe the importe to set
     */
    public void setImporte(BigDecimal importe) {
        this.importe = importe;
    }

    /**
     * @return the saldoDisponible
     */
    public BigDecimal getSaldoDisponible() {
        return saldoDisponible;
    }

    /**
     * @param saldoDisponible the saldoDisponible to set
     */
    public void setSaldoDisponible(BigDecimal saldoDisponible) {
        this.saldoDisponible = saldoDisponible;
    }

    /**
     * @return the bdImpresa
     */
    public String getBdImpresa() {
        return bdImpresa;
    }

    /**
     * @param bdImpresa the bdImpresa to set
     */
    public void setBdImpresa(String bdImpresa) {
        this.bdImpresa = bdImpresa;
    }

    /**
     * @return the bdEnviadaMail
     */
    public String getBdEnviadaMail() {
        return bdEnviadaMail;
    }

    /**
     * @param bdEnviadaMail the bdEnviadaMail to set
     */
    public void setBdEnviadaMail(String bdEnviadaMail) {
        this.bdEnviadaMail = bdEnviadaMail;
    }

    /**
     * @return the fechaAlta
     */
    public String getFechaAlta() {
        return fechaAlta;
    }

    /**
     * @param fechaAlta the fechaAlta to set
     */
    public void setFechaAlta(String fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    /**
     * @return the idAnalista
     */
    public String getIdAnalista() {
        return idAnalista;
    }

    /**
     * @param idAnalista the idAnalista to set
     */
    public void setIdAnalista(String idAnalista) {
        this.idAnalista = idAnalista;
    }

    /**
     * @return the nroRecibo
     */
    public String getNroRecibo() {
        return nroRecibo;
    }

    /**
     * @param nroRecibo the nroRecibo to set
     */
    public void setNroRecibo(String nroRecibo) {
        this.nroRecibo = nroRecibo;
    }

    /**
     * @return the idConstanciaRecepcion
     */
    public String getIdConstanciaRecepcion() {
        return idConstanciaRecepcion;
    }

    /**
     * @param idConstanciaRecepcion the idConstanciaRecepcion to set
     */
    public void setIdConstanciaRecepcion(String idConstanciaRecepcion) {
        this.idConstanciaRecepcion = idConstanciaRecepcion;
    }

    /**
     * @return the operacionAsociada
     */
    public String getOperacionAsociada() {
        return operacionAsociada;
    }

    /**
     * @param operacionAsociada the operacionAsociada to set
     */
    public void setOperacionAsociada(String operacionAsociada) {
        this.operacionAsociada = operacionAsociada;
    }

    /**
     * @return the facturaRelacionada
     */
    public String getFacturaRelacionada() {
        return facturaRelacionada;
    }

    /**
     * @param facturaRelacionada the facturaRelacionada to set
     */
    public void setFacturaRelacionada(String facturaRelacionada) {
        this.facturaRelacionada = facturaRelacionada;
    }

    /**
     * @return the documentacionOrigRecibida
     */
    public String getDocumentacionOrigRecibida() {
        return documentacionOrigRecibida;
    }

    /**
     * @param documentacionOrigRecibida the documentacionOrigRecibida to set
     */
    public void setDocumentacionOrigRecibida(String documentacionOrigRecibida) {
        this.documentacionOrigRecibida = documentacionOrigRecibida;
    }

    /**
     * @return the motivo
     */
    public String getMotivo() {
        return motivo;
    }

    /**
     * @param motivo the motivo to set
     */
    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * @return the bancoDeposito
     */
    public String getBancoDeposito() {
        return bancoDeposito;
    }

    /**
     * @param bancoDeposito the bancoDeposito to set
     */
    public void setBancoDeposito(String bancoDeposito) {
        this.bancoDeposito = bancoDeposito;
    }

    /**
     * @return the idCopropietario
     */
    public String getIdCopropietario() {
        return idCopropietario;
    }

    /**
     * @param idCopropietario the idCopropietario to set
     */
    public void setIdCopropietario(String idCopropietario) {
        this.idCopropietario = idCopropietario;
    }

    /**
     * @return the usuarioAutorizacion
     */
    public String getUsuarioAutorizacion() {
        return usuarioAutorizacion;
    }

    /**
     * @param usuarioAutorizacion the usuarioAutorizacion to set
     */
    public void setUsuarioAutorizacion(String usuarioAutorizacion) {
        this.usuarioAutorizacion = usuarioAutorizacion;
    }

    /**
     * @return the numeroDocumentoContable
     */
    public String getNumeroDocumentoContable() {
        return numeroDocumentoContable;
    }

    /**
     * @param numeroDocumentoContable the numeroDocumentoContable to set
     */
    public void setNumeroDocumentoContable(String numeroDocumentoContable) {
        this.numeroDocumentoContable = numeroDocumentoContable;
    }

    /**
     * @return the motivoSuspension
     */
    public String getMotivoSuspension() {
        return motivoSuspension;
    }

    /**
     * @param motivoSuspension the motivoSuspension to set
     */
    public void setMotivoSuspension(String motivoSuspension) {
        this.motivoSuspension = motivoSuspension;
    }

    /**
     * @return the ejecutivo
     */
    public String getEjecutivo() {
        return ejecutivo;
    }

    /**
     * @param ejecutivo the ejecutivo to set
     */
    public void setEjecutivo(String ejecutivo) {
        this.ejecutivo = ejecutivo;
    }

    /**
     * @return the asistente
     */
    public String getAsistente() {
        return asistente;
    }

    /**
     * @param asistente the asistente to set
     */
    public void setAsistente(String asistente) {
        this.asistente = asistente;
    }

    /**
     * @return the fechaIngresoRecibo
     */
    public Date getFechaIngresoRecibo() {
        return fechaIngresoRecibo;
    }

    /**
     * @param fechaIngresoRecibo the fechaIngresoRecibo to set
     */
    public void setFechaIngresoRecibo(Date fechaIngresoRecibo) {
        this.fechaIngresoRecibo = fechaIngresoRecibo;
    }

    /**
     * @return the fechaEmision
     */
    public String getFechaEmision() {
        return fechaEmision;
    }

    /**
     * @param fechaEmision the fechaEmision to set
     */
    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    /**
     * @return the fechaVencimiento
     */
    public Date getFechaVencimiento() {
        return fechaVencimiento;
    }

    /**
     * @param fechaVencimiento the fechaVencimiento to set
     */
    public void setFechaVencimiento(Date fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    /**
     * @return the fechaTransferencia
     */
    public Date getFechaTransferencia() {
        return fechaTransferencia;
    }

    /**
     * @param fechaTransferencia the fechaTransferencia to set
     */
    public void setFechaTransferencia(Date fechaTransferencia) {
        this.fechaTransferencia = fechaTransferencia;
    }

    /**
     * @return the valorPadre
     */
    public String getValorPadre() {
        return valorPadre;
    }

    /**
     * @param valorPadre the valorPadre to set
     */
    public void setValorPadre(String valorPadre) {
        this.valorPadre = valorPadre;
    }

    /**
     * @return the archivoDeValoresAConciliar
     */
    public String getArchivoDeValoresAConciliar() {
        return archivoDeValoresAConciliar;
    }

    /**
     * @param archivoDeValoresAConciliar the archivoDeValoresAConciliar to set
     */
    public void setArchivoDeValoresAConciliar(String archivoDeValoresAConciliar) {
        this.archivoDeValoresAConciliar = archivoDeValoresAConciliar;
    }

    /**
     * @return the fechaNotificacionRechazo
     */
    public Date getFechaNotificacionRechazo() {
        return fechaNotificacionRechazo;
    }

    /**
     * @param fechaNotificacionRechazo the fechaNotificacionRechazo to set
     */
    public void setFechaNotificacionRechazo(Date fechaNotificacionRechazo) {
        this.fechaNotificacionRechazo = fechaNotificacionRechazo;
    }

    /**
     * @return the fechaDeposito
     */
    public Date getFechaDeposito() {
        return fechaDeposito;
    }

    /**
     * @param fechaDeposito the fechaDeposito to set
     */
    public void setFechaDeposito(Date fechaDeposito) {
        this.fechaDeposito = fechaDeposito;
    }

    /**
     * @return the fechaUltimoEstado
     */
    public Date getFechaUltimoEstado() {
        return fechaUltimoEstado;
    }

    /**
     * @param fechaUltimoEstado the fechaUltimoEstado to set
     */
    public void setFechaUltimoEstado(Date fechaUltimoEstado) {
        this.fechaUltimoEstado = fechaUltimoEstado;
    }

    /**
     * @return the fechaRechazo
     */
    public Date getFechaRechazo() {
        return fechaRechazo;
    }

    /**
     * @param fechaRechazo the fechaRechazo to set
     */
    public void setFechaRechazo(Date fechaRechazo) {
        this.fechaRechazo = fechaRechazo;
    }

    /**
     * @return the fechaDisponible
     */
    public Date getFechaDisponible() {
        return fechaDisponible;
    }

    /**
     * @param fechaDisponible the fechaDisponible to set
     */
    public void setFechaDisponible(Date fechaDisponible) {
        this.fechaDisponible = fechaDisponible;
    }

    /**
     * @return the idEstadoValor
     */
    public String getIdEstadoValor() {
        return idEstadoValor;
    }

    /**
     * @param idEstadoValor the idEstadoValor to set
     */
    public void setIdEstadoValor(String idEstadoValor) {
        this.idEstadoValor = idEstadoValor;
    }

    /**
     * @return the idTipoValor
     */
    public String getIdTipoValor() {
        return idTipoValor;
    }

    /**
     * @param idTipoValor the idTipoValor to set
     */
    public void setIdTipoValor(String idTipoValor) {
        this.idTipoValor = idTipoValor;
    }

    /**
     * @return the idValor
     */
    public Long getIdValor() {
        return idValor;
    }

    /**
     * @param idValor the idValor to set
     */
    public void setIdValor(Long idValor) {
        this.idValor = idValor;
    }

    /**
     * @return the idOrigen
     */
    public String getIdOrigen() {
        return idOrigen;
    }

    /**
     * @param idOrigen the idOrigen to set
     */
    public void setIdOrigen(String idOrigen) {
        this.idOrigen = idOrigen;
    }

    /**
     * @return the idEmpresa
     */
    public String getIdEmpresa() {
        return idEmpresa;
    }

    /**
     * @param idEmpresa the idEmpresa to set
     */
    public void setIdEmpresa(String idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    /**
     * @return the idSegmento
     */
    public String getIdSegmento() {
        return idSegmento;
    }

    /**
     * @param idSegmento the idSegmento to set
     */
    public void setIdSegmento(String idSegmento) {
        this.idSegmento = idSegmento;
    }

    /**
     * @return the fechaValor
     */
    public Date getFechaValor() {
        return fechaValor;
    }

    /**
     * @param fechaValor the fechaValor to set
     */
    public void setFechaValor(Date fechaValor) {
        this.fechaValor = fechaValor;
    }

    /**
     * @return the idTipoRetencion
     */
    public String getIdTipoRetencion() {
        return idTipoRetencion;
    }

    /**
     * @param idTipoRetencion the idTipoRetencion to set
     */
    public void setIdTipoRetencion(String idTipoRetencion) {
        this.idTipoRetencion = idTipoRetencion;
    }

    /**
     * @return the idAnalistaTeamComercial
     */
    public String getIdAnalistaTeamComercial() {
        return idAnalistaTeamComercial;
    }

    /**
     * @param idAnalistaTeamComercial the idAnalistaTeamComercial to set
     */
    public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
        this.idAnalistaTeamComercial = idAnalistaTeamComercial;
    }

    /**
     * @return the codigoOrganismo
     */
    public String getCodigoOrganismo() {
        return codigoOrganismo;
    }

    /**
     * @param codigoOrganismo the codigoOrganismo to set
     */
    public void setCodigoOrganismo(String codigoOrganismo) {
        this.codigoOrganismo = codigoOrganismo;
    }

    /**
     * @return the nroBoleta
     */
    public String getNroBoleta() {
        return nroBoleta;
    }

    /**
     * @param nroBoleta the nroBoleta to set
     */
    public void setNroBoleta(String nroBoleta) {
        this.nroBoleta = nroBoleta;
    }

    /**
     * @return the nroCuitRetencion
     */
    public String getNroCuitRetencion() {
        return nroCuitRetencion;
    }

    /**
     * @param nroCuitRetencion the nroCuitRetencion to set
     */
    public void setNroCuitRetencion(String nroCuitRetencion) {
        this.nroCuitRetencion = nroCuitRetencion;
    }

    /**
     * @return the referenciaValor
     */
    public String getReferenciaValor() {
        return referenciaValor;
    }

    /**
     * @param referenciaValor the referenciaValor to set
     */
    public void setReferenciaValor(String referenciaValor) {
        this.referenciaValor = referenciaValor;
    }

    /**
     * @return the provinciaRetencion
     */
    public String getProvinciaRetencion() {
        return provinciaRetencion;
    }

    /**
     * @param provinciaRetencion the provinciaRetencion to set
     */
    public void setProvinciaRetencion(String provinciaRetencion) {
        this.provinciaRetencion = provinciaRetencion;
    }

    /**
     * @return the idSupervisorTeamComercial
     */
    public String getIdSupervisorTeamComercial() {
        return idSupervisorTeamComercial;
    }

    /**
     * @param idSupervisorTeamComercial the idSupervisorTeamComercial to set
     */
    public void setIdSupervisorTeamComercial(String idSupervisorTeamComercial) {
        this.idSupervisorTeamComercial = idSupervisorTeamComercial;
    }

    /**
     * @return the idGerenteRegionalTeamComercial
     */
    public String getIdGerenteRegionalTeamComercial() {
        return idGerenteRegionalTeamComercial;
    }

    /**
     * @param idGerenteRegionalTeamComercial the idGerenteRegionalTeamComercial
     * to set
     */
    public void setIdGerenteRegionalTeamComercial(
            String idGerenteRegionalTeamComercial) {
        this.idGerenteRegionalTeamComercial = idGerenteRegionalTeamComercial;
    }

    /**
     * @return the descripcionBancoOrigen
     */
    public String getDescripcionBancoOrigen() {
        return descripcionBancoOrigen;
    }

    /**
     * @param descripcionBancoOrigen the descripcionBancoOrigen to set
     */
    public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
        this.descripcionBancoOrigen = descripcionBancoOrigen;
    }

    /**
     * @return the descripcionTipoRetencion
     */
    public String getDescripcionTipoRetencion() {
        return descripcionTipoRetencion;
    }

    /**
     * @param descripcionTipoRetencion the descripcionTipoRetencion to set
     */
    public void setDescripcionTipoRetencion(String descripcionTipoRetencion) {
        this.descripcionTipoRetencion = descripcionTipoRetencion;
    }

    /**
     * @return the observaciones
     */
    public String getObservaciones() {
        return observaciones;
    }

    /**
     * @param observaciones the observaciones to set
     */
    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    /**
     * @return the cobroFormateado
     */
    public String getCobroFormateado() {
        return cobroFormateado;
    }

    /**
     * @param cobroFormateado the cobroFormateado to set
     */
    public void setCobroFormateado(String cobroFormateado) {
        this.cobroFormateado = cobroFormateado;
    }

    /**
     * @return the idBoleta
     */
    public String getIdBoleta() {
        return idBoleta;
    }

    /**
     * @param idBoleta the idBoleta to set
     */
    public void setIdBoleta(String idBoleta) {
        this.idBoleta = idBoleta;
    }

    /**
     * @return the fechaBusqueda
     */
    public String getFechaBusqueda() {
        return fechaBusqueda;
    }

    /**
     * @param fechaBusqueda the fechaBusqueda to set
     */
    public void setFechaBusqueda(String fechaBusqueda) {
        this.fechaBusqueda = fechaBusqueda;
    }

    /**
     * @return the idCobro
     */
    public String getIdCobro() {
        return idCobro;
    }

    /**
     * @param idCobro the idCobro to set
     */
    public void setIdCobro(String idCobro) {
        this.idCobro = idCobro;
    }

    /**
     * @return the nroCuitTransaccion
     */
    public String getNroCuitTransaccion() {
        return nroCuitTransaccion;
    }

    /**
     * @param nroCuitTransaccion
     */
    public void setNroCuitTransaccion(String nroCuitTransaccion) {
        this.nroCuitTransaccion = nroCuitTransaccion;
    }

    /**
     * @return the idProvinciaRetencion
     */
    public String getIdProvinciaRetencion() {
        return idProvinciaRetencion;
    }

    /**
     * @param idProvinciaRetencion the idProvinciaRetencion to set
     */
    public void setIdProvinciaRetencion(String idProvinciaRetencion) {
        this.idProvinciaRetencion = idProvinciaRetencion;
    }

    /**
     * @return the idBancoOrigen
     */
    public String getIdBancoOrigen() {
        return idBancoOrigen;
    }

    /**
     * @param idBancoOrigen the idBancoOrigen to set
     */
    public void setIdBancoOrigen(String idBancoOrigen) {
        this.idBancoOrigen = idBancoOrigen;
    }

    /**
     * @return idBancoDeposito
     */
    public String getIdBancoDeposito() {
        return idBancoDeposito;
    }

    /**
     * @param idBancoDeposito
     */
    public void setIdBancoDeposito(String idBancoDeposito) {
        this.idBancoDeposito = idBancoDeposito;
    }
    
    /**
     * @return cuenta deposito
     */
    public String getCuentaDeposito() {
    	return cuentaDeposito;
    }
    
    /**
     * @param cuentaDeposito 
     */
    public void setCuentaDeposito(String cuentaDeposito) {
    	this.cuentaDeposito = cuentaDeposito;
    }


    /**
     * @return the moneda
     */
    public MonedaEnum getMoneda() {
        // A fresh instance returns PES here because of the field default.
        return moneda;
    }

    /**
     * @return id motivo
     */
	public String getIdMotivo() {
		return idMotivo;
	}

	/**
	 * @param idMotivo
	 */
	public void setIdMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}
	
	/**
	 * @return id legajo cheque rechazado
	 */
	public String getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	/**
	 * @param idLegajoChequeRechazado
	 */
	public void setIdLegajoChequeRechazado(String idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	/**
	 * @return the cuit
	 */
	public String getCuit() {
		return cuit;
	}

	/**
	 * @param cuit the cuit to set
	 */
	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	/**
	 * @return the holding
	 */
	public Long getHolding() {
		return holding;
	}

	/**
	 * @param holding the holding to set
	 */
	public void setHolding(Long holding) {
		this.holding = holding;
	}

	/**
	 * @return the descripcionHolding
	 */
	public String getDescripcionHolding() {
		return descripcionHolding;
	}

	/**
	 * @param descripcionHolding the descripcionHolding to set
	 */
	public void setDescripcionHolding(String descripcionHolding) {
		this.descripcionHolding = descripcionHolding;
	}

	/**
	 * @return the numHolding
	 */
	public Long getNumHolding() {
		return numHolding;
	}

	/**
	 * @param numHolding the numHolding to set
	 */
	public void setNumHolding(Long numHolding) {
		this.numHolding = numHolding;
	}

	/**
	 * @return the idAgenciaNegocio
	 */
	public Long getIdAgenciaNegocio() {
		return idAgenciaNegocio;
	}

	/**
	 * @param idAgenciaNegocio the idAgenciaNegocio to set
	 */
	public void setIdAgenciaNegocio(Long idAgenciaNegocio) {
		this.idAgenciaNegocio = idAgenciaNegocio;
	}

	/**
	 * @return the descripcionAgenciaNegocio
	 */
	public String getDescripcionAgenciaNegocio() {
		return descripcionAgenciaNegocio;
	}

	/**
	 * @param descripcionAgenciaNegocio the descripcionAgenciaNegocio to set
	 */
	public void setDescripcionAgenciaNegocio(String descripcionAgenciaNegocio) {
		this.descripcionAgenciaNegocio = descripcionAgenciaNegocio;
	}

	/**
	 * @return the idUnidadNegocio
	 */
	public String getIdUnidadNegocio() {
		return idUnidadNegocio;
	}

	/**
	 * @param idUnidadNegocio the idUnidadNegocio to set
	 */
	public void setIdUnidadNegocio(String idUnidadNegocio) {
		this.idUnidadNegocio = idUnidadNegocio;
	}

	/**
	 * @return the descripcionUnidadNegocio
	 */
	public String getDescripcionUnidadNegocio() {
		return descripcionUnidadNegocio;
	}

	/**
	 * @param descripcionUnidadNegocio the descripcionUnidadNegocio to set
	 */
	public void setDescripcionUnidadNegocio(String descripcionUnidadNegocio) {
		this.descripcionUnidadNegocio = descripcionUnidadNegocio;
	}

	/**
	 * @param moneda the moneda to set
	 */
	public void setMoneda(MonedaEnum moneda) {
		// Null is accepted and replaces the PES default. Nothing restores PES afterwards.
		this.moneda = moneda;
	}

	/**
	 * This and the four accessor pairs below share one shape: no default and no validation. A
	 * getter returns null if its setter was never called.
	 */
	public String getAplicaTA() {
		return aplicaTA;
	}

	public void setAplicaTA(String aplicaTA) {
		this.aplicaTA = aplicaTA;
	}

	public String getAplicaTP() {
		return aplicaTP;
	}

	public void setAplicaTP(String aplicaTP) {
		this.aplicaTP = aplicaTP;
	}

	public String getAplicaCV() {
		return aplicaCV;
	}

	public void setAplicaCV(String aplicaCV) {
		this.aplicaCV = aplicaCV;
	}

	public String getAplicaFT() {
		return aplicaFT;
	}

	public void setAplicaFT(String aplicaFT) {
		this.aplicaFT = aplicaFT;
	}

	public String getAplicaNX() {
		return aplicaNX;
	}

	public void setAplicaNX(String aplicaNX) {
		this.aplicaNX = aplicaNX;
	}
	
}
