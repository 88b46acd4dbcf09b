/*
 * Joined subclass mapping SHV_COB_MED_PAG_CALIPSO, whose ID_MEDIO_PAGO key joins the parent
 * table's row; it declares no columns beyond that key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_COB_MED_PAG_CALIPSO")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobMedioPagoCalipsoSinOperacion extends ShvCobMedioPagoSinOperacion {

	private static final long serialVersionUID = 1L;

}
