/*
 * Maps the SHV_COB_MED_PAG_DEB_PROX_CLP row of a medio de pago of the usuario branch, joined to
 * its superclass rows through ID_MEDIO_PAGO, and adds three values stored in cobrador columns. It
 * inherits the client set from ShvCobMedioPagoUsuarioSinOperacion and adds no logic of its own.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DEB_PROX_CLP.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DEB_PROX_CLP")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion extends ShvCobMedioPagoUsuarioSinOperacion {

	private static final long serialVersionUID = 1L;

	@Column(name = "COBRADOR_ID_MOV_MER")
	private Long cobradorIdMovMer;

	/**
	 * The field is named cobradorIntereseGenerados while the column is
	 * COBRADOR_INTERESES_GENERADOS, and JPQL queries must use the field name.
	 */
	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorIntereseGenerados;

	@Column(name = "COBRADOR_INTERESES_TRASLADADOS")
	private BigDecimal cobradorInteresesTrasladados;

	public Long getCobradorIdMovMer() {
		return cobradorIdMovMer;
	}

	public void setCobradorIdMovMer(Long cobradorIdMovMer) {
		this.cobradorIdMovMer = cobradorIdMovMer;
	}

	public BigDecimal getCobradorIntereseGenerados() {
		return cobradorIntereseGenerados;
	}

	public void setCobradorIntereseGenerados(BigDecimal cobradorIntereseGenerados) {
		this.cobradorIntereseGenerados = cobradorIntereseGenerados;
	}

	public BigDecimal getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	public void setCobradorInteresesTrasladados(BigDecimal cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
	}
}
