/*
 * JPA entity for one detail row of a CAP document. It points back to its owning document through a
 * lazy many-to-one and carries identifying codes, dates, currencies, a block state and many
 * amounts. Most members are plain accessors. The only derived values are the two pesos amounts
 * that depend on checkSinDiferenciaCambio: each is computed on first read from either the
 * emission-date fields or the ...AFechaShiva fields, then kept in its own mapped column. Several
 * source amounts are stored as text, so these getters parse them through importe, and text that is
 * not a valid decimal makes them throw NumberFormatException.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;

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
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DOC_CAP_DETALL.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DOC_CAP_DETALL")
public class ShvCobMedioPagoDocumentoCapDetalle extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Uses its own sequence, separate from the document's, and each inserted detail consumes one
	 * value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_MED_PAG_DOC_CAP_DET")
	@SequenceGenerator(name = "SEQ_SHV_COB_MED_PAG_DOC_CAP_DET", sequenceName = "SEQ_SHV_COB_MED_PAG_DOC_CAP_DET", allocationSize = 1)
	@Column(name = "ID_DOCUMENTO_CAP_DETALLE")
	private Long idDocumentoCapDetalle;

	/**
	 * Owning side of the link: ID_MEDIO_PAGO_DOC_CAP is written from this field, so a detail added
	 * only to the document's detalle set, without setDocumentoCap, is saved with no parent. LAZY
	 * loads the document on first access, which needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_MEDIO_PAGO_DOC_CAP")
	private ShvCobMedioPagoDocumentoCap documentoCap;

	/**
	 * These repeat codes the parent document also holds, and nothing here keeps the two copies in
	 * step.
	 */
	@Column(name = "ID_SOCIEDAD")
	private String idSociedad;

	@Column(name = "ID_PROVEEDOR")
	private String idProveedor;

	/**
	 * Stored by constant name, like every enum column in this class, so the enum constants used
	 * here must keep their names for existing rows to load.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_DOCUMENTO")
	private TipoDocumentoCapEnum tipoDocumento;

	/**
	 * Number, position, fiscal year and fiscal month are text columns, so leading zeros and
	 * non-digit characters survive as stored and no numeric comparison is made on them.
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
	 * This linked-document trio mirrors the number, position and fiscal year above but has no
	 * fiscal-month counterpart.
	 */
	@Column(name = "NUMERO_DOC_SAP_VINCULADO")
	private String numeroDocSAPVinculado;

	@Column(name = "POSICION_DOC_SAP_VINCULADO")
	private String posicionDocSAPVinculado;

	@Column(name = "EJERCICIO_FISC_DOC_SAP_VINC")
	private String ejercicioFiscalDocSAPVinculado;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_DOC_PROVEEDOR")
	private MonedaEnum monedaDocProveedor;

	@Column(name = "CLAVE_REF_2")
	private String claveRef2;

	@Column(name = "INDICADOR")
	private String indicador;

	@Enumerated(EnumType.STRING)
	@Column(name = "BLOQUEO_PAGO")
	private EstadoBloqueoSapEnum bloqueoPago;

	/**
	 * BigDecimal amounts keep the scale read from the database, whereas several amounts declared
	 * further down as String hold their figures as text.
	 */
	@Column(name = "IMPORTE_REGLON_MON_ORIGEN_EMIS")
	private BigDecimal importeRenglonMonedaOrigenAFechaEmision;

	@Column(name = "IMP_RENGLON_MON_DOL_FEC_EMIS")
	private BigDecimal importeRenglonMonedaDolarAFechaEmision;

	/**
	 * Cache column filled by its getter when it is still null, then persisted like any other
	 * column. With the field-placed annotations used here, the provider reads the field directly,
	 * so a derived value is stored only if the getter ran before flush.
	 */
	@Column(name = "IMP_RENGLON_PESOS_CHECK_DIF")
	private BigDecimal importeRenglonPesosEvaluandoCheckSinDiferenciaCambio;

	/**
	 * Document-level counterpart of the row cache above, filled by the same rule from the two
	 * total-pesos text columns.
	 */
	@Column(name = "IMP_TOTAL_PESOS_CHECK_DIF")
	private BigDecimal importeTotalPesosEvaluandoCheckSinDiferenciaCambio;

	@Column(name = "IMP_APLICADO_MON_PESOS")
	private BigDecimal importeAplicadoMonedaPesos;

	@Column(name = "IMP_APLICADO_MON_DOLAR")
	private BigDecimal importeAplicadoMonedaDolar;

	/**
	 * Nullable Long; no lookup or join to a client happens through it.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Column(name = "ASIGNACION")
	private String asignacion;

	/**
	 * Decides both derived pesos amounts: only SI selects the emission-date sources, while NO and
	 * null both select the ...AFechaShiva sources.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_SIN_DIFERENCIA_CAMBIO")
	private SiNoEnum checkSinDiferenciaCambio;

	@Column(name = "CLAVE_CONTABILIZACION_SAP")
	private String claveContabilizacionSAP;

	@Column(name = "CLAVE_REF")
	private String claveRef;

	@Column(name = "COND_PAGO")
	private String condPago;

	@Column(name = "DESCRIPCION_BLOQUEO")
	private String descripcionBloqueo;

	@Column(name = "DIVISION")
	private String division;

	@Column(name = "ESTADO_DOC_SAP")
	private String estadoDocSAP;

	/**
	 * Dates are returned as the same Date object the entity holds, so changing a returned Date
	 * changes the entity's state.
	 */
	@Column(name = "FECHA_BASE")
	private Date fechaBase;

	@Column(name = "FECHA_CONTABLE_DOC_SAP")
	private Date fechaContableDocSAP;

	@Column(name = "FECHA_REGISTRO_SAP")
	private Date fechaRegistroSAP;

	@Column(name = "FECHA_TIPO_CAMBIO")
	private Date fechaTipoCambio;

	/**
	 * From here down to importeTotalDocumentoPesosAFechaShiva, every amount except
	 * importeRenglonPesosAFechaEmision is a String column. Only importeRenglonPesosAFechaShiva,
	 * importeTotalDocumentoPesosAFechaEmision and importeTotalDocumentoPesosAFechaShiva are parsed
	 * in this class, through importe.
	 */
	@Column(name = "IMP_RENGLON_MON_DOL_FEC_SHIVA")
	private String importeRenglonMonedaDolarAFechaShiva;

	/**
	 * The only emission-date pesos amount typed as BigDecimal. The row cache uses it without
	 * parsing, while the total cache relies on the text counterpart
	 * importeTotalDocumentoPesosAFechaEmision.
	 */
	@Column(name = "IMPORTE_REGLON_PESOS_FEC_EMIS")
	private BigDecimal importeRenglonPesosAFechaEmision;

	/**
	 * Text source for the row cache when the check is not SI. It must hold a plain decimal such as
	 * 1480.50, because a comma separator as in 1480,50 or any other text makes new BigDecimal
	 * throw.
	 */
	@Column(name = "IMPORTE_REGLON_PESOS_FEC_SHIVA")
	private String importeRenglonPesosAFechaShiva;

	@Column(name = "IMP_TOT_DOC_MON_DOL_FEC_SHIVA")
	private String importeTotalDocumentoMonedaDolarAFechaShiva;

	@Column(name = "IMPORTE_TOTAL_MON_ORIGEN_EMIS")
	private String importeTotalDocumentoMonedaOrigenAFechaEmision;

	@Column(name = "IMP_TOT_DOC_PESOS_FEC_EMIS")
	private String importeTotalDocumentoPesosAFechaEmision;

	@Column(name = "IMP_TOT_DOC_PESOS_FEC_SHIVA")
	private String importeTotalDocumentoPesosAFechaShiva;

	/**
	 * Stored as given; nothing in this class derives it or the two balance amounts that follow.
	 */
	@Column(name = "IMP_TOT_MON_ORI_DOC_BLO_PESOS")
	private BigDecimal importeTotalMonedaOrigenDocumentosBloqueoPesos;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_LOCAL")
	private MonedaEnum monedaLocal;

	@Column(name = "NUMERO_LEGAL_DOC_PROVEEDOR")
	private String numeroLegalDocProveedor;

	@Column(name = "SALDO_PES_COBRO_DOC_NO_PESOS")
	private BigDecimal saldoPesificadoCobroDocumentosBloqueoNoPesos;

	@Column(name = "SALDO_PES_EMI_DOC_NO_PESOS")
	private BigDecimal saldoPesificadoEmisionDocumentosBloqueoNoPesos;

	@Column(name = "TEXTO_POSICION")
	private String textoPosicion;

	/**
	 * Two exchange-rate columns kept side by side; this class applies neither of them to any
	 * amount.
	 */
	@Column(name = "TIPO_CAMBIO_REGISTRADO_SAP")
	private BigDecimal tipoCambioRegistradoSAP;

	@Column(name = "TIPO_CAMBIO_A_FECH_TIPO_CAMBIO")
	private BigDecimal tipoDeCambioAFechaTipoCambio;

	@Column(name = "VIA_PAGO")
	private String viaPago;

	public Long getIdDocumentoCapDetalle() {
		return idDocumentoCapDetalle;
	}

	public void setIdDocumentoCapDetalle(Long idDocumentoCapDetalle) {
		this.idDocumentoCapDetalle = idDocumentoCapDetalle;
	}

	public ShvCobMedioPagoDocumentoCap getDocumentoCap() {
		return documentoCap;
	}

	/**
	 * Sets only this side of the link and does not add the row to the document's detalle set, so
	 * the in-memory set stays stale until it is updated too or the document is reloaded.
	 */
	public void setDocumentoCap(ShvCobMedioPagoDocumentoCap documentoCap) {
		this.documentoCap = documentoCap;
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

	public TipoDocumentoCapEnum getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumentoCapEnum tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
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

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public MonedaEnum getMonedaDocProveedor() {
		return monedaDocProveedor;
	}

	public void setMonedaDocProveedor(MonedaEnum monedaDocProveedor) {
		this.monedaDocProveedor = monedaDocProveedor;
	}

	public String getClaveRef2() {
		return claveRef2;
	}

	public void setClaveRef2(String claveRef2) {
		this.claveRef2 = claveRef2;
	}

	public String getIndicador() {
		return indicador;
	}

	public void setIndicador(String indicador) {
		this.indicador = indicador;
	}

	public EstadoBloqueoSapEnum getBloqueoPago() {
		return bloqueoPago;
	}

	public void setBloqueoPago(EstadoBloqueoSapEnum bloqueoPago) {
		this.bloqueoPago = bloqueoPago;
	}

	public BigDecimal getImporteRenglonMonedaOrigenAFechaEmision() {
		return importeRenglonMonedaOrigenAFechaEmision;
	}

	public void setImporteRenglonMonedaOrigenAFechaEmision(BigDecimal importeRenglonMonedaOrigenAFechaEmision) {
		this.importeRenglonMonedaOrigenAFechaEmision = importeRenglonMonedaOrigenAFechaEmision;
	}

	public BigDecimal getImporteRenglonMonedaDolarAFechaEmision() {
		return importeRenglonMonedaDolarAFechaEmision;
	}

	public void setImporteRenglonMonedaDolarAFechaEmision(BigDecimal importeRenglonMonedaDolarAFechaEmision) {
		this.importeRenglonMonedaDolarAFechaEmision = importeRenglonMonedaDolarAFechaEmision;
	}

	/**
	 * Importe en pesos del renglon segun su check sin diferencia de cambio: a la fecha de emision
	 * si esta marcado, a la fecha Shiva si no. Se toma una vez y se guarda con el renglon.
	 */
	public BigDecimal getImporteRenglonPesosEvaluandoCheckSinDiferenciaCambio() {
		// Computes only while the cache is null, so a stored value, including one loaded from the
		// table, wins over the sources. After changing the check or a source, call the setter with
		// null to force a recompute. If the chosen source is also null, the result stays null and
		// every call tries again.
		if (importeRenglonPesosEvaluandoCheckSinDiferenciaCambio == null) {
			// SiNoEnum.SI.equals treats a null check as not SI. For example, a check of SI with
			// importeRenglonPesosAFechaEmision at 1500.00 gives 1500.00, while a check of NO with
			// importeRenglonPesosAFechaShiva holding "1480.50" gives 1480.50, parsed by importe.
			importeRenglonPesosEvaluandoCheckSinDiferenciaCambio = SiNoEnum.SI.equals(checkSinDiferenciaCambio)
					? importeRenglonPesosAFechaEmision : importe(importeRenglonPesosAFechaShiva);
		}
		return importeRenglonPesosEvaluandoCheckSinDiferenciaCambio;
	}

	/**
	 * Overwrites the cache directly; passing null lets the next get recompute from the current
	 * check and sources.
	 */
	public void setImporteRenglonPesosEvaluandoCheckSinDiferenciaCambio(BigDecimal importeRenglonPesosEvaluandoCheckSinDiferenciaCambio) {
		this.importeRenglonPesosEvaluandoCheckSinDiferenciaCambio = importeRenglonPesosEvaluandoCheckSinDiferenciaCambio;
	}

	/**
	 * Importe total en pesos del documento, con el mismo criterio que el del renglon.
	 */
	public BigDecimal getImporteTotalPesosEvaluandoCheckSinDiferenciaCambio() {
		// Same cache rule as for the row amount: a non-null value is returned untouched, and a
		// null source leaves the cache null for the next call.
		if (importeTotalPesosEvaluandoCheckSinDiferenciaCambio == null) {
			// Both candidates are text here, so the choice is made first and importe parses only
			// the chosen one, which means a malformed value that is not chosen never throws. For
			// example, a check of SI with importeTotalDocumentoPesosAFechaEmision holding
			// "12000.00" gives 12000.00, whatever importeTotalDocumentoPesosAFechaShiva holds.
			importeTotalPesosEvaluandoCheckSinDiferenciaCambio = importe(SiNoEnum.SI.equals(checkSinDiferenciaCambio)
					? importeTotalDocumentoPesosAFechaEmision : importeTotalDocumentoPesosAFechaShiva);
		}
		return importeTotalPesosEvaluandoCheckSinDiferenciaCambio;
	}

	/**
	 * Maps null to null instead of throwing. Any other text goes to the BigDecimal(String)
	 * constructor, which throws NumberFormatException for text that is not a decimal number and
	 * keeps the written scale, so "10.50" has scale 2.
	 */
	private static BigDecimal importe(String importe) {
		return importe == null ? null : new BigDecimal(importe);
	}

	/**
	 * Same as the row setter: passing null clears the cache for the total so the next get
	 * recomputes it.
	 */
	public void setImporteTotalPesosEvaluandoCheckSinDiferenciaCambio(BigDecimal importeTotalPesosEvaluandoCheckSinDiferenciaCambio) {
		this.importeTotalPesosEvaluandoCheckSinDiferenciaCambio = importeTotalPesosEvaluandoCheckSinDiferenciaCambio;
	}

	public BigDecimal getImporteAplicadoMonedaPesos() {
		return importeAplicadoMonedaPesos;
	}

	public void setImporteAplicadoMonedaPesos(BigDecimal importeAplicadoMonedaPesos) {
		this.importeAplicadoMonedaPesos = importeAplicadoMonedaPesos;
	}

	public BigDecimal getImporteAplicadoMonedaDolar() {
		return importeAplicadoMonedaDolar;
	}

	public void setImporteAplicadoMonedaDolar(BigDecimal importeAplicadoMonedaDolar) {
		this.importeAplicadoMonedaDolar = importeAplicadoMonedaDolar;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getAsignacion() {
		return asignacion;
	}

	public void setAsignacion(String asignacion) {
		this.asignacion = asignacion;
	}

	public SiNoEnum getCheckSinDiferenciaCambio() {
		return checkSinDiferenciaCambio;
	}

	public void setCheckSinDiferenciaCambio(SiNoEnum checkSinDiferenciaCambio) {
		this.checkSinDiferenciaCambio = checkSinDiferenciaCambio;
	}

	public String getClaveContabilizacionSAP() {
		return claveContabilizacionSAP;
	}

	public void setClaveContabilizacionSAP(String claveContabilizacionSAP) {
		this.claveContabilizacionSAP = claveContabilizacionSAP;
	}

	public String getClaveRef() {
		return claveRef;
	}

	public void setClaveRef(String claveRef) {
		this.claveRef = claveRef;
	}

	public String getCondPago() {
		return condPago;
	}

	public void setCondPago(String condPago) {
		this.condPago = condPago;
	}

	public String getDescripcionBloqueo() {
		return descripcionBloqueo;
	}

	public void setDescripcionBloqueo(String descripcionBloqueo) {
		this.descripcionBloqueo = descripcionBloqueo;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getEstadoDocSAP() {
		return estadoDocSAP;
	}

	public void setEstadoDocSAP(String estadoDocSAP) {
		this.estadoDocSAP = estadoDocSAP;
	}

	public Date getFechaBase() {
		return fechaBase;
	}

	public void setFechaBase(Date fechaBase) {
		this.fechaBase = fechaBase;
	}

	public Date getFechaContableDocSAP() {
		return fechaContableDocSAP;
	}

	public void setFechaContableDocSAP(Date fechaContableDocSAP) {
		this.fechaContableDocSAP = fechaContableDocSAP;
	}

	public Date getFechaRegistroSAP() {
		return fechaRegistroSAP;
	}

	public void setFechaRegistroSAP(Date fechaRegistroSAP) {
		this.fechaRegistroSAP = fechaRegistroSAP;
	}

	public Date getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(Date fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public String getImporteRenglonMonedaDolarAFechaShiva() {
		return importeRenglonMonedaDolarAFechaShiva;
	}

	public void setImporteRenglonMonedaDolarAFechaShiva(String importeRenglonMonedaDolarAFechaShiva) {
		this.importeRenglonMonedaDolarAFechaShiva = importeRenglonMonedaDolarAFechaShiva;
	}

	public BigDecimal getImporteRenglonPesosAFechaEmision() {
		return importeRenglonPesosAFechaEmision;
	}

	public void setImporteRenglonPesosAFechaEmision(BigDecimal importeRenglonPesosAFechaEmision) {
		this.importeRenglonPesosAFechaEmision = importeRenglonPesosAFechaEmision;
	}

	public String getImporteRenglonPesosAFechaShiva() {
		return importeRenglonPesosAFechaShiva;
	}

	public void setImporteRenglonPesosAFechaShiva(String importeRenglonPesosAFechaShiva) {
		this.importeRenglonPesosAFechaShiva = importeRenglonPesosAFechaShiva;
	}

	public String getImporteTotalDocumentoMonedaDolarAFechaShiva() {
		return importeTotalDocumentoMonedaDolarAFechaShiva;
	}

	public void setImporteTotalDocumentoMonedaDolarAFechaShiva(String importeTotalDocumentoMonedaDolarAFechaShiva) {
		this.importeTotalDocumentoMonedaDolarAFechaShiva = importeTotalDocumentoMonedaDolarAFechaShiva;
	}

	public String getImporteTotalDocumentoMonedaOrigenAFechaEmision() {
		return importeTotalDocumentoMonedaOrigenAFechaEmision;
	}

	public void setImporteTotalDocumentoMonedaOrigenAFechaEmision(String importeTotalDocumentoMonedaOrigenAFechaEmision) {
		this.importeTotalDocumentoMonedaOrigenAFechaEmision = importeTotalDocumentoMonedaOrigenAFechaEmision;
	}

	public String getImporteTotalDocumentoPesosAFechaEmision() {
		return importeTotalDocumentoPesosAFechaEmision;
	}

	public void setImporteTotalDocumentoPesosAFechaEmision(String importeTotalDocumentoPesosAFechaEmision) {
		this.importeTotalDocumentoPesosAFechaEmision = importeTotalDocumentoPesosAFechaEmision;
	}

	public String getImporteTotalDocumentoPesosAFechaShiva() {
		return importeTotalDocumentoPesosAFechaShiva;
	}

	public void setImporteTotalDocumentoPesosAFechaShiva(String importeTotalDocumentoPesosAFechaShiva) {
		this.importeTotalDocumentoPesosAFechaShiva = importeTotalDocumentoPesosAFechaShiva;
	}

	public BigDecimal getImporteTotalMonedaOrigenDocumentosBloqueoPesos() {
		return importeTotalMonedaOrigenDocumentosBloqueoPesos;
	}

	public void setImporteTotalMonedaOrigenDocumentosBloqueoPesos(BigDecimal importeTotalMonedaOrigenDocumentosBloqueoPesos) {
		this.importeTotalMonedaOrigenDocumentosBloqueoPesos = importeTotalMonedaOrigenDocumentosBloqueoPesos;
	}

	public MonedaEnum getMonedaLocal() {
		return monedaLocal;
	}

	public void setMonedaLocal(MonedaEnum monedaLocal) {
		this.monedaLocal = monedaLocal;
	}

	public String getNumeroLegalDocProveedor() {
		return numeroLegalDocProveedor;
	}

	public void setNumeroLegalDocProveedor(String numeroLegalDocProveedor) {
		this.numeroLegalDocProveedor = numeroLegalDocProveedor;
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

	public String getTextoPosicion() {
		return textoPosicion;
	}

	public void setTextoPosicion(String textoPosicion) {
		this.textoPosicion = textoPosicion;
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

	public String getViaPago() {
		return viaPago;
	}

	public void setViaPago(String viaPago) {
		this.viaPago = viaPago;
	}
}
