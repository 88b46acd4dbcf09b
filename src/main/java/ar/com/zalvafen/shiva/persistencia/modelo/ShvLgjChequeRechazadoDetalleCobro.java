/*
 * Holds one row of table SHV_LGJ_CHEQUE_RECHA_DET_COBRO as a JPA entity that declares no logic
 * beyond plain getters and setters. The persistence provider fills the annotated fields directly,
 * and callers read or change them through the accessors. Each row links by foreign key to one
 * ShvLgjChequeRechazado and one ShvLgjEnvioReversionesIce, and persist, merge and detach on a row
 * carry over to those linked objects. Three columns are enums stored by constant name; the rest
 * are strings, numbers, decimal amounts and dates copied as given. No setter validates, converts
 * or checks for null, so any rule about which fields must be filled lies with the code that builds
 * and saves the row.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoChequeRechazadoDetalleCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_LGJ_CHEQUE_RECHA_DET_COBRO database table.
 * 
 */
@Entity
@Table(name="SHV_LGJ_CHEQUE_RECHA_DET_COBRO")
public class ShvLgjChequeRechazadoDetalleCobro extends Modelo {
	

	/**
	 * Explicit serialization version. Java serialization rejects a stream whose stored value
	 * differs, so changing it stops instances written before the change from being read back.
	 */
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_CHEQUE_RECHA_COBRO")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_CHEQUE_RECHA_COBRO", sequenceName = "SEQ_SHV_LGJ_CHEQUE_RECHA_COBRO", allocationSize = 1)
	@Column(name = "ID_CHEQUE_RECHAZADO_COBRO", updatable = false)
	private Long idChequeRechazadoCobro;
	
	/**
	 * Owning side of the link to the rejected cheque, stored in ID_CHEQUE_RECHAZADO. Persisting
	 * this row also persists a new, unsaved cheque set here, and merging this row merges the
	 * cheque. REMOVE is not listed, so deleting this row leaves the cheque in place. With no fetch
	 * setting, JPA loads the cheque eagerly together with this row.
	 */
	@ManyToOne(cascade ={CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST})
	@JoinColumn(name="ID_CHEQUE_RECHAZADO", referencedColumnName="ID_CHEQUE_RECHAZADO")
	private ShvLgjChequeRechazado chequeRechazado;
	
	/**
	 * Link to a ShvLgjEnvioReversionesIce row through ID_ENVIO_REVERSION_ICE, with the same
	 * cascade and eager loading as the cheque link. A null field is written as a null foreign key.
	 */
	@ManyToOne(cascade = {CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST})
	@JoinColumn(name = "ID_ENVIO_REVERSION_ICE", referencedColumnName = "ID_ENVIO_REVERSION_ICE")
	private ShvLgjEnvioReversionesIce reversionIce;	
	
	/**
	 * Stored as the enum constant's name, not its position. Reordering constants is harmless, but
	 * renaming one leaves existing rows holding text that can no longer be read back.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="ESTADO")
	private EstadoChequeRechazadoDetalleCobroEnum estado;
	
	@Column(name="CODIGO_BANCO_EMISOR_CHEQUE")
	private String codigoBancoEmisorCheque;
	
	/**
	 * This is a wrapper Long, so a missing value is null rather than 0. The same holds for every
	 * other Long column here.
	 */
	@Column(name="ID_CLIENTE_LEGADO")
	private Long idClienteLegado;
	
	@Column(name="RAZON_SOCIAL")
	private String razonSocial;
	
	/**
	 * Also stored by constant name. Nothing in this class ties this flag to estado, so keeping the
	 * two consistent is up to callers.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="COBRO_REVERTIDO")
	private SiNoEnum cobroRevertido;
	
	@Column(name="CODIGO_BANCO_COBRO")
	private String codigoBancoCobro;
	
	@Column(name="CODIGO_TAREA")
	private String codigoDeTarea;
	
	@Column(name="CODIGO_EMPRESA_RECEPTORA")
	private String codigoEmpresaReceptora;
	
	@Column(name="CODIGO_ENTIDAD_GESTORA")
	private String codigoEntidadGestora;
	
	@Column(name="CODIGO_POSTAL_SUCURSAL")
	private String codigoPostalSucursal;
	
	@Column(name="CODIGO_OPERACION")
	private String codigoOperacion;
	
	/**
	 * Whole-number column mapped to Long. Unlike the importe fields, it cannot carry decimals.
	 */
	@Column(name="COMISION")
	private Long comision;
	
	@Column(name="CP_CLIENTE_CODIGO_BARRAS")
	private String cpClienteCodigoBarras;
	
	@Column(name="DESCRIPCION_BANCO")
	private String descripcionBanco;
	
	@Column(name="FECHA_DE_ACREDITACION")
	private Date fechaDeAcreditacion;
	
	@Column(name="FECHA_DE_COBRO")
	private Date fechaDeCobro;
	
	@Column(name="FECHA_DE_VCTO_ORIGINAL")
	private Date fechaDeVctoOriginal;
	
	@Column(name="FECHA_PETICION_REVERSION")
	private Date fechaPeticionReversion;
	
	@Column(name="FORMA_DE_PAGO_DEL_CLIENTE")
	private String formaDePagoDelCliente;
	
	@Column(name="IDENTIFICADOR_DE_PAGO")
	private Long identificadorDePago;
	
	/**
	 * Amount columns use BigDecimal with no precision or scale in the mapping, so rounding on save
	 * depends on the database column definition. No code here checks that the amounts agree with
	 * one another.
	 */
	@Column(name="IMPORTE_ABSOLUTO")
	private BigDecimal importeAbsoluto;
	
	@Column(name="IMPORTE_BONO")
	private BigDecimal importeBono;
	
	@Column(name="IMPORTE_CHEQUE")
	private BigDecimal importeCheque;
	
	@Column(name="IMPORTE_COBRADO_OREVERSAR")
	private BigDecimal importeCobradoOReversar;
	
	@Column(name="IMPORTE_COMPROBANTE")
	private BigDecimal importeComprobante;
	
	@Column(name="IMPORTE_EFECTIVO")
	private BigDecimal importeEfectivo;
	
	@Column(name="IMPORTE_ORIGINAL")
	private BigDecimal importeOriginal;
	
	@Column(name="IMPORTE_OTRAS_MONEDAS")
	private BigDecimal importeOtrasMonedas;
	
	@Column(name="MARCA_DE_AJUSTE")
	private String marcaDeAjuste;
	
	@Column(name="MARCA_DEL_PAGO")
	private String marcaDePago;
	
	/**
	 * Stored by constant name, so MONEDA holds the constant's text. Nothing in this class relates
	 * it to tipoOtrasMonedas or importeOtrasMonedas, which are plain columns.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="MONEDA")
	private MonedaEnum moneda;
	
	@Column(name="NOMBRE_BANCO_DE_COBRO")
	private String nombreBancoDeCobro;
	
	@Column(name="NOMBRE_ENTIDAD_GESTORA")
	private String nombreEntidadGestora;
	
	@Column(name="NUMERO_CHEQUE")
	private String numeroCheque;
	
	@Column(name="NUMERO_CHEQUE_COMPLETO")
	private String numeroChequeCompleto;
	
	@Column(name="NUMERO_CONVENIO")
	private Long numeroConvenio;
	
	@Column(name="NUMERO_CUOTA")
	private Long numeroCuota;
	
	@Column(name="NUMERO_DE_AGENCIA")
	private String numeroDeAgencia;
	
	@Column(name="NUMERO_DE_COMPROBANTE")
	private String numeroDeComprobante;
	
	@Column(name="NUMERO_DE_SUCURSAL_COMPLETO")
	private String numeroDeSucursalCompleto;
	
	@Column(name="NUMERO_DE_TARJETA")
	private String numeroDeTarjeta;
	
	@Column(name="NUMERO_LEGAL")
	private String numeroLegal;
	
	@Column(name="NUMERO_REFERENCIA_MIC")
	private String numeroReferenciaMic;
	
	@Column(name="PROVINCIA_DEL_COD_BARRAS")
	private String provinciaDelCodBarras;
	
	@Column(name="RECIBO")
	private String recibo;
	
	@Column(name="REFERENCIA_DEL_COMPROBANTE")
	private String referenciaDelComprobante;
	
	@Column(name="SUCURSAL_BANCO")
	private String sucursalBanco;
	
	@Column(name="TIPO_BONO")
	private String tipoBono;
	
	@Column(name="TIPO_CLIENTE_CODIGO_BARRAS")
	private String tipoClienteCodigoBarras;
	
	@Column(name="TIPO_COMPROBANTE")
	private String tipoComprobante;
	
	@Column(name="TIPO_DE_CAMBIO")
	private Long tipoDeCambio;
	
	@Column(name="TIPO_DE_FACTURACION")
	private String tipoDeFacturacion;
	
	@Column(name="TIPO_DE_LECTURA")
	private String tipoDeLectura;
	
	@Column(name="TIPO_DE_OPERACION")
	private String tipoDeOperacion;
	
	@Column(name="TIPO_DOCUMENTO_RELAC")
	private String tipoDocumentoRelac;
	
	@Column(name="TIPO_DOCUMENTO_RELAC_TOTFA")
	private String tipoDocumentoRelacTotfa;
	
	@Column(name="TIPO_OTRAS_MONEDAS")
	private String tipoOtrasMonedas;
	

	/**
	 * Null until the entity is persisted and the sequence value is assigned.
	 */
	public Long getIdChequeRechazadoCobro() {
		return this.idChequeRechazadoCobro;
	}

	/**
	 * Changes only the in-memory key. Because the column is not updatable, setting it on a row
	 * already stored does not change the stored key.
	 */
	public void setIdChequeRechazadoCobro(Long idChequeRechazadoCobro) {
		this.idChequeRechazadoCobro = idChequeRechazadoCobro;
	}

	/**
	 * Returns the cheque loaded with this row. The result is null when ID_CHEQUE_RECHAZADO is
	 * null.
	 */
	public ShvLgjChequeRechazado getChequeRechazado() {
		return chequeRechazado;
	}

	/**
	 * This side holds the foreign key, so the value set here is what ends up in
	 * ID_CHEQUE_RECHAZADO on flush. A cheque that was never saved is persisted along with this row
	 * through the PERSIST cascade.
	 */
	public void setChequeRechazado(ShvLgjChequeRechazado chequeRechazado) {
		this.chequeRechazado = chequeRechazado;
	}

	/**
	 * Any constant may be set at any time, and this class enforces no order of transitions between
	 * states.
	 */
	public EstadoChequeRechazadoDetalleCobroEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoChequeRechazadoDetalleCobroEnum estado) {
		this.estado = estado;
	}
	
	public String getCodigoBancoEmisorCheque() {
		return codigoBancoEmisorCheque;
	}

	/**
	 * The value is stored as given, with no trimming or checks.
	 */
	public void setCodigoBancoEmisorCheque(String codigoBancoEmisorCheque) {
		this.codigoBancoEmisorCheque = codigoBancoEmisorCheque;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public SiNoEnum getCobroRevertido() {
		return cobroRevertido;
	}

	public void setCobroRevertido(SiNoEnum cobroRevertido) {
		this.cobroRevertido = cobroRevertido;
	}

	public String getCodigoBancoCobro() {
		return codigoBancoCobro;
	}

	public void setCodigoBancoCobro(String codigoBancoCobro) {
		this.codigoBancoCobro = codigoBancoCobro;
	}

	public String getCodigoDeTarea() {
		return codigoDeTarea;
	}

	public void setCodigoDeTarea(String codigoDeTarea) {
		this.codigoDeTarea = codigoDeTarea;
	}

	public String getCodigoEmpresaReceptora() {
		return codigoEmpresaReceptora;
	}

	public void setCodigoEmpresaReceptora(String codigoEmpresaReceptora) {
		this.codigoEmpresaReceptora = codigoEmpresaReceptora;
	}

	public String getCodigoEntidadGestora() {
		return codigoEntidadGestora;
	}

	public void setCodigoEntidadGestora(String codigoEntidadGestora) {
		this.codigoEntidadGestora = codigoEntidadGestora;
	}

	public String getCodigoPostalSucursal() {
		return codigoPostalSucursal;
	}

	public void setCodigoPostalSucursal(String codigoPostalSucursal) {
		this.codigoPostalSucursal = codigoPostalSucursal;
	}

	public Long getComision() {
		return this.comision;
	}

	public void setComision(Long comision) {
		this.comision = comision;
	}

	public String getCpClienteCodigoBarras() {
		return this.cpClienteCodigoBarras;
	}

	public void setCpClienteCodigoBarras(String cpClienteCodigoBarras) {
		this.cpClienteCodigoBarras = cpClienteCodigoBarras;
	}

	public String getDescripcionBanco() {
		return this.descripcionBanco;
	}

	public void setDescripcionBanco(String descripcionBanco) {
		this.descripcionBanco = descripcionBanco;
	}

	/**
	 * Returns the stored Date object itself, not a copy. A caller that mutates it alters this
	 * entity, and the change may be written on the next flush. The same applies to every Date
	 * getter here.
	 */
	public Date getFechaDeAcreditacion() {
		return fechaDeAcreditacion;
	}

	/**
	 * Keeps the caller's Date instance, so later changes to that object also change this field.
	 */
	public void setFechaDeAcreditacion(Date fechaDeAcreditacion) {
		this.fechaDeAcreditacion = fechaDeAcreditacion;
	}

	public Date getFechaDeCobro() {
		return fechaDeCobro;
	}

	public void setFechaDeCobro(Date fechaDeCobro) {
		this.fechaDeCobro = fechaDeCobro;
	}

	public Date getFechaDeVctoOriginal() {
		return fechaDeVctoOriginal;
	}

	public void setFechaDeVctoOriginal(Date fechaDeVctoOriginal) {
		this.fechaDeVctoOriginal = fechaDeVctoOriginal;
	}

	public Date getFechaPeticionReversion() {
		return fechaPeticionReversion;
	}

	public void setFechaPeticionReversion(Date fechaPeticionReversion) {
		this.fechaPeticionReversion = fechaPeticionReversion;
	}

	public String getFormaDePagoDelCliente() {
		return this.formaDePagoDelCliente;
	}

	public void setFormaDePagoDelCliente(String formaDePagoDelCliente) {
		this.formaDePagoDelCliente = formaDePagoDelCliente;
	}

	public Long getIdentificadorDePago() {
		return this.identificadorDePago;
	}

	public void setIdentificadorDePago(Long identificadorDePago) {
		this.identificadorDePago = identificadorDePago;
	}

	public BigDecimal getImporteAbsoluto() {
		return importeAbsoluto;
	}

	public void setImporteAbsoluto(BigDecimal importeAbsoluto) {
		this.importeAbsoluto = importeAbsoluto;
	}

	public BigDecimal getImporteBono() {
		return importeBono;
	}

	public void setImporteBono(BigDecimal importeBono) {
		this.importeBono = importeBono;
	}

	public BigDecimal getImporteCheque() {
		return importeCheque;
	}

	public void setImporteCheque(BigDecimal importeCheque) {
		this.importeCheque = importeCheque;
	}

	public BigDecimal getImporteCobradoOReversar() {
		return importeCobradoOReversar;
	}

	/**
	 * The parameter name differs from the field only in letter case. The value goes to column
	 * IMPORTE_COBRADO_OREVERSAR.
	 */
	public void setImporteCobradoOReversar(BigDecimal importeCobradoOreversar) {
		this.importeCobradoOReversar = importeCobradoOreversar;
	}

	public BigDecimal getImporteComprobante() {
		return importeComprobante;
	}

	public void setImporteComprobante(BigDecimal importeComprobante) {
		this.importeComprobante = importeComprobante;
	}

	public BigDecimal getImporteEfectivo() {
		return importeEfectivo;
	}

	public void setImporteEfectivo(BigDecimal importeEfectivo) {
		this.importeEfectivo = importeEfectivo;
	}

	public BigDecimal getImporteOriginal() {
		return importeOriginal;
	}

	public void setImporteOriginal(BigDecimal importeOriginal) {
		this.importeOriginal = importeOriginal;
	}

	public BigDecimal getImporteOtrasMonedas() {
		return importeOtrasMonedas;
	}

	public void setImporteOtrasMonedas(BigDecimal importeOtrasMonedas) {
		this.importeOtrasMonedas = importeOtrasMonedas;
	}

	public String getMarcaDeAjuste() {
		return marcaDeAjuste;
	}

	public void setMarcaDeAjuste(String marcaDeAjuste) {
		this.marcaDeAjuste = marcaDeAjuste;
	}

	public String getMarcaDePago() {
		return marcaDePago;
	}

	public void setMarcaDePago(String marcaDePago) {
		this.marcaDePago = marcaDePago;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public String getNombreBancoDeCobro() {
		return nombreBancoDeCobro;
	}

	public void setNombreBancoDeCobro(String nombreBancoDeCobro) {
		this.nombreBancoDeCobro = nombreBancoDeCobro;
	}

	public String getNombreEntidadGestora() {
		return nombreEntidadGestora;
	}

	public void setNombreEntidadGestora(String nombreEntidadGestora) {
		this.nombreEntidadGestora = nombreEntidadGestora;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public Long getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(Long numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public Long getNumeroCuota() {
		return numeroCuota;
	}

	public void setNumeroCuota(Long numeroCuota) {
		this.numeroCuota = numeroCuota;
	}

	public String getNumeroDeAgencia() {
		return numeroDeAgencia;
	}

	public void setNumeroDeAgencia(String numeroDeAgencia) {
		this.numeroDeAgencia = numeroDeAgencia;
	}

	public String getNumeroDeComprobante() {
		return numeroDeComprobante;
	}

	public void setNumeroDeComprobante(String numeroDeComprobante) {
		this.numeroDeComprobante = numeroDeComprobante;
	}

	public String getNumeroDeSucursalCompleto() {
		return numeroDeSucursalCompleto;
	}

	public void setNumeroDeSucursalCompleto(String numeroDeSucursalCompleto) {
		this.numeroDeSucursalCompleto = numeroDeSucursalCompleto;
	}

	public String getNumeroDeTarjeta() {
		return numeroDeTarjeta;
	}

	public void setNumeroDeTarjeta(String numeroDeTarjeta) {
		this.numeroDeTarjeta = numeroDeTarjeta;
	}

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public String getProvinciaDelCodBarras() {
		return provinciaDelCodBarras;
	}

	public void setProvinciaDelCodBarras(String provinciaDelCodBarras) {
		this.provinciaDelCodBarras = provinciaDelCodBarras;
	}

	public String getRecibo() {
		return recibo;
	}

	public void setRecibo(String recibo) {
		this.recibo = recibo;
	}

	public String getReferenciaDelComprobante() {
		return referenciaDelComprobante;
	}

	public void setReferenciaDelComprobante(String referenciaDelComprobante) {
		this.referenciaDelComprobante = referenciaDelComprobante;
	}

	public String getSucursalBanco() {
		return sucursalBanco;
	}

	public void setSucursalBanco(String sucursalBanco) {
		this.sucursalBanco = sucursalBanco;
	}

	public String getTipoBono() {
		return tipoBono;
	}

	public void setTipoBono(String tipoBono) {
		this.tipoBono = tipoBono;
	}

	public String getTipoClienteCodigoBarras() {
		return tipoClienteCodigoBarras;
	}

	public void setTipoClienteCodigoBarras(String tipoClienteCodigoBarras) {
		this.tipoClienteCodigoBarras = tipoClienteCodigoBarras;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public Long getTipoDeCambio() {
		return tipoDeCambio;
	}

	public void setTipoDeCambio(Long tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
	}

	public String getTipoDeFacturacion() {
		return tipoDeFacturacion;
	}

	public void setTipoDeFacturacion(String tipoDeFacturacion) {
		this.tipoDeFacturacion = tipoDeFacturacion;
	}

	public String getTipoDeLectura() {
		return tipoDeLectura;
	}

	public void setTipoDeLectura(String tipoDeLectura) {
		this.tipoDeLectura = tipoDeLectura;
	}

	public String getTipoDeOperacion() {
		return tipoDeOperacion;
	}

	public void setTipoDeOperacion(String tipoDeOperacion) {
		this.tipoDeOperacion = tipoDeOperacion;
	}

	public String getTipoOtrasMonedas() {
		return tipoOtrasMonedas;
	}

	public void setTipoOtrasMonedas(String tipoOtrasMonedas) {
		this.tipoOtrasMonedas = tipoOtrasMonedas;
	}

	public String getCodigoOperacion() {
		return this.codigoOperacion;
	}

	public void setCodigoOperacion(String codigoOperacion) {
		this.codigoOperacion = codigoOperacion;
	}

	/**
	 * Kept separately from numeroCheque, and neither setter derives one value from the other.
	 */
	public String getNumeroChequeCompleto() {
		return this.numeroChequeCompleto;
	}

	public void setNumeroChequeCompleto(String numeroChequeCompleto) {
		this.numeroChequeCompleto = numeroChequeCompleto;
	}

	public String getTipoDocumentoRelac() {
		return this.tipoDocumentoRelac;
	}

	public void setTipoDocumentoRelac(String tipoDocumentoRelac) {
		this.tipoDocumentoRelac = tipoDocumentoRelac;
	}

	public String getTipoDocumentoRelacTotfa() {
		return this.tipoDocumentoRelacTotfa;
	}

	public void setTipoDocumentoRelacTotfa(String tipoDocumentoRelacTotfa) {
		this.tipoDocumentoRelacTotfa = tipoDocumentoRelacTotfa;
	}

	/**
	 * Null until a ShvLgjEnvioReversionesIce is set or loaded through ID_ENVIO_REVERSION_ICE.
	 */
	public ShvLgjEnvioReversionesIce getReversionIce() {
		return reversionIce;
	}

	/**
	 * Setting null clears the foreign key on the next flush without deleting the linked row, since
	 * REMOVE is not cascaded. Setting an unsaved object persists it together with this row.
	 */
	public void setReversionIce(ShvLgjEnvioReversionesIce reversionIce) {
		this.reversionIce = reversionIce;
	}

}
