/*
 * Carries the fields of a charge to be billed on the customer's next invoice, for one record of a
 * mass-operation file for MIC. It is a plain holder: every field starts as null, and each getter
 * returns exactly what its setter stored, with no conversion or checks. Formatting and validation
 * therefore happen wherever the record is written out. Amounts and their currencies are kept in
 * separate fields, for a regulated part and a non-regulated part.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Cargo a proxima factura de un registro de operacion masiva a enviar a MIC.
 */
public class MicOperacionMasivaDatosCargoProximaFacturaSalida extends REG {

	private static final long serialVersionUID = 1L;

	private Date fechaValorCargo;
	/**
	 * Customer, agreement and line are boxed Longs, so an unset value stays null instead of
	 * becoming 0.
	 */
	private Long codigoCliente;
	private Long acuerdoFacturacionDestino;
	private Long lineaDestino;
	/**
	 * The regulated and non-regulated amounts each pair with their own currency field, so one
	 * charge can carry both parts, each in its own currency. Setting an amount does not set its
	 * currency.
	 */
	private BigDecimal importeRegulado;
	private MonedaEnum monedaImporteRegulado;
	private BigDecimal importeNoRegulado;
	private MonedaEnum monedaImporteNoRegulado;
	/**
	 * Stored independently of calcularFechaHasta. Nothing here derives one from the other or
	 * checks that they agree.
	 */
	private Date fechaHasta;
	private SiNoEnum calcularFechaHasta;
	private TratamientoInteresesEnum tratamientoIntereses;
	private OrigenCargoEnum origenCargo;
	/**
	 * The two invoice legends are free text, and no length is checked here.
	 */
	private String leyendaFacturaCargo;
	private String leyendaFacturaInteres;

	public Date getFechaValorCargo() {
		return fechaValorCargo;
	}

	public void setFechaValorCargo(Date fechaValorCargo) {
		this.fechaValorCargo = fechaValorCargo;
	}

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public Long getAcuerdoFacturacionDestino() {
		return acuerdoFacturacionDestino;
	}

	public void setAcuerdoFacturacionDestino(Long acuerdoFacturacionDestino) {
		this.acuerdoFacturacionDestino = acuerdoFacturacionDestino;
	}

	public Long getLineaDestino() {
		return lineaDestino;
	}

	public void setLineaDestino(Long lineaDestino) {
		this.lineaDestino = lineaDestino;
	}

	public BigDecimal getImporteRegulado() {
		return importeRegulado;
	}

	public void setImporteRegulado(BigDecimal importeRegulado) {
		this.importeRegulado = importeRegulado;
	}

	public MonedaEnum getMonedaImporteRegulado() {
		return monedaImporteRegulado;
	}

	public void setMonedaImporteRegulado(MonedaEnum monedaImporteRegulado) {
		this.monedaImporteRegulado = monedaImporteRegulado;
	}

	public BigDecimal getImporteNoRegulado() {
		return importeNoRegulado;
	}

	public void setImporteNoRegulado(BigDecimal importeNoRegulado) {
		this.importeNoRegulado = importeNoRegulado;
	}

	public MonedaEnum getMonedaImporteNoRegulado() {
		return monedaImporteNoRegulado;
	}

	public void setMonedaImporteNoRegulado(MonedaEnum monedaImporteNoRegulado) {
		this.monedaImporteNoRegulado = monedaImporteNoRegulado;
	}

	public Date getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public SiNoEnum getCalcularFechaHasta() {
		return calcularFechaHasta;
	}

	public void setCalcularFechaHasta(SiNoEnum calcularFechaHasta) {
		this.calcularFechaHasta = calcularFechaHasta;
	}

	public TratamientoInteresesEnum getTratamientoIntereses() {
		return tratamientoIntereses;
	}

	public void setTratamientoIntereses(TratamientoInteresesEnum tratamientoIntereses) {
		this.tratamientoIntereses = tratamientoIntereses;
	}

	public OrigenCargoEnum getOrigenCargo() {
		return origenCargo;
	}

	public void setOrigenCargo(OrigenCargoEnum origenCargo) {
		this.origenCargo = origenCargo;
	}

	public String getLeyendaFacturaCargo() {
		return leyendaFacturaCargo;
	}

	public void setLeyendaFacturaCargo(String leyendaFacturaCargo) {
		this.leyendaFacturaCargo = leyendaFacturaCargo;
	}

	public String getLeyendaFacturaInteres() {
		return leyendaFacturaInteres;
	}

	public void setLeyendaFacturaInteres(String leyendaFacturaInteres) {
		this.leyendaFacturaInteres = leyendaFacturaInteres;
	}
}
