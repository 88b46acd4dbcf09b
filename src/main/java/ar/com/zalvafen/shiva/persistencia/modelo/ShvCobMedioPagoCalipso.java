/*
 * Joined-table subclass of ShvCobMedioPago keyed by ID_MEDIO_PAGO that adds no columns; its own
 * JOINED strategy lets its subclasses map further tables on the same key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_COB_MED_PAG_CALIPSO")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobMedioPagoCalipso extends ShvCobMedioPago {

	private static final long serialVersionUID = 1L;

}
