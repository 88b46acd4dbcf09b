/*
 * Groups ValoresRetencionIIBB entries, each written by JAXB as a retencionIIBB element inside
 * listaRetencionesIIBB, bound from the field.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de retencionesIIBB.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaRetencionesIIBB")
public class ListaRetencionesIIBB {

	/**
	 * required=true affects only a schema JAXB generates; the empty default list marshals to no
	 * retencionIIBB elements.
	 */
	@XmlElement(name = "retencionIIBB", required = true)
	private Collection<ValoresRetencionIIBB> listaRetencionesIIBB = new ArrayList<ValoresRetencionIIBB>();

	/**
	 * @return Returns the listaRetencionesIIBB.
	 */
	public Collection<ValoresRetencionIIBB> getListaRetencionesIIBB() {
		return listaRetencionesIIBB;
	}

	/**
	 * @param listaRetencionesIIBB
	 *            The listaRetencionesIIBB to set.
	 */
	public void setListaRetencionesIIBB(Collection<ValoresRetencionIIBB> listaRetencionesIIBB) {
		// Stores the collection without copying it.
		this.listaRetencionesIIBB = listaRetencionesIIBB;
	}
}
