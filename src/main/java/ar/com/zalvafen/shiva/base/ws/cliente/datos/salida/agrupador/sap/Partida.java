/*
 * Holds the data of one row as a mutable bean made of string codes, dates and BigDecimal amounts.
 * Each field is read and written through a plain getter and setter pair that stores or returns the
 * reference unchanged. Nothing is computed, converted or checked between fields, so every value is
 * whatever the caller last set. This includes the link between a currency field and the amounts
 * expressed in it. No constructor assigns anything, so all fields start as null. toString(String)
 * is the only method with logic, and it renders most fields as one delimited line of text.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The fields are protected, so subclasses and classes in this package can read and write them
 * without going through the setters.
 */
public class Partida {

	/**
	 * These are the same two identifiers that Proveedor in this package carries, but nothing here
	 * links a Partida to a Proveedor object.
	 */
	protected String idSociedad;
	protected String idProveedor;
	
	protected String asignacion;
	/**
	 * The fiscal year, number and position are kept as strings. Any leading zeros or padding
	 * survive exactly as given, and comparisons on them are textual, not numeric.
	 */
	protected String ejercicioFiscalDocSAP;
	protected String numeroDocSAP;
	protected String posicionDocSAP;
	
	/**
	 * Every Date field is stored and returned by reference. If a caller mutates a Date after
	 * passing it to a setter or receiving it from a getter, the value held here changes too.
	 */
	protected Date fechaContableDocSAP;
	protected Date fechaEmision;
	protected Date fechaRegistroSAP;		
	protected String monedaDocProveedor;
	protected String monedaLocal;
	/**
	 * No method relates this rate to any amount. Converted amounts live in their own fields and
	 * are never derived from it.
	 */
	protected BigDecimal tipoCambioAFechaEmision;
		
	protected String numeroLegalDocProveedor;
	protected String claseDocSAP;
	protected String mesFiscalDocSAP;
	protected String claveContabilizacionSAP;
	protected String indicador;
	protected String division;
	/**
	 * The amounts form parallel sets: row versus document total, pesos versus origin or dollar
	 * currency, and emission date versus Shiva date. Each one is an independent field. For
	 * example, with an origin amount of 100 and a rate of 2, the pesos field still holds whatever
	 * was set, not 200.
	 */
	protected BigDecimal importeRenglonPesosAFechaEmision;
	protected BigDecimal importeRenglonMonedaOrigenAFechaEmision;

	protected String textoPosicion;
	protected Date fechaBase;
	
	protected String condPago;
	protected String viaPago;
	protected String bloqueoPago;
	protected String descripcionBloqueo;

	/**
	 * This is a second document key with the same three parts as the one above. The parts are set
	 * independently and stay null unless assigned.
	 */
	protected String numeroDocSAPVinculado;
	protected String ejercicioFiscalDocSAPVinculado;
	protected String posicionDocSAPVinculado;
	
	protected String claveRef;
	protected String claveRef2;

	/**
	 * This date and tipoCambioAFechaTipoCambio form their own pair, separate from
	 * tipoCambioAFechaEmision. Setting one pair never touches the other.
	 */
	protected Date fechaTipoCambio;
	protected BigDecimal tipoCambioAFechaTipoCambio;
	
	protected String estadoDocSAP;

	protected BigDecimal importeRenglonPesosAFechaShiva;
	protected BigDecimal importeRenglonMonedaDolarAFechaShiva;
	
	/**
	 * The document totals sit beside the row amounts. Nothing enforces that the row amounts of one
	 * document add up to these totals.
	 */
	protected BigDecimal importeTotalDocumentoMonedaOrigenAFechaEmision;
	protected  BigDecimal importeTotalDocumentoPesosAFechaEmision;

	protected BigDecimal importeTotalDocumentoPesosAFechaShiva;
	protected BigDecimal importeTotalDocumentoMonedaDolarAFechaShiva;

	protected  BigDecimal importeRenglonMonedaDolarAFechaEmision;
	/**
	 * monedaCompensacion and importeRenglonMonedaDolarAFechaEmision are not written by
	 * toString(String).
	 */
	protected String monedaCompensacion;

	/**
	 * These two are private, unlike the fields above, so subclasses must use the accessors to read
	 * or change them. Neither appears in toString(String).
	 */
	private BigDecimal importeAplicadoMonedaPesos;
	private BigDecimal importeAplicadoMonedaDolar;

	
	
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
	
	public String getAsignacion() {
		return asignacion;
	}
	
	public void setAsignacion(String asignacion) {
		this.asignacion = asignacion;
	}

	public String getEjercicioFiscalDocSAP() {
		return ejercicioFiscalDocSAP;
	}

	public void setEjercicioFiscalDocSAP(String ejercicioFiscalDocSAP) {
		this.ejercicioFiscalDocSAP = ejercicioFiscalDocSAP;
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

	public Date getFechaContableDocSAP() {
		return fechaContableDocSAP;
	}

	public void setFechaContableDocSAP(Date fechaContableDocSAP) {
		this.fechaContableDocSAP = fechaContableDocSAP;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in fechaEmision.
	 */
	public void setFechaEmision(Date fechaDocProveedor) {
		this.fechaEmision = fechaDocProveedor;
	}

	public Date getFechaRegistroSAP() {
		return fechaRegistroSAP;
	}

	public void setFechaRegistroSAP(Date fechaRegistroSAP) {
		this.fechaRegistroSAP = fechaRegistroSAP;
	}

	public String getMonedaDocProveedor() {
		return monedaDocProveedor;
	}

	public void setMonedaDocProveedor(String monedaDocProveedor) {
		this.monedaDocProveedor = monedaDocProveedor;
	}	
	
	public String getMonedaLocal() {
		return monedaLocal;
	}

	public void setMonedaLocal(String monedaLocal) {
		this.monedaLocal = monedaLocal;
	}

	public BigDecimal getTipoCambioAFechaEmision() {
		return tipoCambioAFechaEmision;
	}
	
	/**
	 * Despite the parameter name, the value is stored as tipoCambioAFechaEmision.
	 */
	public void setTipoCambioAFechaEmision(BigDecimal tipoCambioRegistradoSAP) {
		this.tipoCambioAFechaEmision = tipoCambioRegistradoSAP;
	}

	public String getNumeroLegalDocProveedor() {
		return numeroLegalDocProveedor;
	}

	public void setNumeroLegalDocProveedor(String numeroLegalDocProveedor) {
		this.numeroLegalDocProveedor = numeroLegalDocProveedor;
	}

	public String getClaseDocSAP() {
		return claseDocSAP;
	}

	public void setClaseDocSAP(String claseDocSAP) {
		this.claseDocSAP = claseDocSAP;
	}

	public String getMesFiscalDocSAP() {
		return mesFiscalDocSAP;
	}

	public void setMesFiscalDocSAP(String mesFiscalDocSap) {
		this.mesFiscalDocSAP = mesFiscalDocSap;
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

	public BigDecimal getImporteRenglonPesosAFechaEmision() {
		return importeRenglonPesosAFechaEmision;
	}

	public void setImporteRenglonPesosAFechaEmision(
			BigDecimal importeRenglonPesosAFechaEmision) {
		this.importeRenglonPesosAFechaEmision = importeRenglonPesosAFechaEmision;
	}

	public BigDecimal getImporteRenglonMonedaOrigenAFechaEmision() {
		return importeRenglonMonedaOrigenAFechaEmision;
	}

	public void setImporteRenglonMonedaOrigenAFechaEmision(
			BigDecimal importeRenglonMonedaOrigenAFechaEmision) {
		this.importeRenglonMonedaOrigenAFechaEmision = importeRenglonMonedaOrigenAFechaEmision;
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

	public String getBloqueoPago() {
		return bloqueoPago;
	}

	public void setBloqueoPago(String bloqueoPago) {
		this.bloqueoPago = bloqueoPago;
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

	public String getEjercicioFiscalDocSAPVinculado() {
		return ejercicioFiscalDocSAPVinculado;
	}

	public void setEjercicioFiscalDocSAPVinculado(
			String ejercicioFiscalDocSAPVinculado) {
		this.ejercicioFiscalDocSAPVinculado = ejercicioFiscalDocSAPVinculado;
	}

	public String getPosicionDocSAPVinculado() {
		return posicionDocSAPVinculado;
	}

	public void setPosicionDocSAPVinculado(String posicionDocSAPVinculado) {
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

	public String getEstadoDocSAP() {
		return estadoDocSAP;
	}

	public void setEstadoDocSAP(String estadoDocSAP) {
		this.estadoDocSAP = estadoDocSAP;
	}

	public BigDecimal getImporteRenglonPesosAFechaShiva() {
		return importeRenglonPesosAFechaShiva;
	}

	public void setImporteRenglonPesosAFechaShiva(BigDecimal importeRenglonPesosAFechaShiva) {
		this.importeRenglonPesosAFechaShiva = importeRenglonPesosAFechaShiva;
	}
	
	public BigDecimal getImporteRenglonMonedaDolarAFechaShiva() {
		return importeRenglonMonedaDolarAFechaShiva;
	}

	public void setImporteRenglonMonedaDolarAFechaShiva(
			BigDecimal importeRenglonMonedaDolarAFechaShiva) {
		this.importeRenglonMonedaDolarAFechaShiva = importeRenglonMonedaDolarAFechaShiva;
	}

	public BigDecimal getImporteTotalDocumentoMonedaOrigenAFechaEmision() {
		return importeTotalDocumentoMonedaOrigenAFechaEmision;
	}

	/**
	 * The parameter name is shorter than the field's, but the value goes into the origin-currency
	 * total at emission date.
	 */
	public void setImporteTotalDocumentoMonedaOrigenAFechaEmision(
			BigDecimal impTotalDocMonedaDoc) {
		this.importeTotalDocumentoMonedaOrigenAFechaEmision = impTotalDocMonedaDoc;
	}

	public BigDecimal getImporteTotalDocumentoPesosAFechaEmision() {
		return importeTotalDocumentoPesosAFechaEmision;
	}

	/**
	 * Stores the value into the pesos total at emission date.
	 */
	public void setImporteTotalDocumentoPesosAFechaEmision(
			BigDecimal impTotalDocMonedaLocal) {
		this.importeTotalDocumentoPesosAFechaEmision = impTotalDocMonedaLocal;
	}

	public BigDecimal getImporteTotalDocumentoPesosAFechaShiva() {
		return importeTotalDocumentoPesosAFechaShiva;
	}

	/**
	 * Stores the value into the pesos total at Shiva date.
	 */
	public void setImporteTotalDocumentoPesosAFechaShiva(
			BigDecimal impTotalDocPES) {
		this.importeTotalDocumentoPesosAFechaShiva = impTotalDocPES;
	}

	public BigDecimal getImporteTotalDocumentoMonedaDolarAFechaShiva() {
		return importeTotalDocumentoMonedaDolarAFechaShiva;
	}

	/**
	 * Stores the value into the dollar total at Shiva date.
	 */
	public void setImporteTotalDocumentoMonedaDolarAFechaShiva(
			BigDecimal impTotalDocUSD) {
		this.importeTotalDocumentoMonedaDolarAFechaShiva = impTotalDocUSD;
	}

	public BigDecimal getTipoCambioAFechaTipoCambio() {
		return tipoCambioAFechaTipoCambio;
	} 

	public void setTipoCambioAFechaTipoCambio(BigDecimal tipoCambioFechaTipoCambio) {
		this.tipoCambioAFechaTipoCambio = tipoCambioFechaTipoCambio;
	}

	/**
	 * This overloads Object.toString rather than overriding it. String concatenation and logging
	 * of a Partida therefore still use the inherited class-and-hash form, and this version must be
	 * called explicitly with a delimiter.
	 */
	public String toString(String separador){
		
		String strToReturn = "";
		// Each pair is written as name=value, and every pair after the first starts with a space.
		// With separador ";" the output begins idSociedad=A; idProveedor=B; and so on. A null
		// field, or a null separador, is written as the text null. Dates use Date.toString and
		// amounts use BigDecimal.toString. The last pair is followed by "]" instead of the
		// separator. Any newly added field must be appended here by hand to appear in the output.
		strToReturn += "idSociedad=" + idSociedad + separador + 
					   " idProveedor=" + idProveedor + separador + 
					   " asignacion=" + asignacion + separador + 
					   " ejercicioFiscalDocSAP=" + ejercicioFiscalDocSAP + separador +
					   " numeroDocSAP=" + numeroDocSAP + separador + 
					   " posicionDocSAP=" + posicionDocSAP + separador + 
					   " fechaContableDocSAP=" + fechaContableDocSAP + separador +
					   " fechaEmision=" + fechaEmision + separador + 
					   " fechaRegistroSAP=" + fechaRegistroSAP + separador + 
					   " monedaDocProveedor=" + monedaDocProveedor + separador +
					   " monedaLocal=" + monedaLocal + separador + 
					   " tipoCambioAFechaEmision=" + tipoCambioAFechaEmision + separador +					   
					   " numeroLegalDocProveedor=" + numeroLegalDocProveedor + separador + 
					   " claseDocSAP=" + claseDocSAP + separador +
					   " mesFiscalDocSAP=" + mesFiscalDocSAP + separador +
					   " claveContabilizacionSAP=" + claveContabilizacionSAP + separador + 
					   " indicador=" + indicador + separador +
					   " division=" + division + separador + 
					   " importeRenglonPesosAFechaEmision=" + importeRenglonPesosAFechaEmision + separador +
					   " importeRenglonMonedaOrigenAFechaEmision=" + importeRenglonMonedaOrigenAFechaEmision + separador +
					   " textoPosicion=" + textoPosicion + separador + 
					   " fechaBase=" + fechaBase + separador + 
					   " condPago=" + condPago + separador +
					   " viaPago=" + viaPago + separador + 
					   " bloqueoPago=" + bloqueoPago + separador +
					   " descripcionBloqueo=" + descripcionBloqueo + separador +
					   " numeroDocSAPVinculado=" + numeroDocSAPVinculado + separador +
					   " ejercicioFiscalDocSAPVinculado=" + ejercicioFiscalDocSAPVinculado + separador + 
					   " posicionDocSAPVinculado=" + posicionDocSAPVinculado + separador +
					   " claveRef=" + claveRef + separador + 
					   " claveRef2=" + claveRef2 + separador + 					   
					   " fechaTipoCambio=" + fechaTipoCambio + separador + 
					   " estadoDocSAP=" + estadoDocSAP + separador + 					   
					   " importeRenglonPesosAFechaShiva=" + importeRenglonPesosAFechaShiva + separador + 
					   " importeRenglonMonedaDolarAFechaShiva=" + importeRenglonMonedaDolarAFechaShiva + separador + 					   
					   " importeTotalDocumentoMonedaOrigenAFechaEmision=" + importeTotalDocumentoMonedaOrigenAFechaEmision + separador + 
					   " importeTotalDocumentoPesosAFechaEmision=" + importeTotalDocumentoPesosAFechaEmision + separador + 					   
					   " importeTotalDocumentoPesosAFechaShiva=" + importeTotalDocumentoPesosAFechaShiva + separador + 
					   " importeTotalDocumentoMonedaDolarAFechaShiva=" + importeTotalDocumentoMonedaDolarAFechaShiva + separador + 
					   " tipoCambioAFechaTipoCambio=" + tipoCambioAFechaTipoCambio + "]";
			
		return strToReturn;
	}
	
	public String getMonedaCompensacion() {
		return monedaCompensacion;
	}

	public void setMonedaCompensacion(String monedaCompensacion) {
		this.monedaCompensacion = monedaCompensacion;
	}

	public BigDecimal getImporteRenglonMonedaDolarAFechaEmision() {
		return importeRenglonMonedaDolarAFechaEmision;
	}

	public void setImporteRenglonMonedaDolarAFechaEmision(
			BigDecimal importeUSDFechaEmision) {
		// The parameter name differs, but the value is stored in
		// importeRenglonMonedaDolarAFechaEmision.
		this.importeRenglonMonedaDolarAFechaEmision = importeUSDFechaEmision;
	}

	/**
	 * The applied amounts are only reachable through these accessors. Like every other field, they
	 * start as null until set.
	 */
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

}
