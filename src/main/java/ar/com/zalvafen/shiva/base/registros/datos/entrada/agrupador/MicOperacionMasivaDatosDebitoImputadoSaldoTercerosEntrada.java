/*
 * Holds three third-party balances of a debited document, each a BigDecimal, split by two
 * properties: financeable or not, and transferable or not. Only three of the four combinations
 * have a field; the non-financeable, non-transferable case has none. Setters store arguments as
 * given, null included, and getters return them unchanged.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import java.math.BigDecimal;

/**
 * Saldos de terceros del debito imputado por MIC.
 */
public class MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equals also compares scale, so use compareTo when checking a balance against
	 * zero.
	 */
	private BigDecimal saldoTerceroFinanciableNOTransferible;
	private BigDecimal saldoTerceroFinanciableTransferible;
	private BigDecimal saldoTerceroNOFinanciableTransferible;

	public void setSaldoTerceroFinanciableNOTransferible(BigDecimal saldoTerceroFinanciableNOTransferible) {
		this.saldoTerceroFinanciableNOTransferible = saldoTerceroFinanciableNOTransferible;
	}

	public void setSaldoTerceroFinanciableTransferible(BigDecimal saldoTerceroFinanciableTransferible) {
		this.saldoTerceroFinanciableTransferible = saldoTerceroFinanciableTransferible;
	}

	public void setSaldoTerceroNOFinanciableTransferible(BigDecimal saldoTerceroNOFinanciableTransferible) {
		this.saldoTerceroNOFinanciableTransferible = saldoTerceroNOFinanciableTransferible;
	}

	public BigDecimal getSaldoTerceroFinanciableNOTransferible() {
		return saldoTerceroFinanciableNOTransferible;
	}

	public BigDecimal getSaldoTerceroFinanciableTransferible() {
		return saldoTerceroFinanciableTransferible;
	}

	public BigDecimal getSaldoTerceroNOFinanciableTransferible() {
		return saldoTerceroNOFinanciableTransferible;
	}
}
