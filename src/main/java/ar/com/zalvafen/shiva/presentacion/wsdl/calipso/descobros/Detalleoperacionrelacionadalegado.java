/*
 * Names a related legacy collection by its IdCobranza number, and OperacionRelacionado holds it
 * beside the Shiva-side detail.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cobranza del legado relacionada.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalleoperacionrelacionadalegado", propOrder = {"idCobranza"})
public class Detalleoperacionrelacionadalegado {

	// This unbounded BigInteger id is left null, not zero, when the element is missing.
	@XmlElement(name = "IdCobranza")
	protected BigInteger idCobranza;

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}
}
