/*
 * Maps a row of SHV_COB_DOCUMENTO that stores a file's name and bytes together with its operation,
 * operation type, legacy client, state and creation audit. The operation is held as a bare id plus
 * a type string rather than an association, so the mapping does not tie the row to any particular
 * table.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_DOCUMENTO.
 */
@Entity
@Table(name = "SHV_COB_DOCUMENTO")
public class ShvCobDocumento extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from SEQ_SHV_COB_DOCUMENTO, one sequence call per insert, because allocationSize is
	 * 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_DOCUMENTO")
	@SequenceGenerator(name = "SEQ_SHV_COB_DOCUMENTO", sequenceName = "SEQ_SHV_COB_DOCUMENTO", allocationSize = 1)
	@Column(name = "ID_DOCUMENTO")
	private Long idDocumento;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "TIPO_OPERACION")
	private String tipoOperacion;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "ESTADO")
	private String estado;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "USUARIO_CREACION")
	private String usuarioCreacion;

	@Column(name = "NOMBRE_ARCHIVO")
	private String nombreArchivo;

	/**
	 * Mapped as a large object column, so the whole file is held in memory as one array when the
	 * entity is read or written.
	 */
	@Lob
	@Column(name = "ARCHIVO")
	private byte[] archivo;

	public Long getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(Long idDocumento) {
		this.idDocumento = idDocumento;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(String tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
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

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * Returns the stored array itself rather than a copy, so changing its bytes changes the
	 * entity's content.
	 */
	public byte[] getArchivo() {
		return archivo;
	}

	/**
	 * Keeps the caller's array by reference, so later edits to that array show up in the entity.
	 */
	public void setArchivo(byte[] archivo) {
		this.archivo = archivo;
	}
}
