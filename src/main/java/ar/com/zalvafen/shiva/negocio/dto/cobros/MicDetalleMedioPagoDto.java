/*
 * Mutable serializable detail of one payment method in an appropriation message to MIC, with plain
 * getters and setters and no validation. The numeric identifiers are boxed Longs, so they can be
 * left null.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Detalle de medio de pago de un mensaje de apropiación a MIC.
 */
public class MicDetalleMedioPagoDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private TipoMedioPagoEnum tipoMedioPago;
	private BigDecimal importeMedioPago;
	/**
	 * Boxed Long, so an unset value is null rather than zero; callers must handle null before
	 * unboxing.
	 */
	private Long numeroNC;
	/**
	 * The account and its remnant type on the next line are separate fields, and nothing here
	 * keeps them consistent.
	 */
	private Long cuentaRemanente;
	private TipoRemanenteEnum tipoRemanente;
	/**
	 * Simulation amount kept alongside importeMedioPago and set separately from it.
	 */
	private BigDecimal montoAcumuladoSimulacion;

	public TipoMedioPagoEnum getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(TipoMedioPagoEnum tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public BigDecimal getImporteMedioPago() {
		return importeMedioPago;
	}

	public void setImporteMedioPago(BigDecimal importeMedioPago) {
		this.importeMedioPago = importeMedioPago;
	}

	public Long getNumeroNC() {
		return numeroNC;
	}

	public void setNumeroNC(Long numeroNC) {
		this.numeroNC = numeroNC;
	}

	public Long getCuentaRemanente() {
		return cuentaRemanente;
	}

	public void setCuentaRemanente(Long cuentaRemanente) {
		this.cuentaRemanente = cuentaRemanente;
	}

	public TipoRemanenteEnum getTipoRemanente() {
		return tipoRemanente;
	}

	public void setTipoRemanente(TipoRemanenteEnum tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
	}
}
