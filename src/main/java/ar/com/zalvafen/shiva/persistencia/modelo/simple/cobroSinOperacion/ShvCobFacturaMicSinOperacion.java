/*
 * Subclass of ShvCobFacturaSinOperacion that adds one text column in SHV_COB_FACTURA_MIC, joined
 * to the parent row by ID_FACTURA.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_FACTURA_MIC.
 */
@Entity
@Table(name = "SHV_COB_FACTURA_MIC")
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaMicSinOperacion extends ShvCobFacturaSinOperacion {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a String, so leading zeros and non-numeric characters are kept as stored.
	 */
	@Column(name = "ID_REFERENCIA_FACTURA")
	private String idReferenciaFactura;

	public String getIdReferenciaFactura() {
		return idReferenciaFactura;
	}

	public void setIdReferenciaFactura(String idReferenciaFactura) {
		this.idReferenciaFactura = idReferenciaFactura;
	}
}
