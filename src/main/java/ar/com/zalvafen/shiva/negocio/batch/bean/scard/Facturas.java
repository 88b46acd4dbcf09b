/*
 * JAXB bean for the facturas element: a total amount string, an invoice count and the list of
 * factura entries, written in that order.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean.scard;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bean correspondiente al Tag Facturas del XML.
 */
@XmlRootElement
@XmlType(propOrder={"importeTotal","cantidadFacturas","factura"})
public class Facturas{

	/** Atributos propios de la clase. */
	private String importeTotal;
	// Defaults to 0 and is never derived from the list size; callers adding invoices must update
	// it themselves.
	private Integer cantidadFacturas = 0;
	// Starts empty so items can be added through getFactura; each item becomes one repeated
	// factura element, and setFactura swaps the reference without copying.
	private List<Factura> factura = new ArrayList<Factura>();
	
	/** Getters / Setters. */
	@XmlElement(name = "importe_total")
	public String getImporteTotal() {
		return importeTotal;
	}
	public void setImporteTotal(String importeTotal) {
		this.importeTotal = importeTotal;
	}
	
	@XmlElement(name = "cantidad_facturas")
	public Integer getCantidadFacturas() {
		return cantidadFacturas;
	}
	public void setCantidadFacturas(Integer cantidadFacturas) {
		this.cantidadFacturas = cantidadFacturas;
	}
	
	@XmlElement
	public List<Factura> getFactura() {
		return factura;
	}
	public void setFactura(List<Factura> factura) {
		this.factura = factura;
	}
}
