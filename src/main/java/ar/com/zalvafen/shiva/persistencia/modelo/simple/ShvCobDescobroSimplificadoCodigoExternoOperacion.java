/*
 * Maps a descobro by its key and operation id, together with its external-operation-code rows,
 * which are loaded eagerly. The same SHV_COB_DESCOBRO table is also mapped by
 * ShvCobDescobroSimpleSinWorkflow.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_DESCOBRO.
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO")
public class ShvCobDescobroSimplificadoCodigoExternoOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_DESCOBRO")
	private Long idDescobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	/**
	 * Unidirectional one-to-many: the foreign key ID_DESCOBRO sits in the child table and is
	 * written from this side for children in the set. Persist and merge cascade to the children
	 * but removal does not, so taking a row out of the set does not delete that child row.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_DESCOBRO")
	private Set<ShvCobDescobroCodigoOperacionExternaSimplificado> codigosOperacionesExternas = new HashSet<ShvCobDescobroCodigoOperacionExternaSimplificado>();

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Set<ShvCobDescobroCodigoOperacionExternaSimplificado> getCodigosOperacionesExternas() {
		return codigosOperacionesExternas;
	}

	public void setCodigosOperacionesExternas(Set<ShvCobDescobroCodigoOperacionExternaSimplificado> codigosOperacionesExternas) {
		this.codigosOperacionesExternas = codigosOperacionesExternas;
	}
}
