/*
 * Maps three columns of SHV_MAS_OPERACION_MASIVA (id, type and creation date) with no
 * associations, so loading it reads only this table. ShvMasOperacionMasivaSimplificadoWorkFlow
 * maps the same table with more columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MAS_OPERACION_MASIVA.
 */
@Entity
@Table(name = "SHV_MAS_OPERACION_MASIVA")
public class ShvMasOperacionMasivaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Not generated; the caller assigns it before persisting.
	 */
	@Id
	@Column(name = "ID_OPERACION_MASIVA")
	private Long idOperacionMasiva;

	/**
	 * Stored by TipoArchivoOperacionMasivaEnum constant name, so renaming a constant leaves
	 * existing rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_OPERACION_MASIVA")
	private TipoArchivoOperacionMasivaEnum tipoOperacionMasiva;

	/**
	 * The getter hands out the stored Date instance itself, so mutating it changes this entity.
	 */
	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public TipoArchivoOperacionMasivaEnum getTipoOperacionMasiva() {
		return tipoOperacionMasiva;
	}

	public void setTipoOperacionMasiva(TipoArchivoOperacionMasivaEnum tipoOperacionMasiva) {
		this.tipoOperacionMasiva = tipoOperacionMasiva;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
}
