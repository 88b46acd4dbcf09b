/*
 * Mutable serializable detail of a charge-generation message to MIC, used only through getters and
 * setters with no validation or defaults, so any field not set stays null. Amounts come in
 * regulated and non-regulated pairs, both for the charge and for the interest discount, and
 * nothing here sums them or checks how the parts relate. The date range is held as text, and
 * separate legends are kept for the charge invoice and for the interest invoice.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Detalle de un mensaje de generación de cargos a MIC.
 */
public class MicDetalleGeneracionCargosDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Regulated part of the amount; the non-regulated part on the next line is set on its own and
	 * neither is derived from the other.
	 */
	private BigDecimal importeRegulado;
	private BigDecimal importeNoRegulado;
	/**
	 * The interest discount follows the same regulated and non-regulated split as the amounts
	 * above.
	 */
	private BigDecimal importeBonificacionInteresesRegulado;
	private BigDecimal importeBonificacionInteresesNoRegulado;
	/**
	 * Both range bounds are Strings whose format is left to the caller; no parsing or ordering
	 * check happens here.
	 */
	private String fechaDesde;
	private String fechaHasta;
	/**
	 * Yes/no flag kept next to fechaHasta; this class neither computes fechaHasta nor reads the
	 * flag.
	 */
	private SiNoEnum calcularFechaHasta;
	/**
	 * Enum-typed here, while the appropriation invoice detail keeps a field of the same name as
	 * free text.
	 */
	private TratamientoInteresesEnum queHacerConLosIntereses;
	private String acuerdoFacturacion;
	/**
	 * Two legends, one for the charge invoice and one for the interest invoice, stored
	 * independently.
	 */
	private String leyendaFacturaCargo;
	private String leyendaFacturaInteres;
	private OrigenCargoEnum origenCargo;
	/**
	 * Client type and VAT type are plain Strings rather than enums, so any text is accepted.
	 */
	private String tipoCliente;
	private String tipoIva;

	public BigDecimal getImporteRegulado() {
		return importeRegulado;
	}

	public void setImporteRegulado(BigDecimal importeRegulado) {
		this.importeRegulado = importeRegulado;
	}

	public BigDecimal getImporteNoRegulado() {
		return importeNoRegulado;
	}

	public void setImporteNoRegulado(BigDecimal importeNoRegulado) {
		this.importeNoRegulado = importeNoRegulado;
	}

	public BigDecimal getImporteBonificacionInteresesRegulado() {
		return importeBonificacionInteresesRegulado;
	}

	public void setImporteBonificacionInteresesRegulado(BigDecimal importeBonificacionInteresesRegulado) {
		this.importeBonificacionInteresesRegulado = importeBonificacionInteresesRegulado;
	}

	public BigDecimal getImporteBonificacionInteresesNoRegulado() {
		return importeBonificacionInteresesNoRegulado;
	}

	public void setImporteBonificacionInteresesNoRegulado(BigDecimal importeBonificacionInteresesNoRegulado) {
		this.importeBonificacionInteresesNoRegulado = importeBonificacionInteresesNoRegulado;
	}

	public String getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(String fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public String getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(String fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public SiNoEnum getCalcularFechaHasta() {
		return calcularFechaHasta;
	}

	public void setCalcularFechaHasta(SiNoEnum calcularFechaHasta) {
		this.calcularFechaHasta = calcularFechaHasta;
	}

	public TratamientoInteresesEnum getQueHacerConLosIntereses() {
		return queHacerConLosIntereses;
	}

	public void setQueHacerConLosIntereses(TratamientoInteresesEnum queHacerConLosIntereses) {
		this.queHacerConLosIntereses = queHacerConLosIntereses;
	}

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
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

	public OrigenCargoEnum getOrigenCargo() {
		return origenCargo;
	}

	public void setOrigenCargo(OrigenCargoEnum origenCargo) {
		this.origenCargo = origenCargo;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public String getTipoIva() {
		return tipoIva;
	}

	public void setTipoIva(String tipoIva) {
		this.tipoIva = tipoIva;
	}
}
