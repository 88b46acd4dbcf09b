/*
 * Holds one result row of a legajo search. It has the legajo id, company, segment, client, CUIT,
 * bank, cheque number, amount, state, reason and dates, plus the analyst, co-owner and
 * commercial-team analyst with their ids, mails and photo URLs. Every value except idLegajo is a
 * String, so dates and the amount come preformatted, and nothing here parses, validates or derives
 * one field from another. Each getter returns exactly what its setter stored, and null until then.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de legajo busqueda.
 */
public class LegajoBusquedaDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Amount as display text; formatting and currency are handled by whoever sets it.
	 */
	private String importe;
	private String copropietario;
	private String mailCopropietario;
	/**
	 * The mail and photo URL for the commercial-team analyst are kept in mailAnalistaTeamComercial
	 * and urlFotoAnalistaTeamComercial, further down, and must be set separately.
	 */
	private String analistaTeamComercial;

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public String getMailCopropietario() {
		return mailCopropietario;
	}

	public void setMailCopropietario(String mailCopropietario) {
		this.mailCopropietario = mailCopropietario;
	}

	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}

	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}

	/**
	 * The only non-String field. It is null until set, so unboxing it to a long before then throws
	 * NullPointerException.
	 */
	private Long idLegajo;
	private String empresa;
	private String segmento;
	private String cliente;
	/**
	 * The dates are kept as text. Comparing them as Strings matches date order only if the filler
	 * used a format such as yyyy-MM-dd.
	 */
	private String fechaNotificacion;
	private String fechaAltaString;
	private String fechaCierre;
	private String fechaUltimoEstado;
	private String cuit;
	private String bancoOrigen;
	private String nroCheque;
	private String estado;
	private String motivo;
	/**
	 * Each person appears as several independent fields: id, value, mail and photo URL. Setting
	 * the id does not look up or fill the others.
	 */
	private String idAnalista;
	private String analista;
	private String mailAnalista;
	private String idCopropietario;
	private String mailAnalistaTeamComercial;

	public Long getIdLegajo() {
		return idLegajo;
	}

	public void setIdLegajo(Long idLegajo) {
		this.idLegajo = idLegajo;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getFechaNotificacion() {
		return fechaNotificacion;
	}

	public void setFechaNotificacion(String fechaNotificacion) {
		this.fechaNotificacion = fechaNotificacion;
	}

	public String getFechaAltaString() {
		return fechaAltaString;
	}

	public void setFechaAltaString(String fechaAltaString) {
		this.fechaAltaString = fechaAltaString;
	}

	public String getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(String fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public String getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(String fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(String bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public String getNroCheque() {
		return nroCheque;
	}

	public void setNroCheque(String nroCheque) {
		this.nroCheque = nroCheque;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public String getMailAnalista() {
		return mailAnalista;
	}

	public void setMailAnalista(String mailAnalista) {
		this.mailAnalista = mailAnalista;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getMailAnalistaTeamComercial() {
		return mailAnalistaTeamComercial;
	}

	public void setMailAnalistaTeamComercial(String mailAnalistaTeamComercial) {
		this.mailAnalistaTeamComercial = mailAnalistaTeamComercial;
	}

	/**
	 * The photo URLs are plain text, never checked here and never built from the matching id.
	 */
	private String urlFotoAnalista;

	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}

	private String urlFotoCopropietario;

	public String getUrlFotoCopropietario() {
		return urlFotoCopropietario;
	}

	public void setUrlFotoCopropietario(String urlFotoCopropietario) {
		this.urlFotoCopropietario = urlFotoCopropietario;
	}

	private String urlFotoAnalistaTeamComercial;

	public String getUrlFotoAnalistaTeamComercial() {
		return urlFotoAnalistaTeamComercial;
	}

	public void setUrlFotoAnalistaTeamComercial(String urlFotoAnalistaTeamComercial) {
		this.urlFotoAnalistaTeamComercial = urlFotoAnalistaTeamComercial;
	}
}
