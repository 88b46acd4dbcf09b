package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobMedioPagoCTA.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCTA extends ShvCobMedioPagoCalipso {

	private static final long serialVersionUID = 1L;
}
