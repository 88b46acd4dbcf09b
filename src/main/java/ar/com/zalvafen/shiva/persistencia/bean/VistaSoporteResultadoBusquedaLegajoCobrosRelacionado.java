/*
 * Carries one row of the support search result for collections related to a record
 * (LegajoCobrosRelacionado) as a plain mutable bean. Every field defaults to null and has a getter
 * and setter that pass the value through untouched. Any formatting, parsing or consistency between
 * fields is left to whoever fills and reads the row. Most values, including amounts and
 * identifiers, are kept as text; only fechaImputacion, fechaReversion and sistemaOrigen are typed.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;

import java.util.Date;

/**
 * Fila del resultado de la busqueda de soporte (LegajoCobrosRelacionado).
 */
public class VistaSoporteResultadoBusquedaLegajoCobrosRelacionado extends VistaSoporteResultadoBusqueda {

	/**
	 * Text form of the system, kept separately from the typed sistemaOrigen further down; the
	 * setters do not keep the two in step, so each must be set on its own.
	 */
	private String sistema;
	/**
	 * Operation identifier held as a String, so comparisons are text comparisons: "07" and "7" are
	 * different values here.
	 */
	private String idOperacion;
	private String tipoDocumento;
	private String numeroLegal;
	private String numeroReferencia;
	private String convenioFinanciacion;
	private String cuotaFinanciacion;
	private String clienteLegado;
	/**
	 * The six importeTotal fields are text, so totals across them cannot be added directly; each
	 * would need to be parsed into a number before any arithmetic, and nothing here checks their
	 * format or that they are present.
	 */
	private String importeTotalDocumento;
	private String importeTotalCheque;
	private String importeTotalEfectivo;
	private String importeTotalRetenciones;
	private String importeTotalBonos;
	private String importeTotalOtrasMonedas;
	/**
	 * Date held by reference; getFechaImputacion returns this same instance, so changes a caller
	 * makes through it alter the row, and the same applies to fechaReversion.
	 */
	private Date fechaImputacion;
	private String idDescobro;
	private String analista;
	private String copropietario;
	/**
	 * Stored as an identifier string, whereas the rejected-cheque row keeps analistaTeamComercial
	 * under a different name; copying between the two rows needs an explicit mapping.
	 */
	private String idAnalistaTeamComercial;
	private String idChequeRechazadoCobro;
	private Date fechaReversion;
	private String nombreArchivoReversion;
	/**
	 * The Shiva and Ice reversal states are two independent text fields; nothing here derives one
	 * from the other or requires both to be set.
	 */
	private String estadoReversionShiva;
	private String estadoReversionIce;
	/**
	 * Typed as SistemaEnum, so only that enum's constants or null can be stored, unlike the
	 * free-text sistema field above.
	 */
	private SistemaEnum sistemaOrigen;
	/**
	 * Same name and type as the field in the simplified variant of this row, which holds only this
	 * value, estadoReversionShiva and idOperacion.
	 */
	private String idOperacionDescobro;

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(String idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	public String getConvenioFinanciacion() {
		return convenioFinanciacion;
	}

	public void setConvenioFinanciacion(String convenioFinanciacion) {
		this.convenioFinanciacion = convenioFinanciacion;
	}

	public String getCuotaFinanciacion() {
		return cuotaFinanciacion;
	}

	public void setCuotaFinanciacion(String cuotaFinanciacion) {
		this.cuotaFinanciacion = cuotaFinanciacion;
	}

	public String getClienteLegado() {
		return clienteLegado;
	}

	public void setClienteLegado(String clienteLegado) {
		this.clienteLegado = clienteLegado;
	}

	public String getImporteTotalDocumento() {
		return importeTotalDocumento;
	}

	public void setImporteTotalDocumento(String importeTotalDocumento) {
		this.importeTotalDocumento = importeTotalDocumento;
	}

	public String getImporteTotalCheque() {
		return importeTotalCheque;
	}

	public void setImporteTotalCheque(String importeTotalCheque) {
		this.importeTotalCheque = importeTotalCheque;
	}

	public String getImporteTotalEfectivo() {
		return importeTotalEfectivo;
	}

	public void setImporteTotalEfectivo(String importeTotalEfectivo) {
		this.importeTotalEfectivo = importeTotalEfectivo;
	}

	public String getImporteTotalRetenciones() {
		return importeTotalRetenciones;
	}

	public void setImporteTotalRetenciones(String importeTotalRetenciones) {
		this.importeTotalRetenciones = importeTotalRetenciones;
	}

	public String getImporteTotalBonos() {
		return importeTotalBonos;
	}

	public void setImporteTotalBonos(String importeTotalBonos) {
		this.importeTotalBonos = importeTotalBonos;
	}

	public String getImporteTotalOtrasMonedas() {
		return importeTotalOtrasMonedas;
	}

	public void setImporteTotalOtrasMonedas(String importeTotalOtrasMonedas) {
		this.importeTotalOtrasMonedas = importeTotalOtrasMonedas;
	}

	public Date getFechaImputacion() {
		return fechaImputacion;
	}

	public void setFechaImputacion(Date fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}

	public String getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(String idDescobro) {
		this.idDescobro = idDescobro;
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

	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}

	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}

	public String getIdChequeRechazadoCobro() {
		return idChequeRechazadoCobro;
	}

	public void setIdChequeRechazadoCobro(String idChequeRechazadoCobro) {
		this.idChequeRechazadoCobro = idChequeRechazadoCobro;
	}

	public Date getFechaReversion() {
		return fechaReversion;
	}

	public void setFechaReversion(Date fechaReversion) {
		this.fechaReversion = fechaReversion;
	}

	public String getNombreArchivoReversion() {
		return nombreArchivoReversion;
	}

	public void setNombreArchivoReversion(String nombreArchivoReversion) {
		this.nombreArchivoReversion = nombreArchivoReversion;
	}

	public String getEstadoReversionShiva() {
		return estadoReversionShiva;
	}

	public void setEstadoReversionShiva(String estadoReversionShiva) {
		this.estadoReversionShiva = estadoReversionShiva;
	}

	public String getEstadoReversionIce() {
		return estadoReversionIce;
	}

	public void setEstadoReversionIce(String estadoReversionIce) {
		this.estadoReversionIce = estadoReversionIce;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getIdOperacionDescobro() {
		return idOperacionDescobro;
	}

	public void setIdOperacionDescobro(String idOperacionDescobro) {
		this.idOperacionDescobro = idOperacionDescobro;
	}
}
