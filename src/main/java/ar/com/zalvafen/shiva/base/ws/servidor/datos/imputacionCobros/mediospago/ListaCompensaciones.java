/*
 * Wraps a collection of Compensacion for JAXB, so each item is written as a repeated compensacion
 * element directly under listaCompensaciones, with no extra wrapper.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de compensaciones.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaCompensaciones")
public class ListaCompensaciones {
	/**
	 * Starts as an empty ArrayList, so the getter returns an empty collection rather than null
	 * until a setter call replaces it.
	 */
	@XmlElement(name = "compensacion")
	private Collection<Compensacion> compensaciones = new ArrayList<Compensacion>();

	public Collection<Compensacion> getCompensaciones() {
		return compensaciones;
	}

	public void setCompensaciones(Collection<Compensacion> compensaciones) {
		this.compensaciones = compensaciones;
	}
}
