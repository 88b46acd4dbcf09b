/*
 * Holds NotaCreditoMIC items for XML binding; with field access the collection is written as
 * repeated notaCreditoMIC elements inside listaNotasCreditoMIC, one per item, in the collection's
 * iteration order.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de notas de crédito MIC.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaNotasCreditoMIC")
public class ListaNotasCreditoMIC {
	/**
	 * Initialized empty, so an instance with no items marshals with no notaCreditoMIC elements and
	 * the getter yields an empty collection until the field is replaced.
	 */
	@XmlElement(name = "notaCreditoMIC")
	private Collection<NotaCreditoMIC> notasCreditoMIC = new ArrayList<NotaCreditoMIC>();

	public Collection<NotaCreditoMIC> getNotasCreditoMIC() {
		return notasCreditoMIC;
	}

	public void setNotasCreditoMIC(Collection<NotaCreditoMIC> notasCreditoMIC) {
		this.notasCreditoMIC = notasCreditoMIC;
	}
}
