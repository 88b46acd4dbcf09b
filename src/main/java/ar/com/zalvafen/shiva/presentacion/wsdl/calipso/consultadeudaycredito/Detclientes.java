/*
 * Lists the legacy client ids whose debt is queried, sent as one repeated idClienteLegado element
 * per list entry.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Clientes por los que se consulta la deuda.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detclientes", propOrder = {"idClienteLegado"})
public class Detclientes {

	protected List<BigInteger> idClienteLegado;

	// Lazily creates the list so callers never see null. Changes go through the returned list, and
	// an empty list marshals with no idClienteLegado elements.
	public List<BigInteger> getIdClienteLegado() {
		if (idClienteLegado == null) {
			idClienteLegado = new ArrayList<BigInteger>();
		}
		return idClienteLegado;
	}
}
