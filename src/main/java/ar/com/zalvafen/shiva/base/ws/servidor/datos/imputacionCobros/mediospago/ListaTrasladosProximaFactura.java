/*
 * Lists TrasladoProximaFactura items for XML; field access binds the collection so each item
 * appears as a trasladoProximaFactura element inside listaTrasladosProximaFactura, repeated once
 * per entry with no wrapper element.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de trasladoProximaFactura.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaTrasladosProximaFactura")
public class ListaTrasladosProximaFactura {
	/**
	 * The default empty ArrayList lets callers add items through the getter without first calling
	 * the setter.
	 */
	@XmlElement(name = "trasladoProximaFactura")
	private Collection<TrasladoProximaFactura> trasladosProximaFactura = new ArrayList<TrasladoProximaFactura>();

	public Collection<TrasladoProximaFactura> getTrasladosProximaFactura() {
		return trasladosProximaFactura;
	}

	public void setTrasladosProximaFactura(
			Collection<TrasladoProximaFactura> trasladosProximaFactura) {
		this.trasladosProximaFactura = trasladosProximaFactura;
	}
}
