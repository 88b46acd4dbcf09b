/*
 * Maps a reduced set of SHV_COB_DOCUMENTO columns: the key, operation id and type, legacy client
 * id, state and creation date, with no associations and no logic. State and operation type are
 * plain strings, so no enum check is applied on read or write.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_DOCUMENTO.
 */
@Entity
@Table(name = "SHV_COB_DOCUMENTO")
public class ShvCobDocumentoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is not generated, so the caller assigns idDocumento before a new row is persisted.
	 */
	@Id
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
}
