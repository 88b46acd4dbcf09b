package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoCompensacionProveedor.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCompensacionProveedor extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;
}
