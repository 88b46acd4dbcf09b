/*
 * Gathers a valor's attributes in typed form: instants as java.util.Date, amounts as BigDecimal,
 * many numeric identifiers as Long and the rest as String. Each property has a getter that returns
 * the stored field and a setter that assigns its argument directly, with no conversion, validation
 * or defaulting, so every field is null until set. No field depends on another, and setters can be
 * called in any order. The objects passed in are kept as references, not copied.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.math.BigDecimal;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

/**
 * Datos de valor vista.
 */
public class ValorVistaDto extends DTO {

	/**
	 * Explicit serialization version. If the DTO base makes this class serializable, adding or
	 * removing fields does not by itself make earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A Long wrapper rather than long, so null can mean absent. Unboxing a null into a primitive
	 * long throws NullPointerException, and comparing two Long values with == tests identity, so
	 * use equals.
	 */
	private Long idValor;
	/**
	 * Date is mutable and the setter keeps the caller's object. A later change made through the
	 * caller's reference therefore also changes this field. The same holds for every Date property
	 * here and for the objects the Date getters return.
	 */
	private Date fechaIngresoRecibo;
	/**
	 * The receipt number is text, unlike numeroDocumentoContable and numeroCheque, which are Long.
	 */
	private String numeroRecibo;
	private String facturaRelacionada;
	private Date fechaVencimiento;
	/**
	 * The reception constancia number is a Long, while numeroConstanciaDeRetencion and
	 * numeroConstancia are Strings, so code moving values between them must convert.
	 */
	private Long numeroConstanciaDeRecepcion;
	private Date fechaTransferencia;
	private String numeroConstanciaDeRetencion;
	private String numeroChequeAReemplazar;
	/**
	 * The printed and e-mailed flags for the boleta are stored as Strings, not booleans. The class
	 * attaches no meaning to their contents.
	 */
	private String dbEnviadaMail;
	private String dbImpresa;
	private Date fechaDisponible;
	private Date fechaUltimoEstado;
	private Date fechaDeposito;
	private Long numeroDocumentoContable;
	/**
	 * fechaDeAlta and fechaEmision are Strings while the other dates are Date objects. They hold
	 * whatever text format the caller chose and cannot be compared chronologically without
	 * parsing.
	 */
	private String fechaDeAlta;
	private String archivoDeValoresAConciliar;
	private String numeroValor;
	private String documentacionOriginalRecibida;
	private String segmento;
	private String tipoValor;
	private String razonSocialClienteAgrupador;
	private String empresa;
	private String bancoDeposito;
	private String numeroAcuerdo;
	private String estadoValor;
	private String motivoSuspension;
	/**
	 * People linked to the valor are single name strings, with no photo URL or id fields.
	 */
	private String ejecutivo;
	private String asistente;
	private String usuarioAutorizacion;
	private String analista;
	private String copropietario;
	/**
	 * BigDecimal keeps decimal amounts exact, and it is immutable, so sharing the caller's
	 * instance cannot let later changes leak in. equals also compares scale: 10.0 and 10.00 are
	 * not equal, while compareTo returns 0 for them.
	 */
	private BigDecimal importe;
	/**
	 * No rule ties saldoDisponible to importe, so a balance above the amount or a negative value
	 * is stored as given.
	 */
	private BigDecimal saldoDisponible;
	private Date fechaValor;
	private String motivo;
	/**
	 * Held as a Long, whereas the field of the same name in ValorBusquedaDto is a String.
	 */
	private Long operacionAsociada;
	private String observaciones;
	/**
	 * Stored as a Long, so any leading zeros in a textual code are lost when converting into it.
	 */
	private Long codigoClienteLegado;
	private String fechaEmision;
	private String cuit;
	private String descripcionProvincia;
	/**
	 * The comprobante type, letter and legal number are three separate Strings. Any text can be
	 * set, and none is checked against a fixed list.
	 */
	private String tipoComprobante;
	private String letraComprobante;
	private String numeroLegalComprobante;
	private String origen;
	private String descripcionBancoOrigen;
	private String numeroBoleta;
	/**
	 * The cheque number is a Long, so 0 and null are distinct states, and non-numeric cheque
	 * numbers cannot be stored.
	 */
	private Long numeroCheque;
	private String numeroReferencia;
	private String numeroInterdeposito;
	private String codigoOrganismo;
	private String numeroConstancia;
	/**
	 * The state id is a String while the type id and idTipoRentencionImpuesto are Long, so code
	 * matching ids across these fields must convert.
	 */
	private String idEstadoValor;
	private Long idTipoRentencionImpuesto;
	private Long idTipoValor;

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public Date getFechaIngresoRecibo() {
		return fechaIngresoRecibo;
	}

	public void setFechaIngresoRecibo(Date fechaIngresoRecibo) {
		this.fechaIngresoRecibo = fechaIngresoRecibo;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public String getFacturaRelacionada() {
		return facturaRelacionada;
	}

	public void setFacturaRelacionada(String facturaRelacionada) {
		this.facturaRelacionada = facturaRelacionada;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Long getNumeroConstanciaDeRecepcion() {
		return numeroConstanciaDeRecepcion;
	}

	public void setNumeroConstanciaDeRecepcion(Long numeroConstanciaDeRecepcion) {
		this.numeroConstanciaDeRecepcion = numeroConstanciaDeRecepcion;
	}

	public Date getFechaTransferencia() {
		return fechaTransferencia;
	}

	public void setFechaTransferencia(Date fechaTransferencia) {
		this.fechaTransferencia = fechaTransferencia;
	}

	public String getNumeroConstanciaDeRetencion() {
		return numeroConstanciaDeRetencion;
	}

	public void setNumeroConstanciaDeRetencion(String numeroConstanciaDeRetencion) {
		this.numeroConstanciaDeRetencion = numeroConstanciaDeRetencion;
	}

	public String getNumeroChequeAReemplazar() {
		return numeroChequeAReemplazar;
	}

	public void setNumeroChequeAReemplazar(String numeroChequeAReemplazar) {
		this.numeroChequeAReemplazar = numeroChequeAReemplazar;
	}

	public String getDbEnviadaMail() {
		return dbEnviadaMail;
	}

	public void setDbEnviadaMail(String dbEnviadaMail) {
		this.dbEnviadaMail = dbEnviadaMail;
	}

	public String getDbImpresa() {
		return dbImpresa;
	}

	public void setDbImpresa(String dbImpresa) {
		this.dbImpresa = dbImpresa;
	}

	public Date getFechaDisponible() {
		return fechaDisponible;
	}

	public void setFechaDisponible(Date fechaDisponible) {
		this.fechaDisponible = fechaDisponible;
	}

	public Date getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(Date fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Long getNumeroDocumentoContable() {
		return numeroDocumentoContable;
	}

	public void setNumeroDocumentoContable(Long numeroDocumentoContable) {
		this.numeroDocumentoContable = numeroDocumentoContable;
	}

	public String getFechaDeAlta() {
		return fechaDeAlta;
	}

	public void setFechaDeAlta(String fechaDeAlta) {
		this.fechaDeAlta = fechaDeAlta;
	}

	public String getArchivoDeValoresAConciliar() {
		return archivoDeValoresAConciliar;
	}

	public void setArchivoDeValoresAConciliar(String archivoDeValoresAConciliar) {
		this.archivoDeValoresAConciliar = archivoDeValoresAConciliar;
	}

	public String getNumeroValor() {
		return numeroValor;
	}

	public void setNumeroValor(String numeroValor) {
		this.numeroValor = numeroValor;
	}

	public String getDocumentacionOriginalRecibida() {
		return documentacionOriginalRecibida;
	}

	public void setDocumentacionOriginalRecibida(String documentacionOriginalRecibida) {
		this.documentacionOriginalRecibida = documentacionOriginalRecibida;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

	public String getRazonSocialClienteAgrupador() {
		return razonSocialClienteAgrupador;
	}

	public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
		this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getBancoDeposito() {
		return bancoDeposito;
	}

	public void setBancoDeposito(String bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public String getNumeroAcuerdo() {
		return numeroAcuerdo;
	}

	public void setNumeroAcuerdo(String numeroAcuerdo) {
		this.numeroAcuerdo = numeroAcuerdo;
	}

	public String getEstadoValor() {
		return estadoValor;
	}

	public void setEstadoValor(String estadoValor) {
		this.estadoValor = estadoValor;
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

	public String getUsuarioAutorizacion() {
		return usuarioAutorizacion;
	}

	public void setUsuarioAutorizacion(String usuarioAutorizacion) {
		this.usuarioAutorizacion = usuarioAutorizacion;
	}

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	/**
	 * Returns the stored BigDecimal unmodified, with the scale it was set with; no rounding is
	 * applied.
	 */
	public BigDecimal getImporte() {
		return importe;
	}

	/**
	 * Accepts null and negative amounts alike; nothing here checks sign or scale.
	 */
	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	/**
	 * The time of day and time zone are whatever the supplied Date carries, since no truncation
	 * happens here.
	 */
	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public Long getOperacionAsociada() {
		return operacionAsociada;
	}

	public void setOperacionAsociada(Long operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Long getCodigoClienteLegado() {
		return codigoClienteLegado;
	}

	public void setCodigoClienteLegado(Long codigoClienteLegado) {
		this.codigoClienteLegado = codigoClienteLegado;
	}

	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getDescripcionProvincia() {
		return descripcionProvincia;
	}

	public void setDescripcionProvincia(String descripcionProvincia) {
		this.descripcionProvincia = descripcionProvincia;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getLetraComprobante() {
		return letraComprobante;
	}

	public void setLetraComprobante(String letraComprobante) {
		this.letraComprobante = letraComprobante;
	}

	public String getNumeroLegalComprobante() {
		return numeroLegalComprobante;
	}

	public void setNumeroLegalComprobante(String numeroLegalComprobante) {
		this.numeroLegalComprobante = numeroLegalComprobante;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getDescripcionBancoOrigen() {
		return descripcionBancoOrigen;
	}

	public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
		this.descripcionBancoOrigen = descripcionBancoOrigen;
	}

	public String getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(String numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	public Long getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(Long numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	public String getNumeroInterdeposito() {
		return numeroInterdeposito;
	}

	public void setNumeroInterdeposito(String numeroInterdeposito) {
		this.numeroInterdeposito = numeroInterdeposito;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public String getNumeroConstancia() {
		return numeroConstancia;
	}

	public void setNumeroConstancia(String numeroConstancia) {
		this.numeroConstancia = numeroConstancia;
	}

	public String getIdEstadoValor() {
		return idEstadoValor;
	}

	public void setIdEstadoValor(String idEstadoValor) {
		this.idEstadoValor = idEstadoValor;
	}

	public Long getIdTipoRentencionImpuesto() {
		return idTipoRentencionImpuesto;
	}

	public void setIdTipoRentencionImpuesto(Long idTipoRentencionImpuesto) {
		this.idTipoRentencionImpuesto = idTipoRentencionImpuesto;
	}

	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}
}
