/*
 * Middle level of the medio de pago hierarchy, mapping SHV_COB_MED_PAG_USUARIO by ID_MEDIO_PAGO.
 * It owns a set of client entries that both debito proxima factura entities inherit.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_USUARIO.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_USUARIO")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobMedioPagoUsuarioSinOperacion extends ShvCobMedioPagoSinOperacion {

	private static final long serialVersionUID = 1L;

	/**
	 * Inverse side: the medioPagoUsuario field of each client entry writes the join, so an entry
	 * added here without setting that field is not linked. All entries are loaded with the medio
	 * de pago and deleted with it.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "medioPagoUsuario")
	private Set<ShvCobMedioPagoClienteSinOperacion> listaMedioPagoClientes = new HashSet<ShvCobMedioPagoClienteSinOperacion>();

	public Set<ShvCobMedioPagoClienteSinOperacion> getListaMedioPagoClientes() {
		return listaMedioPagoClientes;
	}

	public void setListaMedioPagoClientes(Set<ShvCobMedioPagoClienteSinOperacion> listaMedioPagoClientes) {
		this.listaMedioPagoClientes = listaMedioPagoClientes;
	}
}
