/*
 * Groups PlanDePago items for JAXB; each becomes one planDePago element under listaPlanesDePago,
 * and the getter and setter expose the same field JAXB reads.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de planes de pago.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaPlanesDePago")
public class ListaPlanesDePago  {
	@XmlElement(name = "planDePago")
	private Collection<PlanDePago> planesDePago = new ArrayList<PlanDePago>();

	public Collection<PlanDePago> getPlanesDePago() {
		return planesDePago;
	}

	/**
	 * Replaces the collection reference without copying; passing null leaves the field null.
	 */
	public void setPlanesDePago(Collection<PlanDePago> planesDePago) {
		this.planesDePago = planesDePago;
	}
}
