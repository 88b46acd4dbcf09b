/*
 * Wraps ValoresCheque items for JAXB so each one is written as a cheque element directly under
 * listaCheques, using field access for binding.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de cheques.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaCheques")
public class ListaCheques {
	/**
	 * required=true sets minOccurs to one for cheque in a schema JAXB generates; the default empty
	 * list still marshals to no cheque elements.
	 */
	@XmlElement(name = "cheque", required = true)
	private Collection<ValoresCheque> listaCheques = new ArrayList<ValoresCheque>();
	/**
	 * @return Returns the listaCheques.
	 */
	public Collection<ValoresCheque> getListaCheques() {
		return listaCheques;
	}
	/**
	 * @param listaCheques The listaCheques to set.
	 */
	public void setListaCheques(Collection<ValoresCheque> listaCheques) {
		this.listaCheques = listaCheques;
	}
}
