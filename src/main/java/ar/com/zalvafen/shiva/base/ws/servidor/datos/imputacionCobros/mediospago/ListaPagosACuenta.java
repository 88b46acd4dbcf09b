/*
 * Binds a collection of PagoACuenta to XML as repeated pagoACuenta elements under
 * listaPagosACuenta, read and written straight through the field.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de pagos a cuenta.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaPagosACuenta")
public class ListaPagosACuenta {
	@XmlElement(name = "pagoACuenta")
	private Collection<PagoACuenta> pagosACuenta = new ArrayList<PagoACuenta>();

	/**
	 * Returns the live collection, not a copy, so adding to it changes what this object marshals.
	 */
	public Collection<PagoACuenta> getPagosACuenta() {
		return pagosACuenta;
	}

	public void setPagosACuenta(Collection<PagoACuenta> pagosACuenta) {
		this.pagosACuenta = pagosACuenta;
	}
}
