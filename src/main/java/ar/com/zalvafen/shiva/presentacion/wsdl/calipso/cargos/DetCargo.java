/*
 * Holds the request data for generating a charge, bound to the XML type detCargo. Access is by
 * field, so JAXB reads and writes the protected fields directly, and the getters and setters serve
 * only Java callers. Elements go on the wire in propOrder order, so adding, renaming or removing a
 * field needs the same change in that list, or building the JAXB context fails.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detalle del cargo a generar en Calipso (fechas aaaa/MM/dd).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detCargo", propOrder = {"acuerdo", "importe", "fechaDesde", "fechaHasta", "tipoMora", "algoritmoMora", "importeBonificacionIntereses", "origenCargo", "leyendaFacturaCargo", "leyendaFacturaInteres", "monedaCargo"})
public class DetCargo {

	// Fields stay null until set; with no nillable marking, JAXB leaves a null field out of the
	// XML instead of writing an empty element.
	protected String acuerdo;
	// Amounts are BigDecimal, so the value travels with its exact decimal digits; for example,
	// 1500.50 goes out as 1500.50 and not as a binary floating-point approximation.
	protected BigDecimal importe;
	// Dates are plain strings, so nothing here checks their format; whatever the caller sets is
	// sent as it stands.
	protected String fechaDesde;
	protected String fechaHasta;
	protected String tipoMora;
	protected String algoritmoMora;
	protected BigDecimal importeBonificacionIntereses;
	protected String origenCargo;
	protected String leyendaFacturaCargo;
	protected String leyendaFacturaInteres;
	// The charge currency is a free string; no list of allowed codes is enforced in this class.
	protected String monedaCargo;

	public String getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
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

	public String getTipoMora() {
		return tipoMora;
	}

	public void setTipoMora(String tipoMora) {
		this.tipoMora = tipoMora;
	}

	public String getAlgoritmoMora() {
		return algoritmoMora;
	}

	public void setAlgoritmoMora(String algoritmoMora) {
		this.algoritmoMora = algoritmoMora;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public String getOrigenCargo() {
		return origenCargo;
	}

	public void setOrigenCargo(String origenCargo) {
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

	public String getMonedaCargo() {
		return monedaCargo;
	}

	public void setMonedaCargo(String monedaCargo) {
		this.monedaCargo = monedaCargo;
	}
}
