/*
 * Maps one row of SHV_COB_ED_DOCUMENTO_CAP to a JPA entity with a sequence-generated Long id. The
 * lazily loaded otrosMedioPago association points each row to a ShvCobEdOtrosMedioPago, matched on
 * the column pair ID_MEDIO_PAGO and ID_COBRO. The remaining fields copy columns one to one: enums
 * by constant name, some amounts as BigDecimal and others as text, dates as java.util.Date.
 * Getters and setters only read and assign, so every consistency rule among amounts, currencies
 * and rates is the caller's to keep.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRenglonSapEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_DOCUMENTO_CAP.
 */
@Entity
@Table(name = "SHV_COB_ED_DOCUMENTO_CAP")
public class ShvCobEdDocumentoCap extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The provider assigns this id from SEQ_SHV_COB_ED_DOCUMENTO_CAP when the entity is persisted,
	 * so a new instance holds null until then. allocationSize 1 makes each insert take exactly one
	 * sequence value instead of reserving a block in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_ED_DOCUMENTO_CAP")
	@SequenceGenerator(name = "SEQ_SHV_COB_ED_DOCUMENTO_CAP", sequenceName = "SEQ_SHV_COB_ED_DOCUMENTO_CAP", allocationSize = 1)
	@Column(name = "ID_DOCUMENTO_CAP")
	private Long idDocumentoCap;

	/**
	 * The two join columns form a composite reference: ID_MEDIO_PAGO and ID_COBRO must together
	 * match one ShvCobEdOtrosMedioPago row. LAZY defers loading the target until first use, which
	 * may fail after the persistence context that loaded this entity has closed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ID_MEDIO_PAGO", referencedColumnName = "ID_MEDIO_PAGO"), @JoinColumn(name = "ID_COBRO", referencedColumnName = "ID_COBRO") })
	private ShvCobEdOtrosMedioPago otrosMedioPago;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * Plain text, whereas ShvCobEdDebito maps its SOCIEDAD column to SociedadEnum; no conversion
	 * between the two forms happens here.
	 */
	@Column(name = "ID_SOCIEDAD")
	private String idSociedad;

	@Column(name = "ID_PROVEEDOR")
	private String idProveedor;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_RENGLON")
	private TipoRenglonSapEnum tipoRenglon;

	/**
	 * Stored by constant name of TipoDocumentoCapEnum; renaming a constant breaks reading the rows
	 * that hold the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_DOC_SAP")
	private TipoDocumentoCapEnum claseDocSAP;

	/**
	 * Number, position, ejercicio fiscal and mes fiscal are all text, so leading zeros are kept
	 * and ordering with compareTo is lexical: "10" sorts before "9".
	 */
	@Column(name = "NUMERO_DOC_SAP")
	private String numeroDocSAP;

	@Column(name = "POSICION_DOC_SAP")
	private String posicionDocSAP;

	@Column(name = "EJERCICIO_FISCAL_DOC_SAP")
	private String ejercicioFiscalDocSAP;

	@Column(name = "MES_FISCAL_DOC_SAP")
	private String mesFiscalDocSap;

	/**
	 * The _VINCULADO and _VINC columns form a separate number, position and ejercicio group with
	 * no month column, and they are set independently of the fields above.
	 */
	@Column(name = "NUMERO_DOC_SAP_VINCULADO")
	private String numeroDocSAPVinculado;

	@Column(name = "POSICION_DOC_SAP_VINCULADO")
	private String posicionDocSAPVinculado;

	/**
	 * The column abbreviates to EJERCICIO_FISC_DOC_SAP_VINC while the field is the long form; JPQL
	 * must use the field name.
	 */
	@Column(name = "EJERCICIO_FISC_DOC_SAP_VINC")
	private String ejercicioFiscalDocSAPVinculado;

	@Column(name = "NUMERO_LEGAL_DOC_PROVEEDOR")
	private String numeroLegalDocProveedor;

	/**
	 * Each Date setter here keeps the caller's object and each getter returns it, so changing it
	 * in place changes this entity and can change what the next flush writes.
	 */
	@Column(name = "FECHA_DOC_PROVEEDOR")
	private Date fechaDocProveedor;

	@Column(name = "FECHA_REGISTRO_SAP")
	private Date fechaRegistroSAP;

	@Column(name = "FECHA_CONTABLE_DOC_SAP")
	private Date fechaContableDocSAP;

	@Column(name = "FECHA_BASE")
	private Date fechaBase;

	@Column(name = "FECHA_TIPO_CAMBIO")
	private Date fechaTipoCambio;

	/**
	 * monedaDocProveedor and monedaLocal are independent MonedaEnum columns; neither one drives
	 * any amount field, and nothing here requires them to match or differ.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_DOC_PROVEEDOR")
	private MonedaEnum monedaDocProveedor;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_LOCAL")
	private MonedaEnum monedaLocal;

	/**
	 * importeDoc and importeDocMonedaDoc are BigDecimal, so compare them with compareTo. new
	 * BigDecimal("2.50").equals(new BigDecimal("2.5")) is false, while compareTo returns 0.
	 */
	@Column(name = "IMPORTE_DOC")
	private BigDecimal importeDoc;

	@Column(name = "IMPORTE_DOC_MONEDA_DOC")
	private BigDecimal importeDocMonedaDoc;

	/**
	 * From here through impTotalDocUSD the amounts are String columns, not BigDecimal. Any
	 * arithmetic or numeric comparison needs parsing first, and the text keeps whatever format the
	 * writer stored.
	 */
	@Column(name = "IMP_DOC_PES")
	private String impDocPES;

	@Column(name = "IMP_DOC_USD")
	private String impDocUSD;

	@Column(name = "IMP_TOTAL_DOC_MONEDA_DOC")
	private String impTotalDocMonedaDoc;

	@Column(name = "IMP_TOTAL_DOC_MONEDA_LOCAL")
	private String impTotalDocMonedaLocal;

	@Column(name = "IMP_TOTAL_DOC_PES")
	private String impTotalDocPES;

	@Column(name = "IMP_TOTAL_DOC_USD")
	private String impTotalDocUSD;

	/**
	 * The remaining amount and rate fields return to BigDecimal; their names are long forms of
	 * abbreviated columns such as IMP_RENGLON_MON_DOL_FEC_EMIS, and only the field names work in
	 * JPQL.
	 */
	@Column(name = "IMP_RENGLON_MON_DOL_FEC_EMIS")
	private BigDecimal importeRenglonMonedaDolarAFechaEmision;

	@Column(name = "IMP_TOT_MON_ORI_DOC_BLOQ_PES")
	private BigDecimal importeTotalMonedaOrigenDocumentosBloqueoPesos;

	@Column(name = "SALDO_PES_COB_DOC_BLOQ_NO_PES")
	private BigDecimal saldoPesificadoCobroDocumentosBloqueoNoPesos;

	@Column(name = "SALDO_PES_EMI_DOC_BLOQ_NO_PES")
	private BigDecimal saldoPesificadoEmisionDocumentosBloqueoNoPesos;

	/**
	 * tipoCambioRegistradoSAP and tipoDeCambioAFechaTipoCambio are independent rates; setting
	 * either leaves every amount field, and fechaTipoCambio, unchanged.
	 */
	@Column(name = "TIPO_CAMBIO_REGISTRADO_SAP")
	private BigDecimal tipoCambioRegistradoSAP;

	@Column(name = "TIPO_CAMBIO_A_FECHA_TIPO_CAMB")
	private BigDecimal tipoDeCambioAFechaTipoCambio;

	/**
	 * claveRef and claveRef2 are separate free-text columns with no format check.
	 */
	@Column(name = "CLAVE_REF")
	private String claveRef;

	@Column(name = "CLAVE_REF_2")
	private String claveRef2;

	@Column(name = "CLAVE_CONTABILIZACION_SAP")
	private String claveContabilizacionSAP;

	@Column(name = "ASIGNACION")
	private String asignacion;

	@Column(name = "TEXTO_POSICION")
	private String textoPosicion;

	@Column(name = "DIVISION")
	private String division;

	@Column(name = "COND_PAGO")
	private String condPago;

	@Column(name = "VIA_PAGO")
	private String viaPago;

	/**
	 * Stored by constant name of EstadoBloqueoSapEnum; descripcionBloqueo below is free text kept
	 * separately and is never derived from this value.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "BLOQUEO_PAGO")
	private EstadoBloqueoSapEnum bloqueoPago;

	@Column(name = "DESCRIPCION_BLOQUEO")
	private String descripcionBloqueo;

	@Column(name = "INDICADOR")
	private String indicador;

	/**
	 * Text rather than an enum, so any string is stored as given.
	 */
	@Column(name = "ESTADO_DOC_SAP")
	private String estadoDocSAP;

	/**
	 * Same column name and SiNoEnum type as checkSinDiferenciaCambio in ShvCobEdDebito, but each
	 * entity maps the column of its own table.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_SIN_DIFERENCIA_CAMBIO")
	private SiNoEnum checkSinDiferenciaCambio;

	/**
	 * Text, while idDocumentoCap is a Long, so matching one against the other needs a conversion.
	 */
	@Column(name = "ID_CAP_REFERENCIA")
	private String idCapReferencia;

	/**
	 * Returns null on a new instance until persist has taken the next sequence value.
	 */
	public Long getIdDocumentoCap() {
		return idDocumentoCap;
	}

	public void setIdDocumentoCap(Long idDocumentoCap) {
		this.idDocumentoCap = idDocumentoCap;
	}

	/**
	 * Using members of the returned object can trigger the deferred LAZY load, so call it while
	 * the persistence context is still open.
	 */
	public ShvCobEdOtrosMedioPago getOtrosMedioPago() {
		return otrosMedioPago;
	}

	/**
	 * The ID_MEDIO_PAGO and ID_COBRO written for this row come from the object set here, taking
	 * effect on the next flush.
	 */
	public void setOtrosMedioPago(ShvCobEdOtrosMedioPago otrosMedioPago) {
		this.otrosMedioPago = otrosMedioPago;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getIdSociedad() {
		return idSociedad;
	}

	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}

	public String getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(String idProveedor) {
		this.idProveedor = idProveedor;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public TipoRenglonSapEnum getTipoRenglon() {
		return tipoRenglon;
	}

	public void setTipoRenglon(TipoRenglonSapEnum tipoRenglon) {
		this.tipoRenglon = tipoRenglon;
	}

	public TipoDocumentoCapEnum getClaseDocSAP() {
		return claseDocSAP;
	}

	public void setClaseDocSAP(TipoDocumentoCapEnum claseDocSAP) {
		this.claseDocSAP = claseDocSAP;
	}

	public String getNumeroDocSAP() {
		return numeroDocSAP;
	}

	public void setNumeroDocSAP(String numeroDocSAP) {
		this.numeroDocSAP = numeroDocSAP;
	}

	public String getPosicionDocSAP() {
		return posicionDocSAP;
	}

	public void setPosicionDocSAP(String posicionDocSAP) {
		this.posicionDocSAP = posicionDocSAP;
	}

	public String getEjercicioFiscalDocSAP() {
		return ejercicioFiscalDocSAP;
	}

	public void setEjercicioFiscalDocSAP(String ejercicioFiscalDocSAP) {
		this.ejercicioFiscalDocSAP = ejercicioFiscalDocSAP;
	}

	public String getMesFiscalDocSap() {
		return mesFiscalDocSap;
	}

	public void setMesFiscalDocSap(String mesFiscalDocSap) {
		this.mesFiscalDocSap = mesFiscalDocSap;
	}

	public String getNumeroDocSAPVinculado() {
		return numeroDocSAPVinculado;
	}

	public void setNumeroDocSAPVinculado(String numeroDocSAPVinculado) {
		this.numeroDocSAPVinculado = numeroDocSAPVinculado;
	}

	public String getPosicionDocSAPVinculado() {
		return posicionDocSAPVinculado;
	}

	public void setPosicionDocSAPVinculado(String posicionDocSAPVinculado) {
		this.posicionDocSAPVinculado = posicionDocSAPVinculado;
	}

	public String getEjercicioFiscalDocSAPVinculado() {
		return ejercicioFiscalDocSAPVinculado;
	}

	public void setEjercicioFiscalDocSAPVinculado(String ejercicioFiscalDocSAPVinculado) {
		this.ejercicioFiscalDocSAPVinculado = ejercicioFiscalDocSAPVinculado;
	}

	public String getNumeroLegalDocProveedor() {
		return numeroLegalDocProveedor;
	}

	public void setNumeroLegalDocProveedor(String numeroLegalDocProveedor) {
		this.numeroLegalDocProveedor = numeroLegalDocProveedor;
	}

	public Date getFechaDocProveedor() {
		return fechaDocProveedor;
	}

	/**
	 * Stores the given reference itself; pass a fresh Date if the caller goes on changing its own.
	 */
	public void setFechaDocProveedor(Date fechaDocProveedor) {
		this.fechaDocProveedor = fechaDocProveedor;
	}

	public Date getFechaRegistroSAP() {
		return fechaRegistroSAP;
	}

	public void setFechaRegistroSAP(Date fechaRegistroSAP) {
		this.fechaRegistroSAP = fechaRegistroSAP;
	}

	public Date getFechaContableDocSAP() {
		return fechaContableDocSAP;
	}

	public void setFechaContableDocSAP(Date fechaContableDocSAP) {
		this.fechaContableDocSAP = fechaContableDocSAP;
	}

	public Date getFechaBase() {
		return fechaBase;
	}

	public void setFechaBase(Date fechaBase) {
		this.fechaBase = fechaBase;
	}

	public Date getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(Date fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public MonedaEnum getMonedaDocProveedor() {
		return monedaDocProveedor;
	}

	public void setMonedaDocProveedor(MonedaEnum monedaDocProveedor) {
		this.monedaDocProveedor = monedaDocProveedor;
	}

	public MonedaEnum getMonedaLocal() {
		return monedaLocal;
	}

	public void setMonedaLocal(MonedaEnum monedaLocal) {
		this.monedaLocal = monedaLocal;
	}

	public BigDecimal getImporteDoc() {
		return importeDoc;
	}

	/**
	 * BigDecimal is immutable, so unlike the Date setters, the caller cannot later change the
	 * stored amount through the reference it passed.
	 */
	public void setImporteDoc(BigDecimal importeDoc) {
		this.importeDoc = importeDoc;
	}

	public BigDecimal getImporteDocMonedaDoc() {
		return importeDocMonedaDoc;
	}

	public void setImporteDocMonedaDoc(BigDecimal importeDocMonedaDoc) {
		this.importeDocMonedaDoc = importeDocMonedaDoc;
	}

	public String getImpDocPES() {
		return impDocPES;
	}

	/**
	 * Accepts any text, including strings that are not numbers; no parsing or validation happens.
	 */
	public void setImpDocPES(String impDocPES) {
		this.impDocPES = impDocPES;
	}

	public String getImpDocUSD() {
		return impDocUSD;
	}

	public void setImpDocUSD(String impDocUSD) {
		this.impDocUSD = impDocUSD;
	}

	public String getImpTotalDocMonedaDoc() {
		return impTotalDocMonedaDoc;
	}

	public void setImpTotalDocMonedaDoc(String impTotalDocMonedaDoc) {
		this.impTotalDocMonedaDoc = impTotalDocMonedaDoc;
	}

	public String getImpTotalDocMonedaLocal() {
		return impTotalDocMonedaLocal;
	}

	public void setImpTotalDocMonedaLocal(String impTotalDocMonedaLocal) {
		this.impTotalDocMonedaLocal = impTotalDocMonedaLocal;
	}

	public String getImpTotalDocPES() {
		return impTotalDocPES;
	}

	public void setImpTotalDocPES(String impTotalDocPES) {
		this.impTotalDocPES = impTotalDocPES;
	}

	public String getImpTotalDocUSD() {
		return impTotalDocUSD;
	}

	public void setImpTotalDocUSD(String impTotalDocUSD) {
		this.impTotalDocUSD = impTotalDocUSD;
	}

	public BigDecimal getImporteRenglonMonedaDolarAFechaEmision() {
		return importeRenglonMonedaDolarAFechaEmision;
	}

	public void setImporteRenglonMonedaDolarAFechaEmision(BigDecimal importeRenglonMonedaDolarAFechaEmision) {
		this.importeRenglonMonedaDolarAFechaEmision = importeRenglonMonedaDolarAFechaEmision;
	}

	public BigDecimal getImporteTotalMonedaOrigenDocumentosBloqueoPesos() {
		return importeTotalMonedaOrigenDocumentosBloqueoPesos;
	}

	public void setImporteTotalMonedaOrigenDocumentosBloqueoPesos(BigDecimal importeTotalMonedaOrigenDocumentosBloqueoPesos) {
		this.importeTotalMonedaOrigenDocumentosBloqueoPesos = importeTotalMonedaOrigenDocumentosBloqueoPesos;
	}

	public BigDecimal getSaldoPesificadoCobroDocumentosBloqueoNoPesos() {
		return saldoPesificadoCobroDocumentosBloqueoNoPesos;
	}

	public void setSaldoPesificadoCobroDocumentosBloqueoNoPesos(BigDecimal saldoPesificadoCobroDocumentosBloqueoNoPesos) {
		this.saldoPesificadoCobroDocumentosBloqueoNoPesos = saldoPesificadoCobroDocumentosBloqueoNoPesos;
	}

	public BigDecimal getSaldoPesificadoEmisionDocumentosBloqueoNoPesos() {
		return saldoPesificadoEmisionDocumentosBloqueoNoPesos;
	}

	public void setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(BigDecimal saldoPesificadoEmisionDocumentosBloqueoNoPesos) {
		this.saldoPesificadoEmisionDocumentosBloqueoNoPesos = saldoPesificadoEmisionDocumentosBloqueoNoPesos;
	}

	public BigDecimal getTipoCambioRegistradoSAP() {
		return tipoCambioRegistradoSAP;
	}

	public void setTipoCambioRegistradoSAP(BigDecimal tipoCambioRegistradoSAP) {
		this.tipoCambioRegistradoSAP = tipoCambioRegistradoSAP;
	}

	public BigDecimal getTipoDeCambioAFechaTipoCambio() {
		return tipoDeCambioAFechaTipoCambio;
	}

	public void setTipoDeCambioAFechaTipoCambio(BigDecimal tipoDeCambioAFechaTipoCambio) {
		this.tipoDeCambioAFechaTipoCambio = tipoDeCambioAFechaTipoCambio;
	}

	public String getClaveRef() {
		return claveRef;
	}

	public void setClaveRef(String claveRef) {
		this.claveRef = claveRef;
	}

	public String getClaveRef2() {
		return claveRef2;
	}

	public void setClaveRef2(String claveRef2) {
		this.claveRef2 = claveRef2;
	}

	public String getClaveContabilizacionSAP() {
		return claveContabilizacionSAP;
	}

	public void setClaveContabilizacionSAP(String claveContabilizacionSAP) {
		this.claveContabilizacionSAP = claveContabilizacionSAP;
	}

	public String getAsignacion() {
		return asignacion;
	}

	public void setAsignacion(String asignacion) {
		this.asignacion = asignacion;
	}

	public String getTextoPosicion() {
		return textoPosicion;
	}

	public void setTextoPosicion(String textoPosicion) {
		this.textoPosicion = textoPosicion;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getCondPago() {
		return condPago;
	}

	public void setCondPago(String condPago) {
		this.condPago = condPago;
	}

	public String getViaPago() {
		return viaPago;
	}

	public void setViaPago(String viaPago) {
		this.viaPago = viaPago;
	}

	public EstadoBloqueoSapEnum getBloqueoPago() {
		return bloqueoPago;
	}

	public void setBloqueoPago(EstadoBloqueoSapEnum bloqueoPago) {
		this.bloqueoPago = bloqueoPago;
	}

	public String getDescripcionBloqueo() {
		return descripcionBloqueo;
	}

	public void setDescripcionBloqueo(String descripcionBloqueo) {
		this.descripcionBloqueo = descripcionBloqueo;
	}

	public String getIndicador() {
		return indicador;
	}

	public void setIndicador(String indicador) {
		this.indicador = indicador;
	}

	public String getEstadoDocSAP() {
		return estadoDocSAP;
	}

	public void setEstadoDocSAP(String estadoDocSAP) {
		this.estadoDocSAP = estadoDocSAP;
	}

	public SiNoEnum getCheckSinDiferenciaCambio() {
		return checkSinDiferenciaCambio;
	}

	public void setCheckSinDiferenciaCambio(SiNoEnum checkSinDiferenciaCambio) {
		this.checkSinDiferenciaCambio = checkSinDiferenciaCambio;
	}

	public String getIdCapReferencia() {
		return idCapReferencia;
	}

	/**
	 * As with every setter here, the value is assigned unchecked; a null becomes SQL NULL on the
	 * next flush.
	 */
	public void setIdCapReferencia(String idCapReferencia) {
		this.idCapReferencia = idCapReferencia;
	}
}
