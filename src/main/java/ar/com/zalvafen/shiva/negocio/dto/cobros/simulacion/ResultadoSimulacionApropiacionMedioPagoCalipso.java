/*
 * Extends ResultadoSimulacion with the voucher identity, the applied amounts and the exchange
 * rates from simulating a Calipso payment method, and builds its response lookup key from the
 * voucher identity. The key is a plain concatenation, so all four identity fields should be set
 * before the key is requested. Every other member is a plain accessor with no validation.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import java.math.BigDecimal;

/**
 * Resultado de simular la apropiación de un medio de pago Calipso.
 */
public class ResultadoSimulacionApropiacionMedioPagoCalipso extends ResultadoSimulacion {

	private TipoComprobanteEnum tipoComprobante;
	private TipoClaseComprobanteEnum claseComprobante;
	private String sucursalComprobante;
	private String numeroComprobante;
	/**
	 * Applied amount in the original currency and, on the next line, in pesos at issue date;
	 * nothing here converts one into the other using the rates below.
	 */
	private BigDecimal importeAplicadoMonedaOrigen;
	private BigDecimal importeAplicadoFechaEmisionPesos;
	/**
	 * Exchange rates at collection date and at issue date, stored as given.
	 */
	private BigDecimal tipoCambioFechaCobro;
	private BigDecimal tipoCambioFechaEmision;
	private SiNoEnum migradoDeimos;

	/** Misma clave que el medio de pago Calipso: tipo, clase, sucursal y número de comprobante. */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// Concatenates with no separator: the two enum names followed by sucursal "0001" and
		// número "00000123" end in "000100000123". name() needs both enums set, or it throws
		// NullPointerException; a null branch or number is appended as the text "null".
		return tipoComprobante.name() + claseComprobante.name() + sucursalComprobante + numeroComprobante;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public BigDecimal getImporteAplicadoMonedaOrigen() {
		return importeAplicadoMonedaOrigen;
	}

	public void setImporteAplicadoMonedaOrigen(BigDecimal importeAplicadoMonedaOrigen) {
		this.importeAplicadoMonedaOrigen = importeAplicadoMonedaOrigen;
	}

	public BigDecimal getImporteAplicadoFechaEmisionPesos() {
		return importeAplicadoFechaEmisionPesos;
	}

	public void setImporteAplicadoFechaEmisionPesos(BigDecimal importeAplicadoFechaEmisionPesos) {
		this.importeAplicadoFechaEmisionPesos = importeAplicadoFechaEmisionPesos;
	}

	public BigDecimal getTipoCambioFechaCobro() {
		return tipoCambioFechaCobro;
	}

	public void setTipoCambioFechaCobro(BigDecimal tipoCambioFechaCobro) {
		this.tipoCambioFechaCobro = tipoCambioFechaCobro;
	}

	public BigDecimal getTipoCambioFechaEmision() {
		return tipoCambioFechaEmision;
	}

	public void setTipoCambioFechaEmision(BigDecimal tipoCambioFechaEmision) {
		this.tipoCambioFechaEmision = tipoCambioFechaEmision;
	}

	public SiNoEnum getMigradoDeimos() {
		return migradoDeimos;
	}

	public void setMigradoDeimos(SiNoEnum migradoDeimos) {
		this.migradoDeimos = migradoDeimos;
	}
}
