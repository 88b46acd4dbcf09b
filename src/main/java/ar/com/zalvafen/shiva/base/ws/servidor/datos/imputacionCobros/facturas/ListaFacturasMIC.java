/*
 * Wraps a collection of MIC invoices so that each one marshals as a repeated facturaMIC element
 * inside a listaFacturasMIC type.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.facturas;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="listaFacturasMIC")
public class ListaFacturasMIC {

	/**
	 * Initialised empty, so a list with no invoices marshals without children. The getter exposes
	 * this same collection, so caller changes show up here.
	 */
	@XmlElement(name="facturaMIC")
    private Collection<FacturaMIC> facturasMIC = new ArrayList<FacturaMIC>();

	/**
	 * @return the facturasMIC
	 */
	public Collection<FacturaMIC> getFacturasMIC() {
		return facturasMIC;
	}

	/**
	 * @param facturasMIC the facturasMIC to set
	 */
	public void setFacturasMIC(Collection<FacturaMIC> facturasMIC) {
		this.facturasMIC = facturasMIC;
	}
}
