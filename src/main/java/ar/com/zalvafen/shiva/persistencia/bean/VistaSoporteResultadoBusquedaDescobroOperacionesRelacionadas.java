/*
 * Holds one related-operation row of a search result as a mutable bean that extends
 * VistaSoporteResultadoBusqueda, with one getter and setter per field. Every field, ids and amount
 * included, is a String, so values are stored and returned exactly as set with no parsing,
 * checking or numeric handling, and each reads null until set. The fields fall into three blocks:
 * the related operation and its document, then estadoCobro with its analysts and dates, then a set
 * of internal ids.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

public class VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas extends VistaSoporteResultadoBusqueda {
	private String sistema;
	/**
	 * Ids here are text, so equality is text equality: "0012" and "12" count as different values.
	 */
	private String idOperacionRelacionada;
	private String idOperacionCobroPadre;
	private String idTransaccionCobroPadre;
    private String tipoDocumentoRelacionado;
	private String nroDocumentoRelacionado;
    private String motivoCobro;
	
	/**
	 * Second block, all Strings, including the dates, which therefore sort in text order rather
	 * than date order unless their format makes the two agree.
	 */
	private String idCliente;
	private String estadoCobro;
	private String subEstadoCobro;
	private String fechaAlta;
	private String fechaUltimoEstado;
	private String analista;
	private String copropietario;
	private String analistaTeamComercial;
	private String fechaDerivacion;
	private String fechaAutorizacionReferente;
	private String fechaImputacion;
	/**
	 * Already formatted text, so it holds no numeric value; totals or numeric sorting need it
	 * parsed back first.
	 */
	private String importeFormateado;
	
	/**
	 * Third block of ids, still Strings; a numeric id from elsewhere must be turned into text
	 * before it is set, for example 42L stored as "42".
	 */
	private String idDocumentoCuentasCobranza;
	private String idCobranza;
	/**
	 * Separate from idOperacionRelacionada; nothing in this bean links or derives one from the
	 * other.
	 */
	private String idOperacionRelacionadaInterno;
	private String idDescobro;
	
	public String getSistema() {
		return sistema;
	}
	public void setSistema(String sistema) {
		this.sistema = sistema;
	}
	public String getIdOperacionRelacionada() {
		return idOperacionRelacionada;
	}
	public void setIdOperacionRelacionada(String idOperacionRelacionada) {
		this.idOperacionRelacionada = idOperacionRelacionada;
	}
	public String getIdOperacionCobroPadre() {
		return idOperacionCobroPadre;
	}
	public void setIdOperacionCobroPadre(String idOperacionCobroPadre) {
		this.idOperacionCobroPadre = idOperacionCobroPadre;
	}
	public String getIdTransaccionCobroPadre() {
		return idTransaccionCobroPadre;
	}
	public void setIdTransaccionCobroPadre(String idTransaccionCobroPadre) {
		this.idTransaccionCobroPadre = idTransaccionCobroPadre;
	}
	public String getTipoDocumentoRelacionado() {
		return tipoDocumentoRelacionado;
	}
	public void setTipoDocumentoRelacionado(String tipoDocumentoRelacionado) {
		this.tipoDocumentoRelacionado = tipoDocumentoRelacionado;
	}
	public String getNroDocumentoRelacionado() {
		return nroDocumentoRelacionado;
	}
	public void setNroDocumentoRelacionado(String nroDocumentoRelacionado) {
		this.nroDocumentoRelacionado = nroDocumentoRelacionado;
	}
	public String getMotivoCobro() {
		return motivoCobro;
	}
	public void setMotivoCobro(String motivoCobro) {
		this.motivoCobro = motivoCobro;
	}
	public String getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}
	public String getEstadoCobro() {
		return estadoCobro;
	}
	public void setEstadoCobro(String estadoCobro) {
		this.estadoCobro = estadoCobro;
	}
	public String getSubEstadoCobro() {
		return subEstadoCobro;
	}
	public void setSubEstadoCobro(String subEstadoCobro) {
		this.subEstadoCobro = subEstadoCobro;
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
	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}
	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}
	public String getFechaDerivacion() {
		return fechaDerivacion;
	}
	public void setFechaDerivacion(String fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}
	public String getFechaAutorizacionReferente() {
		return fechaAutorizacionReferente;
	}
	public void setFechaAutorizacionReferente(String fechaAutorizacionReferente) {
		this.fechaAutorizacionReferente = fechaAutorizacionReferente;
	}
	public String getFechaImputacion() {
		return fechaImputacion;
	}
	public void setFechaImputacion(String fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}
	public String getImporteFormateado() {
		return importeFormateado;
	}
	public void setImporteFormateado(String importeFormateado) {
		this.importeFormateado = importeFormateado;
	}
	public String getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}
	public void setIdDocumentoCuentasCobranza(
			String idDocumentoCuentasCobranza) {
		this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
	}
	public String getIdCobranza() {
		return idCobranza;
	}
	public void setIdCobranza(String idCobranza) {
		this.idCobranza = idCobranza;
	}
	public String getIdOperacionRelacionadaInterno() {
		return idOperacionRelacionadaInterno;
	}
	public void setIdOperacionRelacionadaInterno(
			String idOperacionRelacionadaInterno) {
		this.idOperacionRelacionadaInterno = idOperacionRelacionadaInterno;
	}
	public String getIdDescobro() {
		return idDescobro;
	}
	public void setIdDescobro(String idDescobro) {
		this.idDescobro = idDescobro;
	}
	/**
	 * These accessors come after the others though their fields are declared earlier; member order
	 * has no effect on behaviour.
	 */
	public String getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}
	public void setFechaUltimoEstado(String fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}
	public String getFechaAlta() {
		return fechaAlta;
	}
	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
}
