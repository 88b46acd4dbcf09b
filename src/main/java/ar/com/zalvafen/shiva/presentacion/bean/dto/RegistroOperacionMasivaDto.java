/*
 * Carries the fields shared by every record of a mass operation: the record id, the owning
 * ShvMasOperacionMasiva entity, idCobro, a state, creation and modification stamps and a file
 * name. Values pass in and out unchanged through plain getters and setters, with no checks or
 * defaults, so each field is null until set. Four DTOs in this package extend it, so a field added
 * or renamed here reaches all of them.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;

/**
 * Datos de registro operacion masiva.
 */
public class RegistroOperacionMasivaDto extends DTO {

	private static final long serialVersionUID = 1L;

	private Long idRegistro;
	/**
	 * Holds the persistence entity itself rather than its id, so the getter hands back that same
	 * instance and changes made through it affect the entity.
	 */
	private ShvMasOperacionMasiva operacionMasiva;
	private Long idCobro;
	private EstadoRegistroOperacionMasivaEnum estado;
	/**
	 * Date is mutable and kept by reference here, as is fechaModificacion, so a caller that alters
	 * the returned object also changes this record.
	 */
	private Date fechaCreacion;
	private String usuarioCreacion;
	private Date fechaModificacion;
	private String nombreArchivo;

	public Long getIdRegistro() {
		return idRegistro;
	}

	public void setIdRegistro(Long idRegistro) {
		this.idRegistro = idRegistro;
	}

	public ShvMasOperacionMasiva getOperacionMasiva() {
		return operacionMasiva;
	}

	public void setOperacionMasiva(ShvMasOperacionMasiva operacionMasiva) {
		this.operacionMasiva = operacionMasiva;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public EstadoRegistroOperacionMasivaEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoRegistroOperacionMasivaEnum estado) {
		this.estado = estado;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}
}
