/*
 * Maps each row of SHV_VAL_VALORES_V onto one flat JPA entity keyed by ID_VALOR. The entity
 * carries a value record's identifiers, dates, amounts and descriptive texts, plus the state and
 * the people attached to it. The class has no behaviour of its own: each column is a private field
 * with a plain getter and setter, and the persistence provider fills the fields from the row.
 * Several date-like and id-like columns are typed as String, so their text reaches callers
 * unparsed.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_VAL_VALORES_V")
public class ShvValValoresVista extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_VALOR")
	private Long idValor;

	/**
	 * A Long cannot carry leading zeros, so a cheque number written as 00123 comes back as 123.
	 * NRO_CHEQUE_A_REEMPLAZAR further down is a String and keeps its text as stored.
	 */
	@Column(name = "NUMERO_CHEQUE")
	private Long numeroCheque;

	@Column(name = "NUMERO_CONSTANCIA")
	private String numeroConstancia;

	@Column(name = "CUIT")
	private String cuit;

	@Column(name = "DESCRIPCION_PROVINCIA")
	private String descripcionProvincia;

	@Column(name = "TIPO_COMPROBANTE")
	private String tipoComprobante;

	@Column(name = "LETRA_COMPROBANTE")
	private String letraComprobante;

	@Column(name = "NUMERO_LEGAL_COMPROBANTE")
	private String numeroLegalComprobante;

	@Column(name = "NUMERO_INTERDEPOSITO")
	private String numeroInterdeposito;

	@Column(name = "ORIGEN")
	private String origen;

	/**
	 * Field names do not always echo their columns; here NRO_RECIBO becomes numeroRecibo. JPQL
	 * queries must use the field name, while native SQL uses the column name.
	 */
	@Column(name = "NRO_RECIBO")
	private String numeroRecibo;

	@Column(name = "NUMERO_REFERENCIA")
	private String numeroReferencia;

	@Column(name = "FACTURA_RELACIONADA")
	private String facturaRelacionada;

	/**
	 * The Date fields hold mutable java.util.Date objects, and the getters below hand out these
	 * same instances rather than copies.
	 */
	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Column(name = "FECHA_DISPONIBLE")
	private Date fechaDisponible;

	@Column(name = "FECHA_INGRESO_RECIBO")
	private Date fechaIngresoRecibo;

	@Column(name = "NRO_CONSTANCIA_DE_RECEPCION")
	private Long numeroConstanciaDeRecepcion;

	@Column(name = "FECHA_TRANSFERENCIA")
	private Date fechaTransferencia;

	@Column(name = "NRO_CONSTANCIA_DE_RETENCION")
	private String numeroConstanciaDeRetencion;

	@Column(name = "NRO_CHEQUE_A_REEMPLAZAR")
	private String numeroChequeAReemplazar;

	@Column(name = "DB_ENVIADA_MAIL")
	private String dbEnviadaMail;

	/**
	 * FECHA_EMISION is mapped as String, not Date, so callers get the column's text and must parse
	 * it themselves. A JPQL comparison on this field compares text, not dates.
	 */
	@Column(name = "FECHA_EMISION")
	private String fechaEmision;

	@Column(name = "DB_IMPRESA")
	private String dbImpresa;

	@Column(name = "FECHA_ULTIMO_ESTADO")
	private Date fechaUltimoEstado;

	@Column(name = "FECHA_DEPOSITO")
	private Date fechaDeposito;

	@Column(name = "CODIGO_CLIENTE_LEGADO")
	private Long codigoClienteLegado;

	@Column(name = "OPERACION_ASOCIADA")
	private Long operacionAsociada;

	@Column(name = "NUMERO_DOCUMENTO_CONTABLE")
	private Long numeroDocumentoContable;

	/**
	 * Amounts use BigDecimal, which keeps the exact decimal value and scale read from the column.
	 * Compare them with compareTo, because equals treats 1.0 and 1.00 as different values.
	 */
	@Column(name = "SALDO_DISPONIBLE")
	private BigDecimal saldoDisponible;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Column(name = "CODIGO_ORGANISMO")
	private String codigoOrganismo;

	@Column(name = "NUMERO_BOLETA")
	private String numeroBoleta;

	@Column(name = "OBSERVACIONES")
	private String observaciones;

	@Column(name = "DESCRIPCION_BANCO_ORIGEN")
	private String descripcionBancoOrigen;

	/**
	 * FECHA_ALTA is also text rather than a Date, with the same parsing and comparison rules as
	 * fechaEmision.
	 */
	@Column(name = "FECHA_ALTA")
	private String fechaAlta;

	@Column(name = "ARCHIVO_DE_VALORES_A_CONCILIAR")
	private String archivoDeValoresAConciliar;

	@Column(name = "NRO_VALOR")
	private String numeroValor;

	/**
	 * The column name is shortened (ORIG), while the field spells it out; JPQL must use the field
	 * name.
	 */
	@Column(name = "DOCUMENTACION_ORIG_RECIBIDA")
	private String documentacionOriginalRecibida;

	@Column(name = "SEGMENTO")
	private String segmento;

	/**
	 * TIPO_DE_VALOR is the text form of the value type, and ID_TIPO_VALOR below is its numeric id.
	 * Both are loaded independently from the same row, so neither is derived from the other here.
	 */
	@Column(name = "TIPO_DE_VALOR")
	private String tipoValor;

	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;

	@Column(name = "EMPRESA")
	private String empresa;

	@Column(name = "BANCO_DEPOSITO")
	private String bancoDeposito;

	@Column(name = "MOTIVO")
	private String motivo;

	@Column(name = "NRO_ACUERDO")
	private String numeroAcuerdo;
	
	/**
	 * Both agreement columns are typed as String, including the id, so lookups against numeric
	 * agreement ids need an explicit conversion.
	 */
	@Column(name = "ID_ACUERDO")
	private String idAcuerdo;

	@Column(name = "ESTADO_VALOR")
	private String estadoValor;

	@Column(name = "MOTIVO_SUSPENSION")
	private String motivoSuspension;

	@Column(name = "EJECUTIVO")
	private String ejecutivo;

	@Column(name = "ASISTENTE")
	private String asistente;

	@Column(name = "USUARIO_AUTORIZACION")
	private String usuarioAutorizacion;

	@Column(name = "ANALISTA")
	private String analista;

	@Column(name = "COPROPIETARIO")
	private String copropietario;
	
	/**
	 * The state id is a String, unlike idTipoValor, which is a Long. Compare it with equals, not
	 * ==.
	 */
	@Column(name = "ID_ESTADO_VALOR")
	private String idEstadoValor;

	/**
	 * JPQL queries and callers must name this attribute exactly as the field is spelled, since
	 * field access uses the field name.
	 */
	@Column(name = "ID_TIPO_RETENCION_IMPUESTO")
	private Long idTipoRentencionImpuesto;

	@Column(name = "ID_TIPO_VALOR")
	private Long idTipoValor;

	/**
	 * Returns the key loaded from ID_VALOR. It stays null on an instance built in code until
	 * setIdValor is called.
	 */
	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	/**
	 * Returns null when the row's NUMERO_CHEQUE is null. Unboxing that result into a long throws
	 * NullPointerException.
	 */
	public Long getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(Long numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getNumeroConstancia() {
		return numeroConstancia;
	}

	public void setNumeroConstancia(String numeroConstancia) {
		this.numeroConstancia = numeroConstancia;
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

	public String getNumeroInterdeposito() {
		return numeroInterdeposito;
	}

	public void setNumeroInterdeposito(String numeroInterdeposito) {
		this.numeroInterdeposito = numeroInterdeposito;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	public String getFacturaRelacionada() {
		return facturaRelacionada;
	}

	public void setFacturaRelacionada(String facturaRelacionada) {
		this.facturaRelacionada = facturaRelacionada;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it also changes this object's
	 * field. The same holds for every Date getter in this class.
	 */
	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes made through that
	 * reference show up here.
	 */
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

	public void setNumeroConstanciaDeRetencion(String constancia) {
		this.numeroConstanciaDeRetencion = constancia;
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

	/**
	 * Returns the FECHA_EMISION text as loaded, with no conversion to a date.
	 */
	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getDbImpresa() {
		return dbImpresa;
	}

	public void setDbImpresa(String dbImpresa) {
		this.dbImpresa = dbImpresa;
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

	/**
	 * May return null for a null column, so unboxing to long needs a null check first.
	 */
	public Long getCodigoClienteLegado() {
		return codigoClienteLegado;
	}

	public void setCodigoClienteLegado(Long codigoClienteLegado) {
		this.codigoClienteLegado = codigoClienteLegado;
	}

	public Long getOperacionAsociada() {
		return operacionAsociada;
	}

	public void setOperacionAsociada(Long operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}

	public Long getNumeroDocumentoContable() {
		return numeroDocumentoContable;
	}

	public void setNumeroDocumentoContable(Long numeroDocumentoContable) {
		this.numeroDocumentoContable = numeroDocumentoContable;
	}

	/**
	 * Returns null when SALDO_DISPONIBLE is null, so arithmetic such as subtract or add must check
	 * for null before calling.
	 */
	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	/**
	 * Same null rule as getSaldoDisponible. Note that equals distinguishes scales, so 5.0 and 5.00
	 * are not equal.
	 */
	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public String getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(String numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getDescripcionBancoOrigen() {
		return descripcionBancoOrigen;
	}

	public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
		this.descripcionBancoOrigen = descripcionBancoOrigen;
	}

	/**
	 * Returns the FECHA_ALTA text exactly as loaded, with no parsing.
	 */
	public String getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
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

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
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

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getNumeroAcuerdo() {
		return numeroAcuerdo;
	}

	public void setNumeroAcuerdo(String numeroAcuerdo) {
		this.numeroAcuerdo = numeroAcuerdo;
	}

	/**
	 * Returns the descriptive state text. The matching id is available through getIdEstadoValor.
	 */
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

	public Date getFechaIngresoRecibo() {
		return fechaIngresoRecibo;
	}

	public void setFechaIngresoRecibo(Date fechaIngresoRecibo) {
		this.fechaIngresoRecibo = fechaIngresoRecibo;
	}

	public Date getFechaDisponible() {
		return fechaDisponible;
	}

	public void setFechaDisponible(Date fechaDisponible) {
		this.fechaDisponible = fechaDisponible;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	/**
	 * Returns the state id as text. Two ids such as "1" and "01" differ under equals even if the
	 * database treats them as one number.
	 */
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

	/**
	 * Returns a boxed Long. Compare with equals, because == only matches reliably inside the
	 * cached range -128 to 127: 127 == 127 is true, but two separate Long objects holding 128 are
	 * not ==.
	 */
	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	/**
	 * Returns the agreement id as a String, exactly as loaded from ID_ACUERDO.
	 */
	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

}
