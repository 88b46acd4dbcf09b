package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobFacturaMic.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaMic extends ShvCobFactura {

	private static final long serialVersionUID = 1L;
}
