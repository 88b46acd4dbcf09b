/*
 * Holds a talonario's series and range, company and segment, state, and for each step (alta,
 * asignacion, rendicion, aprobacion de rendicion) the user id, name, mail and date. It also
 * carries view state: error flags and messages, the destination screen, a url, the requested
 * action and two combo flags. All members are plain accessors with no logic, and most values are
 * Strings, so parsing and formatting happen outside this class. The id given to the second
 * constructor goes to DTO, which decides how it is kept.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.Date;

/**
 * Datos de talonario.
 */
public class TalonarioDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field at its default: null for objects and false for the three primitive
	 * booleans.
	 */
	public TalonarioDto() {
	}

	/**
	 * Passes the Integer id to DTO's constructor; the fields declared here are not touched and
	 * start at their defaults too.
	 */
	public TalonarioDto(Integer id) {
		super(id);
	}


	private String nroSerie;
	/**
	 * Both range ends are Strings; compared as text "9" sorts after "10", so any numeric check
	 * needs them parsed first.
	 */
	private String rangoDesde;
	private String rangoHasta;
	private String usuarioAlta;
	/**
	 * A String here although TareaDto holds idTalonario as a Long, so moving it between the two
	 * needs a conversion.
	 */
	private String idTalonario;
	private String observaciones;
	private String usuarioRendicion;
	/**
	 * estado and idEstado are separate Strings; nothing here keeps them consistent, so a caller
	 * that changes one has to set the other itself.
	 */
	private String estado;
	private String errorRendicionMensaje;
	private String idEmpresa;
	private String idSegmento;
	private String empresa;
	private String segmento;
	private String idUsuarioGestor;
	private String usuarioGestor;
	private String nombreUsuarioAlta;
	/**
	 * Name and mail sit beside each user id with no link enforced, so setting usuarioAlta does not
	 * update nombreUsuarioAlta or mailUsuarioAlta.
	 */
	private String mailUsuarioAlta;
	private String usuarioAsignacion;
	private String nombreUsuarioAsignacion;
	private String mailUsuarioAsignacion;
	private String nombreUsuarioRendicion;
	private String mailUsuarioRendicion;
	private String usuarioAprobacionRendicion;
	private String nombreUsuarioAprobacionRendicion;
	private String mailUsuarioAprobacionRendicion;
	/**
	 * These three dates are Strings, unlike fechaAlta further down, which is a Date, so any
	 * formatting or parsing happens outside this class.
	 */
	private String fechaAsignacion;
	private String fechaRendicion;
	private String fechaAprobacionRendicion;
	private String descripcionNingunaModificacion;
	/**
	 * The two Boolean wrappers can be null, so using them directly in a condition unboxes and
	 * throws NullPointerException; errorRendicion below is primitive and defaults to false.
	 */
	private Boolean errorNingunaModificacion;
	private Boolean errorRechazo;
	private String pantallaDestino;
	/**
	 * Primitive booleans use is-getters; JavaBeans introspection accepts is only for primitive
	 * boolean, so the Boolean fields above need get-style getters to be seen as properties.
	 */
	private boolean errorRendicion;
	private boolean comboSegmento;
	private String url;
	private boolean comboEmpresa;

	public String getNroSerie() {
		return nroSerie;
	}

	public void setNroSerie(String nroSerie) {
		this.nroSerie = nroSerie;
	}

	public String getRangoDesde() {
		return rangoDesde;
	}

	public void setRangoDesde(String rangoDesde) {
		this.rangoDesde = rangoDesde;
	}

	public String getRangoHasta() {
		return rangoHasta;
	}

	public void setRangoHasta(String rangoHasta) {
		this.rangoHasta = rangoHasta;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public String getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(String idTalonario) {
		this.idTalonario = idTalonario;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getUsuarioRendicion() {
		return usuarioRendicion;
	}

	public void setUsuarioRendicion(String usuarioRendicion) {
		this.usuarioRendicion = usuarioRendicion;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getErrorRendicionMensaje() {
		return errorRendicionMensaje;
	}

	public void setErrorRendicionMensaje(String errorRendicionMensaje) {
		this.errorRendicionMensaje = errorRendicionMensaje;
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

	public String getIdUsuarioGestor() {
		return idUsuarioGestor;
	}

	public void setIdUsuarioGestor(String idUsuarioGestor) {
		this.idUsuarioGestor = idUsuarioGestor;
	}

	public String getUsuarioGestor() {
		return usuarioGestor;
	}

	public void setUsuarioGestor(String usuarioGestor) {
		this.usuarioGestor = usuarioGestor;
	}

	public String getNombreUsuarioAlta() {
		return nombreUsuarioAlta;
	}

	public void setNombreUsuarioAlta(String nombreUsuarioAlta) {
		this.nombreUsuarioAlta = nombreUsuarioAlta;
	}

	public String getMailUsuarioAlta() {
		return mailUsuarioAlta;
	}

	public void setMailUsuarioAlta(String mailUsuarioAlta) {
		this.mailUsuarioAlta = mailUsuarioAlta;
	}

	public String getUsuarioAsignacion() {
		return usuarioAsignacion;
	}

	public void setUsuarioAsignacion(String usuarioAsignacion) {
		this.usuarioAsignacion = usuarioAsignacion;
	}

	public String getNombreUsuarioAsignacion() {
		return nombreUsuarioAsignacion;
	}

	public void setNombreUsuarioAsignacion(String nombreUsuarioAsignacion) {
		this.nombreUsuarioAsignacion = nombreUsuarioAsignacion;
	}

	public String getMailUsuarioAsignacion() {
		return mailUsuarioAsignacion;
	}

	public void setMailUsuarioAsignacion(String mailUsuarioAsignacion) {
		this.mailUsuarioAsignacion = mailUsuarioAsignacion;
	}

	public String getNombreUsuarioRendicion() {
		return nombreUsuarioRendicion;
	}

	public void setNombreUsuarioRendicion(String nombreUsuarioRendicion) {
		this.nombreUsuarioRendicion = nombreUsuarioRendicion;
	}

	public String getMailUsuarioRendicion() {
		return mailUsuarioRendicion;
	}

	public void setMailUsuarioRendicion(String mailUsuarioRendicion) {
		this.mailUsuarioRendicion = mailUsuarioRendicion;
	}

	public String getUsuarioAprobacionRendicion() {
		return usuarioAprobacionRendicion;
	}

	public void setUsuarioAprobacionRendicion(String usuarioAprobacionRendicion) {
		this.usuarioAprobacionRendicion = usuarioAprobacionRendicion;
	}

	public String getNombreUsuarioAprobacionRendicion() {
		return nombreUsuarioAprobacionRendicion;
	}

	public void setNombreUsuarioAprobacionRendicion(String nombreUsuarioAprobacionRendicion) {
		this.nombreUsuarioAprobacionRendicion = nombreUsuarioAprobacionRendicion;
	}

	public String getMailUsuarioAprobacionRendicion() {
		return mailUsuarioAprobacionRendicion;
	}

	public void setMailUsuarioAprobacionRendicion(String mailUsuarioAprobacionRendicion) {
		this.mailUsuarioAprobacionRendicion = mailUsuarioAprobacionRendicion;
	}

	public String getFechaAsignacion() {
		return fechaAsignacion;
	}

	public void setFechaAsignacion(String fechaAsignacion) {
		this.fechaAsignacion = fechaAsignacion;
	}

	public String getFechaRendicion() {
		return fechaRendicion;
	}

	public void setFechaRendicion(String fechaRendicion) {
		this.fechaRendicion = fechaRendicion;
	}

	public String getFechaAprobacionRendicion() {
		return fechaAprobacionRendicion;
	}

	public void setFechaAprobacionRendicion(String fechaAprobacionRendicion) {
		this.fechaAprobacionRendicion = fechaAprobacionRendicion;
	}

	public String getDescripcionNingunaModificacion() {
		return descripcionNingunaModificacion;
	}

	public void setDescripcionNingunaModificacion(String descripcionNingunaModificacion) {
		this.descripcionNingunaModificacion = descripcionNingunaModificacion;
	}

	public Boolean getErrorNingunaModificacion() {
		return errorNingunaModificacion;
	}

	public void setErrorNingunaModificacion(Boolean errorNingunaModificacion) {
		this.errorNingunaModificacion = errorNingunaModificacion;
	}

	public Boolean getErrorRechazo() {
		return errorRechazo;
	}

	public void setErrorRechazo(Boolean errorRechazo) {
		this.errorRechazo = errorRechazo;
	}

	public String getPantallaDestino() {
		return pantallaDestino;
	}

	public void setPantallaDestino(String pantallaDestino) {
		this.pantallaDestino = pantallaDestino;
	}

	public boolean isErrorRendicion() {
		return errorRendicion;
	}

	public void setErrorRendicion(boolean errorRendicion) {
		this.errorRendicion = errorRendicion;
	}

	public boolean isComboSegmento() {
		return comboSegmento;
	}

	public void setComboSegmento(boolean comboSegmento) {
		this.comboSegmento = comboSegmento;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isComboEmpresa() {
		return comboEmpresa;
	}

	public void setComboEmpresa(boolean comboEmpresa) {
		this.comboEmpresa = comboEmpresa;
	}


	/**
	 * A second group of fields declared after the accessors above; since none has an initializer,
	 * their position has no effect on how they start.
	 */
	private String idEstado;
	/**
	 * The only date held as a Date in this class; it is stored by reference, so mutating the
	 * returned value changes this DTO.
	 */
	private Date fechaAlta;
	/** Campos de la vista a los que se asocian los errores generales y los de la accion */
	private String errorGeneral;
	/**
	 * A free String; nothing here limits it to a fixed set of values.
	 */
	private String accion;

	public String getAccion() {
		return accion;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	public String getErrorGeneral() {
		return errorGeneral;
	}

	public void setErrorGeneral(String errorGeneral) {
		this.errorGeneral = errorGeneral;
	}

	public String getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(String idEstado) {
		this.idEstado = idEstado;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
}
