/*
 * Carries ValoresImpuestoSeguridadHigienge items as repeated impuestoMunSegHig elements inside
 * listaImpuestosSeguridadHigiene, bound by JAXB through field access.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de impuestos a la seguridad e higiene.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaImpuestosSeguridadHigiene")
public class ListaImpuestosSeguridadHigiene {

	/**
	 * The element name impuestoMunSegHig is fixed here, so renaming the field or its type changes
	 * no XML; the list starts empty so the getter does not return null before any set.
	 */
	@XmlElement(name = "impuestoMunSegHig", required = true)
	private Collection<ValoresImpuestoSeguridadHigienge> listaImpuestosSeguridadHigiene = new ArrayList<ValoresImpuestoSeguridadHigienge>();

	/**
	 * @return Returns the listaImpuestosSeguridadHigiene.
	 */
	public Collection<ValoresImpuestoSeguridadHigienge> getListaImpuestosSeguridadHigiene() {
		return listaImpuestosSeguridadHigiene;
	}

	/**
	 * @param listaImpuestosSeguridadHigiene
	 *            The listaImpuestosSeguridadHigiene to set.
	 */
	public void setListaImpuestosSeguridadHigiene(
			Collection<ValoresImpuestoSeguridadHigienge> listaImpuestosSeguridadHigiene) {
		// Stores the reference given, without copying it or checking for null.
		this.listaImpuestosSeguridadHigiene = listaImpuestosSeguridadHigiene;
	}
}
