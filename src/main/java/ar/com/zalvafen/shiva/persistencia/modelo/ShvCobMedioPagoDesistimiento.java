package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoDesistimiento.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDesistimiento extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;
}
