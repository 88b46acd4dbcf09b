/*
 * Lists the legacy client ids whose credits are queried, sent as one repeated idClienteLegado
 * element per entry and bound straight to the list field.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Clientes por los que se consultan los creditos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detCREclientes", propOrder = {"idClienteLegado"})
public class DetCREclientes {

	protected List<BigInteger> idClienteLegado;

	// Returns the live list and creates an empty ArrayList on the first call when the field is
	// null. Callers add ids to the returned list, since there is no setter.
	public List<BigInteger> getIdClienteLegado() {
		if (idClienteLegado == null) {
			idClienteLegado = new ArrayList<BigInteger>();
		}
		return idClienteLegado;
	}
}
