/*
 * Deprecated JPA entity mapping SHV_COB_MED_PAG_TRAN_PROX_FACT as a ShvCobMedioPagoUsuario
 * subclass joined on ID_MEDIO_PAGO, adding no columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Deprecated
@Entity
@Table(name = "SHV_COB_MED_PAG_TRAN_PROX_FACT")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoTrasladoProximaFactura extends
		ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

}
