/*
 * Describes one receipt-book row (Talonarios) of the support search. It holds identifiers and
 * descriptions of the row's empresa, segmento and estado, its numbered range, and user and date
 * pairs for alta, asignacion, rendicion and aprobacion of the rendicion. Each field is null until
 * its setter is called and comes back unchanged from its getter.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.util.Date;

/**
 * Fila del resultado de la busqueda de soporte (Talonarios).
 */
public class VistaSoporteResultadoBusquedaTalonarios extends VistaSoporteResultadoBusqueda {

	/**
	 * Numeric id here, while the same name is a String in the pre-printed receipt and pending task
	 * rows, so moving values between them needs a conversion.
	 */
	private Long idTalonario;
	/**
	 * Empresa, segmento and estado each appear twice, as an id field and as a text field; the
	 * setters do not keep a pair in step, so both must be filled for a row to carry both.
	 */
	private String idEmpresa;
	private String idSegmento;
	private String empresa;
	private String segmento;
	private String idEstado;
	private String estado;
	/**
	 * Series and range bounds are Long objects and may be null; rangoDesde and rangoHasta are
	 * stored independently, with nothing here relating one to the other.
	 */
	private Long numeroSerie;
	private Long rangoDesde;
	private Long rangoHasta;
	/**
	 * Only fechaAlta is a Date; the later asignacion, rendicion and aprobacion dates are Strings,
	 * so they cannot be compared with it as dates without parsing.
	 */
	private Date fechaAlta;
	private String usuarioAlta;
	private String fechaAsignacion;
	private String usuarioAsignacion;
	private String gestorAsignado;
	private String fechaRendicion;
	private String usuarioRendicion;
	private String fechaAprobacionRendicion;
	private String usuarioAprobacionRendicion;

	public Long getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(Long idTalonario) {
		this.idTalonario = idTalonario;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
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

	public String getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(String idEstado) {
		this.idEstado = idEstado;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public Long getNumeroSerie() {
		return numeroSerie;
	}

	public void setNumeroSerie(Long numeroSerie) {
		this.numeroSerie = numeroSerie;
	}

	public Long getRangoDesde() {
		return rangoDesde;
	}

	public void setRangoDesde(Long rangoDesde) {
		this.rangoDesde = rangoDesde;
	}

	public Long getRangoHasta() {
		return rangoHasta;
	}

	public void setRangoHasta(Long rangoHasta) {
		this.rangoHasta = rangoHasta;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public String getFechaAsignacion() {
		return fechaAsignacion;
	}

	public void setFechaAsignacion(String fechaAsignacion) {
		this.fechaAsignacion = fechaAsignacion;
	}

	public String getUsuarioAsignacion() {
		return usuarioAsignacion;
	}

	public void setUsuarioAsignacion(String usuarioAsignacion) {
		this.usuarioAsignacion = usuarioAsignacion;
	}

	public String getGestorAsignado() {
		return gestorAsignado;
	}

	public void setGestorAsignado(String gestorAsignado) {
		this.gestorAsignado = gestorAsignado;
	}

	public String getFechaRendicion() {
		return fechaRendicion;
	}

	public void setFechaRendicion(String fechaRendicion) {
		this.fechaRendicion = fechaRendicion;
	}

	public String getUsuarioRendicion() {
		return usuarioRendicion;
	}

	public void setUsuarioRendicion(String usuarioRendicion) {
		this.usuarioRendicion = usuarioRendicion;
	}

	public String getFechaAprobacionRendicion() {
		return fechaAprobacionRendicion;
	}

	public void setFechaAprobacionRendicion(String fechaAprobacionRendicion) {
		this.fechaAprobacionRendicion = fechaAprobacionRendicion;
	}

	public String getUsuarioAprobacionRendicion() {
		return usuarioAprobacionRendicion;
	}

	public void setUsuarioAprobacionRendicion(String usuarioAprobacionRendicion) {
		this.usuarioAprobacionRendicion = usuarioAprobacionRendicion;
	}
}
