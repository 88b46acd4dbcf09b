package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoNotaCreditoCalipso.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoNotaCreditoCalipso extends ShvCobMedioPagoCalipso {

	private static final long serialVersionUID = 1L;
}
