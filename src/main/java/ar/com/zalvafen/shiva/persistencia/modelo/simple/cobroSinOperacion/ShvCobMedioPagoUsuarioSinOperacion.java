package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoUsuarioSinOperacion.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoUsuarioSinOperacion extends ShvCobMedioPagoSinOperacion {

	private static final long serialVersionUID = 1L;
}
