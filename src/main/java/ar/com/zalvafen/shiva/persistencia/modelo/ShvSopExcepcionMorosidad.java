package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.ExcepcionMorosidadFechaEjecucionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoExcepcionEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Entidad para el mapeo con tabla Excepcion de Morosidad
 */
@Entity
@Table(name="SHV_SOP_EXCEPCION_MOROSIDAD")
public class ShvSopExcepcionMorosidad extends Modelo {

	/**
	 * Serialization version of this entity. Keep it unless the serialized form changes on purpose,
	 * because a different value makes instances written with the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 20170418L;
	
	
	/**
	 * The key is a plain string with no generator, so the caller must assign idMorosidad before
	 * persisting. A null id cannot be saved, and reusing an existing value collides with that row.
	 */
	@Id
	@Column(name="ID_MOROSIDAD")
	private String idMorosidad;
	
	/**
	 * Numero de la transaccion formateado de la tabla cobro
	 */
	@Column(name="NUMERO_TRANSACCION_FORMATEADO")
	private String numeroTransaccionFormateado;
	
	/**
	 * ID del cobro de la entrada de cobro
	 */
	@Column(name="id_cobro")
	private Long idCobro;
	
	/**
	 * ID de la operacion de la entrada de cobro
	 */
	@Column(name="id_operacion")
	private Long idOperacion;
	
	/**
	 * ID de la factura de la entrada de cobro
	 */
	@Column(name="ID_FACTURA")
	private Long idFactura;
	
	/**
	 * ID del medio de pago
	 */
	@Column(name="ID_MEDIO_PAGO")
	private Long idMedioPago;
	
	/**
	 * Numero de transaccion
	 */
	@Column(name="ID_TRANSACCION")
	private Long idTransaccion;
	
	/**
	 * Estado en el que se encuentra la entrada de cobro
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="ESTADO_COBRO")
	private Estado estadoCobro;
	
	/**
	 * Fecha de la ultima modificacion de estado de la entrada de cobro
	 */
	@Type(type="timestamp")
	@Column(name="FECHA_MODIFICACION")
	private Date fechaModificacionUltimoEstado;
	
	/**
	 * Tipo de medio de pago utilizado para esta entrada
	 */
	@Column(name="TIPO_MEDIO_PAGO")
	private String tipoMedioPago;
	
	/**
	 *  Cliente al cual se le aplico este cobro
	 */
	@Column(name="ID_CLIENTE_LEGADO")
	private String cliente;
	
	/**
	 * Codigo de cuenta de Oracle en la cual se aplico este cobro.
	 */
	@Column(name="CUENTA")
	private String cuenta;
	
	/**
	 * Codigo de acuerdo de facturacion en el cual se aplico este cobro.
	 */
	@Column(name="ACUERDO_FACTURACION")
	private String acuerdoFacturacion;
	
	/**
	 * Tipo de sistema origen del cobro
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;
	
	/**
	 * Tipo de documento al que se aplica el cobro
	 */
	@Column(name="TIPO_DOCUMENTO")
	private String tipoDocumento;
	
	/**
	 * Numero de legal del comprobante al cual se aplica el cobro.
	 */
	@Column(name="NUMERO_LEGAL_COMPROBANTE")
	private String numeroLegalComprobante;
	
	/**
	 * Numero de referencia del comprobante al cual se aplica el cobro.
	 */
	@Column(name="NUMERO_REFERENCIA")
	private String numeroReferencia;
	
	/**
	 * Tipo de remanente que sera generado si se aplica totalmente el pago. 
	 * Id de la inicidencia generada en gCAS que corresponde al remanente.
	 */
	@Column(name="TIPO_REMANENTE")
	private Long tipoRemanente;
	
	/**
	 * Fecha del remanente generada en gCAS.
	 */
	@Column(name="FECHA_REMANENTE")
	private Date fechaRemanente;
	
	/**
	 * ID del valor/cobro que tiene registrado el operador en el archivo VAL
	 */
	@Column(name="ID_VALOR")
	private String idValor;
	
	/**
	 * Codigo de sociedad de SAP de la sociedad del cobro
	 */
	@Column(name="SOCIEDAD")
	private String sociedad;
	
	/**
	 * Codigo de proveedor de SAP del cliente del cobro
	 */
	@Column(name="PROVEEDOR")
	private String proveedor;
	
	/**
	 * CUIT del cliente del cobro
	 */
	@Column(name="CUIT")
	private String cuit;
	
	/**
	 * El ejercicio fiscal de SAP del documento seleccionado
	 */
	@Column(name="EJERCICIO_FISCAL_SAP")
	private Integer ejercicioFiscalSAP;
	
	/**
	 * El numero de documento de SAP del documento seleccionado
	 */
	@Column(name="NUMERO_DOCUMENTO_SAP")
	private String numeroDocumentoSAP;
	
	/**
	 * La posicion del documento de SAP seleccionado
	 */
	@Column(name="POSICION_DOCUMENTO_SAP")
	private Integer posicionDocumentoSAP;
	
	/**
	 * El codigo de moneda de operacion del documento de SAP seleccionado en la excepcion
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="MONEDA_ORIGEN_DOCUMENTO")
	private MonedaEnum monedaOrigenDocumento;
	
	/**
	 * El importe del cobro en la moneda de origen del documento de SAP seleccionado en la excepcion
	 */
	@Column(name="IMP_EXCEP_MONEDA_ORIGEN_DOC")
	private BigDecimal impExcepMonedaOrigenDoc;
	
	
	/**
	 * Mappings sit on the fields, so JPA knows this attribute by its field name. JPQL and criteria
	 * queries must spell it Referencia_excepcion, with the capital R, whatever the accessor names
	 * suggest.
	 */
	@Column(name="REFERENCIA_EXCEPCION")
	private Long Referencia_excepcion;
	
	/**
	 * El id del usuario de iRobin que solicito la exepcion
	 */
	@Column(name="ID_ANALISTA")
	private String idAnalista;
	
	/**
	 * El tipo de excepcion que se solicita
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="TIPO_EXCEPCION")
	private TipoExcepcionEnum tipoExcepcion;
	
	/**
	 * La fecha de alta del la excepcion en iRobin
	 */
	@Column(name="FECHA_CREACION")
	private Date fechaCreacion;
	
	/**
	 * La fecha desde del requerimiento se puede elegir entre dos opciones:
	 * inmediatamente o fecha especifica
	 **/
	@Enumerated(EnumType.STRING)
	@Column(name="FECHA_DESDE_ENUM")
	private ExcepcionMorosidadFechaEjecucionEnum fechaDesdeEnum;

	/**
	 * se llena desde el sistema, la fecha a la cual se dereivo el requerimiento.
	 */
	@Column(name="FECHA_DERIVACION")
	private Date fechaFerivacion;
	
	/**
	 *  Completado por el Administrador que el sistema habilita 1 dia antes de la fecha 
	 *  limite en que vencen las excepciones Temporarias
	 */
	@Column(name="FECHA_VENCIMIENTO")
	private Date fechaVencimiento;
	
	/**
	 *  Completado por el Analista. Indica la cantidad de dias que duraron las excepciones 
	 *  completado automaticamente por el sistema en caso que sea una orden 
	 */
	@Column(name="DIAS_DURACION_EXCEPCION")
	private Integer diasDuracionExcepcion;
	
	/**
	 *  Indica si los dias se cuentan como dias corridos sin feriados.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="DIAS_CORRIDOS_SIN_FERIADOS")
	private SiNoEnum diasCorridosSinFeriados;


	/**
	 * @return the idCobro
	 */
	public Long getIdCobro() {
		// idCobro, idOperacion and idFactura are plain Long columns, not associations, so the rows
		// they point to are never loaded or checked through this entity.
		return idCobro;
	}

	/**
	 * @param idCobro the idCobro to set
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	/**
	 * @return the idOperacion
	 */
	public Long getIdOperacion() {
		return idOperacion;
	}

	/**
	 * @param idOperacion the idOperacion to set
	 */
	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	/**
	 * @return the idFactura
	 */
	public Long getIdFactura() {
		return idFactura;
	}

	/**
	 * @param idFactura the idFactura to set
	 */
	public void setIdFactura(Long idFactura) {
		this.idFactura = idFactura;
	}

	/**
	 * @return the idMedioPago
	 */
	public Long getIdMedioPago() {
		return idMedioPago;
	}

	/**
	 * @param idMedioPago the idMedioPago to set
	 */
	public void setIdMedioPago(Long idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	/**
	 * @return the estadoCobro
	 */
	public Estado getEstadoCobro() {
		// estadoCobro and the other @Enumerated fields are stored by constant name. Renaming or
		// removing a constant leaves rows holding the old name unable to load, so enum names
		// change only together with the stored data.
		return estadoCobro;
	}

	/**
	 * @param estadoCobro the estadoCobro to set
	 */
	public void setEstadoCobro(Estado estadoCobro) {
		this.estadoCobro = estadoCobro;
	}

	/**
	 * @return the fechaModificacionUltimoEstado
	 */
	public Date getFechaModificacionUltimoEstado() {
		// Mapped explicitly as a timestamp, so the time of day of the last state change is kept,
		// not only the date.
		return fechaModificacionUltimoEstado;
	}

	/**
	 * @param fechaModificacionUltimoEstado the fechaModificacionUltimoEstado to set
	 */
	public void setFechaModificacionUltimoEstado(
			Date fechaModificacionUltimoEstado) {
		this.fechaModificacionUltimoEstado = fechaModificacionUltimoEstado;
	}

	/**
	 * @return the tipoMedioPago
	 */
	public String getTipoMedioPago() {
		return tipoMedioPago;
	}

	/**
	 * @param tipoMedioPago the tipoMedioPago to set
	 */
	public void setTipoMedioPago(String tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	/**
	 * @return the cliente
	 */
	public String getCliente() {
		// Stored in ID_CLIENTE_LEGADO, but queries use the attribute name cliente, not the column
		// name.
		return cliente;
	}

	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	/**
	 * @return the cuenta
	 */
	public String getCuenta() {
		return cuenta;
	}

	/**
	 * @param cuenta the cuenta to set
	 */
	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	/**
	 * @return the acuerdoFacturacion
	 */
	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	/**
	 * @param acuerdoFacturacion the acuerdoFacturacion to set
	 */
	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	/**
	 * @return the sistemaOrigen
	 */
	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	/**
	 * @param sistemaOrigen the sistemaOrigen to set
	 */
	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	/**
	 * @return the tipoDocumento
	 */
	public String getTipoDocumento() {
		return tipoDocumento;
	}

	/**
	 * @param tipoDocumento the tipoDocumento to set
	 */
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	/**
	 * @return the numeroLegalComprobante
	 */
	public String getNumeroLegalComprobante() {
		return numeroLegalComprobante;
	}

	/**
	 * @param numeroLegalComprobante the numeroLegalComprobante to set
	 */
	public void setNumeroLegalComprobante(String numeroLegalComprobante) {
		this.numeroLegalComprobante = numeroLegalComprobante;
	}

	/**
	 * @return the numeroReferencia
	 */
	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	/**
	 * @param numeroReferencia the numeroReferencia to set
	 */
	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	/**
	 * @return the tipoRemanente
	 */
	public Long getTipoRemanente() {
		return tipoRemanente;
	}

	/**
	 * @param tipoRemanente the tipoRemanente to set
	 */
	public void setTipoRemanente(Long tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	/**
	 * @return the fechaRemanente
	 */
	public Date getFechaRemanente() {
		return fechaRemanente;
	}

	/**
	 * @param fechaRemanente the fechaRemanente to set
	 */
	public void setFechaRemanente(Date fechaRemanente) {
		this.fechaRemanente = fechaRemanente;
	}
	
	/**
	 * @return the idValor
	 */
	public String getIdValor() {
		return idValor;
	}

	/**
	 * @param idValor the idValor to set
	 */
	public void setIdValor(String idValor) {
		this.idValor = idValor;
	}

	/**
	 * @return the sociedad
	 */
	public String getSociedad() {
		return sociedad;
	}

	/**
	 * @param sociedad the sociedad to set
	 */
	public void setSociedad(String sociedad) {
		this.sociedad = sociedad;
	}

	/**
	 * @return the proveedor
	 */
	public String getProveedor() {
		return proveedor;
	}

	/**
	 * @param proveedor the proveedor to set
	 */
	public void setProveedor(String proveedor) {
		this.proveedor = proveedor;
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
		// Kept as text, so the value is stored exactly as given, including leading zeros and any
		// separators.
		this.cuit = cuit;
	}

	/**
	 * @return the ejercicioFiscalSAP
	 */
	public Integer getEjercicioFiscalSAP() {
		return ejercicioFiscalSAP;
	}

	/**
	 * @param ejercicioFiscalSAP the ejercicioFiscalSAP to set
	 */
	public void setEjercicioFiscalSAP(Integer ejercicioFiscalSAP) {
		this.ejercicioFiscalSAP = ejercicioFiscalSAP;
	}

	/**
	 * @return the numeroDocumentoSAP
	 */
	public String getNumeroDocumentoSAP() {
		return numeroDocumentoSAP;
	}

	/**
	 * @param numeroDocumentoSAP the numeroDocumentoSAP to set
	 */
	public void setNumeroDocumentoSAP(String numeroDocumentoSAP) {
		this.numeroDocumentoSAP = numeroDocumentoSAP;
	}

	/**
	 * @return the posicionDocumentoSAP
	 */
	public Integer getPosicionDocumentoSAP() {
		return posicionDocumentoSAP;
	}

	/**
	 * @param posicionDocumentoSAP the posicionDocumentoSAP to set
	 */
	public void setPosicionDocumentoSAP(Integer posicionDocumentoSAP) {
		this.posicionDocumentoSAP = posicionDocumentoSAP;
	}

	/**
	 * @return the monedaOrigenDocumento
	 */
	public MonedaEnum getMonedaOrigenDocumento() {
		return monedaOrigenDocumento;
	}

	/**
	 * @param monedaOrigenDocumento the monedaOrigenDocumento to set
	 */
	public void setMonedaOrigenDocumento(MonedaEnum monedaOrigenDocumento) {
		this.monedaOrigenDocumento = monedaOrigenDocumento;
	}

	/**
	 * @return the impExcepMonedaOrigenDoc
	 */
	public BigDecimal getImpExcepMonedaOrigenDoc() {
		// The amount is expressed in monedaOrigenDocumento, so read and set the two together.
		// Compare amounts with compareTo, since BigDecimal equals also checks scale: 10.0 and
		// 10.00 are not equal.
		return impExcepMonedaOrigenDoc;
	}

	/**
	 * @param impExcepMonedaOrigenDoc the impExcepMonedaOrigenDoc to set
	 */
	public void setImpExcepMonedaOrigenDoc(BigDecimal impExcepMonedaOrigenDoc) {
		this.impExcepMonedaOrigenDoc = impExcepMonedaOrigenDoc;
	}

	public Long getReferencia_excepcion() {
		return Referencia_excepcion;
	}

	public void setReferencia_excepcion(Long referencia_excepcion) {
		Referencia_excepcion = referencia_excepcion;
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
	 * @return the tipoExcepcion
	 */
	public TipoExcepcionEnum getTipoExcepcion() {
		return tipoExcepcion;
	}

	/**
	 * @param tipoExcepcion the tipoExcepcion to set
	 */
	public void setTipoExcepcion(TipoExcepcionEnum tipoExcepcion) {
		this.tipoExcepcion = tipoExcepcion;
	}

	/**
	 * @return the fechaCreacion
	 */
	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * @param fechaCreacion the fechaCreacion to set
	 */
	public void setFechaCreacion(Date fechaCreacion) {
		// Date setters keep the caller's object, not a copy, so mutating that Date afterwards also
		// changes this entity's state.
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * @return the fechaDesdeEnum
	 */
	public ExcepcionMorosidadFechaEjecucionEnum getFechaDesdeEnum() {
		return fechaDesdeEnum;
	}

	/**
	 * @param fechaDesdeEnum the fechaDesdeEnum to set
	 */
	public void setFechaDesdeEnum(
			ExcepcionMorosidadFechaEjecucionEnum fechaDesdeEnum) {
		this.fechaDesdeEnum = fechaDesdeEnum;
	}

	/**
	 * @return the fechaFerivacion
	 */
	public Date getFechaFerivacion() {
		// JPQL refers to this attribute as fechaFerivacion, while the mapped column is
		// FECHA_DERIVACION.
		return fechaFerivacion;
	}

	/**
	 * @param fechaFerivacion the fechaFerivacion to set
	 */
	public void setFechaFerivacion(Date fechaFerivacion) {
		this.fechaFerivacion = fechaFerivacion;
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
	 * @return the diasDuracionExcepcion
	 */
	public Integer getDiasDuracionExcepcion() {
		// Wrapper type, so the value is null while the column is empty, and unboxing it into an
		// int then throws NullPointerException.
		return diasDuracionExcepcion;
	}

	/**
	 * @param diasDuracionExcepcion the diasDuracionExcepcion to set
	 */
	public void setDiasDuracionExcepcion(Integer diasDuracionExcepcion) {
		this.diasDuracionExcepcion = diasDuracionExcepcion;
	}

	/**
	 * @return the diasCorridosSinFeriados
	 */
	public SiNoEnum getDiasCorridosSinFeriados() {
		// Null means unset and is distinct from every SiNoEnum constant, so checks on this value
		// must handle null on their own.
		return diasCorridosSinFeriados;
	}

	/**
	 * @param diasCorridosSinFeriados the diasCorridosSinFeriados to set
	 */
	public void setDiasCorridosSinFeriados(SiNoEnum diasCorridosSinFeriados) {
		this.diasCorridosSinFeriados = diasCorridosSinFeriados;
	}

	/**
	 * Stored in its own column and never derived from idTransaccion here, so the two can disagree
	 * unless the caller sets both.
	 */
	public String getNumeroTransaccionFormateado() {
		return numeroTransaccionFormateado;
	}

	public void setNumeroTransaccionFormateado(String numeroTransaccionFormateado) {
		this.numeroTransaccionFormateado = numeroTransaccionFormateado;
	}
	
	
}
