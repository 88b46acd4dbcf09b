/*
 * Groups the billing, amount, date-range, late-payment and invoice-text values for one charge or
 * discount sent to Calipso. Each field is independent and null until set, and no method here
 * checks ranges or combines values.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.AlgoritmoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMoraEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Detalle del cargo o descuento a generar en Calipso.
 */
public class DetalleCargoEntradaCargosWs implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A free-text String, stored the same way as acuerdoFacturacion in DetalleFactura.
	 */
	private String acuerdoFacturacion;
	private BigDecimal importe;
	/**
	 * Bounds of the charge period. Nothing checks that fechaDesde is before fechaHasta, and the
	 * getters return the stored mutable Date objects.
	 */
	private Date fechaDesde;
	private Date fechaHasta;
	/**
	 * Typed as TipoMoraEnum here, whereas DetalleFactura keeps tipoMora as a plain String.
	 */
	private TipoMoraEnum tipoMora;
	private AlgoritmoMoraEnum algoritmoMora;
	/**
	 * Separate from importe. Nothing here subtracts the bonus from the charge, so both are sent as
	 * given.
	 */
	private BigDecimal importeBonificacionIntereses;
	private OrigenCargoEnum origenCargo;
	/**
	 * Two legends, one for the charge and one for the interest, each kept as given with no length
	 * or content check.
	 */
	private String leyendaFacturaCargo;
	private String leyendaFacturaInteres;
	/**
	 * The only currency field of this class. It is named monedaCargo rather than moneda.
	 */
	private MonedaEnum monedaCargo;

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Date getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Date fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public Date getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public TipoMoraEnum getTipoMora() {
		return tipoMora;
	}

	public void setTipoMora(TipoMoraEnum tipoMora) {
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

	public MonedaEnum getMonedaCargo() {
		return monedaCargo;
	}

	public void setMonedaCargo(MonedaEnum monedaCargo) {
		this.monedaCargo = monedaCargo;
	}
}
