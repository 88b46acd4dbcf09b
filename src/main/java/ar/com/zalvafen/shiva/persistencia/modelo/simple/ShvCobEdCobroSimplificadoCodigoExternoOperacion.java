/*
 * Maps a row of SHV_COB_ED_COBRO by its ID_COBRO key with its ID_OPERACION, and loads every
 * ShvCobEdCodigoOperacionExterna row whose ID_COBRO matches together with the parent. Both columns
 * are not updatable, so changes made to them after insert are left out of UPDATE statements.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCodigoOperacionExterna;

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

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

@Entity
@Table(name = "SHV_COB_ED_COBRO")
public class ShvCobEdCobroSimplificadoCodigoExternoOperacion extends Modelo {

	private static final long serialVersionUID = 20171024L;
	
	@Id
	@Column(name = "ID_COBRO", updatable=false)
	private Long idCobro;
	
	@Column(name = "ID_OPERACION", updatable=false)
	private Long idOperacion;
	
    /**
     * The join column lives on the child table and links children to this row by ID_COBRO.
     * Persist, merge and detach cascade to them. With NotFound IGNORE, Hibernate skips a missing
     * referenced row instead of throwing. The set starts empty, so a new instance returns an empty
     * set until the setter replaces it.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = {CascadeType.DETACH,CascadeType.MERGE,CascadeType.PERSIST})
    @JoinColumn(name = "ID_COBRO", referencedColumnName = "ID_COBRO")
    @NotFound(action = NotFoundAction.IGNORE)
    private Set <ShvCobEdCodigoOperacionExterna> codigosOperacionesExternas = new HashSet<ShvCobEdCodigoOperacionExterna>(0);

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Set<ShvCobEdCodigoOperacionExterna> getCodigosOperacionesExternas() {
		return codigosOperacionesExternas;
	}

	public void setCodigosOperacionesExternas(
			Set<ShvCobEdCodigoOperacionExterna> codigosOperacionesExternas) {
		this.codigosOperacionesExternas = codigosOperacionesExternas;
	}
    
    
}
