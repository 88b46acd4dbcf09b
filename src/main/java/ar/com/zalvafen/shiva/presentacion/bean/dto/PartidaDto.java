/*
 * Holds the data of one partida on top of the fields inherited from DocumentoGestionableDTO:
 * document numbers, fiscal year, month and position, dates, currencies, exchange rates and several
 * amounts. Besides plain accessors it has an empty constructor and a copy constructor that
 * duplicates this class's own fields from another instance. Amounts are BigDecimal and dates are
 * java.util.Date. Fiscal year, month and position are primitive ints that read 0 when unset.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoDocSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import java.math.BigDecimal;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;

/**
 * Datos de partida.
 */
public class PartidaDto extends DocumentoGestionableDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared explicitly because a class that declares any constructor, such as the copy
	 * constructor below, gets no implicit no-argument one; without it, new PartidaDto() would not
	 * compile.
	 */
	public PartidaDto() {
	}

	/**
	 * Copia los datos de la partida indicada.
	 */
	public PartidaDto(PartidaDto dto) {
		// The implicit super() call runs DocumentoGestionableDTO's no-argument constructor, and
		// none of the source's inherited fields are copied. Only fields declared in this class are
		// carried over, so a field added here is copied only if a matching line is added to this
		// list. A null dto throws NullPointerException at this first access.
		this.bloqueoPago = dto.bloqueoPago;
		this.nroDocumentoSap = dto.nroDocumentoSap;
		this.importeDocMonedaDoc = dto.importeDocMonedaDoc;
		this.impDocPES = dto.impDocPES;
		this.codigoSociedad = dto.codigoSociedad;
		this.idNumeroProveedor = dto.idNumeroProveedor;
		this.asignacion = dto.asignacion;
		this.ejercicioFiscalDocSAP = dto.ejercicioFiscalDocSAP;
		this.posicionDocSAP = dto.posicionDocSAP;
		// Date fields are copied by reference, and Date is mutable, so changing a date through the
		// copy also changes it in the source. BigDecimal and enum values are immutable, so sharing
		// them has no such effect.
		this.fechaContableDocSAP = dto.fechaContableDocSAP;
		this.fechaDocProveedor = dto.fechaDocProveedor;
		this.fechaRegistroSAP = dto.fechaRegistroSAP;
		this.monedaDocProveedor = dto.monedaDocProveedor;
		this.monedaLocal = dto.monedaLocal;
		this.tipoCambioRegistradoSAP = dto.tipoCambioRegistradoSAP;
		this.numeroLegalDocProveedor = dto.numeroLegalDocProveedor;
		this.claseDocSAP = dto.claseDocSAP;
		this.mesFiscalDocSap = dto.mesFiscalDocSap;
		this.claveContabilizacionSAP = dto.claveContabilizacionSAP;
		this.indicador = dto.indicador;
		this.division = dto.division;
		this.importeDoc = dto.importeDoc;
		this.textoPosicion = dto.textoPosicion;
		this.fechaBase = dto.fechaBase;
		this.condPago = dto.condPago;
		this.viaPago = dto.viaPago;
		this.descripcionBloqueo = dto.descripcionBloqueo;
		this.numeroDocSAPVinculado = dto.numeroDocSAPVinculado;
		this.ejercicioFiscalDocSAPVinculado = dto.ejercicioFiscalDocSAPVinculado;
		this.posicionDocSAPVinculado = dto.posicionDocSAPVinculado;
		this.claveRef = dto.claveRef;
		this.claveRef2 = dto.claveRef2;
		this.fechaTipoCambio = dto.fechaTipoCambio;
		this.tipoCambioAFechaTipoCambio = dto.tipoCambioAFechaTipoCambio;
		this.estadoDocSAP = dto.estadoDocSAP;
		this.impDocUSD = dto.impDocUSD;
		this.impTotalDocMonedaDoc = dto.impTotalDocMonedaDoc;
		this.impTotalDocMonedaLocal = dto.impTotalDocMonedaLocal;
		this.impTotalDocPES = dto.impTotalDocPES;
		this.impTotalDocUSD = dto.impTotalDocUSD;
		this.importeRenglonMonedaDolarAFechaEmision = dto.importeRenglonMonedaDolarAFechaEmision;
	}


	/**
	 * Payment block as an enum; descripcionBloqueo is stored as a separate String and is not
	 * derived from it.
	 */
	private EstadoBloqueoSapEnum bloqueoPago;
	private String nroDocumentoSap;
	/**
	 * Amounts are BigDecimal, whose equals also compares scale (2.0 is not equal to 2.00);
	 * compareTo ignores scale and treats them as equal.
	 */
	private BigDecimal importeDocMonedaDoc;
	private BigDecimal impDocPES;
	private String codigoSociedad;
	private String idNumeroProveedor;
	private String asignacion;
	/**
	 * Primitive int: an unset value reads as 0 and cannot be told apart from an explicit zero; the
	 * same applies to posicionDocSAP, mesFiscalDocSap and the two Vinculado ints.
	 */
	private int ejercicioFiscalDocSAP;
	private int posicionDocSAP;
	private Date fechaContableDocSAP;
	private Date fechaDocProveedor;
	private Date fechaRegistroSAP;
	/**
	 * Document currency and local currency are separate MonedaEnum values; nothing here converts
	 * between them.
	 */
	private MonedaEnum monedaDocProveedor;
	private MonedaEnum monedaLocal;
	/**
	 * Two exchange rates are kept: tipoCambioRegistradoSAP, and tipoCambioAFechaTipoCambio with
	 * its fechaTipoCambio. The class applies neither to any amount, so the converted amounts below
	 * are stored values, not computed ones.
	 */
	private BigDecimal tipoCambioRegistradoSAP;
	private String numeroLegalDocProveedor;
	/**
	 * Typed as TipoDocumentoCapEnum rather than String, so only that enum's constants or null can
	 * be stored.
	 */
	private TipoDocumentoCapEnum claseDocSAP;
	private int mesFiscalDocSap;
	private String claveContabilizacionSAP;
	private String indicador;
	private String division;
	private BigDecimal importeDoc;
	private String textoPosicion;
	private Date fechaBase;
	private String condPago;
	private String viaPago;
	private String descripcionBloqueo;
	/**
	 * numeroDocSAPVinculado, ejercicioFiscalDocSAPVinculado and posicionDocSAPVinculado are set
	 * independently; nothing checks that all three are present together.
	 */
	private String numeroDocSAPVinculado;
	private int ejercicioFiscalDocSAPVinculado;
	private int posicionDocSAPVinculado;
	private String claveRef;
	private String claveRef2;
	private Date fechaTipoCambio;
	private BigDecimal tipoCambioAFechaTipoCambio;
	private EstadoDocSapEnum estadoDocSAP;
	/**
	 * Per-document amounts (impDocUSD, impDocPES, importeDocMonedaDoc) and the impTotalDoc totals
	 * are separate stored values; no total is summed from the others here.
	 */
	private BigDecimal impDocUSD;
	private BigDecimal impTotalDocMonedaDoc;
	private BigDecimal impTotalDocMonedaLocal;
	private BigDecimal impTotalDocPES;
	private BigDecimal impTotalDocUSD;
	private BigDecimal importeRenglonMonedaDolarAFechaEmision;

	public EstadoBloqueoSapEnum getBloqueoPago() {
		return bloqueoPago;
	}

	public void setBloqueoPago(EstadoBloqueoSapEnum bloqueoPago) {
		this.bloqueoPago = bloqueoPago;
	}

	public String getNroDocumentoSap() {
		return nroDocumentoSap;
	}

	public void setNroDocumentoSap(String nroDocumentoSap) {
		this.nroDocumentoSap = nroDocumentoSap;
	}

	public BigDecimal getImporteDocMonedaDoc() {
		return importeDocMonedaDoc;
	}

	public void setImporteDocMonedaDoc(BigDecimal importeDocMonedaDoc) {
		this.importeDocMonedaDoc = importeDocMonedaDoc;
	}

	public BigDecimal getImpDocPES() {
		return impDocPES;
	}

	public void setImpDocPES(BigDecimal impDocPES) {
		this.impDocPES = impDocPES;
	}

	public String getCodigoSociedad() {
		return codigoSociedad;
	}

	public void setCodigoSociedad(String codigoSociedad) {
		this.codigoSociedad = codigoSociedad;
	}

	public String getIdNumeroProveedor() {
		return idNumeroProveedor;
	}

	public void setIdNumeroProveedor(String idNumeroProveedor) {
		this.idNumeroProveedor = idNumeroProveedor;
	}

	public String getAsignacion() {
		return asignacion;
	}

	public void setAsignacion(String asignacion) {
		this.asignacion = asignacion;
	}

	public int getEjercicioFiscalDocSAP() {
		return ejercicioFiscalDocSAP;
	}

	public void setEjercicioFiscalDocSAP(int ejercicioFiscalDocSAP) {
		this.ejercicioFiscalDocSAP = ejercicioFiscalDocSAP;
	}

	public int getPosicionDocSAP() {
		return posicionDocSAP;
	}

	public void setPosicionDocSAP(int posicionDocSAP) {
		this.posicionDocSAP = posicionDocSAP;
	}

	public Date getFechaContableDocSAP() {
		// Returns the stored Date itself, not a copy, so a caller that modifies it changes this
		// object; the date setters likewise keep the caller's instance.
		return fechaContableDocSAP;
	}

	public void setFechaContableDocSAP(Date fechaContableDocSAP) {
		this.fechaContableDocSAP = fechaContableDocSAP;
	}

	public Date getFechaDocProveedor() {
		return fechaDocProveedor;
	}

	public void setFechaDocProveedor(Date fechaDocProveedor) {
		this.fechaDocProveedor = fechaDocProveedor;
	}

	public Date getFechaRegistroSAP() {
		return fechaRegistroSAP;
	}

	public void setFechaRegistroSAP(Date fechaRegistroSAP) {
		this.fechaRegistroSAP = fechaRegistroSAP;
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

	public BigDecimal getTipoCambioRegistradoSAP() {
		return tipoCambioRegistradoSAP;
	}

	public void setTipoCambioRegistradoSAP(BigDecimal tipoCambioRegistradoSAP) {
		this.tipoCambioRegistradoSAP = tipoCambioRegistradoSAP;
	}

	public String getNumeroLegalDocProveedor() {
		return numeroLegalDocProveedor;
	}

	public void setNumeroLegalDocProveedor(String numeroLegalDocProveedor) {
		this.numeroLegalDocProveedor = numeroLegalDocProveedor;
	}

	public TipoDocumentoCapEnum getClaseDocSAP() {
		return claseDocSAP;
	}

	public void setClaseDocSAP(TipoDocumentoCapEnum claseDocSAP) {
		this.claseDocSAP = claseDocSAP;
	}

	public int getMesFiscalDocSap() {
		return mesFiscalDocSap;
	}

	public void setMesFiscalDocSap(int mesFiscalDocSap) {
		this.mesFiscalDocSap = mesFiscalDocSap;
	}

	public String getClaveContabilizacionSAP() {
		return claveContabilizacionSAP;
	}

	public void setClaveContabilizacionSAP(String claveContabilizacionSAP) {
		this.claveContabilizacionSAP = claveContabilizacionSAP;
	}

	public String getIndicador() {
		return indicador;
	}

	public void setIndicador(String indicador) {
		this.indicador = indicador;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public BigDecimal getImporteDoc() {
		return importeDoc;
	}

	public void setImporteDoc(BigDecimal importeDoc) {
		this.importeDoc = importeDoc;
	}

	public String getTextoPosicion() {
		return textoPosicion;
	}

	public void setTextoPosicion(String textoPosicion) {
		this.textoPosicion = textoPosicion;
	}

	public Date getFechaBase() {
		return fechaBase;
	}

	public void setFechaBase(Date fechaBase) {
		this.fechaBase = fechaBase;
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

	public String getDescripcionBloqueo() {
		return descripcionBloqueo;
	}

	public void setDescripcionBloqueo(String descripcionBloqueo) {
		this.descripcionBloqueo = descripcionBloqueo;
	}

	public String getNumeroDocSAPVinculado() {
		return numeroDocSAPVinculado;
	}

	public void setNumeroDocSAPVinculado(String numeroDocSAPVinculado) {
		this.numeroDocSAPVinculado = numeroDocSAPVinculado;
	}

	public int getEjercicioFiscalDocSAPVinculado() {
		return ejercicioFiscalDocSAPVinculado;
	}

	public void setEjercicioFiscalDocSAPVinculado(int ejercicioFiscalDocSAPVinculado) {
		this.ejercicioFiscalDocSAPVinculado = ejercicioFiscalDocSAPVinculado;
	}

	public int getPosicionDocSAPVinculado() {
		return posicionDocSAPVinculado;
	}

	public void setPosicionDocSAPVinculado(int posicionDocSAPVinculado) {
		this.posicionDocSAPVinculado = posicionDocSAPVinculado;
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

	public Date getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(Date fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public BigDecimal getTipoCambioAFechaTipoCambio() {
		return tipoCambioAFechaTipoCambio;
	}

	public void setTipoCambioAFechaTipoCambio(BigDecimal tipoCambioAFechaTipoCambio) {
		this.tipoCambioAFechaTipoCambio = tipoCambioAFechaTipoCambio;
	}

	public EstadoDocSapEnum getEstadoDocSAP() {
		return estadoDocSAP;
	}

	public void setEstadoDocSAP(EstadoDocSapEnum estadoDocSAP) {
		this.estadoDocSAP = estadoDocSAP;
	}

	public BigDecimal getImpDocUSD() {
		return impDocUSD;
	}

	public void setImpDocUSD(BigDecimal impDocUSD) {
		this.impDocUSD = impDocUSD;
	}

	public BigDecimal getImpTotalDocMonedaDoc() {
		return impTotalDocMonedaDoc;
	}

	public void setImpTotalDocMonedaDoc(BigDecimal impTotalDocMonedaDoc) {
		this.impTotalDocMonedaDoc = impTotalDocMonedaDoc;
	}

	public BigDecimal getImpTotalDocMonedaLocal() {
		return impTotalDocMonedaLocal;
	}

	public void setImpTotalDocMonedaLocal(BigDecimal impTotalDocMonedaLocal) {
		this.impTotalDocMonedaLocal = impTotalDocMonedaLocal;
	}

	public BigDecimal getImpTotalDocPES() {
		return impTotalDocPES;
	}

	public void setImpTotalDocPES(BigDecimal impTotalDocPES) {
		this.impTotalDocPES = impTotalDocPES;
	}

	public BigDecimal getImpTotalDocUSD() {
		return impTotalDocUSD;
	}

	public void setImpTotalDocUSD(BigDecimal impTotalDocUSD) {
		this.impTotalDocUSD = impTotalDocUSD;
	}

	public BigDecimal getImporteRenglonMonedaDolarAFechaEmision() {
		return importeRenglonMonedaDolarAFechaEmision;
	}

	public void setImporteRenglonMonedaDolarAFechaEmision(BigDecimal importeRenglonMonedaDolarAFechaEmision) {
		this.importeRenglonMonedaDolarAFechaEmision = importeRenglonMonedaDolarAFechaEmision;
	}
}
