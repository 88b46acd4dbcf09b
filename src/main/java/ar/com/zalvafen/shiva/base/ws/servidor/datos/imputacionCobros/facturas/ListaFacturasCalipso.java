/*
 * Wraps a collection of Calipso invoices so that each one marshals as a repeated facturaCalipso
 * element inside a listaFacturasCalipso type.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.facturas;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="listaFacturasCalipso")
public class ListaFacturasCalipso {

	/**
	 * Starts as an empty ArrayList, so an empty list marshals with no child elements. The getter
	 * returns null only after setFacturasCalipso(null). It returns the field itself, so callers'
	 * additions change this list directly.
	 */
	@XmlElement(name="facturaCalipso")
    private Collection<FacturaCalipso> facturasCalipso = new ArrayList<FacturaCalipso>();

	/**
	 * @return the facturasCalipso
	 */
	public Collection<FacturaCalipso> getFacturasCalipso() {
		return facturasCalipso;
	}

	/**
	 * @param facturasCalipso the facturasCalipso to set
	 */
	public void setFacturasCalipso(Collection<FacturaCalipso> facturasCalipso) {
		this.facturasCalipso = facturasCalipso;
	}
}
