package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoDebitoProximaFacturaCalipso.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFacturaCalipso extends ShvCobMedioPagoCalipso {

	private static final long serialVersionUID = 1L;
}
