package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoCompensacionIIBB.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCompensacionIIBB extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;
}
