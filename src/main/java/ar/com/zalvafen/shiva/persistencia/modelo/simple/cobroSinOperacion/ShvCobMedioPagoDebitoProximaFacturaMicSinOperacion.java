/*
 * Maps the SHV_COB_MED_PAG_DEB_PROX_MIC row of a usuario-branch medio de pago, joined by
 * ID_MEDIO_PAGO, with a single amount column. Unlike the Calipso counterpart, it stores neither
 * cobradorInteresesTrasladados nor cobradorIdMovMer.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DEB_PROX_MIC.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DEB_PROX_MIC")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion extends ShvCobMedioPagoUsuarioSinOperacion {

	private static final long serialVersionUID = 1L;

	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorInteresesGenerados;

	public BigDecimal getCobradorInteresesGenerados() {
		return cobradorInteresesGenerados;
	}

	public void setCobradorInteresesGenerados(BigDecimal cobradorInteresesGenerados) {
		this.cobradorInteresesGenerados = cobradorInteresesGenerados;
	}
}
