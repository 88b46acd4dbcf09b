/*
 * Identifies one charge by a single BigInteger movement id, written as the element IdMovMer.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cargo a revertir (id de movimiento MER).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detallecargo", propOrder = {"idMovMer"})
public class Detallecargo {

	// Null when the element is absent; BigInteger avoids overflow for long ids.
	@XmlElement(name = "IdMovMer")
	protected BigInteger idMovMer;

	public BigInteger getIdMovMer() {
		return idMovMer;
	}

	public void setIdMovMer(BigInteger idMovMer) {
		this.idMovMer = idMovMer;
	}
}
