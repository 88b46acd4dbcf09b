/*
 * Carries one notification recorded against a rejected-check legajo and linked to it through
 * idLegajoChequeRechazado, with plain getters and setters over independent fields. Coded values
 * come as a number or enum paired with a separate description String (tipoNotificacion,
 * tipoContacto, acuseRecibo, estado), and the class never derives one from the other. Dates are
 * Strings. The analyst's mail and photo URL fields are declared after the other accessors.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;

/**
 * Datos de legajo cheque rechazado notificacion.
 */
public class LegajoChequeRechazadoNotificacionDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are wrapper Longs, so null means not yet assigned.
	 */
	private Long idNotificacion;
	private Long idLegajoChequeRechazado;
	/**
	 * Primitive int: an unset type reads as 0, so code cannot tell an explicit 0 from a value that
	 * was never set; the same holds for tipoContacto and acuseRecibo.
	 */
	private int tipoNotificacion;
	/**
	 * Spelled tipoNotificacionDescripicion, and its accessors keep that spelling, as do
	 * getEstadoDescripion and setEstadoDescripion for the state description.
	 */
	private String tipoNotificacionDescripicion;
	private String datosReceptor;
	/**
	 * fechaContacto, fechaRecepcion and fechaCreacion are text, so ordering or comparing them
	 * needs parsing by the caller.
	 */
	private String fechaContacto;
	private String fechaRecepcion;
	private String fechaCreacion;
	private int tipoContacto;
	private String tipoContactoDescripcion;
	private String datosContacto;
	private int acuseRecibo;
	private String acuseReciboDescripcion;
	private String observaciones;
	/**
	 * Enum state that is null until set; estadoDescripion is stored apart and is not updated when
	 * this changes.
	 */
	private EstadoNotificacionEnum estado;
	private String estadoDescripion;
	/**
	 * usuarioAlta and usuarioDesc are separate Strings; setting one leaves the other as it was.
	 */
	private String usuarioAlta;
	private String usuarioDesc;

	public Long getIdNotificacion() {
		return idNotificacion;
	}

	public void setIdNotificacion(Long idNotificacion) {
		this.idNotificacion = idNotificacion;
	}

	public Long getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	public int getTipoNotificacion() {
		return tipoNotificacion;
	}

	public void setTipoNotificacion(int tipoNotificacion) {
		this.tipoNotificacion = tipoNotificacion;
	}

	public String getTipoNotificacionDescripicion() {
		return tipoNotificacionDescripicion;
	}

	public void setTipoNotificacionDescripicion(String tipoNotificacionDescripicion) {
		this.tipoNotificacionDescripicion = tipoNotificacionDescripicion;
	}

	public String getDatosReceptor() {
		return datosReceptor;
	}

	public void setDatosReceptor(String datosReceptor) {
		this.datosReceptor = datosReceptor;
	}

	public String getFechaContacto() {
		return fechaContacto;
	}

	public void setFechaContacto(String fechaContacto) {
		this.fechaContacto = fechaContacto;
	}

	public String getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(String fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public String getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(String fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public int getTipoContacto() {
		return tipoContacto;
	}

	public void setTipoContacto(int tipoContacto) {
		this.tipoContacto = tipoContacto;
	}

	public String getTipoContactoDescripcion() {
		return tipoContactoDescripcion;
	}

	public void setTipoContactoDescripcion(String tipoContactoDescripcion) {
		this.tipoContactoDescripcion = tipoContactoDescripcion;
	}

	public String getDatosContacto() {
		return datosContacto;
	}

	public void setDatosContacto(String datosContacto) {
		this.datosContacto = datosContacto;
	}

	public int getAcuseRecibo() {
		return acuseRecibo;
	}

	public void setAcuseRecibo(int acuseRecibo) {
		this.acuseRecibo = acuseRecibo;
	}

	public String getAcuseReciboDescripcion() {
		return acuseReciboDescripcion;
	}

	public void setAcuseReciboDescripcion(String acuseReciboDescripcion) {
		this.acuseReciboDescripcion = acuseReciboDescripcion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public EstadoNotificacionEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoNotificacionEnum estado) {
		this.estado = estado;
	}

	public String getEstadoDescripion() {
		return estadoDescripion;
	}

	public void setEstadoDescripion(String estadoDescripion) {
		this.estadoDescripion = estadoDescripion;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public String getUsuarioDesc() {
		return usuarioDesc;
	}

	public void setUsuarioDesc(String usuarioDesc) {
		this.usuarioDesc = usuarioDesc;
	}

	private String mailAnalista;

	public String getMailAnalista() {
		return mailAnalista;
	}

	public void setMailAnalista(String mailAnalista) {
		this.mailAnalista = mailAnalista;
	}

	private String urlFotoAnalista;

	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}
}
