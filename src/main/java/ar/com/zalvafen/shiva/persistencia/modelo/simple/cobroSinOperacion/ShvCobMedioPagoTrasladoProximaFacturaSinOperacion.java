/*
 * Deprecated joined subclass mapping SHV_COB_MED_PAG_TRAN_PROX_FACT through the ID_MEDIO_PAGO key;
 * it adds no columns or behavior to its parent.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Deprecated
@Entity
@Table(name = "SHV_COB_MED_PAG_TRAN_PROX_FACT")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoTrasladoProximaFacturaSinOperacion extends ShvCobMedioPagoUsuarioSinOperacion {

	private static final long serialVersionUID = 1L;

}
