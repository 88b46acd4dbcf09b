package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion extends ShvCobMedioPagoCalipsoSinOperacion {

	private static final long serialVersionUID = 1L;
}
