package ar.com.zalvafen.shiva.base.dto;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import java.io.Serializable;
import java.util.Date;

/**
 * Raiz de los objetos de transferencia entre capas. Lleva el identificador, la operacion que se
 * realiza desde la vista y los datos para el control de concurrencia (timeStamp).
 */
public class DTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable id;
	/** Operacion en curso (ver Constantes.CREATE, UPDATE, ...) */
	private Integer operation;
	/** Marca de tiempo (milisegundos) de la ultima modificacion leida por el cliente */
	private String timeStamp;
	private String timeStampAux;
	private Date fechaUltimaModificacion;
	/** Usuario que realiza la operacion en curso */
	private String usuarioModificacion;

	public DTO() {
	}

	public DTO(Serializable id) {
		this.id = id;
	}

	public Serializable getId() {
		return id;
	}

	public void setId(Serializable id) {
		this.id = id;
	}

	public Integer getOperation() {
		return operation;
	}

	public void setOperation(Integer operation) {
		this.operation = operation;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTimeStampAux() {
		return timeStampAux;
	}

	public void setTimeStampAux(String timeStampAux) {
		this.timeStampAux = timeStampAux;
	}

	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Url de la foto del usuario: la base configurada en "url.foto.usuario" seguida del id.
	 */
	public String urlFotoUsuario(String idUsuario) {
		return Propiedades.SHIVA_PROPIEDADES.getString("url.foto.usuario") + idUsuario;
	}

	/**
	 * La fecha de ultima modificacion en milisegundos, como texto; null si no hay fecha.
	 */
	public String getTimeStampDTO() {
		return fechaUltimaModificacion == null ? null : String.valueOf(fechaUltimaModificacion.getTime());
	}
}
