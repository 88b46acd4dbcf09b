/*
 * Carries one CTA or credit note through a Calipso call, pairing the identifiers, amount, currency
 * and exchange-rate figures with a nested remainder document and a single outcome. Each field is
 * independent and null until set, and nothing in the class derives one value from another or
 * validates them. DetalleFactura plays the same role for invoices but keeps a list of outcomes.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * CTA o nota de credito que se apropia, confirma o desapropia en Calipso, con lo informado en la respuesta.
 */
public class DetalleCTAoNotaCredito implements Serializable {

	/**
	 * Fixed stream version for Java serialization. Changing it makes instances serialized before
	 * the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private IdDocumento idDocumento;
	private BigInteger idCobranza;
	/**
	 * Stored exactly as passed. No rounding or scale is applied here.
	 */
	private BigDecimal importe;
	private MonedaEnum moneda;
	/**
	 * Kept apart from importe. Nothing here adds to it or compares the two.
	 */
	private BigDecimal montoAcumuladoSimulacion;
	/**
	 * Two exchange rates kept side by side, one for the collection date and one for the issue
	 * date. No code here converts between them, so importeAplicadoFechaEmisionPesos and
	 * importeAplicadoMonedaOrigen are stored as given, not computed from these rates.
	 */
	private BigDecimal tipoCambioFechaCobro;
	private BigDecimal tipoCambioFechaEmision;
	private BigDecimal importeAplicadoFechaEmisionPesos;
	private BigDecimal importeAplicadoMonedaOrigen;
	/**
	 * Typed as the response detail class, whose own fields hold a resulting document id, an amount
	 * and a currency.
	 */
	private DetalleCTAoNotaCreditoRespuesta detalleCtaNtaCre;
	/**
	 * A single Resultado from the output package, null until set. DetalleFactura keeps a list
	 * instead.
	 */
	private Resultado resultadoApropiacion;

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

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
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

	public DetalleCTAoNotaCreditoRespuesta getDetalleCtaNtaCre() {
		return detalleCtaNtaCre;
	}

	public void setDetalleCtaNtaCre(DetalleCTAoNotaCreditoRespuesta detalleCtaNtaCre) {
		this.detalleCtaNtaCre = detalleCtaNtaCre;
	}

	public Resultado getResultadoApropiacion() {
		return resultadoApropiacion;
	}

	public void setResultadoApropiacion(Resultado resultadoApropiacion) {
		this.resultadoApropiacion = resultadoApropiacion;
	}
}
