/*
 * Carries ValoresRetencionIVA items as repeated retencionIVA elements under listaRetencionesIVA,
 * bound by JAXB through field access.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de retencionesIVA.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaRetencionesIVA")
public class ListaRetencionesIVA {
	
	/**
	 * Starts as an empty ArrayList, so getListaRetencionesIVA returns an empty collection, not
	 * null, until replaced.
	 */
	@XmlElement(name = "retencionIVA", required = true)
	private Collection<ValoresRetencionIVA> listaRetencionesIVA = new ArrayList<ValoresRetencionIVA>();

	/**
	 * @return Returns the listaRetencionesIVA.
	 */
	public Collection<ValoresRetencionIVA> getListaRetencionesIVA() {
		return listaRetencionesIVA;
	}

	/**
	 * @param listaRetencionesIVA
	 *            The listaRetencionesIVA to set.
	 */
	public void setListaRetencionesIVA(Collection<ValoresRetencionIVA> listaRetencionesIVA) {
		// Keeps the given reference, so edits by the caller show in what is marshalled.
		this.listaRetencionesIVA = listaRetencionesIVA;
	}
}
