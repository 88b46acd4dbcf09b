/*
 * Three third-party balances of a MIC invoice: financeable not transferable, financeable
 * transferable, and not financeable transferable. Each is a BigDecimal that stays null until set.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import java.math.BigDecimal;

/**
 * Saldos de terceros de una factura MIC.
 */
public class MicInformacionAdicionalSaldosTerceros extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * The class never totals these balances. A caller summing them must guard against nulls, since
	 * BigDecimal.add(null) throws. The sum takes the larger scale, so 10.50 plus 4.5 gives 15.00.
	 */
	private BigDecimal saldoTerceroFinanciableNOTransferible;
	private BigDecimal saldoTerceroFinanciableTransferible;
	private BigDecimal saldoTerceroNOFinanciableTransferible;

	public BigDecimal getSaldoTerceroFinanciableNOTransferible() {
		return saldoTerceroFinanciableNOTransferible;
	}

	public void setSaldoTerceroFinanciableNOTransferible(BigDecimal saldoTerceroFinanciableNOTransferible) {
		this.saldoTerceroFinanciableNOTransferible = saldoTerceroFinanciableNOTransferible;
	}

	public BigDecimal getSaldoTerceroFinanciableTransferible() {
		return saldoTerceroFinanciableTransferible;
	}

	public void setSaldoTerceroFinanciableTransferible(BigDecimal saldoTerceroFinanciableTransferible) {
		this.saldoTerceroFinanciableTransferible = saldoTerceroFinanciableTransferible;
	}

	public BigDecimal getSaldoTerceroNOFinanciableTransferible() {
		return saldoTerceroNOFinanciableTransferible;
	}

	public void setSaldoTerceroNOFinanciableTransferible(BigDecimal saldoTerceroNOFinanciableTransferible) {
		this.saldoTerceroNOFinanciableTransferible = saldoTerceroNOFinanciableTransferible;
	}
}
