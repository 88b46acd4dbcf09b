/*
 * Maps an attachment row: the file bytes as a large object, the file name and description, a
 * reason enum, and the creation date and user, keyed by a sequence value. The byte array and Date
 * are stored and returned as the very instances passed in, so changing them afterwards changes the
 * entity's state.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_DOC_DOCUMENTO_ADJUNTO.
 */
@Entity
@Table(name = "SHV_DOC_DOCUMENTO_ADJUNTO")
public class ShvDocDocumentoAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The field is idValorAdjunto but the column is ID_ADJUNTO. Each insert takes exactly one
	 * sequence value because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_DOC_DOCUMENTO_ADJUNTO")
	@SequenceGenerator(name = "SEQ_SHV_DOC_DOCUMENTO_ADJUNTO", sequenceName = "SEQ_SHV_DOC_DOCUMENTO_ADJUNTO", allocationSize = 1)
	@Column(name = "ID_ADJUNTO")
	private Long idValorAdjunto;

	/**
	 * No lazy fetch is declared, so by default the whole array is read into memory each time the
	 * row is loaded.
	 */
	@Lob
	@Column(name = "ARCHIVO_ADJUNTO")
	private byte[] archivoAdjunto;

	@Column(name = "NOMBRE_ARCHIVO")
	private String nombreArchivo;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Stored by constant name, so renaming a MotivoAdjuntoEnum constant breaks reading rows that
	 * hold the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MOTIVO_ADJUNTO")
	private MotivoAdjuntoEnum motivoAdjunto;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "USUARIO_CREACION")
	private String usuarioCreacion;

	public Long getIdValorAdjunto() {
		return idValorAdjunto;
	}

	public void setIdValorAdjunto(Long idValorAdjunto) {
		this.idValorAdjunto = idValorAdjunto;
	}

	public byte[] getArchivoAdjunto() {
		return archivoAdjunto;
	}

	public void setArchivoAdjunto(byte[] archivoAdjunto) {
		this.archivoAdjunto = archivoAdjunto;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public MotivoAdjuntoEnum getMotivoAdjunto() {
		return motivoAdjunto;
	}

	public void setMotivoAdjunto(MotivoAdjuntoEnum motivoAdjunto) {
		this.motivoAdjunto = motivoAdjunto;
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
}
