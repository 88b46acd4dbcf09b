package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion extends ShvCobMedioPagoMicSinOperacion {

	private static final long serialVersionUID = 1L;
}
