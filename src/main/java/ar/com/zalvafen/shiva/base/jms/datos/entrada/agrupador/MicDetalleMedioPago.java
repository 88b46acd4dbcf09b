/*
 * Describes one payment means to be applied in MIC: its type and amount, the credit it draws on,
 * and a simulation total. The credit is given either as a remainder account and type or as a
 * numeroNC. The class only stores values and does not check which credit fields match
 * tipoMedioPago.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import java.math.BigDecimal;

/**
 * Medio de pago a apropiar en MIC: tipo, importe y el credito (remanente o nota de credito).
 */
public class MicDetalleMedioPago extends JMS {

	private static final long serialVersionUID = 1L;

	private TipoMedioPagoEnum tipoMedioPago;
	private BigDecimal importe;
	/**
	 * Both credit identifiers are optional Longs; leaving the unused one null is up to the caller.
	 */
	private Long cuentaRemanente;
	private TipoRemanenteEnum tipoRemanente;
	private Long numeroNC;
	/**
	 * Stored like importe with no link to it; BigDecimal equality also compares scale.
	 */
	private BigDecimal montoAcumuladoSimulacion;

	public TipoMedioPagoEnum getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(TipoMedioPagoEnum tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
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

	public Long getNumeroNC() {
		return numeroNC;
	}

	public void setNumeroNC(Long numeroNC) {
		this.numeroNC = numeroNC;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
	}
}
