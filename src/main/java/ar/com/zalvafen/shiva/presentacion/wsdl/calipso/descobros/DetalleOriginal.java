/*
 * Points to the original credit or debit note by its document reference and its numeric
 * collections id, written under the capitalized names IdDocumento and IdDocumentoCuentasCobranza.
 * The reference uses Documento, the same type DetalleGeneral uses, and both fields can be null.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Nota de credito o debito original.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalleOriginal", propOrder = {"idDocumento", "idDocumentoCuentasCobranza"})
public class DetalleOriginal {

	@XmlElement(name = "IdDocumento")
	protected Documento idDocumento;
	// BigInteger keeps ids of any length; the value is null when the element is absent.
	@XmlElement(name = "IdDocumentoCuentasCobranza")
	protected BigInteger idDocumentoCuentasCobranza;

	public Documento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(Documento idDocumento) {
		this.idDocumento = idDocumento;
	}

	public BigInteger getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}

	public void setIdDocumentoCuentasCobranza(BigInteger idDocumentoCuentasCobranza) {
		this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
	}
}
