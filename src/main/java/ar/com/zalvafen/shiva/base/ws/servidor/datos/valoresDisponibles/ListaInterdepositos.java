/*
 * Wraps ValoresInterdeposito items so JAXB writes each as an interdeposito element under
 * listaInterdepositos, using field access.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de interdepósitos.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaInterdepositos")
public class ListaInterdepositos {
	/**
	 * Empty by default, so an untouched instance marshals with no interdeposito elements even
	 * though the element is marked required.
	 */
	@XmlElement(name = "interdeposito", required = true)
	private Collection<ValoresInterdeposito> listaInterdepositos = new ArrayList<ValoresInterdeposito>();

	/**
	 * @return Returns the listaInterdepositos.
	 */
	public Collection<ValoresInterdeposito> getListaInterdepositos() {
		return listaInterdepositos;
	}

	/**
	 * @param listaInterdepositos
	 *            The listaInterdepositos to set.
	 */
	public void setListaInterdepositos(Collection<ValoresInterdeposito> listaInterdepositos) {
		// Keeps the given collection as is, null included.
		this.listaInterdepositos = listaInterdepositos;
	}


}
