package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvCobFacturaMicSinOperacion.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaMicSinOperacion extends ShvCobFacturaSinOperacion {

	private static final long serialVersionUID = 1L;
}
