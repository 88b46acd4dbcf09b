/*
 * Groups ValoresEfectivo deposits for XML; each item becomes an efectivo element under
 * listaDepositosEfectivo, bound through the field.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de depósitos en efectivo.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaDepositosEfectivo")
public class ListaDepositosEfectivo {
	/**
	 * The XML element is named efectivo, not after the field, so renaming the field leaves the XML
	 * unchanged; the list starts empty rather than null.
	 */
	@XmlElement(name = "efectivo", required = true)
	private Collection<ValoresEfectivo> listaDepositosEfectivo = new ArrayList<ValoresEfectivo>();

	/**
	 * @return Returns the listaDepositosEfectivo.
	 */
	public Collection<ValoresEfectivo> getListaDepositosEfectivo() {
		// Returns the stored collection itself, so callers can add deposits through it.
		return listaDepositosEfectivo;
	}

	/**
	 * @param listaDepositosEfectivo
	 *            The listaDepositosEfectivo to set.
	 */
	public void setListaDepositosEfectivo(Collection<ValoresEfectivo> listaDepositosEfectivo) {
		this.listaDepositosEfectivo = listaDepositosEfectivo;
	}
}
