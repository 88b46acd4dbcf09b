/*
 * Gathers the attributes of a valor as plain text properties plus one boolean flag, each reached
 * through a matching getter and setter pair. Every setter stores its argument unchanged and every
 * getter returns the stored field, so no formatting, parsing, validation or defaulting happens
 * here. Amounts, dates and identifiers must already be rendered as strings by whoever fills the
 * object. Fields start as null and the flag as false until a setter runs. No member depends on
 * another, so properties may be set in any order.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de valor busqueda.
 */
public class ValorBusquedaDto extends DTO {

	/**
	 * Explicit serialization version. If the DTO base makes this class serializable, adding or
	 * removing fields does not by itself change this value. Java serialization rejects a stream
	 * whose recorded version differs, so changing it stops instances written earlier from being
	 * read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The identifier is kept as a String rather than a number, so leading zeros or non-numeric
	 * keys pass through untouched and no conversion error can arise in this class. Callers that
	 * need a number must parse it themselves.
	 */
	private String idValor;
	private String empresa;
	/**
	 * Several companies are held in a single String, not a collection, so any separator or joining
	 * is decided by whoever sets it.
	 */
	private String empresasAsociadas;
	/**
	 * Like every other date here, this is text in whatever format the caller applied. Nothing in
	 * this class parses it or checks its order against the other dates.
	 */
	private String fechaNtifDisponRetiroVal;
	/**
	 * Any formatting in the client identifiers, such as separators in cuitCliente, is kept exactly
	 * as set.
	 */
	private String cuitCliente;
	private String segmento;
	private String razonSocialClienteAgrupador;
	private String codCliente;
	/**
	 * The getter returns exactly the text given to the setter. Changing the displayed format
	 * therefore means changing the code that sets it, not this class.
	 */
	private String fechaValorFormateado;
	/**
	 * Descriptive values and their ids (tipoValor with idTipoValor, estadoValor with
	 * idEstadoValor) are stored independently. Nothing keeps them consistent, so setting one
	 * should be matched by setting the other.
	 */
	private String tipoValor;
	private String idTipoValor;
	/**
	 * Amounts are strings, so no arithmetic, rounding or comparison by value is possible here. No
	 * rule ties saldoDisponible to importe in this class.
	 */
	private String importe;
	private String saldoDisponible;
	private String estadoValor;
	private String idEstadoValor;
	/**
	 * Each person attached to the valor appears as a name, a photo URL and, for some roles, an id.
	 * These fields share no logic, so a null photo URL next to a non-null name is possible and
	 * readers must handle it.
	 */
	private String nombreAnalista;
	private String urlFotoAnalista;
	private String idAnalista;
	private String copropietario;
	private String urlFotoCopropietario;
	private String idCopropietario;
	/**
	 * The autorización, ejecutivo and asistente users carry only a name and a photo URL, with no
	 * id field, unlike the analista and copropietario roles.
	 */
	private String usuarioAutorizacion;
	private String urlFotoUsuarioAutorizacion;
	private String usuarioEjecutivo;
	private String urlFotoUsuarioEjecutivo;
	private String usuarioAsistente;
	private String urlFotoUsuarioAsistente;
	/**
	 * Roles with the TC suffix form their own group. Only usuarioAnalistaTC has a matching id
	 * (idAnalistaTC); the supervisor and gerente regional entries keep just a name and a photo
	 * URL.
	 */
	private String usuarioAnalistaTC;
	private String idAnalistaTC;
	private String urlFotoAnalistaTC;
	private String usuarioSupervisorTC;
	private String urlFotoSupervisorTC;
	private String usuarioGerenteRegionalTC;
	private String urlFotoGerenteRegionalTC;
	/**
	 * Origin is held as a description plus an id, with the same independent-pair rule as the type
	 * and state fields.
	 */
	private String origen;
	private String idOrigen;
	private String bancoDeposito;
	private String idAcuerdo;
	private String nroBoleta;
	private String referenciaValor;
	private String bancoOrigen;
	/**
	 * These retention-related fields are plain strings with no link to tipoValor, so they may be
	 * filled or left null whatever the kind of valor.
	 */
	private String tipoRetencion;
	private String provincia;
	private String nroCuitRetencion;
	private String codigoOrganismo;
	private String reciboPreImpreso;
	private String constancia;
	private String operacionAsociada;
	private String facturaRelacionada;
	/**
	 * Kept as a String rather than a boolean, so whatever wording or code the caller uses passes
	 * through unchanged.
	 */
	private String documentacionOriginalRecibida;
	private String motivo;
	private String numeroDocumentoContable;
	private String motivoSuspension;
	/**
	 * Cheque rejection data, all text. A null here simply means the setter was never called, since
	 * no default is assigned.
	 */
	private String idLegajoChequeRechazado;
	private String fechaNotificacionRechazo;
	private String fechaRechazo;
	private String archivoValoresAconciliar;
	/**
	 * Lifecycle dates from alta through último estado are all strings, and chronological order is
	 * not enforced. Comparing them as strings orders by characters, which matches date order only
	 * when the caller used a year-first format.
	 */
	private String fechaAltaValor;
	private String fechaIngresoRecibo;
	private String fechaEmision;
	private String fechaEmisionCheque;
	private String fechaVencimiento;
	private String fechaTransferencia;
	private String fechaDeposito;
	private String fechaDisponible;
	private String fechaUltimoEstado;
	/**
	 * The printed and e-mailed states of the boleta are held as text rather than booleans.
	 */
	private String boletaImpresaEstado;
	private String boletaEnviadaMailEstado;
	private String observaciones;
	private String cobroFormateado;
	/**
	 * The only non-String field. As a primitive it defaults to false and cannot be null, so an
	 * instance that was never set reads as false.
	 */
	private boolean esSupervisorEmpresaSegmento;

	/**
	 * Accessors follow the JavaBeans get/set naming, which lets property-based tools bind each
	 * field by name. Renaming a getter or setter changes the property name those tools see.
	 */
	public String getIdValor() {
		return idValor;
	}

	/**
	 * Setters assign the argument directly. Passing null clears the field, and an empty String is
	 * stored as is, with no trimming.
	 */
	public void setIdValor(String idValor) {
		this.idValor = idValor;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getEmpresasAsociadas() {
		return empresasAsociadas;
	}

	public void setEmpresasAsociadas(String empresasAsociadas) {
		this.empresasAsociadas = empresasAsociadas;
	}

	public String getFechaNtifDisponRetiroVal() {
		return fechaNtifDisponRetiroVal;
	}

	public void setFechaNtifDisponRetiroVal(String fechaNtifDisponRetiroVal) {
		this.fechaNtifDisponRetiroVal = fechaNtifDisponRetiroVal;
	}

	public String getCuitCliente() {
		return cuitCliente;
	}

	public void setCuitCliente(String cuitCliente) {
		this.cuitCliente = cuitCliente;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getRazonSocialClienteAgrupador() {
		return razonSocialClienteAgrupador;
	}

	public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
		this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getFechaValorFormateado() {
		return fechaValorFormateado;
	}

	public void setFechaValorFormateado(String fechaValorFormateado) {
		this.fechaValorFormateado = fechaValorFormateado;
	}

	public String getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

	public String getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(String idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(String saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	public String getEstadoValor() {
		return estadoValor;
	}

	public void setEstadoValor(String estadoValor) {
		this.estadoValor = estadoValor;
	}

	public String getIdEstadoValor() {
		return idEstadoValor;
	}

	public void setIdEstadoValor(String idEstadoValor) {
		this.idEstadoValor = idEstadoValor;
	}

	public String getNombreAnalista() {
		return nombreAnalista;
	}

	public void setNombreAnalista(String nombreAnalista) {
		this.nombreAnalista = nombreAnalista;
	}

	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public String getUrlFotoCopropietario() {
		return urlFotoCopropietario;
	}

	public void setUrlFotoCopropietario(String urlFotoCopropietario) {
		this.urlFotoCopropietario = urlFotoCopropietario;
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

	public String getUrlFotoUsuarioAutorizacion() {
		return urlFotoUsuarioAutorizacion;
	}

	public void setUrlFotoUsuarioAutorizacion(String urlFotoUsuarioAutorizacion) {
		this.urlFotoUsuarioAutorizacion = urlFotoUsuarioAutorizacion;
	}

	public String getUsuarioEjecutivo() {
		return usuarioEjecutivo;
	}

	public void setUsuarioEjecutivo(String usuarioEjecutivo) {
		this.usuarioEjecutivo = usuarioEjecutivo;
	}

	public String getUrlFotoUsuarioEjecutivo() {
		return urlFotoUsuarioEjecutivo;
	}

	public void setUrlFotoUsuarioEjecutivo(String urlFotoUsuarioEjecutivo) {
		this.urlFotoUsuarioEjecutivo = urlFotoUsuarioEjecutivo;
	}

	public String getUsuarioAsistente() {
		return usuarioAsistente;
	}

	public void setUsuarioAsistente(String usuarioAsistente) {
		this.usuarioAsistente = usuarioAsistente;
	}

	public String getUrlFotoUsuarioAsistente() {
		return urlFotoUsuarioAsistente;
	}

	public void setUrlFotoUsuarioAsistente(String urlFotoUsuarioAsistente) {
		this.urlFotoUsuarioAsistente = urlFotoUsuarioAsistente;
	}

	public String getUsuarioAnalistaTC() {
		return usuarioAnalistaTC;
	}

	public void setUsuarioAnalistaTC(String usuarioAnalistaTC) {
		this.usuarioAnalistaTC = usuarioAnalistaTC;
	}

	public String getIdAnalistaTC() {
		return idAnalistaTC;
	}

	public void setIdAnalistaTC(String idAnalistaTC) {
		this.idAnalistaTC = idAnalistaTC;
	}

	public String getUrlFotoAnalistaTC() {
		return urlFotoAnalistaTC;
	}

	public void setUrlFotoAnalistaTC(String urlFotoAnalistaTC) {
		this.urlFotoAnalistaTC = urlFotoAnalistaTC;
	}

	public String getUsuarioSupervisorTC() {
		return usuarioSupervisorTC;
	}

	public void setUsuarioSupervisorTC(String usuarioSupervisorTC) {
		this.usuarioSupervisorTC = usuarioSupervisorTC;
	}

	public String getUrlFotoSupervisorTC() {
		return urlFotoSupervisorTC;
	}

	public void setUrlFotoSupervisorTC(String urlFotoSupervisorTC) {
		this.urlFotoSupervisorTC = urlFotoSupervisorTC;
	}

	public String getUsuarioGerenteRegionalTC() {
		return usuarioGerenteRegionalTC;
	}

	public void setUsuarioGerenteRegionalTC(String usuarioGerenteRegionalTC) {
		this.usuarioGerenteRegionalTC = usuarioGerenteRegionalTC;
	}

	public String getUrlFotoGerenteRegionalTC() {
		return urlFotoGerenteRegionalTC;
	}

	public void setUrlFotoGerenteRegionalTC(String urlFotoGerenteRegionalTC) {
		this.urlFotoGerenteRegionalTC = urlFotoGerenteRegionalTC;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(String idOrigen) {
		this.idOrigen = idOrigen;
	}

	public String getBancoDeposito() {
		return bancoDeposito;
	}

	public void setBancoDeposito(String bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getNroBoleta() {
		return nroBoleta;
	}

	public void setNroBoleta(String nroBoleta) {
		this.nroBoleta = nroBoleta;
	}

	public String getReferenciaValor() {
		return referenciaValor;
	}

	public void setReferenciaValor(String referenciaValor) {
		this.referenciaValor = referenciaValor;
	}

	public String getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(String bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public String getTipoRetencion() {
		return tipoRetencion;
	}

	public void setTipoRetencion(String tipoRetencion) {
		this.tipoRetencion = tipoRetencion;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getNroCuitRetencion() {
		return nroCuitRetencion;
	}

	public void setNroCuitRetencion(String nroCuitRetencion) {
		this.nroCuitRetencion = nroCuitRetencion;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public String getReciboPreImpreso() {
		return reciboPreImpreso;
	}

	public void setReciboPreImpreso(String reciboPreImpreso) {
		this.reciboPreImpreso = reciboPreImpreso;
	}

	public String getConstancia() {
		return constancia;
	}

	public void setConstancia(String constancia) {
		this.constancia = constancia;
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

	public String getDocumentacionOriginalRecibida() {
		return documentacionOriginalRecibida;
	}

	public void setDocumentacionOriginalRecibida(String documentacionOriginalRecibida) {
		this.documentacionOriginalRecibida = documentacionOriginalRecibida;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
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

	public String getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(String idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	public String getFechaNotificacionRechazo() {
		return fechaNotificacionRechazo;
	}

	public void setFechaNotificacionRechazo(String fechaNotificacionRechazo) {
		this.fechaNotificacionRechazo = fechaNotificacionRechazo;
	}

	public String getFechaRechazo() {
		return fechaRechazo;
	}

	public void setFechaRechazo(String fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
	}

	public String getArchivoValoresAconciliar() {
		return archivoValoresAconciliar;
	}

	public void setArchivoValoresAconciliar(String archivoValoresAconciliar) {
		this.archivoValoresAconciliar = archivoValoresAconciliar;
	}

	public String getFechaAltaValor() {
		return fechaAltaValor;
	}

	public void setFechaAltaValor(String fechaAltaValor) {
		this.fechaAltaValor = fechaAltaValor;
	}

	public String getFechaIngresoRecibo() {
		return fechaIngresoRecibo;
	}

	public void setFechaIngresoRecibo(String fechaIngresoRecibo) {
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

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getFechaTransferencia() {
		return fechaTransferencia;
	}

	public void setFechaTransferencia(String fechaTransferencia) {
		this.fechaTransferencia = fechaTransferencia;
	}

	public String getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(String fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public String getFechaDisponible() {
		return fechaDisponible;
	}

	public void setFechaDisponible(String fechaDisponible) {
		this.fechaDisponible = fechaDisponible;
	}

	public String getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(String fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	public String getBoletaImpresaEstado() {
		return boletaImpresaEstado;
	}

	public void setBoletaImpresaEstado(String boletaImpresaEstado) {
		this.boletaImpresaEstado = boletaImpresaEstado;
	}

	public String getBoletaEnviadaMailEstado() {
		return boletaEnviadaMailEstado;
	}

	public void setBoletaEnviadaMailEstado(String boletaEnviadaMailEstado) {
		this.boletaEnviadaMailEstado = boletaEnviadaMailEstado;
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

	public void setCobroFormateado(String cobroFormateado) {
		this.cobroFormateado = cobroFormateado;
	}

	/**
	 * Uses the is prefix that JavaBeans allows for primitive boolean properties. The property is
	 * therefore named esSupervisorEmpresaSegmento and is read without a get method.
	 */
	public boolean isEsSupervisorEmpresaSegmento() {
		return esSupervisorEmpresaSegmento;
	}

	public void setEsSupervisorEmpresaSegmento(boolean esSupervisorEmpresaSegmento) {
		this.esSupervisorEmpresaSegmento = esSupervisorEmpresaSegmento;
	}
}
