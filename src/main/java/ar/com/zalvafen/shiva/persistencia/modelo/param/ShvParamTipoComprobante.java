/*
 * Maps a voucher-type parameter row keyed by a string and eagerly loads its uses as a set. The
 * link column for that set is owned by the use entity, not by this class.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_TIPO_COMPROBANTE.
 */
@Entity
@Table(name = "SHV_PARAM_TIPO_COMPROBANTE")
public class ShvParamTipoComprobante extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the caller sets the string key before persisting.
	 */
	@Id
	@Column(name = "ID_TIPO_COMPROBANTE")
	private String idTipoComprobante;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Inverse side: mappedBy means the foreign key is written from each use's tipoComprobante
	 * field, so adding a use to this set without setting that field stores no link. Persist and
	 * merge cascade to the uses; removal does not.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, mappedBy = "tipoComprobante")
	private Set<ShvParamTipoComprobanteUso> usos = new HashSet<ShvParamTipoComprobanteUso>();

	public String getIdTipoComprobante() {
		return idTipoComprobante;
	}

	public void setIdTipoComprobante(String idTipoComprobante) {
		this.idTipoComprobante = idTipoComprobante;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Set<ShvParamTipoComprobanteUso> getUsos() {
		return usos;
	}

	public void setUsos(Set<ShvParamTipoComprobanteUso> usos) {
		this.usos = usos;
	}
}
