/*
 * Describes a charge for MIC to generate: billing agreement, amounts split into regulated and
 * non-regulated parts, the interest period, interest handling and discounts, tipoCliente and
 * tipoIva, origin, and two invoice legends. It is a plain holder. Fields start null, setters store
 * arguments as given, and nothing checks one field against another.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import java.math.BigDecimal;

/**
 * Cargo a generar en MIC (proxima factura): importes, periodo de intereses y leyendas.
 */
public class MicDetalleGeneracionCargos extends JMS {

	private static final long serialVersionUID = 1L;

	private String acuerdoFacturacion;
	/**
	 * Each amount comes as a regulated and a non-regulated value, and the interest discount is
	 * split the same way. The class never adds the parts, so a caller who needs the whole charge
	 * sums them; for example, 800.00 + 200.00 = 1000.00.
	 */
	private BigDecimal importeRegulado;
	private BigDecimal importeNoRegulado;
	/**
	 * The period limits are kept as text with no format check, and the later limit is never
	 * compared with the earlier one.
	 */
	private String fechaDesde;
	private String fechaHasta;
	/**
	 * This flag sits next to fechaHasta, and nothing here stops both from being set or both from
	 * being null.
	 */
	private SiNoEnum calcularFechaHasta;
	/**
	 * Declared as TratamientoInteresesEnum, whereas MicDetalleFactura carries the same-named field
	 * as a String.
	 */
	private TratamientoInteresesEnum queHacerConLosIntereses;
	private BigDecimal importeBonificacionInteresesRegulado;
	private BigDecimal importeBonificacionInteresesNoRegulado;
	/**
	 * Free text rather than enums, so any string is accepted.
	 */
	private String tipoCliente;
	private String tipoIva;
	private OrigenCargoEnum origenCargo;
	/**
	 * Two separate legends, one for the charge and one for the interest, each stored as given.
	 */
	private String leyendaFacturaCargo;
	private String leyendaFacturaInteres;

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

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
