/*
 * Bundles an invoice's identity, the amount to cancel, late-payment settings, the
 * exchange-difference action and exchange-rate figures together with the outcomes Calipso returns
 * for it. The outcomes form a list filled through its getter, so one invoice can carry several
 * Resultado entries, while DetalleCTAoNotaCredito keeps a single one. Each other field is
 * independent, starts null and is stored exactly as passed, with no value derived from another.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.AccionesSobreDiferenciaDeCambioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.AlgoritmoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Factura que se apropia, confirma o desapropia en Calipso, con lo informado en la respuesta.
 */
public class DetalleFactura implements Serializable {

	/**
	 * Fixed stream version for Java serialization. Changing it breaks reading instances serialized
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;

	private IdDocumento idDocumento;
	private BigInteger idCobranza;
	/**
	 * Holds a TipoPagoEnum constant or null, and getTipoOperacion returns that enum.
	 */
	private TipoPagoEnum tipoOperacion;
	/**
	 * Stored as passed. It is not computed from montoCuenta, montoCalculadoMora or the exchange
	 * rates in this class.
	 */
	private BigDecimal montoACancelarEnPesos;
	private BigDecimal montoAcumuladoSimulacion;
	/**
	 * A plain String, unlike the TipoMoraEnum used in DetalleCargoEntradaCargosWs, so any text can
	 * be stored and no set of values is enforced.
	 */
	private String tipoMora;
	private AlgoritmoMoraEnum algoritmoMora;
	/**
	 * Kept apart from montoCalculadoMora. Nothing here subtracts one from the other.
	 */
	private BigDecimal importeBonificacionIntereses;
	private String acuerdoFacturacion;
	/**
	 * Holds the chosen AccionesSobreDiferenciaDeCambioEnum constant, or null when none is set.
	 */
	private AccionesSobreDiferenciaDeCambioEnum accionSobreDiferenciaDeCambio;
	private BigDecimal montoCuenta;
	private BigDecimal montoCalculadoMora;
	/**
	 * Both rates are independent BigDecimals. The pesos and origin-currency applied amounts below
	 * are not recalculated from them here, so callers must keep the four values consistent
	 * themselves.
	 */
	private BigDecimal tipoCambioFechaCobro;
	private BigDecimal tipoCambioFechaEmision;
	private BigDecimal importeAplicadoFechaEmisionPesos;
	private BigDecimal importeAplicadoMonedaOrigen;
	/**
	 * Starts empty and has no setter. Results are added to the list returned by
	 * getListaResultadoApropiacion, which is this object's own list, so an invoice with no results
	 * yields an empty list, not null.
	 */
	private List<Resultado> listaResultadoApropiacion = new ArrayList<Resultado>();

	public IdDocumento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(IdDocumento idDocumento) {
		this.idDocumento = idDocumento;
	}

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}

	public TipoPagoEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoPagoEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public BigDecimal getMontoACancelarEnPesos() {
		return montoACancelarEnPesos;
	}

	public void setMontoACancelarEnPesos(BigDecimal montoACancelarEnPesos) {
		this.montoACancelarEnPesos = montoACancelarEnPesos;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
	}

	public String getTipoMora() {
		return tipoMora;
	}

	public void setTipoMora(String tipoMora) {
		this.tipoMora = tipoMora;
	}

	public AlgoritmoMoraEnum getAlgoritmoMora() {
		return algoritmoMora;
	}

	public void setAlgoritmoMora(AlgoritmoMoraEnum algoritmoMora) {
		this.algoritmoMora = algoritmoMora;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	public AccionesSobreDiferenciaDeCambioEnum getAccionSobreDiferenciaDeCambio() {
		return accionSobreDiferenciaDeCambio;
	}

	public void setAccionSobreDiferenciaDeCambio(AccionesSobreDiferenciaDeCambioEnum accionSobreDiferenciaDeCambio) {
		this.accionSobreDiferenciaDeCambio = accionSobreDiferenciaDeCambio;
	}

	public BigDecimal getMontoCuenta() {
		return montoCuenta;
	}

	public void setMontoCuenta(BigDecimal montoCuenta) {
		this.montoCuenta = montoCuenta;
	}

	public BigDecimal getMontoCalculadoMora() {
		return montoCalculadoMora;
	}

	public void setMontoCalculadoMora(BigDecimal montoCalculadoMora) {
		this.montoCalculadoMora = montoCalculadoMora;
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

	public BigDecimal getImporteAplicadoFechaEmisionPesos() {
		return importeAplicadoFechaEmisionPesos;
	}

	public void setImporteAplicadoFechaEmisionPesos(BigDecimal importeAplicadoFechaEmisionPesos) {
		this.importeAplicadoFechaEmisionPesos = importeAplicadoFechaEmisionPesos;
	}

	public BigDecimal getImporteAplicadoMonedaOrigen() {
		return importeAplicadoMonedaOrigen;
	}

	public void setImporteAplicadoMonedaOrigen(BigDecimal importeAplicadoMonedaOrigen) {
		this.importeAplicadoMonedaOrigen = importeAplicadoMonedaOrigen;
	}

	public List<Resultado> getListaResultadoApropiacion() {
		return listaResultadoApropiacion;
	}
}
