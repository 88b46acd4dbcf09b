/*
 * Holds ValoresChequeDiferido entries bound by JAXB as repeated chequeDiferido elements inside
 * listaChequesDiferidos, one per collection item.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de chequesDiferidos.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaChequesDiferidos")
public class ListaChequesDiferidos {

	/**
	 * Empty by default; required=true only affects a generated schema, so an empty list still
	 * marshals without any chequeDiferido element.
	 */
	@XmlElement(name = "chequeDiferido", required = true)
	private Collection<ValoresChequeDiferido> listaChequesDiferidos = new ArrayList<ValoresChequeDiferido>();

	/**
	 * @return Returns the listaChequesDiferidos.
	 */
	public Collection<ValoresChequeDiferido> getListaChequesDiferidos() {
		return listaChequesDiferidos;
	}

	/**
	 * @param listaChequesDiferido The listaChequesDiferidos to set.
	 */
	public void setListaChequesDiferidos(Collection<ValoresChequeDiferido> listaChequesDiferido) {
		// Keeps the caller's collection itself, so later edits to it show up here.
		this.listaChequesDiferidos = listaChequesDiferido;
	}
}
