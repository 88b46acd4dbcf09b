/*
 * Groups a set of action permissions under one application profile that security profiles point
 * to. The permissions are loaded eagerly with it and are saved or merged along with it.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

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
 * Entidad de la tabla SHV_SEG_PERFIL_APLICATIVO.
 */
@Entity
@Table(name = "SHV_SEG_PERFIL_APLICATIVO")
public class ShvSegPerfilAplicativo extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned by the caller, not by a sequence.
	 */
	@Id
	@Column(name = "ID_PERFIL_APLICATIVO")
	private Integer idPerfilAplicativo;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * The foreign key lives in the actions table. Adding an action to this set does not link it by
	 * itself; each action's perfilAplicativo must also be set, or ID_PERFIL_APLICATIVO stays
	 * empty. Persist and merge cascade to the actions, but remove does not, so deleting the
	 * profile leaves its action rows in place. The field starts as an empty set, but setAcciones
	 * can still replace it with null.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, mappedBy = "perfilAplicativo")
	private Set<ShvSegPerfilAplicativoAcciones> acciones = new HashSet<ShvSegPerfilAplicativoAcciones>();

	public Integer getIdPerfilAplicativo() {
		return idPerfilAplicativo;
	}

	public void setIdPerfilAplicativo(Integer idPerfilAplicativo) {
		this.idPerfilAplicativo = idPerfilAplicativo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Set<ShvSegPerfilAplicativoAcciones> getAcciones() {
		return acciones;
	}

	public void setAcciones(Set<ShvSegPerfilAplicativoAcciones> acciones) {
		this.acciones = acciones;
	}
}
