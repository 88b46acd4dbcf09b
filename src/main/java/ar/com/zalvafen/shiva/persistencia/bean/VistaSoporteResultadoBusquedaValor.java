/*
 * Holds one row of a value-search result as a mutable bean that adds its own fields to those
 * inherited from VistaSoporteResultadoBusqueda. The no-argument constructor leaves every field
 * null except moneda, which starts as MonedaEnum.PES. Callers fill the row through setters and
 * read it back through getters. Every method here reads or writes exactly one field, with no
 * validation, conversion or cross-field logic. Several facts are kept twice, as an identifier and
 * as display text (idMotivo and motivo, idBancoDeposito and bancoDeposito), and nothing in this
 * class keeps such a pair consistent.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The constructor below calls VistaSoporteResultadoBusqueda's no-argument constructor implicitly,
 * so that superclass must keep one accessible or this class stops compiling.
 */
public class VistaSoporteResultadoBusquedaValor extends
	VistaSoporteResultadoBusqueda {

    /**
     * Display text that pairs with idEmpresa; setEmpresa and setIdEmpresa write independently, so
     * a caller changing one must set the other to keep the row coherent.
     */
    private String empresa;

    /**
     * Plain text with no structure imposed here; whatever separator the caller uses to join
     * several values is returned unchanged.
     */
    private String empresasAsociadas;

    /**
     * A java.util.Date stored by reference, so a caller that mutates the Date after setting it
     * also changes what this bean reports.
     */
    private Date fechaNtifDisponRetiroVal;

    /**
     * Kept as a String, so digits, dashes or leading zeros survive exactly as the caller supplied
     * them; nothing here normalizes or checks the value.
     */
    private String cuitCliente;

    private String segmento;

    private String idClienteLegado;

    private String razonSocialClienteAgrupador;

    private String tipoValor;

    private String estadoValor;

    private String origen;

    private String idAcuerdo;

    private String nroValor;

    /**
     * BigDecimal keeps the scale it was given; code comparing amounts read from here should use
     * compareTo, because equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal importe;

    /**
     * A String rather than a boolean; null, empty and any flag text are all returned as stored, so
     * readers must not assume an unset value means false.
     */
    private String bdImpresa;

    /**
     * Same String-as-flag form as bdImpresa, set and read independently of it.
     */
    private String bdEnviadaMail;

    /**
     * Unlike the Date fields below, this date is text; ordering or comparing it is lexical, which
     * matches time order only if every caller uses a format that sorts that way.
     */
    private String fechaAlta;

    private String idAnalista;
    
    /**
     * Display name kept beside idAnalista; the two are set separately and may disagree if only one
     * is updated.
     */
    private String nombreApellidoAnalista;

    private String nroRecibo;

    private String idConstanciaRecepcion;

    private String operacionAsociada;

    private String facturaRelacionada;

    private String documentacionOrigRecibida;

    private String motivo;
    
    /**
     * Identifier that pairs with motivo; the two setters are independent.
     */
    private String idMotivo;

    private String bancoDeposito;

    /**
     * Identifier that pairs with bancoDeposito; the two setters are independent.
     */
    private String idBancoDeposito;

    private String idCopropietario;
    
    private String nombreApellidoCopropietario;

    private String usuarioAutorizacion;
    
    private String nombreApellidoUsuarioAutorizacion;

    private String numeroDocumentoContable;

    private String motivoSuspension;

    private String idLegajoChequeRechazado;

    private Date fechaNotificacionRechazo;

    private Date fechaRechazo;

    private String ejecutivo;
    
    private String nombreApellidoEjecutivo;

    private String asistente;
    
    private String nombreApellidoAsistente;

    /**
     * Set independently of importe; nothing here checks that it stays within the amount or above
     * zero.
     */
    private BigDecimal saldoDisponible;

    private Date fechaIngresoRecibo;

    /**
     * Text, not Date, and separate from fechaEmisionCheque; a row may carry one, both or neither.
     */
    private String fechaEmision;
    
    private String fechaEmisionCheque;

    /**
     * Null until set; the row starts with no due date, so readers must handle null.
     */
    private Date fechaVencimiento;

    private Date fechaTransferencia;

    private String valorPadre;

    private String archivoDeValoresAConciliar;

    private Date fechaDeposito;

    private Date fechaUltimoEstado;

    private Date fechaDisponible;

    // Ids

    private String idEstadoValor;

    private String idTipoValor;

    /**
     * A boxed Long, so it can be null; unboxing it to long while unset throws
     * NullPointerException.
     */
    private Long idValor;

    private String idOrigen;

    private String idEmpresa;

    private String idSegmento;

    /**
     * A Date, unlike fechaAlta or fechaBusqueda; it is stored by reference like the other Date
     * fields.
     */
    private Date fechaValor;

    private String idTipoRetencion;
    
    private String cuentaDeposito;
    
    /**
     * Also a boxed Long that is null until setIdWorkflow is called.
     */
    private Long idWorkflow;

    private String email;
    
    /**
     * Identifier and name of the same role are separate fields; each has its own setter and
     * neither is derived from the other.
     */
    private String idAnalistaTeamComercial;
    private String nombreAnalistaTeamComercial;
    
    private String codigoOrganismo;

    private String descripcionBancoOrigen;
    
    private String idBancoOrigen;
    
    private String nroBoleta;
    
    private String nroCuitRetencion;
    
    private String provinciaRetencion;

    private String idProvinciaRetencion;
    
    private String referenciaValor;
    
    /**
     * Same identifier-and-name pairing as the analyst fields above, also set independently.
     */
    private String idSupervisorTeamComercial;
    private String nombreSupervisorTeamComercial;
    
    /**
     * Same identifier-and-name pairing, also set independently.
     */
    private String idGerenteRegionalTeamComercial;
    private String nombreGerenteRegionalTeamComercial;
    
    private String descripcionTipoRetencion;
    
    private String observaciones;
    
    /**
     * Stored as ready-made text; nothing in this class builds it from idCobro or any other field,
     * so it can drift from idCobro if only one is set.
     */
    private String cobroFormateado;
    
    private String idBoleta;
    
    /**
     * Text like fechaAlta, so comparisons on it are lexical.
     */
    private String fechaBusqueda;
    
    private String idCobro;
    
    private String nroCuitTransaccion;
    
    /**
     * The only field with a non-null default; this class declares no setter for it, so getMoneda
     * reports PES for rows built through these methods.
     */
    private MonedaEnum moneda = MonedaEnum.PES;
    

    
    /**
     * Leaves every field null except moneda; rows become meaningful only after the caller runs the
     * setters it needs, in any order, since no setter depends on another.
     */
    public VistaSoporteResultadoBusquedaValor() {
    
    }

    /**
     * Its setter, setEmpresa, is declared further down, apart from this getter.
     */
    public String getEmpresa() {
	return empresa;
    }

    public String getEmpresasAsociadas() {
	return empresasAsociadas;
    }

    /**
     * Stores the reference as given; null is accepted and later returned by the getter.
     */
    public void setEmpresasAsociadas(String empresasAsociadas) {
	this.empresasAsociadas = empresasAsociadas;
    }

    public Date getFechaNtifDisponRetiroVal() {
	return fechaNtifDisponRetiroVal;
    }

    /**
     * No defensive copy is made, so the bean and the caller share the same mutable Date instance.
     */
    public void setFechaNtifDisponRetiroVal(Date fechaNtifDisponRetiroVal) {
	this.fechaNtifDisponRetiroVal = fechaNtifDisponRetiroVal;
    }

    public String getCuitCliente() {
        return cuitCliente;
    }

    /**
     * No format check is applied; the text is stored exactly as passed.
     */
    public void setCuitCliente(String cuitCliente) {
        this.cuitCliente = cuitCliente;
    }

    public void setEmpresa(String empresa) {
	this.empresa = empresa;
    }

    public String getSegmento() {
	return segmento;
    }

    public void setSegmento(String segmento) {
	this.segmento = segmento;
    }

    public String getIdClienteLegado() {
	return idClienteLegado;
    }

    public void setIdClienteLegado(String idClienteLegado) {
	this.idClienteLegado = idClienteLegado;
    }

    public String getRazonSocialClienteAgrupador() {
        return razonSocialClienteAgrupador;
    }

    public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
        this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
    }

    public String getTipoValor() {
	return tipoValor;
    }

    /**
     * Sets only the text; idTipoValor keeps its previous value unless setIdTipoValor is also
     * called.
     */
    public void setTipoValor(String tipoValor) {
	this.tipoValor = tipoValor;
    }

    public String getEstadoValor() {
	return estadoValor;
    }

    /**
     * Sets only the text; idEstadoValor is untouched, so both setters are needed to change the
     * state consistently.
     */
    public void setEstadoValor(String estadoValor) {
	this.estadoValor = estadoValor;
    }

    public String getOrigen() {
	return origen;
    }

    public void setOrigen(String origen) {
	this.origen = origen;
    }

    public String getIdAcuerdo() {
	return idAcuerdo;
    }

    public void setIdAcuerdo(String idAcuerdo) {
	this.idAcuerdo = idAcuerdo;
    }

    public String getNroValor() {
	return nroValor;
    }

    public void setNroValor(String nroValor) {
	this.nroValor = nroValor;
    }

    public BigDecimal getImporte() {
	return importe;
    }

    /**
     * Accepts null, zero and negative amounts alike; no bound or sign rule is applied here.
     */
    public void setImporte(BigDecimal importe) {
	this.importe = importe;
    }

    public BigDecimal getSaldoDisponible() {
	return saldoDisponible;
    }

    /**
     * Accepts any BigDecimal, including one larger than importe; no relation between the two is
     * enforced.
     */
    public void setSaldoDisponible(BigDecimal saldoDisponible) {
	this.saldoDisponible = saldoDisponible;
    }

    public String getBdImpresa() {
	return bdImpresa;
    }

    public void setBdImpresa(String bdImpresa) {
	this.bdImpresa = bdImpresa;
    }

    public String getBdEnviadaMail() {
	return bdEnviadaMail;
    }

    public void setBdEnviadaMail(String bdEnviadaMail) {
	this.bdEnviadaMail = bdEnviadaMail;
    }

    public String getFechaAlta() {
	return fechaAlta;
    }

    /**
     * Takes the date as preformatted text, so the caller decides its format.
     */
    public void setFechaAlta(String fechaAlta) {
	this.fechaAlta = fechaAlta;
    }

    public String getIdAnalista() {
	return idAnalista;
    }

    public void setIdAnalista(String idAnalista) {
	this.idAnalista = idAnalista;
    }

    public String getNroRecibo() {
	return nroRecibo;
    }

    public void setNroRecibo(String nroRecibo) {
	this.nroRecibo = nroRecibo;
    }

    public String getIdConstanciaRecepcion() {
	return idConstanciaRecepcion;
    }

    public void setIdConstanciaRecepcion(String idConstanciaRecepcion) {
	this.idConstanciaRecepcion = idConstanciaRecepcion;
    }

    public String getOperacionAsociada() {
	return operacionAsociada;
    }

    public void setOperacionAsociada(String operacionAsociada) {
	this.operacionAsociada = operacionAsociada;
    }

    public String getFacturaRelacionada() {
	return facturaRelacionada;
    }

    public void setFacturaRelacionada(String facturaRelacionada) {
	this.facturaRelacionada = facturaRelacionada;
    }

    public String getDocumentacionOrigRecibida() {
	return documentacionOrigRecibida;
    }

    public void setDocumentacionOrigRecibida(String documentacionOrigRecibida) {
	this.documentacionOrigRecibida = documentacionOrigRecibida;
    }

    public String getMotivo() {
	return motivo;
    }

    public void setMotivo(String motivo) {
	this.motivo = motivo;
    }

    public String getBancoDeposito() {
	return bancoDeposito;
    }

    public void setBancoDeposito(String bancoDeposito) {
	this.bancoDeposito = bancoDeposito;
    }

    public String getIdCopropietario() {
	return idCopropietario;
    }

    public void setIdCopropietario(String idCopropietario) {
	this.idCopropietario = idCopropietario;
    }

    public String getUsuarioAutorizacion() {
	return usuarioAutorizacion;
    }

    public void setUsuarioAutorizacion(String usuarioAutorizacion) {
	this.usuarioAutorizacion = usuarioAutorizacion;
    }

    public String getNumeroDocumentoContable() {
	return numeroDocumentoContable;
    }

    public void setNumeroDocumentoContable(String numeroDocumentoContable) {
	this.numeroDocumentoContable = numeroDocumentoContable;
    }

    public String getMotivoSuspension() {
	return motivoSuspension;
    }

    public void setMotivoSuspension(String motivoSuspension) {
	this.motivoSuspension = motivoSuspension;
    }

    public String getEjecutivo() {
	return ejecutivo;
    }

    public void setEjecutivo(String ejecutivo) {
	this.ejecutivo = ejecutivo;
    }

    public String getAsistente() {
	return asistente;
    }

    public void setAsistente(String asistente) {
	this.asistente = asistente;
    }

    public Date getFechaIngresoRecibo() {
	return fechaIngresoRecibo;
    }

    /**
     * Stores the Date reference unchanged; later mutation by the caller is visible through
     * getFechaIngresoRecibo.
     */
    public void setFechaIngresoRecibo(Date fechaIngresoRecibo) {
	this.fechaIngresoRecibo = fechaIngresoRecibo;
    }

    public String getFechaEmision() {
	return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
	this.fechaEmision = fechaEmision;
    }

    public String getFechaEmisionCheque() {
        return fechaEmisionCheque;
    }

    public void setFechaEmisionCheque(String fechaEmisionCheque) {
        this.fechaEmisionCheque = fechaEmisionCheque;
    }

    public Date getFechaVencimiento() {
	return fechaVencimiento;
    }

    /**
     * Null clears the due date; no check against other date fields is made.
     */
    public void setFechaVencimiento(Date fechaVencimiento) {
	this.fechaVencimiento = fechaVencimiento;
    }

    public Date getFechaTransferencia() {
	return fechaTransferencia;
    }

    public void setFechaTransferencia(Date fechaTransferencia) {
	this.fechaTransferencia = fechaTransferencia;
    }

    public String getValorPadre() {
	return valorPadre;
    }

    public void setValorPadre(String valorPadre) {
	this.valorPadre = valorPadre;
    }

    public String getArchivoDeValoresAConciliar() {
	return archivoDeValoresAConciliar;
    }

    public void setArchivoDeValoresAConciliar(String archivoDeValoresAConciliar) {
	this.archivoDeValoresAConciliar = archivoDeValoresAConciliar;
    }

    public Date getFechaDeposito() {
	return fechaDeposito;
    }

    public void setFechaDeposito(Date fechaDeposito) {
	this.fechaDeposito = fechaDeposito;
    }

    public Date getFechaUltimoEstado() {
	return fechaUltimoEstado;
    }

    public void setFechaUltimoEstado(Date fechaUltimoEstado) {
	this.fechaUltimoEstado = fechaUltimoEstado;
    }

    public Date getFechaDisponible() {
	return fechaDisponible;
    }

    public void setFechaDisponible(Date fechaDisponible) {
	this.fechaDisponible = fechaDisponible;
    }

    /**
     * Identifier counterpart of estadoValor, returned as stored.
     */
    public String getIdEstadoValor() {
	return idEstadoValor;
    }

    public void setIdEstadoValor(String idEstadoValor) {
	this.idEstadoValor = idEstadoValor;
    }

    public String getIdTipoValor() {
	return idTipoValor;
    }

    public void setIdTipoValor(String idTipoValor) {
	this.idTipoValor = idTipoValor;
    }

    /**
     * May return null; callers doing arithmetic or unboxing must check first.
     */
    public Long getIdValor() {
	return idValor;
    }

    /**
     * Passing null clears the identifier; the display fields of the row are left unchanged.
     */
    public void setIdValor(Long idValor) {
	this.idValor = idValor;
    }

    public String getIdOrigen() {
	return idOrigen;
    }

    public void setIdOrigen(String idOrigen) {
	this.idOrigen = idOrigen;
    }

    public String getIdEmpresa() {
	return idEmpresa;
    }

    /**
     * Identifier counterpart of empresa; setting it does not update the display text.
     */
    public void setIdEmpresa(String idEmpresa) {
	this.idEmpresa = idEmpresa;
    }

    public String getIdSegmento() {
	return idSegmento;
    }

    public void setIdSegmento(String idSegmento) {
	this.idSegmento = idSegmento;
    }

    public Date getFechaValor() {
	return fechaValor;
    }

    public void setFechaValor(Date fechaValor) {
	this.fechaValor = fechaValor;
    }

    public String getIdTipoRetencion() {
	return idTipoRetencion;
    }

    public void setIdTipoRetencion(String idTipoRetencion) {
	this.idTipoRetencion = idTipoRetencion;
    }

    public String getIdAnalistaTeamComercial() {
        return idAnalistaTeamComercial;
    }

    public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
        this.idAnalistaTeamComercial = idAnalistaTeamComercial;
    }

    public String getCodigoOrganismo() {
        return codigoOrganismo;
    }

    public void setCodigoOrganismo(String codigoOrganismo) {
        this.codigoOrganismo = codigoOrganismo;
    }

    public String getNroBoleta() {
        return nroBoleta;
    }

    public void setNroBoleta(String nroBoleta) {
        this.nroBoleta = nroBoleta;
    }

    public String getNroCuitRetencion() {
        return nroCuitRetencion;
    }

    /**
     * Stored as text, so any formatting in the supplied number is preserved.
     */
    public void setNroCuitRetencion(String nroCuitRetencion) {
        this.nroCuitRetencion = nroCuitRetencion;
    }

    public String getReferenciaValor() {
        return referenciaValor;
    }

    public void setReferenciaValor(String referenciaValor) {
        this.referenciaValor = referenciaValor;
    }

    public String getProvinciaRetencion() {
        return provinciaRetencion;
    }

    public void setProvinciaRetencion(String provinciaRetencion) {
        this.provinciaRetencion = provinciaRetencion;
    }

    public String getIdSupervisorTeamComercial() {
        return idSupervisorTeamComercial;
    }

    public void setIdSupervisorTeamComercial(String idSupervisorTeamComercial) {
        this.idSupervisorTeamComercial = idSupervisorTeamComercial;
    }

    public String getIdGerenteRegionalTeamComercial() {
        return idGerenteRegionalTeamComercial;
    }

    public void setIdGerenteRegionalTeamComercial(String idGerenteRegionalTeamComercial) {
        this.idGerenteRegionalTeamComercial = idGerenteRegionalTeamComercial;
    }

    public String getDescripcionBancoOrigen() {
        return descripcionBancoOrigen;
    }

    public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
        this.descripcionBancoOrigen = descripcionBancoOrigen;
    }

    public String getDescripcionTipoRetencion() {
        return descripcionTipoRetencion;
    }

    public void setDescripcionTipoRetencion(String descripcionTipoRetencion) {
        this.descripcionTipoRetencion = descripcionTipoRetencion;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public String getCobroFormateado() {
        return cobroFormateado;
    }

    /**
     * Replaces the text outright; nothing is recomputed from idCobro.
     */
    public void setCobroFormateado(String cobroFormateado) {
        this.cobroFormateado = cobroFormateado;
    }

    public String getIdBoleta() {
        return idBoleta;
    }

    public void setIdBoleta(String idBoleta) {
        this.idBoleta = idBoleta;
    }

    public String getFechaBusqueda() {
        return fechaBusqueda;
    }

    /**
     * Stores text; the caller must use a consistent format if rows are compared by this value.
     */
    public void setFechaBusqueda(String fechaBusqueda) {
        this.fechaBusqueda = fechaBusqueda;
    }

    public String getIdCobro() {
        return idCobro;
    }

    public void setIdCobro(String idCobro) {
        this.idCobro = idCobro;
    }

    public String getNroCuitTransaccion() {
        return nroCuitTransaccion;
    }

    public void setNroCuitTransaccion(String nroCuitTransaccion) {
        this.nroCuitTransaccion = nroCuitTransaccion;
    }

	public String getIdProvinciaRetencion() {
		return idProvinciaRetencion;
	}

	public void setIdProvinciaRetencion(String idProvinciaRetencion) {
		this.idProvinciaRetencion = idProvinciaRetencion;
	}

	public String getIdBancoOrigen() {
		return idBancoOrigen;
	}

	public void setIdBancoOrigen(String idBancoOrigen) {
		this.idBancoOrigen = idBancoOrigen;
	}

	/**
	 * Identifier counterpart of bancoDeposito; only this field changes.
	 */
	public String getIdBancoDeposito() {
		return idBancoDeposito;
	}

	public void setIdBancoDeposito(String idBancoDeposito) {
		this.idBancoDeposito = idBancoDeposito;
	}

	public String getCuentaDeposito() {
		return cuentaDeposito;
	}

	public void setCuentaDeposito(String cuentaDeposito) {
		this.cuentaDeposito = cuentaDeposito;
	}

	/**
	 * Returns the moneda field, which starts as PES and has no setter in this class.
	 */
	public MonedaEnum getMoneda() {
		return this.moneda;
	}

	public String getIdMotivo() {
		return idMotivo;
	}

	/**
	 * Changes only the identifier; motivo keeps its previous text.
	 */
	public void setIdMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(String idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	public Date getFechaNotificacionRechazo() {
		return fechaNotificacionRechazo;
	}

	/**
	 * Stores the Date reference as given; a later mutation of that Date by the caller changes what
	 * the getter returns.
	 */
	public void setFechaNotificacionRechazo(Date fechaNotificacionRechazo) {
		this.fechaNotificacionRechazo = fechaNotificacionRechazo;
	}

	public Date getFechaRechazo() {
		return fechaRechazo;
	}

	public void setFechaRechazo(Date fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
	}

	public String getNombreApellidoAnalista() {
		return nombreApellidoAnalista;
	}

	public void setNombreApellidoAnalista(String nombreApellidoAnalista) {
		this.nombreApellidoAnalista = nombreApellidoAnalista;
	}

	public String getNombreApellidoCopropietario() {
		return nombreApellidoCopropietario;
	}

	public void setNombreApellidoCopropietario(String nombreApellidoCopropietario) {
		this.nombreApellidoCopropietario = nombreApellidoCopropietario;
	}

	public String getNombreApellidoUsuarioAutorizacion() {
		return nombreApellidoUsuarioAutorizacion;
	}

	/**
	 * Independent of usuarioAutorizacion; setting the name does not set the user identifier.
	 */
	public void setNombreApellidoUsuarioAutorizacion(
			String nombreApellidoUsuarioAutorizacion) {
		this.nombreApellidoUsuarioAutorizacion = nombreApellidoUsuarioAutorizacion;
	}

	public String getNombreApellidoEjecutivo() {
		return nombreApellidoEjecutivo;
	}

	public void setNombreApellidoEjecutivo(String nombreApellidoEjecutivo) {
		this.nombreApellidoEjecutivo = nombreApellidoEjecutivo;
	}

	public String getNombreApellidoAsistente() {
		return nombreApellidoAsistente;
	}

	public void setNombreApellidoAsistente(String nombreApellidoAsistente) {
		this.nombreApellidoAsistente = nombreApellidoAsistente;
	}

	public String getNombreAnalistaTeamComercial() {
		return nombreAnalistaTeamComercial;
	}

	/**
	 * Does not touch idAnalistaTeamComercial; both must be set for a coherent analyst entry.
	 */
	public void setNombreAnalistaTeamComercial(String nombreAnalistaTeamComercial) {
		this.nombreAnalistaTeamComercial = nombreAnalistaTeamComercial;
	}

	public String getNombreSupervisorTeamComercial() {
		return nombreSupervisorTeamComercial;
	}

	public void setNombreSupervisorTeamComercial(
			String nombreSupervisorTeamComercial) {
		this.nombreSupervisorTeamComercial = nombreSupervisorTeamComercial;
	}

	public String getNombreGerenteRegionalTeamComercial() {
		return nombreGerenteRegionalTeamComercial;
	}

	public void setNombreGerenteRegionalTeamComercial(
			String nombreGerenteRegionalTeamComercial) {
		this.nombreGerenteRegionalTeamComercial = nombreGerenteRegionalTeamComercial;
	}

	public Long getIdWorkflow() {
		return idWorkflow;
	}

	/**
	 * Accepts null, leaving the row without a workflow identifier.
	 */
	public void setIdWorkflow(Long idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * No format check; any string, empty or null is stored and returned as is.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	

}
